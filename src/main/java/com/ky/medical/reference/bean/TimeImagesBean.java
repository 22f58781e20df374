/*
 * Groups images under one time, keeping a display label and a numeric timestamp; instances sort
 * ascending by that timestamp and expose their images by index and count.
 */
package com.ky.medical.reference.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按时间分类的图片
 */
public class TimeImagesBean implements Comparable<TimeImagesBean>, IImages {
    public List<ImageBean> images;
    public String timeStr;
    public long time;

    public TimeImagesBean() {
        images = new ArrayList<>();
    }

    @Override
    public int compareTo(TimeImagesBean another) {
        // Compares the values instead of subtracting them, so timestamps far apart cannot overflow
        // an int result; equal times give 0.
        return time > another.time ? 1 : time < another.time?-1:0;
    }

    public TimeImagesBean(String time, ImageBean image) {
        this();
        this.images.add(image);
        this.timeStr = time;
        // uploadtime is parsed as whole seconds and scaled to milliseconds, e.g. "1500" becomes
        // 1500000; a non-numeric value throws NumberFormatException.
        this.time = Long.parseLong(image.uploadtime) * 1000;
    }

    public TimeImagesBean(String timeStr) {
        this();
        this.timeStr = timeStr;
    }

    /**
     * Skips this(), so images stays null; get then returns null and getCount returns 0 for such an
     * instance.
     */
    public TimeImagesBean(long time) {
        this.time = time;
    }

    public TimeImagesBean addBean(ImageBean image) {
        this.images.add(image);
        return this;
    }

    public String shortStr() {
        return timeStr;
    }

    @Override
    public ImageBean get(int index) {
        if (images == null) {
            return null;
        }
        return images.get(index);
    }

    @Override
    public int getCount() {
        if (images == null) {
            return 0;
        }
        return images.size();
    }
}
