/*
 * On confirm the entered text is checked, and the form stays open only when the check returns
 * true; in RealNameTest an adult's number closes it.
 */
package com.velvoto.jcxx.business.realname

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.realname.RealNameChecker
import com.dreamlin.base.ui.NoBindActivity
import com.velvoto.jcxx.R

/** The real-name form: the ID number goes to RealNameChecker.checkRealName. */
class RealNameMinorTips : Fragment(R.layout.fragment_real_name_minor) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnConfirm)?.setOnClickListener {
            val idNumber = view.findViewById<EditText>(R.id.etIdNumber)?.text.toString()
            // The hosting activity must be a NoBindActivity, or this cast throws.
            if (!RealNameChecker.checkRealName(idNumber, requireActivity() as NoBindActivity)) {
                parentFragmentManager.popBackStack()
            }
        }
    }
}
