/*
 * Binds the calcu_012 layout, whose root is a DampScrollView, to four EditText input fields and
 * five TextView result fields. The inflate overloads inflate the layout and delegate to bind,
 * which resolves nine children by id in a fixed order. bind either returns a fully populated
 * binding or throws, naming the first id it could not find. No method here reads the inputs or
 * writes the results; the binding only holds the references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Calcu012Binding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  /**
   * The four EditText fields are the inputs, each matched one to one with an id prefixed
   * calcu_012_et_.
   */
  @NonNull
  public final EditText etPretestProbability;

  @NonNull
  public final EditText etPrevalence;

  @NonNull
  public final EditText etSensitivity;

  @NonNull
  public final EditText etSpecificity;

  /**
   * The five TextView fields are result displays, each filled from an id prefixed calcu_012_tv_
   * and ending in _result.
   */
  @NonNull
  public final TextView tvAfterTestProbabilityResult;

  @NonNull
  public final TextView tvNegativeLikelihoodRatioResult;

  @NonNull
  public final TextView tvNegativePredictiveValueResult;

  @NonNull
  public final TextView tvPositiveLikelihoodRatioResult;

  @NonNull
  public final TextView tvPositivePredictiveValueResult;

  /**
   * Takes every view ready made and performs no checks; bind is the path that ensures each
   * argument was found in the same tree.
   */
  public Calcu012Binding(@NonNull DampScrollView rootView, @NonNull EditText etPretestProbability,
      @NonNull EditText etPrevalence, @NonNull EditText etSensitivity,
      @NonNull EditText etSpecificity, @NonNull TextView tvAfterTestProbabilityResult,
      @NonNull TextView tvNegativeLikelihoodRatioResult,
      @NonNull TextView tvNegativePredictiveValueResult,
      @NonNull TextView tvPositiveLikelihoodRatioResult,
      @NonNull TextView tvPositivePredictiveValueResult) {
    this.rootView = rootView;
    this.etPretestProbability = etPretestProbability;
    this.etPrevalence = etPrevalence;
    this.etSensitivity = etSensitivity;
    this.etSpecificity = etSpecificity;
    this.tvAfterTestProbabilityResult = tvAfterTestProbabilityResult;
    this.tvNegativeLikelihoodRatioResult = tvNegativeLikelihoodRatioResult;
    this.tvNegativePredictiveValueResult = tvNegativePredictiveValueResult;
    this.tvPositiveLikelihoodRatioResult = tvPositiveLikelihoodRatioResult;
    this.tvPositivePredictiveValueResult = tvPositivePredictiveValueResult;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu012Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu012Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the DampScrollView itself; with true it would
    // return parent, and bind would search and cast the wrong view. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.calcu_012, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu012Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below, so when several ids are missing only the first in this
      // order is reported.
      id = R.id.calcu_012_et_pretest_probability;
      EditText etPretestProbability = ViewBindings.findChildViewById(rootView, id);
      if (etPretestProbability == null) {
        break missingId;
      }

      id = R.id.calcu_012_et_prevalence;
      EditText etPrevalence = ViewBindings.findChildViewById(rootView, id);
      if (etPrevalence == null) {
        break missingId;
      }

      id = R.id.calcu_012_et_sensitivity;
      EditText etSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (etSensitivity == null) {
        break missingId;
      }

      id = R.id.calcu_012_et_specificity;
      EditText etSpecificity = ViewBindings.findChildViewById(rootView, id);
      if (etSpecificity == null) {
        break missingId;
      }

      id = R.id.calcu_012_tv_after_test_probability_result;
      TextView tvAfterTestProbabilityResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTestProbabilityResult == null) {
        break missingId;
      }

      id = R.id.calcu_012_tv_negative_likelihood_ratio_result;
      TextView tvNegativeLikelihoodRatioResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeLikelihoodRatioResult == null) {
        break missingId;
      }

      id = R.id.calcu_012_tv_negative_predictive_value_result;
      TextView tvNegativePredictiveValueResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativePredictiveValueResult == null) {
        break missingId;
      }

      // The positive likelihood ratio field is filled from the id
      // calcu_012_tv_positiv_likelihood_ratio_result exactly as spelled here, so the layout must
      // keep that id or this lookup breaks out.
      id = R.id.calcu_012_tv_positiv_likelihood_ratio_result;
      TextView tvPositiveLikelihoodRatioResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveLikelihoodRatioResult == null) {
        break missingId;
      }

      id = R.id.calcu_012_tv_positive_predictive_value_result;
      TextView tvPositivePredictiveValueResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPositivePredictiveValueResult == null) {
        break missingId;
      }

      // The root is cast to DampScrollView, so bind only succeeds on a root of that class.
      return new Calcu012Binding((DampScrollView) rootView, etPretestProbability, etPrevalence,
          etSensitivity, etSpecificity, tvAfterTestProbabilityResult,
          tvNegativeLikelihoodRatioResult, tvNegativePredictiveValueResult,
          tvPositiveLikelihoodRatioResult, tvPositivePredictiveValueResult);
    }
    // For example, with every input found but the negative predictive value view missing, id holds
    // calcu_012_tv_negative_predictive_value_result and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
