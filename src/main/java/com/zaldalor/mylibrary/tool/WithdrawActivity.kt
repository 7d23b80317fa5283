/*
 * Shows the balance passed in by start(); each button press sends the typed amount to the
 * withdrawal call and toasts the server's msg, or a fixed network error text if the Observable
 * fails.
 */
package com.zaldalor.mylibrary.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.zaldalor.mylibrary.R
import com.zaldalor.mylibrary.network.ToolNetWorkApi

/**
 * Withdraws an amount of the red packet balance; the server's answer is shown as is.
 */
class WithdrawActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        requireViewById<TextView>(R.id.sys_title_txt).text = "提现"
        requireViewById<View>(R.id.btn_nav_left).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        // The balance comes only from the Intent and is never reloaded here, so it stays as passed
        // even after a withdrawal.
        requireViewById<TextView>(R.id.tv_balance).text = "可提现余额：" + intent.getStringExtra(BALANCE) + " 元"
        val amount = requireViewById<EditText>(R.id.et_amount)
        requireViewById<View>(R.id.btn_withdraw).setOnClickListener {
            // The amount is sent as typed, empty included, and each press starts a new request.
            ToolNetWorkApi.adUserBalanceWithdrawal(this, amount.text.toString()).subscribe({
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }) {
                Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        private const val BALANCE = "balance"

        fun start(context: Context, balance: String) {
            // No NEW_TASK flag is added here, so the context should be an Activity.
            context.startActivity(Intent(context, WithdrawActivity::class.java).putExtra(BALANCE, balance))
        }
    }
}
