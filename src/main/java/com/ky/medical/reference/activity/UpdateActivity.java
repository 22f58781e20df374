/*
 * Shows a blocking update prompt whose title, message and force flag come from a JSON string
 * passed in the "updateJson" extra. Both the back key and onBackPressed are consumed, so the user
 * must choose cancel or update. A new intent sent to a running instance replaces the stored intent
 * and re-binds the views. The update button opens the app-store page for this package.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.http2.SystemUtil;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;

import kotlin.jvm.JvmStatic;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UpdateActivity extends AppCompatActivity {

    @NonNull
    public static final Companion Companion = new Companion();

    @JvmStatic
    @NonNull
    public static final Intent newIntent(@NonNull final Context context, @NonNull final String updateJson) {
        return Companion.createIntent(context, updateJson);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        bindUpdateInfo();
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        // The intent is replaced before binding so that bindUpdateInfo reads the new JSON and not
        // the one from the first launch.
        setIntent(intent);
        bindUpdateInfo();
    }

    @Override
    public boolean onKeyUp(int keyCode, @Nullable KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Swallows the back key on release, which together with the empty onBackPressed keeps
            // the prompt on screen.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    private void bindUpdateInfo() {
        final TextView textTitle = findViewById(R.id.textTitle);
        final TextView textMsg = findViewById(R.id.textMsg);
        final View cancel = findViewById(R.id.cancel);
        final View update = findViewById(R.id.update);
        final Intent intent = getIntent();
        final String jsonString = intent.getStringExtra("updateJson");
        // With no JSON extra there is nothing to show, so the activity closes itself.
        if (TextUtils.isEmpty(jsonString)) {
            finish();
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(jsonString);
            textTitle.setText(jsonObject.optString("title", "版本更新"));
            textMsg.setText(jsonObject.optString("msg", "无"));
            // If "force" is absent this is the empty string, which is not "0", so cancel closes
            // every activity, for example for {"title":"x"}.
            final String force = jsonObject.optString("force");

            cancel.setOnClickListener(v -> {
                // force 不为 "0" 时退出应用，否则只关闭当前页面
                if (!"0".equals(force)) {
                    DrugrefApplication.finishAllActivities();
                } else {
                    finish();
                }
            });

            update.setOnClickListener(v -> {
                SystemUtil.openMarket(UpdateActivity.this, getPackageName());
                finish();
            });
        } catch (JSONException e) {
            // A string that is not valid JSON makes this rethrow the JSONException unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final class Companion {

        @JvmStatic
        @NonNull
        public final Intent createIntent(@NonNull final Context context, @NonNull final String updateJson) {
            final Intent intent = new Intent(context, UpdateActivity.class);
            intent.putExtra("updateJson", updateJson);
            return intent;
        }
    }
}
