/*
 * Holds typed references to the views of the activity_dept_disease_drug layout: a RelativeLayout
 * root, a list, a progress bar, a statement text and the bound included header. Both inflate
 * overloads inflate the layout and pass its root to bind. Code that already has the inflated view
 * calls bind directly. bind looks up every required child by ID and builds the instance. A missing
 * child stops construction with a NullPointerException that names its ID, so a constructed binding
 * never holds a null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * ViewBinding implementation for R.layout.activity_dept_disease_drug.
 * <p>Views:</p>
 * <ul>
 * 	<li>R.id.drug_cat_progress (ProgressBar)</li>
 * 	<li>R.id.header (AppHeaderBinding)</li>
 * 	<li>R.id.cat_list_view (RecyclerView)</li>
 * 	<li>R.id.txt_statement (TextView)</li>
 * </ul>
 */
public final class ActivityDeptDiseaseDrugBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progress;

    /**
     * The included header's own binding, so its inner views are reached through this object rather
     * than as fields here.
     */
    @NonNull
    public final AppHeaderBinding header;

    @NonNull
    public final TextView statement;

    public ActivityDeptDiseaseDrugBinding(@NonNull RelativeLayout root,
            @NonNull RecyclerView list, @NonNull ProgressBar progress,
            @NonNull AppHeaderBinding header, @NonNull TextView statement) {
        this.root = root;
        this.list = list;
        this.progress = progress;
        this.header = header;
        this.statement = statement;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDeptDiseaseDrugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. With attach
        // false, the inflater returns the layout's own root rather than the parent, and that root
        // is what bind needs. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_dept_disease_drug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeptDiseaseDrugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeptDiseaseDrugBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so its ID can be reported.
        int id;
        // Each step stores its ID in id before the lookup, so after a break id holds the missing
        // view's ID. Checks run in this fixed order and stop at the first gap, so only one missing
        // view is reported even when several are absent.
        missingId: {
            id = R.id.cat_list_view;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.drug_cat_progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The include's root view is handed to AppHeaderBinding, which checks the header's own
            // children in turn.
            AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

            id = R.id.txt_statement;
            TextView statement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statement == null) {
                break missingId;
            }

            // The cast throws ClassCastException, not the missing-view error, if the layout root
            // is not a RelativeLayout.
            return new ActivityDeptDiseaseDrugBinding((RelativeLayout) rootView, list, progress,
                    binding_header, statement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
