/*
 * Holds one ingredient's mechanism classification. The constructor cleans the category,
 * subcategory and mechanism text of HTML.
 */
package app.reference.entry;

import android.text.TextUtils;

import app.http2.HtmlTextCleaner;

import java.io.Serializable;

public class MechanismInfo implements Serializable {
    public MechanismInfo(String ingredientName, String category, String subCategory, String mechanism) {
        // Null or empty inputs are skipped, so those fields stay null instead of being cleaned.
        // ingredientName is always stored unchanged.
        if (!TextUtils.isEmpty(category))
            this.category = HtmlTextCleaner.clean(category);
        if (!TextUtils.isEmpty(subCategory))
            this.subCategory = HtmlTextCleaner.clean(subCategory);
        if (!TextUtils.isEmpty(mechanism))
            this.mechanism = HtmlTextCleaner.clean(mechanism);
        this.ingredientName = ingredientName;
    }

    public String category;
    public String subCategory;
    public String mechanism;
    public String ingredientName;
}
