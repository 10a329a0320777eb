/*
 * Shows a tip text and decides by weekday whether play is allowed.
 */
package com.velvoto.jcxx.business.realname

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velvoto.jcxx.R
import java.util.Calendar

/** Tells a minor when play is allowed. */
class RealNameTips(private val tips: String = "") : Fragment(R.layout.fragment_real_name_tips) {

    companion object {
        /**
         * True only on Friday, Saturday and Sunday, by the device's current date and time zone.
         */
        fun isPlayableDay() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) in
                listOf(Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
    }

    /**
     * The layout's root view must be a TextView for this cast to work.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as TextView).text = tips
    }
}
