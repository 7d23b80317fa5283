/*
 * Sets the title and buttons once in init; show(before, amount) fills the message each time, so
 * one dialog can be shown again.
 */
package com.zaldalor.mylibrary.tool

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The reward just earned and the balance it makes; "继续赚钱" watches another ad.
 */
class SignSucceedDialog(context: Context, listener: SignSucceedSingListener) : AlertDialog(context) {
    init {
        setTitle("恭喜获得红包")
        setButton(DialogInterface.BUTTON_POSITIVE, "继续赚钱") { _, _ -> listener.onContinue() }
        setButton(DialogInterface.BUTTON_NEGATIVE, "关闭") { _, _ -> }
    }

    fun show(before: Float, amount: Float) {
        // Example: before 1.5 and amount 0.25 shows 0.25 and 1.75, each to two decimals.
        setMessage(String.format("获得 %.2f 元\n当前余额 %.2f 元", amount, before + amount))
        show()
    }
}
