/*
 * Covers the fake video and fake install screens using Robolectric's media player shadow and
 * main-looper time control. The video part registers a 3000 ms clip, attaches the page's
 * PlayerListener to a directly inflated binding, and advances time past the clip's end to see the
 * skip label make way for the close icon. The install part clicks Install, lets the progress run,
 * then checks that Run clears MMKV and starts SplashActivity.
 */
package com.norritro.hhyb.business.videogroup

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.R
import com.norritro.hhyb.business.ScreenTestSupport.advance
import com.norritro.hhyb.business.ScreenTestSupport.host
import com.norritro.hhyb.business.ScreenTestSupport.idle
import com.norritro.hhyb.business.ScreenTestSupport.open
import com.norritro.hhyb.business.splash.SplashActivity
import com.norritro.hhyb.databinding.FragmentFakeVideoBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class FakeVideoScreensTest {

    // FakeVideoFragment stops in its field initialiser on Color.parseColor(""); its player listener runs here on
    // the page's own layout: the video plays once and the skip label counts down to the close icon.
    @Test
    fun fakeVideoCountsDownTheVideosDurationThenShowsClose() {
        val host = host()
        val path = "/data/local/tmp/ad.mp4"
        // MediaInfo(3000, 0) gives the path a 3000 ms duration and no preparation delay, so the
        // player prepares and starts on the first idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val binding = DataBindingUtil.inflate<FragmentFakeVideoBinding>(LayoutInflater.from(host), R.layout.fragment_fake_video, null, false)
        binding.videoPlayer.setListener(FakeVideoFragment.PlayerListener(binding))
        binding.videoPlayer.setVideoPath(path)
        idle()
        assertEquals(true, binding.videoPlayer.isPlaying())
        assertEquals(View.VISIBLE, binding.mTvSkipTime.visibility)
        // At 3100 ms the looper has passed the 3000 ms duration, so completion has fired and the
        // countdown has finished.
        advance(3100)
        assertEquals(View.VISIBLE, binding.ivClose.visibility)
        assertEquals(View.INVISIBLE, binding.mTvSkipTime.visibility)
    }

    @Test
    fun installShowsProgressThenDoneAndRunRestartsAtSplash() {
        val host = host()
        val page = open(host, FakeInstallFragment())
        page.binding.btnInstall.performClick()
        assertEquals(View.INVISIBLE, page.binding.btnInstall.visibility)
        assertEquals(View.VISIBLE, page.binding.pbInstall.visibility)
        // At 2100 ms the install progress has finished, and the success animation and both buttons
        // are showing.
        advance(2100)
        assertEquals(View.VISIBLE, page.binding.lavSuccess.visibility)
        assertEquals(View.VISIBLE, page.binding.btnDone.visibility)
        assertEquals(View.VISIBLE, page.binding.btnRun.visibility)

        // A key written before Run and missing afterwards shows that Run clears MMKV before
        // restarting at SplashActivity.
        CoreMMKV.mmkv.encode("kept", "value")
        page.binding.btnRun.performClick()
        assertNull(CoreMMKV.mmkv.decodeString("kept"))
        assertEquals(SplashActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
