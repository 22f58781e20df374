// Stand-in for ShareSDK: platforms can be looked up by name, but none can sign in or share.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return name == null ? null : new Platform(name);
    }
}
