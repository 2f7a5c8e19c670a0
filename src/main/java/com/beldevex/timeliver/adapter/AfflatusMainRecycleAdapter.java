/*
 * Shows the home feed of entries: each row has text, an image grid, the author's avatar and
 * nickname styled by membership level, a relative release time and a like counter. The adapter
 * always inflates item_afflatus_main_list and passes each AfflatusBean to NineGridHolder.bind,
 * which fills the views and wires the like button. A tap on a grid image first runs
 * computeBoundsBackward, which records where each thumbnail sits on screen, and then opens the
 * preview. A like request is sent only for someone else's entry that is not yet liked. On success
 * the bean and the views are updated together, so a later rebind shows the same state.
 */
package com.beldevex.timeliver.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.AfflatusBean;
import com.beldevex.timeliver.bean.ImageViewInfo;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xui.adapter.recyclerview.XRecyclerAdapter;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.nine.ItemImageClickListener;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.List;

/**
 * @description 首页想法列表适配器
 */
public class AfflatusMainRecycleAdapter extends XRecyclerAdapter<AfflatusBean, AfflatusMainRecycleAdapter.NineGridHolder> {

    /**
     * The view type comes straight from the bean's show type. getViewHolder ignores it and
     * inflates the same layout for every type, so the value only keeps rows of different types in
     * separate RecyclerView recycling pools.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getShowType();
    }

    @Override
    protected void bindData(@NonNull NineGridHolder holder, int position, AfflatusBean item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected NineGridHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NineGridHolder(inflateView(parent, R.layout.item_afflatus_main_list));
    }


    /**
     * The row's views are looked up once, in the constructor, and the grid adapter and image click
     * listener are attached there too. bind then only has to push new data into views that already
     * exist.
     */
    public static class NineGridHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private NineGridImageView<ImageViewInfo> imagesView;

        private TextView nicknameView;
        private TextView timeView;
        private RadiusImageView avatarView;
        private ImageView roleView;
        ImageView likeImgView;
        TextView likeNumView;
        private LinearLayout likeLayoutView;

