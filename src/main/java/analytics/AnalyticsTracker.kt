package analytics

/** The one device/user tracker, also reached as analytics.AnalyticsTracker. */
typealias AnalyticsTracker = tracking.AnalyticsTracker
