/*
 * Wraps the antibacterial_title_item layout in an object whose final fields hold its root
 * RelativeLayout and four child views. Callers either inflate the layout through inflate, which
 * then calls bind, or pass an already inflated root straight to bind. Both paths end in the
 * constructor, and bind only reaches it after finding every child.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AntibacterialTitleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textIntroduction;

  @NonNull
  public final TextView textName;

  public AntibacterialTitleItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView textIntroduction,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerView = recyclerView;
    this.textIntroduction = textIntroduction;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntibacterialTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout parameters from the XML are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntibacterialTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the returned view is the layout root that bind needs. With attachToParent
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.antibacterial_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntibacterialTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, and each break leaves the block with it naming the missing view.
    // Example: if line and recyclerView are found but text_Introduction is not, id is
    // R.id.text_Introduction and text_name is never searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_Introduction;
      TextView textIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (textIntroduction == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AntibacterialTitleItemBinding((RelativeLayout) rootView, line, recyclerView,
          textIntroduction, textName);
    }
    // getResourceName gives the full resource name, such as ...:id/text_Introduction, which the
    // thrown message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
