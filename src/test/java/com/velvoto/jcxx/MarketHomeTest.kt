package com.velvoto.jcxx

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preload.AssetDataCache
import com.youth.banner.Banner
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarketHomeTest {

    @Test
    fun homeShowsMergeModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println(AssetDataCache.mergeModel)
        val rv = activity.findViewById<RecyclerView>(R.id.rvVertical)!!
        println("count=" + rv.childCount + " adapter=" + rv.adapter?.itemCount)
        for (i in 0 until rv.childCount) {
            val v = rv.getChildAt(i)
            println(v.findViewById<TextView>(R.id.tvTitle)?.text.toString() + " " + v.findViewById<TextView>(R.id.tvSec)?.text + " " + v.findViewById<MaterialRatingBar>(R.id.rb)?.rating)
        }
        println("banner " + activity.findViewById<Banner<*, *>>(R.id.banner)!!.realCount)
        println("title " + activity.findViewById<TextView>(R.id.tvTitle)?.text)
    }
}
