/*
 * Adapter base that stores one layout id and registers a HeaderIdProvider. That provider returns
 * the layout id as the header id for every position, and its comparison always returns 0, so all
 * items share one header id.
 */
package reference.ui;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public abstract class BaseDataAdapter<T> extends MultiTypeAdapter<T> {
    public int layoutId;

    public BaseDataAdapter(@NotNull Context context, int layoutId, @NotNull List<T> datas) {
        super(context, datas);
        this.layoutId = layoutId;
        assignTypes(new HeaderIdProvider<T>() {
            @Override
            public long getHeaderId(int i) {
                return getLayoutId(BaseDataAdapter.this);
            }

            @Override
            public int compareHeader(int i, T t) {
                return 0;
            }

        });
    }

    public static final int getLayoutId(BaseDataAdapter adapter) {
        return adapter.layoutId;
    }
}
