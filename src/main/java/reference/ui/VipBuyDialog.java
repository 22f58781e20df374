/*
 * Shows a centered, wrap-content dialog from the vip_buy_dialog layout as soon as it is
 * constructed. Tapping its text_vip view starts VipItemsActivity and dismisses the dialog.
 */
package reference.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.vip.VipItemsActivity;

public class VipBuyDialog {
    public TextView vipText;
    public Dialog dialog;

    public VipBuyDialog(Context context) {
        show(context);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Each call inflates a new view and builds a new Dialog, replacing both fields, so dismiss
     * only closes the dialog from the latest call.
     */
    public final void show(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_buy_dialog, null);
        vipText = (TextView) view.findViewById(R.id.text_vip);
        dialog = new Dialog(context, R.style.dialog_translucent);
        vipText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, VipItemsActivity.class));
                dismiss();
            }
        });
        // The content and layout attributes go on the dialog's window before show, so the
        // centering and wrap-content sizing apply when it first appears.
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }
}
