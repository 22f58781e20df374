/*
 * Holds typed references to the activity_special_topic layout: its LinearLayout root and one
 * RecyclerView. Both inflate overloads inflate the layout and pass the root to bind. bind requires
 * the recycler view to be present and throws a NullPointerException naming its ID otherwise.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * ViewBinding implementation for R.layout.activity_special_topic.
 * <p>Views:</p>
 * <ul>
 * 	<li>R.id.recyclerView (RecyclerView)</li>
 * </ul>
 */
public final class ActivitySpecialTopicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Same object as root; bind takes both from the view it is given.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivitySpecialTopicBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params and attach false, so the returned view
        // is the layout root that bind casts. Adding it to the parent is done here when requested.
        View root = inflater.inflate(R.layout.activity_special_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialTopicBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so its ID can be reported.
        int id;
        missingId: {
            // No lookup is needed for contentLayout because it is the root view itself, so it can
            // never be missing. A root that is not a LinearLayout throws ClassCastException here,
            // before any ID check.
            LinearLayout contentLayout =  (LinearLayout) rootView;

            // The only required child; with a single lookup, a failure always reports
            // recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // root and contentLayout receive the same reference.
            return new ActivitySpecialTopicBinding((LinearLayout) rootView, contentLayout,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
