/*
 * Splits an Either result: a Left exception goes to the error handler and a Right value to the
 * success handler, with new handler instances on each call.
 */
package com.norritro.hhyb.helper.ad.base

import com.dreamlin.data_core.functional.Either

class AdVideoPostCopyInfoHandler :
    (Either<Exception, Any>) -> Unit {
    override fun invoke(either: Either<Exception, Any>) {
        either.fold(AdVideoPostCopyInfoErrorHandler(), AdVideoPostCopyInfoSuccessHandler())
    }
}
