/*
 * Builds tab buttons for a ViewFinder by index, inflating a new ViewPagerTabButton from the
 * include_tabs layout on every call. The button gets its title from the array at the same index.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ViewPagerTabButton;

import viewfinder.ViewFinder;

public class TabViewFactory implements ViewFinder {
    private Activity activity;
    private String[] tabTitles;

    public TabViewFactory(Activity activity, String[] titles) {
        this.activity = activity;
        this.tabTitles = titles;
    }

    @Override
    public View findViewById(int index) {
        TextView button = (ViewPagerTabButton) activity.getLayoutInflater()
                .inflate(R.layout.include_tabs, null);
        // An index past the end of the titles array still returns a button, but without setting
        // its text.
        if (index < tabTitles.length){
            button.setText(tabTitles[index]);
        }

        return button;
    }
}
