// Stand-in for the outside library com.tzh.mylibrary (not served): JSON to an object, on Gson.
package com.tzh.mylibrary.util

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun <T> GsonToBean(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)
}
