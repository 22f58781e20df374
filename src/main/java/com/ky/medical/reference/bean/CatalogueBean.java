/*
 * Plain serializable holder for a catalogue entry's title, type name, position and new-tag value,
 * with getters and setters and no other logic.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;

public class CatalogueBean implements Serializable {
    String title;
    String typeName;
    /**
     * The int fields read 0 until their setters are called.
     */
    int mPos;
    int isNewTag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsNewTag() {
        return isNewTag;
    }

    public void setIsNewTag(int isNewTag) {
        this.isNewTag = isNewTag;
    }

    public int getmPos() {
        return mPos;
    }

    public void setmPos(int mPos) {
        this.mPos = mPos;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
