/*
 * Carries an optional message and a nullable success flag on a BaseBean.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

data class Resp(var message: String?, var success: Boolean?) : BaseBean()
