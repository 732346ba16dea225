/*
 * Video view that owns at most one media player and one TextureView surface and joins them in
 * whichever order they appear: setVideoPath attaches an existing surface, and
 * onSurfaceTextureAvailable attaches a new surface to an existing player. Playback starts only
 * through resume after the player reports prepared. Errors and callbacks go to one optional
 * SimpleListener. The player is released when a new path is set, when release is called and when
 * the view is detached.
 */
package com.norritro.hhyb.business.market

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import tv.danmaku.ijk.media.player.AndroidMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * The app's video view: a TextureView surface playing one file or URL through ijkplayer's IMediaPlayer.
 */
class IjkVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Open callbacks with empty defaults, so callers override only what they need; onError's
     * default of false marks the error as unhandled.
     */
    open class SimpleListener {
        open fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean = false
        open fun onPrepared(iMediaPlayer: IMediaPlayer?) {}
        open fun onSeekComplete(iMediaPlayer: IMediaPlayer?) {}
    }

    private val textureView = TextureView(context)
    private var surface: Surface? = null
    private var player: IMediaPlayer? = null
    private var listener: SimpleListener? = null
    /**
     * True only between the prepared callback and the next release; resume checks it.
     */
    private var prepared = false

    init {
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setListener(listener: SimpleListener?) {
        this.listener = listener
    }

    fun setVideoPath(path: String) {
        // Any earlier player is released first, so only one exists and prepared starts false
        // again.
        release()
        val mediaPlayer: IMediaPlayer = AndroidMediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener {
            prepared = true
            listener?.onPrepared(it)
        }
        // Without a listener, the error counts as unhandled.
        mediaPlayer.setOnErrorListener { mp, what, extra -> listener?.onError(mp, what, extra) ?: false }
        mediaPlayer.setOnSeekCompleteListener { listener?.onSeekComplete(it) }
        // If the texture surface already exists it is attached now; otherwise
        // onSurfaceTextureAvailable attaches it later.
        surface?.let { mediaPlayer.setSurface(it) }
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            // A bad path or state throws here and is reported as MEDIA_ERROR_UNKNOWN with extra 0;
            // the player stays set but never becomes prepared, so resume does nothing.
            listener?.onError(mediaPlayer, MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    /** Continues a prepared video that is not playing. */
    fun resume() {
        val mediaPlayer = player ?: return
        // Before preparation, calling start would be premature, so resume does nothing until
        // onPrepared has fired.
        if (prepared && !mediaPlayer.isPlaying) {
            mediaPlayer.start()
        }
    }

    fun pause() {
        val mediaPlayer = player ?: return
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    fun isPlaying(): Boolean = player?.isPlaying ?: false

    fun release() {
        // With no player this only clears the flag, so calling release twice is harmless.
        player?.release()
        player = null
        prepared = false
    }

    override fun onDetachedFromWindow() {
        // Leaving the window frees the player, so a reattached view needs setVideoPath again.
        release()
        super.onDetachedFromWindow()
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // Keeps the surface for later players and hands it to the current player, if there is one.
        surface = Surface(surfaceTexture).also { player?.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // The player is detached before the surface is released so it stops rendering into it;
        // returning true lets TextureView release the SurfaceTexture itself.
        player?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

    companion object {
        /**
         * Error code reported when setDataSource or prepareAsync throws.
         */
        const val MEDIA_ERROR_UNKNOWN = 1
    }
}
