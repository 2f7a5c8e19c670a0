/*
 * Lists the current user's own entries, each with text, an image grid and a like count, with no
 * author header and no like action. Rows always use item_afflatus_mine_list, and bind fills them
 * from an AfflatusBean. A tap on a grid image first records the thumbnails' on-screen bounds
 * through computeBoundsBackward, then opens a preview of all the images at the tapped index.
 */
package com.beldevex.timeliver.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.AfflatusBean;
import com.beldevex.timeliver.bean.ImageViewInfo;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xui.adapter.recyclerview.XRecyclerAdapter;
import com.xuexiang.xui.widget.imageview.nine.ItemImageClickListener;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.List;

/**
 * @description 我的想法列表适配器
 */
public class AfflatusMineRecycleAdapter extends XRecyclerAdapter<AfflatusBean, AfflatusMineRecycleAdapter.NineGridHolder> {

    /**
     * The show type is used only as the recycling key. getViewHolder inflates the same layout
     * whatever the type.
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
        return new NineGridHolder(inflateView(parent, R.layout.item_afflatus_mine_list));
    }


    /**
     * The views are found once per holder. The grid adapter and click listener are set here, so
     * bind only supplies data.
     */
    public static class NineGridHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private NineGridImageView<ImageViewInfo> imagesView;
        private ImageView likeImgView;
        private TextView likeNumView;

        public NineGridHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.afflatus_content);
            imagesView = view.findViewById(R.id.afflatus_img);
            likeImgView = view.findViewById(R.id.afflatus_like);
            likeNumView = view.findViewById(R.id.afflatus_like_num);

            // Each cell loads its URL with Glide and applies the options object returned by
            // GlideMediaLoader.e().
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

            // The bounds are filled in before the preview is built from the same list, and only
            // when Utils.isClickAllowed passes. The cast needs the grid's context to be an
            // Activity.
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
            // Grid child i writes into list entry i, so the list must be at least as long as the
            // grid's child count.
            for (int i = 0; i < imagesView.getChildCount(); i++) {
                View itemView = imagesView.getChildAt(i);

                // A new zero Rect is used for each cell, so a null child gets empty bounds instead
                // of another cell's position.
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
         * The heart is always the filled icon and no click handler is set, so the count is
         * read-only here. Every field is rewritten on each bind so that a recycled row shows only
         * the new entry.
         */
        public void bind(AfflatusBean data) {
            imagesView.setImagesData(data.getImgUrlList(), data.getSpanType());
            contentView.setText(data.getContent());
            likeNumView.setText(String.valueOf(data.getLikes()));
            likeImgView.setImageResource(R.drawable.ic_icon_like);
        }
    }
}
