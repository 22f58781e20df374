package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * View binding for the {@code dialog_agreement.xml} layout file.
 */
public final class DialogAgreementBinding implements a_2 {
    @p0_2
    public final LinearLayout root;

    @p0_2
    public final TextView cancel;

    @p0_2
    public final TextView confirm;

    @p0_2
    public final TextView content;

    @p0_2
    public final TextView title;

    public DialogAgreementBinding(@p0_2 LinearLayout root, @p0_2 TextView cancel,
            @p0_2 TextView confirm, @p0_2 TextView content, @p0_2 TextView title) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }

    @Override
    @p0_2
    public LinearLayout getRoot() {
        return root;
    }

    @p0_2
    public static DialogAgreementBinding inflate(@p0_2 LayoutInflater inflater) {
        // Inflated with no parent, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @p0_2
    public static DialogAgreementBinding inflate(@p0_2 LayoutInflater inflater,
            @r0_2 ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching gives the root matching layout params; a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @p0_2
    public static DialogAgreementBinding bind(@p0_2 View rootView) {
        int id;
        // The four text views are looked up in order. id keeps the one that was null, for the
        // message below.
        missingId: {
            id = R.ViewIds.tv_cancel;
            TextView cancel = (TextView) b_2.a(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_confirm;
            TextView confirm = (TextView) b_2.a(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.ViewIds.tv_content;
            TextView content = (TextView) b_2.a(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title;
            TextView title = (TextView) b_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here rather than the
            // missing-view error.
            return new DialogAgreementBinding((LinearLayout) rootView, cancel, confirm, content,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
