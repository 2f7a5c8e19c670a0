/*
 * Null-aware helpers shared by the DAOs. bind skips a null value, so the parameter stays as the
 * caller's clearBindings left it and is stored as SQL NULL. The getters return null for a NULL
 * column instead of a primitive default such as 0.
 */
package com.beldevex.timeliver.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * 各 DAO 共用：可为空的列的绑定与读取（null 不绑定 / 读为 null）
 */
final class DaoColumns {

    private DaoColumns() {
    }

    static void bind(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    static void bind(DatabaseStatement stmt, int index, Long value) {
        if (value != null) {
            stmt.bindLong(index, value);
        }
    }

    static void bind(DatabaseStatement stmt, int index, Integer value) {
        if (value != null) {
            // The Integer is widened to long, since SQLite binds every integer as a 64-bit value.
            stmt.bindLong(index, value);
        }
    }

    static String getString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Long getLong(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    static Integer getInt(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }
}
