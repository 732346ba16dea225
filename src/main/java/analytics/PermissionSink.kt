/*
 * Reports a permission's enum name, whether it was granted and an extra string as one three-value
 * event.
 */
package analytics

import com.coohua.adsdkgroup.mid.req.QuanxianTypeEnums

/**
 * 权限状态上报
 */
object PermissionSink {
    fun report(type: QuanxianTypeEnums, granted: Boolean, extra: String) {
        AnalyticsReporter.trackTriple(type.name, granted.toString(), extra)
    }
}
