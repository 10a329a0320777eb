// Stand-in for the com.dreamlin base library, which no registry serves.
package com.dreamlin.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class BaseAdapter<T>(private val layoutId: Int) : RecyclerView.Adapter<BaseAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        fun <V : View> getView(id: Int): V? = itemView.findViewById(id)

        fun setText(id: Int, text: CharSequence?) {
            getView<TextView>(id)?.text = text
        }
    }

    private var data: List<T> = emptyList()
    private var binder: ((Holder, T) -> Unit)? = null
    private var click: ((View, Int, T) -> Unit)? = null

    fun setData(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    fun <B> onBind(binder: (Holder, B) -> Unit) {
        this.binder = binder as (Holder, T) -> Unit
    }

    fun <B> onItemClick(click: (View, Int, B) -> Unit) {
        this.click = click as (View, Int, T) -> Unit
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = data[position]
        binder?.invoke(holder, bean)
        holder.itemView.setOnClickListener { click?.invoke(it, position, bean) }
    }
}
