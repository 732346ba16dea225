package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

/**
 * 是否显示实名认证框；
 */
data class ShowRealName(
    var isShow:Boolean/*是否显示*/,
    var adultSymbol:Boolean?=null,
    var isChannelMatch:Boolean=false
) : BaseBean()
