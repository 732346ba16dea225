/*
 * Parcelable BaseBean grouping two String fields and three Permission fields, all with defaults.
 */
package com.norritro.hhyb.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionConf(
    var channel: String = "",
    var version: String = "",
    var location: Permission = Permission(),
    var storage: Permission = Permission(),
    var phone: Permission = Permission(),
): BaseBean(), Parcelable
