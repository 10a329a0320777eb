/*
 * Groups market items into a horizontal list and a vertical list, each starting empty.
 */
package com.velvoto.jcxx.entity

import java.util.ArrayList

data class MergeModel(
    var horizontal: ArrayList<MarketModelItem> = ArrayList(),
    var vertical: ArrayList<MarketModelItem> = ArrayList()
)
