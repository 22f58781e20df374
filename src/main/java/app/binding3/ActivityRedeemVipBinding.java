/*
 * Collects four child views of a LinearLayout-rooted layout into final fields: a button, an
 * editable text field, a RelativeLayout and a text view. inflate creates the layout and forwards
 * its root, and callers can also call bind directly; both paths reach the same id checks. bind
 * stops at the first absent id and throws with its resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_redeem_vip.xml} layout file.
 */
public final class ActivityRedeemVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final EditText content;

    /**
     * In this layout the header is a plain RelativeLayout found by id, not a nested binding.
     */
    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView welcome;

    public ActivityRedeemVipBinding(@NonNull LinearLayout root, @NonNull Button btnCommit,
            @NonNull EditText content, @NonNull RelativeLayout header, @NonNull TextView welcome) {
        this.root = root;
        this.btnCommit = btnCommit;
        this.content = content;
        this.header = header;
        this.welcome = welcome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRedeemVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedeemVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, comes back; the parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_redeem_vip, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedeemVipBinding bind(@NonNull View rootView) {
        int id;
        // A break from any null check below jumps past the return to the throw, with id still set
        // to the failed lookup.
        missingId: {
            id = R.id.btnCommit;
            Button btnCommit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.content;
            EditText content = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // A view with this id that is not a RelativeLayout fails the cast with
            // ClassCastException, not the missing-view error.
            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.welcome;
            TextView welcome = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (welcome == null) {
                break missingId;
            }

            // Built only when all four lookups succeed; the root is cast to LinearLayout at this
            // point.
            return new ActivityRedeemVipBinding((LinearLayout) rootView, btnCommit, content,
                    header, welcome);
        }
        // The message carries the full resource name, for example package:id/welcome when that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
