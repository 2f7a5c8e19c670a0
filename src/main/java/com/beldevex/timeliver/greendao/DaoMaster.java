/*
 * Sets up the app's local SQLite schema through greenDAO. The constructor registers the four DAO
 * classes so their configs land in daoConfigMap, and each newSession call hands that map and the
 * database to a DaoSession. OpenHelper runs createAllTables when the database is first made or its
 * version rises.
 */
package com.beldevex.timeliver.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 数据库结构（schema 版本 1）：日记、笔记、笔记类型、录音四张表
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    /**
     * Creation order does not matter, since none of the four CREATE statements references another
     * table.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DiaryEntityDao.createTable(db, ifNotExists);
        NotesEntityDao.createTable(db, ifNotExists);
        NotesTypeDao.createTable(db, ifNotExists);
        RecordEntityDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO must be registered here so its config is in daoConfigMap before any session is
     * made.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DiaryEntityDao.class);
        registerDaoClass(NotesEntityDao.class);
        registerDaoClass(NotesTypeDao.class);
        registerDaoClass(RecordEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form uses the Session identity scope; the overload lets the caller
        // choose another scope over the same config map.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 版本升级时保留数据，只补建缺少的表
     */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF NOT EXISTS lets this run on a database that already has some of the tables, and
            // those tables keep their present columns.
            createAllTables(db, true);
        }
    }
}
