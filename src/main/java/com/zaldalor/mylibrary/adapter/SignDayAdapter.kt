/*
 * Shows a list of strings as plain centred TextViews; setDatas swaps the whole list and redraws
 * every row, with no per-item change tracking.
 */
package com.zaldalor.mylibrary.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * The sign days, one centred text a cell.
 */
open class SignDayAdapter : RecyclerView.Adapter<SignDayAdapter.Holder>() {
    /**
     * Starts empty, so getItemCount is 0 before setDatas; the list is kept, not copied, so later
     * changes to it show only after setDatas is called again.
     */
    private var datas: List<String> = emptyList()

    fun setDatas(list: List<String>) {
        datas = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { gravity = Gravity.CENTER })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = datas[position]
    }

    override fun getItemCount() = datas.size

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
