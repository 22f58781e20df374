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

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * View binding for the {@code activity_redeem_vip.xml} layout file.
 */
public final class ActivityRedeemVipBinding implements a_2 {
    @p0_2
    public final LinearLayout root;

    @p0_2
    public final Button btnCommit;

    @p0_2
    public final EditText content;

    @p0_2
    public final RelativeLayout header;

    @p0_2
    public final TextView welcome;

    public ActivityRedeemVipBinding(@p0_2 LinearLayout root, @p0_2 Button btnCommit,
            @p0_2 EditText content, @p0_2 RelativeLayout header, @p0_2 TextView welcome) {
        this.root = root;
        this.btnCommit = btnCommit;
        this.content = content;
        this.header = header;
        this.welcome = welcome;
    }

    @Override
    @p0_2
    public LinearLayout getRoot() {
        return root;
    }

    @p0_2
    public static ActivityRedeemVipBinding inflate(@p0_2 LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @p0_2
    public static ActivityRedeemVipBinding inflate(@p0_2 LayoutInflater inflater,
            @r0_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_redeem_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @p0_2
    public static ActivityRedeemVipBinding bind(@p0_2 View rootView) {
        // Views are checked in field order. The first null one is the id named in the exception.
        int id;
        missingId: {
            id = R.ViewIds.btnCommit;
            Button btnCommit = (Button) b_2.a(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.ViewIds.content;
            EditText content = (EditText) b_2.a(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.ViewIds.header;
            // The header id is taken as a plain RelativeLayout, not as an included binding. A view
            // of another type under this id fails the cast.
            RelativeLayout header = (RelativeLayout) b_2.a(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.ViewIds.welcome;
            TextView welcome = (TextView) b_2.a(rootView, id);
            if (welcome == null) {
                break missingId;
            }

            return new ActivityRedeemVipBinding((LinearLayout) rootView, btnCommit, content,
                    header, welcome);
        }
        // Turns the numeric id into its resource name, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
