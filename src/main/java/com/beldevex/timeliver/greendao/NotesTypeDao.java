/*
 * Persists NotesType objects in the five-column NOTES_TYPE table, whose primary key is a TEXT id
 * held by the entity. The column order is fixed by the Properties ordinals 0 to 4. That order is
 * repeated in createTable, in bindValues at parameters 1 to 5, and in readEntity at offset+0 to
 * offset+4. AbstractDao calls these methods to write and read rows.
 */
package com.beldevex.timeliver.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.beldevex.timeliver.bean.NotesType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 笔记类型表 "NOTES_TYPE" 的 DAO（greenDAO 生成代码的写法）
 */
public class NotesTypeDao extends AbstractDao<NotesType, String> {

    /**
     * Must stay equal to the name used in createTable.
     */
    public static final String TABLENAME = "NOTES_TYPE";

    /**
     * 实体 NotesType 的属性，供 QueryBuilder 使用
     */
    public static class Properties {
        /**
         * The ordinal is the column position; Id alone is the primary key.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public static final Property TypeName = new Property(2, String.class, "typeName", false, "TYPE_NAME");
        public static final Property SrcName = new Property(3, String.class, "srcName", false, "SRC_NAME");
        public static final Property EditTime = new Property(4, Long.class, "editTime", false, "EDIT_TIME");
    }

    public NotesTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between CREATE TABLE and CREATE TABLE IF NOT EXISTS; only the latter is harmless
        // when NOTES_TYPE already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTES_TYPE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" INTEGER," + // 1: uid
                "\"TYPE_NAME\" TEXT," + // 2: typeName
                "\"SRC_NAME\" TEXT," + // 3: srcName
                "\"EDIT_TIME\" INTEGER);"); // 4: editTime
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotesType entity) {
        // Sets all five parameters to NULL before binding, so nothing from a prior entity is left
        // in the reused statement.
        stmt.clearBindings();
        DaoColumns.bind(stmt, 1, entity.getId());
        DaoColumns.bind(stmt, 2, entity.getUid());
        DaoColumns.bind(stmt, 3, entity.getTypeName());
        DaoColumns.bind(stmt, 4, entity.getSrcName());
        // editTime, ordinal 4, takes parameter 5 because SQLite parameters start at 1.
        DaoColumns.bind(stmt, 5, entity.getEditTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotesType entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return DaoColumns.getString(cursor, offset);
    }

    @Override
    public NotesType readEntity(Cursor cursor, int offset) {
        NotesType entity = new NotesType();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotesType entity, int offset) {
        // The column index is offset plus the ordinal: at offset 0, TYPE_NAME is read from column
        // 2 and EDIT_TIME from column 4.
        entity.setId(DaoColumns.getString(cursor, offset + 0));
        entity.setUid(DaoColumns.getLong(cursor, offset + 1));
        entity.setTypeName(DaoColumns.getString(cursor, offset + 2));
        entity.setSrcName(DaoColumns.getString(cursor, offset + 3));
        entity.setEditTime(DaoColumns.getLong(cursor, offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(NotesType entity, long rowId) {
        // The key is the id already on the entity, so the rowId from SQLite is not used.
        return entity.getId();
    }

    @Override
    public String getKey(NotesType entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NotesType entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
