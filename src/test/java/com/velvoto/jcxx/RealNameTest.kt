/*
 * Tests the real-name flow. A local HTTP server plays the real-name endpoint, so each server
 * answer can be matched to the page it brings up. ID numbers are also fed to
 * RealNameChecker.checkRealName to check the adult flag and whether tips are due.
 */
package com.velvoto.jcxx

import android.net.Uri
import android.view.View
import android.widget.EditText
import app.realname.RealNameChecker
import com.sun.net.httpserver.HttpServer
import com.velvoto.jcxx.application.App
import com.velvoto.jcxx.business.realname.RealNameMinorTips
import com.velvoto.jcxx.business.realname.RealNameTips
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RealNameTest {

    private fun MainActivity.shows(type: Class<*>) = supportFragmentManager.fragments.any { type.isInstance(it) }

    @Test
    fun queryShowsTheServersAnswer() {
        val url = Uri.parse(App.getInstance().getString(R.string.real_name_url))
        var answer = """{"isShow":false,"adultSymbol":false}"""
        // Listens on the host, port and path of real_name_url so the app's query reaches it.
        // answer is read on each request and can change between launches.
        val server = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
        server.createContext(url.path) {
            // The declared length counts characters, which equals the byte count for these ASCII
            // answers.
            it.sendResponseHeaders(200, answer.length.toLong())
            it.responseBody.use { out -> out.write(answer.toByteArray()) }
        }
        server.start()
        try {
            val minor = launch()
            // A known minor (isShow false, adultSymbol false) brings up RealNameTips.
            awaitMain { minor.shows(RealNameTips::class.java) }
            answer = """{"isShow":true}"""
            val unknown = launch()
            awaitMain { unknown.shows(RealNameMinorTips::class.java) }
        } finally {
            server.stop(0)
        }
        // With the server stopped, the query fails and a toast appears.
        launch()
        awaitMain { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun idNumberSetsAdultFlag() {
        // Today's date minus 18 years, as eight digits, sits between a six-digit prefix and a
        // four-digit suffix. minorId is one day later: someone who turns 18 tomorrow.
        val adultId = "110101" + LocalDate.now().minusYears(18).toString().replace("-", "") + "0011"
        val minorId = "110101" + LocalDate.now().minusYears(18).plusDays(1).toString().replace("-", "") + "0011"
        val activity = launch()
        RealNameChecker.showMinorTips(activity)
        awaitMain()
        activity.findViewById<EditText>(R.id.etIdNumber)!!.setText(adultId)
        activity.findViewById<View>(R.id.btnConfirm)!!.performClick()
        awaitMain()
        assertTrue(App.isAdult())
        assertFalse(activity.shows(RealNameMinorTips::class.java))

        // For a minor, tips are expected except during hour 20 on a Friday, Saturday or Sunday;
        // for example, Saturday 20:30 expects false.
        val tipsDue = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) != 20 || !RealNameTips.isPlayableDay()
        assertEquals(tipsDue, RealNameChecker.checkRealName(minorId, activity))
        assertFalse(App.isAdult())
        // A 15-digit number counts as adult here, and the 13-digit one below does not.
        RealNameChecker.checkRealName("110101900101001", activity)
        assertTrue(App.isAdult())
        RealNameChecker.checkRealName("1101019001010", activity)
        assertFalse(App.isAdult())
    }
}
