/*
 * Supplies an IM status panel through one shared static instance: get() hands out an
 * implementation of IMStatusViewManagerInterface, and callers place its view in their layout and
 * update it through setConnectStatus, setAuthStatus and print. The instance actually returned is
 * the no-op variant, which offers a zero-size transparent view and ignores every update. The debug
 * variant inflates a status layout and posts each update to a Handler, so callers on other threads
 * reach the views on the Handler's thread. When logging is on, it appends log lines to a
 * RecyclerView whose rows are colored by level using the COLOR_ constants at the bottom.
 */
package com.renvoria.live.data.im;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.architecture.base.BaseApplication;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.databinding.PrintItemBinding;
import com.renvoria.live.databinding.StatusViewBinding;

import unnamed.AnalyticsTracker2;
import unnamed.Logger2;

public final class IMStatusViewManager {

    /**
     * Built once when the class initializes, so the BaseApplication instance must already exist by
     * then; every get() call returns this same object.
     */
    public static final IMStatusViewManagerInterface manager = new EmptyIMStatusViewImpl();

    public static IMStatusViewManagerInterface get() {
        return manager;
    }

    /**
     * 空实现
     */
    public static class EmptyIMStatusViewImpl implements IMStatusViewManagerInterface {
        public View view;

        public EmptyIMStatusViewImpl() {
            view = new View(BaseApplication.getInstance());
            // Zero width and height FrameLayout params mean the placeholder takes no space when
            // added to a FrameLayout, and the transparent background keeps it invisible even if a
            // parent resizes it.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public View getView() {
            return view;
        }

        /**
         * This update method and the two after it have empty bodies, so status text and log lines
         * sent to the shared instance go nowhere.
         */
        @Override
        public void setConnectStatus(String status) {

        }

        @Override
        public void setAuthStatus(String status) {

        }

        @Override
        public void print(int logType, String filter, String logText) {

        }
    }


    /**
     * 辅助调试的view逻辑
     */
    public static class IMStatusViewManagerImpl implements IMStatusViewManagerInterface {
        public StatusViewBinding mBinding;
        /**
         * Created with the no-argument constructor, so it posts to the Looper of the thread that
         * builds this object; that thread needs a Looper, and every view update below runs there.
         */
        public Handler mHandler;
        public PrintAdapter adapter;
        /**
         * Assigned false in the constructor just before it is read, so construction takes the
         * branch that hides the log toggle.
         */
        public boolean enableLog;
        public RecyclerView.LayoutManager mLayoutManager;
        public ClipboardManager mClipboardManager;

        public IMStatusViewManagerImpl() {
            mHandler = new Handler();
            adapter = new PrintAdapter();
            enableLog = false;
            // 初始化Context
            Application context = BaseApplication.getInstance();

            // Inflated without a parent; the caller that adds the result of getView() to its
            // hierarchy decides the root's layout params.
            View linearLayout = LayoutInflater.from(context).inflate(R.layout.status_view, null, false);
            mBinding = StatusViewBinding.bind(linearLayout);
            // The logging branch registers this object as the Logger2 printer and wires the list
            // and its buttons; clear replaces the adapter data with null, which empties the list.
            if (enableLog) {
                Logger2.setImPrinter(this);
                mLayoutManager = new LinearLayoutManager(context);
                mBinding.logList.setLayoutManager(mLayoutManager);
                mBinding.logList.setItemAnimator(null);
                mBinding.logList.setAdapter(adapter);
                mBinding.clearButton.setOnClickListener(v -> adapter.setNewData(null));
                mBinding.toggleLogButton.setOnClickListener(v -> toggleLog());
            } else {
                // toggleLog flips whatever visibility the layout gives the log section, and hiding
                // the toggle button then leaves the section fixed in that state.
                toggleLog();
                mBinding.toggleLogButton.setVisibility(View.GONE);
            }
            // The device id is shown with a label prefix; the click handler set next copies this
            // whole text, prefix included.
            mBinding.deviceIdText.setText("TGA DeviceId:" + AnalyticsTracker2.getInstance().getDeviceId());
            setClipboardView();

        }


        private void setClipboardView() {
            // The clipboard service is looked up through the VideoChatApp instance; the null check
            // in the listener skips the copy if that lookup returned null.
            mClipboardManager = (ClipboardManager) VideoChatApp.get().getSystemService(Context.CLIPBOARD_SERVICE);
            mBinding.deviceIdText.setOnClickListener(v -> {
                if (mClipboardManager != null) {
                    ClipData mClipData = ClipData.newPlainText("share_code", mBinding.deviceIdText.getText());
                    mClipboardManager.setPrimaryClip(mClipData);
                }
            });
        }

        private void toggleLog() {
            // The list's visibility alone decides the direction, so the clear button, divider,
            // header and button caption always follow the list: a visible list hides all of them
            // and the caption reads show log, otherwise all are shown and it reads hide log.
            if (mBinding.logList.getVisibility() == View.VISIBLE) {
                mBinding.logList.setVisibility(View.GONE);
                mBinding.clearButton.setVisibility(View.GONE);
                mBinding.logDivider.setVisibility(View.GONE);
                mBinding.logHeader.getRoot().setVisibility(View.GONE);
                mBinding.toggleLogButton.setText("显示日志");
            } else {
                mBinding.logList.setVisibility(View.VISIBLE);
                mBinding.clearButton.setVisibility(View.VISIBLE);
                mBinding.logDivider.setVisibility(View.VISIBLE);
                mBinding.logHeader.getRoot().setVisibility(View.VISIBLE);
                mBinding.toggleLogButton.setText("隐藏日志");
            }
        }

