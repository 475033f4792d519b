/*
 * Drives a list of profile photo slots that can be reordered by dragging, with one AvatarDataModel
 * per item and slot 0 as the main photo. Binding shows either the loaded image or a placeholder,
 * plus badges, a delete button and an upload spinner derived from the position and the model. Taps
 * and deletes go to an AvatarClickListener, and drags report to a DragSwipeListener, which
 * receives the whole reordered list on release. The move and click paths call both listeners
 * without null checks, so they must be set before the user can interact.
 */
package com.renvoria.live.module.profile.edit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.module.profile.edit.avatarview.adapter.ItemVH;
import com.renvoria.live.module.profile.edit.avatarview.adapter.TinderRVAdapter;
import com.renvoria.live.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarTransform;
import unnamed.ImageLoader;

public class AvatarAdapter extends TinderRVAdapter<AvatarDataModel, AvatarAdapter.AvatarViewHolder> {
    /**
     * The same list the base adapter reorders through getListItem. onItemClear casts it to
     * ArrayList, so callers must pass an ArrayList.
     */
    public List<AvatarDataModel> items;
    public Context context;

    public AvatarClickListener clickListener;
    public DragSwipeListener dragListener;

    public void setAvatarClickListener(AvatarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFinishDrag(DragSwipeListener dragListener) {
        this.dragListener = dragListener;
    }

    public AvatarAdapter(Context context, List<AvatarDataModel> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public List<AvatarDataModel> getListItem() {
        return items;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Refuses any move into or out of an empty slot, so empty slots stay in place. For
        // example, dragging a photo onto a placeholder returns false and the base move is skipped.
        if (TextUtils.isEmpty(items.get(fromPosition).getUrl())
                || TextUtils.isEmpty(items.get(toPosition).getUrl())) {
            return false;
        }
        // Called before the base move on every accepted step of a drag.
        dragListener.onDragSwipe();
        return super.onItemMove(fromPosition, toPosition);
    }

    @Override
    public AvatarViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View mainGroup = LayoutInflater.from(parent.getContext()).inflate(2131493101, parent, false);
        return new AvatarViewHolder(mainGroup);
    }

    @Override
    public void onBindItemViewHolder(AvatarViewHolder holder, int position) {
        AvatarDataModel data = items.get(position);

        //第一张图片为主图，不显示删除按钮
        holder.deleteButton.setVisibility(position != 0 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(data.getUrl())) {
            holder.placeholderImage.setVisibility(View.GONE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
            ImageLoader.with(context).load(data.getUrl()).error(2131231228).transform(new AvatarTransform()).into(holder.avatarImage);
        } else {
            holder.placeholderImage.setVisibility(View.VISIBLE);
            holder.avatarImage.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        // Both badges mark slot 0 only, while the spinner follows the model's upload flag.
        holder.firstBadge.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.mainBadge.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.progressBar.setVisibility(data.isUpload() ? View.VISIBLE : View.GONE);

        // The title shows only while the main slot is still empty.
        if (position == 0 && TextUtils.isEmpty(data.getUrl())) {
            holder.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }

        //点击第一张图修改头像，其他图片上传照片
        holder.rootLayout.setOnClickListener(v -> {
            // The listener reads the holder's current position, so after a move (which does not
            // rebind) it reports the slot the photo now lies in; between a data change and the next
            // layout it has none, and the tap does nothing.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            // Tapping slot 0 changes the avatar, and tapping any other slot uploads a photo into
            // it.
            if (at == 0) {
                clickListener.uploadAvatar(at);
            } else {
                clickListener.uploadPhoto(at);
            }
        });
        //点击删除
        holder.deleteButton.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            // The main photo cannot be deleted, and a holder with no position ignores the tap.
            if (at != 0 && at != RecyclerView.NO_POSITION) {
                clickListener.deletePhoto(at);
            }
        });

    }

    public class AvatarViewHolder extends ItemVH {
        public ImageView avatarImage;
        public FrameLayout rootLayout;
        public TextView titleText;
        public ImageView placeholderImage;
        public ImageView firstBadge;
        public ProgressBar progressBar;
        public ImageView deleteButton;
        public ImageView mainBadge;

        public AvatarViewHolder(View itemView) {
            super(itemView);

            avatarImage = itemView.findViewById(R.id.img_avatar);
            rootLayout = itemView.findViewById(R.id.layout);
            titleText = itemView.findViewById(R.id.tv_title);
            placeholderImage = itemView.findViewById(R.id.img_avatar_placeholder);
            firstBadge = itemView.findViewById(R.id.img_first_badge);
            progressBar = itemView.findViewById(R.id.progress);
            deleteButton = itemView.findViewById(R.id.img_delete);
            mainBadge = itemView.findViewById(R.id.icon_main_photo);
            deleteButton.setOnClickListener(v -> onItemDismiss(getLayoutPosition()));
        }

        @Override
        public void onItemSelected() {
            super.onItemSelected();
            rootLayout.setAlpha(0.5f);
        }

        @Override
        public void onItemClear() {
            super.onItemClear();
            rootLayout.setAlpha(1f);
            // Hands over the reordered list once the drag ends, and is skipped when no drag
            // listener is set.
            if (null != dragListener) {
                dragListener.updateListData((ArrayList<AvatarDataModel>) getListItem());
            }
        }
    }

    public interface AvatarClickListener {
        void uploadAvatar(int position);
        void uploadPhoto(int position);
        void deletePhoto(int position);
    }

    public interface DragSwipeListener {
        void updateListData(ArrayList<AvatarDataModel> list);
        void onDragSwipe();
    }
}
