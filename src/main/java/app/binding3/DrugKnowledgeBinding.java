/*
 * Gives typed access to the views of the drug_knowledge_activity layout, so callers use final
 * fields instead of repeated id lookups. Callers either inflate the layout or pass an already
 * inflated root to bind. bind finds the header, list and progress children and builds the holder.
 * The header child is wrapped by AppHeaderBinding, and that nested binding is what gets stored.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrugKnowledgeBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final AppHeaderBinding header;

	@NonNull
	public final ListView list;

	@NonNull
	public final ProgressBar progress;

	public DrugKnowledgeBinding(@NonNull LinearLayout root, @NonNull AppHeaderBinding header,
			@NonNull ListView list, @NonNull ProgressBar progress) {
		this.root = root;
		this.header = header;
		this.list = list;
		this.progress = progress;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static DrugKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DrugKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToRoot false so the inflater returns the layout's own root rather
		// than the parent, which bind needs, while the parent still supplies layout params. When
		// attachToParent is true the parent must not be null, because it receives addView.
		View root = inflater.inflate(R.layout.drug_knowledge_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DrugKnowledgeBinding bind(@NonNull View rootView) {
		// Any missing required view breaks out with its id set for the error message.
		int id;
		missingId: {
			View header;
			id = R.id.header;
			header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}
			AppHeaderBinding headerBinding = AppHeaderBinding.bind(header);

			id = R.id.lv;
			// Reached only after the header was found and bound. If both lv and progress are
			// absent, the message names lv, because the walk stops at the first miss.
			ListView list = ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			id = R.id.progress;
			ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the layout's root is not a LinearLayout.
			return new DrugKnowledgeBinding((LinearLayout) rootView, headerBinding, list, progress);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
