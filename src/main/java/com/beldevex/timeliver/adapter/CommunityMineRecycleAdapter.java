/*
 * Lists the user's own community posts. Each row shows a nine-grid of images, the text, the like
 * count and a visibility label. Each holder sets up its image loader and image-tap preview once,
 * in its constructor. bind() only pushes the item's data, so recycled holders reuse that setup.
 */
package com.beldevex.timeliver.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.CommunityBean;
import com.beldevex.timeliver.bean.ImageViewInfo;
import com.beldevex.timeliver.databinding.ItemCommunityMineListBinding;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xui.adapter.recyclerview.XRecyclerAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

/**
 * 我的圈子列表：内容、图片、点赞数和可见范围
 */
public class CommunityMineRecycleAdapter extends XRecyclerAdapter<CommunityBean, CommunityMineRecycleAdapter.NineGridHolder> {

    /**
     * All row work is delegated to the holder, which keeps the binding.
     */
    @Override
    protected void bindData(@NonNull NineGridHolder holder, int position, CommunityBean item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected NineGridHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NineGridHolder(ItemCommunityMineListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class NineGridHolder extends RecyclerView.ViewHolder {
        private final ItemCommunityMineListBinding binding;

        /**
         * The cast of the tapped image list to List<ImageViewInfo> is unchecked, which is what the
         * suppression covers.
         */
        @SuppressWarnings("unchecked")
        public NineGridHolder(ItemCommunityMineListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, not per bind, so scrolling does not create new adapters.
            binding.communityImg.setAdapter(new NineGridImageViewAdapter<ImageViewInfo>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo imageViewInfo) {
                    // Each cell loads its URL with Glide through the image view's own context,
                    // with options from GlideMediaLoader.e().
                    Glide.with(imageView.getContext())
                            .load(imageViewInfo.getUrl())
                            .apply(GlideMediaLoader.e())
                            .into(imageView);
                }
            });
            binding.communityImg.setItemImageClickListener((imageView, index, list) -> {
                // The preview only opens when Utils.isClickAllowed() returns true.
                if (Utils.isClickAllowed()) {
                    // The image view's context is cast to Activity, so this list must be shown
                    // inside an Activity context.
                    PreviewBuilder.from((Activity) imageView.getContext())
                            .setImgs((List<ImageViewInfo>) list)
                            .setCurrentIndex(index)
                            .start();
                }
            });
        }

        @SuppressWarnings("unchecked")
        public void bind(CommunityBean item) {
            // The span type is passed along with the URLs to the nine-grid view as its second
            // argument.
            binding.communityImg.setImagesData(item.getImgUrlList(), item.getSpanType());
            binding.communityContent.setText(item.getContent());
            // The like count is shown as a plain number, for example 0 shows as "0".
            binding.communityLikeNum.setText(String.valueOf(item.getLikes()));
            // The same like icon is set on every bind, so a recycled holder never keeps another
            // icon.
            binding.communityLike.setImageResource(R.drawable.ic_icon_like);
            // A null privacy state counts as 0. The value is then used as an index into the
            // community_privacy string array, so it must be within that array.
            int privacy = item.getPrivacyState() == null ? 0 : item.getPrivacyState();
            binding.privacyState.setText(ResUtils.getStringArray(R.array.community_privacy)[privacy]);
        }
    }
}
