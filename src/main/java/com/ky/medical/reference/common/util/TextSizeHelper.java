package com.ky.medical.reference.common.util;

/**
 * Maps the stored content text size label (preference user_content_text_size) to its level 1..5
 * and back. 小号字 is the smallest level and the default.
 */
public class TextSizeHelper {
    private static final String[] LABELS = {"小号字", "中号字", "大号字", "超大号字", "特大号字"};

    private TextSizeHelper() {
    }

    /** The level 1..5 of a label, or 0 for a label that is not one of the five. */
    public static int getIntTextSize(String label) {
        for (int i = 0; i < LABELS.length; i++) {
            if (LABELS[i].equals(label)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The label of a level 1..5; other levels give the default label. */
    public static String getStrTextSize(int level) {
        return level >= 1 && level <= LABELS.length ? LABELS[level - 1] : LABELS[0];
    }
}
