/*
 * Sends a property-less event through a fresh analytics.EventTracker on each call.
 */
package app.tracking

/**
 * 只带事件名的埋点
 */
object EventTracker {
    fun trackEvent(name: String) {
        analytics.EventTracker.factory.create(name).trackInternal()
    }
}
