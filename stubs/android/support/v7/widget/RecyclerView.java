// A small replacement of the Android support library class that the refresh-layout AAR (built against android.support, no jetifier here) refers to: the AndroidX class under its old name.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
