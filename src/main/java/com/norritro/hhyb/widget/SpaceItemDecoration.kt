/*
 * Gives every RecyclerView item the same margins on each side, set in dp through the public
 * fields. Items whose position is a multiple of spanCount get no left margin.
 */
package com.norritro.hhyb.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dreamlin.extension.view.dp

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    var spanCount = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = left.dp.toInt()
        outRect.top = top.dp.toInt()
        outRect.right = right.dp.toInt()
        outRect.bottom = bottom.dp.toInt()

        // spanCount must be nonzero, or the modulo throws an ArithmeticException. With a spanCount
        // of 3, positions 0, 3 and 6 lose their left margin.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0
        }
    }
}
