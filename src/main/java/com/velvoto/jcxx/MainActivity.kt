/*
 * Hosts the home page and the two full lists in one container, which the bottom bar switches
 * between. It also starts the real-name query on every creation, including after a recreation.
 */
package com.velvoto.jcxx

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.realname.RealNameChecker
import com.dreamlin.base.ui.NoBindActivity
import com.velvoto.jcxx.business.market.MarketHomeFragment
import com.velvoto.jcxx.business.market.MarketOthersFragment

/** The launcher: the home page, a bottom bar to the full lists, the real-name query. */
class MainActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Each tab click builds a new fragment to replace the container's content, and a tab
        // missing from the layout is skipped.
        findViewById<View>(R.id.tabHome)?.setOnClickListener { show(MarketHomeFragment()) }
        findViewById<View>(R.id.tabNovels)?.setOnClickListener { show(others(1)) }
        findViewById<View>(R.id.tabMovies)?.setOnClickListener { show(others(2)) }
        // After a recreation the fragment manager restores the shown page, so the home page is
        // added only on a first start.
        if (savedInstanceState == null) show(MarketHomeFragment())
        RealNameChecker.queryRealName(this)
    }

    /**
     * Flag 1 is the novels tab and flag 2 the movies tab; it is passed as the "flag" argument.
     */
    private fun others(flag: Int) = MarketOthersFragment().apply { arguments = Bundle().apply { putInt("flag", flag) } }

    private fun show(fragment: Fragment) {
        // Adds no back-stack entry, so Back does not return to the previous tab.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
