/*
 * Builds a new CommonConfigUseCase on each call, backed by the repository from
 * CommonRepository.Share.
 */
package com.norritro.hhyb.business.splash

import com.norritro.hhyb.common.repository.CommonRepository

import app.version.CommonConfigUseCase

object ConfigCaseProvider : () -> CommonConfigUseCase {
    override fun invoke(): CommonConfigUseCase {
        return CommonConfigUseCase(CommonRepository.Share.getRepository())
    }
}
