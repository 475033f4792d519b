/*
 * Conversations are read on a worker thread from UnreadManager, built into rows, and swapped into
 * the adapter on the UI thread, so items, greetUids and selected change only there. Header views
 * come first in the RecyclerView, then one row per item, so every row position is offset by
 * headers.size(). While attached, the list listens to the message dispatcher and reloads the whole
 * list on any conversation change. The selection holds user ids. Before the batch actions change
 * the store, they widen a selected greet row to all greet ids; then they leave edit mode and
 * reload.
 */
package com.renvoria.live.module.im.widget.conversion;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ConvType;
import com.renvoria.live.databinding.ConversationItemGreetBinding;
import com.renvoria.live.databinding.ConversationItemOfficialBinding;
import com.renvoria.live.databinding.ConversationItemSingleBinding;
import com.renvoria.live.manager.UserOnlineStatusManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChatSessionManager;
import unnamed.ConversationItem;
import unnamed.ConversationListListener;
import unnamed.ConversationSelectCallback;
import unnamed.IMUserCache;
import unnamed.ImConversation;
import unnamed.ImageLoader;
import unnamed.MessageDispatcher;
import unnamed.TaskExecutor;
import unnamed.TimeFormatter;
import unnamed.UnreadManager;

/**
 * The list of conversations (or, on the greet page, of greetings) below a row of header views.
 * On the main list all greetings are folded into one greet row. In edit mode rows are selected
 * to be marked read or deleted.
 */
public class ConversationList extends FrameLayout implements MessageDispatcher.ConversationListener {

    /** A click on a row: action is ACTION_CLICK_ITEM or ACTION_CLICK_AVATAR. */
    public interface ItemCallback {
        void onItemClickCallback(View view, String action, ConversationItem item, int position);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SINGLE = 1;
    private static final int TYPE_GREET = 2;
    private static final int TYPE_OFFICIAL = 3;

    private final RecyclerView recyclerView;
    private final Adapter adapter = new Adapter();
    private final List<View> headers = new ArrayList<>();
    /** Every header view ever shown; its index here is its view type, so a type never names another view. */
    private final List<View> headerTypes = new ArrayList<>();
    private final List<ConversationItem> items = new ArrayList<>();
    /**
     * User ids of the rows ticked in edit mode; cleared whenever edit mode is entered or left.
     */
    private final Set<Long> selected = new HashSet<>();
    /** On the main list: the conversations the greet row stands for. */
    private final Set<Long> greetUids = new HashSet<>();
    /**
     * Set by startLoad and read both by the worker in reload and by getItemViewType.
     */
    private boolean greetList;
    private boolean editMode;
    private ItemCallback itemClickCallback;
    private ItemCallback itemLongClickCallback;
    private ConversationSelectCallback selectCallback;
    private ConversationListListener viewModeCallback;

    public ConversationList(@NonNull Context context) {
        this(context, null);
    }

    public ConversationList(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so reloads from the dispatcher stop once the view leaves
        // the window; onDetachedFromWindow removes it before the rest of the teardown.
        ChatSessionManager.getInstance().getMessageDispatcher().addConversationListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        ChatSessionManager.getInstance().getMessageDispatcher().removeConversationListener(this);
        super.onDetachedFromWindow();
    }

    public void setItemClickCallback(ItemCallback callback) {
        itemClickCallback = callback;
    }

    public void setItemLongClickCallback(ItemCallback callback) {
        itemLongClickCallback = callback;
    }

    public void setConversationSelectCallback(ConversationSelectCallback callback) {
        selectCallback = callback;
    }

    public void setViewModeCallback(ConversationListListener callback) {
        viewModeCallback = callback;
    }

    /**
     * Replaces all headers. Dropped views stay in headerTypes, so their view-type numbers are
     * never reused by a later header.
     */
    public void setHeaderViews(List<View> views) {
        headers.clear();
        headers.addAll(views);
        adapter.notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headers.remove(view)) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Loads the conversations; greetList shows the greetings instead of the main list. */
    public void startLoad(boolean greetList) {
        this.greetList = greetList;
        reload();
    }

