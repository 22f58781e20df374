/*
 * Collects typed references to the children of one inflated layout, one of which is itself a
 * nested binding for an included header. Both inflate overloads finish in bind, which resolves the
 * ids one by one in a fixed order. If all are found, bind constructs the binding with the root
 * cast to RelativeLayout. Otherwise it throws a NullPointerException that names the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

public final class DrugGuideBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppRecyclerView list;

    @NonNull
    public final ProgressBar progress;

    /**
     * Binding of the included header, built from the view found under the header id.
     */
    @NonNull
    public final AppGrugHeaderBinding header;

    @NonNull
    public final TextView noGuideText;

    public DrugGuideBinding(@NonNull RelativeLayout rootView, @NonNull AppRecyclerView list,
                            @NonNull ProgressBar progress, @NonNull AppGrugHeaderBinding header,
                            @NonNull TextView noGuideText) {
        this.rootView = rootView;
        this.list = list;
        this.progress = progress;
        this.header = header;
        this.noGuideText = noGuideText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrugGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrugGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is a separate step, so bind
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.drug_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrugGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.drug_guide_list;
            AppRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.drug_guide_progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header lookup only yields a View; AppGrugHeaderBinding.bind turns it into typed
            // references before the remaining id is checked.
            AppGrugHeaderBinding binding_header = AppGrugHeaderBinding.bind(header);

            id = R.id.no_guide_text;
            TextView noGuideText = ViewBindings.findChildViewById(rootView, id);
            if (noGuideText == null) {
                break missingId;
            }

            return new DrugGuideBinding((RelativeLayout) rootView, list, progress, binding_header,
                    noGuideText);
        }
        // Reached only through a break, where id holds the last id tried, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
