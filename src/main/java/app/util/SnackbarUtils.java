/*
 * Every public method ends in one private show(). It puts a Snackbar on the activity's content
 * view and falls back to a toast when there is no usable activity window. Network errors get a red
 * background; all other messages keep the default Snackbar colour.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ky.medical.reference.common.constant.ErrorType;

/** Short messages at the bottom of a screen; without an activity window they fall back to a toast. */
public class SnackbarUtils {

    /**
     * Used only for ErrorType.NET; every other error type passes 0, meaning no custom colour.
     */
    private static final int COLOR_NET_ERROR = Color.parseColor("#E64340");

    public static void show(Context context, String message) {
        show(context, message, 0);
    }

    public static void showInfo(Context context, String message) {
        show(context, message, 0);
    }

    public static void showSnackbarLevel(Context context, String message, ErrorType type) {
        show(context, message, type == ErrorType.NET ? COLOR_NET_ERROR : 0);
    }

    public static void showLevelContext(Context context, String message, ErrorType type) {
        showSnackbarLevel(context, message, type);
    }

    private static void show(Context context, String message, int backgroundColor) {
        // A null context or an empty message shows nothing at all.
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        View root = null;
        // A finishing activity, or a context that is not an activity, leaves root null and takes
        // the toast path.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            root = ((Activity) context).findViewById(android.R.id.content);
        }
        if (root == null) {
            // The application context lets the toast outlive an activity that is closing.
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT);
        // 0 is the "keep default" marker, so fully transparent black cannot be chosen as a
        // background.
        if (backgroundColor != 0) {
            snackbar.getView().setBackgroundColor(backgroundColor);
        }
        snackbar.show();
    }
}
