/*
 * Handles the success branch of the copy-info result; it ignores the value and does nothing.
 */
package com.norritro.hhyb.helper.ad.base

class AdVideoPostCopyInfoSuccessHandler: (Any) -> Unit {
    override fun invoke(result: Any) {
    }
}
