/*
 * Carries one nullable access key string, which defaults to null.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

data class AccessKey(var accessKey:String?=null):BaseBean()
