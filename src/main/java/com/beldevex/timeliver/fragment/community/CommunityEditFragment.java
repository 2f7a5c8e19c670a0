/*
 * Lets the user write a community post of text plus images in a nine-slot grid, then upload it.
 * initViews fills the privacy tabs and builds a three-column grid. The grid's add callback opens
 * the image picker. Its result comes back through onActivityResult and is appended to imagePaths,
 * which the delete and preview callbacks also edit or read. The release action in the title bar
 * calls submitPost. It sends the trimmed text, the selected privacy tab index and each image file
 * that still exists in one request, then goes back a page on success.
 */
package com.beldevex.timeliver.fragment.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.SelectPlotAdapter;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentCommunityEditBinding;
import com.beldevex.timeliver.engine.GlideEngine;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.Tools;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Page(name = "编辑圈子")
public class CommunityEditFragment extends BaseFragment<FragmentCommunityEditBinding> {

    /**
     * Kept entry for entry alongside imagePaths: appends and deletes both touch the two lists at
     * the same index, so they stay aligned.
     */
    private ArrayList<String> selectedPaths;
    private SelectPlotAdapter adapter;
    /**
     * Paths shown in the grid, previewed on tap and uploaded on submit, in the order they were
     * picked.
     */
    private ArrayList<String> imagePaths;



    /**
     * Scratch list for the preview, rebuilt from imagePaths on each tap.
     */
    private List<LocalMedia> localMediaList = new ArrayList();

    private void initImageGrid() {
        // Lists are only created when absent, so calling this again keeps images that were already
        // picked.
        if(imagePaths == null) imagePaths = new ArrayList<>();
        if(selectedPaths == null) selectedPaths = new ArrayList<>();
        // The 9 given here matches the limit used by the add callback below.
        adapter = new SelectPlotAdapter(getContext(), 9);
        binding.nineGridRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setImageList(imagePaths);
        binding.nineGridRecycler.setAdapter(adapter);

        adapter.setListener(new SelectPlotAdapter.CallbackListener() {
            @Override
            public void add() {
                // The picker quota is the room left in the grid; for example, with 4 images
                // already picked the user may choose 5 more.
                int num = 9 - imagePaths.size();
                Tools.selectImages(CommunityEditFragment.this, num);
            }

            @Override
            public void delete(int pos) {
                // Both lists drop the same position so their pairs stay aligned; pos has to be a
                // valid index into both.
                imagePaths.remove(pos);
                selectedPaths.remove(pos);
                adapter.setImageList(imagePaths);
            }

            @Override
            public void item(int position, List<String> imgs) {

                // The preview takes LocalMedia objects, so every current path is wrapped again;
                // position indexes this list, which matches imagePaths one to one.
                localMediaList.clear();
                for (int i=0;i<imagePaths.size();i++)
                {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imagePaths.get(i));
                    localMediaList.add(localMedia);
                }

                PictureSelector.create(CommunityEditFragment.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                        .imageEngine(GlideEngine.getInstance())
                        .openExternalPreview(position, localMediaList);
            }
        });
    }

    private void submitPost() {
        // Text is trimmed before the check, so input made only of spaces counts as empty and
        // nothing is sent.
        String content = StringUtils.asString(binding.communityEdit.getContentText()).trim();
        if(content==null || content.equals(""))
        {
            XToastUtils.warning( "内容不能为空");
            return;
        }
        List<File> files = new ArrayList<>();

        // Paths whose file is no longer on disk are skipped without notice, so the post can carry
        // fewer images than the grid shows.
        for (String path : imagePaths) {
            File file = new File(path);
            if (file.exists()) {
                files.add(file);
            }
        }

        HttpParams params = new HttpParams();
        params.put("content", content);
        // The value sent is the index of the selected tab within the community_privacy array
        // loaded in initViews.
        params.put("privacyState",binding.privacyTabs.getCurrentTab());
        XHttp.post(AppConstants.COMMUNITY_ADD_URL)
                .D(SettingUtils.getToken())
                .params(params)
                .G(true)
                .q0("communityFiles", files ,(bytesWritten, contentLength, done) -> {
                })
                .execute(new SimpleCallBack<Object>(){

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error( e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) throws Throwable {
                        // The editor closes only after the server accepts the post; on error the
                        // draft stays and the message is shown.
                        CommunityEditFragment.this.popToBack();
                    }
                });
    }

    private void appendSelectedMedia(List<LocalMedia> result) {
        for(int i=0;i<result.size();i++)
        {
            String path ;
            // From API level 29 the picker's Android Q path is stored instead of the raw path;
            // that string is what submitPost later turns into a File.
            if (Build.VERSION.SDK_INT >= 29) {
                path=result.get(i).getAndroidQToPath();
            } else {
                path=result.get(i).getPath();
            }
            imagePaths.add(path);
            selectedPaths.add(path);
        }
        // The grid is handed the list again so the new thumbnails appear.
        adapter.setImageList(imagePaths);

    }


    private void onBackClicked(View v) {
        if(Utils.isClickAllowed()) popToBack();
    }

    @Override
    @NonNull
    protected FragmentCommunityEditBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommunityEditBinding.inflate(inflater, container,false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // The release icon is the only way to reach submitPost, and each tap first passes
        // Utils.isClickAllowed.
        binding.titleBar.A(this::onBackClicked).T("发布圈子")
                .t(true)
                .a(new TitleBar.ImageAction(R.drawable.ic_icon_release) {
                    @Override
                    public void performAction(View view) {
                        if(Utils.isClickAllowed()) submitPost();
                    }
                });
        return binding.titleBar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a picker result; requestCode is not checked.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            appendSelectedMedia(selectList);
        }
    }

    @Override
    protected void initViews() {
        // The tabs are filled here because submitPost reads the current tab index.
        binding.privacyTabs.setTabData(ResUtils.getStringArray(R.array.community_privacy));
        initImageGrid();
    }
}
