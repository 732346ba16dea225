// Stand-in for the maker's base library (com.dreamlin): dp/sp conversion and small view helpers.
package com.dreamlin.extension.view

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

private fun dip(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/** This many dp in px. */
fun Int.dp2px(): Float = dip(toFloat())

/** This many dp in px. */
fun Int.dpToPx(): Float = dip(toFloat())

/** This many dp in px. */
val Int.dp: Float
    get() = dip(toFloat())

/** This many sp in px. */
val Int.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)

/** The display height in px. */
fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/** Loads [url] cropped to the view with corners of [radiusDp] dp. */
fun ImageView.loadRoundImage(url: String?, radiusDp: Int) {
    Glide.with(this).load(url).transform(CenterCrop(), RoundedCorners(maxOf(1, radiusDp.dp2px().toInt()))).into(this)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
