/*
 * Binds one item of the item_faq_options layout: a status image and two text views under a
 * ConstraintLayout root. inflate creates the item and bind looks up each child in turn, stopping
 * at the first one that is absent. The holder keeps final references, so callers reach the three
 * views without further lookups.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FaqOptionsItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView icStatus;

	@NonNull
	public final TextView textOptionContent;

	@NonNull
	public final TextView textSerial;

	public FaqOptionsItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView icStatus,
			@NonNull TextView textOptionContent, @NonNull TextView textSerial) {
		this.root = root;
		this.icStatus = icStatus;
		this.textOptionContent = textOptionContent;
		this.textSerial = textSerial;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static FaqOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FaqOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The item is never attached during inflation. Passing attachToParent true requires a
		// non-null parent, which then receives the item through addView.
		View root = inflater.inflate(R.layout.item_faq_options, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FaqOptionsItemBinding bind(@NonNull View rootView) {
		// Any missing required view breaks out with its id set for the error message.
		int id;
		missingId: {
			id = R.id.icStatus;
			// findChildViewById returns a generic type. A view under this id that is not an
			// ImageView therefore throws ClassCastException here instead of returning null.
			ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
			if (icStatus == null) {
				break missingId;
			}

			id = R.id.textOptionContent;
			TextView textOptionContent = ViewBindings.findChildViewById(rootView, id);
			if (textOptionContent == null) {
				break missingId;
			}

			id = R.id.textSerial;
			TextView textSerial = ViewBindings.findChildViewById(rootView, id);
			if (textSerial == null) {
				break missingId;
			}

			// The root is cast rather than looked up, because findChildViewById searches only
			// below rootView, never rootView itself.
			return new FaqOptionsItemBinding((ConstraintLayout) rootView, icStatus,
					textOptionContent, textSerial);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
