/*
 * Wraps a single mutable Boolean flag named on, with data-class equality.
 */
package com.norritro.hhyb.entity

data class GameVoice(var on: Boolean)
