// Stand-in for the com.dreamlin base library, which no registry serves.
package com.dreamlin.base.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

open class NoBindActivity : FragmentActivity() {

    /** Shows the factory's fragment over the current content; Back returns to what was there. */
    fun navigateFragment(tag: String, factory: () -> Fragment) {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, factory(), tag)
            .addToBackStack(tag)
            .commit()
    }
}
