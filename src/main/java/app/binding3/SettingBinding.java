/*
 * Holds the views of the setting layout under a LinearLayout root: three CheckBoxes, fourteen
 * LinearLayouts, one RelativeLayout, a ProgressBar, four TextViews, a plain View, and the header
 * section wrapped in AppHeaderBinding. bind looks up all twenty-five in alphabetical order of id
 * name and casts each to its declared type. It either returns a fully populated holder or throws a
 * NullPointerException naming the first absent id. The class only holds references: it reads no
 * values, sets no listeners and keeps no other state, so all behaviour lives with whoever uses the
 * fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three CheckBox fields come from ids cb_no_determination, cb_no_recommend and cb_no_wifi.
   * Their checked state is neither read nor set here.
   */
  @NonNull
  public final CheckBox cbNoDetermination;

  @NonNull
  public final CheckBox cbNoRecommend;

  @NonNull
  public final CheckBox cbNoWifi;

  @NonNull
  public final LinearLayout expandDataDownload;

  /**
   * A nested binding built from the view under id header, not the header view itself. It is
   * created inside bind before any lookup that follows header.
   */
  @NonNull
  public final AppHeaderBinding header;

  /**
   * Typed as a plain View, so bind stores whatever view carries last_separator without a cast.
   * This field alone can never cause a ClassCastException.
   */
  @NonNull
  public final View lastSeparator;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutCancellation;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final LinearLayout layoutDisclaimers;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutMedicare;

  @NonNull
  public final LinearLayout layoutPermision;

  @NonNull
  public final LinearLayout layoutPolicy;

  @NonNull
  public final LinearLayout layoutPush;

  @NonNull
  public final LinearLayout layoutPwdChange;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final LinearLayout layoutScore;

  /**
   * The only RelativeLayout field. bind casts the view under layout_version to RelativeLayout, so
   * that view's type in the layout and this field's type must change together, or binding throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutVersion;

  /**
   * pbDownloadProgress and the four TextView fields after it are looked up last, so they are
   * reported as missing only when every earlier id was found.
   */
  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView textVersionData;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvExpandDataSize;

  @NonNull
  public final TextView tvHasMedicare;

  /**
   * Parameters follow the field order and bind's lookup order. Most share the type LinearLayout,
   * so two swapped arguments still compile; a direct call must keep this order to land each view
   * in the right field.
   */
  public SettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNoDetermination,
      @NonNull CheckBox cbNoRecommend, @NonNull CheckBox cbNoWifi,
      @NonNull LinearLayout expandDataDownload, @NonNull AppHeaderBinding header,
      @NonNull View lastSeparator, @NonNull LinearLayout layoutAbout,
      @NonNull LinearLayout layoutAgreement, @NonNull LinearLayout layoutCancellation,
      @NonNull LinearLayout layoutClearCache, @NonNull LinearLayout layoutDisclaimers,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutMedicare,
      @NonNull LinearLayout layoutPermision, @NonNull LinearLayout layoutPolicy,
      @NonNull LinearLayout layoutPush, @NonNull LinearLayout layoutPwdChange,
      @NonNull LinearLayout layoutRecommend, @NonNull LinearLayout layoutScore,
      @NonNull RelativeLayout layoutVersion, @NonNull ProgressBar pbDownloadProgress,
      @NonNull TextView textVersionData, @NonNull TextView tvCacheSize,
      @NonNull TextView tvExpandDataSize, @NonNull TextView tvHasMedicare) {
    this.rootView = rootView;
    this.cbNoDetermination = cbNoDetermination;
    this.cbNoRecommend = cbNoRecommend;
    this.cbNoWifi = cbNoWifi;
    this.expandDataDownload = expandDataDownload;
    this.header = header;
    this.lastSeparator = lastSeparator;
    this.layoutAbout = layoutAbout;
    this.layoutAgreement = layoutAgreement;
    this.layoutCancellation = layoutCancellation;
    this.layoutClearCache = layoutClearCache;
    this.layoutDisclaimers = layoutDisclaimers;
    this.layoutLogout = layoutLogout;
    this.layoutMedicare = layoutMedicare;
    this.layoutPermision = layoutPermision;
    this.layoutPolicy = layoutPolicy;
    this.layoutPush = layoutPush;
    this.layoutPwdChange = layoutPwdChange;
    this.layoutRecommend = layoutRecommend;
    this.layoutScore = layoutScore;
    this.layoutVersion = layoutVersion;
    this.pbDownloadProgress = pbDownloadProgress;
    this.textVersionData = textVersionData;
    this.tvCacheSize = tvCacheSize;
    this.tvExpandDataSize = tvExpandDataSize;
    this.tvHasMedicare = tvHasMedicare;
  }

  /**
   * Returns the same LinearLayout object that bind received, which is the view a caller installs
   * or adds to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are generated for the root; whoever adds it
    // later supplies their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run alphabetically by id name. When several views are absent, the message names
      // the alphabetically first one; for example, cb_no_wifi is reported before header.
      id = R.id.cb_no_determination;
      CheckBox cbNoDetermination = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbNoDetermination == null) {
        break missingId;
      }

      id = R.id.cb_no_recommend;
      CheckBox cbNoRecommend = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbNoRecommend == null) {
        break missingId;
      }

      id = R.id.cb_no_wifi;
      CheckBox cbNoWifi = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbNoWifi == null) {
        break missingId;
      }

      id = R.id.expand_data_download;
      LinearLayout expandDataDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandDataDownload == null) {
        break missingId;
      }

      id = R.id.header;
      // The header view is checked only for presence here. AppHeaderBinding.bind runs immediately,
      // before last_separator and the ids after it are looked up.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.last_separator;
      // No cast is applied, so any view type with this id is accepted.
      View lastSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lastSeparator == null) {
        break missingId;
      }

      id = R.id.layout_about;
      LinearLayout layoutAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layout_cancellation;
      LinearLayout layoutCancellation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellation == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_disclaimers;
      LinearLayout layoutDisclaimers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimers == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_medicare;
      LinearLayout layoutMedicare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicare == null) {
        break missingId;
      }

      id = R.id.layout_permision;
      LinearLayout layoutPermision = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPermision == null) {
        break missingId;
      }

      id = R.id.layout_policy;
      LinearLayout layoutPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicy == null) {
        break missingId;
      }

      id = R.id.layout_push;
      LinearLayout layoutPush = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPush == null) {
        break missingId;
      }

      id = R.id.layout_pwd_change;
      LinearLayout layoutPwdChange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPwdChange == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_version;
      // This cast differs from its LinearLayout neighbours. A LinearLayout under layout_version
      // would throw ClassCastException here, not the missing-view error.
      RelativeLayout layoutVersion = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.text_version_data;
      TextView textVersionData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVersionData == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_expand_data_size;
      TextView tvExpandDataSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpandDataSize == null) {
        break missingId;
      }

      id = R.id.tv_has_medicare;
      TextView tvHasMedicare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHasMedicare == null) {
        break missingId;
      }

      // Every argument is non-null here, and the order matches the constructor. The root cast to
      // LinearLayout is the last check that can still fail.
      return new SettingBinding((LinearLayout) rootView, cbNoDetermination, cbNoRecommend,
          cbNoWifi, expandDataDownload, binding_header, lastSeparator, layoutAbout,
          layoutAgreement, layoutCancellation, layoutClearCache, layoutDisclaimers, layoutLogout,
          layoutMedicare, layoutPermision, layoutPolicy, layoutPush, layoutPwdChange,
          layoutRecommend, layoutScore, layoutVersion, pbDownloadProgress, textVersionData,
          tvCacheSize, tvExpandDataSize, tvHasMedicare);
    }
    // Example: if no view carries tv_cache_size, id still holds that value after the break. The
    // message ends with the full resource name of type id and entry tv_cache_size, and
    // tv_expand_data_size and tv_has_medicare are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
