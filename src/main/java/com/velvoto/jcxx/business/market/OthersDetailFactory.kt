/*
 * Builds a MarketDetailFragment for a list item and copies the list fragment's flag at invoke
 * time, so the detail page matches that list, with 1 for novels and any other value for movies.
 */
package com.velvoto.jcxx.business.market

import android.os.Bundle
import com.velvoto.jcxx.entity.MarketModelItem

class OthersDetailFactory(private val bean: MarketModelItem,private val outerFragment:   MarketOthersFragment) : () -> MarketDetailFragment {
    override fun invoke() = MarketDetailFragment().apply {
        arguments = Bundle().apply {
            putParcelable("keyEntity", bean)
            putInt("flag", outerFragment.flag)
        }
    }
}
