/*
 * Shows one vertical list of market items chosen by the flag argument, where 1 means novels and
 * any other value means movies. initView reads flag, sets the title, copies the matching list from
 * AssetDataCache into items and only then builds the adapter. The same flag picks the author
 * suffix and the image folder at bind time. OthersDetailFactory reads flag again when the detail
 * page of a tapped item is created.
 */
package com.velvoto.jcxx.business.market

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.widget.radius.RadiusImageView
import com.velvoto.jcxx.R
import com.velvoto.jcxx.databinding.FragmentMarketRecyclerBinding
import com.velvoto.jcxx.entity.MarketModelItem
import app.preload.AssetDataCache
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class MarketOthersFragment : BaseFragment<FragmentMarketRecyclerBinding>() {

    private val items = mutableListOf<MarketModelItem>()
    private lateinit var adapter: BaseAdapter<MarketModelItem>
    /**
     * Internal so OthersDetailFactory can pass the same value on to the detail page.
     */
    internal var flag = 1

    override fun getLayoutId() = R.layout.fragment_market_recycler

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
        }
    }

    override fun initView() {
        binding.apply {
            activity?.let {
                val lp = topbar.ivBack.layoutParams as? ConstraintLayout.LayoutParams
                lp?.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                topbar.ivBack.setLayoutParams(lp)
            }
        }
        // Null arguments or a missing key both give 1, the novel list.
        flag = arguments?.getInt("flag", 1) ?: 1
        binding.topbar.tvTitle.setText(if (flag == 1) R.string.str100 else R.string.str101)
        loadItems()
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = BaseAdapter(R.layout.item_square_row)
        adapter.setData(items)
        adapter.onBind<MarketModelItem> { holder, bean ->
            val iv = holder.getView<RadiusImageView>(R.id.ivHead)
            val rb = holder.getView<MaterialRatingBar>(R.id.rb)
            holder.setText(R.id.tvTitle, bean.name)
            holder.setText(R.id.tvSec, bean.author + if (flag == 1) "著" else "执导")
            holder.setText(R.id.tvTips, bean.summary)
            val url = "https://cdn.example/market/image/${if (flag == 1) "novel" else "movie"}/${bean.id}.jpg"
            iv?.let { Glide.with(this).load(url).into(it) }
            rb?.rating = bean.level
        }
        // Passes this fragment so the factory reads flag when it builds the detail page.
        adapter.onItemClick<MarketModelItem> { _, _, bean ->
            startFragment(MarketDetailFragment::class.java.name, OthersDetailFactory(bean, this@MarketOthersFragment))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun loadItems() {
        // A null cache entry leaves items empty, so the list shows nothing.
        if (flag == 1) {
            AssetDataCache.novelMarket?.let { items.addAll(it) }
        } else {
            AssetDataCache.movieMarket?.let { items.addAll(it) }
        }
    }
}
