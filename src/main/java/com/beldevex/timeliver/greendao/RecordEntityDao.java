/*
 * Saves and loads RecordEntity objects in the RECORD_ENTITY table, keyed by a TEXT id held by the
 * entity. Ten columns keep one order across four lists: the Properties ordinals, the CREATE TABLE
 * statement, the bind parameters 1 to 10 and the cursor columns offset+0 to offset+9. A change to
 * one list has to be made in all of them. SIZE, LENGTH and LOCK_FLAG map to Integer, RECORD_TIME
 * and DEL_TIME map to Long, and the two URL fields are TEXT.
 */
package com.beldevex.timeliver.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.beldevex.timeliver.bean.RecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 录音表 "RECORD_ENTITY" 的 DAO（greenDAO 生成代码的写法）
 */
public class RecordEntityDao extends AbstractDao<RecordEntity, String> {

    /**
     * Equal to the quoted table name in createTable; the two must change together.
     */
    public static final String TABLENAME = "RECORD_ENTITY";

    /**
     * 实体 RecordEntity 的属性，供 QueryBuilder 使用
     */
    public static class Properties {
        /**
         * Property ordinals run from 0 to 9 and equal the column positions; Id is the only primary
         * key.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Size = new Property(3, Integer.class, "size", false, "SIZE");
        public static final Property Length = new Property(4, Integer.class, "length", false, "LENGTH");
        public static final Property LockFlag = new Property(5, Integer.class, "lockFlag", false, "LOCK_FLAG");
        public static final Property SeverUrl = new Property(6, String.class, "severUrl", false, "SEVER_URL");
        public static final Property RealUrl = new Property(7, String.class, "realUrl", false, "REAL_URL");
        public static final Property RecordTime = new Property(8, Long.class, "recordTime", false, "RECORD_TIME");
        public static final Property DelTime = new Property(9, Long.class, "delTime", false, "DEL_TIME");
    }

    public RecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL reads CREATE TABLE IF NOT EXISTS "RECORD_ENTITY" and is
        // skipped for an existing table; with false, it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" INTEGER," + // 1: uid
                "\"TITLE\" TEXT," + // 2: title
                "\"SIZE\" INTEGER," + // 3: size
                "\"LENGTH\" INTEGER," + // 4: length
                "\"LOCK_FLAG\" INTEGER," + // 5: lockFlag
                "\"SEVER_URL\" TEXT," + // 6: severUrl
                "\"REAL_URL\" TEXT," + // 7: realUrl
                "\"RECORD_TIME\" INTEGER," + // 8: recordTime
                "\"DEL_TIME\" INTEGER);"); // 9: delTime
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordEntity entity) {
        // Resets all ten parameters to NULL, so a reused compiled statement holds only this
        // entity's values.
        stmt.clearBindings();
        // Parameters are one-based: id binds at 1, lockFlag (ordinal 5) at 6, and delTime at 10.
        DaoColumns.bind(stmt, 1, entity.getId());
        DaoColumns.bind(stmt, 2, entity.getUid());
        DaoColumns.bind(stmt, 3, entity.getTitle());
        DaoColumns.bind(stmt, 4, entity.getSize());
        DaoColumns.bind(stmt, 5, entity.getLength());
        DaoColumns.bind(stmt, 6, entity.getLockFlag());
        DaoColumns.bind(stmt, 7, entity.getSeverUrl());
        DaoColumns.bind(stmt, 8, entity.getRealUrl());
        DaoColumns.bind(stmt, 9, entity.getRecordTime());
        DaoColumns.bind(stmt, 10, entity.getDelTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the TEXT ID, the first of the entity's columns at offset.
        return DaoColumns.getString(cursor, offset);
    }

    @Override
    public RecordEntity readEntity(Cursor cursor, int offset) {
        RecordEntity entity = new RecordEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordEntity entity, int offset) {
        // Each field comes from offset plus its ordinal; at offset 0, SEVER_URL is column 6 and
        // REAL_URL is column 7, and at offset 3 they are 9 and 10.
        entity.setId(DaoColumns.getString(cursor, offset + 0));
        entity.setUid(DaoColumns.getLong(cursor, offset + 1));
        entity.setTitle(DaoColumns.getString(cursor, offset + 2));
        entity.setSize(DaoColumns.getInt(cursor, offset + 3));
        entity.setLength(DaoColumns.getInt(cursor, offset + 4));
        entity.setLockFlag(DaoColumns.getInt(cursor, offset + 5));
        entity.setSeverUrl(DaoColumns.getString(cursor, offset + 6));
        entity.setRealUrl(DaoColumns.getString(cursor, offset + 7));
        entity.setRecordTime(DaoColumns.getLong(cursor, offset + 8));
        entity.setDelTime(DaoColumns.getLong(cursor, offset + 9));
    }

    @Override
    protected final String updateKeyAfterInsert(RecordEntity entity, long rowId) {
        // Ignores rowId and keeps the entity's own id, since ID rather than rowid is this table's
        // key.
        return entity.getId();
    }

    @Override
    public String getKey(RecordEntity entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RecordEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
