// The view bindings of the app's layouts, as the view-binding compiler would make them.
package com.velvoto.jcxx.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dreamlin.widget.radius.RadiusImageView
import com.velvoto.jcxx.R
import com.youth.banner.Banner
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Every view is looked up once, when the binding is built; a missing id throws at the !! rather
 * than on first use.
 */
class LayoutTopbarBinding(private val rootView: View) : ViewBinding {
    val ivBack: ImageView = rootView.findViewById(R.id.ivBack)!!
    val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)!!
    override fun getRoot() = rootView

    companion object {
        @JvmStatic fun bind(rootView: View) = LayoutTopbarBinding(rootView)
    }
}

class FragmentMarketHomeBinding(private val rootView: View) : ViewBinding {
    /**
     * The topbar id names the root of the included top bar, and ivBack and tvTitle are searched
     * only inside it.
     */
    val topbar = LayoutTopbarBinding(rootView.findViewById(R.id.topbar)!!)
    val banner: Banner<*, *> = rootView.findViewById(R.id.banner)!!
    val bannerTitle: TextView = rootView.findViewById(R.id.bannerTitle)!!
    val rvHorizontal: RecyclerView = rootView.findViewById(R.id.rvHorizontal)!!
    val rvVertical: RecyclerView = rootView.findViewById(R.id.rvVertical)!!
    override fun getRoot() = rootView

    companion object {
        @JvmStatic fun bind(rootView: View) = FragmentMarketHomeBinding(rootView)
    }
}

class FragmentMarketRecyclerBinding(private val rootView: View) : ViewBinding {
    val topbar = LayoutTopbarBinding(rootView.findViewById(R.id.topbar)!!)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)!!
    override fun getRoot() = rootView

    companion object {
        @JvmStatic fun bind(rootView: View) = FragmentMarketRecyclerBinding(rootView)
    }
}

/**
 * Holds the detail page's views, which MarketDetailFragment fills in initView.
 */
class FragmentMarketDetailBinding(private val rootView: View) : ViewBinding {
    val topbar = LayoutTopbarBinding(rootView.findViewById(R.id.topbar)!!)
    val ivHead: RadiusImageView = rootView.findViewById(R.id.ivHead)!!
    val tvSec: TextView = rootView.findViewById(R.id.tvSec)!!
    val rb: MaterialRatingBar = rootView.findViewById(R.id.rb)!!
    val tvTips: TextView = rootView.findViewById(R.id.tvTips)!!
    override fun getRoot() = rootView

    companion object {
        @JvmStatic fun bind(rootView: View) = FragmentMarketDetailBinding(rootView)
    }
}
