/*
 * Handles a fetched FakeVideoList by storing its first video in VideoSelection.selectedVideo and
 * passing the same video to VideoCacheManager.resolveUrl.
 */
package com.norritro.hhyb.business.splash

import com.norritro.hhyb.business.market.video.VideoCacheManager
import com.norritro.hhyb.entity.FakeVideoList

import video.VideoSelection

import kotlin.Unit

object PullFakeVideoSuccessHandler : (FakeVideoList) -> Unit {

    override fun invoke(videoList: FakeVideoList) {
        // An empty list changes nothing.
        if (videoList.list.isNotEmpty()) {
            VideoSelection.selectedVideo = videoList.list.first()
            VideoCacheManager.resolveUrl(videoList.list.first())
        }
    }
}
