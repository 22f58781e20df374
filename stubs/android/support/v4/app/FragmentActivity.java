// A small replacement of the Android support library class that the refresh-layout AAR (built against android.support, no jetifier here) refers to: the AndroidX class under its old name.
package android.support.v4.app;

/** Never the class of an activity here (the app uses the AndroidX one). */
public class FragmentActivity extends android.app.Activity {
    public FragmentManager getSupportFragmentManager() {
        return null;
    }
}
