/*
 * Pairs a lock key string with a mutable locked flag.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

data class LockResult(
    var lockKey: String = "",
    var locked: Boolean = false
) : BaseBean()
