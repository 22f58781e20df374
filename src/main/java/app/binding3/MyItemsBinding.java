/*
 * Binds layout_my_items, a screen whose ScrollView root holds 34 required children: image views, a
 * CircleImageView red dot, many RelativeLayout and LinearLayout rows, and text views. inflate
 * builds the layout detached and passes its root to bind, which fetches each child by ID in field
 * order inside one labeled block. Only when all 34 are found does bind call the constructor, which
 * copies them into final fields. Any missing ID ends the block and throws with that ID's resource
 * name, so a binding returned by bind never holds a null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.CircleImageView;

public final class MyItemsBinding implements ViewBinding {
  /**
   * The root, typed ScrollView rather than LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageDrug;

  @NonNull
  public final ImageView imageKnowledge;

  /**
   * Typed as CircleImageView, so the lookup of image_red_dot must find that class; a plain
   * ImageView under that ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView imageRedDot;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final RelativeLayout clinicalPathwayLayout;

  @NonNull
  public final RelativeLayout connectionLayout;

  @NonNull
  public final RelativeLayout drugLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  /**
   * A LinearLayout while most rows are RelativeLayout; the field type must match the view class in
   * the layout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout footprintLayout;

  @NonNull
  public final RelativeLayout knowledgeLayout;

  @NonNull
  public final RelativeLayout pcLayout;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final LinearLayout vipNewLayout;

  /**
   * Looked up by medical_treasure_chest_tv; the cast is set by this field's type, not by the ID,
   * so the view under that ID must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout treasureChestLayout;

  @NonNull
  public final RelativeLayout redeemVipLayout;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final RelativeLayout subscribeLayout;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextView vipStatusText;

  @NonNull
  public final TextView drugText;

  @NonNull
  public final TextView drugDateText;

  @NonNull
  public final TextView knowledgeText;

  @NonNull
  public final TextView knowledgeDateText;

  /**
   * Looked up by tv_my_photo and held as a RelativeLayout; as with treasureChestLayout, the field
   * type is what the cast checks.
   */
  @NonNull
  public final RelativeLayout myPhotoLayout;

  /**
   * Takes the root and all 34 children and stores them unchecked; parameters are positional and
   * many share a type, so swapping two RelativeLayout or TextView arguments still compiles but
   * puts views in the wrong fields.
   */
  public MyItemsBinding(@NonNull ScrollView scrollView, @NonNull ImageView arrowIcon,
      @NonNull ImageView imageArrow, @NonNull ImageView imageDrug, @NonNull ImageView imageKnowledge,
      @NonNull CircleImageView imageRedDot, @NonNull ImageView imageNext,
      @NonNull ImageView imageVip, @NonNull RelativeLayout clinicalPathwayLayout,
      @NonNull RelativeLayout connectionLayout, @NonNull RelativeLayout drugLayout,
      @NonNull RelativeLayout feedbackLayout, @NonNull LinearLayout footprintLayout,
      @NonNull RelativeLayout knowledgeLayout, @NonNull RelativeLayout pcLayout,
      @NonNull RelativeLayout scoreLayout, @NonNull RelativeLayout settingLayout,
      @NonNull RelativeLayout shareLayout, @NonNull RelativeLayout updateLayout,
      @NonNull LinearLayout vipNewLayout, @NonNull LinearLayout treasureChestLayout,
      @NonNull RelativeLayout redeemVipLayout, @NonNull LinearLayout favLayout,
      @NonNull LinearLayout orderLayout, @NonNull RelativeLayout subscribeLayout,
      @NonNull RelativeLayout vipLayout, @NonNull TextView freeText, @NonNull TextView introText,
      @NonNull TextView vipText, @NonNull TextView vipStatusText, @NonNull TextView drugText,
      @NonNull TextView drugDateText, @NonNull TextView knowledgeText,
      @NonNull TextView knowledgeDateText, @NonNull RelativeLayout myPhotoLayout) {
    this.scrollView = scrollView;
    this.arrowIcon = arrowIcon;
    this.imageArrow = imageArrow;
    this.imageDrug = imageDrug;
    this.imageKnowledge = imageKnowledge;
    this.imageRedDot = imageRedDot;
    this.imageNext = imageNext;
    this.imageVip = imageVip;
    this.clinicalPathwayLayout = clinicalPathwayLayout;
    this.connectionLayout = connectionLayout;
    this.drugLayout = drugLayout;
    this.feedbackLayout = feedbackLayout;
    this.footprintLayout = footprintLayout;
    this.knowledgeLayout = knowledgeLayout;
    this.pcLayout = pcLayout;
    this.scoreLayout = scoreLayout;
    this.settingLayout = settingLayout;
    this.shareLayout = shareLayout;
    this.updateLayout = updateLayout;
    this.vipNewLayout = vipNewLayout;
    this.treasureChestLayout = treasureChestLayout;
    this.redeemVipLayout = redeemVipLayout;
    this.favLayout = favLayout;
    this.orderLayout = orderLayout;
    this.subscribeLayout = subscribeLayout;
    this.vipLayout = vipLayout;
    this.freeText = freeText;
    this.introText = introText;
    this.vipText = vipText;
    this.vipStatusText = vipStatusText;
    this.drugText = drugText;
    this.drugDateText = drugDateText;
    this.knowledgeText = knowledgeText;
    this.knowledgeDateText = knowledgeDateText;
    this.myPhotoLayout = myPhotoLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollView;
  }

  /**
   * Inflates with no parent and no attach, so the ScrollView gets no container LayoutParams.
   */
  @NonNull
  public static MyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView itself, which bind casts; the
    // parent, if given, only supplies LayoutParams until addView below.
    View root = inflater.inflate(R.layout.layout_my_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the ScrollView has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static MyItemsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the ID that came back null.
    int id;
    // Lookups follow field order from icArrow_0 to tv_my_photo; a layout missing several views
    // reports only the first missing one in this order.
    missingId: {
      id = R.id.icArrow_0;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_drug;
      ImageView imageDrug = ViewBindings.findChildViewById(rootView, id);
      if (imageDrug == null) {
        break missingId;
      }

      id = R.id.image_knowledge;
      ImageView imageKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (imageKnowledge == null) {
        break missingId;
      }

      id = R.id.image_red_dot;
      // The generic lookup returns CircleImageView here, and the type is checked at this
      // assignment, not inside the lookup.
      CircleImageView imageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imageRedDot == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.layout_clinical_pathway;
      RelativeLayout clinicalPathwayLayout = ViewBindings.findChildViewById(rootView, id);
      if (clinicalPathwayLayout == null) {
        break missingId;
      }

      id = R.id.layout_connection;
      RelativeLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      id = R.id.layout_drug;
      RelativeLayout drugLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugLayout == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.layout_footprint;
      // One of the LinearLayout rows; changing its view class in the layout means changing this
      // local, the field and the constructor parameter together.
      LinearLayout footprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (footprintLayout == null) {
        break missingId;
      }

      id = R.id.layout_knowledge;
      RelativeLayout knowledgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLayout == null) {
        break missingId;
      }

      id = R.id.layout_pc;
      RelativeLayout pcLayout = ViewBindings.findChildViewById(rootView, id);
      if (pcLayout == null) {
        break missingId;
      }

      id = R.id.layout_score;
      RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.layout_update;
      RelativeLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.layout_vip_new;
      LinearLayout vipNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipNewLayout == null) {
        break missingId;
      }

      id = R.id.medical_treasure_chest_tv;
      LinearLayout treasureChestLayout = ViewBindings.findChildViewById(rootView, id);
      if (treasureChestLayout == null) {
        break missingId;
      }

      id = R.id.redeemVip;
      RelativeLayout redeemVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemVipLayout == null) {
        break missingId;
      }

      id = R.id.rl_fav;
      LinearLayout favLayout = ViewBindings.findChildViewById(rootView, id);
      if (favLayout == null) {
        break missingId;
      }

      id = R.id.rlOrder;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.rl_subscribe;
      RelativeLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.text_free;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.text_intro;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.textVipStatus;
      TextView vipStatusText = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusText == null) {
        break missingId;
      }

      id = R.id.tv_drug;
      TextView drugText = ViewBindings.findChildViewById(rootView, id);
      if (drugText == null) {
        break missingId;
      }

      id = R.id.tv_drug_date;
      TextView drugDateText = ViewBindings.findChildViewById(rootView, id);
      if (drugDateText == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      TextView knowledgeText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeText == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_date;
      TextView knowledgeDateText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeDateText == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all 34 children are non-null and the constructor call below
      // runs.
      id = R.id.tv_my_photo;
      RelativeLayout myPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPhotoLayout == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup, so a root of another type throws
      // ClassCastException instead of a missing-ID error, and only when all children exist.
      return new MyItemsBinding((ScrollView) rootView, arrowIcon, imageArrow, imageDrug,
          imageKnowledge, imageRedDot, imageNext, imageVip, clinicalPathwayLayout, connectionLayout,
          drugLayout, feedbackLayout, footprintLayout, knowledgeLayout, pcLayout, scoreLayout,
          settingLayout, shareLayout, updateLayout, vipNewLayout, treasureChestLayout,
          redeemVipLayout, favLayout, orderLayout, subscribeLayout, vipLayout, freeText, introText,
          vipText, vipStatusText, drugText, drugDateText, knowledgeText, knowledgeDateText,
          myPhotoLayout);
    }
    // Example: if layout_share is missing, the lookups through layout_setting succeed, id is left
    // at R.id.layout_share, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
