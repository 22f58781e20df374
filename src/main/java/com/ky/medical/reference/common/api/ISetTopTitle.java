package com.ky.medical.reference.common.api;

/**
 * A screen whose top bar title (main_title_text) can be set.
 */
public interface ISetTopTitle {
    void setTopTitle(int resId);

    void setTopTitle(CharSequence title);
}
