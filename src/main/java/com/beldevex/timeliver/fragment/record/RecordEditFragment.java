/*
 * Records microphone audio into an m4a file under the app's external "voice" directory, plays it
 * back, deletes it, and uploads it with a title, length and lock flag. initViews wires the
 * buttons: startRecording starts a MediaRecorder and a background thread running runRecordTimer,
 * whose per-second ticks reach the time label through timerHandler. stopRecording clears the
 * shared recording flag, which ends that loop and fixes recordedLength. filePath is the state that
 * recording, playback, deletion and upload all share. On a successful upload, the entity the
 * server returns is inserted into the local DAO and the screen closes.
 */
package com.beldevex.timeliver.fragment.record;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.RecordEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentRecordEditBinding;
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
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xutil.app.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

@Page(name = "录音")
public class RecordEditFragment extends BaseFragment<FragmentRecordEditBinding> {

  /**
   * Written on the click thread and read by the timer loop; clearing it in stopRecording or
   * onDestroyView ends that loop after its current sleep.
   */
  boolean recording;


  /**
   * Created lazily in startRecorder and set to null after a stop or a failure; startRecording
   * treats null as a failed start.
   */
  MediaRecorder recorder;


  /**
   * Non-null only from startPlayer until playback completes or stopPlayer runs.
   */
  MediaPlayer player = null;

  /**
   * Keeps the prior filePath at the start of a new recording so the older file can be deleted
   * first.
   */
  String previousPath = null;

  /**
   * Assigned in startRecorder before prepare; cleared by releaseFailedRecorder and deleteRecord.
   */
  String filePath = null;//保存路径

  int elapsedSeconds;

  /**
   * Seconds counted for the last finished recording; sent as "length" on upload.
   */
  int recordedLength;

  Thread recordThread;

  /**
   * Only messages with this code change the label; timerHandler ignores any other value.
   */
  final int UPDATE_TIME_WHAT = 257;

  /**
   * Gate for saveRecord; only stopRecording sets it to true, and only while filePath is still
   * non-null.
   */
  private boolean hasRecording = false;

  private DaoSession daoSession;

  private RecordEntityDao recordEntityDao;


  /**
   * Takes the DAO from the application-wide session at construction, so MyApp's session must
   * already exist when the fragment is created.
   */
  public RecordEditFragment() {
    this.daoSession = MyApp.getDaoSession();
    this.recordEntityDao = daoSession.getRecordEntityDao();


  }


