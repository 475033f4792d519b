/*
 * setEmojiLayout builds the whole keyboard in one pass. It cuts the emoji code points into pages
 * of PAGE_SIZE, gives them to a PagerAdapter that inflates one grid per page, and adds one dot per
 * page. Each page's KeyAdapter shows its emojis plus a trailing delete key and reports every tap,
 * with its page index, to the single emojiCallback. The callback is read at tap time, so it may be
 * set before or after the layout.
 */
package com.renvoria.live.module.im.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvoria.live.databinding.LiveInputEmojiFragmentBinding;
import com.renvoria.live.databinding.LiveInputEmojiItemBinding;
import com.renvoria.live.databinding.LiveInputEmojiPanelBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.EmojiPanelCallback;

/**
 * Emoji keyboard of the chat inputs: pages of 3 rows of 7 keys, the last key of every page deletes
 * (type 34), the others insert their emoji; dots under the pages show the current one.
 */
public class LiveEmojiPanel extends FrameLayout {

    private static final int COLUMNS = 7;
    /**
     * One cell of the 3 x 7 grid is kept for the delete key, so each page carries 20 emojis.
     */
    private static final int PAGE_SIZE = COLUMNS * 3 - 1;
    private static final int TYPE_EMOJI = 0;

    private final LiveInputEmojiPanelBinding binding;
    private EmojiPanelCallback emojiCallback;

    public LiveEmojiPanel(Context context) {
        this(context, null);
    }

    public LiveEmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LiveInputEmojiPanelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setEmojiCallback(EmojiPanelCallback callback) {
        this.emojiCallback = callback;
    }

    /**
     * Builds the pages. They are plain views inside this panel, so the fragment manager is not
     * needed for them.
     */
    public void setEmojiLayout(FragmentManager fragmentManager) {
        List<List<String>> pages = new ArrayList<>();
        List<String> page = null;
        // The emoticons block of Unicode, U+1F600 to U+1F64F.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            // A new page starts once the current one holds 20, so the 80 code points of the block
            // give exactly 4 full pages.
            if (page == null || page.size() == PAGE_SIZE) {
                page = new ArrayList<>();
                pages.add(page);
            }
            // These code points lie above U+FFFF, so toChars yields a surrogate pair and each
            // emoji is a two-char String.
            page.add(new String(Character.toChars(codePoint)));
        }
        binding.emojiViewPager.setAdapter(new PageAdapter(pages));
        // Old dots are removed so that rebuilding the layout does not stack a second row of dots.
        binding.emojiDots.removeAllViews();
        int dotSize = DisplayUtils.dp2px(6);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(0xFFFFFFFF);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Half a dot of margin on each side spaces the 6 dp dots one dot apart.
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            binding.emojiDots.addView(dot, params);
        }
        // The pager opens on page 0, so its dot is lit here; the listener only follows later page
        // changes.
        selectDot(0);
        binding.emojiViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private void selectDot(int position) {
        for (int i = 0; i < binding.emojiDots.getChildCount(); i++) {
            // The current dot is opaque and the rest are at 40 percent.
            binding.emojiDots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    private class PageAdapter extends PagerAdapter {
        private final List<List<String>> pages;

        PageAdapter(List<List<String>> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's root view itself as the key, so identity is the
            // test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LiveInputEmojiFragmentBinding pageBinding =
                    LiveInputEmojiFragmentBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            pageBinding.emojiList.setLayoutManager(new GridLayoutManager(container.getContext(), COLUMNS));
            pageBinding.emojiList.setAdapter(new KeyAdapter(position, pages.get(position)));
            // The page is added to the container by hand, as PagerAdapter requires, and
            // destroyItem removes that same view.
            container.addView(pageBinding.getRoot());
            return pageBinding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private class KeyAdapter extends RecyclerView.Adapter<KeyHolder> {
        private final int page;
        private final List<String> emojis;

        KeyAdapter(int page, List<String> emojis) {
            this.page = page;
            this.emojis = emojis;
        }

        @NonNull
        @Override
        public KeyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new KeyHolder(LiveInputEmojiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull KeyHolder holder, int position) {
            // The key after the page's emojis is the delete key.
            final boolean delete = position == emojis.size();
            final EmojiPanelCallback.Emojicon emojicon = delete ? null : new EmojiPanelCallback.Emojicon(emojis.get(position));
            // The delete key shows the erase-to-the-left sign and carries a null emojicon, so the
            // callback has to use the type, not the emojicon, to recognise it.
            holder.binding.emojiText.setText(delete ? "\u232B" : emojicon.getEmoji());
            holder.binding.getRoot().setOnClickListener(v -> {
                if (emojiCallback != null) {
                    emojiCallback.onEmojiClick(page, emojicon, delete ? EmojiPanelCallback.TYPE_DELETE : TYPE_EMOJI);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the emojis, for the delete key: a page of 20 has 21 keys, filling
            // three rows of 7.
            return emojis.size() + 1;
        }
    }

    private static class KeyHolder extends RecyclerView.ViewHolder {
        final LiveInputEmojiItemBinding binding;

        KeyHolder(LiveInputEmojiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
