package com.zaldalor.mylibrary.util.user

object LoginUtil {
    /**
     * The tool API sends this token with each request; logout sets "".
     */
    @JvmStatic
    fun setToken(token: String) {
        SPUtil.getInstance().putString("token", token)
    }
}
