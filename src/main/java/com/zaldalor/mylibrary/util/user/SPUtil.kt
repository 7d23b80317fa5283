package com.zaldalor.mylibrary.util.user

import android.content.Context
import android.content.SharedPreferences

/**
 * The library's own preferences ("sp_util"); strings default to "".
 */
class SPUtil private constructor(private val sp: SharedPreferences) {

    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    companion object {
        private lateinit var instance: SPUtil

        @JvmStatic
        fun getInstance(): SPUtil = instance

        /**
         * Called from the application's onCreate, so each new application reads its own store.
         */
        @JvmStatic
        fun init(context: Context) {
            instance = SPUtil(context.getSharedPreferences("sp_util", Context.MODE_PRIVATE))
        }
    }
}
