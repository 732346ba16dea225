/*
 * Mutable share payload of link, text and sharer profile, all nullable and defaulting null.
 */
package com.norritro.hhyb.entity

data class ShareUrl(
    var url: String? = null,
    var content: String? = null,
    var userId: String? = null,
    var nickName: String? = null,
    var userHeadImg: String? = null,
    var bgimage: String? = null
)
