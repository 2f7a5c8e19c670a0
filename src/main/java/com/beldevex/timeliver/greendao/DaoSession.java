/*
 * Holds one DAO per table. Each DAO is built from a clone of the master's DaoConfig for its class,
 * with an identity scope of the requested type. Each is also registered against its entity class,
 * so the session's generic entity operations reach the right DAO. The getters return these same
 * four instances for the life of the session.
 */
package com.beldevex.timeliver.greendao;

import com.beldevex.timeliver.bean.DiaryEntity;
import com.beldevex.timeliver.bean.NotesEntity;
import com.beldevex.timeliver.bean.NotesType;
import com.beldevex.timeliver.bean.RecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * 数据库会话：各表的 DAO
 */
public class DaoSession extends AbstractDaoSession {

    private final DiaryEntityDao diaryEntityDao;
    private final NotesEntityDao notesEntityDao;
    private final NotesTypeDao notesTypeDao;
    private final RecordEntityDao recordEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        diaryEntityDao = new DiaryEntityDao(config(daoConfigMap, DiaryEntityDao.class, type), this);
        notesEntityDao = new NotesEntityDao(config(daoConfigMap, NotesEntityDao.class, type), this);
        notesTypeDao = new NotesTypeDao(config(daoConfigMap, NotesTypeDao.class, type), this);
        recordEntityDao = new RecordEntityDao(config(daoConfigMap, RecordEntityDao.class, type), this);
        // Maps each entity class to its DAO, which AbstractDaoSession uses when it is given an
        // entity object.
        registerDao(DiaryEntity.class, diaryEntityDao);
        registerDao(NotesEntity.class, notesEntityDao);
        registerDao(NotesType.class, notesTypeDao);
        registerDao(RecordEntity.class, recordEntityDao);
    }

    /**
     * Cloning leaves DaoMaster's shared config untouched, so each session gets its own identity
     * scope. A DAO class missing from the map makes get return null, and clone then throws a
     * NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public DiaryEntityDao getDiaryEntityDao() {
        return diaryEntityDao;
    }

    public NotesEntityDao getNotesEntityDao() {
        return notesEntityDao;
    }

    public NotesTypeDao getNotesTypeDao() {
        return notesTypeDao;
    }

    public RecordEntityDao getRecordEntityDao() {
        return recordEntityDao;
    }
}
