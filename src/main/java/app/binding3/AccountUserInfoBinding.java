/*
 * Holds typed references to the views of the account_user_info layout: a header wrapped as its own
 * AppHeaderBinding, an avatar, and nine profile entries, each a TextView paired with the
 * LinearLayout row around it. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * view by id and builds the object through the constructor. Once built, the object only exposes
 * final fields and never searches the view tree again, so it reflects the views present at bind
 * time.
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

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete fields.
 */
public final class AccountUserInfoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the root of account_user_info must be a
   * LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included header, built by AppHeaderBinding.bind on the child with id header;
   * no raw View for the header is kept.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Each ...Layout field is the row container for the matching text or image field; bind looks up
   * both halves of every pair separately, so both ids must exist in the layout.
   */
  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final TextView carclassText;

  @NonNull
  public final LinearLayout carclassLayout;

  @NonNull
  public final TextView certifyText;

  @NonNull
  public final LinearLayout certifyLayout;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final LinearLayout professionLayout;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final LinearLayout schoolLayout;

  /**
   * Stores the given views without checks; only bind guarantees that each argument was found in
   * the tree, so calling this constructor directly skips the missing-view errors bind raises.
   */
  public AccountUserInfoBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull CircleImageView avatar, @NonNull LinearLayout avatarLayout,
      @NonNull TextView carclassText, @NonNull LinearLayout carclassLayout,
      @NonNull TextView certifyText, @NonNull LinearLayout certifyLayout,
      @NonNull TextView companyText, @NonNull LinearLayout companyLayout,
      @NonNull TextView emailText, @NonNull LinearLayout emailLayout,
      @NonNull TextView genderText, @NonNull LinearLayout genderLayout,
      @NonNull TextView mobileText, @NonNull LinearLayout mobileLayout,
      @NonNull TextView nameText, @NonNull LinearLayout nameLayout,
      @NonNull TextView professionText, @NonNull LinearLayout professionLayout,
      @NonNull TextView schoolText, @NonNull LinearLayout schoolLayout) {
    this.rootView = rootView;
    this.header = header;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.carclassText = carclassText;
    this.carclassLayout = carclassLayout;
    this.certifyText = certifyText;
    this.certifyLayout = certifyLayout;
    this.companyText = companyText;
    this.companyLayout = companyLayout;
    this.emailText = emailText;
    this.emailLayout = emailLayout;
    this.genderText = genderText;
    this.genderLayout = genderLayout;
    this.mobileText = mobileText;
    this.mobileLayout = mobileLayout;
    this.nameText = nameText;
    this.nameLayout = nameLayout;
    this.professionText = professionText;
    this.professionLayout = professionLayout;
    this.schoolText = schoolText;
    this.schoolLayout = schoolLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while leaving the attach decision to the next step; bind then runs on the returned root, not
    // on parent.
    View root = inflater.inflate(R.layout.account_user_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps straight past this block to the error path, so only the first
    // missing id is reported; for example, if us_email is absent, id stays at R.id.us_email and
    // the ids after it are never tried.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the children of rootView and returns null when rootView is not
      // a ViewGroup or no descendant has the id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, in lookup order; if a later view is missing,
      // this binding is discarded along with the exception below.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.us_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.us_avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.us_carclass;
      TextView carclassText = ViewBindings.findChildViewById(rootView, id);
      if (carclassText == null) {
        break missingId;
      }

      id = R.id.us_carclass_layout;
      LinearLayout carclassLayout = ViewBindings.findChildViewById(rootView, id);
      if (carclassLayout == null) {
        break missingId;
      }

      id = R.id.us_certify;
      TextView certifyText = ViewBindings.findChildViewById(rootView, id);
      if (certifyText == null) {
        break missingId;
      }

      id = R.id.us_certify_layout;
      LinearLayout certifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (certifyLayout == null) {
        break missingId;
      }

      id = R.id.us_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.us_company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.us_email;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.us_email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.us_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.us_gender_layout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.us_mobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.us_mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.us_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.us_name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.us_profession;
      TextView professionText = ViewBindings.findChildViewById(rootView, id);
      if (professionText == null) {
        break missingId;
      }

      id = R.id.us_profession_layout;
      LinearLayout professionLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionLayout == null) {
        break missingId;
      }

      id = R.id.us_school;
      TextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.us_school_layout;
      LinearLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast of rootView here is where a
      // root of the wrong type fails.
      return new AccountUserInfoBinding((LinearLayout) rootView, binding_header, avatar,
          avatarLayout, carclassText, carclassLayout, certifyText, certifyLayout, companyText,
          companyLayout, emailText, emailLayout, genderText, genderLayout, mobileText, mobileLayout,
          nameText, nameLayout, professionText, professionLayout, schoolText, schoolLayout);
    }
    // getResourceName turns the stored numeric id into its name in package:type/entry form, so the
    // message identifies the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull return
    // contract of bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
