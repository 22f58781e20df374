/*
 * Binds error_correct_popu_layout, a LinearLayout holding one ListView. With a single required
 * child, bind skips the labeled-block pattern and checks that one lookup directly. It throws with
 * the id's resource name when the view is absent, and otherwise casts the root and builds the
 * binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ErrorCorrectPopuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.error_corrent_list_view. The field name and the id spelling differ, so
     * search by the id when editing the layout.
     */
    @NonNull
    public final ListView errorCorrectListView;

    public ErrorCorrectPopuBinding(@NonNull LinearLayout rootView,
        @NonNull ListView errorCorrectListView) {
        this.rootView = rootView;
        this.errorCorrectListView = errorCorrectListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorCorrectPopuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorCorrectPopuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is added afterwards when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.error_correct_popu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorCorrectPopuBinding bind(@NonNull View rootView) {
        int id = R.id.error_corrent_list_view;
        ListView errorCorrectListView = ViewBindings.findChildViewById(rootView, id);
        if (errorCorrectListView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws a ClassCastException.
        return new ErrorCorrectPopuBinding((LinearLayout) rootView, errorCorrectListView);
    }
}
