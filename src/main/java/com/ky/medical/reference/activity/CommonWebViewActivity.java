/*
 * Web view screen built on LoadingAdWebViewActivity and opened with an intent carrying "url" and
 * "title" extras, made by IntentFactory. The back key walks back through the page history and
 * closes the screen only when there is no history left. The header back button closes it at once.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.loadingbanner.activity.LoadingAdWebViewActivity;

import kotlin.jvm.JvmStatic;
import rx.lifecycle.LifecycleUtilsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonWebViewActivity extends LoadingAdWebViewActivity {

    @NotNull
    public static final IntentFactory factory = new IntentFactory();

    @JvmStatic
    @NotNull
    public static final Intent createIntent(@NotNull Context context, @Nullable String url,
                                            @Nullable String title) {
        // Static entry point that hands off to the shared factory, so both routes build the same
        // intent.
        return factory.createIntent(context, url, title);
    }

    @Override
    public void setHeaderLeftButton() {
        // The header back button is made visible and finishes the screen directly, without
        // stepping through web history.
        View btn_header_back = findViewById(R.id.app_header_left);
        LifecycleUtilsKt.setVisible(btn_header_back);
        btn_header_back.setOnClickListener((View view) -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // A null event, or any other key or action, falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public static final class IntentFactory {
        public IntentFactory() {
        }

        @JvmStatic
        @NotNull
        public final Intent createIntent(@NotNull Context context, @Nullable String url,
                                         @Nullable String title) {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            return intent;
        }
    }
}
