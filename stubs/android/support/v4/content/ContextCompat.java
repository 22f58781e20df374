// A small replacement of the Android support library class that the refresh-layout AAR (built against android.support, no jetifier here) refers to: the AndroidX class under its old name.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
