/*
 * Plain data holder for one theme: its id and its resource and colour values.
 */
package com.quick.core.ui.app;

/**
 * 主题：标题栏背景、状态栏颜色、标题栏文字滤色
 */
public class ThemeBean {
    public String themeId;
    public int topbarImage;
    public int statusBarColor;
    public int topbarFilterColor;
}
