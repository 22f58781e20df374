/*
 * Binds the info row of R.layout.mr_message_detail_mr_info: a circular avatar and two text views
 * under a LinearLayout root. inflate delegates to bind, which checks the avatar, company and
 * nickname views in that order and stops at the first one absent. The resulting instance holds
 * only references, with no state of its own.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.CircleImageView;

public final class MrInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * bind assigns the found view to this type, so an element of another class under
     * iv_user_avatar fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView ivUserAvatar;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvUserNick;

    public MrInfoBinding(@NonNull LinearLayout rootLayout,
                         @NonNull CircleImageView ivUserAvatar,
                         @NonNull TextView tvCompany,
                         @NonNull TextView tvUserNick) {
        this.rootLayout = rootLayout;
        this.ivUserAvatar = ivUserAvatar;
        this.tvCompany = tvCompany;
        this.tvUserNick = tvUserNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MrInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView; false returns
     * a detached root.
     */
    @NonNull
    public static MrInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mr_message_detail_mr_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MrInfoBinding bind(@NonNull View rootView) {
        // Lookup order decides which ID is reported when several are missing: with tv_company and
        // tv_user_nick both absent, the message names tv_company.
        int id;
        missingId: {
            id = R.id.iv_user_avatar;
            CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_user_nick;
            TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNick == null) {
                break missingId;
            }

            // The root cast comes last, after all three children are found.
            return new MrInfoBinding((LinearLayout) rootView, ivUserAvatar, tvCompany,
                    tvUserNick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
