/*
 * Gives typed access to the views of the account_user_forget_pwd_step3 layout: a submit button, a
 * scroll view, two EditText fields and a header. bind searches the inflated root for each id in a
 * fixed order. The header view it finds is wrapped by IncludeTopBinding, so its inner views come
 * through that nested binding. If any id is absent, no holder is built and a NullPointerException
 * naming that id is thrown.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForgetPwdStep3Binding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final Button btnSubmit;

	@NonNull
	public final ScrollView content;

	@NonNull
	public final EditText etUserConfirmPwd;

	@NonNull
	public final EditText etUserPwd;

	@NonNull
	public final IncludeTopBinding header;

	public ForgetPwdStep3Binding(@NonNull LinearLayout root, @NonNull Button btnSubmit,
			@NonNull ScrollView content, @NonNull EditText etUserConfirmPwd,
			@NonNull EditText etUserPwd, @NonNull IncludeTopBinding header) {
		this.root = root;
		this.btnSubmit = btnSubmit;
		this.content = content;
		this.etUserConfirmPwd = etUserConfirmPwd;
		this.etUserPwd = etUserPwd;
		this.header = header;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static ForgetPwdStep3Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ForgetPwdStep3Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so inflate returns the layout root itself, which bind relies
		// on.
		View root = inflater.inflate(R.layout.account_user_forget_pwd_step3, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ForgetPwdStep3Binding bind(@NonNull View rootView) {
		// Any missing required view breaks out with its id set for the error message.
		int id;
		missingId: {
			// Lookups go btn_submit, content, et_user_confirm_pwd, et_user_pwd, then header. If
			// both EditText fields are missing, the message names et_user_confirm_pwd.
			id = R.id.btn_submit;
			Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
			if (btnSubmit == null) {
				break missingId;
			}

			id = R.id.content;
			ScrollView content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = R.id.et_user_confirm_pwd;
			EditText etUserConfirmPwd = ViewBindings.findChildViewById(rootView, id);
			if (etUserConfirmPwd == null) {
				break missingId;
			}

			id = R.id.et_user_pwd;
			EditText etUserPwd = ViewBindings.findChildViewById(rootView, id);
			if (etUserPwd == null) {
				break missingId;
			}

			id = R.id.header;
			View header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}
			// The header is checked for null before IncludeTopBinding.bind is called, so the
			// nested bind always receives a found view.
			IncludeTopBinding headerBinding = IncludeTopBinding.bind(header);

			// The root cast throws ClassCastException if the layout's root is not a LinearLayout.
			return new ForgetPwdStep3Binding((LinearLayout) rootView, btnSubmit, content,
					etUserConfirmPwd, etUserPwd, headerBinding);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
