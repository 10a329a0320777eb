/*
 * Fills the detail page from the item in its arguments: title, cover image, author line, rating
 * and introduction. The wording and the image folder depend on whether flag marks a novel.
 */
package com.velvoto.jcxx.business.market

import android.view.View
import com.bumptech.glide.Glide
import com.dreamlin.base.ui.BaseFragment
import com.velvoto.jcxx.R
import com.velvoto.jcxx.databinding.FragmentMarketDetailBinding
import com.velvoto.jcxx.entity.MarketModelItem

/** The "keyEntity" item: a novel for flag 1, a movie for any other flag. */
class MarketDetailFragment : BaseFragment<FragmentMarketDetailBinding>() {

    override fun getLayoutId() = R.layout.fragment_market_detail

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Popping closes this page when it was added with a back-stack entry, as navigateFragment
        // does.
        if (v.id == R.id.ivBack) parentFragmentManager.popBackStack()
    }

    override fun initView() {
        // Without an item the page stays unfilled.
        val bean = arguments?.getParcelable<MarketModelItem>("keyEntity") ?: return
        // A missing flag counts as 1, a novel; flag 3, as in MarketTest, gives a movie.
        val novel = arguments?.getInt("flag", 1) == 1
        binding.apply {
            topbar.ivBack.setOnClickListener(this@MarketDetailFragment)
            topbar.tvTitle.text = bean.name
            // The path takes the type folder and the item id, for example novel/<id>.jpg.
            val url = "https://cdn.example/market/image/${if (novel) "novel" else "movie"}/${bean.id}.jpg"
            Glide.with(this@MarketDetailFragment).load(url).into(ivHead)
            // For example, author X gives X著 for a novel and X执导 otherwise.
            tvSec.text = bean.author + if (novel) "著" else "执导"
            rb.rating = bean.level
            tvTips.text = bean.introduce
        }
    }
}
