/*
 * Holds two nullable cash amounts, both defaulting to zero, as a BaseBean.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

data class CanCash(
    var bagCash: Int? = 0,//聚宝盆里的钱
    var goldCash: Int? = 0//聚宝盆里的金币
) : BaseBean()
