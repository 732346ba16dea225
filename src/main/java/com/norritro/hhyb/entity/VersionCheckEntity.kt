package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

// The version-check answer: the newest version, what it changes and where to download it.
data class VersionCheckEntity(
    var version: Int = 0,
    var desc: String? = null,
    var downloadUrl: String? = null
) : BaseBean()
