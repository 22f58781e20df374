package display;

import android.os.Build;
import android.view.WindowManager;

/**
 * Sets how a window is laid out around the display cutout (API 28+).
 */
public class CutoutHelper {

    /** mode is a WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_* value, e.g. 1 = short edges. */
    public static void setCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = mode;
        }
    }
}
