// Small replacement of the status-layout library's listener: told once when each state view is first created.
package status;

import android.view.View;

public abstract class StatusViewListener {
    public void onLoadingViewCreated(View view) {
    }

    public void onEmptyViewCreated(View view) {
    }

    public void onErrorViewCreated(View view) {
    }
}
