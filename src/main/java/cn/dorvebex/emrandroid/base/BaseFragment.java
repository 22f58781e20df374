/*
 * Base fragment with the same header and toast helpers as the activity bases, adapted to a
 * fragment. Header lookups run against a view passed in by the caller, because a fragment cannot
 * look views up itself. The title setters only set the text and never touch a toolbar. Toasts are
 * shown only while the fragment is attached to an activity, and each call builds a new Toast.
 */
package cn.dorvebex.emrandroid.base;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.dorvebex.emrandroid.R;

public abstract class BaseFragment extends Fragment {
    public String className = this.getClass().getName();
    public static final int POSITION_TOP = 1;
    public static final int POSITION_CENTER = 2;
    public static final int POSITION_BOTTOM = 3;

    public void showToast(String msg) {
        showPositionedToast(msg, POSITION_TOP);
    }

    public void showToast(int resId) {
        // Unlike the string overload, this path sets no gravity, so the toast appears where the
        // platform places it by default.
        if (getActivity() != null)
            Toast.makeText(getActivity().getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pass the fragment's inflated root view here. The click sets result 99 on the host activity
     * and finishes it, which closes the whole screen and not just this fragment.
     */
    public void setupBackButton(View parentView) {
        View goBack = parentView.findViewById(R.id.app_header_left);
        if(goBack != null) {
            goBack.setVisibility(View.VISIBLE);
            goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().setResult(99);
                    getActivity().finish();
                }
            });
        }
    }

    public void setHeaderTitleResId(View ll, int resId) {
        TextView ivTitleName = (TextView)ll.findViewById(R.id.app_header_title);

        if (ivTitleName != null) {
            ivTitleName.setText(resId);
        }
    }

    public void setHeaderTitle(View ll, String text) {
        TextView ivTitleName = (TextView)ll.findViewById(R.id.app_header_title);
        if (ivTitleName != null) {
            ivTitleName.setText(text);
        }
    }

    /**
     * A fresh Toast per call means successive messages queue rather than replace each other.
     * Unknown positions default to the top.
     */
    public void showPositionedToast(String tip, int position) {
        if (getActivity() != null) {
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), tip, Toast.LENGTH_SHORT);
            switch (position) {
                case POSITION_BOTTOM:
                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    break;
                case POSITION_CENTER:
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    break;
                case POSITION_TOP:
                default:
                    toast.setGravity(Gravity.TOP, 0, 0);
                    break;
            }
            toast.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
