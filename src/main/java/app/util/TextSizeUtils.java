package app.util;

import com.ky.medical.reference.common.util.TextSizeHelper;

/** Level of the stored content text size (user_content_text_size) for the web pages' getTextSize(). */
public class TextSizeUtils {

    /** 小 1, 中 2 (also the default), 大 3, 超大 4, 特大 5; the long labels of TextSizeHelper map the same way. */
    public static int sizeToLevel(String size) {
        int level = TextSizeHelper.getIntTextSize(size);
        if (level > 0) {
            return level;
        }
        if ("小".equals(size)) {
            return 1;
        } else if ("大".equals(size)) {
            return 3;
        } else if ("超大".equals(size)) {
            return 4;
        } else if ("特大".equals(size)) {
            return 5;
        }
        return 2;
    }
}
