/*
 * Drives the market pages through MainActivity under Robolectric. It covers the home page's banner
 * and two lists, its retry when the cache is empty, the bottom bar's full lists, and the detail
 * page reached from each. The helpers read the binding of whatever fragment is current. click
 * drains the main looper so fragment transactions have committed before the checks.
 */
package com.velvoto.jcxx

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import app.preload.AssetDataCache
import com.velvoto.jcxx.business.market.MarketDetailFragment
import com.velvoto.jcxx.business.market.MarketHomeFragment
import com.velvoto.jcxx.business.market.MarketOthersFragment
import com.velvoto.jcxx.business.market.NovelDetailFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarketTest {

    /**
     * Throws a ClassCastException if the container holds a list page rather than the home page.
     */
    private fun MainActivity.home() = (supportFragmentManager.findFragmentById(R.id.container) as MarketHomeFragment).binding

    private fun MainActivity.list() = (supportFragmentManager.findFragmentById(R.id.container) as MarketOthersFragment).binding

    /**
     * Detail pages are added over the content, so the newest one is last in the fragment list.
     */
    private fun MainActivity.detail() = (supportFragmentManager.fragments.last() as MarketDetailFragment).binding

    private fun click(view: View) = view.performClick().also { awaitMain() }

    @Test
    fun homeShowsBannerMoviesAndNovels() {
        val home = launch().home()
        assertEquals("书影市场", home.topbar.tvTitle.text)
        assertEquals(7, home.banner.realCount)
        assertEquals(listOf("雾港", "归途", "云上学校"), home.rvHorizontal.texts(R.id.tvTitle))
        assertEquals(listOf("青石巷", "远山来信", "夜航星"), home.rvVertical.texts(R.id.tvTitle))
        assertEquals(listOf("林晚舟著", "周以安著", "沈知白著"), home.rvVertical.texts(R.id.tvSec))
        assertEquals(listOf("小城往事", "迟到的信", "深空悬疑"), home.rvVertical.texts(R.id.tvTips))
        // Child 1 is the second novel, and its rating bar shows that novel's level.
        assertEquals(4.0f, home.rvVertical.getChildAt(1).findViewById<RatingBar>(R.id.rb)!!.rating)
    }

    @Test
    fun homeRetriesUntilCacheFills() {
        val loaded = launch().let { AssetDataCache.mergeModel }
        AssetDataCache.mergeModel = null
        val home = launch().home()
        // With the cache empty, the new home page has no rows yet.
        assertEquals(0, home.rvVertical.childCount)
        AssetDataCache.mergeModel = loaded
        // Advancing the main looper's clock by one second runs the home page's pending retry,
        // which now finds the cache filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(3, home.rvVertical.adapter!!.itemCount)
    }

    @Test
    fun homeItemsOpenDetail() {
        val activity = launch()
        // The first horizontal item is a movie, so its detail uses the 执导 suffix.
        click(activity.home().rvHorizontal.getChildAt(0))
        assertEquals("陈默执导", activity.detail().tvSec.text)
        // Pops the detail page so that home() and the next click reach the home page again.
        activity.onBackPressed()
        click(activity.home().rvVertical.getChildAt(1))
        assertEquals("周以安著", activity.detail().tvSec.text)
    }

    @Test
    fun bottomBarShowsFullListsThatOpenDetail() {
        val activity = launch()
        click(activity.findViewById(R.id.tabNovels)!!)
        assertEquals(activity.getString(R.string.str100), activity.list().topbar.tvTitle.text)
        assertEquals(listOf("林晚舟著", "周以安著", "沈知白著"), activity.list().recyclerView.texts(R.id.tvSec))
        click(activity.findViewById(R.id.tabMovies)!!)
        assertEquals(activity.getString(R.string.str101), activity.list().topbar.tvTitle.text)
        assertEquals(listOf("陈默执导", "许言执导", "高远执导"), activity.list().recyclerView.texts(R.id.tvSec))
        // Child 2 of the movies list opens the third movie.
        click(activity.list().recyclerView.getChildAt(2))
        assertEquals("高远执导", activity.detail().tvSec.text)
    }

    @Test
    fun detailShowsNovelOrMovie() {
        val activity = launch()
        val novel = AssetDataCache.novelMarket!![0]
        // NovelDetailFactory serves as the fragment factory passed to navigateFragment.
        activity.navigateFragment("novel", NovelDetailFactory(novel))
        awaitMain()
        activity.detail().apply {
            assertEquals("青石巷", topbar.tvTitle.text)
            assertEquals("林晚舟著", tvSec.text)
            assertEquals(4.5f, rb.rating)
            assertEquals("三代人的悲欢。", tvTips.text)
        }
        // The same novel with flag 3 is shown as a movie: any flag but 1 gives the 执导 suffix, so
        // the author line changes while the item stays the same.
        activity.navigateFragment("movie") {
            MarketDetailFragment().apply { arguments = Bundle().apply { putParcelable("keyEntity", novel); putInt("flag", 3) } }
        }
        awaitMain()
        assertEquals("林晚舟执导", activity.detail().tvSec.text)
    }
}
