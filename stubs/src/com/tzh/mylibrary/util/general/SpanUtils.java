// Stand-in for the outside library com.tzh.mylibrary (not served): builds a TextView's text from
// parts, a span set on the part appended last.
package com.tzh.mylibrary.util.general;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

public final class SpanUtils {
    private final TextView view;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int lastStart;

    private SpanUtils(TextView view) {
        this.view = view;
    }

    public static SpanUtils with(TextView view) {
        return new SpanUtils(view);
    }

    public SpanUtils append(CharSequence part) {
        lastStart = text.length();
        text.append(part);
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        text.setSpan(span, lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Sets the text on the view; a click span needs the link movement to be clicked. */
    public SpannableStringBuilder create() {
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return text;
    }
}
