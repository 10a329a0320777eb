package com.velvoto.jcxx.entity

import java.util.ArrayList

/**
 * A concrete subclass keeps its element type at runtime, so a JSON array can be parsed straight
 * into it. Each override only calls super.
 */
class MarketModel : ArrayList<MarketModelItem>() {

    override fun removeAt(index: Int): MarketModelItem {
        return super.removeAt(index)
    }

    override fun remove(element: MarketModelItem): Boolean {
        return super.remove(element)
    }

    override fun indexOf(element: MarketModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MarketModelItem): Int {
        return super.lastIndexOf(element)
    }

    override fun contains(element: MarketModelItem): Boolean {
        return super.contains(element)
    }
}
