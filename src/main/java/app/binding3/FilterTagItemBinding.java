/*
 * Binds item_filter_tag, whose root is itself a TextView. There are no children to look up, so
 * bind only rejects a null view and casts. The one view is exposed twice, as rootView and tagText.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.medical.reference.R;

public final class FilterTagItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * The same TextView as rootView; bind passes the one cast view for both.
     */
    @NonNull
    public final TextView tagText;

    public FilterTagItemBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_filter_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterTagItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null view is rejected explicitly. Without this
        // check, the cast below would let null through and build a holder of nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here. This holder has no
        // missing-id exception path.
        TextView tagText = (TextView) rootView;

        return new FilterTagItemBinding((TextView) rootView, tagText);
    }
}
