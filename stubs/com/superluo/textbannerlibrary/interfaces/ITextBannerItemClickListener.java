// Small replacement of TextBannerView's click listener: the text of the clicked line and its index.
package com.superluo.textbannerlibrary.interfaces;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
