// Stand-in for the JPush SDK's typed preference key (only the key the vendor helper uses).
package cn.jpush.android.cache;

public class Key<T> {
    final String name;
    final T defaultValue;
    T value;

    private Key(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static Key<String> ThirdPush_ClearFlag() {
        return new Key<>("third_push_clear_flag", null);
    }

    public Key<T> set(T value) {
        this.value = value;
        return this;
    }
}
