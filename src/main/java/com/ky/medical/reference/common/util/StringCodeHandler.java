package com.ky.medical.reference.common.util;

import app.http2.HtmlSpanUtils;

/**
 * Renders the codes of drug texts for display: HTML entities become characters and
 * &lt;sub&gt;/&lt;sup&gt; become sub- and superscript spans.
 */
public class StringCodeHandler {
    private final String text;

    public StringCodeHandler(String text) {
        this.text = text;
    }

    public CharSequence excute() {
        if (text == null || text.length() == 0) {
            return "";
        }
        String decoded = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        return HtmlSpanUtils.fromHtml(decoded);
    }
}
