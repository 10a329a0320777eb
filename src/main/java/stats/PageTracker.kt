// Stand-in for the analytics service: it logs each page instead of reporting it.
package stats

import android.util.Log

object PageTracker {
    fun trackPage(name: String) {
        Log.i("PageTracker", name)
    }
}
