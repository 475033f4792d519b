/*
 * Message list variant used for greetings. It marks the parent list as a greeting list and
 * replaces the empty-state title and icons. The first icon is turned into a back control. Its
 * activity is closed when the conversation-empty event is posted.
 */
package com.renvoria.live.module.message;

import android.os.Bundle;
import android.view.View;

import com.renvoria.live.R;

import unnamed.EventBus;

public class GreetFragment extends MessageFragment {

    public GreetFragment(String match) {
        super(match);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registered after the parent's listeners. When "token_conversation_empty" is posted,
        // finishActivity runs for this fragment.
        EventBus.getDefault().register(this, "token_conversation_empty", this::finishActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so any parent code run during onCreate still sees the earlier
        // value.
        greetList = true;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.text.setText(R.string.greet_empty_title);
        mBinding.imageThree.setVisibility(View.GONE);
        mBinding.imageOne.setVisibility(View.VISIBLE);
        // The now-visible imageOne works as a back button, routed through the host activity's
        // onBackPressed.
        mBinding.imageOne.setOnClickListener(view -> mActivity.onBackPressed());
        // Bottom padding is zeroed along with the rest, removing any inset the parent layout had.
        mBinding.layout.setPadding(0, 0, 0,  0);
    }

}
