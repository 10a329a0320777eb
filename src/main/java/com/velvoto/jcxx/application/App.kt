/*
 * Holds the process-wide application instance and the adult flag. On start it fills the shared
 * request headers from the device and starts the asset preload on a thread named "preload", which
 * the tests' launch waits for.
 */
package com.velvoto.jcxx.application

import android.app.Application
import android.provider.Settings
import app.preload.AssetDataCache
import com.dreamlin.data_core.interceptor.Common

class App : Application() {

    companion object {
        /**
         * Set in onCreate, so calling getInstance before then throws.
         */
        private lateinit var instance: App
        /**
         * Kept only in memory and false until setAdult is called.
         */
        private var adult = false

        fun getInstance() = instance

        fun setAdult(isAdult: Boolean) {
            adult = isAdult
        }

        fun isAdult() = adult
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Common.headers["os"] = "android"
        Common.headers["channel"] = "official"
        // A missing versionName becomes an empty header.
        Common.headers["appVersion"] = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        // Without an ANDROID_ID, neither androidId nor deviceId is set; otherwise both carry the
        // same value.
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)?.let {
            Common.headers["androidId"] = it
            Common.headers["deviceId"] = it
        }
        // The home page retries until this fills the cache.
        Thread({ AssetDataCache.loadAssets() }, "preload").start()
    }
}
