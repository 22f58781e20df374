/*
 * Shows short toasts from any thread. Calls off the main thread are posted through a Handler bound
 * to the main looper. The toast uses the application context when one exists.
 */
package app.feedback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ky.medical.reference.DrugrefApplication;

/** Short toasts; they may be requested from any thread and show on the main thread. */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, String message) {
        // A null context or an empty or null message returns silently. showShortToast also ends
        // here if getInstance returns null.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The application context outlives any activity, so a posted toast does not keep an
        // activity alive.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showShortToast(String message) {
        showToast(DrugrefApplication.getInstance(), message);
    }

    public static void show(String message) {
        showShortToast(message);
    }
}
