/*
 * Shows one ledger entry, passed in through fragment arguments, as a shareable card and lets the
 * user save that card as a PNG image. initViews first checks storage permissions, then fills the
 * card from the arguments, then wires the save button. Saving renders the shareContent view to a
 * bitmap and writes it under DCIM/Camera in external storage. It then registers the file with
 * MediaStore and broadcasts a media scan. The returned path, or null, decides whether a success or
 * an error toast is shown.
 */
package com.beldevex.timeliver.fragment.ledger;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerShareBinding;
import com.beldevex.timeliver.global.ContextHolder;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.DrawableUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.io.FileOutputStream;

@Page(name = "分享手账")
public class LedgerShareFragment extends BaseFragment<FragmentLedgerShareBinding> {

    /**
     * T() runs only when Utils.isClickAllowed() returns true, so any click it rejects does
     * nothing.
     */
    private void onBackClick(View view) {
        if (Utils.isClickAllowed()) {
            T();
        }
    }

    /**
     * On API 23 and above, checks the read and write storage permissions one at a time. At the
     * first one not granted, it requests both together with request code 200 and returns, so each
     * call issues at most one request. Below API 23 nothing happens.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //验证是否许可权限
            String[] permissions = new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(getActivity(), permissions, 200);
                    return;
                }
            }
        }
    }

    /**
     * Copies the four string arguments ledger_date, type_name, ledger_flag_type and ledger_num
     * into the matching text views. ledger_flag_type must be present, because equals is called on
     * it below.
     */
    private void showLedgerInfo() {
        String ledgerDate = getArguments().getString("ledger_date");
        String typeName = getArguments().getString("type_name");
        String ledgerFlagType = getArguments().getString("ledger_flag_type");
        String ledgerNum = getArguments().getString("ledger_num");
        binding.ledgerDate.setText(ledgerDate);
        binding.typeName.setText(typeName);
        binding.ledgerFlagType.setText(ledgerFlagType);
        binding.ledgerNum.setText(ledgerNum);

        // Only the exact label 支出 selects the spending image. Every other value falls through to
        // the income image.
        if (ledgerFlagType.equals("支出")) {
            binding.shareImg.setImageResource(R.drawable.ic_img_spending);
        } else {
            binding.shareImg.setImageResource(R.drawable.ic_img_income);
        }
    }

    /**
     * A non-null result from saveViewAsImage is the written file path, and the success toast shows
     * it. Null means some step failed.
     */
    private void onSaveClick(View view) {
        if (Utils.isClickAllowed()) {
            String s = saveViewAsImage(binding.shareContent);
            if (s != null) {
                XToastUtils.success("图片已保存至" + s);
            } else {
                XToastUtils.error("图片保存失败");
            }
        }
    }

    /**
     * Builds the file name from System.currentTimeMillis(), so a call at 12345 ms writes
     * DCIM/Camera/12345.png under the external storage root. It returns that path string, or null
     * if any step throws, because the catch swallows every exception.
     */
    public String saveViewAsImage(View view) {
        try {
            Bitmap shareBitmap = DrawableUtils.b(view);
            File bitmapFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/");
            // Calls mkdir only when the path is not already a directory. The result is not
            // checked, so a failed create shows up as an exception when the stream opens, and that
            // exception becomes a null return.
            if (!bitmapFile.isDirectory()) {
                bitmapFile.mkdir();
            }
            String bitmapUrl = bitmapFile + "/" + System.currentTimeMillis() + ".png";
            FileOutputStream fos = new FileOutputStream(bitmapUrl);
            // PNG is lossless, so Android ignores the quality value of 90 here.
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            // The stream is flushed and closed before MediaStore reads the file, so insertImage
            // sees the complete image.
            fos.flush();
            fos.close();
            File file = new File(bitmapUrl);
            // The full path is passed as both the source file and the title. The URI that
            // insertImage returns is not used.
            MediaStore.Images.Media.insertImage(ContextHolder.getContext().getContentResolver(), file.getAbsolutePath(), bitmapUrl, null);

            //通知刷新图库
            Uri uri = FileProvider.getUriForFile(ContextHolder.getContext(), ResUtils.o(R.string.save_img_authority), file);
            // The content URI comes from the FileProvider authority in the save_img_authority
            // string resource. getUriForFile throws if the file lies outside that provider's
            // configured paths, and the catch then turns this into a null return.
            ContextHolder.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return bitmapUrl;
        } catch (Exception ignored) {
        }
        // Reached only after an exception was swallowed above.
        return null;
    }


    @NonNull
    @Override
    protected FragmentLedgerShareBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so the returned root is not yet added to parent.
        return FragmentLedgerShareBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // onBackClick is passed to A, and the title text is set here. The image action's b body
        // checks only Utils.isClickAllowed() and does nothing else.
        binding.titleBar
                .A(this::onBackClick)
                .T("分享手账")
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
                    @Override
                    public void b(View view) {
                        if (Utils.isClickAllowed()) {

                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    protected void initViews() {
        // The permission check runs before anything else. showLedgerInfo fills the card before the
        // save button is wired, so a saved image already contains the entry's data.
        requestStoragePermissions();
        showLedgerInfo();
        binding.shareForSavePic.setOnClickListener(this::onSaveClick);
    }
}
