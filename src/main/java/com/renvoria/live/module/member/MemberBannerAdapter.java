/*
 * Banner adapter that shows MemberData entries as pages of one of two layouts. A video page plays
 * a packaged raw resource, and an image page shows an icon with an optional avatar loaded from a
 * URL. getItemViewType maps the banner position to a real data index, onCreateHolder inflates the
 * layout for that type, and onBindView fills it. Each bound holder is recorded by position in a
 * SparseArray that callers read through getVHMap. Video playback begins only after the video view
 * reports that its surface exists.
 */
package com.renvoria.live.module.member;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.module.common.videoplayer.TextureVideoView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import unnamed.AvatarTransform;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.VideoPlayer;
import unnamed.VideoPlayerManager;

public class MemberBannerAdapter extends BannerAdapter<MemberData, RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Holds bound holders keyed by the position given to onBindView. Entries are only added here.
     * SparseArray.append replaces the value when the key already exists, so rebinding a position
     * overwrites the earlier holder.
     */
    public SparseArray<RecyclerView.ViewHolder> viewHolders = new SparseArray<>();
    /**
     * Avatar URL loaded into image pages whose entry has showAvatar set.
     */
    public String imageUrl;

    public MemberBannerAdapter(Context context, List<MemberData> list, String imageUrl) {
        super(list);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    /**
     * Banner positions can include looping padding, so getRealPosition converts to the data index
     * before reading the entry's viewType: 1 is video, 2 is image.
     */
    @Override
    public int getItemViewType(int position) {
        return getData(getRealPosition(position)).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new VideoViewHolder(BannerUtils.getView(parent, R.layout.item_member_video));
            // default sits before case 2 and falls through into it, so every type other than 1
            // gets an image holder.
            default:
            case 2:
                return new ImageViewHolder(BannerUtils.getView(parent, R.layout.item_member_image));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MemberData data, int position, int size) {
        // Switches on the holder's own type. A type other than 1 or 2 falls out of the switch and
        // leaves the holder unbound.
        switch (holder.getItemViewType()) {
            case 1:
                VideoViewHolder videoHolder = (VideoViewHolder) holder;

                videoHolder.backgroundContainer.setBackgroundResource(data.getBgRes());
                videoHolder.titleView.setText(data.getTitleRes());
                videoHolder.descriptionView.setText(data.getDescriptionRes());

                // The holder is stored under the bound position before playback is wired, so the
                // map holds it even if the surface is never created.
                viewHolders.append(position, videoHolder);

                // A fresh listener replaces any earlier one on every bind. Only onSurfaceCreated
                // does any work; the other callbacks are empty.
                videoHolder.videoView.setOnProgressListener(new VideoPlayer.OnProgressListener() {
                    @Override
                    public void onSurfaceCreated() {
                        try {
                            // Builds an android.resource URI from the app package name and the
                            // entry's raw video resource id. An IllegalStateException thrown by
                            // setVideoURI is logged and swallowed.
                            Uri uri = Uri.parse("android.resource://"
                                    + context.getPackageName() + "/" + data.getVideoRes());
                            videoHolder.videoView.setVideoURI(uri);
                        } catch (IllegalStateException e) {
                            LogUtils.e(e);
                        }
                    }

                    @Override
                    public void onPreparedListener(VideoPlayer mp) {

                    }

                    @Override
                    public void onTotalProgressListener(int totalProgress) {

                    }

                    @Override
                    public void onPlayProgress(int progress) {

                    }

                    @Override
                    public void onCompletion() {

                    }
                });
                break;
            case 2:
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                viewHolders.append(position, imageHolder);
                imageHolder.iconView.setImageResource(data.getIconRes());
                imageHolder.backgroundContainer.setBackgroundResource(data.getBgRes());
                imageHolder.titleView.setText(data.getTitleRes());
                imageHolder.descriptionView.setText(data.getDescriptionRes());
                // With an avatar, the icon is hidden by alpha 0 rather than by visibility, so it
                // keeps its layout space. The avatar loads with the female default drawable as
                // both placeholder and error image.
                if (data.isShowAvatar()) {
                    imageHolder.avatarContainer.setVisibility(View.VISIBLE);
                    imageHolder.iconView.setAlpha(0F);
                    ImageLoader.with(context).load(imageUrl)
                            .transform(new AvatarTransform())
                            .placeholder(R.drawable.ic_default_user_female)
                            .error(R.drawable.ic_default_user_female)
                            .into(imageHolder.avatarView);
                } else {
                    // Alpha and visibility are set in both branches because holders are recycled
                    // between entries with and without an avatar.
                    imageHolder.iconView.setAlpha(1F);
                    imageHolder.avatarContainer.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Returns the adapter's own map rather than a snapshot, so callers see later binds, and any
     * change they make alters the adapter's record.
     */
    public SparseArray<RecyclerView.ViewHolder> getVHMap() {
        return viewHolders;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout backgroundContainer;
        public View coverView;
        public TextView titleView;
        public TextureVideoView videoView;
        public TextView descriptionView;
        public View controlsView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.description);
            videoView = itemView.findViewById(R.id.video_view);
            coverView = itemView.findViewById(R.id.cover);
            backgroundContainer = itemView.findViewById(R.id.background_container);
            controlsView = itemView.findViewById(R.id.controls);
            // Every new video holder registers its view with VideoPlayerManager as the current
            // video, so the most recently created holder replaces earlier ones.
            VideoPlayerManager.getInstance().setCurrPlayVideo(videoView);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout backgroundContainer;
        public View coverView;
        public TextView titleView;
        public ImageView iconView;
        public TextView descriptionView;
        public FrameLayout avatarContainer;
        public RoundedImageView avatarView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.description);
            coverView = itemView.findViewById(R.id.cover);
            backgroundContainer = itemView.findViewById(R.id.background_container);
            avatarContainer = itemView.findViewById(R.id.avatar_container);
            avatarView = itemView.findViewById(R.id.avatarView);
        }
    }
}
