// A small replacement of the Android support library class that the refresh-layout AAR (built against android.support, no jetifier here) refers to: the AndroidX class under its old name.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
