/*
 * Wraps the root LinearLayout of the account_user_info_radio layout and keeps typed references to
 * its header include and to the female and male image, radio and text views. Callers get an
 * instance from inflate, which builds the view tree and hands it to bind, or they call bind on a
 * tree that already exists. bind resolves every child by ID before the constructor runs, so an
 * object it returns never holds a missing view; otherwise it throws and no object is made.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * View Binding Object for layout {@link com.ky.medical.reference.R.layout account_user_info_radio}.
 */

public final class AccountUserInfoRadioBinding implements ViewBinding {

  /**
   * The same object as the rootView given to bind, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding for the included header layout; AppHeaderBinding.bind resolves the header's own
   * children, not this class.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final ImageView femaleImage;

  @NonNull
  public final ImageView maleImage;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView maleText;

  /**
   * Stores the references without checking them, so only bind guarantees that each one is present.
   * The female and male arguments share types pairwise, so swapping them still compiles but
   * crosses the views.
   */
  public AccountUserInfoRadioBinding(@NonNull LinearLayout root, @NonNull AppHeaderBinding header,
      @NonNull ImageView femaleImage, @NonNull ImageView maleImage,
      @NonNull RadioButton femaleRadio, @NonNull RadioButton maleRadio,
      @NonNull TextView femaleText, @NonNull TextView maleText) {
    this.root = root;
    this.header = header;
    this.femaleImage = femaleImage;
    this.maleImage = maleImage;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.femaleText = femaleText;
    this.maleText = maleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountUserInfoRadioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the ID of the lookup just attempted, so after a break it names the first
    // child that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is bound right after it is found, so a child missing inside the header fails
      // here with AppHeaderBinding's own error, before any radio view is looked up.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.us_gender_image_female;
      // The generic result is cast to ImageView at this assignment, so a view with this ID but of
      // another class throws ClassCastException instead of breaking out.
      ImageView femaleImage = ViewBindings.findChildViewById(rootView, id);
      if (femaleImage == null) {
        break missingId;
      }

      id = R.id.us_gender_image_male;
      ImageView maleImage = ViewBindings.findChildViewById(rootView, id);
      if (maleImage == null) {
        break missingId;
      }

      id = R.id.us_gender_radio_female;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.us_gender_radio_male;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.us_gender_text_female;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.us_gender_text_male;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new AccountUserInfoRadioBinding((LinearLayout) rootView, binding_header, femaleImage,
          maleImage, femaleRadio, maleRadio, femaleText, maleText);
    }
    // For example, if us_gender_radio_male is absent, id still equals R.id.us_gender_radio_male,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountUserInfoRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserInfoRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build matching layout params without
    // attaching, so inflate returns the layout root and not the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.account_user_info_radio, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
