/*
 * Carries a required result string plus nullable counts that default to zero.
 */
package com.norritro.hhyb.entity

data class ResultCall(
    var result: String,
    var redBag: Int? = 0,
    var gold: Int? = 0,
    var value: Int? = 0,
    var saving: Int? = 0
)
