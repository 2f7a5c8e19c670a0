/*
 * Shows one ledger entry passed in through the fragment arguments and lets the user either save a
 * snapshot of it as a PNG or share that snapshot through the Umeng share panel. initData first
 * asks for storage permissions and then fills the text views and picture from the argument
 * strings. Both buttons go through viewOnClick, which renders share_content to a file with
 * saveViewAsImage. Saving reports the file path in a toast, while sharing builds the share action
 * from that same file. The returned path is the only link between the two steps, and null means
 * the save failed.
 */
package com.beldevex.timeliver.fragment.ledger.preview;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.global.ContextHolder;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.DrawableUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.io.FileOutputStream;

@Page(name = "分享手账")
public class LedgerShareFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.share_content)
    LinearLayout share_content;

    @BindView(R.id.ledger_date)
    TextView ledger_date;
    @BindView(R.id.type_name)
    TextView type_name;
    @BindView(R.id.ledger_flag_type)
    TextView ledger_flag_type;
    @BindView(R.id.ledger_num)
    TextView ledger_num;
    @BindView(R.id.share_img)
    ImageView share_img;

    @Override
    protected TitleBar initTitleBar() {
        titleBar.S("分享手账");
        titleBar.A(view -> {
            if(Utils.isClickAllowed()){
                popToBack();
            }
        });
        return titleBar;
    }

    /**
     * Runtime permissions exist only from API 23 (M), so on older versions it returns at once.
     * Otherwise it asks for read and write storage together, with request code 200, as soon as
     * either one is missing.
     */
    private void requestStoragePermissions() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return;
        }

        final String[] PERMISSION_STORAGEs = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String str : PERMISSION_STORAGEs) {
            if (ContextCompat.checkSelfPermission(getContext(), str) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested, not just the missing entry, and the return keeps
                // this to one request per call.
                ActivityCompat.requestPermissions(getActivity(), PERMISSION_STORAGEs, 200);
                return;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_share;
    }

    /**
     * Reads the four strings under the keys ledger_date, type_name, ledger_flag_type and
     * ledger_num and shows them unchanged.
     */
    private void bindLedgerData(){
        String  _ledger_date=getArguments().getString("ledger_date");
        String  _type_name=getArguments().getString("type_name");
        String  _ledger_flag_type=getArguments().getString("ledger_flag_type");
        String  _ledger_num=getArguments().getString("ledger_num");

        ledger_date.setText(_ledger_date);
        type_name.setText(_type_name);
        ledger_flag_type.setText(_ledger_flag_type);
        ledger_num.setText(_ledger_num);
        // Only the exact string "支出" selects the spending picture. Any other flag value, including
        // an income label, gets the income picture.
        if(_ledger_flag_type.equals("支出")){
            share_img.setImageResource(R.drawable.ic_img_spending);
        }else{
          share_img.setImageResource(R.drawable.ic_img_income);
        }
    }

    @Override
    protected void initData() {
        this.requestStoragePermissions();
        this.bindLedgerData();
    }

    /**
     * Both buttons land here, and nothing happens unless Utils.isClickAllowed() returns true.
     */
    @OnClick({R.id.share_for_save_pic,R.id.share_for_other})
    void viewOnClick(View v){
        if(Utils.isClickAllowed()){
            switch (v.getId()){
                case R.id.share_for_save_pic:
                    String filePath=saveViewAsImage(share_content);
                    if(filePath!=null){
                        XToastUtils.success("图片已保存至"+filePath);
                    }else{
                        XToastUtils.error("图片保存失败");
                    }
                    break;
                case R.id.share_for_other:

                    // Sharing writes a fresh PNG on every tap, so each share also leaves a new
                    // file in DCIM/Camera. If the save fails, the panel is simply not opened.
                    String sFilePath = saveViewAsImage(share_content);
                    if(sFilePath==null){
                        break;
                    }
                    File file = new File(sFilePath);
                    if(file.exists()){
                        UMImage image = new UMImage(getContext(), file);
                        ShareAction shareAction = new ShareAction(getActivity());
                        // The panel offers only QQ, Qzone, WeChat and WeChat Moments, and every
                        // callback below only logs its stage.
                        shareAction.withText("Timeliver").withMedia(image).setDisplayList(
                                SHARE_MEDIA.QQ,
                                SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE
                        ).setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                Logger.e("onStart");
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                Logger.e("onResult");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Logger.e("onError");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                Logger.e("onCancel");
                            }
                        });

                        shareAction.open();
                    }
                    break;
            }
        }
    }

    /**
     * Renders the given view to a bitmap and writes it to external storage under DCIM/Camera,
     * named by System.currentTimeMillis(). For example, a millis value of 123456 gives
     * <root>/DCIM/Camera/123456.png. It then inserts the file into MediaStore, sends a media-scan
     * broadcast and returns the file path. Any exception along the way is caught, and the method
     * returns null.
     */
    public String saveViewAsImage(View saveBounds) {
        String resultPath = null;
        try {
            Bitmap bitmap = DrawableUtils.b(saveBounds);
            File sdRoot = Environment.getExternalStorageDirectory();
            String dir = "/DCIM/Camera/";

            File fileDir = new File(sdRoot+dir);
            // Only the Camera folder itself is created here. If it still does not exist, opening
            // the stream below throws and the method returns null.
            if (!fileDir.isDirectory()) {
                fileDir.mkdir();
            }
            String imageFileName = fileDir + "/" + System.currentTimeMillis() + ".png";
            FileOutputStream fout = new FileOutputStream(imageFileName);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();

            //保存图片后，刷新系统相册
            File file = new File(imageFileName);
            // Registers the image in MediaStore, with the full file path used as its title.
            MediaStore.Images.Media.insertImage(ContextHolder.getContext().getContentResolver(), file.getAbsolutePath(), imageFileName, null);
            // FileProvider throws if the file lies outside the paths configured for this
            // authority. The catch then makes the method return null even though the PNG was
            // already written.
            Uri uri = FileProvider.getUriForFile(ContextHolder.getContext(), ResUtils.n(R.string.save_img_authority), file);
            ContextHolder.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            // Set only after every step has succeeded, so a null result covers a failure at any
            // point.
            resultPath = imageFileName;
        } catch (Exception e) {

        }

        return resultPath;

    }


}
