/*
 * Binds the incompatibility_list_detail_fragment0 layout: a header LinearLayout, a
 * MyHorizontalScrollTabView, two text views and a ViewPager under a LinearLayout root. bind looks
 * up the five children in the order the fields are declared and constructs the holder only when
 * all of them exist. Otherwise it throws a NullPointerException naming the first absent id.
 * Callers use inflate to create the view tree, or call bind directly on a tree inflated elsewhere.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncompatibilityListBinding2 implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	/**
	 * Filled from the id header_content_tab, not from an id named header, so the layout must keep
	 * that id.
	 */
	@NonNull
	public final LinearLayout header;

	@NonNull
	public final MyHorizontalScrollTabView scrollView;

	@NonNull
	public final TextView tvIncompatibilityDrug;

	@NonNull
	public final TextView tvRelevantInstructions;

	@NonNull
	public final ViewPager viewPager;

	public IncompatibilityListBinding2(@NonNull LinearLayout root, @NonNull LinearLayout header,
			@NonNull MyHorizontalScrollTabView scrollView,
			@NonNull TextView tvIncompatibilityDrug, @NonNull TextView tvRelevantInstructions,
			@NonNull ViewPager viewPager) {
		this.root = root;
		this.header = header;
		this.scrollView = scrollView;
		this.tvIncompatibilityDrug = tvIncompatibilityDrug;
		this.tvRelevantInstructions = tvRelevantInstructions;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static IncompatibilityListBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static IncompatibilityListBinding2 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching so the returned view is this layout's root. With
		// attachToParent true, the given parent must be non-null for addView.
		View root = inflater.inflate(R.layout.incompatibility_list_detail_fragment0, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static IncompatibilityListBinding2 bind(@NonNull View rootView) {
		// Any missing required view breaks out with its id set for the error message.
		int id;
		missingId: {
			id = R.id.header_content_tab;
			LinearLayout header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}

			id = R.id.scroll_view;
			// The generic lookup casts to MyHorizontalScrollTabView on assignment. A view of
			// another class under scroll_view therefore throws ClassCastException instead of
			// failing the null check.
			MyHorizontalScrollTabView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.tvIncompatibilityDrug;
			TextView tvIncompatibilityDrug = ViewBindings.findChildViewById(rootView, id);
			if (tvIncompatibilityDrug == null) {
				break missingId;
			}

			id = R.id.tvRelevantInstructions;
			TextView tvRelevantInstructions = ViewBindings.findChildViewById(rootView, id);
			if (tvRelevantInstructions == null) {
				break missingId;
			}

			// view_pager is checked last. A layout lacking both header_content_tab and view_pager
			// reports header_content_tab.
			id = R.id.view_pager;
			ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) {
				break missingId;
			}

			// The root cast throws ClassCastException if the layout's root is not a LinearLayout.
			return new IncompatibilityListBinding2((LinearLayout) rootView, header, scrollView,
					tvIncompatibilityDrug, tvRelevantInstructions, viewPager);
		}
		// Reached only by a break, so id holds the value of the lookup that returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
