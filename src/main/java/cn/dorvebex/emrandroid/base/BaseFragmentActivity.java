/*
 * Base activity with the same header and toast helpers as BaseCompatActivity, but with its own
 * toast handling. The title setters update app_header_title and then call initToolbar, which
 * installs any toolbar as the action bar with an up arrow; onOptionsItemSelected finishes the
 * activity when that arrow is pressed. showPositionedToast creates a new Toast from this activity
 * for every message, so nothing is shared across instances and nothing needs cancelling on
 * destroy. applyHeaderLayout passes false to applyFullscreenLayout, so it leaves the window's
 * system UI flags as they are.
 */
package cn.dorvebex.emrandroid.base;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.dorvebex.emrandroid.R;

public abstract class BaseFragmentActivity extends AppCompatActivity {
    public String className = this.getClass().getName();

    public static final int POSITION_TOP = 1;
    public static final int POSITION_CENTER = 2;
    public static final int POSITION_BOTTOM = 3;

    /**
     * The toolbar's built-in title is emptied so that the header text view alone carries the
     * title. The up arrow it enables is handled in onOptionsItemSelected.
     */
    private void initToolbar(String title) {
        //设置 Header 标题
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle =  findViewById(R.id.app_header_title);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mTitle.setText(title);
        }
    }

    public void showToast(String msg) {
        showPositionedToast(msg, POSITION_TOP);
    }

    /**
     * The resource is resolved first, and only a non-empty string is shown. If the lookup throws,
     * nothing happens.
     */
    public void showToast(int resId) {
        try {
            String msg = getString(resId);
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置返回按钮
     **/
    public void setupBackButton() {
        View goBack = findViewById(R.id.app_header_left);
        if(goBack != null) {
            goBack.setVisibility(View.VISIBLE);
            goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Result code 99 lets the calling activity tell a header-button exit apart
                    // from other ways of leaving.
                    setResult(99);
                    finish();
                }
            });
        }
    }

    public void setHeaderTitleResId(int resId) {
        TextView ivTitleName = findViewById(R.id.app_header_title);

        if (ivTitleName != null) {
            ivTitleName.setText(resId);
        }
        //初始化Toolbar设置返回按钮
        initToolbar(getString(resId));
    }

    public void setHeaderTitle(String text) {
        TextView ivTitleName = (TextView)findViewById(R.id.app_header_title);
        if (ivTitleName != null) {
            ivTitleName.setText(text);
        }
        //初始化Toolbar设置返回按钮
        initToolbar(text);
    }

    public void applyHeaderLayout() {
        // Because lightStatusBar is false here, applyFullscreenLayout skips its only branch, and
        // the decor view flags stay unchanged.
        applyFullscreenLayout(findViewById(R.id.header), false);
    }

    public void applyFullscreenLayout(View headerView, boolean lightStatusBar) {
        Window window = getWindow();
        if (lightStatusBar) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void showPositionedToast(String tip, int position) {
        // The toast is built from the activity context, with a new instance per call, so toasts
        // from rapid calls queue one after another.
        Toast toast = Toast.makeText(this, tip, Toast.LENGTH_SHORT);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolbar arrives here and closes the screen. Every other item
        // goes to the superclass.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
