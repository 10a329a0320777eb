/*
 * Builds the market home screen from a top bar, an image banner, a horizontal list and a vertical
 * list of MarketModelItem entries. initView first fills both item lists from
 * AssetDataCache.mergeModel through loadMarketData, then builds the banner and both adapters. If
 * the cache is still empty, loadMarketData retries after a second and rebuilds both lists after
 * each retry. Tapping a horizontal item opens MarketDetailFragment through MovieDetailFactory, and
 * tapping a vertical item opens it through NovelDetailFactory.
 */
package com.velvoto.jcxx.business.market

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.widget.radius.RadiusImageView
import com.velvoto.jcxx.R
import com.velvoto.jcxx.databinding.FragmentMarketHomeBinding
import com.velvoto.jcxx.entity.MarketModelItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import app.preload.AssetDataCache
import image.RadiusTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import stats.PageTracker

class MarketHomeFragment : BaseFragment<FragmentMarketHomeBinding>() {

    /**
     * Guards the load-and-setup block in initView, which runs only while this is false.
     */
    private var dataLoaded = false

    // Banner数据
    private val bannerUrls = mutableListOf<String>()

    // 垂直列表数据
    private val verticalItems = mutableListOf<MarketModelItem>()
    private lateinit var verticalAdapter: BaseAdapter<MarketModelItem>

    // 水平列表数据
    private val horizontalItems = mutableListOf<MarketModelItem>()
    private lateinit var horizontalAdapter: BaseAdapter<MarketModelItem>

    override fun getLayoutId() = R.layout.fragment_market_home

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Only views whose tag is an Int get past this cast; banner pages set their position as
        // the tag, and any other view returns here.
        when (v.tag as? Int ?: return) {
        }
    }

    override fun initView() {
        binding.apply {
            PageTracker.trackPage("主页")
            topbar.tvTitle.setText(R.string.app_name)
            activity?.let {
                // Pushes the back icon down by the status bar height so it sits below the status
                // bar; this is applied only while the fragment is attached to an activity.
                val lp = topbar.ivBack.layoutParams as? ConstraintLayout.LayoutParams
                lp?.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                topbar.ivBack.setLayoutParams(lp)
            }
        }
        if (!dataLoaded) {
            // Loading runs first so both item lists are filled before the adapters are built
            // below.
            loadMarketData()
            if ("major" == "huawei") {
                // The banner shows only when the stored openPersonalizedRecommend flag is true,
                // and an unset key counts as true.
                val canShow = CoreMMKV.mmkv.decodeBool("openPersonalizedRecommend", true)
                if (canShow) setupBanner()
            } else setupBanner()
            setupHorizontalList()
            setupVerticalList()
        }
    }

    private fun setupBanner() {
        bannerUrls.clear()
        bannerUrls.add("https://cdn.example/market/image/banners/1.jpg")
        bannerUrls.add("https://cdn.example/market/image/banners/2.jpg")
        bannerUrls.add("https://cdn.example/market/image/banners/3.jpg")
        bannerUrls.add("https://cdn.example/market/image/banners/4.jpg")
        bannerUrls.add("https://cdn.example/market/image/banners/5.jpg")
        bannerUrls.add("https://cdn.example/market/image/banners/6.jpg")
        bannerUrls.add("https://cdn.example/market/image/banners/7.jpg")
        binding.banner.visibility = View.VISIBLE
        binding.bannerTitle.visibility = View.VISIBLE

        // Registers the banner with this fragment's lifecycle, binds the seven image addresses
        // with 8-radius rounded corners and adds a circle indicator.
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(object : BannerImageAdapter<String>(bannerUrls) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(this@MarketHomeFragment)
                        .load(data)
                        .transform(RadiusTransformation(8))
                        .into(holder.imageView)
                    // The position tag lets onViewClick tell banner pages apart.
                    holder.itemView.tag = position
                    holder.itemView.setOnClickListener(this@MarketHomeFragment)
                }
            })
            .setIndicator(CircleIndicator(context))
    }

    private fun setupHorizontalList() {
        horizontalAdapter = BaseAdapter(R.layout.item_square_shape)
        horizontalAdapter.setData(horizontalItems)
        horizontalAdapter.onBind<MarketModelItem> { holder, bean ->
            val url = "https://cdn.example/market/image/movie/${bean.id}.jpg"
            // The cover address is built from bean.id under the movie folder, while the vertical
            // list uses the novel folder for its ids.
            holder.getView<RadiusImageView>(R.id.ivHead)?.let { Glide.with(this).load(url).into(it) }
            holder.setText(R.id.tvTitle, bean.name)
        }
        horizontalAdapter.onItemClick<MarketModelItem> { _, _, bean ->
            startFragment(MarketDetailFragment::class.java.name, MovieDetailFactory(bean))
        }
        binding.rvHorizontal.setHasFixedSize(true)
        binding.rvHorizontal.layoutManager =
            LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvHorizontal.adapter = horizontalAdapter
    }

    private fun setupVerticalList() {
        verticalAdapter = BaseAdapter(R.layout.item_square_row)
        verticalAdapter.setData(verticalItems)
        verticalAdapter.onBind<MarketModelItem> { holder, bean ->
            val iv = holder.getView<RadiusImageView>(R.id.ivHead)
            val rb = holder.getView<MaterialRatingBar>(R.id.rb)
            holder.setText(R.id.tvTitle, bean.name)
            // Each row shows the author plus a suffix, the summary, and bean.level as the star
            // rating.
            holder.setText(R.id.tvSec, bean.author + "著")
            holder.setText(R.id.tvTips, bean.summary)
            val url = "https://cdn.example/market/image/novel/${bean.id}.jpg"
            iv?.let { Glide.with(this).load(url).into(it) }
            rb?.rating = bean.level
        }
        verticalAdapter.onItemClick<MarketModelItem> { _, _, bean ->
            startFragment(MarketDetailFragment::class.java.name, NovelDetailFactory(bean))
        }
        binding.rvVertical.layoutManager = LinearLayoutManager(context)
        binding.rvVertical.adapter = verticalAdapter
    }

    private fun loadMarketData() {
        // If the cache has not been filled yet, a retry is scheduled instead of waiting here, and
        // lifecycleScope cancels a pending retry once the fragment's lifecycle is destroyed.
        if (AssetDataCache.mergeModel == null) {
            // Data not cached yet: retry after a second and rebuild both lists
            lifecycleScope.launch {
                delay(1000)
                // The retry recurses, so a still-null cache schedules another retry. Even then the
                // two setup calls below still run, so both lists are rebuilt empty every second
                // until data arrives.
                loadMarketData()
                setupHorizontalList()
                setupVerticalList()
            }
            return
        }
        // Clearing first keeps repeated loads from duplicating items, and a null horizontal or
        // vertical part leaves that list empty.
        horizontalItems.clear()
        verticalItems.clear()
        AssetDataCache.mergeModel?.horizontal?.let { horizontalItems.addAll(it) }
        AssetDataCache.mergeModel?.vertical?.let { verticalItems.addAll(it) }
    }
}
