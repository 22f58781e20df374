/*
 * Builds a bottom-sheet share dialog and shows it as soon as it is constructed. A grid adapter
 * turns the ICONS and NAMES arrays into rows, and callers attach an item-click listener that gets
 * the grid position. Callers can also replace what the cancel button does.
 */
package share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.binding.AppShareGridItemBinding;
import app.binding.ShareDialogBinding;

import com.ky.medical.reference.R;

/**
 * Bottom sheet with the share platforms (WeChat, Moments, QQ, QZone, Weibo, in this order) and a
 * cancel button. It shows as soon as it is created.
 */
public class ShareDialog {
    /**
     * ICONS and NAMES are parallel arrays: index i in one is the same platform as index i in the
     * other. The order must match ShareHelper's shareFrom*Item methods, which map positions 0 to 4
     * to WeChat, Moments, QQ, QZone and Weibo.
     */
    private static final int[] ICONS = {R.drawable.ssdk_oks_classic_wechat, R.drawable.ssdk_oks_classic_wechatmoments,
            R.drawable.ssdk_oks_classic_qq, R.drawable.ssdk_oks_classic_qzone, R.drawable.ssdk_oks_classic_sinaweibo};
    private static final String[] NAMES = {"微信好友", "朋友圈", "QQ", "QQ空间", "新浪微博"};

    private final Dialog dialog;
    private final ShareDialogBinding binding;

    public ShareDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog_translucent);
        binding = ShareDialogBinding.inflate(android.view.LayoutInflater.from(context));
        binding.gridShare.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The count comes from ICONS alone, so NAMES must hold at least as many entries,
                // or getView and getItem will throw.
                return ICONS.length;
            }

            @Override
            public Object getItem(int position) {
                return NAMES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled convertView is rebound rather than inflated again, which keeps
                // scrolling cheap.
                AppShareGridItemBinding item = convertView == null
                        ? AppShareGridItemBinding.inflate(android.view.LayoutInflater.from(parent.getContext()), parent, false)
                        : AppShareGridItemBinding.bind(convertView);
                item.ivIcon.setImageResource(ICONS[position]);
                // The event badge in the shared grid-item layout is always hidden here.
                item.ivIconEvent.setVisibility(View.GONE);
                item.tvName.setText(NAMES[position]);
                return item.getRoot();
            }
        });
        // By default cancel only dismisses the dialog. Any listener passed to
        // setOnCancelClickListener replaces this default, so that listener must dismiss the dialog
        // itself if it should close.
        binding.tvCancel.setOnClickListener(v -> dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window can be null, so the guard is needed. When it exists, it is pinned to the
        // bottom at full width and wrapped height.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // show() runs in the constructor, so the context must be able to host a window, such as a
        // running Activity.
        dialog.show();
    }

    /**
     * The listener receives a position from 0 to 4, in the order of ICONS.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        binding.gridShare.setOnItemClickListener(listener);
    }

    /** What the cancel button does (by default it closes the dialog). */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        binding.tvCancel.setOnClickListener(listener);
    }

    /**
     * Another name for setOnCancelClickListener.
     */
    public void setCancelClickListener(View.OnClickListener listener) {
        setOnCancelClickListener(listener);
    }

    /**
     * Another name for setOnCancelClickListener.
     */
    public void setOnCloseClickListener(View.OnClickListener listener) {
        setOnCancelClickListener(listener);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * The dialog is dismissed only while it is showing, so calling this twice does no harm.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
