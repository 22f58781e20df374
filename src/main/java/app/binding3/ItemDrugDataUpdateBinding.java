/*
 * Binds item_drug_data_update, whose LinearLayout root holds a separator view, two container
 * layouts and six TextViews. bind casts the root first, then searches for the eight children one
 * after another. It returns a binding only if all are present; otherwise it throws, naming the
 * first missing one. The root is exposed twice, as rootView and rootLayout, which are the same
 * object. Both inflate overloads end in bind, so the same checks guard every binding instance.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDrugDataUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout rlGeneric;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView corporation;

  @NonNull
  public final TextView drugType;

  @NonNull
  public final TextView generic;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  public ItemDrugDataUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull View line, @NonNull LinearLayout rlGeneric,
      @NonNull RelativeLayout rlTime, @NonNull TextView corporation, @NonNull TextView drugType,
      @NonNull TextView generic, @NonNull TextView size, @NonNull TextView time,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.line = line;
    this.rlGeneric = rlGeneric;
    this.rlTime = rlTime;
    this.corporation = corporation;
    this.drugType = drugType;
    this.generic = generic;
    this.size = size;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugDataUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugDataUpdateBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drug_data_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugDataUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with a
      // ClassCastException even if every child exists, and the missing-view message is never
      // reached in that case.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.line;
      // line is kept as a plain View with no cast, so the view under this id may be of any type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_generic;
      // rl_generic must be a LinearLayout and rl_time below a RelativeLayout. Changing either
      // widget's type in the layout requires changing the matching field type here too, or the
      // cast fails.
      LinearLayout rlGeneric = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGeneric == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_corporation;
      TextView corporation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (corporation == null) {
        break missingId;
      }

      id = R.id.tv_drug_type;
      TextView drugType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drugType == null) {
        break missingId;
      }

      id = R.id.tv_generic;
      TextView generic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (generic == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemDrugDataUpdateBinding((LinearLayout) rootView, rootLayout, line, rlGeneric,
          rlTime, corporation, drugType, generic, size, time, type);
    }
    // Because id is left at the failing step, a layout missing tv_size but having everything
    // before it yields a message ending in tv_size. Later ids such as tv_time are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
