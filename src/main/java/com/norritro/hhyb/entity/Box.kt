package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

/**
 *<pre>
 *  desc   : 宝箱对象
 *</pre>
 */
data class Box(var disapTime: Long = 0, var showTime: Long = 0) : BaseBean()
