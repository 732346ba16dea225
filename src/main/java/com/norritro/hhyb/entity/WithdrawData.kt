package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

// The `cooperation/cash/page` answer: the balance and the products that can be withdrawn.
data class WithdrawData(
    var amount: Int? = 0,
    var itemList: List<Product>? = null
) : BaseBean()
