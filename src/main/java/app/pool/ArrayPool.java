package app.pool;

/**
 * 数组池
 */
public interface ArrayPool {

    /**
     * 获取数组
     */
    <T> T getArray(int size, Class<T> arrayClass);

    /**
     * 数组放入池
     */
    @Deprecated
    <T> void putArrayTyped(T array, Class<T> arrayClass);

    /**
     * 获取数组
     */
    <T> T obtainArray(int size, Class<T> arrayClass);

    /**
     * 放入
     */
    <T> void put(T array);

    /**
     * 指定大小
     */
    void trimToSize(int trimMemoryLevel);

    /**
     * 清理内存
     */
    void clearMemory();

    /**
     * 最大值
     */
    int MAX_BYTES = 64 * 1024;
}