    private void reload() {
        // The store query and row building run off the UI thread; only the final swap below
        // touches the adapter's lists.
        TaskExecutor.execute(() -> {
            List<ConversationItem> result = new ArrayList<>();
            ConversationItem greetRow = null;
            Set<Long> greets = new HashSet<>();
            for (ImConversation conversation : UnreadManager.getInstance().queryAllConversations()) {
                ConversationItem item = ConversationItem.parseFromConversationPO(conversation);
                if (greetList) {
                    if (item.isGreet()) {
                        // each row of the greet page is one conversation
                        item.convType = ConvType.SINGLE;
                        result.add(item);
                    }
                } else if (item.isGreet()) {
                    greets.add(item.userId);
                    // All greetings share one row: the newest greeting, with their unread total.
                    if (greetRow == null) {
                        greetRow = item;
                        result.add(greetRow);
                    } else {
                        // Later greetings only add to the first row. For example, unread counts 2,
                        // 0 and 5 give a greet row showing 7, and greetPending is set if any
                        // greeting has it.
                        greetRow.unreadCount += item.unreadCount;
                        greetRow.greetPending |= item.greetPending;
                    }
                } else {
                    result.add(item);
                }
            }
            // Posted back to the view's thread so the adapter's lists change only there; each
            // reload replaces the whole list rather than merging.
            post(() -> {
                items.clear();
                items.addAll(result);
                greetUids.clear();
                greetUids.addAll(greets);
                adapter.notifyDataSetChanged();
            });
        });
    }

    /** The greetings may have changed (read on the greet page): read the list again. */
    public void notifyGreet() {
        reload();
    }

    @Override
    public void onConversationChanged(ConversationItem item) {
        reload();
    }

    @Override
    public void onConversationRefresh() {
        reload();
    }

    /** Removes the conversation with uid and its messages. */
    public void delete(long uid) {
        // Deletes from the store first, drops the id from the selection, then passes -1, 0 to
        // dispatchTotalUnreadCount as the batch actions do, before reading the list again.
        UnreadManager.getInstance().delete(uid);
        selected.remove(uid);
        ChatSessionManager.getInstance().getMessageDispatcher().dispatchTotalUnreadCount(-1, 0);
        reload();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Returning on no change keeps a repeated call from wiping the selection or re-sending the
        // mode and select-all callbacks.
        if (this.editMode == editMode) {
            return;
        }
        this.editMode = editMode;
        selected.clear();
        adapter.notifyDataSetChanged();
        if (viewModeCallback != null) {
            viewModeCallback.onViewModeChanged(editMode);
        }
        // The selection was just cleared, so listeners are told that not everything is selected.
        if (selectCallback != null) {
            selectCallback.onSelectAllOrNot(false);
        }
    }

    public boolean hasSelectItem() {
        return !selected.isEmpty();
    }

    /** Selects every row, or none when all were selected. */
    public void selectAllOrNot() {
        // Decided before clearing. With 3 rows and 3 ticked, all is true, the set ends empty and
        // the callback gets false; with 3 rows and 1 ticked, all 3 ids are added and it gets true.
        boolean all = isAllSelected();
        selected.clear();
        if (!all) {
            for (ConversationItem item : items) {
                selected.add(item.userId);
            }
        }
        adapter.notifyDataSetChanged();
        if (selectCallback != null) {
            selectCallback.onSelectAllOrNot(!all);
        }
    }

    /**
     * Compares counts only; an empty list is never all selected.
     */
    private boolean isAllSelected() {
        return !items.isEmpty() && selected.size() == items.size();
    }

