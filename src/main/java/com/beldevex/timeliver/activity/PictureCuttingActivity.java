/*
 * Lets the user crop one image and returns the crop to the caller. onCreate decodes the file named
 * by the "picPath" extra and shows it in the crop view, then wires four buttons. cut() swaps the
 * view to the cropped bitmap and shows the confirm bar. retry() restores the original and the cut
 * button. done() writes the crop as a JPEG into the cache directory and returns RESULT_OK with the
 * file path and the caller's cuttingType.
 */
package com.beldevex.timeliver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.beldevex.timeliver.core.BaseActivity;
import com.beldevex.timeliver.databinding.ActivityPictureCuttingBinding;
import com.beldevex.timeliver.utils.BitmapUtil;
import com.beldevex.timeliver.utils.XToastUtils;

import java.io.File;

/**
 * 图片剪切：传入 picPath（图片路径）与 cuttingType（1 头像），剪切后返回 cutPicLoc（剪切后的 jpg 路径）与 cuttingType
 */
public class PictureCuttingActivity extends BaseActivity<ActivityPictureCuttingBinding> {

    /**
     * Kept for the whole session so retry() can show the full image again after a crop.
     */
    private Bitmap sourceBitmap;
    /**
     * Set by cut() and cleared by retry(); done() saves whatever is held here.
     */
    private Bitmap cutBitmap;

    @Override
    protected ActivityPictureCuttingBinding createBinding(LayoutInflater inflater) {
        return ActivityPictureCuttingBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String picPath = getIntent().getStringExtra("picPath");
        // A missing path skips decoding, and decodeFile gives null for an unreadable file, so both
        // cases end in the toast and finish().
        sourceBitmap = picPath == null ? null : BitmapFactory.decodeFile(picPath);
        if (sourceBitmap == null) {
            XToastUtils.error("图片加载失败");
            finish();
            return;
        }
        binding.cuttingImage.setImageBitmap(sourceBitmap);
        // Hidden at start so only the cut button bar is visible until a crop exists.
        binding.afterCutLayout.setVisibility(View.GONE);
        binding.backButtonLayout.setOnClickListener(v -> finish());
        binding.doneButtonLayout.setOnClickListener(v -> cut());
        binding.retryButton.setOnClickListener(v -> retry());
        binding.okButton.setOnClickListener(v -> done());
    }

    /**
     * 剪切选框内的部分，等待确认或重新剪切
     */
    private void cut() {
        cutBitmap = binding.cuttingImage.getCroppedImage();
        if (cutBitmap == null) {
            XToastUtils.warning("请选择剪切区域");
            return;
        }
        // Only the display changes here; sourceBitmap is untouched, so retry() can go back.
        binding.cuttingImage.setImageBitmap(cutBitmap);
        binding.doneButtonLayout.setVisibility(View.GONE);
        binding.afterCutLayout.setVisibility(View.VISIBLE);
    }

    private void retry() {
        cutBitmap = null;
        binding.cuttingImage.setImageBitmap(sourceBitmap);
        binding.afterCutLayout.setVisibility(View.GONE);
        binding.doneButtonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 保存剪切后的图片并返回其路径
     */
    private void done() {
        // The current millisecond time makes each name unique, giving a name like
        // cut_<millis>.jpg, so repeated crops never overwrite each other.
        String cutPicLoc = new File(getCacheDir(), "cut_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        if (!BitmapUtil.saveJpeg(cutBitmap, cutPicLoc)) {
            XToastUtils.error("图片保存失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra("cutPicLoc", cutPicLoc);
        // Echoed back so the caller can tell which kind of crop came back; it defaults to 0 if
        // none was passed.
        data.putExtra("cuttingType", getIntent().getIntExtra("cuttingType", 0));
        setResult(RESULT_OK, data);
        finish();
    }
}
