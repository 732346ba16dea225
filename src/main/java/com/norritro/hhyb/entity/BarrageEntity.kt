/*
 * Holds one barrage item's text content and image, both defaulting empty.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

data class BarrageEntity(
    var content: String? = "",
    var image: String? = ""
) : BaseBean()
