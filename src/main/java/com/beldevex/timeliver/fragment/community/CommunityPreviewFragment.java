/*
 * Shows one community post whose id arrives in the fragment arguments under "community_id".
 * initViews stores the id, and loadCommunityDetail requests the post and, on success, fills the
 * header, text, like count and nine-grid images. The poster's uid is kept as the nickname view's
 * tag. The title-bar menu compares that tag with the signed-in user id to choose between an owner
 * sheet, whose delete entry goes through a confirm dialog to deleteCommunity, and a sheet whose
 * single entry opens the report page.
 */
package com.beldevex.timeliver.fragment.community;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.BottomListSheetAdapter;
import com.beldevex.timeliver.bean.CommunityBean;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.ImageViewInfo;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentCommunityPreviewBinding;
import com.beldevex.timeliver.fragment.informcenter.InformCenterFragment;
import com.beldevex.timeliver.global.AppConstants;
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
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.nine.ItemImageClickListener;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Page(name = "圈子详情")
public class CommunityPreviewFragment extends BaseFragment<FragmentCommunityPreviewBinding> {
    /**
     * Holds the most recently shown bottom sheet. showBottomSheet replaces it on every call, and
     * both item listeners dismiss through this field, so a click closes the newest sheet.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Post id set in initViews and sent as "cid" by the detail and delete requests and as
     * "community_id" to the report page; null until initViews runs.
     */
    private Long communityId;

    /**
     * Writes each grid child's global visible rectangle into the ImageViewInfo at the same index
     * before the list goes to the preview. This requires the list to have at least as many entries
     * as the grid has children, or get(i) throws.
     */
    private void collectImageBounds(List<ImageViewInfo> imageInfo) {
        for (int i = 0; i< binding.communityImage.getChildCount(); i++){
            View imageView = binding.communityImage.getChildAt(i);
            // A fresh Rect per child: a null child leaves it empty, so that entry gets zero
            // bounds.
            Rect bounds = new Rect();
            if (imageView != null) {
                ((ImageView)imageView).getGlobalVisibleRect(bounds);
            }
            imageInfo.get(i).setBounds(bounds);
            imageInfo.get(i).setUrl(imageInfo.get(i).getUrl());
        }
    }

