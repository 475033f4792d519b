/*
 * Shows a full-width popup that lists questions above an anchor view and reports the tapped
 * question through SelectListener. The constructor inflates the layout, fills a RecyclerView
 * through MessageAdapter and measures the content once, so show can place the popup's bottom edge
 * at the anchor's top. Dismissal has two phases: the first dismiss call plays an exit animation on
 * container, and only the end of that animation closes the window.
 */
package com.renvoria.live.module.live.match;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.MatchUserQuestionsResponse.Question;
import com.renvoria.live.databinding.ItemMatchMessageBinding;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessagePopupWindow extends PopupWindow {

    public View container;

    public int popupHeight;

    /**
     * Starts false and is set true just before the real dismiss, and nothing here resets it, so
     * later dismiss calls on this instance close at once without animation.
     */
    public boolean dismissAllowed;

    public MessageAdapter adapter;

    public MessagePopupWindow(Context context, List<Question> data) {

        View conentView = LayoutInflater.from(context).inflate(R.layout.popup_message, null);

        container = conentView.findViewById(R.id.container);

        RecyclerView recyclerView = conentView.findViewById(R.id.recyclerview);

        adapter = new MessageAdapter();

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A tap on the content root that no child consumes starts the animated dismiss.
        conentView.setOnClickListener((v) -> {
            dismiss();
        });

        adapter.setNewData(data);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The question comes from the constructor's list, so that list must stay in step with
            // the adapter's data.
            Question item = data.get(position);
            if (selectListener != null) {
                selectListener.onSelect(item);
            }
            dismiss();
        });

        setContentView(conentView);

        setFocusable(true);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Measured with UNSPECIFIED before the popup is shown, so popupHeight holds the content's
        // natural height for placement in show.
        conentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        popupHeight = conentView.getMeasuredHeight();

        int width = conentView.getMeasuredWidth();
    }

    @Override
    public void dismiss() {
        if (dismissAllowed) {
            super.dismiss();
            return;
        }
        // The listener is attached right after start and before the first frame is drawn, so the
        // end callback still fires.
        Animation animation = AnimationUtils.loadAnimation(container.getContext(), R.anim.popup_exit);
        container.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissAllowed = true;
                // container is hidden before the real dismiss so it is not drawn back in its
                // resting state once the animation ends.
                container.setVisibility(View.GONE);
                // Re-enters dismiss, which now takes the dismissAllowed branch and closes the
                // window.
                MessagePopupWindow.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void show(View view) {

        int[] location = new int[2];
        // 获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location);

        // With the anchor's top at y 1200 and popupHeight 400, the popup's top lands at 800, so
        // its bottom meets the anchor's top; x 0 with full width spans the screen.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - popupHeight);

        Animation animation = AnimationUtils.loadAnimation(container.getContext(), R.anim.popup_enter);
        container.startAnimation(animation);
    }

    public SelectListener selectListener;

    public void setOnSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public class MessageAdapter extends BaseQuickAdapter<Question, QuestionItemHolder> {

        public MessageAdapter() {
            // Rows are built from view bindings in onCreateDefViewHolder, so no layout id is
            // passed.
            super(0);
        }

        @Override
        public void convert(QuestionItemHolder helper, Question item) {
            helper.convert(item);
        }

        @NotNull
        @Override
        public QuestionItemHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
            return new QuestionItemHolder(ItemMatchMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
        }
    }

    public class QuestionItemHolder extends BaseQuickHolder<Question, ItemMatchMessageBinding> {

        public QuestionItemHolder(ItemMatchMessageBinding binding, MessageAdapter adapter) {
            super(binding);
        }

        @Override
        public void convert(Question data) {
            super.convert(data);
            // Only the question text is bound, one Question per row.
            binding.messageText.setText(data.getQuestion());
        }
    }

    public interface SelectListener {
        void onSelect(Question item);
    }
}
