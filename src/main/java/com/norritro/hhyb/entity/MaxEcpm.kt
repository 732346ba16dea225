/*
 * Wraps a single integer, dmp, which defaults to zero.
 */
package com.norritro.hhyb.entity

data class MaxEcpm(
    var dmp: Int = 0
)
