// Stand-in for the outside library com.tzh.mylibrary (not served): its small Kotlin extensions.
package com.tzh.mylibrary.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <T> T?.toDefault(default: T): T = this ?: default

fun RecyclerView.grid(spanCount: Int): RecyclerView {
    setLayoutManager(GridLayoutManager(context, spanCount))
    return this
}

fun RecyclerView.linear(): RecyclerView {
    setLayoutManager(LinearLayoutManager(context))
    return this
}

fun RecyclerView.initAdapter(adapter: RecyclerView.Adapter<*>): RecyclerView {
    setAdapter(adapter)
    return this
}
