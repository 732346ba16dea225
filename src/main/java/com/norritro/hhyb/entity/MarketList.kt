/*
 * Gives a named, serializable list type for MarketItem values. Each override below only forwards
 * to ArrayList, so it behaves like a plain ArrayList.
 */
package com.norritro.hhyb.entity

import java.io.Serializable
import java.util.ArrayList

class MarketList : ArrayList<MarketItem>(),Serializable{
    override fun remove(element: MarketItem): Boolean {
       return super.remove(element)
    }

    override fun contains(element: MarketItem): Boolean {
       return super.contains(element)
    }

    override fun lastIndexOf(element: MarketItem): Int {
      return super.lastIndexOf(element)
    }

    override fun indexOf(element: MarketItem): Int {
      return super.indexOf(element)
    }

    /**
     * As in ArrayList, an index outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): MarketItem {
       return super.removeAt(index)
    }


    override val size: Int
      get() = super.size
}
