/*
 * Binds the frm_scan_activity layout: a RelativeLayout root holding a back icon and a
 * DecoratedBarcodeView from the ZXing Android Embedded library. inflate builds the view tree and
 * forwards it to bind. bind fetches both children by id, back icon first, and constructs the
 * binding only if both exist.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quick.core.ui.widget.NbImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import quick.com.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NbImageView backIcon;

  /**
   * Typed as DecoratedBarcodeView so callers can use the scanner's own methods without casting.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  public ScanActivityBinding(@NonNull RelativeLayout rootView, @NonNull NbImageView backIcon,
      @NonNull DecoratedBarcodeView barcodeView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; addView runs only when attachToParent is true and then
   * needs a non-null parent.
   */
  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frm_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // If both views are missing, only iv_back is reported, because the block exits at the first
      // failed lookup.
      id = R.id.iv_back;
      NbImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; otherwise this cast throws
      // ClassCastException.
      return new ScanActivityBinding((RelativeLayout) rootView, backIcon, barcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