    /**
     * Builds and shows a yes/no dialog whose text and background colors come from the current
     * theme attributes. The lambda passed to S0 forwards to deleteCommunity, which ignores both
     * arguments.
     */
    private void showDeleteConfirm() {
        new MaterialDialog.Builder(getContext()).C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> {
                   deleteCommunity(dialog, which);
                }).f1();
    }

    /**
     * Passes the current post id under "community_id", the same key initViews reads on this page.
     */
    private void openReportPage() {
        PageOption.I(InformCenterFragment.class)
                .s("community_id", communityId)
                .D(true)
                .k(this);
    }

    /**
     * Sends the user token and "cid" to the detail URL. On error, only the exception message is
     * shown as a toast, and the views keep their previous contents.
     */
    private void loadCommunityDetail(){
        HttpParams params = new HttpParams();
        params.put("cid", communityId);
        XHttp.L(AppConstants.GET_COMMUNITY_INFO_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<CommunityBean>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(CommunityBean bean) throws Throwable {
                        // Views are filled only if the bean is non-null and the fragment still has
                        // a Context, so a reply that arrives after detach changes nothing.
                        if(bean!=null && getContext() != null){
                            binding.releaseTime.setText(DateUtil.getRelativeTime(bean.getReleaseTime()));
                            // Any level other than 0 or 1, including negative values, falls
                            // through to the SVIP color.
                            int futureLevel = DateUtil.getFutureLevel(bean.getVipTime());
                            if(futureLevel==0){
                                binding.userNickname.setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark));
                            }else if(futureLevel==1){
                                binding.userNickname.setTextColor(ResUtils.c(R.color.color_vip));
                            }else {
                                binding.userNickname.setTextColor(ResUtils.c(R.color.color_svip));
                            }
                            binding.userNickname.setText(bean.getNickname());
                            // This tag is the only ownership marker; the title-bar menu turns it
                            // back into a long to compare with the signed-in user id.
                            binding.userNickname.setTag(bean.getUid());

                            binding.likeNum.setText(String.valueOf(bean.getLikes()));
                            binding.contentText.setText(bean.getContent());
                            Glide.with(getContext()).load(bean.getAvatar()).into(binding.userAvatar);
                            // Only image display is customised: each URL is loaded with Glide
                            // using GlideMediaLoader's request options, while generateImageView
                            // returns the default view unchanged.
                            NineGridImageViewAdapter<ImageViewInfo> nineGridAdapter = new NineGridImageViewAdapter<ImageViewInfo>() {
                                @Override
                                protected ImageView generateImageView(Context context) {
                                    ImageView customImageView = super.generateImageView(context);
                                    return customImageView;
                                }
                                @Override
                                protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo o) {
                                    Glide.with(imageView.getContext()).load(o.getUrl())
                                            .apply(GlideMediaLoader.e())
                                            .into(imageView);
                                }
                            };
                            binding.communityImage.setAdapter(nineGridAdapter);
                            // A tap gated by Utils.isClickAllowed refreshes the bounds of every
                            // item, then opens the preview on the whole list at the tapped
                            // position with a dot indicator.
                            binding.communityImage.setItemImageClickListener(new ItemImageClickListener<ImageViewInfo>() {
                                @Override
                                public void onItemImageClick(ImageView imageView, int position, List<ImageViewInfo> list) {
                                    if (Utils.isClickAllowed()) {
                                        collectImageBounds(list);
                                        // The cast requires the image view's context to be an
                                        // Activity, or it throws ClassCastException.
                                        PreviewBuilder.a(((Activity) imageView.getContext()))
                                                .i(list)
                                                .c(position)
                                                .o(PreviewBuilder.IndicatorType.Dot)
                                                .p();
                                    }
                                }
                            });
                            // Runs after the adapter and click listener are set, so the cells
                            // built from this list use both.
                            binding.communityImage.setImagesData(bean.getImgUrlList(),0);
                        }
                    }
                });
    }

    /**
     * Sends the same token and "cid" as the detail request, to the delete URL. On success it posts
     * "community_delete" with a null payload on the default EventBus before calling T(); on error
     * it only shows a toast.
     */
    private void deleteCommunity(MaterialDialog dialog, DialogAction which) {
        HttpParams params = new HttpParams();
        params.put("cid", communityId);
        XHttp.L(AppConstants.DELETE_COMMUNITY_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) throws Throwable {
                        EventBus.getDefault().post(EventBusMsg.getInstance("community_delete",null));
                        T();
                    }
                });
    }

    /**
     * Builds a new bottom sheet listing menu in a vertical RecyclerView and shows it at once. It
     * returns the adapter so the caller can attach its click listener after the sheet is already
     * visible. The sheet can be closed with back or by touching outside.
     */
    private BottomListSheetAdapter showBottomSheet(List<String> menu) {
        bottomSheetDialog = new BottomSheetDialog(getContext());
        // Inflated with a null parent; the dialog takes the view through setContentView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_sheet, null);

        // 设置RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 设置适配器
        BottomListSheetAdapter adapter = new BottomListSheetAdapter();
        recyclerView.setAdapter(adapter);

        // 更新数据
        adapter.refresh(menu);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        bottomSheetDialog.show();

        return adapter;
    }

    /**
     * Owner menu from the ope_arr string array. Only position 0 acts, by opening the delete
     * confirm, but every allowed click on any entry dismisses the sheet.
     */
    private void showOwnerActions(){
        List<String> menuList = Arrays.asList(ResUtils.p(R.array.ope_arr));
        BottomListSheetAdapter adapter = showBottomSheet(menuList);
        adapter.setOnItemClickListener(new BottomListSheetAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (Utils.isClickAllowed()) {
                    if(position==0){
                        showDeleteConfirm();
                    }
                    bottomSheetDialog.dismiss();
                }
            }
        });
    }

    /**
     * Non-owner menu has one entry, so position 0, which opens the report page, is the only click
     * that can occur.
     */
    private void showReportActions(){
        List<String> menuList = new ArrayList<>();
        menuList.add("举报");
        BottomListSheetAdapter adapter = showBottomSheet(menuList);
        adapter.setOnItemClickListener(new BottomListSheetAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (Utils.isClickAllowed()) {
                    if(position==0){
                        openReportPage();
                    }
                    bottomSheetDialog.dismiss();
                }
            }
        });
    }

    private void onBackClick(View view){
        T();
    }

    @Override
    @NonNull
    protected FragmentCommunityPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommunityPreviewBinding.inflate(inflater, container,false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.setNavigationOnClickListener((View v) -> onBackClick(v));
        binding.titleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Until the detail reply arrives the tag is null, so the report sheet is shown.
                // Once set, the tag is turned into a string and parsed as a long. For example, tag
                // 42 with user id 42 opens the owner sheet, and any other user id opens the report
                // sheet.
                if(binding.userNickname.getTag()!=null && Long.valueOf(StringUtils.objectToString(binding.userNickname.getTag())).longValue()==SettingUtils.getUserId().longValue()){
                    showOwnerActions();
                }else {
                    showReportActions();
                }
                // false tells the Toolbar the click was not consumed.
                return false;
            }
        });
        return null;
    }

    @Override
    protected void initViews() {
        // getLong gives 0 when the key is absent, so the requests then send cid 0; a null
        // arguments Bundle would throw here.
        communityId = getArguments().getLong("community_id");
        loadCommunityDetail();
    }
}
