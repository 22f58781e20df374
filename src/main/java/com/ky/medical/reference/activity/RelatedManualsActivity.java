/*
 * Shows manuals related to a parent drug id. onCreate reads "masDrugParentId" from the intent
 * extras, sets the header and back button, and wires the search icon to DrugSearchActivity and the
 * home icon to MainTabsActivity with type "20". It then places a RelatedManualsFragment built from
 * that id into layout_fragment, which does the loading and display.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.fragment.RelatedManualsFragment;
import com.ky.medical.reference.search.DrugSearchActivity;

public class RelatedManualsActivity extends BaseActivity {
    /**
     * Returns the activity's context for the anonymous listeners; both accessors return the same
     * object.
     */
    public static Context getTabsContext(RelatedManualsActivity relatedManualsActivity) {
        return relatedManualsActivity.context;
    }

    public static Context getSearchContext(RelatedManualsActivity relatedManualsActivity) {
        return relatedManualsActivity.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_manuals);
        // The launching intent must carry extras, since getExtras() returns null when there are
        // none.
        String extraMasDrugRefIds = getIntent().getExtras().getString("masDrugParentId");
        setStatusBarLightMode();
        setCyvoVikTitle("相关说明书");
        setHeaderLeftBackButton();
        findViewById(R.id.search_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent tabsIntent = new Intent(RelatedManualsActivity.getTabsContext(RelatedManualsActivity.this), DrugSearchActivity.class);
                RelatedManualsActivity.this.startActivity(tabsIntent);
            }
        });
        findViewById(R.id.text_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchIntent = new Intent(RelatedManualsActivity.getSearchContext(RelatedManualsActivity.this), MainTabsActivity.class);
                searchIntent.putExtra("type", "20");
                RelatedManualsActivity.this.startActivity(searchIntent);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        transaction.replace(R.id.layout_fragment, RelatedManualsFragment.newInstance(extraMasDrugRefIds));
        transaction.commit();
    }
}
