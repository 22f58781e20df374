// Stand-in for ShareSDK's stored platform account: nobody is ever signed in, so every field is empty.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() { return null; }

    public String getUserName() { return null; }

    public String getUserIcon() { return null; }

    public String getToken() { return null; }
}
