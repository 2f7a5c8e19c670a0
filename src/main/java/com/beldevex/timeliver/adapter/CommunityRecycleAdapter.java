/*
 * Feeds community posts into a RecyclerView, giving each row a NineGridHolder built from the
 * item_community_list layout. Binding a row fills in the author's avatar, nickname and role badge,
 * the relative post time, the content, a nine-grid of images and a like counter. When a logged-in
 * user taps a grid image, the holder first records each thumbnail's on-screen bounds and then
 * opens a preview. Tapping the like area posts a like request, and only its success callback
 * updates both the bean and the row. The like state lives in likeImgView's tag as "0" or "1": bind
 * sets it and likeCommunity checks it before sending.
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
import com.beldevex.timeliver.bean.CommunityBean;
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
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.nine.ItemImageClickListener;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.List;

public class CommunityRecycleAdapter extends XRecyclerAdapter<CommunityBean, CommunityRecycleAdapter.NineGridHolder> {

    /**
     * The view type comes from each bean's show type, but getViewHolder ignores viewType and
     * inflates the same layout for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getShowType();
    }

    @Override
    protected void bindData(@NonNull NineGridHolder holder, int position, CommunityBean item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected NineGridHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NineGridHolder(inflateView(parent, R.layout.item_community_list));
    }

    /**
     * The holder looks up its row views once and attaches the grid adapter and the image click
     * listener at construction, so bind only pushes data. Holders are recycled, so any view state
     * that bind sets in one branch has to be set again in the other branches.
     */
    public static class NineGridHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private NineGridImageView<ImageViewInfo> imagesView;
        private ImageView roleView;
        private RadiusImageView avatarView;
        private TextView nicknameView;
        private TextView timeView;
        private LinearLayout likeLayoutView;
        private ImageView likeImgView;
        private TextView likeNumView;

        public NineGridHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.community_content);
            imagesView =  itemView.findViewById(R.id.community_img);
            nicknameView = itemView.findViewById(R.id.user_nickname);
            timeView = itemView.findViewById(R.id.release_time);
            avatarView = itemView.findViewById(R.id.user_avatar);
            roleView = itemView.findViewById(R.id.user_role);
            likeLayoutView = itemView.findViewById(R.id.community_like_layout);
            likeImgView = itemView.findViewById(R.id.community_like);
            likeNumView = itemView.findViewById(R.id.community_like_num);

            imagesView.setAdapter(new NineGridImageViewAdapter<ImageViewInfo>() {
                @Override
                protected ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo imageViewInfo) {
                    // Each grid cell uses the default generated ImageView, and Glide loads the
                    // image from the ImageViewInfo's URL.
                    Glide.with(imageView.getContext())
                            .load(imageViewInfo.getUrl())
                            .apply(GlideMediaLoader.e())
                            .into(imageView);
                }
            });
            imagesView.setItemImageClickListener(new ItemImageClickListener<ImageViewInfo>() {
                @Override
                public void onItemImageClick(ImageView imageView, int index, List<ImageViewInfo> list) {
                    // A tap from a user who is not logged in is ignored without any message.
                    if (Utils.isLoggedIn()) {
                        // The bounds are written into the list before the list is handed to the
                        // preview chain.
                        computeBoundsBackward(list);
                        PreviewBuilder.a((Activity)imageView.getContext())
                                .i(list)
                                .c(index)
                                .n(false)
                                .o(PreviewBuilder.IndicatorType.Dot)
                                .p();
                    }
                }
            });
        }

        /**
         * Sends a like only when the user is logged in and the tag reads "0", so taps on a row
         * already tagged "1" do nothing. The count and the icon change only in onSuccess. A failed
         * request leaves the row unchanged and shows the error message in a toast. For example, a
         * post showing 4 likes shows 5, with tag "1", once the request succeeds.
         */
        private void likeCommunity(CommunityBean item,View view) {
            if (Utils.isLoggedIn() && likeImgView.getTag().equals("0")) {
                HttpParams params = new HttpParams();
                // The post's id is sent under the "cid" parameter.
                params.put("cid",item.getId());
                XHttp.post(AppConstants.COMMUNITY_LIKE_URL)
                        .D(SettingUtils.getToken())
                        .params(params)
                        .execute(new SimpleCallBack<Object>() {
                            @Override
                            public void onError(ApiException e) {
                                XToastUtils.toast(e.getMessage());
                            }
                            @Override
                            public void onSuccess(Object response) throws Throwable {
                                // The bean is updated as well as the views, so a later rebind of
                                // this row shows the new count and the liked state.
                                item.setLikes(item.getLikes() + 1);
                                item.setLiked(1);
                                likeImgView.setTag("1");
                                likeNumView.setText(String.valueOf(item.getLikes()));
                                likeImgView.setImageResource(R.drawable.ic_icon_like);
                            }
                        });
            }
        }

        /**
         * Pairs the i-th child of the grid with the i-th image and stores that child's global
         * visible rectangle. A null child leaves an empty Rect. The list needs at least as many
         * entries as the grid has children; for example, 3 children read images 0 to 2.
         */
        private void computeBoundsBackward(List<ImageViewInfo> images) {
            for (int i = 0; i < imagesView.getChildCount(); i++) {
                View itemView = imagesView.getChildAt(i);
                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView imageView = (ImageView) itemView;
                    imageView.getGlobalVisibleRect(bounds);
                }
                images.get(i).setBounds(bounds);
                images.get(i).setUrl(images.get(i).getUrl());
            }
        }

        /**
         * The image grid, avatar, texts, role styling and like counter are set on every call. The
         * own-post branch sets no tag and clears the listener, so the tag is only read when the
         * other branch has set it.
         */
        public void bind(CommunityBean item) {
            //设置发布圈的图片数据
            imagesView.setImagesData(item.getImgUrlList(), item.getSpanType());
            Glide.with(avatarView.getContext())
                    .load(item.getAvatar())
                    .apply(GlideMediaLoader.e())
                    .into(avatarView);
            contentView.setText(item.getContent());
            nicknameView.setText(item.getNickname());
            //角色标识
            int futureType = DateUtil.getFutureLevel(item.getVipTime());
            if(futureType == 1) {
                roleView.setVisibility(View.VISIBLE);
                roleView.setImageResource(R.drawable.ic_icon_role_vip);
                nicknameView.setTextColor(ResUtils.getColor(R.color.color_vip));
            } else if (futureType == 2) {
                roleView.setVisibility(View.VISIBLE);
                roleView.setImageResource(R.drawable.ic_icon_role_svip);
                nicknameView.setTextColor(ResUtils.getColor(R.color.color_svip));
            } else {
                roleView.setVisibility(View.GONE);
                nicknameView.setTextColor(ThemeUtil.getAttrColor(nicknameView.getContext(), R.attr.color_text_dark));
            }
            timeView.setText(DateUtil.getRelativeTime(item.getReleaseTime()));
            likeNumView.setText(String.valueOf(item.getLikes()));
            //设置点赞图标
            if(item.getUid().equals(SettingUtils.getUserId())) {
                likeImgView.setImageResource(R.drawable.ic_icon_like);
                // a recycled holder must not keep the like listener of another post
                likeLayoutView.setOnClickListener(null);
            } else {
                // A liked flag of 0 shows the outline icon and tag "0", which lets a tap send a
                // like; any other value shows the filled icon and tag "1".
                if(item.getLiked() == 0) {
                    likeImgView.setImageResource(R.drawable.ic_icon_like_);
                    likeImgView.setTag("0");
                } else {
                    likeImgView.setImageResource(R.drawable.ic_icon_like);
                    likeImgView.setTag("1");
                }
                // The lambda captures this bind's item, so each rebind replaces it with the
                // listener for the current post.
                likeLayoutView.setOnClickListener(v -> likeCommunity(item,v));
            }
        }
    }


}
