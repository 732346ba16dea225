/*
 * A process-wide slot of any type, null until set; Java reads it statically.
 */
package device

/**
 * 上报用的缓存值
 */
object ReportCache {
    @JvmStatic
    var cachedValue: Any? = null
}
