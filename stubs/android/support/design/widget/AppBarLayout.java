// A small replacement of the Android support library class that the refresh-layout AAR (built against android.support, no jetifier here) refers to: the AndroidX class under its old name.
package android.support.design.widget;

import android.content.Context;

/** Never the class of a view here (the app uses the AndroidX one), so the refresh layout finds none. */
public class AppBarLayout extends android.widget.LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public final int getTotalScrollRange() {
        return 0;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
