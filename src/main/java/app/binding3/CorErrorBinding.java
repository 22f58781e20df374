/*
 * Binds the cor_error layout, rooted at a RelativeLayout, including a nested IncludeTopBinding for
 * the included header. bind resolves the children in order and wraps the header view in its own
 * binding before moving on. It throws a NullPointerException naming the first id not found.
 * inflate only creates the tree and defers to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class CorErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etContact;

  /**
   * Holds the binding for the included header layout, not the header view itself; reach that view
   * through the nested binding.
   */
  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final ProgressBar progress;

  /**
   * Though named text, this is an EditText, bound to id text.
   */
  @NonNull
  public final EditText text;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvHint;

  public CorErrorBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContact,
      @NonNull IncludeTopBinding header, @NonNull ProgressBar progress, @NonNull EditText text,
      @NonNull LinearLayout textContainer, @NonNull TextView tvDrugName, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.header = header;
    this.progress = progress;
    this.text = text;
    this.textContainer = textContainer;
    this.tvDrugName = tvDrugName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root rather than parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cor_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, because only its presence is checked here; typed access to its
      // parts comes from the nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this happens even if a later id turns out to be
      // missing and the whole bind throws.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, which throws ClassCastException if the layout's root is
      // of another type.
      return new CorErrorBinding((RelativeLayout) rootView, etContact, binding_header, progress,
          text, textContainer, tvDrugName, tvHint);
    }
    // Reached only by a break; id then holds et_contact, header or whichever later id failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