  /**
   * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
   * timer ticks from the background thread update the label there and not on the timer thread.
   */
  Handler timerHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == UPDATE_TIME_WHAT) {
        Integer obj = (Integer) msg.obj;
        String time = DateUtil.formatSeconds(obj.intValue());
        binding.textTime.setText(time);
      }
    }
  };


  /**
   * On API 23 and above, stops at the first permission that is not granted and requests both
   * together with code 200; results arrive in onRequestPermissionsResult.
   */
  private void requestAudioPermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO,
          Manifest.permission.WRITE_EXTERNAL_STORAGE};
      for (String str : permissions) {
        if (ContextCompat.checkSelfPermission(getContext(), str) != PackageManager.PERMISSION_GRANTED) {
          //动态申请
          ActivityCompat.requestPermissions(getActivity(), permissions, 200);
          return;
        }
      }
    }
  }

  /**
   * 计时线程
   */
  private void runRecordTimer() {
    // The first tick is posted before any sleep and the flag is checked only after each sleep:
    // with a stop at about 2.5 s, the loop posts 1, 2 and 3, then exits, so recordedLength becomes
    // 3.
    while (recording) {
      Logger.d("正在录音");
      elapsedSeconds = elapsedSeconds + 1;
      Message msg = Message.obtain();
      msg.what = UPDATE_TIME_WHAT;
      msg.obj = elapsedSeconds;
      timerHandler.sendMessage(msg);
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    Logger.d("结束录音");
    // The final count is kept and the counter is reset for the next recording; the last message
    // re-posts the total, so the label shows the recorded length.
    recordedLength = elapsedSeconds;
    elapsedSeconds = 0;
    Message msg = Message.obtain();
    msg.what = UPDATE_TIME_WHAT;
    msg.obj = recordedLength;
    timerHandler.sendMessage(msg);


  }

  private void saveRecord(View view) {
    if (Utils.isClickAllowed()) {
      if (hasRecording) {
        File file = new File(filePath);
        HttpParams params = new HttpParams();
        params.put("uid", SettingUtils.getUserId());
        params.put("title", binding.titleView.getText());
        params.put("recordTime", System.currentTimeMillis());
        params.put("length", recordedLength);
        // Relies on the lock button's tag holding 0 or 1, as toggleLock sets it; any other text
        // makes parseInt throw.
        params.put("lockFlag", Integer.parseInt(StringUtils.objectToString(binding.btnLock.getTag())));

        // The file is sent as the multipart part "recordFile"; the progress callback does nothing.
        XHttp.post(AppConstants.UPLOAD_RECORD_URL).D(SettingUtils.getToken()).params(params).G(true)
            .uploadFile("recordFile", file,
                (progress, total, done) -> {})
            .execute(new SimpleCallBack<RecordEntity>() {
              @Override
              public void onSuccess(RecordEntity response) throws Throwable {
                XToastUtils.success("保存成功");
                // The server's entity is stored locally before the screen closes; on error the
                // file and state stay, so the user can save again.
                recordEntityDao.insert(response);
                popToBack();
              }

              @Override
              public void onError(ApiException e) {
                XToastUtils.error("保存失败");

              }
            });


      } else {
        XToastUtils.error("请录音后保存");
      }


    }


  }

  /**
   * Builds a themed confirmation dialog whose action callback runs deleteRecord.
   */
  private void showDeleteDialog(View view) {
    new MaterialDialog.Builder(getContext())
        .C("确认删除")
        .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
        .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
        .Y0(R.string.lab_yes)
        .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
        .G0(R.string.lab_no)
        .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
        .S0((dialog, which) -> deleteRecord(dialog, which))
        .f1();
  }

  /**
   * Flips the tag between 0 and 1 and swaps the icon to match; saveRecord reads the tag as
   * lockFlag.
   */
  private void toggleLock(View view) {
    if (Utils.isClickAllowed()) {
      if (Integer.parseInt(StringUtils.objectToString(binding.btnLock.getTag())) == 0) {
        binding.btnLock.setImageResource(R.drawable.ic_icon_lock_full);
        binding.btnLock.setTag(1);
      } else {
        binding.btnLock.setImageResource(R.drawable.ic_icon_lock_unfull);
        binding.btnLock.setTag(0);
      }
    }
  }

  private void onNameClick(View view) {
    if (Utils.isClickAllowed()) {
      showRenameDialog();
    }
  }

  /**
   * The older file is deleted before starting, so at most one recording file is kept per session.
   */
  private void startRecording(View view) {
    hasRecording = false;
    elapsedSeconds = 0;
    previousPath = filePath;
    if (previousPath != null && !previousPath.equals("")) {
      File previousFile = new File(previousPath);
      if (previousFile.exists()) {
        previousFile.delete();
      }
    }
    binding.btnRecordOn.setVisibility(View.GONE);
    binding.btnRecordOff.setVisibility(View.VISIBLE);
    binding.btnActionOn.setVisibility(View.GONE);
    binding.btnActionOff.setVisibility(View.GONE);
    binding.btnActionOn.setEnabled(false);
    startRecorder();
    // startRecorder nulls the recorder on failure; the buttons are then restored and the timer
    // thread is never started.
    if (recorder == null) {
      binding.btnRecordOn.setVisibility(View.VISIBLE);
      binding.btnRecordOff.setVisibility(View.GONE);
      XToastUtils.error("录音失败");
      return;
    }
    // Set before the thread starts, so the loop's first check passes.
    recording = true;
    recordThread = new Thread(new Runnable() {
      @Override
      public void run() {
        runRecordTimer();

      }
    });
    recordThread.start();
  }

  private void stopRecording(View view) {
    recording = false;
    binding.btnRecordOn.setVisibility(View.VISIBLE);
    binding.btnRecordOff.setVisibility(View.GONE);
    binding.btnActionOn.setVisibility(View.VISIBLE);
    binding.btnDelete.setVisibility(View.VISIBLE);
    binding.btnActionOn.setEnabled(true);
    stopRecorder();
    // If stopRecorder failed, releaseFailedRecorder has already nulled filePath, so the take
    // cannot be saved.
    hasRecording = filePath != null;
  }

  /**
   * Record and delete are disabled during playback, so the file being played is not replaced or
   * removed.
   */
  private void startPlayback(View view) {
    binding.btnActionOff.setVisibility(View.VISIBLE);
    binding.btnActionOff.setEnabled(true);
    binding.btnActionOn.setVisibility(View.GONE);
    binding.btnRecordOn.setEnabled(false);
    binding.btnDelete.setEnabled(false);
    startPlayer();
  }

  private void stopPlayback(View view) {
    binding.btnActionOff.setVisibility(View.GONE);
    binding.btnActionOn.setVisibility(View.VISIBLE);
    binding.btnRecordOn.setEnabled(true);
    binding.btnDelete.setEnabled(true);
    stopPlayer();
  }

  /**
   * Clears filePath and hasRecording, so saveRecord refuses until a new recording is made; the
   * label goes back to zero.
   */
  private void deleteRecord(MaterialDialog dialog, DialogAction which) {
    File file = filePath == null ? null : new File(filePath);
    if (file != null && file.exists()) {
      Logger.e("delete");

      file.delete();
    }
    filePath = null;
    hasRecording = false;
    binding.btnDelete.setVisibility(View.GONE);
    binding.btnActionOn.setVisibility(View.GONE);
    binding.textTime.setText("00:00:00");
    XToastUtils.success("删除成功!");
  }

  private void confirmRename(MaterialEditText editText, int limit, String oldName,
                             MaterialDialog dialog, View v) {
    String text = StringUtils.asString(editText.getText());
    // The limit comes from the editor's max characters: with a limit of 10, an 11-character name
    // shows the error and leaves the dialog open.
    if (limit < text.length()) {
      XToastUtils.error("最多" + limit + "个字符");
      return;
    }
    if (text == null || text.equals("")) {
      XToastUtils.error("名称不能为空");
      return;
    }
    // An unchanged name only closes the dialog; a new one replaces the title that saveRecord
    // uploads.
    if (text.equals(oldName)) {
      dialog.dismiss();
    } else {
      binding.titleView.setText(text);
      dialog.dismiss();
    }
  }

  /**
   * The current title is shown as the edit field's hint; the buttons come from the dialog's custom
   * layout.
   */
  private void showRenameDialog() {
    final String oldName = StringUtils.asString(binding.titleView.getText());
    final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
        .t(false)
        .l1("重命名")
        .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
        .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
        .J(R.layout.dialog_update_text, true)
        .f1();
    final View view = dialog.m();
    MaterialEditText editText = view.findViewById(R.id.dialog_edit_text);
    editText.setHint(oldName);
    final int limit = editText.getMaxCharacters();
    RoundButton btnConfirm = view.findViewById(R.id.confirm_btn);
    RoundButton btnCancel = view.findViewById(R.id.cancel_btn);
    btnConfirm.setOnClickListener(v -> confirmRename(editText, limit, oldName, dialog, v));
    btnCancel.setOnClickListener(v -> dialog.dismiss());
  }

  /**
   * Wires the layout's own toolbar back and complete buttons, with complete triggering saveRecord,
   * and returns null.
   */
  @Override
  protected TitleBar initTitleBar() {
    binding.commonToolbarBack.setOnClickListener(v -> onBackClick(v));
    binding.commonToolbarComplete.setOnClickListener(v -> saveRecord(v));
    return null;
  }

  private void onBackClick(View view) {
    if (Utils.isClickAllowed()) {
      this.popToBack();
    }
  }


  /**
   * prepare() is synchronous, so start() follows immediately.
   */
  public void startPlayer() {
    if (player == null) {
      player = new MediaPlayer();
    }
    try {
      player.setDataSource(filePath);
      player.prepare();
      player.start();
      // On completion the buttons return to idle and the player is released and nulled, so the
      // next playback builds a fresh MediaPlayer.
      player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          binding.btnActionOff.setVisibility(View.GONE);
          binding.btnActionOn.setVisibility(View.VISIBLE);
          binding.btnRecordOn.setEnabled(true);
          binding.btnDelete.setEnabled(true);
          player.release();
          player = null;
        }

      });
    } catch (Exception e) {
      Logger.e(filePath + " 播放失败");
    }
  }


  public void startRecorder() {

    if (recorder == null) {
      recorder = new MediaRecorder();
    }
    try {
      // Source, format, encoder, output file, prepare, start: MediaRecorder requires this order.
      // The file name follows the pattern yyyyMMdd_HHmmss plus ".m4a".
      recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
      String formatDate = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
      formatDate += ".m4a";

      String storageDir = getActivity().getExternalFilesDir("voice").getAbsolutePath();
      File directory = new File(storageDir);
      if (!directory.exists()) {
        directory.mkdirs();
      }
      storageDir = storageDir.concat(File.separator).concat(formatDate);
      // Stored before prepare, so a failure path can delete the file.
      filePath = storageDir;
      recorder.setOutputFile(storageDir);
      recorder.prepare();
      recorder.start();

    } catch (IllegalStateException e) {
      Logger.e("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
      releaseFailedRecorder();
    } catch (IOException e) {
      Logger.e("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
      releaseFailedRecorder();
    }

  }


  /**
   * Nulling the recorder is how startRecording detects the failure; any partial file is removed.
   */
  private void releaseFailedRecorder() {
    recorder.reset();
    recorder.release();
    recorder = null;
    if (filePath != null) {
      new File(filePath).delete();
    }
    filePath = null;
  }

  /**
   * Does nothing when no player exists, so onDestroyView can always call it.
   */
  public void stopPlayer() {
    if (player != null) {
      try {
        player.stop();
        player.release();
        player = null;
        Logger.e("stopPlayer");
      } catch (Exception e) {
        Logger.e(filePath + " 播放失败");
      }

    }
  }

  public void stopRecorder() {
    try {
      // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for example
      // on an immediate stop; that file is then discarded.
      recorder.stop();
      recorder.release();
      recorder = null;
    } catch (RuntimeException e) {
      Logger.e(e.toString());
      releaseFailedRecorder();
    }


  }

  @Override
  public void onDestroyView() {
    // The recorder is stopped only while a recording is active; clearing the flag lets the timer
    // thread exit.
    if (recording && recorder != null) {
      stopRecorder();
    }
    recording = false;
    stopPlayer();
    super.onDestroyView();
  }

  @NonNull
  @Override
  protected FragmentRecordEditBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    return FragmentRecordEditBinding.inflate(inflater, container, false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Returning from the settings screen under code 200 re-checks permissions, which may request
    // them again.
    if (requestCode == 200) {
      requestAudioPermissions();
    }
  }

  /**
   * If any result is not granted, opens this app's details page under code 200, which leads back
   * to onActivityResult.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (requestCode == 200) {
        //grantResults数组与权限列表对应
        boolean hasPermissionDismiss = false;
        for (int i = 0; i < permissions.length; i++) {
          if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
            //如果有权限被拒绝
            hasPermissionDismiss = true;
            break;
          }
        }
        if (hasPermissionDismiss) {//如果有没有被允许的权限
          Intent intent = new Intent();
          intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

          Uri uri = Uri.fromParts("package", AppUtils.getAppPackageName(), null);
          intent.setData(uri);
          startActivityForResult(intent, 200);
        }
      }
    }
  }

  /**
   * Requests permissions, sets the default title "record_" plus the compact current time, and
   * shows the lock button only when the privacy lock setting is on.
   */
  @Override
  protected void initViews() {
    requestAudioPermissions();

    String defaultName = "record_";
    defaultName = defaultName.concat(DateUtil.getCurrentCompactTime());
    binding.titleView.setText(defaultName);
    if (SettingUtils.isPrivacyLockEnabled()) {
      binding.btnLock.setVisibility(View.VISIBLE);
      binding.btnLock.setOnClickListener(v -> toggleLock(v));
    } else {
      binding.btnLock.setVisibility(View.GONE);
    }
    binding.titleView.setOnClickListener(v -> onNameClick(v));
    binding.btnRecordOn.setOnClickListener(v -> startRecording(v));
    binding.btnRecordOff.setOnClickListener(v -> stopRecording(v));
    binding.btnActionOn.setOnClickListener(v -> startPlayback(v));
    binding.btnActionOff.setOnClickListener(v -> stopPlayback(v));
    binding.btnDelete.setOnClickListener(v -> showDeleteDialog(v));


  }
}
