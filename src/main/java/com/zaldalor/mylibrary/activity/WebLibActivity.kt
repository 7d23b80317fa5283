/*
 * Shows a URL in a WebView under a title bar; callers use start(), which passes both as Intent
 * extras that onCreate reads back.
 */
package com.zaldalor.mylibrary.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.zaldalor.mylibrary.R

/**
 * A web page under its title.
 */
class WebLibActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_lib)
        // A missing title extra sets null text, which displays as empty.
        requireViewById<TextView>(R.id.sys_title_txt).text = intent.getStringExtra(TITLE)
        requireViewById<View>(R.id.btn_nav_left).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        requireViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            // orEmpty turns a missing url extra into "", so loadUrl is never passed null.
            loadUrl(intent.getStringExtra(URL).orEmpty())
        }
    }

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String, title: String = "") {
            val intent = Intent(context, WebLibActivity::class.java).putExtra(URL, url).putExtra(TITLE, title)
            // Starting an activity from a non-Activity context, such as an application or service,
            // needs FLAG_ACTIVITY_NEW_TASK, otherwise startActivity can throw.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
