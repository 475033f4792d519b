/*
 * Base view holder for chat rows: the constructor inflates each subclass's content layout into a
 * shared row frame, and bindView sets the time label, progress indicator and whole-row click. A
 * time label is shown on the oldest message and wherever a message is not near enough in time to
 * the one before it. Translation checks the non-VIP quota, runs TranslateHelper, records progress
 * in tranlateState (1 while running, 2 when finished) and refreshes the row. Clicks go to the
 * adapter's item click callback as an action string with the message and position.
 */
package com.renvoria.live.module.im.widget.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

import java.util.Date;

import unnamed.GenderGuideConfig;
import unnamed.ChatConstants;
import unnamed.TimeFormatter;
import unnamed.TranslateHelper;
import unnamed.TranslateResult;

public abstract class MessageVHBase extends RecyclerView.ViewHolder {

    int position;
    MessageAdapter adapter;

    ViewGroup contentContainer;
    TextView timeView;
    View progressView;

    public MessageVHBase(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView);

        this.adapter = adapter;

        contentContainer = itemView.findViewById(R.id.content_container);

        // getLayoutResId runs inside this constructor, before any subclass field is assigned, so
        // implementations must return a constant.
        View view = LayoutInflater.from(itemView.getContext()).inflate(getLayoutResId(), null);
        contentContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        timeView = itemView.findViewById(R.id.status_view);
        progressView = itemView.findViewById(R.id.im_progress);
    }

    public abstract int getLayoutResId();

    public abstract int getSpanSize();

    public void bindView(IMMessage msg, int position, IMUser user) {
            // Position 0 is the header row, which shows neither time nor progress.
            if (position == 0) {
                timeView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
            } else if (position == 1) {
                // The oldest message gets a time label only when its timestamp is positive, and
                // the progress view follows chatHelper's timing state.
                if (msg != null && msg.timestamp > 0) {
                    timeView.setText(TimeFormatter.getTimeString(new Date(msg.timestamp), "MM/dd HH:mm"));
                    timeView.setVisibility(View.VISIBLE);
                }
                if (ChatConstants.chatHelper.isTiming()) {
                    progressView.setVisibility(View.VISIBLE);
                } else {
                    progressView.setVisibility(View.GONE);
                }
            } else {
                if (msg != null) {
                    IMMessage preMsg = adapter.getItem(position - 1);
                    // The label is hidden when the previous row's message is near enough in time,
                    // so a burst of messages shares one time header.
                    if (preMsg != null && TimeFormatter.isNearEnough(msg.timestamp, preMsg.timestamp)) {
                            timeView.setVisibility(View.GONE);
                    } else {
                        timeView.setText(TimeFormatter.getTimeString(new Date(msg.timestamp), "MM/dd HH:mm"));
                        timeView.setVisibility(View.VISIBLE);
                    }
                }
                progressView.setVisibility(View.GONE);
            }

            // Binds a whole-row click reporting "ACTION_CLICK_ITEM_ABS"; subclasses can call
            // setItemClick on their own views with other actions.
            setItemClick(itemView, "ACTION_CLICK_ITEM_ABS", msg, position);
        }

    public void release() {

    }

    public void updateStatus(IMMessage msg) {

    }

    public void translateMessage(IMMessage msg, String type, boolean autoTranslated) {
        // Example: with a maximum of 5, a non-VIP user at count 5 gets the limit action, while
        // count 4 translates; VIP users skip the check.
        if (!ChatConstants.chatHelper.isVip()
                && GenderGuideConfig.get().getTranslateCount() >= ChatConstants.chatHelper.getTranslateMaxCount()) {
            if (autoTranslated) {
                handleTranslateCountLimitAuto(msg);
            } else {
                handleTranslateCountLimit(msg);
            }
        } else {
            // 开始翻译
            msg.tranlateState = 1;
            TranslateHelper.translate(msg, type, new TranslateHelper.Callback() {
                @Override
                public void onTranslateResult(String resultKey, TranslateResult result) {
                    // Only a non-empty result counts toward the quota; an empty result whose
                    // AmountResult amount is positive raises the manual limit action, and in every
                    // case the state ends at 2.
                    if (result != null) {
                        if (!TextUtils.isEmpty(result.getResult())) {
                            msg.tranlateState = 2;
                            msg.tranlatedContent = result.getResult();
                            GenderGuideConfig.get().addTranslateCount();
                        } else {
                            msg.tranlateState = 2;
                            if (result instanceof TranslateResult.AmountResult
                                    && ((TranslateResult.AmountResult)result).getAmount() > 0) {
                                notifyTranslateLimit(MessageVHBase.this, msg);
                            }
                        }
                    } else {
                        msg.tranlateState = 2;
                    }

                    // Refreshing by message id finds the message's row even if this holder has
                    // since been rebound to another message.
                    adapter.refreshItem(msg.msgId);
                }
            });
            // Posting defers the notify past the current call, so a translation started while the
            // list is binding does not notify during layout.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Expects the adapter's item click callback to be set, since it is called without a null
     * check.
     */
    private void handleTranslateCountLimit(IMMessage msg) {
        adapter.getItemClickCallback()
                .onItemClickCallback(itemView, "ACTION_CLICK_TRANSLATE_LIMIT",
                        msg, position);
    }

    private void handleTranslateCountLimitAuto(IMMessage msg) {
        adapter.getItemClickCallback()
                .onItemClickCallback(itemView, "ACTION_CLICK_TRANSLATE_LIMIT_AUTO",
                        msg, position);
    }

    public static void notifyTranslateLimit(MessageVHBase messageVHBase, IMMessage msg) {
        messageVHBase.handleTranslateCountLimit(msg);
    }

    public void setItemClick(View target, String action, IMMessage msg, int position) {
        target.setOnClickListener(new ItemClickListener(target, action, position, msg));
    }

    /**
     * Captures the view, action, position and message at bind time and reports the captured view
     * rather than the clicked one.
     */
    public class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {

        private View view;
        String action;
        int position;
        IMMessage message;

        public ItemClickListener(View view, String action, int position, IMMessage msg) {
            this.view = view;
            this.action = action;
            this.position = position;
            message = msg;
        }

        @Override
        public void onClick(View v) {
            if (adapter != null && adapter.getItemClickCallback() != null) {
                adapter.getItemClickCallback().onItemClickCallback(view, action, message, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter != null && adapter.getItemLongClickCallback() != null) {
                adapter.getItemLongClickCallback().onItemLongClickCallback(view, action, message, position);
            }
            // Returning false leaves the long press unconsumed, so a click can still follow on
            // release.
            return false;
        }
    }

}
