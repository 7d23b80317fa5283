/*
 * Reuses SignDayAdapter's data and binding, changing only each cell into an uncentred text with
 * vertical padding in pixels.
 */
package com.zaldalor.mylibrary.adapter

import android.view.ViewGroup
import android.widget.TextView

/**
 * The reward history: the same texts as the sign days, one a line.
 */
class SignHistoryAdapter : SignDayAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SignDayAdapter.Holder(TextView(parent.context).apply { setPadding(0, 8, 0, 8) })
}