    /** Marks the selected conversations read. */
    public void clearAllSelectUnread() {
        // The ids are gathered before setEditMode(false) below, which clears the selection; in the
        // other order nothing would be marked read.
        for (Long uid : selectedUids()) {
            UnreadManager.getInstance().updateUnreadCount(uid, 0);
        }
        ChatSessionManager.getInstance().getMessageDispatcher().dispatchTotalUnreadCount(-1, 0);
        setEditMode(false);
        reload();
    }

    /** Deletes the selected conversations. */
    public void deleteSelectItems() {
        for (Long uid : selectedUids()) {
            UnreadManager.getInstance().delete(uid);
        }
        ChatSessionManager.getInstance().getMessageDispatcher().dispatchTotalUnreadCount(-1, 0);
        setEditMode(false);
        reload();
    }

    /** The selected conversations; a selected greet row stands for all greetings. */
    private Set<Long> selectedUids() {
        // Works on a copy, so the live selection is untouched. With greetUids {5, 7} and selected
        // {5, 9}, 5 is shared, so the result is {5, 7, 9}; with selected {9} it stays {9}.
        Set<Long> uids = new HashSet<>(selected);
        if (!Collections.disjoint(uids, greetUids)) {
            uids.addAll(greetUids);
        }
        return uids;
    }

    /** Follows the online status of the listed peers while the list is shown. */
    public void subscribeOnlineStatus() {
        // Reads the rows present now, so a call made before a reload has posted its result
        // subscribes fewer peers. Only SINGLE rows are sent, which on the greet page includes
        // every greeting; an empty list makes no subscribe call.
        List<Long> uids = new ArrayList<>();
        for (ConversationItem item : items) {
            if (item.convType == ConvType.SINGLE) {
                uids.add(item.userId);
            }
        }
        if (!uids.isEmpty()) {
            UserOnlineStatusManager.get().subscribe(uids, this);
        }
    }

    public void unSubscribeOnlineStatus() {
        // Drops every subscription made with this view as the scene, whatever peers it held.
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    /** A peer's profile changed: their row shows it. */
    public void updateByUser(IMUser user) {
        // Every row of that peer is refreshed at its adapter position after the headers. On the
        // main list a peer folded into the greet row is matched only if their greeting supplied
        // that row.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).userId == user.getUid()) {
                adapter.notifyItemChanged(headers.size() + i);
            }
        }
    }

