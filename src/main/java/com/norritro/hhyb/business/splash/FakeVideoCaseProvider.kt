/*
 * Builds a new FakeVideoListUseCase on each call, backed by the repository from
 * CommonRepository.Share.
 */
package com.norritro.hhyb.business.splash

import com.norritro.hhyb.common.repository.CommonRepository

import app.version.FakeVideoListUseCase

object FakeVideoCaseProvider : () -> FakeVideoListUseCase {
    override fun invoke(): FakeVideoListUseCase {
        return FakeVideoListUseCase(CommonRepository.Share.getRepository())
    }
}
