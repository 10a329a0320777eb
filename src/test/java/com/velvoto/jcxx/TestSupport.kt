/*
 * Lets Robolectric tests wait for main-thread work and for the preload thread, and read the texts
 * of list rows.
 */
package com.velvoto.jcxx

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Polls up to 100 times, 50 ms apart, draining the main looper each time, and fails after about
 * five seconds if cond never holds.
 */
fun awaitMain(cond: () -> Boolean = { true }) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(50)
    }
    fail("timed out")
}

/** Starts the launcher once App's preload thread is done. */
fun launch(): MainActivity {
    awaitMain { Thread.getAllStackTraces().keys.none { it.name == "preload" } }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * Reads only rows currently laid out as children, not every adapter item.
 */
fun ViewGroup.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
