/*
 * Failure handler that only passes the exception to LogM.log; as a function object it can be
 * passed wherever an (Exception) -> Unit is expected.
 */
package com.norritro.hhyb.business.splash

import com.norritro.hhyb.common.utils.LogM

import kotlin.Unit

object BindMasterIfNeedFailure : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        LogM.log(e)
    }

}
