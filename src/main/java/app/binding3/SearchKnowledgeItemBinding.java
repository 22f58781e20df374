/*
 * Binds the item_search_knowledge layout: a RelativeLayout root holding a RecyclerView and a
 * TextView. bind takes the root as container and looks up rv_list and tv_keshi in turn. It builds
 * the holder only when both exist.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchKnowledgeItemBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout root;

	/**
	 * Same object as root, exposed under a second name.
	 */
	@NonNull
	public final RelativeLayout container;

	@NonNull
	public final RecyclerView rvList;

	@NonNull
	public final TextView tvKeshi;

	public SearchKnowledgeItemBinding(@NonNull RelativeLayout root,
			@NonNull RelativeLayout container, @NonNull RecyclerView rvList,
			@NonNull TextView tvKeshi) {
		this.root = root;
		this.container = container;
		this.rvList = rvList;
		this.tvKeshi = tvKeshi;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static SearchKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SearchKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.item_search_knowledge, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SearchKnowledgeItemBinding bind(@NonNull View rootView) {
		// Any missing required view breaks out with its id set for the error message.
		int id;
		missingId: {
			// Assigned by cast before any lookup, since the root is outside findChildViewById's
			// search. A root of another class throws ClassCastException before any id is checked.
			RelativeLayout container = (RelativeLayout) rootView;

			id = R.id.rv_list;
			RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
			if (rvList == null) {
				break missingId;
			}

			// Checked only after rv_list was found. If both are absent, the message names rv_list.
			id = R.id.tv_keshi;
			TextView tvKeshi = ViewBindings.findChildViewById(rootView, id);
			if (tvKeshi == null) {
				break missingId;
			}

			return new SearchKnowledgeItemBinding((RelativeLayout) rootView, container, rvList,
					tvKeshi);
		}
		// Reached only by a break, with id left at the value of the failing lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
