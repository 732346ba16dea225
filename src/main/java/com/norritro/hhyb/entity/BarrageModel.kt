package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

/**
 *<pre>
 *  desc   : 弹幕实体类
 *</pre>
 */

data class BarrageModel(var nickName: String = "", var photoUrl: String? = "") : BaseBean()
