/*
 * Opening a readable handle makes DatabaseHelper create or open system.db at version 1; the handle
 * is closed at once.
 */
package data;

import android.content.Context;

import app.database.DatabaseHelper;

/**
 * 启动时准备数据：药品库 system.db 不存在时由内置脚本建成，之后各页面查询前它已就绪
 */
public final class DataInitializer {

    private DataInitializer() {
    }

    public static void init(Context context) {
        new DatabaseHelper(context, "system.db", null, 1).getReadableDatabase().close();
    }
}
