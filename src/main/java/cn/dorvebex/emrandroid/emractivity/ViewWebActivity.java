/*
 * Declares a web-view screen's fields and a persistable-state onCreate override that only forwards
 * to the superclass.
 */
package cn.dorvebex.emrandroid.emractivity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dorvebex.emrandroid.base.BaseCompatActivity;

public class ViewWebActivity extends BaseCompatActivity {
    /**
     * The fully qualified class name, kept as a string tag.
     */
    public static final String TAG = "cn.dorvebex.emrandroid.emractivity.ViewWebActivity";
    public static final String TOKEN_LOGIN_URL = "http://www.healthapp.example/token_login.php";

    public String url;
    public String referer;
    public String token;
    public String source = "activity";
    public String returnUrl = null;

    public WebView webView;
    public ImageView imageView;

    public long startTime;
    public long duration;
    public int requestCode;
    public int loadCount = 0;
    public int errorCount = 0;
    public int progress = 0;
    public String title;
    public String content;

    /**
     * The platform calls this two-argument overload only for activities declared with a
     * persistable mode, and it adds nothing beyond the superclass call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
