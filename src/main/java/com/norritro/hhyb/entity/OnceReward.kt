/*
 * Pairs two zero-defaulted Int values; it extends no base class.
 */
package com.norritro.hhyb.entity

data class OnceReward(
    val friendNum: Int = 0,
    val reward: Int = 0,
)
