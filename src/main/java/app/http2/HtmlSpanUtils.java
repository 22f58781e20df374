/*
 * Converts HTML text into a Spanned in which the contents of sub and sup tags are shrunk to 0.7
 * size and shifted down or up. Every other character, including any other markup, is copied
 * through as literal text. fromHtml starts at offset 0, and appendSubSup uses findNextTag to
 * locate each tag, then calls itself on the rest of the text.
 */
package app.http2;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

/**
 * 将html中的&lt;sub&gt;、&lt;sup&gt;标签转为上下标样式
 */
public class HtmlSpanUtils {
	
	/**
	 * Copies the text before the next tag, styles the tag's inner text, then calls itself after
	 * the closing tag. If a tag is never closed, the rest of the string is appended raw, tag
	 * included, and the method stops.
	 */
	public static void appendSubSup(SpannableStringBuilder builder, String html, int offset) {
		int[] typeAndIndex = findNextTag(html, offset);
		if (typeAndIndex != null) {
			builder.append(html.substring(offset, typeAndIndex[1]));
			if (typeAndIndex[0] == 1) {
				offset = html.indexOf("</sub>", typeAndIndex[1]);
				if (offset < 0) {
					builder.append(html.substring(typeAndIndex[1]));
					return;
				}
				// Adding 5 skips "<sub>" and adding 6 skips "</sub>". For "H<sub>2</sub>O", the
				// tag is at 1 and the close at 7, so the inner text is "2" and the next call
				// starts at 13 with "O".
				String sub = html.substring(typeAndIndex[1]+5, offset);
				int from = builder.length();
				builder.append(sub);
				int to = builder.length();
				builder.setSpan(new RelativeSizeSpan(0.7f), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new SubscriptSpan(), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				offset += 6;
			} else if (typeAndIndex[0] == 2) {
				offset = html.indexOf("</sup>", typeAndIndex[1]);
				if (offset < 0) {
					builder.append(html.substring(typeAndIndex[1]));
					return;
				}
				String sub = html.substring(typeAndIndex[1]+5, offset);
				int from = builder.length();
				builder.append(sub);
				int to = builder.length();
				builder.setSpan(new RelativeSizeSpan(0.7f), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new SuperscriptSpan(), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				offset += 6;
			}
			appendSubSup(builder, html, offset);
		} else  {
			// With no tag left, the remaining text is copied unchanged.
			if (offset >= 0)
				builder.append(html.substring(offset));
		}
	}
	
	public static Spanned fromHtml(String html) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendSubSup(builder, html, 0);
        return builder;
	}
	
	/**
	 * Returns {1, index} for "<sub>" or {2, index} for "<sup>", whichever comes first at or after
	 * offset, or null when neither occurs.
	 */
	public static  int[] findNextTag(String html, int offset) {
		int[] result = new int[2];
		int subIndex = html.indexOf("<sub>", offset);
		int supIndex = html.indexOf("<sup>", offset);
		if (subIndex >= 0 && supIndex >= 0) {
			if (subIndex < supIndex) {
				result[0] = 1;
				result[1] = subIndex;
			} else {
				result[0] = 2;
				result[1] = supIndex;
			}
		} else if (subIndex >= 0) {
			result[0] = 1;
			result[1] = subIndex;
		} else if (supIndex >= 0) {
			result[0] = 2;
			result[1] = supIndex;
		} else {
			return null;
		}
		return result;
	}
}
