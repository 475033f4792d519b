/*
 * Fragment form of the official conversation screen: it pages older messages in from
 * `OfficialMessageViewModel`, appends live messages from `ChatSessionManager` and reacts to taps.
 * `convId` comes from the fragment arguments in `onViewCreated`. The message handler is added
 * there and removed in `onDestroyView`, so each view lifetime registers once. Load-more passes the
 * oldest shown message's timestamp as the page cursor, and guide messages open their link through
 * `DeepLinkHandler`.
 */
package com.renvoria.live.module.message;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.databinding.FragmentOfficialMessageBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.List;

import org.json.JSONObject;

import unnamed.DeepLinkHandler;
import unnamed.ItemClickListener;
import unnamed.StatusBarHelper;
import unnamed.MessageHandler;
import unnamed.ChatSessionManager;
import unnamed.ValueUtils;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;

public class OfficialMessageFragment extends CommonMvvmFragment<FragmentOfficialMessageBinding, OfficialMessageViewModel>
        implements MessageHandler, OnLoadMoreListener, ItemClickListener {

    /**
     * Stays -1 when the arguments lack "bundle_data". That value is still passed to the load.
     */
    public long convId = -1;
    public IMOfficialMessageAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_official_message;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    /**
     * The page name is passed to the base fragment.
     */
    public OfficialMessageFragment(String pageName) {
        super(pageName);
    }

    private void initAdapter() {
        // Uses a plain vertical layout, without stack-from-end.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new IMOfficialMessageAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(this);
            loadMoreModule.setAutoLoadMore(true);
        }
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.loadMoreState.observe(this, state -> {
            // -1 is the view model's initial "no state" value and is skipped. 1 turns load-more
            // on. 0 turns it off and shows the end state.
            if (state >= 0) {
                BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                if (loadMoreModule != null) {
                    loadMoreModule.setAutoLoadMore(state == 1);
                    loadMoreModule.setEnableLoadMore(state == 1);
                }
                if (state == 0 && loadMoreModule != null) {
                    loadMoreModule.loadMoreEnd();
                }
            }
        });
        mViewModel.chatList.observe(this, imMessages -> {
            if (imMessages != null) {
                // An empty adapter means this is the first page, so it is appended and scrolled to
                // the bottom. Later, older pages are inserted at the top.
                boolean scroll = adapter.getData().isEmpty();
                if (scroll) {
                    adapter.addData(imMessages);
                } else {
                    adapter.addData(0, imMessages);
                }
                if (scroll) {
                    scrollToLast();
                }
            } else {
                // Clears the adapter's backing data list in place.
                adapter.getData().clear();
            }
        });
    }

    @Override
    public Class<OfficialMessageViewModel> onBindViewModel() {
        return OfficialMessageViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in `onViewCreated`, so a destroyed view no longer receives
        // messages.
        ChatSessionManager.getInstance().removeMessageHandler(this);
    }

    //消息发送成功或失败回调
    @Override
    public void onMessageStatusChanged(String chatKey, ChatStatus newStatus, boolean refreshList) {

    }

    //接收到消息
    @Override
    public void onMessagesReceived(List<IMMessage> messages) {
        // Only the first message is matched against `convId`, either as sender or as conversation.
        // If it matches, every message in the batch is appended.
        if (ValueUtils.notEmptyCollection(messages) && (messages.get(0).fromId == convId || messages.get(0).convId == convId)) {
            adapter.addData(messages);
            scrollToLast();
        }
    }

    @Override
    public void onLoadMore() {
        // The item at index 0 is the oldest, and its timestamp is the cursor for the next older
        // page. With no items, load-more does nothing.
        List<IMMessage> list = adapter.getData();
        if (list.size() > 0) {
            mViewModel.loadNextPage(list.get(0).timestamp);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IMMessage imMessage = (IMMessage) this.adapter.getItem(position);
        if (imMessage == null) {
            return;
        }
        // Only guide entities carry a link to open.
        if (imMessage.extensionData instanceof MsgGuideEntity) {
            MsgGuideEntity msgGuideEntity = (MsgGuideEntity) imMessage.extensionData;
            // Uses the host activity, not the fragment, as the context for opening the link.
            DeepLinkHandler.get().handleMessage(mActivity, msgGuideEntity.link);
        }
        // Reports every click. The guide type is attached only when present, and JSON errors are
        // logged.
        try {
            JSONObject jsonObject = new JSONObject();
            if (imMessage.extensionData instanceof MsgGuideEntity) {
                jsonObject.put("msg_type", String.valueOf(((MsgGuideEntity) imMessage.extensionData).type));
            }
            AnalyticsTracker2.getInstance().sendEvent("app_message_click", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public void scrollToLast() {
        mBinding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.with(this)
                .statusBarView(mBinding.view)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Arguments are read here rather than at construction, before the first load and
            // before the handler is registered.
            convId = getArguments().getLong("bundle_data", -1);
        }
        // The first page is posted back to the main thread, so `initAdapter` below runs before the
        // observer receives it.
        mViewModel.loadChatList(convId);
        ChatSessionManager.getInstance().addMessageHandler(this);
        initAdapter();
        mBinding.imageView.setOnClickListener(v -> mActivity.onBackPressed());
        mBinding.textOne.setOnClickListener(v -> clickFacebook());
    }

    private void clickFacebook() {
    }
}
