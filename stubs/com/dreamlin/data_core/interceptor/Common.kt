// Stand-in for the com.dreamlin base library, which no registry serves.
package com.dreamlin.data_core.interceptor

/** The device's values that every request to the app's servers carries; App fills them. */
object Common {
    val headers = HashMap<String, String>()
}
