/*
 * Builds a MarketDetailFragment for a novel item, whose arguments carry the item under keyEntity
 * and flag 1.
 */
package com.velvoto.jcxx.business.market

import android.os.Bundle
import com.velvoto.jcxx.entity.MarketModelItem

class NovelDetailFactory(private val bean: MarketModelItem) : () -> MarketDetailFragment {
    override fun invoke() = MarketDetailFragment().apply {
        arguments = Bundle().apply {
            putParcelable("keyEntity", bean)
            putInt("flag", 1)
        }
    }
}
