/*
 * Stores NotesEntity objects in the NOTES_ENTITY table, keyed by a TEXT id the entity holds
 * itself. The ten columns appear in one fixed order in four places: the Properties ordinals, the
 * CREATE TABLE text, the bind indices 1 to 10 and the cursor reads offset+0 to offset+9.
 * Reordering or adding a field means editing all four together. AbstractDao invokes the methods
 * here when it inserts, updates and loads notes.
 */
package com.beldevex.timeliver.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.beldevex.timeliver.bean.NotesEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 笔记表 "NOTES_ENTITY" 的 DAO（greenDAO 生成代码的写法）
 */
public class NotesEntityDao extends AbstractDao<NotesEntity, String> {

    /**
     * Kept equal to the table name in the createTable SQL.
     */
    public static final String TABLENAME = "NOTES_ENTITY";

    /**
     * 实体 NotesEntity 的属性，供 QueryBuilder 使用
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's index in the table. NotesType is stored as TEXT, and
         * the three Long time fields are stored as INTEGER.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public static final Property FontSize = new Property(4, Integer.class, "fontSize", false, "FONT_SIZE");
        public static final Property NotesType = new Property(5, String.class, "notesType", false, "NOTES_TYPE");
        public static final Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        public static final Property UpdateTime = new Property(7, Long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property LockFlag = new Property(8, Integer.class, "lockFlag", false, "LOCK_FLAG");
        public static final Property DelTime = new Property(9, Long.class, "delTime", false, "DEL_TIME");
    }

    public NotesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS "NOTES_ENTITY", which does nothing on an existing
        // table; false gives a plain CREATE TABLE, which fails there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTES_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" INTEGER," + // 1: uid
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"FONT_SIZE\" INTEGER," + // 4: fontSize
                "\"NOTES_TYPE\" TEXT," + // 5: notesType
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"UPDATE_TIME\" INTEGER," + // 7: updateTime
                "\"LOCK_FLAG\" INTEGER," + // 8: lockFlag
                "\"DEL_TIME\" INTEGER);"); // 9: delTime
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotesEntity entity) {
        // Clearing first returns all ten parameters to NULL, so a reused statement never carries a
        // value left by the previous entity.
        stmt.clearBindings();
        // Bind indices are one-based: ordinal 0 (id) binds at 1 and ordinal 9 (delTime) binds at
        // 10.
        DaoColumns.bind(stmt, 1, entity.getId());
        DaoColumns.bind(stmt, 2, entity.getUid());
        DaoColumns.bind(stmt, 3, entity.getTitle());
        DaoColumns.bind(stmt, 4, entity.getContent());
        DaoColumns.bind(stmt, 5, entity.getFontSize());
        DaoColumns.bind(stmt, 6, entity.getNotesType());
        DaoColumns.bind(stmt, 7, entity.getCreateTime());
        DaoColumns.bind(stmt, 8, entity.getUpdateTime());
        DaoColumns.bind(stmt, 9, entity.getLockFlag());
        DaoColumns.bind(stmt, 10, entity.getDelTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotesEntity entity) {
        // Wrapping the raw statement lets both overloads share the single binding sequence above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return DaoColumns.getString(cursor, offset);
    }

    @Override
    public NotesEntity readEntity(Cursor cursor, int offset) {
        NotesEntity entity = new NotesEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotesEntity entity, int offset) {
        // Reads each column at offset plus its ordinal; with offset 10, for example, ID is column
        // 10 and DEL_TIME is column 19.
        entity.setId(DaoColumns.getString(cursor, offset + 0));
        entity.setUid(DaoColumns.getLong(cursor, offset + 1));
        entity.setTitle(DaoColumns.getString(cursor, offset + 2));
        entity.setContent(DaoColumns.getString(cursor, offset + 3));
        entity.setFontSize(DaoColumns.getInt(cursor, offset + 4));
        entity.setNotesType(DaoColumns.getString(cursor, offset + 5));
        entity.setCreateTime(DaoColumns.getLong(cursor, offset + 6));
        entity.setUpdateTime(DaoColumns.getLong(cursor, offset + 7));
        entity.setLockFlag(DaoColumns.getInt(cursor, offset + 8));
        entity.setDelTime(DaoColumns.getLong(cursor, offset + 9));
    }

    @Override
    protected final String updateKeyAfterInsert(NotesEntity entity, long rowId) {
        // Returns the id the caller set; the SQLite rowId is not this table's key.
        return entity.getId();
    }

    @Override
    public String getKey(NotesEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NotesEntity entity) {
        // Expects a non-null entity, since getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