        public NineGridHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.afflatus_content);
            imagesView = view.findViewById(R.id.afflatus_img);

            nicknameView = view.findViewById(R.id.user_nickname);
            timeView = view.findViewById(R.id.release_time);
            avatarView = view.findViewById(R.id.user_avatar);
            roleView = view.findViewById(R.id.user_role);

            likeLayoutView = view.findViewById(R.id.afflatus_like_layout);
            likeImgView = view.findViewById(R.id.afflatus_like);
            likeNumView = view.findViewById(R.id.afflatus_like_num);

            // Each grid cell loads its ImageViewInfo URL with Glide and applies the options object
            // returned by GlideMediaLoader.e().
            imagesView.setAdapter(new NineGridImageViewAdapter<ImageViewInfo>() {
                @Override
                protected ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }

                @Override
                protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo contentItem) {
                    Glide.with(imageView.getContext())
                            .load(contentItem.getUrl())
                            .apply(GlideMediaLoader.e())
                            .into(imageView);
                }
            });

            // On a tap that passes Utils.isClickAllowed, the bounds are written into the
            // ImageViewInfo list before the preview is built from it, so the list handed over
            // carries the current positions. The cast needs the grid's context to be an Activity.
            imagesView.setItemImageClickListener(new ItemImageClickListener<ImageViewInfo>() {
                @Override
                public void onItemImageClick(ImageView imageView, int index, List<ImageViewInfo> imageInfo) {
                    if (Utils.isClickAllowed()) {
                        computeBoundsBackward(imageInfo);
                        PreviewBuilder.a((Activity) imageView.getContext())
                                .i(imageInfo)
                                .c(index)
                                .o(PreviewBuilder.IndicatorType.Dot)
                                .p();
                    }
                }
            });


        }

        /**
         * 获取每个图片的位置信息（用于保存下拉时的缩放动画）
         */
        private void computeBoundsBackward(List<ImageViewInfo> infoList) {
            // Child i of the grid is paired with entry i of infoList. The list must hold at least
            // as many entries as the grid has children, or get(i) throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < imagesView.getChildCount(); i++) {
                View itemView = imagesView.getChildAt(i);

                // A new Rect is created for each image, so a null child leaves its entry with an
                // all-zero rectangle rather than the bounds of another cell. getGlobalVisibleRect
                // fills in only the part of the view that is visible on screen.
                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView imageView = (ImageView) itemView;
                    imageView.getGlobalVisibleRect(bounds);
                }

                infoList.get(i).setBounds(bounds);
                infoList.get(i).setUrl(infoList.get(i).getUrl());
            }

        }


        /**
         * Every view is rewritten on each call, including hiding the badge and resetting the
         * nickname colour. Holders are recycled and would otherwise keep the previous row's look.
         */
        public void bind(AfflatusBean data) {
            imagesView.setImagesData(data.getImgUrlList(), data.getSpanType());
            contentView.setText(data.getContent());
            Glide.with(avatarView.getContext())
                    .load(data.getAvatar())
                    .apply(GlideMediaLoader.e())
                    .into(avatarView);
            nicknameView.setText(data.getNickname());

            // The level computed from the VIP time picks the branch. A value of 1 shows the vip
            // badge with color_vip, 2 shows the svip badge with color_svip, and any other value
            // hides the badge and uses color_text.
            int vipType=DateUtil.getFutureLevel(data.getVipTime());

            if(vipType==1){
                roleView.setVisibility(View.VISIBLE);
                roleView.setImageResource(R.drawable.ic_icon_role_vip);
                nicknameView.setTextColor(ThemeUtil.getAttrColor(nicknameView.getContext(), R.attr.color_vip));

            }else if (vipType==2){
                roleView.setVisibility(View.VISIBLE);
                roleView.setImageResource(R.drawable.ic_icon_role_svip);
                nicknameView.setTextColor(ThemeUtil.getAttrColor(nicknameView.getContext(), R.attr.color_svip));
            }else {
                roleView.setVisibility(View.GONE);
                nicknameView.setTextColor(ThemeUtil.getAttrColor(nicknameView.getContext(), R.attr.color_text));
            }

            timeView.setText(DateUtil.getRelativeTime(data.getReleaseTime()));
            likeNumView.setText(String.valueOf(data.getLikes()));

            // The user's own entries get the filled heart and no click handler. Setting the
            // listener to null also clears a handler left on this recycled holder by an earlier
            // binding.
            if (data.getUid().equals(SettingUtils.getUserId())) {
                likeImgView.setImageResource(R.drawable.ic_icon_like);
                likeLayoutView.setOnClickListener(null);
            } else {
                // The tag mirrors the liked flag as "0" or "1", and the click handler reads the
                // tag rather than the bean. Only "0" sends a request, so any non-zero liked value
                // makes the row ignore further taps.
                if (data.getLiked() == 0) {
                    likeImgView.setImageResource(R.drawable.ic_icon_like_);
                    likeImgView.setTag("0");
                } else {
                    likeImgView.setImageResource(R.drawable.ic_icon_like);
                    likeImgView.setTag("1");
                }
                likeLayoutView.setOnClickListener(view -> {
                    if (Utils.isClickAllowed()) {
                        if (likeImgView.getTag().equals("0")) {
                            // The request carries the entry's aid and the user's token. An error
                            // only shows a toast and leaves the bean and the row unchanged.
                            HttpParams params = new HttpParams();
                            params.put("aid", data.getAid());
                            XHttp.L(AppConstants.AFFLATUS_LIKE_URL)
                                    .D(SettingUtils.getToken())
                                    .K(params)
                                    .u(new SimpleCallBack<Object>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            XToastUtils.error(e.getMessage());
                                        }

                                        @Override
                                        public void onSuccess(Object response) throws Throwable {
                                            // On success the bean is updated along with the views,
                                            // so a rebind after scrolling keeps the new state. For
                                            // example, 5 likes becomes 6, liked becomes 1, and the
                                            // tag switches to "1", which blocks a second request.
                                            data.setLikes(data.getLikes() + 1);
                                            data.setLiked(1);
                                            likeImgView.setTag("1");
                                            likeNumView.setText(String.valueOf(data.getLikes()));
                                            likeImgView.setImageResource(R.drawable.ic_icon_like);
                                        }
                                    });

                        }
                    }
                });
            }

        }
    }
}
