/*
 * Feeds a flipper one single-line TextView per news item, reusing the previous view when it is a
 * TextView; item ids are just positions.
 */
package com.zaldalor.mylibrary.tool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * One line of red packet news per page of the flipper.
 */
class RedPacketMarqueeViewAdapter(private val context: Context, private val list: List<RedPacketMsgDto>) :
    BaseAdapter() {
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A reused view keeps its single-line setting, so only the text is replaced; a null msg
        // shows as empty.
        val view = convertView as? TextView ?: TextView(context).apply { setSingleLine() }
        view.text = list[position].msg
        return view
    }
}
