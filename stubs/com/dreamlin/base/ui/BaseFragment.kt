// Stand-in for the com.dreamlin base library, which no registry serves.
package com.dreamlin.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Binds getLayoutId()'s layout with VB.bind(View). */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun onViewClick(v: View) {}

    override fun onClick(v: View) = onViewClick(v)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("bind", View::class.java).invoke(null, view) as VB
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView()

    fun startFragment(tag: String, factory: () -> Fragment) {
        (activity as? NoBindActivity)?.navigateFragment(tag, factory)
    }
}
