/*
 * Base activity that gives subclasses shared header, toast, keyboard and status-bar helpers. The
 * header title setters write into the app_header_title view and then call initToolbar, which, when
 * the layout has a toolbar, installs it as the action bar with an up arrow; onOptionsItemSelected
 * handles that arrow by finishing. Both showToast overloads go through showPositionedToast, which
 * reuses a single static Toast for every instance of this class, and onDestroy cancels it. The
 * view lookups only find something after the subclass has set its content view.
 */
package cn.dorvebex.emrandroid.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.dorvebex.emrandroid.R;

public abstract class BaseCompatActivity extends AppCompatActivity {
    public String className = this.getClass().getName();
    public static final int POSITION_TOP = 1;
    public static final int POSITION_CENTER = 2;
    public static final int POSITION_BOTTOM = 3;

    public static Toast mToast;

    public Context context;
    public boolean enabled = true;
    public final int limit = 16;

    /**
     * Clears the toolbar's own title so that only the custom header text shows. It enables the up
     * arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
     */
    private void initToolbar(String title) {
        //设置 Header 标题
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle =  findViewById(R.id.app_header_title);
        // Without a toolbar in the layout, the method does nothing, so screens that only have the
        // custom header still work.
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
     * If the lookup throws, or the resolved string is empty, no toast is shown.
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

    @SuppressWarnings("deprecation")
    public void hideKeyboard(InputMethodManager imm) {
        // Skips the call when the window's soft input mode equals the hidden state. The window
        // token comes from the focused view, so nothing is hidden when no view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if(getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
                    // The caller's onActivityResult sees result code 99 when the user leaves
                    // through this header button, as opposed to the system back key.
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

    public void setLightStatusBar(boolean isDark) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Read-modify-write keeps the other system UI flags. Only the light-status-bar bit is set,
        // when isDark is true, or cleared.
        int uiVisibility = window.getDecorView().getSystemUiVisibility();
        if (isDark) {
            uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            uiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(uiVisibility);
    }

    public void applyHeaderLayout() {
        applyFullscreenLayout(findViewById(R.id.header), true);
    }

    public void applyFullscreenLayout(View headerView, boolean lightStatusBar) {
        Window window = getWindow();
        if (lightStatusBar) {
            // Replaces all system UI flags with exactly these two, so any flags set earlier are
            // dropped. A false argument leaves the window unchanged.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void showPositionedToast(String tip, int position) {
        // The toast is static, so all activities built on this class share it. A new message
        // replaces the text of the existing toast, so rapid calls update one toast instead of
        // queueing several. Using the application context keeps the toast from holding a reference
        // to this activity.
        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(tip);
        }
        switch (position) {
            case POSITION_BOTTOM:
                mToast.setGravity(Gravity.BOTTOM, 0, 0);
                break;
            case POSITION_CENTER:
                mToast.setGravity(Gravity.CENTER, 0, 0);
                break;
            case POSITION_TOP:
            // Any position other than BOTTOM or CENTER falls back to the top. For example, 0 or 7
            // both show the toast at the top.
            default:
                mToast.setGravity(Gravity.TOP, 0, 0);
                break;
        }
        mToast.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the toast is shared, destroying any one activity also cancels a toast that
        // another activity is currently showing.
        if (mToast != null)
            mToast.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
