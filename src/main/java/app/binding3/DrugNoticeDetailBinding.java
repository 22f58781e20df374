/*
 * Gives typed access to the views of activity_drug_notice_detail: six ImageViews, a TextView,
 * seven LinearLayouts, two FrameLayouts, a RelativeLayout child, a Toolbar, a WebView, a
 * ProgressBar, and two nested bindings for the more_menu and search_pop subtrees. bind looks up
 * each id in a fixed order and stops at the first one that is missing, throwing
 * NullPointerException with that id's resource name. Both inflate overloads end in bind. The root
 * RelativeLayout is exposed twice, as rootView and as root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class DrugNoticeDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView appHeaderLeftBack;

  @NonNull
  public final ProgressBar detailMoreProgress;

  @NonNull
  public final ImageView drugCollectIv;

  /**
   * Filled from the drug_db_title id, not from an id matching the field name.
   */
  @NonNull
  public final TextView cyvoVikTitle;

  @NonNull
  public final LinearLayout drugDetailBottomView;

  @NonNull
  public final FrameLayout layoutMask;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final ImageView more;

  /**
   * Views inside the more_menu subtree are reached through this nested binding rather than through
   * fields here.
   */
  @NonNull
  public final MoreMenuBinding moreMenu;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView search1;

  /**
   * Nested binding over the search_pop subtree.
   */
  @NonNull
  public final SearchPopBinding searchPop;

  @NonNull
  public final LinearLayout tabRbC;

  @NonNull
  public final LinearLayout tabRbD;

  @NonNull
  public final LinearLayout tabRbI;

  @NonNull
  public final LinearLayout tabRbShare;

  @NonNull
  public final LinearLayout tabRbZhinan;

  @NonNull
  public final LinearLayout tabRbZixun;

  @NonNull
  public final ImageView textFirst;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wvDrugDetailMore;

  /**
   * Stores the references without checking them; only bind guarantees that each one was found in
   * the same view tree.
   */
  public DrugNoticeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appHeaderLeftBack, @NonNull ProgressBar detailMoreProgress,
      @NonNull ImageView drugCollectIv, @NonNull TextView cyvoVikTitle,
      @NonNull LinearLayout drugDetailBottomView, @NonNull FrameLayout layoutMask,
      @NonNull FrameLayout layoutSearch, @NonNull ImageView more, @NonNull MoreMenuBinding moreMenu,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout root, @NonNull ImageView search,
      @NonNull ImageView search1, @NonNull SearchPopBinding searchPop,
      @NonNull LinearLayout tabRbC, @NonNull LinearLayout tabRbD, @NonNull LinearLayout tabRbI,
      @NonNull LinearLayout tabRbShare, @NonNull LinearLayout tabRbZhinan,
      @NonNull LinearLayout tabRbZixun, @NonNull ImageView textFirst, @NonNull Toolbar toolbar,
      @NonNull WebView wvDrugDetailMore) {
    this.rootView = rootView;
    this.appHeaderLeftBack = appHeaderLeftBack;
    this.detailMoreProgress = detailMoreProgress;
    this.drugCollectIv = drugCollectIv;
    this.cyvoVikTitle = cyvoVikTitle;
    this.drugDetailBottomView = drugDetailBottomView;
    this.layoutMask = layoutMask;
    this.layoutSearch = layoutSearch;
    this.more = more;
    this.moreMenu = moreMenu;
    this.rlTitle = rlTitle;
    this.root = root;
    this.search = search;
    this.search1 = search1;
    this.searchPop = searchPop;
    this.tabRbC = tabRbC;
    this.tabRbD = tabRbD;
    this.tabRbI = tabRbI;
    this.tabRbShare = tabRbShare;
    this.tabRbZhinan = tabRbZhinan;
    this.tabRbZixun = tabRbZixun;
    this.textFirst = textFirst;
    this.toolbar = toolbar;
    this.wvDrugDetailMore = wvDrugDetailMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drug_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugNoticeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the fields, so when several views are missing, the earliest
    // in that order decides the message.
    missingId: {
      id = R.id.app_header_left_back;
      ImageView appHeaderLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderLeftBack == null) {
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

      // The drug_db_title id is stored in cyvoVikTitle.
      id = R.id.drug_db_title;
      TextView cyvoVikTitle = ViewBindings.findChildViewById(rootView, id);
      if (cyvoVikTitle == null) {
        break missingId;
      }

      id = R.id.drug_detail_bottom_view;
      LinearLayout drugDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailBottomView == null) {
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

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_menu;
      View moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }
      // The more_menu view is bound into its own binding as soon as it is found; any exception
      // from MoreMenuBinding.bind propagates directly instead of going through the break below.
      MoreMenuBinding binding_moreMenu = MoreMenuBinding.bind(moreMenu);

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root is taken by cast with no lookup, so id is not updated here; the next step
      // overwrites id before any later break, so a stale id is never reported. A root that is not
      // a RelativeLayout fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_1;
      ImageView search1 = ViewBindings.findChildViewById(rootView, id);
      if (search1 == null) {
        break missingId;
      }

      id = R.id.search_pop;
      View searchPop = ViewBindings.findChildViewById(rootView, id);
      if (searchPop == null) {
        break missingId;
      }
      // As with more_menu, the search_pop subtree is bound immediately after its view is found.
      SearchPopBinding binding_searchPop = SearchPopBinding.bind(searchPop);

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

      id = R.id.tab_rb_i;
      LinearLayout tabRbI = ViewBindings.findChildViewById(rootView, id);
      if (tabRbI == null) {
        break missingId;
      }

      id = R.id.tab_rb_share;
      LinearLayout tabRbShare = ViewBindings.findChildViewById(rootView, id);
      if (tabRbShare == null) {
        break missingId;
      }

      id = R.id.tab_rb_zhinan;
      LinearLayout tabRbZhinan = ViewBindings.findChildViewById(rootView, id);
      if (tabRbZhinan == null) {
        break missingId;
      }

      id = R.id.tab_rb_zixun;
      LinearLayout tabRbZixun = ViewBindings.findChildViewById(rootView, id);
      if (tabRbZixun == null) {
        break missingId;
      }

      id = R.id.text_first;
      ImageView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // The Toolbar type is the AppCompat widget, so the view under this id must be that class or
      // a subclass; otherwise the assignment throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wv_drug_detail_more;
      WebView wvDrugDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (wvDrugDetailMore == null) {
        break missingId;
      }

      // The cast repeats the one made for root and cannot fail at this point, since a wrong root
      // type already failed earlier.
      return new DrugNoticeDetailBinding((RelativeLayout) rootView, appHeaderLeftBack,
          detailMoreProgress, drugCollectIv, cyvoVikTitle, drugDetailBottomView, layoutMask,
          layoutSearch, more, binding_moreMenu, rlTitle, root, search, search1, binding_searchPop,
          tabRbC, tabRbD, tabRbI, tabRbShare, tabRbZhinan, tabRbZixun, textFirst, toolbar,
          wvDrugDetailMore);
    }
    // Reached only through a break, with id holding the missing view's id; for example, a missing
    // WebView reports the name of R.id.wv_drug_detail_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
