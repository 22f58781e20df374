/*
 * Array adapter for byte arrays: tagged "ByteArrayPool", one byte per element, size taken as the
 * array length, and new arrays allocated at the requested length.
 */
package app.pool;

/**
 * 字节数组
 */
public final class ByteArrayPool implements ArrayAdapter2<byte[]> {
    public static final String TAG = "ByteArrayPool";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public int getSize(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }
}
