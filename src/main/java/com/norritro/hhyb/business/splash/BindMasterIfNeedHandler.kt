/*
 * Splits an Either result, passing an Exception to BindMasterIfNeedFailure and any success value
 * to BindMasterIfNeedRight.
 */
package com.norritro.hhyb.business.splash

import com.dreamlin.data_core.functional.Either

import kotlin.Unit

object BindMasterIfNeedHandler :
    (Either<Exception, Any>) -> Unit {
    override fun invoke(either: Either<Exception, Any>) {
        either.fold(BindMasterIfNeedFailure, BindMasterIfNeedRight)
    }
}
