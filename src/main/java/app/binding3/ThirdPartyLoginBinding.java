/*
 * Binds the sign-in form in R.layout.layout_third_party_login under a LinearLayout root. It holds
 * user-ID and code inputs, a code-request text, a submit text, a privacy row with its checkbox and
 * label, and an SMS-login text. inflate delegates to bind, which looks up all eight children in
 * field order and throws naming the first absent ID. The instance only holds references; wiring
 * listeners and reading input is left to its users.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ThirdPartyLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A TextView bound from fp_btn_auth_code; though named as a button it is typed TextView, so
     * click handling goes through the View API.
     */
    @NonNull
    public final TextView btnAuthCode;

    /**
     * Also a TextView, from fp_btn_submit, unlike ReportCommentBinding where btnSubmit is a
     * Button.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etAuthCode;

    /**
     * Bound from fp_et_userid; field name and ID differ in case, which matters when searching the
     * layout.
     */
    @NonNull
    public final EditText etUserId;

    /**
     * Container from ll_privacy, looked up separately from re_checkbox and re_text even if they
     * sit inside it.
     */
    @NonNull
    public final LinearLayout llPrivacy;

    /**
     * CheckBox from re_checkbox; its checked state is read straight from this reference, as the
     * binding stores no copy.
     */
    @NonNull
    public final CheckBox reCheckbox;

    @NonNull
    public final TextView reText;

    @NonNull
    public final TextView textLoginBySmsCode;

    public ThirdPartyLoginBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull TextView btnAuthCode,
                                  @NonNull TextView btnSubmit,
                                  @NonNull EditText etAuthCode,
                                  @NonNull EditText etUserId,
                                  @NonNull LinearLayout llPrivacy,
                                  @NonNull CheckBox reCheckbox,
                                  @NonNull TextView reText,
                                  @NonNull TextView textLoginBySmsCode) {
        this.rootLayout = rootLayout;
        this.btnAuthCode = btnAuthCode;
        this.btnSubmit = btnSubmit;
        this.etAuthCode = etAuthCode;
        this.etUserId = etUserId;
        this.llPrivacy = llPrivacy;
        this.reCheckbox = reCheckbox;
        this.reText = reText;
        this.textLoginBySmsCode = textLoginBySmsCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ThirdPartyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added at the end of parent via addView; with false,
     * parent only shapes the root's layout params. A null parent with true throws
     * NullPointerException.
     */
    @NonNull
    public static ThirdPartyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_third_party_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThirdPartyLoginBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; a break leaves it on the failing one, e.g.
        // fp_et_auth_code if both it and ll_privacy are missing.
        int id;
        missingId: {
            id = R.id.fp_btn_auth_code;
            TextView btnAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (btnAuthCode == null) {
                break missingId;
            }

            id = R.id.fp_btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.fp_et_auth_code;
            EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (etAuthCode == null) {
                break missingId;
            }

            id = R.id.fp_et_userid;
            EditText etUserId = ViewBindings.findChildViewById(rootView, id);
            if (etUserId == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.re_checkbox;
            CheckBox reCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (reCheckbox == null) {
                break missingId;
            }

            id = R.id.re_text;
            TextView reText = ViewBindings.findChildViewById(rootView, id);
            if (reText == null) {
                break missingId;
            }

            id = R.id.text_login_by_sms_code;
            TextView textLoginBySmsCode = ViewBindings.findChildViewById(rootView, id);
            if (textLoginBySmsCode == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all eight lookups succeed.
            return new ThirdPartyLoginBinding((LinearLayout) rootView, btnAuthCode, btnSubmit,
                    etAuthCode, etUserId, llPrivacy, reCheckbox, reText, textLoginBySmsCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
