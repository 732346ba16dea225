/*
 * Checks that a video whose download fails is never marked as cached and that VideoCacheManager
 * keeps giving back the remote URL. resolveUrl is called first to start the caching. The test then
 * waits for cachingVideos to drain before it reads the MMKV flag stored under hashUrl and asks for
 * the URL again.
 */
package com.norritro.hhyb.business.market.video

import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.entity.SimpleVideoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class VideoCacheManagerTest {

    /**
     * Polls cachingVideos every 20 ms until it is empty or 10 seconds have passed. A timeout
     * returns quietly, so the assertions that follow report what went wrong.
     */
    private fun awaitIdle() {
        val end = System.currentTimeMillis() + 10_000
        while (VideoCacheManager.cachingVideos.isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun failedDownloadIsNotMarkedCachedAndTheUrlStaysInUse() {
        val server = BackendServer.start()
        val video = SimpleVideoBean(id = "9", url = server.baseUrl + "video/file/missing.mp4")

        assertEquals(video.url, VideoCacheManager.resolveUrl(video))
        // awaitIdle stops as soon as cachingVideos is empty, so this pause gives the download
        // started by resolveUrl time to begin before the polling starts.
        Thread.sleep(500)
        awaitIdle()

        assertFalse(CoreMMKV.mmkv.decodeBool(VideoCacheManager.hashUrl(video.url), false))
        assertEquals(video.url, VideoCacheManager.resolveUrl(video))
    }
}
