/*
 * Holds values such as amount, grade and video counts; most fields are nullable and default to
 * zero, false or an empty string.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

data class UserData(
    var amount: Int? = 0,
    var anonymousUser: Boolean = false,
    var isRestricted: Boolean? = false,
    var nickName: String? = null,
    var photoUrl: String? = "",
    var qQCode: String? = "",
    var showInvite: Boolean? = false,
    var userId: Int? = 0,
    var userGrade: Int? = 0,
    var nextGradeVideo: Int? = 0,
    var curVideoNum: Int? = 0,
) : BaseBean()
