package app.realname

import android.app.Activity
import android.widget.Toast

/** Shows a failed real-name query to the user. */
class RealNameErrorHandler(private val activity: Activity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
    }
}
