/*
 * Eager singleton holding the theme list passed to initTheme.
 */
package com.quick.core.baseapp.theme;

import com.quick.core.ui.app.ThemeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题管理：保存 application 提供的主题列表
 */
public class BaseThemeControl {

    private static final BaseThemeControl INSTANCE = new BaseThemeControl();
    private final List<ThemeBean> themes = new ArrayList<>();

    public static BaseThemeControl getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the whole list rather than adding to it; a null argument throws from addAll.
     */
    public void initTheme(List<ThemeBean> themeList) {
        themes.clear();
        themes.addAll(themeList);
    }
}
