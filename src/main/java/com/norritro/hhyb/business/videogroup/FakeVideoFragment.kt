package com.norritro.hhyb.business.videogroup

import analytics.Analytics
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
import qB1Y64Nu.H2jiwmD
import tv.danmaku.ijk.media.player.IMediaPlayer
import util.LogUtils
import video.VideoProvider

class FakeVideoFragment : BaseFragment<FragmentFakeVideoBinding>() {

    companion object {
        private val TAG = H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
    }

    private val textColor = Color.parseColor(H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()))

    private val gameVoice by lazy {
        NativeCallCocosBridge.CallbackFunction(H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()))
    }

    override fun getLayoutResId(): Int = R.layout.fragment_fake_video

    override fun bindViews() {
        Analytics.EventTracker.trackValue(H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()))
        with(binding) {
            gameVoice.callback(GameVoice(false))
            activity?.let {
                val params = ivBack.layoutParams as? ConstraintLayout.LayoutParams
                params?.run {
                    topMargin = AlienScreeUtils.getStatusBarHeight(it)
                }
                ivBack.layoutParams = params
            }
            tvHint.text = H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())

            progressBar.setOnClickListener(this@FakeVideoFragment)
            videoPlayer.setOnClickListener(this@FakeVideoFragment)
            videoPlayer.setListener(PlayerListener(this))

            VideoProvider.selectedVideo?.let {
                val cacheFilePath = VideoCacheManager.resolveUrl(it)
                LogUtils.checkValue(H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) + cacheFilePath)
                videoPlayer.setVideoPath(cacheFilePath)
            }
        }

        initViews()
    }


    fun initViews() {}

    override fun click(view: View) {
        super.click(view)
        when (view.id) {
            2131362415, 2131362429 -> {
                popFragment()
            }
            2131363608 -> {
                val mTimer = object : CountDownTimer(5000, 500) {
                    override fun onFinish() {
                        binding.progressBar.max = 5000
                        binding.progressBar.progress = 5000
                        addFragment(FakeInstallFragment::class.java.name, { FakeInstallFragment() })
                        popFragment()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        binding.progressBar.max = 5000
                        binding.progressBar.progress = millisUntilFinished.toInt()
                    }
                }
                mTimer.start()
                binding.tvHint.text = H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
                binding.progressBar.isClickable = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.resume()
    }

    override fun onStop() {
        if (binding.videoPlayer.isPlaying()) {
            binding.videoPlayer.pause()
        }
        super.onStop()
    }

    class PlayerListener(private val binding: FragmentFakeVideoBinding) : IjkVideoPlayer.SimpleListener() {

        override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
            return super.onError(iMediaPlayer, what, extra)
        }

        override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
            super.onPrepared(iMediaPlayer)
            iMediaPlayer?.run {
                isLooping = false
                start()
                CountdownTimer(binding, duration).start()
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
                binding.mTvSkipTime.text = H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) +
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) +
                        H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
