/*
 * Binds the frm_localfilelist_adapter layout, a LinearLayout root holding an ImageView and a
 * TextView. inflate creates the tree and passes its root to bind. bind looks up both children by
 * their snake_case ids and returns a binding when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quick.com.core.R;

public final class FrmLocalFileListAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fcImg;

  @NonNull
  public final TextView fcTitle;

  /**
   * Keeps the given views as is; bind passes them only after both lookups succeed.
   */
  public FrmLocalFileListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fcImg, @NonNull TextView fcTitle) {
    this.rootView = rootView;
    this.fcImg = fcImg;
    this.fcTitle = fcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmLocalFileListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmLocalFileListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.frm_localfilelist_adapter, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; this is checked only by the cast in the constructor call,
   * after both lookups.
   */
  @NonNull
  public static FrmLocalFileListAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The fc_img and fc_title ids map to the fields fcImg and fcTitle; changing an id in the
      // layout requires changing the constant here.
      id = R.id.fc_img;
      ImageView fcImg = ViewBindings.findChildViewById(rootView, id);
      if (fcImg == null) {
        break missingId;
      }

      id = R.id.fc_title;
      // Searched only if fc_img was found; if both are missing, the message names fc_img alone.
      TextView fcTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcTitle == null) {
        break missingId;
      }

      return new FrmLocalFileListAdapterBinding((LinearLayout) rootView, fcImg, fcTitle);
    }
    // getResourceName converts the id to its resource name for the message and throws
    // Resources.NotFoundException if the id is undefined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
