/*
 * Shows a static grading explanation page: onCreate reads the offLabelInstructions.html asset line
 * by line and loads the joined text into a WebView with JavaScript enabled.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class OffLabelInstructionsActivity extends BaseActivity {
    public WebView webView;
    public static final String MIME_TYPE_HTML = "text/html";
    public static final String ENCODING_UTF8 = "utf-8";

    /**
     * The SuppressLint annotation silences the lint warning for the setJavaScriptEnabled call
     * below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_label_instructions);
        setStatusBarLightMode();
        setHeaderTitle("分级说明页");
        setHeaderLeftButton();

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        InputStreamReader istr = null;
        BufferedReader br = null;
        try {
            istr = new InputStreamReader(getResources().getAssets().open("offLabelInstructions.html"));
            br = new BufferedReader(istr);
            String data;
            StringBuilder sb = new StringBuilder();
            // readLine strips line terminators, so the lines are concatenated directly; a failed
            // asset read is only logged, and the WebView then stays empty.
            while (null != (data = br.readLine())) {
                sb.append(data);
            }
            webView.loadDataWithBaseURL(null, sb.toString(), MIME_TYPE_HTML, ENCODING_UTF8, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Both readers are closed in finally, so the asset stream is released even after a
                // read error.
                if (istr != null) {
                    istr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
