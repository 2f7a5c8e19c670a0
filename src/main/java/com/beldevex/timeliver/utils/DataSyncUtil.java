/*
 * Pulls diary entries, notes, note types and records from four server sync endpoints,
 * authenticated with the saved token, and upserts each returned row into the matching local
 * greenDAO table. syncAll starts a background thread that issues the four downloads in a fixed
 * order, then reads four shared static flags. If all four flags are 1, it marks the sync state as
 * done. Each download's callback sets its own flag, to 1 on success and 0 on error, so the flags
 * are the only link between the callbacks and the thread's final check.
 */
package com.beldevex.timeliver.utils;

import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.bean.DiaryEntity;
import com.beldevex.timeliver.bean.NotesEntity;
import com.beldevex.timeliver.bean.NotesType;
import com.beldevex.timeliver.bean.RecordEntity;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.KeyguardLockScreenManager;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.DiaryEntityDao;
import com.beldevex.timeliver.greendao.NotesEntityDao;
import com.beldevex.timeliver.greendao.NotesTypeDao;
import com.beldevex.timeliver.greendao.RecordEntityDao;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.util.List;

public class DataSyncUtil {

    /**
     * Resolved once, when the class is first loaded, so MyApp's DaoSession must already exist by
     * then. The four DAOs below are taken from it at the same moment.
     */
    private static DaoSession daoSession = MyApp.getDaoSession();
    private static DiaryEntityDao diaryEntityDao = daoSession.getDiaryEntityDao();
    private static NotesEntityDao notesEntityDao = daoSession.getNotesEntityDao();
    private static NotesTypeDao notesTypeDao = daoSession.getNotesTypeDao();
    private static RecordEntityDao recordEntityDao = daoSession.getRecordEntityDao();

    private FingerprintCore fingerprintCore;
    private KeyguardLockScreenManager keyguardLockScreenManager;

    /**
     * Completion flags shared by all callbacks and the sync thread. They start at 0, and each
     * callback writes 1 on success or 0 on error.
     */
    private static Integer diarySynced = 0;
    private static Integer notesSynced = 0;
    private static Integer notesTypeSynced = 0;
    private static Integer recordSynced = 0;

    static void syncDiary() {
        downloadDiary();
    }

    static void syncNotes() {
        downloadNotes();
    }

    static void syncNotesType() {
        downloadNotesType();
    }

    static void syncRecord() {
        downloadRecord();
    }

    /**
     * Runs only while SettingUtils reports sync status 0. Once the state has been set to 1, later
     * calls do nothing.
     */
    public static void syncAll() {
        if (SettingUtils.getSyncStatus() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Requests are issued in this fixed order: diary, notes, note types, records.
                    syncDiary();
                    syncNotes();
                    syncNotesType();
                    syncRecord();

                    // The product is 1 only when every flag is 1. A single 0, for example from a
                    // failed notes download, makes it 0 and leaves the sync state at 0, so a later
                    // syncAll call tries all four again.
                    Integer flag = diarySynced * notesSynced * notesTypeSynced * recordSynced;

                    if (flag == 1) {

                        SettingUtils.setSyncState(1);
                    }
                }
            }).start();
        }

    }

    private static void downloadDiary() {
        // Builds the request from the diary sync endpoint and the saved token. The callback
        // receives the response body as a list of DiaryEntity.
        XHttp.L(AppConstants.DIARY_SYNC).D(SettingUtils.getToken()).X(true)
                .u(new SimpleCallBack<List<DiaryEntity>>() {
                    @Override
                    public void onSuccess(List<DiaryEntity> data) throws Throwable {
                        // A null list is skipped but still counts as success, and so does an empty
                        // list.
                        if (data != null) {
                            for (DiaryEntity diaryEntity : data) {

                                // insertOrReplace overwrites any local row with the same primary
                                // key, so downloading the same entries twice does not duplicate
                                // them.
                                diaryEntityDao.insertOrReplace(diaryEntity);
                            }


                        }


                        diarySynced = 1;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Resetting the flag to 0 keeps the combined flag in syncAll at 0 for this
                        // round.
                        diarySynced = 0;
                        Logger.e("An exception occurred while downloading the diary -> " + e.getMessage());


                    }
                });

    }

    private static void downloadNotes() {
        // Same flow as downloadDiary, using the notes endpoint and NotesEntity rows.
        XHttp.L(AppConstants.NOTES_SYNC).D(SettingUtils.getToken()).X(true)
                .u(new SimpleCallBack<List<NotesEntity>>() {
                    @Override
                    public void onSuccess(List<NotesEntity> data) throws Throwable {
                        if (data != null) {
                            for (NotesEntity notesEntity : data) {

                                notesEntityDao.insertOrReplace(notesEntity);
                            }


                        }

                        notesSynced = 1;
                    }

                    @Override
                    public void onError(ApiException e) {
                        notesSynced = 0;
                        Logger.e("An exception occurred while downloading the notes -> " + e.getMessage());


                    }
                });
    }

    private static void downloadNotesType() {
        // Same flow as downloadDiary, using the type endpoint and NotesType rows.
        XHttp.L(AppConstants.TYPE_SYNC).D(SettingUtils.getToken()).X(true)
                .u(new SimpleCallBack<List<NotesType>>() {
                    @Override
                    public void onSuccess(List<NotesType> data) throws Throwable {
                        if (data != null) {
                            for (NotesType notesType : data) {

                                notesTypeDao.insertOrReplace(notesType);
                            }

                        }

                        notesTypeSynced = 1;
                    }

                    @Override
                    public void onError(ApiException e) {
                        notesTypeSynced = 0;
                        Logger.e("An exception occurred while downloading the notesType -> " + e.getMessage());


                    }
                });
    }

    private static void downloadRecord() {
        // Same flow as downloadDiary, using the record endpoint and RecordEntity rows.
        XHttp.L(AppConstants.RECORD_SYNC).D(SettingUtils.getToken()).X(true)
                .u(new SimpleCallBack<List<RecordEntity>>() {
                    @Override
                    public void onSuccess(List<RecordEntity> data) throws Throwable {
                        if (data != null) {
                            for (RecordEntity recordEntity : data) {

                                recordEntityDao.insertOrReplace(recordEntity);
                            }

                        }

                        recordSynced = 1;
                    }

                    @Override
                    public void onError(ApiException e) {
                        recordSynced = 0;
                        Logger.e("An exception occurred while downloading the Record -> " + e.getMessage());


                    }
                });
    }
}
