/*
 * Wraps the layout_listview layout, whose root is itself an AppRecyclerView. No child lookup is
 * needed, and root and list end up as the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListViewLayoutBinding implements ViewBinding {
	@NonNull
	public final AppRecyclerView root;

	@NonNull
	public final AppRecyclerView list;

	public ListViewLayoutBinding(@NonNull AppRecyclerView root, @NonNull AppRecyclerView list) {
		this.root = root;
		this.list = list;
	}

	@Override
	@NonNull
	public AppRecyclerView getRoot() {
		return root;
	}

	@NonNull
	public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_listview, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ListViewLayoutBinding bind(@NonNull View rootView) {
		// The explicit null check throws a NullPointerException with the message rootView before
		// the cast is reached.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The cast throws ClassCastException if the view passed in is not an AppRecyclerView. list
		// and the root argument below are the same reference.
		AppRecyclerView list = (AppRecyclerView) rootView;

		return new ListViewLayoutBinding((AppRecyclerView) rootView, list);
	}
}
