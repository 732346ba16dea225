/*
 * Parcelable BaseBean carrying two Boolean flags that both default to true.
 */
package com.norritro.hhyb.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class Permission(
    var force: Boolean = true,
    var apply: Boolean = true,
) : BaseBean(), Parcelable
