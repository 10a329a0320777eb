/*
 * Fetches the real-name answer for a map of query parameters over plain HTTP and hands it to a
 * callback. invoke starts a coroutine on the main dispatcher and runs query on the IO dispatcher.
 * Any exception from query is wrapped as Left, so onResult gets either the parsed RealNameResult
 * or the error, on the main thread. query builds the URL from the real_name_url string resource
 * and sends the headers App put in Common.headers.
 */
package app.usecase

import arrow.core.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interceptor.Common
import com.velvoto.jcxx.R
import com.velvoto.jcxx.application.App
import com.velvoto.jcxx.entity.RealNameResult
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Asks the real-name server; onResult gets its answer, or the failure, on the main thread. */
class RealNameRepository {

    /**
     * Returns at once while the work runs in scope, so if scope is cancelled before the answer
     * arrives, onResult is not called.
     */
    fun invoke(params: Map<String, String?>, scope: CoroutineScope, onResult: (Either<Throwable, RealNameResult>) -> Unit) {
        scope.launch(Dispatchers.Main) {
            onResult(withContext(Dispatchers.IO) { Either.catch { query(params) } })
        }
    }

    private fun query(params: Map<String, String?>): RealNameResult {
        // Null values are dropped, and each remaining value is form-encoded but its key is not;
        // for example, {androidId=a b, x=null} gives androidId=a+b.
        val query = params.entries.filter { it.value != null }.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val connection = URL(App.getInstance().getString(R.string.real_name_url) + "?" + query).openConnection()
        Common.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        // Reads the whole body as UTF-8. A connection failure or an HTTP error status throws here
        // and reaches onResult as Left.
        val json = connection.getInputStream().use { it.readBytes().toString(Charsets.UTF_8) }
        // A null parse result is turned into an exception, so it also reaches onResult as Left.
        return GsonHelper.toEntity(json, RealNameResult::class.java) ?: throw IllegalStateException("empty answer")
    }
}
