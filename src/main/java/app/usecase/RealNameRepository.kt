package app.usecase

import arrow.core.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interceptor.Common
import com.velvoto.jcxx.R
import com.velvoto.jcxx.application.App
import com.velvoto.jcxx.entity.RealNameResult
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks the real-name server (R.string.real_name_url) with the params as its query and
 * Common.headers as headers, and hands its answer, or the failure, to onResult on the main thread.
 */
class RealNameRepository {

    fun invoke(params: Map<String, String?>, scope: CoroutineScope, onResult: (Either<Throwable, RealNameResult>) -> Unit) {
        scope.launch(Dispatchers.Main) {
            onResult(withContext(Dispatchers.IO) { Either.catch { query(params) } })
        }
    }

    private fun query(params: Map<String, String?>): RealNameResult {
        val query = params.filterValues { it != null }.entries
            .joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val connection = URL(App.getInstance().getString(R.string.real_name_url) + "?" + query)
            .openConnection() as HttpURLConnection
        try {
            Common.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("real-name server answered ${connection.responseCode}")
            }
            val json = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            return GsonHelper.toEntity(json, RealNameResult::class.java)
                ?: throw IllegalStateException("real-name server answered nothing")
        } finally {
            connection.disconnect()
        }
    }
}
