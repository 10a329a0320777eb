// Stand-in for the com.dreamlin base library, which no registry serves.
package com.dreamlin.data_core.helper

import com.google.gson.Gson

object GsonHelper {
    private val gson = Gson()

    fun <T> toEntity(json: String, clazz: Class<T>): T? = gson.fromJson(json, clazz)
}
