/*
 * Checks that rerunning App.onCreate refills the asset cache, with movies in the home page's
 * horizontal row and novels in its vertical list.
 */
package com.velvoto.jcxx

import app.preload.AssetDataCache
import com.velvoto.jcxx.application.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startFillsCacheFromAssets() {
        // Lets the first preload finish, so it cannot refill the cache after the cache is cleared.
        launch()
        // Clearing all three fields makes the checks below prove that the rerun filled them.
        AssetDataCache.apply { mergeModel = null; novelMarket = null; movieMarket = null }
        (RuntimeEnvironment.getApplication() as App).onCreate()
        // launch waits for the new preload thread to end.
        launch()
        val novels = listOf("青石巷", "远山来信", "夜航星")
        val movies = listOf("雾港", "归途", "云上学校")
        assertEquals(novels, AssetDataCache.novelMarket!!.map { it.name })
        assertEquals(movies, AssetDataCache.movieMarket!!.map { it.name })
        assertEquals(movies, AssetDataCache.mergeModel!!.horizontal.map { it.name })
        assertEquals(novels, AssetDataCache.mergeModel!!.vertical.map { it.name })
    }
}
