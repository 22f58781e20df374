/*
 * Binds a form layout rooted at a DampScrollView to typed fields: two EditText inputs, three
 * SwitchButton toggles, a result TextView and a unit TextView. inflate builds the tree from the
 * resource and passes it to bind, which looks up all seven children in field order. The binding is
 * created only once every child is found. It holds no state beyond the final view references, so
 * calling bind again on the same tree yields a binding over the same views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;
import com.ky.medical.reference.common.widget.SwitchButton;

public final class Calcu047Binding implements ViewBinding {
  /**
   * Typed as the custom DampScrollView, so getRoot returns it without a cast at call sites.
   */
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText calcu047EtAge;

  @NonNull
  public final EditText calcu047EtSerumCreatinine;

  @NonNull
  public final TextView calcu047GfrResult;

  @NonNull
  public final SwitchButton calcu047SbGender;

  @NonNull
  public final SwitchButton calcu047SbIsBlack;

  @NonNull
  public final SwitchButton calcu047SbUnit;

  @NonNull
  public final TextView calcu047TvSerumCreatinineUnit;

  public Calcu047Binding(@NonNull DampScrollView rootView, @NonNull EditText calcu047EtAge,
      @NonNull EditText calcu047EtSerumCreatinine, @NonNull TextView calcu047GfrResult,
      @NonNull SwitchButton calcu047SbGender, @NonNull SwitchButton calcu047SbIsBlack,
      @NonNull SwitchButton calcu047SbUnit, @NonNull TextView calcu047TvSerumCreatinineUnit) {
    this.rootView = rootView;
    this.calcu047EtAge = calcu047EtAge;
    this.calcu047EtSerumCreatinine = calcu047EtSerumCreatinine;
    this.calcu047GfrResult = calcu047GfrResult;
    this.calcu047SbGender = calcu047SbGender;
    this.calcu047SbIsBlack = calcu047SbIsBlack;
    this.calcu047SbUnit = calcu047SbUnit;
    this.calcu047TvSerumCreatinineUnit = calcu047TvSerumCreatinineUnit;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu047Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu047Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, as in the one-argument inflate; then no layout params come from a
    // parent, and the addView step must not be reached.
    View root = inflater.inflate(R.layout.calcu_047, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu047Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in the same order as the constructor arguments; id is overwritten before each
    // search, so a break carries the id of the first absent view.
    missingId: {
      id = R.id.calcu_047_et_age;
      EditText calcu047EtAge = ViewBindings.findChildViewById(rootView, id);
      if (calcu047EtAge == null) {
        break missingId;
      }

      id = R.id.calcu_047_et_serum_creatinine;
      EditText calcu047EtSerumCreatinine = ViewBindings.findChildViewById(rootView, id);
      if (calcu047EtSerumCreatinine == null) {
        break missingId;
      }

      id = R.id.calcu_047_gfr_result;
      TextView calcu047GfrResult = ViewBindings.findChildViewById(rootView, id);
      if (calcu047GfrResult == null) {
        break missingId;
      }

      // The three SwitchButton lookups share one type, so a layout that swaps two of their ids
      // still binds without error; only the field each view lands in changes.
      id = R.id.calcu_047_sb_gender;
      SwitchButton calcu047SbGender = ViewBindings.findChildViewById(rootView, id);
      if (calcu047SbGender == null) {
        break missingId;
      }

      id = R.id.calcu_047_sb_is_black;
      SwitchButton calcu047SbIsBlack = ViewBindings.findChildViewById(rootView, id);
      if (calcu047SbIsBlack == null) {
        break missingId;
      }

      id = R.id.calcu_047_sb_unit;
      SwitchButton calcu047SbUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu047SbUnit == null) {
        break missingId;
      }

      id = R.id.calcu_047_tv_serum_creatinine_unit;
      TextView calcu047TvSerumCreatinineUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu047TvSerumCreatinineUnit == null) {
        break missingId;
      }

      // The unchecked cast of the root runs last, after all seven children were found, so a wrong
      // root type surfaces as ClassCastException only when the layout is otherwise complete.
      return new Calcu047Binding((DampScrollView) rootView, calcu047EtAge, calcu047EtSerumCreatinine,
          calcu047GfrResult, calcu047SbGender, calcu047SbIsBlack, calcu047SbUnit,
          calcu047TvSerumCreatinineUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
