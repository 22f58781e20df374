/*
 * Array adapter for int arrays. It reports 4 bytes per element, the width of a Java int, so a
 * length of 100 means 400 bytes.
 */
package app.pool;

public final class IntegerArrayPool implements ArrayAdapter2<int[]> {
    public static final String TAG = "IntegerArrayPool";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getElementSize() {
        return 4;
    }

    @Override
    public int getSize(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }
}
