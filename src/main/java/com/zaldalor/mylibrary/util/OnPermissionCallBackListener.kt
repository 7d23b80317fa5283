package com.zaldalor.mylibrary.util

interface OnPermissionCallBackListener {
    fun onAgree()

    fun onDisAgree()
}
