/*
 * Serializable pair of a title and an integer position with getters and setters; unlike
 * CatalogueBean it has no type name or new tag.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;

public class CatalogueFDABean implements Serializable {
    String title;
    int mPos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public int getmPos() {
        return mPos;
    }

    public void setmPos(int mPos) {
        this.mPos = mPos;
    }
}
