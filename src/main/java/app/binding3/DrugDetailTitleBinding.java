/*
 * Binds drug_detail_layout_title, whose root is a Toolbar holding a title TextView found by the
 * drug_db_title id. bind resolves that single child and then exposes the root twice, as rootView
 * and as toolbar, so both fields always point at the same Toolbar object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrugDetailTitleBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final TextView cyvoVikTitle;

  @NonNull
  public final Toolbar toolbar;

  public DrugDetailTitleBinding(@NonNull Toolbar rootView, @NonNull TextView cyvoVikTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cyvoVikTitle = cyvoVikTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.drug_detail_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drug_db_title;
      // The field name cyvoVikTitle does not match the id it is looked up by, drug_db_title, so
      // searching the code for one will not find the other.
      TextView cyvoVikTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cyvoVikTitle == null) {
        break missingId;
      }

      // No lookup is done for toolbar because the root itself is the Toolbar. The same cast is
      // reused, so this view cannot be missing.
      Toolbar toolbar = (Toolbar) rootView;

      return new DrugDetailTitleBinding((Toolbar) rootView, cyvoVikTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
