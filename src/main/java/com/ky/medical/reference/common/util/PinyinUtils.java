package com.ky.medical.reference.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Pinyin of drug names for alphabetical lists. */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * The name with every Chinese character replaced by its pinyin and letters upper-cased, e.g.
     * "阿司匹林" gives "ASIPILIN". A name that does not start with a letter or a Chinese character
     * (or is empty) gives "*".
     */
    public static String getPingYin(String name) {
        if (name == null) {
            return "*";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.trim().toCharArray()) {
            if (c >= '\u4e00' && c <= '\u9fa5') {
                String[] pinyin = null;
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                }
                if (pinyin != null && pinyin.length > 0) {
                    sb.append(pinyin[0]);
                    continue;
                }
            }
            sb.append(Character.toUpperCase(c));
        }
        String result = sb.toString();
        if (result.isEmpty() || result.charAt(0) < 'A' || result.charAt(0) > 'Z') {
            return "*";
        }
        return result;
    }
}
