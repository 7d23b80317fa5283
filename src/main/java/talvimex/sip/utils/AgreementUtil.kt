/*
 * Extension functions that set an agreement prompt on a text view, with the title segment opening
 * the membership agreement page in WebLibActivity on tap. Both build the text through the same
 * SpanUtils chain and differ only in the leading sentence.
 */
package talvimex.sip.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.solreren.hidecall.R
import com.tzh.mylibrary.util.general.SpanUtils
import com.zaldalor.mylibrary.activity.WebLibActivity

fun AppCompatTextView.setSpanVip() {
    SpanUtils.with(this)
        .append("已阅读并同意 ")
        .append("《会员协议》")
        .setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebLibActivity.start(context, "https://agreement.example/webapi/getad.jsp?adid=141", "会员协议")
            }

            // Replaces the default link look with the app colour and no underline, so the link
            // stands out by colour alone.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.color_FF6060)
                ds.isUnderlineText = false
            }

        })
        .create()
}

/**
 * Variant shown before payment, with the same target page and styling as setSpanVip.
 */
fun AppCompatTextView.setSpanVipVerify() {
    SpanUtils.with(this)
        .append("如需支付，请先同意")
        .append("《会员协议》")
        .setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebLibActivity.start(context, "https://agreement.example/webapi/getad.jsp?adid=141", "会员协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.color_FF6060)
                ds.isUnderlineText = false
            }

        })
        .create()
}
