/*
 * Binds the emr_mr_message_detail_mr_info layout: a LinearLayout root with an avatar, nick,
 * company, title and time texts, and credit, credit-package and credit-tip texts. It can be
 * inflated on its own, and MrMessageDetailBinding also uses its bind on the root of an included
 * block. bind resolves its eight ids only within the root it is given, so views with the same ids
 * elsewhere in an enclosing screen are not matched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.CircleImageView;

public final class MrMessageDetailMrInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as the CircleImageView widget type, so the view under iv_user_avatar must be that
     * class or a subclass; a plain ImageView there fails with ClassCastException in bind.
     */
    @NonNull
    public final CircleImageView ivUserAvatar;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvCredit;

    @NonNull
    public final TextView tvCreditPackage;

    @NonNull
    public final TextView tvCreditTip;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserNick;

    /**
     * Seven of the eight child arguments are TextViews, so a misordered call still compiles but
     * wires the wrong text; bind passes them in declaration order, matching the fields.
     */
    public MrMessageDetailMrInfoBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivUserAvatar, @NonNull TextView tvCompany,
            @NonNull TextView tvCredit, @NonNull TextView tvCreditPackage,
            @NonNull TextView tvCreditTip, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvUserNick) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.tvCompany = tvCompany;
        this.tvCredit = tvCredit;
        this.tvCreditPackage = tvCreditPackage;
        this.tvCreditTip = tvCreditTip;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUserNick = tvUserNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MrMessageDetailMrInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MrMessageDetailMrInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout params without attaching it; attaching
        // needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.emr_mr_message_detail_mr_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MrMessageDetailMrInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Lookups run alphabetically by id name. For a root lacking both tv_credit_tip and
        // tv_time, four views are found first, the block breaks at tv_credit_tip, and the message
        // ends in id/tv_credit_tip.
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

            id = R.id.tv_credit;
            TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvCredit == null) {
                break missingId;
            }

            id = R.id.tv_credit_package;
            TextView tvCreditPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditPackage == null) {
                break missingId;
            }

            id = R.id.tv_credit_tip;
            TextView tvCreditTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditTip == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_nick;
            TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNick == null) {
                break missingId;
            }

            return new MrMessageDetailMrInfoBinding((LinearLayout) rootView, ivUserAvatar,
                    tvCompany, tvCredit, tvCreditPackage, tvCreditTip, tvTime, tvTitle, tvUserNick);
        }
        // When this runs inside MrMessageDetailBinding.bind, the exception passes out of that
        // outer bind unchanged, so the reported id is the inner one, not layout_mr_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
