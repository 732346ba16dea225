/*
 * Holds three Int counters and a Friends list, defaulting to zero and empty.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

data class NewInviteData(
    var amount: Int = 0,
    var friendCount: Int = 0,
    var inviteAmount: Int = 0,
    var prenticeList: List<Friends> = listOf(),
) : BaseBean()
