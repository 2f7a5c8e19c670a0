/*
 * Maps DiaryEntity objects to rows of the DIARY_ENTITY table, keyed by a TEXT id that the entity
 * carries. createTable writes nine columns in the order of the Properties ordinals. bindValues
 * fills statement parameters 1 to 9 in that same order, and readEntity reads cursor columns
 * offset+0 to offset+8, so all three lists must change together. AbstractDao calls these overrides
 * for inserts, updates and loads, and the key methods tell it that the key lives in the entity
 * rather than in SQLite's rowid.
 */
package com.beldevex.timeliver.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.beldevex.timeliver.bean.DiaryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 日记表 "DIARY_ENTITY" 的 DAO（greenDAO 生成代码的写法）
 */
public class DiaryEntityDao extends AbstractDao<DiaryEntity, String> {

    /**
     * Must match the table name written in the createTable SQL.
     */
    public static final String TABLENAME = "DIARY_ENTITY";

    /**
     * 实体 DiaryEntity 的属性，供 QueryBuilder 使用
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the table and in the cursor; only Id is
         * flagged as the primary key.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public static final Property Mood = new Property(4, Integer.class, "mood", false, "MOOD");
        public static final Property Weather = new Property(5, Integer.class, "weather", false, "WEATHER");
        public static final Property DiaryYear = new Property(6, Integer.class, "diaryYear", false, "DIARY_YEAR");
        public static final Property DiaryMonth = new Property(7, Integer.class, "diaryMonth", false, "DIARY_MONTH");
        public static final Property DiaryDay = new Property(8, Integer.class, "diaryDay", false, "DIARY_DAY");
    }

    public DiaryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement begins CREATE TABLE IF NOT EXISTS "DIARY_ENTITY"; with false a
        // plain CREATE TABLE fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" INTEGER," + // 1: uid
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"MOOD\" INTEGER," + // 4: mood
                "\"WEATHER\" INTEGER," + // 5: weather
                "\"DIARY_YEAR\" INTEGER," + // 6: diaryYear
                "\"DIARY_MONTH\" INTEGER," + // 7: diaryMonth
                "\"DIARY_DAY\" INTEGER);"); // 8: diaryDay
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiaryEntity entity) {
        // Resets every parameter to NULL first, so no value from an earlier use of the same
        // compiled statement stays in a slot.
        stmt.clearBindings();
        // SQLite parameters count from 1, so property ordinal n goes to index n+1: id binds at 1
        // and diaryDay at 9.
        DaoColumns.bind(stmt, 1, entity.getId());
        DaoColumns.bind(stmt, 2, entity.getUid());
        DaoColumns.bind(stmt, 3, entity.getTitle());
        DaoColumns.bind(stmt, 4, entity.getContent());
        DaoColumns.bind(stmt, 5, entity.getMood());
        DaoColumns.bind(stmt, 6, entity.getWeather());
        DaoColumns.bind(stmt, 7, entity.getDiaryYear());
        DaoColumns.bind(stmt, 8, entity.getDiaryMonth());
        DaoColumns.bind(stmt, 9, entity.getDiaryDay());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiaryEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the TEXT ID column, the first of this entity's columns.
        return DaoColumns.getString(cursor, offset);
    }

    @Override
    public DiaryEntity readEntity(Cursor cursor, int offset) {
        DiaryEntity entity = new DiaryEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiaryEntity entity, int offset) {
        // offset is where this entity's columns begin in the row; with offset 0, ID is column 0
        // and DIARY_DAY is column 8, and with offset 4 they are 4 and 12.
        entity.setId(DaoColumns.getString(cursor, offset + 0));
        entity.setUid(DaoColumns.getLong(cursor, offset + 1));
        entity.setTitle(DaoColumns.getString(cursor, offset + 2));
        entity.setContent(DaoColumns.getString(cursor, offset + 3));
        entity.setMood(DaoColumns.getInt(cursor, offset + 4));
        entity.setWeather(DaoColumns.getInt(cursor, offset + 5));
        entity.setDiaryYear(DaoColumns.getInt(cursor, offset + 6));
        entity.setDiaryMonth(DaoColumns.getInt(cursor, offset + 7));
        entity.setDiaryDay(DaoColumns.getInt(cursor, offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(DiaryEntity entity, long rowId) {
        // rowId is ignored because the primary key is the id already set on the entity, not
        // SQLite's rowid.
        return entity.getId();
    }

    @Override
    public String getKey(DiaryEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DiaryEntity entity) {
        // Unlike getKey this calls getId on entity directly, so it expects a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
