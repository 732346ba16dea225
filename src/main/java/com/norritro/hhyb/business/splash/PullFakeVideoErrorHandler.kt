/*
 * Reports a fake video pull failure through handleError, with no retry.
 */
package com.norritro.hhyb.business.splash

import kotlin.Unit

class PullFakeVideoErrorHandler(private val viewModel: SplashViewModel) :
    (Exception) -> Unit {
    override fun invoke(e: Exception) {
        viewModel.handleError(e)
    }
}
