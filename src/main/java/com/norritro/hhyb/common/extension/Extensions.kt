/*
 * Number-formatting helpers that share one DecimalFormat, plus a delayed launch for coroutine
 * scopes. The @JvmName functions give Java callers plain static versions of the extensions.
 */
package com.norritro.hhyb.common.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat

/** Two decimals at most, e.g. 12.5 → "12.5". */
val decimalFormat = DecimalFormat("0.##").apply { roundingMode = RoundingMode.HALF_DOWN }

/**
 * The block starts only after delayMillis, and cancelling the returned Job during the wait skips
 * it.
 */
fun CoroutineScope.launchDelayed(delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job = launch {
    delay(delayMillis)
    block()
}

fun Float.formatFloat(): String = decimalFormat.format(this)

@JvmName("formatFloatOf")
fun formatFloat(value: Float): String = value.formatFloat()

/** Digits grouped by thousands, e.g. 1880000 → "1,880,000". */
fun Int.formatInt(): String = DecimalFormat("#,###").format(this)

/** Amounts of ten thousand and more in units of 万, e.g. 15000 → "1.5万". */
fun Int.formatWan(): String = if (this >= 10000) decimalFormat.format(this / 10000.0) + "万" else toString()

@JvmName("formatWanOf")
fun formatWan(value: Int): String = value.formatWan()