        @Override
        public View getView() {
            return mBinding.getRoot();
        }

        @Override
        public void setConnectStatus(String status) {
            // Posting keeps the TextView write on the Handler's thread, so connection changes may
            // be reported from background threads; the auth update below works the same way.
            mHandler.post(() -> mBinding.connectStatusText.setText(String.format("连接状态：%s", status)));
        }

        @Override
        public void setAuthStatus(String status) {
            mHandler.post(() -> mBinding.authStatusText.setText(String.format("认证状态：%s", status)));
        }

        @Override
        public void print(int logType, String filter, String logText) {
            // The new entry is added and the scroll check made inside one posted task, so both see
            // the same list state.
            mHandler.post(() -> {
                adapter.addData(new PrintInfo(logType, filter, logText));
                // canScrollVertically(1) is false only when the list already sits at its bottom,
                // so auto-scroll happens only then; with 20 entries after the add it jumps to
                // position 19, while a user scrolled up to older lines keeps their place.
                if (!mBinding.logList.canScrollVertically(1)) {
                    mLayoutManager.scrollToPosition(adapter.getItemCount() - 1);
                }
            });
        }

        public static class PrintInfo {
            public int level;
            public String filter;
            public String message;

            public PrintInfo(int level, String filter, String message) {
                this.level = level;
                this.filter = filter;
                this.message = message;
            }
        }

        public static class PrintHolder extends BaseViewHolder {
            public PrintItemBinding mBinding;

            public PrintHolder(PrintItemBinding viewBinding) {
                super(viewBinding.getRoot());
                mBinding = viewBinding;
                // The three text views are set to the normal style once per holder; convert only
                // changes text and color, so reused rows keep this style.
                mBinding.levelText.setTypeface(null, Typeface.NORMAL);
                mBinding.filterText.setTypeface(null, Typeface.NORMAL);
                mBinding.messageText.setTypeface(null, Typeface.NORMAL);
            }

            public void convert(IMStatusViewManagerImpl.PrintInfo info) {
                // Java matches cases by value, not position, so the default in the middle only
                // catches levels without a case: Log.ASSERT or any other number shows as A in
                // COLOR_ASSERT, while Log.WARN gives W with COLOR_WARN on all three texts.
                switch (info.level) {
                    case Log.DEBUG:
                        mBinding.levelText.setText("D");
                        mBinding.levelText.setTextColor(COLOR_DEBUG);
                        mBinding.filterText.setTextColor(COLOR_DEBUG);
                        mBinding.messageText.setTextColor(COLOR_DEBUG);
                        break;
                    default:
                        mBinding.levelText.setText("A");
                        mBinding.levelText.setTextColor(COLOR_ASSERT);
                        mBinding.filterText.setTextColor(COLOR_ASSERT);
                        mBinding.messageText.setTextColor(COLOR_ASSERT);
                        break;
                    case Log.ERROR:
                        mBinding.levelText.setText("E");
                        mBinding.levelText.setTextColor(COLOR_ERROR);
                        mBinding.filterText.setTextColor(COLOR_ERROR);
                        mBinding.messageText.setTextColor(COLOR_ERROR);
                        break;
                    case Log.INFO:
                        mBinding.levelText.setText("I");
                        mBinding.levelText.setTextColor(COLOR_INFO);
                        mBinding.filterText.setTextColor(COLOR_INFO);
                        mBinding.messageText.setTextColor(COLOR_INFO);
                        break;
                    case Log.VERBOSE:
                        mBinding.levelText.setText("V");
                        mBinding.levelText.setTextColor(COLOR_VERBOSE);
                        mBinding.filterText.setTextColor(COLOR_VERBOSE);
                        mBinding.messageText.setTextColor(COLOR_VERBOSE);
                        break;
                    case Log.WARN:
                        mBinding.levelText.setText("W");
                        mBinding.levelText.setTextColor(COLOR_WARN);
                        mBinding.filterText.setTextColor(COLOR_WARN);
                        mBinding.messageText.setTextColor(COLOR_WARN);
                        break;
                }
                // Filter and message are set after the switch, so every level, the default
                // included, fills them.
                mBinding.filterText.setText(info.filter);
                mBinding.messageText.setText(info.message);

            }
        }

        public static class PrintAdapter extends BaseQuickAdapter<IMStatusViewManagerImpl.PrintInfo, IMStatusViewManagerImpl.PrintHolder> {

            public PrintAdapter() {
                // The layout id is 0 because rows are built by onCreateDefViewHolder from
                // PrintItemBinding rather than from a layout resource.
                super(0);
            }

            @Override
            public void convert(IMStatusViewManagerImpl.PrintHolder helper, IMStatusViewManagerImpl.PrintInfo item) {
                // Binding is delegated to the holder, so the level-to-color mapping lives in one
                // place.
                helper.convert(item);
            }

            @Override
            public IMStatusViewManagerImpl.PrintHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return new IMStatusViewManagerImpl.PrintHolder(PrintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }


    }

    /**
     * Read by PrintHolder.convert when a row is bound; each level's color is applied to the
     * letter, filter and message alike.
     */
    public static final int COLOR_ASSERT = Color.parseColor("#AA66CC");
    public static final int COLOR_DEBUG = Color.parseColor("#33B5E5");
    public static final int COLOR_ERROR = Color.parseColor("#FF4444");
    public static final int COLOR_INFO = Color.parseColor("#99CC00");
    public static final int COLOR_VERBOSE = Color.parseColor("#BBBBBB");
    public static final int COLOR_WARN = Color.parseColor("#FFBB33");

}
