// Stands in for the maker's framework library (com.common.architecture): a view that shows a list's
// state over it: hidden while content shows, a word for loading, for empty, a retry word on failure.
package com.common.architecture.ui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class StateView extends AppCompatTextView {
    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showLoading() {
        setText("Loading");
        setVisibility(VISIBLE);
    }

    public void showEmpty() {
        setText("No data");
        setVisibility(VISIBLE);
    }

    public void showRetry() {
        setText("Retry");
        setVisibility(VISIBLE);
    }
}
