/*
 * The panel keeps its own list of GifBean entries, shown three to a row. Only showGifPanel chooses
 * between the grid and the empty state, so that choice is made each time the panel opens. Back and
 * clear taps, and a tapped GIF, all go to the one callback; without a callback they do nothing
 * beyond clearing the search text.
 */
package com.renvoria.live.module.im.widget.input.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.databinding.AdapterItemGifBinding;
import com.renvoria.live.databinding.LayoutInputGifBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.GifPanelCallback;
import unnamed.ImageLoader;

/**
 * GIF picker of the chat input: a search field, a grid of GIFs and back / clear keys. Tapping a
 * GIF hands it to the callback to be sent. The GIFs come from an outside GIF service, which this
 * build does not reach, so the grid shows its empty state.
 */
public class InputGifPanel extends FrameLayout {

    private final LayoutInputGifBinding binding;
    private final List<GifBean> gifs = new ArrayList<>();
    private GifPanelCallback gifCallback;

    public InputGifPanel(Context context) {
        this(context, null);
    }

    public InputGifPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutInputGifBinding.inflate(LayoutInflater.from(context), this, true);
        binding.gifPanelList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.gifPanelList.setAdapter(new GifAdapter());
        binding.backIcon.setOnClickListener(v -> {
            if (gifCallback != null) {
                gifCallback.onClickBack();
            }
        });
        binding.closeIcon.setOnClickListener(v -> {
            // The search text is cleared before the callback runs, so the callback sees an empty
            // field.
            binding.gifInput.setText("");
            if (gifCallback != null) {
                gifCallback.onClickClear();
            }
        });
    }

    public void setGifCallback(GifPanelCallback callback) {
        this.gifCallback = callback;
    }

    public void showGifPanel() {
        setVisibility(VISIBLE);
        // No load is started here, so the spinner is hidden and the empty state shows whenever the
        // list has no entries.
        binding.progressBar.setVisibility(GONE);
        if (gifs.isEmpty()) {
            binding.stateView.showEmpty();
        } else {
            binding.stateView.showContent();
        }
    }

    public void hideGifPanel() {
        // Focus leaves the search field first, so a hidden panel does not keep it.
        binding.gifInput.clearFocus();
        setVisibility(GONE);
    }

    private class GifAdapter extends RecyclerView.Adapter<GifHolder> {
        @NonNull
        @Override
        public GifHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GifHolder(AdapterItemGifBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GifHolder holder, int position) {
            GifBean bean = gifs.get(position);
            // The per-cell spinner is hidden before loading; the image loader draws the GIF from
            // its URL.
            holder.binding.loadingProgress.setVisibility(View.GONE);
            ImageLoader.with(holder.binding.gifImage).load(bean.getUrl()).into(holder.binding.gifImage);
            // The listener keeps the bean of this bind, so a tap sends the GIF that the cell
            // shows.
            holder.binding.gifContainer.setOnClickListener(v -> {
                if (gifCallback != null) {
                    gifCallback.onSentGif(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return gifs.size();
        }
    }

    private static class GifHolder extends RecyclerView.ViewHolder {
        final AdapterItemGifBinding binding;

        GifHolder(AdapterItemGifBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
