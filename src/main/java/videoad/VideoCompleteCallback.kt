/*
 * Abstract hook called when a video completes, receiving ecpm and optional details.
 */
package videoad

abstract class VideoCompleteCallback {
    abstract fun videoComplete(ecpm: Int, sdkVersion: String = "", adId: Int = 0, hitId: String? = null)
}
