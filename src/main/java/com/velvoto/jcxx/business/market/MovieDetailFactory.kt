/*
 * Builds a MarketDetailFragment for a movie item, whose arguments carry the item under keyEntity
 * and flag 2.
 */
package com.velvoto.jcxx.business.market

import android.os.Bundle
import com.velvoto.jcxx.entity.MarketModelItem

class MovieDetailFactory(private val bean: MarketModelItem) : () -> MarketDetailFragment {
    override fun invoke() = MarketDetailFragment().apply {
        arguments = Bundle().apply {
            putParcelable("keyEntity", bean)
            putInt("flag", 2)
        }
    }
}
