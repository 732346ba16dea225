/*
 * An ArrayList of Tips whose overrides each just call the ArrayList version, so it behaves exactly
 * like a plain ArrayList of Tips.
 */
package com.norritro.hhyb.helper.ad.base

class TipList : ArrayList<Tips>() {
    override val size: Int get() = super.size

    override fun remove(element: Tips): Boolean = super.remove(element)
    override fun removeAt(index: Int): Tips = super.removeAt(index)
    override fun lastIndexOf(element: Tips): Int = super.lastIndexOf(element)
    override fun indexOf(element: Tips): Int = super.indexOf(element)
    override fun contains(element: Tips): Boolean = super.contains(element)
}
