/*
 * Passes the url and title unchanged to WebLibActivity.start, which opens the page.
 */
package talvimex.sip.ui;

import android.content.Context;

import com.zaldalor.mylibrary.activity.WebLibActivity;

/**
 * The web page screen under the app's name: the library's WebLibActivity shows it.
 */
public class WebActivity {
    public static void start(Context context, String url, String title) {
        WebLibActivity.start(context, url, title);
    }
}
