/*
 * Binds one inflated layout whose root is a LinearLayout: a recycler view plus an included title
 * section wrapped in its own binding. Both inflate overloads inflate without attaching, optionally
 * add the root to the parent, and call bind. bind looks up the recycler, then the title view, and
 * builds the instance. A missing id throws a NullPointerException with that id's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;

public final class VipPrivilegeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final XRecyclerView recycler;

    /**
     * A nested binding for the included title layout, not the title view itself.
     */
    @NonNull
    public final CommonLayoutTitleBinding rlTitle;

    public VipPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView recycler,
                               @NonNull CommonLayoutTitleBinding rlTitle) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.rlTitle = rlTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root instead of the parent; a supplied
        // parent only provides layout params.
        View root = inflater.inflate(R.layout.activity_vip_privilege, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipPrivilegeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler;
            XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            // Fetched as a plain View, because CommonLayoutTitleBinding.bind supplies the typed
            // access next.
            View rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }
            CommonLayoutTitleBinding binding_rlTitle = CommonLayoutTitleBinding.bind(rlTitle);

            // The cast to LinearLayout runs after both lookups; any other root type throws
            // ClassCastException.
            return new VipPrivilegeBinding((LinearLayout) rootView, recycler, binding_rlTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
