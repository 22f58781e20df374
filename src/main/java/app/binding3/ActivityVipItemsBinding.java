/*
 * Holds typed references to the views of the activity_vip_items layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id in a fixed order and passes them all to the
 * constructor. getRoot then returns the RelativeLayout at the top of the tree. Every field is
 * final and is set once in the constructor, so a binding always reflects the tree it was built
 * from.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.CircleImageView;

/**
 * Implementing ViewBinding lets code that knows only that interface still obtain the root through
 * getRoot.
 */
public final class ActivityVipItemsBinding implements ViewBinding {
  /**
   * This is the very view that was handed to bind, narrowed to RelativeLayout, and not a child
   * that was looked up.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so the layout must declare that class at id avatar, or the
   * assignment in bind fails.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final Button btnPay;

  /**
   * Bound to id cb_consign. Snake_case ids in this layout map to camelCase fields, as also for
   * img_back, layout_duihuan, loading_container, tv_unite_buy and tv_vip_agreement.
   */
  @NonNull
  public final CheckBox cbConsign;

  /**
   * Despite its name, this view is typed and found as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  /**
   * Bound to the view with id drug_db_title rather than an id matching this field's name, so
   * search the layout for drug_db_title when changing it.
   */
  @NonNull
  public final TextView cyvoVikTitle;

  /**
   * This field and the seven after it, up to icVipPregnancy, are TextViews, each looked up by an
   * id identical to its field name.
   */
  @NonNull
  public final TextView icViewAllIntroduction;

  @NonNull
  public final TextView icVipDrugContrast;

  @NonNull
  public final TextView icVipGuide;

  @NonNull
  public final TextView icVipKidney;

  @NonNull
  public final TextView icVipLiver;

  @NonNull
  public final TextView icVipMark;

  @NonNull
  public final TextView icVipNrusing;

  @NonNull
  public final TextView icVipPregnancy;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutDuihuan;

  @NonNull
  public final LinearLayout llVipItems;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LinearLayout privilege;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The layout holds two separate scroll containers: this horizontal one and the NestedScrollView
   * in sv.
   */
  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textKnowledgeVipStatus;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textVipRights;

  @NonNull
  public final TextView textVipStatus;

  @NonNull
  public final TextView tvPackageOriginalPrice;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvUniteBuy;

  @NonNull
  public final TextView tvVipAgreement;

