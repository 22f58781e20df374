/*
 * Inflates the fragment_news_list layout and binds its single AppRecyclerView under a LinearLayout
 * root. inflate builds the views and then calls bind, which checks that the recycler view is
 * present and otherwise throws with its resource name. Its fields are final, so they are set once.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the view with ID ptr, typed as AppRecyclerView.
     */
    @NonNull
    public final AppRecyclerView recyclerView;

    public FragmentNewsListBinding(@NonNull LinearLayout rootView,
                                    @NonNull AppRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no LayoutParams come from a parent and the root is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides LayoutParams during inflation; with attachToRoot false, adding the
        // root is left to the check below.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ptr is the only required child; if it is missing, the break leaves id set to it for
            // the error message.
            id = R.id.ptr;
            AppRecyclerView ptr = ViewBindings.findChildViewById(rootView, id);
            if (ptr == null) {
                break missingId;
            }

            // The cast needs the root of the tree to be a LinearLayout.
            return new FragmentNewsListBinding((LinearLayout) rootView, ptr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
