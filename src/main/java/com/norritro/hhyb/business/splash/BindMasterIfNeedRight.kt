/*
 * Receives the success value that BindMasterIfNeedHandler passes on from its fold.
 */
package com.norritro.hhyb.business.splash

import kotlin.Unit

object BindMasterIfNeedRight : (Any) -> Unit {

    override fun invoke(value: Any) {

    }

}
