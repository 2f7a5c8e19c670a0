/*
 * Shows one afflatus entry chosen by the afflatus_id argument, filling avatar, nickname, role
 * badge, release time, like count, text and a nine-grid of images from a token-authenticated XHttp
 * POST. The title bar starts transparent and fades in as StickyNavigationLayout reports scroll
 * progress. Its more action compares the author's uid, kept in the nickname view's tag once the
 * detail loads, with the current user id. On a match it opens an owner menu leading to delete;
 * otherwise it opens a one-item report menu. A successful delete sets SettingUtils'
 * afflatus-changed flag, so AfflatusMineFragment reloads on resume, and then pops back.
 */
package com.beldevex.timeliver.fragment.afflatus;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.BottomListSheetAdapter;
import com.beldevex.timeliver.bean.AfflatusBean;
import com.beldevex.timeliver.bean.ImageViewInfo;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.fragment.informcenter.InformCenterFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.beldevex.timeliver.view.StickyNavigationLayout;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.nine.ItemImageClickListener;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Page(name = "灵感详情")
public class AfflatusPreviewFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titlebar;
    @BindView(R.id.user_avatar)
    RadiusImageView userAvatar;
    @BindView(R.id.userinfo_role)
    ImageView vip;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.release_time)
    TextView releaseTime;
    @BindView(R.id.afflatus_like_num)
    TextView afflatus_like_num;
    @BindView(R.id.afflatus_content_text)
    TextView afflatus_content_text;
    @BindView(R.id.sticky_navigation_layout)
    StickyNavigationLayout stickyNavigationLayout;
    @BindView(R.id.afflatus_img)
    NineGridImageView<ImageViewInfo> imagesView;

    /**
     * Set from the arguments in initViews; it is sent as aid by the detail and delete requests and
     * forwarded to the report page.
     */
    private String afflatusId;
    /**
     * Holds the most recently shown bottom sheet so the menu click handlers can dismiss it; each
     * showBottomSheet call replaces it.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * alpha is used as the ArgbEvaluator fraction. The background is interpolated from transparent
     * to the theme's color_bac, and the title text takes the same alpha. For example, 0.5 gives
     * each ARGB channel halfway between transparent and color_bac. The back arrow is re-tinted
     * with color_icon on every call.
     */
    private void updateTitleBarAlpha(float alpha) {
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        Drawable drawable = ResUtils.getDrawable(getContext(), R.drawable.ic_toolbar_arrow_left);

        int color = (int) argbEvaluator.evaluate(alpha, Color.TRANSPARENT, ThemeUtil.getAttrColor(getContext(), R.attr.color_bac));
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ThemeUtil.getAttrColor(getContext(), R.attr.color_icon));


        titlebar.setLeftImageDrawable(drawable);
        titlebar.setBackgroundColor(color);
        titlebar.getCenterText().setAlpha(alpha);
    }
    private void loadAfflatusDetail() {
        HttpParams params = new HttpParams();
        params.put("aid", afflatusId);
        XHttp.post(AppConstants.AFFLATUS_DETAIL_URL).D(SettingUtils.getToken()).params(params)
                .execute(new SimpleCallBack<AfflatusBean>() {
                    @Override
                    public void onSuccess(AfflatusBean response) throws Throwable {
                        // The views are filled only when the response is non-null and the fragment
                        // still has a context, so a reply that arrives after detaching is dropped.
                        if(response != null && getContext() != null) {
                            releaseTime.setText(DateUtil.getRelativeTime(response.getReleaseTime()));
                            // The role chosen from vipTime drives the badge: 0 hides it, 1 shows
                            // the VIP badge and colours, and any other value shows the SVIP badge
                            // and colours.
                            int role = DateUtil.getFutureLevel(response.getVipTime());
                            if (role == 0) {
                                titlebar.V(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon));
                                vip.setVisibility(View.GONE);
                            } else {
                                if(role == 1) {
                                    vip.setImageResource(R.drawable.ic_icon_role_vip);
                                    titlebar.V(ThemeUtil.getAttrColor(getContext(), R.attr.color_vip));
                                    userNickname.setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_vip));
                                }else {
                                    vip.setImageResource(R.drawable.ic_icon_role_svip);
                                    titlebar.V(ThemeUtil.getAttrColor(getContext(), R.attr.color_svip));
                                    userNickname.setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_svip));
                                }
                                vip.setVisibility(View.VISIBLE);
                            }
                            titlebar.setTitle(response.getNickname());
                            userNickname.setText(response.getNickname());
                            // The author's uid is stored in the tag so the more action in
                            // initTitleBar can read it back to decide whether the viewer owns this
                            // entry.
                            userNickname.setTag(response.getUid());
                            afflatus_like_num.setText(String.valueOf(response.getLikes()));
                            afflatus_content_text.setText(response.getContent());
                            Glide.with(getContext()).load(response.getAvatar()).into(userAvatar);

                            // Each grid cell loads its ImageViewInfo url through Glide.
                            NineGridImageViewAdapter<ImageViewInfo> adapter = new NineGridImageViewAdapter<ImageViewInfo>() {

                                @Override
                                protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo t) {
                                    Glide.with(imageView.getContext()).load(t.getUrl())
                                            .apply(GlideMediaLoader.e())
                                            .into(imageView);
                                }

                                @Override
                                protected ImageView generateImageView(Context context) {
                                    return super.generateImageView(context);
                                }
                            };
                            imagesView.setAdapter(adapter);
                            imagesView.setItemImageClickListener(new ItemImageClickListener<ImageViewInfo>() {
                                @Override
                                public void onItemImageClick(ImageView imageView, int index, List<ImageViewInfo> list) {
                                    if(Utils.isClickAllowed()) {
                                        // Records each thumbnail's on-screen bounds into the list
                                        // before the full-screen preview opens at the clicked
                                        // index with a dot indicator.
                                        updateImageBounds(list);
                                        // The cast assumes the image view's context is an
                                        // Activity.
                                        PreviewBuilder.from((Activity) imageView.getContext())
                                                .setImgs(list)
                                                .setCurrentIndex(index)
                                                .setType(PreviewBuilder.IndicatorType.Dot)
                                                .start();
                                    }
                                }
                            });
                            imagesView.setImagesData(response.getImgUrlList(), 0);
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    /**
     * Builds and shows a cancelable sheet listing items vertically, stores it in
     * bottomSheetDialog, and returns the adapter so the caller can attach its click handler after
     * the sheet is already showing.
     */
    private BottomListSheetAdapter showBottomSheet(List<String> items) {
        bottomSheetDialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_sheet, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        BottomListSheetAdapter adapter = new BottomListSheetAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.refresh(items);


        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        return adapter;
    }

    /**
     * Items come from the ope_arr string array; only position 0 leads to the delete confirmation,
     * and any click that passes isClickAllowed dismisses the sheet.
     */
    private void showOwnerMenu() {
        List<String> items = Arrays.asList(ResUtils.getStringArray(R.array.ope_arr));
        BottomListSheetAdapter adapter = showBottomSheet(items);
        adapter.setOnItemClickListener(new BottomListSheetAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if(Utils.isClickAllowed()) {
                    if (position == 0) {
                        showDeleteDialog();
                    }
                    bottomSheetDialog.dismiss();
                }
            }
        });
    }
    /**
     * The list has a single entry, so position 0 is the only item and opens the report page.
     */
    private void showReportMenu() {
        List<String> items = new ArrayList<>();
        items.add("举报");
        BottomListSheetAdapter adapter = showBottomSheet(items);
        adapter.setOnItemClickListener(new BottomListSheetAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if(Utils.isClickAllowed()) {
                    if (position == 0) {
                        openReport();
                    }
                    bottomSheetDialog.dismiss();
                }
            }
        });
    }

    /**
     * Only the positive button goes on to deleteAfflatus; the negative button just closes the
     * dialog.
     */
    private void showDeleteDialog() {
        new MaterialDialog.Builder(getContext())
                .content("确认删除")
                .contentColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .positiveText(R.string.lab_yes)
                .positiveColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .negativeText(R.string.lab_no)
                .negativeColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .onPositive((dialog, which) -> deleteAfflatus())
                .show();
    }
    /**
     * On success the changed flag is set before popping back, so AfflatusMineFragment sees it in
     * onResume and reloads page 1. On failure the page stays open and the error message is shown.
     */
    private void deleteAfflatus() {
        HttpParams params = new HttpParams();
        params.put("aid", afflatusId);
        XHttp.post(AppConstants.AFFLATUS_DELETE_URL).D(SettingUtils.getToken()).params(params)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }
                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        SettingUtils.setAfflatusChanged(true);
                        popToBack();
                    }
                });
    }
    /**
     * Passes the same afflatus_id key that opened this page.
     */
    private void openReport() {
        PageOption.to(InformCenterFragment.class)
                .putString("afflatus_id", afflatusId)
                .D(true)
                .open(this);
    }

    /**
     * Walks the grid's children by index and writes each one's visible screen rectangle into the
     * matching ImageViewInfo, so the list must hold at least as many entries as the grid has
     * children. A null child leaves an empty Rect.
     */
    private void updateImageBounds(List<ImageViewInfo> imageInfo) {
        //获取当前图片在整个显示屏中的位置 宽 高
        for (int i = 0; i < imagesView.getChildCount(); i++) {
            View view = imagesView.getChildAt(i);
            Rect bounds = new Rect();
            if (view != null) {
                ImageView thumbView = (ImageView) view;
                thumbView.getGlobalVisibleRect(bounds);
            }
            imageInfo.get(i).setBounds(bounds);
            imageInfo.get(i).setUrl(imageInfo.get(i).getUrl());
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        titlebar.setTitle("nickname")
                .setLeftClickListener(view -> popToBack())
                .z(true)
                .addAction(new TitleBar.ImageAction(R.drawable.ic_icon_more) {
            @Override
            public void performAction(View view) {
                if(Utils.isClickAllowed()) {
                    // Ownership is decided by comparing the uid string from the nickname tag,
                    // which loadAfflatusDetail fills, with the current user id as a string.
                    if(StringUtils.objectToString(userNickname.getTag()).equals(String.valueOf(SettingUtils.getUserId()))) {
                        showOwnerMenu();
                    } else {
                        showReportMenu();
                    }
                }
            }
        });
        // Start fully transparent with the title hidden until scroll progress arrives.
        updateTitleBarAlpha(0);
        return null;
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.q(getActivity(), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_afflatus_preview;
    }

    @Override
    protected void initViews() {
        // getArguments() must be non-null here; both the list row click and the report page use
        // the afflatus_id key.
        afflatusId = getArguments().getString("afflatus_id");
        stickyNavigationLayout.setOnScrollProgressListener(this::updateTitleBarAlpha);
        loadAfflatusDetail();
    }
}
