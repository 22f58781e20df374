/*
 * Contract for banner items: give a layout id, then fill one item's view.
 */
package banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public interface ItemBinder<T> {
    int getLayoutId();

    void bindView(@NonNull Context context, @NonNull View view, T t, int position, int total);
}
