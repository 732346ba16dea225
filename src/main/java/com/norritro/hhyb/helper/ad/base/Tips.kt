/*
 * A mutable tip record; data-class equality decides TipList's contains, indexOf and remove
 * results.
 */
package com.norritro.hhyb.helper.ad.base

import com.dreamlin.data_core.model.BaseBean

data class Tips(var content: String, var color: String, var newline: Boolean) : BaseBean()
