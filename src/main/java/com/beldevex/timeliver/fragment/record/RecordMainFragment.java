/*
 * Lists the current user's voice records from the local greenDAO store, newest first, and drives
 * actions on them through dialogs. Tapping a record plays it, but a record whose lock flag is 1
 * first needs fingerprint or privacy-password verification; the record is carried across those
 * dialogs in currentEntity. Long-press offers rename or delete. Both are sent to the server first,
 * and the local row changes only on success, followed by a reload. Playback keeps one shared
 * MediaPlayer field that the dismiss, stop, completion and error paths reset to null.
 */
package com.beldevex.timeliver.fragment.record;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.RecordRecyclerAdapter;
import com.beldevex.timeliver.bean.RecordEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.core.fingerprint.KeyguardLockScreenManager;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.RecordEntityDao;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音主界面
 *
 */

@Page(name = "语音界面")
public class RecordMainFragment extends BaseFragment  {



    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.record_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.record_stateful_layout)
    StatefulLayout diaryStatefulLayout;

    /**
     * Field initializers run in textual order, so daoSession must stay above recordEntityDao,
     * which reads it.
     */
    private DaoSession daoSession =  MyApp.getDaoSession();

    RecordEntityDao recordEntityDao =  daoSession.getRecordEntityDao();

    /**
     * Shared buffer that loadRecords clears and refills; the same list object is handed to the
     * adapter.
     */
    private List<RecordEntity> recordList = new ArrayList<>();

    /**
     * Null whenever nothing is loaded; each path that ends playback sets it back to null so the
     * next start builds a fresh player.
     */
    MediaPlayer mediaPlayer = null;


    //指纹验证对话框
    private MaterialDialog fingerprintDialog;

    private FingerprintCore fingerprintCore;

    private TextView fingerprintTipView;

    private KeyguardLockScreenManager keyguardLockScreenManager;

    /**
     * Set on every item tap before any verification dialog opens; the fingerprint success callback
     * and the password confirm button read it to know which record to play.
     */
    private RecordEntity currentEntity;


    @Override
    protected void initViews() {

        // Runs before any record can be tapped, so fingerprintCore and its listener exist when
        // bindFingerprintDialog needs them.
        initFingerprint();

        loadRecords();
    }

    @Override
    protected TitleBar initTitleBar() {
        titleBar.t(true);
        titleBar.S("音记");
        titleBar.A(view -> {
            if(Utils.isClickAllowed()){
                popToBack();
            }
        }).a(new TitleBar.ImageAction(R.drawable.ic_icon_voice) {
            @Override
            public void b(View view) {
                if(Utils.isClickAllowed()){
                    // Role 0 gets the upgrade dialog instead of the recording page; any other role
                    // opens RecordEditFragment.
                    if(SettingUtils.getUserRole() == 0){
                        Utils.showUpgradeDialog(getActivity());
                    }else{
                        openPage(RecordEditFragment.class);
                    }
                }
            }
        });

        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_main;
    }

    @Override
    protected void initListeners() {


        refreshLayout.h0(refreshLayout -> {
            // The list is reloaded synchronously from the local store before refreshLayout.H() is
            // called.
            loadRecords();
            refreshLayout.H();
        });

    }



    private void showDeleteDialog(RecordEntity entity){
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .Y0(R.string.lab_yes).T0( ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .G0(R.string.lab_no).B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .S0((dialog, which) -> {

                    Long currentTime = System.currentTimeMillis();

                    XHttp.L(AppConstants.RECORD_DELETE_URL)
                            .D(SettingUtils.getToken())
                            .K(new HttpParams().put("id", entity.getId()).put("delTime", currentTime))
                            .G(true)
                            .u(new SimpleCallBack<Object>() {
                                @Override
                                public void onError(ApiException e) {
                                    Logger.e("e："+e.getMessage());
                                    XToastUtils.error("删除失败");
                                }

                                @Override
                                public void onSuccess(Object response) throws Throwable {
                                    recordEntityDao.delete(entity);
                                    XToastUtils.success("删除成功！");

                                    // Reloading after the local delete rebuilds the list; if that
                                    // was the last record, loadRecords switches to the empty
                                    // state.
                                    loadRecords();

                                }
                            });

                }).f1();
    }


    /**
     * Callbacks write to fingerprintTipView, which bindFingerprintDialog assigns; failure and
     * error only change the tip text and leave the dialog open for another try.
     */
    private FingerprintCore.IFingerprintResultListener fingerprintResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateFail(int errMsgId) {
            fingerprintTipView.setText(R.string.fingerprint_recognition_failed);
        }

        @Override
        public void onAuthenticateSuccess() {
            // Plays the record chosen by the last tap, then closes the fingerprint dialog.
            showPlayDialog(currentEntity);
            fingerprintDialog.dismiss();
        }

        @Override
        public void onAuthenticateError(int errMsgId) {

            fingerprintTipView.setText(ResUtils.n(R.string.fingerprint_recognition_error));
        }

        @Override
        public void onStartAuthenticateResult(boolean isDeviceSupport) {

        }
    };



    /**
     * Each call builds a new layout manager and adapter and registers the click handlers again, so
     * the adapter shown always matches the latest reload.
     */
    private void showRecords(List<RecordEntity> recordList){
        /** 初始化录音列表 **/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecordRecyclerAdapter recordRecyclerAdapter = new RecordRecyclerAdapter();
        recyclerView.setAdapter(recordRecyclerAdapter);
        // 实现单击事件
        recordRecyclerAdapter.setOnItemClickListener(new RecordRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(RecordEntity entity, ImageView imageView, int position) {

                if(Utils.isClickAllowed()){

                    currentEntity = entity;

                    //已加密，需先验证身份
                    if(entity.getLockFlag() == 1){
                        if(SettingUtils.isFingerprintEnabled()){
                            fingerprintDialog = new MaterialDialog.Builder(getActivity())
                                    .t(false)
                                    .l1(ResUtils.n(R.string.fingerprint_dialog_title))
                                    .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                                    .J(R.layout.dialog_finger_print, true).f1();
                            bindFingerprintDialog();
                        }else{
                            showPasswordDialog();
                        }

                    }else{
                        //显示播放界面对话框
                        showPlayDialog(entity);
                    }
                }

            }


            @Override
            public void onLongClick(RecordEntity entity){

                if(Utils.isClickAllowed()){
                    new MaterialDialog.Builder(getContext())
                            .e0(R.array.record_long_press)
                            .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                            .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .h0((dialog, itemView, which, text) -> {
                                // Menu position 0 renames and position 1 deletes; any other index
                                // does nothing.
                                switch (which) {
                                    case 0:
                                        showRenameDialog(entity);
                                        break;
                                    case 1:
                                        showDeleteDialog(entity);
                                        break;

                                }

                            }).f1();
                }

            }

        });
        recordRecyclerAdapter.refresh(recordList);
    }


    /**
     * 加载记录
     * */
    final void loadRecords(){

        Long uid = SettingUtils.getUserId();

        List<RecordEntity> entityList  = recordEntityDao.queryBuilder()
                .where(RecordEntityDao.Properties.Uid.eq(uid))
                .orderDesc(RecordEntityDao.Properties.RecordTime)
                .build().list();

        if(entityList != null && entityList.size() > 0){
            recordList.clear();
            recordList.addAll(entityList);
            showRecords(recordList);
            diaryStatefulLayout.p();
        }else{
            diaryStatefulLayout.r();
        }



    }



    /**
     * Registers the result listener once; the same FingerprintCore is reused by every fingerprint
     * dialog and by stopFingerprintAuth.
     */
    private void initFingerprint() {
        fingerprintCore = new FingerprintCore(getContext());
        fingerprintCore.setFingerprintResultListener(fingerprintResultListener);
        keyguardLockScreenManager = new KeyguardLockScreenManager(getContext());
    }


    /**
     * 显示密码对话框
     * */
    private void showPasswordDialog() {


        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(false)
                .l1("隐私密码")
                .m1(ResUtils.c(R.color.dialog_title_color))
                .J(R.layout.dialog_privacy_password_input, true).f1();

        // The returned view must contain the input_password, cancel_btn and confirm_btn children
        // looked up below.
        View view = dialog.m();

        EditText editText = view.findViewById(R.id.input_password);
        RoundButton cancelBtn = view.findViewById(R.id.cancel_btn);
        RoundButton confirmBtn = view.findViewById(R.id.confirm_btn);

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        confirmBtn.setOnClickListener(v -> {

            KeyboardUtils.i(v);

            String password = StringUtils.asString(editText.getText());

            // The entered text must equal the stored privacy password exactly. A match closes the
            // dialog and plays currentEntity; a mismatch leaves the dialog open with a warning.
            if (password.equals(SettingUtils.getPrivacyPassword())) {

                dialog.dismiss();

                showPlayDialog(currentEntity);

            } else {
                XToastUtils.warning("密码错误");
            }
        });
    }


    /**
     * 显示修改标题对话框
     * */
    private void showRenameDialog(RecordEntity entity){

        String title = entity.getTitle();

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(false)
                .l1("重命名")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .J(R.layout.dialog_update_text, true).f1();

        View view = dialog.m();

        MaterialEditText mateEditText = view.findViewById(R.id.dialog_edit_text);

        // The old title is shown only as a hint, so the field starts empty and the user types the
        // whole new title.
        mateEditText.setHint(title);

        int maxCharacters = mateEditText.getMaxCharacters();

        RoundButton confirmBtn =  view.findViewById(R.id.confirm_btn);

        Button cancelBtn =  view.findViewById(R.id.cancel_btn);

        confirmBtn.setOnClickListener(v -> {
            String newTitle = StringUtils.asString(mateEditText.getText());

            // Checks run in order: length, then empty, then unchanged. For example, with
            // maxCharacters 20 a 25-character title stops here with the warning "最多20个字符".
            if(maxCharacters < newTitle.length()){
                XToastUtils.warning("最多"+maxCharacters+"个字符");
                return;
            }

            if(newTitle ==  null || newTitle.equals("")){
                XToastUtils.warning("名称不能为空");
                return;
            }

            // Retyping the same title closes the dialog without a request.
            if(newTitle.equals(title) ){
                dialog.dismiss();
                return;
            }


            HttpParams params  = new HttpParams();
            params.put("id", entity.getId());
            params.put("title", newTitle);


            XHttp.L(AppConstants.RECORD_UPDATE_URL)
                    .D(SettingUtils.getToken())
                    .K(params)
                    .G(true)
                    .u(new SimpleCallBack<Object>() {

                        @Override
                        public void onError(ApiException e) {
                            XToastUtils.error(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object response) throws Throwable {
                            // The dialog closes and the local row takes the new title only after
                            // the server accepts it; on error the dialog stays open and shows the
                            // server message.
                            dialog.dismiss();

                            entity.setTitle(newTitle);


                            recordEntityDao.update(entity);

                            loadRecords();
                        }
                    });

        });

        cancelBtn.setOnClickListener(v -> dialog.dismiss());

    }




    private void showPlayDialog(RecordEntity entity){
        View view = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1(entity.getTitle())
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .L(new DialogInterface.OnDismissListener() {
                    // Closing the dialog in any way ends playback: a playing player is stopped and
                    // released, and the field is cleared in every case.
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        //播放终止
                        if(mediaPlayer != null && mediaPlayer.isPlaying()){
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        }
                        mediaPlayer = null;
                    }
                })
                .J(R.layout.dialog_recode_play, true).f1().m();

        TextView textTime = view.findViewById(R.id.text_time);

        ImageView lockBtn = view.findViewById(R.id.btn_lock);

        // The lock toggle appears only when the privacy lock is enabled; the icon reflects the
        // record's current flag.
        if(SettingUtils.isPrivacyLockEnabled()){


            int lockFlag = entity.getLockFlag();

            lockBtn.setVisibility(View.VISIBLE);

            if(lockFlag == 0){
                //未锁定
                lockBtn.setImageResource(R.drawable.ic_icon_lock_unfull);
            }else{
                lockBtn.setImageResource(R.drawable.ic_icon_lock_full);
            }
            lockBtn.setTag(lockFlag);
        }else{
            lockBtn.setVisibility(View.GONE);
        }

        String time = DateUtil.formatSeconds(entity.getLength()) ;

        textTime.setText(time);

        Button startBtn = view.findViewById(R.id.btn_start);
        Button stopBtn = view.findViewById(R.id.btn_stop);

        //锁定或未锁定事件
        lockBtn.setOnClickListener(v -> {

            if(Utils.isClickAllowed()){
                int lock = entity.getLockFlag();

                HttpParams params  = new HttpParams();


                // XOR with 1 flips the flag: 0 becomes 1 (locked) and 1 becomes 0 (unlocked).
                int newLock = lock  ^  1;

                params.put("id", entity.getId());
                params.put("lockFlag", newLock);


                XHttp.L(AppConstants.RECORD_UPDATE_URL)
                        .D(SettingUtils.getToken())
                        .K(params)
                        .u(new SimpleCallBack<Object>() {

                            @Override
                            public void onError(ApiException e) {
                                XToastUtils.error(e.getMessage());
                            }

                            @Override
                            public void onSuccess(Object response) throws Throwable {
                                // The icon and the local row change only after the server
                                // confirms. The reload then shows the new flag, so the next tap on
                                // a newly locked record asks for verification.
                                if(newLock == 0){
                                    lockBtn.setImageResource(R.drawable.ic_icon_lock_unfull);
                                }else{
                                    lockBtn.setImageResource(R.drawable.ic_icon_lock_full);
                                }

                                entity.setLockFlag(newLock);

                                recordEntityDao.update(entity);

                                loadRecords();
                            }
                        });


            }


        });

        startBtn.setOnClickListener((View v) -> {

            if(Utils.isClickAllowed()){
                try {

                    // An existing player is reused only when the field still holds one; after any
                    // stop or completion it is null and a new one is created.
                    if(mediaPlayer ==  null){
                        mediaPlayer =  new MediaPlayer();
                    }
                    startBtn.setVisibility(View.GONE);
                    stopBtn.setVisibility(View.VISIBLE);

                    mediaPlayer.setDataSource(entity.getSeverUrl());
                    // Preparation is asynchronous, and stop or dismiss may clear the field before
                    // it finishes. In that case the prepared player no longer equals mediaPlayer
                    // (now null), so it is released instead of started.
                    mediaPlayer.setOnPreparedListener(player -> {
                        if(player == mediaPlayer){
                            player.start();
                        }else{
                            player.release();
                        }
                    });
                    mediaPlayer.prepareAsync();


                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            // Natural end of playback frees the player and restores the start
                            // button, matching what the stop button does.
                            mediaPlayer.release();

                            mediaPlayer =  null;

                            startBtn.setVisibility(View.VISIBLE);
                            stopBtn.setVisibility(View.GONE);
                        }
                    });

                }catch (Exception e){
                    // Any failure during setup releases whatever player was created and clears the
                    // field, so the next tap starts from a new player.
                    Logger.e(e.getMessage());
                    if(mediaPlayer !=  null){
                        mediaPlayer.release();
                    }
                    mediaPlayer =  null;
                }

            }

        });

        stopBtn.setOnClickListener((View v)  -> {
            if(Utils.isClickAllowed()){
                // Stop and release happen only while playing; a player that is still preparing is
                // not released here. Clearing the field lets the prepared listener release it
                // later.
                if(mediaPlayer !=  null && mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                mediaPlayer =  null;

                startBtn.setVisibility(View.VISIBLE);
                stopBtn.setVisibility(View.GONE);
            }

        });
    }


    /**
     * 初始化指纹对话框内容
     */

    private void bindFingerprintDialog() {
        View view = fingerprintDialog.m();
        fingerprintTipView = view.findViewById(R.id.finger_print_tip);
        // Three outcomes. Supported with no enrolled fingerprints closes the dialog, shows a
        // toast, opens the system settings and returns before the password switch is wired.
        // Supported and enrolled starts authentication unless one is already running. Unsupported
        // only shows a tip, leaving the password switch as the way forward.
        if (fingerprintCore.isSupport()) {
            if (!fingerprintCore.hasEnrolledFingerprints()) {
                fingerprintDialog.dismiss();
                XToastUtils.info(R.string.fingerprint_recognition_not_enrolled);
                FingerprintUtil.openFingerprintSettings(getContext());
                return;
            } else {
                fingerprintTipView.setText(R.string.fingerprint_recognition_tip);

                if (fingerprintCore.isAuthenticating()) {
                    Logger.e(ResUtils.n(R.string.fingerprint_recognition_authenticating));
                } else {
                    fingerprintCore.startAuthenticate();
                }

            }
        } else {
            //不支持指纹识别
            fingerprintTipView.setText(R.string.fingerprint_recognition_not_support);

        }
        TextView switchPasswordBtn = view.findViewById(R.id.switch_password_btn);
        // Switching to the password closes the dialog and cancels any running authentication
        // first, so a late success callback cannot open a second play dialog.
        switchPasswordBtn.setOnClickListener(v -> {

            fingerprintDialog.dismiss();

            stopFingerprintAuth();

            showPasswordDialog();

        });
    }

    private void stopFingerprintAuth(){
        // Cancels only while authenticating; otherwise there is nothing to stop.
        if(fingerprintCore.isAuthenticating()){
            fingerprintCore.cancelAuthenticate();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so records saved on the recording page appear when the user
        // returns.
        loadRecords();
    }
}
