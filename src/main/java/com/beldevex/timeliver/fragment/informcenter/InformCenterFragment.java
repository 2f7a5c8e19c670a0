/*
 * Builds a report screen: the user picks one reason tag, enters text and attaches up to nine
 * images, then sends them to the report endpoint along with a target id taken from the fragment
 * arguments. initViews reads that id and sets up the reason tags and the image grid. The grid's
 * add button opens an image picker whose result comes back through onActivityResult into
 * onMediaPicked, which appends the chosen paths. imagePaths and savedPaths are filled and trimmed
 * at the same indexes, so they stay the same length. The title bar's action button calls
 * submitReport, which checks the input before anything is sent.
 */
package com.beldevex.timeliver.fragment.informcenter;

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
import com.beldevex.timeliver.adapter.FlowTagAdapter;
import com.beldevex.timeliver.adapter.SelectPlotAdapter;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentInformCenterBinding;
import com.beldevex.timeliver.engine.GlideEngine;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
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
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Page(name = "举报中心")
public class InformCenterFragment extends BaseFragment<FragmentInformCenterBinding> {
    /**
     * Target of the report, sent as targetId; read from the community_id argument and left null
     * when the fragment has no arguments.
     */
    private Long communityId;

    /**
     * Index of the chosen tag within the inform_reason array; stays null until a tag is tapped,
     * and submitReport refuses to send while it is null.
     */
    private Integer reasonCode;

    /**
     * imagePaths holds the paths shown in the grid and uploaded; savedPaths gets the same entries
     * at the same positions.
     */
    private ArrayList<String> imagePaths,savedPaths;
    /**
     * Reused buffer for the preview call, rebuilt from imagePaths on every item tap.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();

    private SelectPlotAdapter plotAdapter;

    /**
     * Paths whose file no longer exists are dropped silently, so the upload can carry fewer images
     * than the grid shows, or none at all.
     */
    private void submitReport(){
        if(Utils.isClickAllowed()){
            List<File> files = new ArrayList<>();
            for(String s:imagePaths){
                File file = new File(s);
                if(file.exists()){
                    files.add(file);
                }
            }
            String informContent = binding.contentEditText.getContentText();
            // The reason is checked before the content, so with both missing only the reason
            // warning appears.
            if(reasonCode==null){
                XToastUtils.warning("请选择举报原因");
            }else if(informContent==null || informContent.equals("")){
                XToastUtils.warning("请输入投诉内容");
            }else{
                HttpParams params = new HttpParams();
                params.put("targetId",communityId);
                params.put("informContent",informContent);
                // informTime is the device clock in epoch milliseconds at the moment of submit.
                params.put("informTime",System.currentTimeMillis());
                params.put("reasonCode",reasonCode);
                // The parameters and the existing image files, under the key informFiles, go into
                // one request; the progress lambda does nothing.
                XHttp.L(AppConstants.SUBMIT_INFORM_URL)
                        .D(SettingUtils.getToken())
                        .G(true)
                        .K(params)
                        .q0("informFiles", files, (progress, done, index) -> {

                        })
                        .u(new SimpleCallBack<Object>() {
                            @Override
                            public void onError(ApiException e) {
                                XToastUtils.error(e.getMessage());
                            }

                            @Override
                            public void onSuccess(Object response) throws Throwable {
                                // On success the page closes and then the toast shows; on error
                                // the page stays open with its inputs kept, so the user can send
                                // again.
                                popToBack();
                                XToastUtils.success("举报成功");
                            }
                        });
            }
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::onLeftClick)
                .T("举报中心")
                .t(true)
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_complete_title) {
                    @Override
                    public void b(View view) {
                        submitReport(); // its own click guard; a second check here refused every submit
                    }
                });
        return binding.titleBar;
    }

    @Override
    @NonNull
    protected FragmentInformCenterBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInformCenterBinding.inflate(inflater,container,false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared, so any OK result returned to this fragment is handled as a
        // media pick.
        if(resultCode== Activity.RESULT_OK){
            onMediaPicked(PictureSelector.obtainMultipleResult(data));
        }
    }


    @Override
    protected void initViews() {
        if(getArguments()!=null){
            // Bundle.getLong gives 0 when the bundle exists but lacks the key.
            communityId = getArguments().getLong("community_id");
        }
        initReasonTags();
        initImageGrid();
    }

    private void initImageGrid(){
        // The lists are created only when null, so if initViews runs again on the same instance
        // the earlier selections are kept.
        if(imagePaths==null){
            imagePaths = new ArrayList<>();
        }
        if(savedPaths==null){
            savedPaths = new ArrayList<>();
        }
        // Three-column grid, with nine passed to the adapter as the image limit.
        plotAdapter = new SelectPlotAdapter(getContext(),9);
        binding.nineGridRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        plotAdapter.setImageList(imagePaths);
        binding.nineGridRecycler.setAdapter(plotAdapter);
        plotAdapter.setListener(new SelectPlotAdapter.CallbackListener() {
            @Override
            public void add() {
                // Asks the picker for only the remaining slots: with 4 images already chosen,
                // maxNum is 9 - 4 = 5.
                int maxNum = 9 - imagePaths.size();
                Tools.selectImages(InformCenterFragment.this,maxNum);
            }

            @Override
            public void delete(int position) {
                // Both lists lose the same index, which keeps them aligned; the adapter is then
                // given the list again so it redraws.
                imagePaths.remove(position);
                savedPaths.remove(position);
                plotAdapter.setImageList(imagePaths);
            }

            @Override
            public void item(int position, List<String> list) {
                // Wraps each current path in a LocalMedia so the preview opens at the tapped
                // position, in the same order as the grid.
                localMedias.clear();
                for(int i=0;i<imagePaths.size();i++){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imagePaths.get(i));
                    localMedias.add(localMedia);
                }
                PictureSelector.create(InformCenterFragment.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.getInstance())
                        .openExternalPreview(position,localMedias);
            }
        });
    }

    private void initReasonTags(){
        FlowTagAdapter reasonAdapter = new FlowTagAdapter(getContext());
        binding.reasonTagLayout.q(reasonAdapter);
        // single selection mode
        binding.reasonTagLayout.E(1);
        binding.reasonTagLayout.w(this::onReasonSelected);
        reasonAdapter.addTags(Arrays.asList(ResUtils.p(R.array.inform_reason)));
    }

    private void onReasonSelected(FlowTagLayout parent, int position, List selectedList){
        // Stores the tapped index as the reason code; the selected list is not consulted.
        reasonCode = position;
    }

    private void onMediaPicked(List<LocalMedia> list){
        for(int i=0; i < list.size(); i++){
            // The path field is chosen by API level: getAndroidQToPath from Android 10 (Q) on,
            // getPath below it.
            String imgPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? list.get(i).getAndroidQToPath() : list.get(i).getPath();
            imagePaths.add(imgPath);
            savedPaths.add(imgPath);
        }
        plotAdapter.setImageList(imagePaths);
    }

    private void onLeftClick(View view){
        if(Utils.isClickAllowed()){
            popToBack();
        }
    }
}
