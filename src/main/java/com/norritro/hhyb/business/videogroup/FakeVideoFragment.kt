/*
 * Plays the selected video with a skip countdown. Tapping the progress bar then starts a five
 * second timer that opens FakeInstallFragment and closes this one. onInit sends GameVoice(false)
 * to the Cocos side through the bridge callback, moves the back button below the status bar, wires
 * click handling and loads VideoSelection.selectedVideo from its cached path. PlayerListener
 * starts playback once the player is prepared and runs a per-second CountdownTimer over the
 * video's duration, which reveals the close button when it ends. Both timers are cancelled in
 * onDestroyView.
 */
package com.norritro.hhyb.business.videogroup

import analytics.AnalyticsReporter
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.norritro.hhyb.R
import com.norritro.hhyb.business.market.IjkVideoPlayer
import com.norritro.hhyb.business.market.video.VideoCacheManager
import com.norritro.hhyb.databinding.FragmentFakeVideoBinding
import com.norritro.hhyb.entity.GameVoice
import java.util.concurrent.TimeUnit
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import decoder.StringDecoder
import tv.danmaku.ijk.media.player.IMediaPlayer
import app.util.ValueChecker
import video.VideoSelection

class FakeVideoFragment : BaseFragment<FragmentFakeVideoBinding>() {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val textColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Lazy, so the bridge callback is only created on first use in onInit.
     */
    private val gameVoice by lazy {
        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private var playerListener: PlayerListener? = null
    private var mTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.fragment_fake_video

    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        with(binding) {
            gameVoice.callback(GameVoice(false))
            activity?.let {
                // The as? cast yields null if the back button is not in a ConstraintLayout, and
                // then the margin step is skipped. Reassigning layoutParams makes the new top
                // margin take effect.
                val params = ivBack.layoutParams as? ConstraintLayout.LayoutParams
                params?.run {
                    topMargin = AlienScreeUtils.getStatusBarHeight(it)
                }
                ivBack.layoutParams = params
            }
            tvHint.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ivBack.setOnClickListener(this@FakeVideoFragment)
            ivClose.setOnClickListener(this@FakeVideoFragment)
            progressBar.setOnClickListener(this@FakeVideoFragment)
            videoPlayer.setOnClickListener(this@FakeVideoFragment)
            // The listener is kept in playerListener so onDestroyView can cancel its countdown.
            videoPlayer.setListener(PlayerListener(this).also { playerListener = it })

            // When no video is selected, nothing is loaded and the player stays empty.
            VideoSelection.selectedVideo?.let {
                val cacheFilePath = VideoCacheManager.resolveUrl(it)
                ValueChecker.checkValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheFilePath)
                videoPlayer.setVideoPath(cacheFilePath)
            }
        }

        initViews()
    }


    fun initViews() {}

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.iv_back, R.id.iv_close -> {
                close()
            }
            R.id.progress_bar -> {
                // Counts down 5000 ms in 500 ms ticks, and the bar's progress is the remaining
                // time. The bar therefore drains from about 5000 to 4500 half a second later, and
                // so on toward 0. onFinish then sets it full at 5000 before switching fragments.
                val timer = object : CountDownTimer(5000, 500) {
                    override fun onFinish() {
                        binding.progressBar.max = 5000
                        binding.progressBar.progress = 5000
                        startFragment(FakeInstallFragment::class.java.name, { FakeInstallFragment() })
                        close()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        binding.progressBar.max = 5000
                        binding.progressBar.progress = millisUntilFinished.toInt()
                    }
                }
                mTimer = timer.start()
                binding.tvHint.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Disabling clicks stops a second tap from starting another timer, which would
                // replace the one held in mTimer.
                binding.progressBar.isClickable = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.resume()
    }

    override fun onStop() {
        // Pauses only a video that is playing. onResume resumes it on return.
        if (binding.videoPlayer.isPlaying()) {
            binding.videoPlayer.pause()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // Cancelling here stops either timer's callbacks from touching binding after the view is
        // destroyed.
        playerListener?.countdown?.cancel()
        mTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Holds the binding directly rather than the fragment. It is created in onInit, where the
     * binding's own scope is passed in.
     */
    class PlayerListener(private val binding: FragmentFakeVideoBinding) : IjkVideoPlayer.SimpleListener() {
        var countdown: CountDownTimer? = null

        override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
            return super.onError(iMediaPlayer, what, extra)
        }

        override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
            super.onPrepared(iMediaPlayer)
            iMediaPlayer?.run {
                isLooping = false
                start()
                // duration is the player's length in milliseconds. A 15000 ms video therefore
                // shows the skip text for about 15 one-second ticks before ivClose appears.
                countdown = CountdownTimer(binding, duration).start()
            }
        }

        override fun onSeekComplete(iMediaPlayer: IMediaPlayer?) {
            super.onSeekComplete(iMediaPlayer)
        }

        class CountdownTimer(private val binding: FragmentFakeVideoBinding, millisInFuture: Long) :
            CountDownTimer(millisInFuture, 1000L) {
            override fun onFinish() {
                binding.ivClose.visibility = View.VISIBLE
                binding.mTvSkipTime.visibility = View.INVISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {
                // The label is the remaining whole seconds placed between two fixed strings.
                // toSeconds truncates, so 14999 ms shows 14.
                binding.mTvSkipTime.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