  public ActivityVipItemsBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull Button btnPay, @NonNull CheckBox cbConsign, @NonNull RelativeLayout constraintLayout,
      @NonNull TextView cyvoVikTitle, @NonNull TextView icViewAllIntroduction,
      @NonNull TextView icVipDrugContrast, @NonNull TextView icVipGuide,
      @NonNull TextView icVipKidney, @NonNull TextView icVipLiver, @NonNull TextView icVipMark,
      @NonNull TextView icVipNrusing, @NonNull TextView icVipPregnancy, @NonNull ImageView image,
      @NonNull ImageView imgBack, @NonNull RelativeLayout layoutDuihuan,
      @NonNull LinearLayout llVipItems, @NonNull FrameLayout loadingContainer,
      @NonNull LinearLayout privilege, @NonNull RelativeLayout rlTitle,
      @NonNull HorizontalScrollView scroll, @NonNull NestedScrollView sv, @NonNull TextView text,
      @NonNull TextView text1, @NonNull TextView textKnowledgeVipStatus,
      @NonNull TextView textUserName, @NonNull TextView textVipRights,
      @NonNull TextView textVipStatus, @NonNull TextView tvPackageOriginalPrice,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvUniteBuy,
      @NonNull TextView tvVipAgreement) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnPay = btnPay;
    this.cbConsign = cbConsign;
    this.constraintLayout = constraintLayout;
    this.cyvoVikTitle = cyvoVikTitle;
    this.icViewAllIntroduction = icViewAllIntroduction;
    this.icVipDrugContrast = icVipDrugContrast;
    this.icVipGuide = icVipGuide;
    this.icVipKidney = icVipKidney;
    this.icVipLiver = icVipLiver;
    this.icVipMark = icVipMark;
    this.icVipNrusing = icVipNrusing;
    this.icVipPregnancy = icVipPregnancy;
    this.image = image;
    this.imgBack = imgBack;
    this.layoutDuihuan = layoutDuihuan;
    this.llVipItems = llVipItems;
    this.loadingContainer = loadingContainer;
    this.privilege = privilege;
    this.rlTitle = rlTitle;
    this.scroll = scroll;
    this.sv = sv;
    this.text = text;
    this.text1 = text1;
    this.textKnowledgeVipStatus = textKnowledgeVipStatus;
    this.textUserName = textUserName;
    this.textVipRights = textVipRights;
    this.textVipStatus = textVipStatus;
    this.tvPackageOriginalPrice = tvPackageOriginalPrice;
    this.tvPackagePrice = tvPackagePrice;
    this.tvUniteBuy = tvUniteBuy;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object held in rootView, typed as RelativeLayout rather than View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityVipItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then adds the root itself when asked. Passing true to the
   * inflater would return the parent instead of the layout root, and bind needs the layout root.
   */
  @NonNull
  public static ActivityVipItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, still supplies layout params for the root even though it is not attached
    // here.
    View root = inflater.inflate(R.layout.activity_vip_items, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is found. The first id that finds nothing
   * ends the search and is turned into an exception.
   */
  @NonNull
  public static ActivityVipItemsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below it.
    missingId: {
      id = R.id.avatar;
      // The result is assigned to the declared type, so a view of a different class at this id
      // throws ClassCastException rather than causing a break.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_consign;
      CheckBox cbConsign = ViewBindings.findChildViewById(rootView, id);
      if (cbConsign == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The lookup uses drug_db_title, while the local variable and the field are named
      // cyvoVikTitle.
      id = R.id.drug_db_title;
      TextView cyvoVikTitle = ViewBindings.findChildViewById(rootView, id);
      if (cyvoVikTitle == null) {
        break missingId;
      }

      id = R.id.icViewAllIntroduction;
      TextView icViewAllIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (icViewAllIntroduction == null) {
        break missingId;
      }

      id = R.id.icVipDrugContrast;
      TextView icVipDrugContrast = ViewBindings.findChildViewById(rootView, id);
      if (icVipDrugContrast == null) {
        break missingId;
      }

      id = R.id.icVipGuide;
      TextView icVipGuide = ViewBindings.findChildViewById(rootView, id);
      if (icVipGuide == null) {
        break missingId;
      }

      id = R.id.icVipKidney;
      TextView icVipKidney = ViewBindings.findChildViewById(rootView, id);
      if (icVipKidney == null) {
        break missingId;
      }

      id = R.id.icVipLiver;
      TextView icVipLiver = ViewBindings.findChildViewById(rootView, id);
      if (icVipLiver == null) {
        break missingId;
      }

      id = R.id.icVipMark;
      TextView icVipMark = ViewBindings.findChildViewById(rootView, id);
      if (icVipMark == null) {
        break missingId;
      }

      id = R.id.icVipNrusing;
      TextView icVipNrusing = ViewBindings.findChildViewById(rootView, id);
      if (icVipNrusing == null) {
        break missingId;
      }

      id = R.id.icVipPregnancy;
      TextView icVipPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (icVipPregnancy == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_duihuan;
      RelativeLayout layoutDuihuan = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuihuan == null) {
        break missingId;
      }

      id = R.id.llVipItems;
      LinearLayout llVipItems = ViewBindings.findChildViewById(rootView, id);
      if (llVipItems == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.privilege;
      LinearLayout privilege = ViewBindings.findChildViewById(rootView, id);
      if (privilege == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textKnowledgeVipStatus;
      TextView textKnowledgeVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (textKnowledgeVipStatus == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.textVipRights;
      TextView textVipRights = ViewBindings.findChildViewById(rootView, id);
      if (textVipRights == null) {
        break missingId;
      }

      id = R.id.textVipStatus;
      TextView textVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (textVipStatus == null) {
        break missingId;
      }

      id = R.id.tvPackageOriginalPrice;
      TextView tvPackageOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_unite_buy;
      TextView tvUniteBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvUniteBuy == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // All 32 lookups succeeded. rootView is cast to RelativeLayout here and throws
      // ClassCastException if the layout's top element is of another type.
      return new ActivityVipItemsBinding((RelativeLayout) rootView, avatar, btnPay, cbConsign,
          constraintLayout, cyvoVikTitle, icViewAllIntroduction, icVipDrugContrast, icVipGuide,
          icVipKidney, icVipLiver, icVipMark, icVipNrusing, icVipPregnancy, image, imgBack,
          layoutDuihuan, llVipItems, loadingContainer, privilege, rlTitle, scroll, sv, text, text1,
          textKnowledgeVipStatus, textUserName, textVipRights, textVipStatus, tvPackageOriginalPrice,
          tvPackagePrice, tvUniteBuy, tvVipAgreement);
    }
    // getResourceName turns the saved id into its full resource name, package:type/entry, for the
    // message. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException. For example, if img_back is absent, the
    // message ends with that id's name and none of the fifteen later lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