    private static void bindCommon(ConversationItem item, TextView nickname, TextView description, TextView badge, String fallbackName) {
        // The cached profile is read on each bind. Without a nickname the fallback is shown: the
        // uid as text for one-to-one rows, an empty string for greet and official rows.
        IMUser user = IMUserCache.getInstance().queryUser(item.userId);
        nickname.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : fallbackName);
        description.setText(item.content);
        // Zero hides the badge; counts above 99 show as 99+, so 150 reads 99+.
        badge.setVisibility(item.unreadCount > 0 ? View.VISIBLE : View.GONE);
        badge.setText(item.unreadCount > 99 ? "99+" : String.valueOf(item.unreadCount));
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Header view types are registered lazily: a header seen for the first time gets the
            // next index in headerTypes and keeps it for the life of the list.
            if (position < headers.size()) {
                View header = headers.get(position);
                int type = headerTypes.indexOf(header);
                if (type < 0) {
                    type = headerTypes.size();
                    headerTypes.add(header);
                }
                // The index goes above the two low bits, which stay 0 for headers. The second
                // header ever seen gets 1 << 2 = 4, while row types are 1 to 3.
                return TYPE_HEADER + (type << 2);
            }
            ConversationItem item = items.get(position - headers.size());
            if (item.convType == ConvType.OFFICIAL) {
                return TYPE_OFFICIAL;
            }
            // A greeting gets the folded greet layout only on the main list; on the greet page it
            // is drawn as a one-to-one row.
            return item.isGreet() && !greetList ? TYPE_GREET : TYPE_SINGLE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            // The two low bits pick the layout, so every header type (0, 4, 8, ...) falls to
            // default, where viewType >> 2 recovers its index, e.g. 4 >> 2 = 1.
            switch (viewType & 3) {
                case TYPE_GREET:
                    view = ConversationItemGreetBinding.inflate(inflater, parent, false).getRoot();
                    break;
                case TYPE_OFFICIAL:
                    view = ConversationItemOfficialBinding.inflate(inflater, parent, false).getRoot();
                    break;
                case TYPE_SINGLE:
                    view = ConversationItemSingleBinding.inflate(inflater, parent, false).getRoot();
                    break;
                default:
                    view = headerTypes.get(viewType >> 2);
                    // A view can have only one parent, so a header still held by an earlier holder
                    // or layout is detached before the new holder takes it.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < headers.size()) {
                // Headers are shown as given and never bound.
                return;
            }
            int index = position - headers.size();
            ConversationItem item = items.get(index);
            View root = holder.itemView;
            View checkbox;
            View avatar;
            // The type is worked out again from the position, so the bind class matches the layout
            // onCreateViewHolder inflated.
            switch (getItemViewType(position)) {
                case TYPE_GREET: {
                    ConversationItemGreetBinding b = ConversationItemGreetBinding.bind(root);
                    bindCommon(item, b.nickname, b.description, b.badge, "");
                    checkbox = b.checkbox;
                    avatar = b.avatar;
                    break;
                }
                case TYPE_OFFICIAL: {
                    ConversationItemOfficialBinding b = ConversationItemOfficialBinding.bind(root);
                    bindCommon(item, b.nickname, b.description, b.badge, "");
                    b.time.setText(TimeFormatter.getTimeString(new Date(item.lastUpdateTime), "MM/dd HH:mm"));
                    checkbox = b.checkbox;
                    avatar = b.avatar;
                    break;
                }
                default: {
                    ConversationItemSingleBinding b = ConversationItemSingleBinding.bind(root);
                    bindCommon(item, b.nickname, b.description, b.badge, String.valueOf(item.userId));
                    b.time.setText(TimeFormatter.getTimeString(new Date(item.lastUpdateTime), "MM/dd HH:mm"));
                    IMUser user = IMUserCache.getInstance().queryUser(item.userId);
                    // The avatar is loaded only when the cached profile has one.
                    if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                        ImageLoader.with(b.avatar.getAvatarView()).load(user.getAvatar()).into(b.avatar.getAvatarView());
                    }
                    checkbox = b.checkbox;
                    avatar = b.avatar;
                }
            }
            // Each bind sets the box state and listeners from the current fields, so a notify
            // after a mode or selection change is enough to redraw.
            checkbox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            checkbox.setActivated(selected.contains(item.userId));
            // The listeners keep this bind's item and index; index counts rows after the headers,
            // not adapter positions.
            root.setOnClickListener(v -> {
                if (editMode) {
                    // Toggles the row: remove returns false when the id was absent, and then it is
                    // added.
                    if (!selected.remove(item.userId)) {
                        selected.add(item.userId);
                    }
                    // The position is read at click time, so a row that moved since binding is
                    // still the one redrawn.
                    notifyItemChanged(holder.getAdapterPosition());
                    if (selectCallback != null) {
                        selectCallback.onSelectAllOrNot(isAllSelected());
                    }
                } else if (itemClickCallback != null) {
                    itemClickCallback.onItemClickCallback(v, "ACTION_CLICK_ITEM", item, index);
                }
            });
            avatar.setOnClickListener(v -> {
                if (!editMode && itemClickCallback != null) {
                    itemClickCallback.onItemClickCallback(v, "ACTION_CLICK_AVATAR", item, index);
                }
            });
            // Long clicks reach the callback in both modes and are always consumed, even with no
            // callback set.
            root.setOnLongClickListener(v -> {
                if (itemLongClickCallback != null) {
                    itemLongClickCallback.onItemClickCallback(v, "ACTION_LONG_CLICK_ITEM", item, index);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + items.size();
        }
    }
}
