/*
 * Holds typed references to the views of the fragment_drug_searchl_list layout: a RelativeLayout
 * root, an AppRecyclerView list and a ProgressBar. inflate builds the view tree and passes its
 * root to bind. bind looks up the two children by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrugSearchListBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout root;

	@NonNull
	public final AppRecyclerView drugGuideList;

	@NonNull
	public final ProgressBar drugGuideProgress;

	public DrugSearchListBinding(@NonNull RelativeLayout root,
			@NonNull AppRecyclerView drugGuideList, @NonNull ProgressBar drugGuideProgress) {
		this.root = root;
		this.drugGuideList = drugGuideList;
		this.drugGuideProgress = drugGuideProgress;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static DrugSearchListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DrugSearchListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_drug_searchl_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding happens after the optional addView, so a failed lookup throws while the view is
		// already attached to the parent.
		return bind(root);
	}

	@NonNull
	public static DrugSearchListBinding bind(@NonNull View rootView) {
		// Any missing required view breaks out with its id set for the error message.
		int id;
		missingId: {
			id = R.id.drug_guide_list;
			AppRecyclerView drugGuideList = ViewBindings.findChildViewById(rootView, id);
			if (drugGuideList == null) {
				break missingId;
			}

			// Reached only when the list was found. If both views are absent, the message names
			// drug_guide_list, the first id checked.
			id = R.id.drug_guide_progress;
			ProgressBar drugGuideProgress = ViewBindings.findChildViewById(rootView, id);
			if (drugGuideProgress == null) {
				break missingId;
			}

			return new DrugSearchListBinding((RelativeLayout) rootView, drugGuideList,
					drugGuideProgress);
		}
		// getResourceName turns the int id into its full resource name, in the package:type/entry
		// form, for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
