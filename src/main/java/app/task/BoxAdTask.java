/*
 * Fetches a box image and link for a user in the background, then shows the image inside the given
 * root view on the UI thread. onPreExecute reads the stored token, and doInBackground passes it
 * with the user and box ids to ApiClient.getBoxAd, recording any exception. onPostExecute parses
 * the JSON reply, adjusts the link, starts an asynchronous image load and sets up the close
 * button. The root becomes visible only after the image has loaded.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.AppPrefs;

import api.ApiClient;

import cn.dorvebex.emrandroid.R;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.FailReason;

import org.json.JSONObject;

public class BoxAdTask extends AsyncTask<Object, Integer, String> {
    public Context context;
    public long userId;
    public String token;
    public Long boxId;
    /**
     * Set on the background thread and read in onPostExecute. Any value makes onPostExecute return
     * without showing anything.
     */
    public Exception error;
    public static String TAG = "j3.b";
    public View root;

    public BoxAdTask(Context context, View root, long userId, Long boxId) {
        this.context = context;
        this.userId = userId;
        this.boxId = boxId;
        this.root = root;
    }

    @Override
    public String doInBackground(Object... params) {
        String result = null;
        try {
            result = ApiClient.getBoxAd(token, userId, boxId);
        } catch (Exception e) {
            error = e;
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        if (error != null || TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // A failed reply that has a message is turned into an exception and only logged. A
            // failed reply without a message still goes on to read datalist.
            if (!json.optBoolean("success")) {
                String msg = json.optString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    throw new Exception(msg);
                }
            }
            JSONObject data = json.optJSONObject("datalist");
            if (data != null) {
                final String boxImage = data.optString("box_image");
                String _url = data.optString("box_url");
                // The token is added only to links on the app's own scheme and host that do not
                // carry one yet. A link ending in /page becomes /page?token=abc, and one ending in
                // /page?a=1 becomes /page?a=1&token=abc.
                if (isAppUrl(_url) && !_url.contains("token=")) {
                    if (_url.contains("?")) {
                        _url = _url + "&token=" + token;
                    } else {
                        _url = _url + "?token=" + token;
                    }
                }
                final String boxUrl = _url;
                // An absent flag reads as 0, which shows the close button.
                final int boxCloseFlag = data.optInt("box_close_flag", 0);

                if (TextUtils.isEmpty(boxImage) || TextUtils.isEmpty(boxUrl)) {
                    return;
                }

                final ImageView boxView = (ImageView) root.findViewById(R.id.iv_box_image);
                ImageLoader.getInstance().loadImage(boxImage, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The view's minimum width is the target width. When the image's width
                        // differs, the height keeps the aspect ratio: a minimum width of 200 and a
                        // 400x300 image give 200 / 400 * 300 = 150.
                        int width = boxView.getMinimumWidth();
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), loadedImage);
                        int imgWidth = drawable.getIntrinsicWidth();
                        int imgHeight = drawable.getIntrinsicHeight();
                        if (imgWidth != width) {
                            int height = (int) (width * 1.0 / imgWidth * imgHeight);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    width, height);
                            params.gravity = Gravity.RIGHT;
                            boxView.setLayoutParams(params);
                        }
                        boxView.setImageBitmap(loadedImage);
                        root.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
                // close button
                if (boxCloseFlag == 0) {
                    // Any flag other than 0 leaves the close button's visibility untouched.
                    // Clicking the button hides the whole root.
                    ImageView boxClose = (ImageView) root.findViewById(R.id.iv_box_close);
                    boxClose.setVisibility(View.VISIBLE);
                    boxClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            root.setVisibility(View.GONE);
                        }
                    });
                }
                boxView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private static boolean isAppUrl(String url) {
        // Compares scheme and host, ignoring case, with a fixed app address. A URL with no scheme
        // or host, including an empty one, gives null there and so does not match.
        Uri appUri = Uri.parse("http://mr.app.example");
        Uri uri = Uri.parse(url);
        return appUri.getScheme().equalsIgnoreCase(uri.getScheme())
                && appUri.getHost().equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the token is set before the request uses
        // it. A missing token reads as an empty string.
        SharedPreferences prefs = AppPrefs.userPrefs;
        token = prefs.getString("user_token", "");
    }
}
