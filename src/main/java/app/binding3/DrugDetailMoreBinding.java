/*
 * Binds the drug_detail_more layout to a holder of typed final view references. inflate creates
 * the tree and passes its root to bind, which looks up each required child in a fixed order and
 * wraps the more_menu and search_pop subtrees in their own binding types. bind calls the
 * constructor once, with all of them, so it never returns a partly filled holder. The first id not
 * found ends binding with a NullPointerException naming that id. getRoot exposes the top
 * RelativeLayout, which the container field also references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.util.CustomActionWebView;

public final class DrugDetailMoreBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView appHeaderLeft;

    @NonNull
    public final ImageView appHeaderRight;

    @NonNull
    public final ProgressBar detailMoreProgress;

    @NonNull
    public final ImageView drugCollectIv;

    @NonNull
    public final LinearLayout drugDetailBottomView;

    @NonNull
    public final ImageView fontSize;

    @NonNull
    public final ImageView imgCorrect;

    @NonNull
    public final ImageView imgFanyi;

    @NonNull
    public final ImageView imgFda;

    @NonNull
    public final ImageView imgJian;

    @NonNull
    public final ImageView imgNmpa;

    @NonNull
    public final ImageView imgXiang;

    @NonNull
    public final FrameLayout layoutMask;

    @NonNull
    public final FrameLayout layoutSearch;

    @NonNull
    public final LinearLayout layoutToggle;

    @NonNull
    public final ImageView more;

    /**
     * Holds the binding that MoreLayoutBinding.bind made from the more_menu view, not the view
     * itself.
     */
    @NonNull
    public final MoreLayoutBinding moreMenu;

    @NonNull
    public final ImageView price;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Refers to the same RelativeLayout object as root; bind takes it from rootView directly
     * rather than looking it up by id.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * Filled from id search, while search1Iv comes from id search_1; field names do not always
     * match ids.
     */
    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final ImageView search1Iv;

    /**
     * Like moreMenu, this is a nested binding built from the search_pop view rather than the view
     * itself.
     */
    @NonNull
    public final SearchPopBinding searchPop;

    @NonNull
    public final LinearLayout tabRbC;

    @NonNull
    public final LinearLayout tabRbD;

    @NonNull
    public final LinearLayout tabRbF;

    @NonNull
    public final LinearLayout tabRbI;

    @NonNull
    public final LinearLayout tabRbN;

    @NonNull
    public final LinearLayout tabRbPhoto;

    @NonNull
    public final TextView tvFanyiTip;

    /**
     * Declared as CustomActionWebView, so the view under wv_drug_detail_more must be that class or
     * a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CustomActionWebView wvDrugDetailMore;

    public DrugDetailMoreBinding(@NonNull RelativeLayout root, @NonNull ImageView appHeaderLeft,
            @NonNull ImageView appHeaderRight, @NonNull ProgressBar detailMoreProgress,
            @NonNull ImageView drugCollectIv, @NonNull LinearLayout drugDetailBottomView,
            @NonNull ImageView fontSize, @NonNull ImageView imgCorrect, @NonNull ImageView imgFanyi,
            @NonNull ImageView imgFda, @NonNull ImageView imgJian, @NonNull ImageView imgNmpa,
            @NonNull ImageView imgXiang, @NonNull FrameLayout layoutMask,
            @NonNull FrameLayout layoutSearch, @NonNull LinearLayout layoutToggle,
            @NonNull ImageView more, @NonNull MoreLayoutBinding moreMenu, @NonNull ImageView price,
            @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout container,
            @NonNull ImageView searchIv, @NonNull ImageView search1Iv,
            @NonNull SearchPopBinding searchPop, @NonNull LinearLayout tabRbC,
            @NonNull LinearLayout tabRbD, @NonNull LinearLayout tabRbF, @NonNull LinearLayout tabRbI,
            @NonNull LinearLayout tabRbN, @NonNull LinearLayout tabRbPhoto,
            @NonNull TextView tvFanyiTip, @NonNull CustomActionWebView wvDrugDetailMore) {
        this.root = root;
        this.appHeaderLeft = appHeaderLeft;
        this.appHeaderRight = appHeaderRight;
        this.detailMoreProgress = detailMoreProgress;
        this.drugCollectIv = drugCollectIv;
        this.drugDetailBottomView = drugDetailBottomView;
        this.fontSize = fontSize;
        this.imgCorrect = imgCorrect;
        this.imgFanyi = imgFanyi;
        this.imgFda = imgFda;
        this.imgJian = imgJian;
        this.imgNmpa = imgNmpa;
        this.imgXiang = imgXiang;
        this.layoutMask = layoutMask;
        this.layoutSearch = layoutSearch;
        this.layoutToggle = layoutToggle;
        this.more = more;
        this.moreMenu = moreMenu;
        this.price = price;
        this.rlTitle = rlTitle;
        this.container = container;
        this.searchIv = searchIv;
        this.search1Iv = search1Iv;
        this.searchPop = searchPop;
        this.tabRbC = tabRbC;
        this.tabRbD = tabRbD;
        this.tabRbF = tabRbF;
        this.tabRbI = tabRbI;
        this.tabRbN = tabRbN;
        this.tabRbPhoto = tabRbPhoto;
        this.tvFanyiTip = tvFanyiTip;
        this.wvDrugDetailMore = wvDrugDetailMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object that container holds.
        return root;
    }

    /**
     * Looks children up in the order below, so when several are missing the message names the
     * earliest. Each result is cast to its variable's type, so a view of another class under a
     * known id throws ClassCastException instead.
     */
    @NonNull
    public static DrugDetailMoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Example: with app_header_left present and app_header_right absent, id holds
            // R.id.app_header_right when the break fires. detail_more_progress and the later ids
            // are never looked up, and the message names app_header_right.
            id = R.id.app_header_left;
            ImageView appHeaderLeft = ViewBindings.findChildViewById(rootView, id);
            if (appHeaderLeft == null) {
                break missingId;
            }

            id = R.id.app_header_right;
            ImageView appHeaderRight = ViewBindings.findChildViewById(rootView, id);
            if (appHeaderRight == null) {
                break missingId;
            }

            id = R.id.detail_more_progress;
            ProgressBar detailMoreProgress = ViewBindings.findChildViewById(rootView, id);
            if (detailMoreProgress == null) {
                break missingId;
            }

            id = R.id.drug_collect_iv;
            ImageView drugCollectIv = ViewBindings.findChildViewById(rootView, id);
            if (drugCollectIv == null) {
                break missingId;
            }

            id = R.id.drug_detail_bottom_view;
            LinearLayout drugDetailBottomView = ViewBindings.findChildViewById(rootView, id);
            if (drugDetailBottomView == null) {
                break missingId;
            }

            // Unlike most ids here this one is camel case, as is rlTitle. If the id is renamed in
            // the layout, this lookup no longer compiles.
            id = R.id.fontSize;
            ImageView fontSize = ViewBindings.findChildViewById(rootView, id);
            if (fontSize == null) {
                break missingId;
            }

            id = R.id.img_correct;
            ImageView imgCorrect = ViewBindings.findChildViewById(rootView, id);
            if (imgCorrect == null) {
                break missingId;
            }

            id = R.id.img_fanyi;
            ImageView imgFanyi = ViewBindings.findChildViewById(rootView, id);
            if (imgFanyi == null) {
                break missingId;
            }

            id = R.id.img_fda;
            ImageView imgFda = ViewBindings.findChildViewById(rootView, id);
            if (imgFda == null) {
                break missingId;
            }

            id = R.id.img_jian;
            ImageView imgJian = ViewBindings.findChildViewById(rootView, id);
            if (imgJian == null) {
                break missingId;
            }

            id = R.id.img_nmpa;
            ImageView imgNmpa = ViewBindings.findChildViewById(rootView, id);
            if (imgNmpa == null) {
                break missingId;
            }

            id = R.id.img_xiang;
            ImageView imgXiang = ViewBindings.findChildViewById(rootView, id);
            if (imgXiang == null) {
                break missingId;
            }

            id = R.id.layout_mask;
            FrameLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
            if (layoutMask == null) {
                break missingId;
            }

            id = R.id.layout_search;
            FrameLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layout_toggle;
            LinearLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
            if (layoutToggle == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.more_menu;
            // Fetched as a plain View, since the holder stores only the binding made from it.
            View moreMenu = ViewBindings.findChildViewById(rootView, id);
            if (moreMenu == null) {
                break missingId;
            }
            // Runs as soon as more_menu is found. Any exception from MoreLayoutBinding.bind leaves
            // this method before price or any later id is checked, and no holder is built.
            MoreLayoutBinding binding_moreMenu = MoreLayoutBinding.bind(moreMenu);

            id = R.id.price;
            ImageView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // This is not a lookup, so it cannot trigger the missing-view exception. It throws
            // ClassCastException if the root is not a RelativeLayout, before search and the later
            // ids are checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.search;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.search_1;
            ImageView search1Iv = ViewBindings.findChildViewById(rootView, id);
            if (search1Iv == null) {
                break missingId;
            }

            // Handled like more_menu: the raw view must exist, then SearchPopBinding.bind wraps it
            // before tab_rb_c is checked.
            id = R.id.search_pop;
            View searchPop = ViewBindings.findChildViewById(rootView, id);
            if (searchPop == null) {
                break missingId;
            }
            SearchPopBinding binding_searchPop = SearchPopBinding.bind(searchPop);

            // The six tab_rb_ lookups fill LinearLayout fields, so each of those ids must name a
            // LinearLayout or a subclass in the layout.
            id = R.id.tab_rb_c;
            LinearLayout tabRbC = ViewBindings.findChildViewById(rootView, id);
            if (tabRbC == null) {
                break missingId;
            }

            id = R.id.tab_rb_d;
            LinearLayout tabRbD = ViewBindings.findChildViewById(rootView, id);
            if (tabRbD == null) {
                break missingId;
            }

            id = R.id.tab_rb_f;
            LinearLayout tabRbF = ViewBindings.findChildViewById(rootView, id);
            if (tabRbF == null) {
                break missingId;
            }

            id = R.id.tab_rb_i;
            LinearLayout tabRbI = ViewBindings.findChildViewById(rootView, id);
            if (tabRbI == null) {
                break missingId;
            }

            id = R.id.tab_rb_n;
            LinearLayout tabRbN = ViewBindings.findChildViewById(rootView, id);
            if (tabRbN == null) {
                break missingId;
            }

            id = R.id.tab_rb_photo;
            LinearLayout tabRbPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tabRbPhoto == null) {
                break missingId;
            }

            id = R.id.tv_fanyi_tip;
            TextView tvFanyiTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFanyiTip == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all the required children
            // were found.
            id = R.id.wv_drug_detail_more;
            CustomActionWebView wvDrugDetailMore = ViewBindings.findChildViewById(rootView, id);
            if (wvDrugDetailMore == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The moreMenu and searchPop slots
            // take the nested bindings, and the root is cast again, so root and container are one
            // object.
            return new DrugDetailMoreBinding((RelativeLayout) rootView, appHeaderLeft,
                    appHeaderRight, detailMoreProgress, drugCollectIv, drugDetailBottomView,
                    fontSize, imgCorrect, imgFanyi, imgFda, imgJian, imgNmpa, imgXiang, layoutMask,
                    layoutSearch, layoutToggle, more, binding_moreMenu, price, rlTitle, container,
                    searchIv, search1Iv, binding_searchPop, tabRbC, tabRbD, tabRbF, tabRbI, tabRbN,
                    tabRbPhoto, tvFanyiTip, wvDrugDetailMore);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        // getResourceName turns that id into its package:type/entry name, and itself throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DrugDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater makes no layout params for the layout's top view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrugDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent build layout params
        // while still returning this layout's root, which bind requires. attachToParent true with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.drug_detail_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws rather than returning null, so a layout missing any required view fails
        // here, even after the view has been added to parent.
        return bind(root);
    }
}
