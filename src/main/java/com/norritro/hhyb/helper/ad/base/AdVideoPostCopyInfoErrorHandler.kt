/*
 * Handles the error branch of the copy-info result by printing the exception's stack trace.
 */
package com.norritro.hhyb.helper.ad.base

class AdVideoPostCopyInfoErrorHandler: (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        exception.printStackTrace()
    }
}
