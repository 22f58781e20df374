// Stand-in for ShareSDK's WeChat media message (the fields the WeChat entry screen reads).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public String title, description;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
