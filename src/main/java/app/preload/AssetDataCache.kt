/*
 * Reads three JSON files from the app's assets, parses each with GsonHelper into a model, and
 * keeps the results in fields of a process-wide object for other code to read. A field stays null
 * until loadAssets has run and its file has parsed.
 */
package app.preload

import com.dreamlin.data_core.helper.GsonHelper
import com.velvoto.jcxx.application.App
import com.velvoto.jcxx.entity.MarketModel
import com.velvoto.jcxx.entity.MergeModel
import com.velvoto.jcxx.entity.SimpleVideoBean
import com.velvoto.jcxx.entity.VideoList
import kotlin.text.Charsets

/**
 * 全局缓存，保存从 assets 中 JSON 文件解析出的数据。
 */
object AssetDataCache {
    var mergeModel: MergeModel? = null
    var novelMarket: MarketModel? = null
    var movieMarket: MarketModel? = null
    var videoList: VideoList? = null
    var simpleVideo: SimpleVideoBean? = null

    fun loadAssets() {
        // One try block covers all three reads, so an exception on an earlier file skips the later
        // ones and only prints the stack trace.
        try {
            App.getInstance().applicationContext?.assets?.open("merge.json")?.use { stream ->
                mergeModel = GsonHelper.toEntity(stream.readBytes().toString(Charsets.UTF_8), MergeModel::class.java)
            }
            App.getInstance().applicationContext?.assets?.open("novels.json")?.use { stream ->
                novelMarket = GsonHelper.toEntity(stream.readBytes().toString(Charsets.UTF_8), MarketModel::class.java)
            }
            App.getInstance().applicationContext?.assets?.open("movies.json")?.use { stream ->
                movieMarket = GsonHelper.toEntity(stream.readBytes().toString(Charsets.UTF_8), MarketModel::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
