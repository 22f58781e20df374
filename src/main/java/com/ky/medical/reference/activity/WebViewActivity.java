/*
 * Starts a web page screen: Launcher.start puts title, url and fromLoading extras into an intent
 * and starts WebViewActivity from the given context, while the activity itself only sets its
 * layout.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    /**
     * Shared stateless instance, so callers can start the screen without creating a Launcher.
     */
    public static final WebViewActivity.Launcher LAUNCHER = new Launcher();
    public boolean loadingFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    public static final class Launcher {
        public final void start(Context context, String title, String url, boolean fromLoading) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("fromLoading", fromLoading);
            context.startActivity(intent);
        }
    }
}
