/*
 * Describes one market entry. @Parcelize generates its Parcelable code, so an instance can be put
 * into a Bundle or an Intent.
 */
package com.velvoto.jcxx.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketModelItem(
    var author: String = "", var content: String = "", var id: Int = 0,
    var introduce: String = "", var level: Float = 0f, var name: String = "",
    var resources: String = "", var summary: String = "", var thumb: String = "",
    var url: String = ""
) : Parcelable
