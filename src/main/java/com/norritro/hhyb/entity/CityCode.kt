/*
 * Wraps one mutable city code; equality, hashCode and toString follow its value.
 */
package com.norritro.hhyb.entity

data class CityCode(var cityCode: Int)
