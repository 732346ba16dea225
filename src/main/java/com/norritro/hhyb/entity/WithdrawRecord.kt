package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

// One row of `cooperation/cash/record`: amount in cents, createTime as "date time".
data class WithdrawRecord(
    var amount: Int? = 0,
    var createTime: String? = null
) : BaseBean()
