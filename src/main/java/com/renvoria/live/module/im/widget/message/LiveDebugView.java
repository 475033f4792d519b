/*
 * The overlay builds its own child in code: white text on a translucent dark background, with
 * padding in density-independent units. setInfo writes one "name: value" line for each field of
 * the call wrapper and, when the peer is known, of the peer. The click listener takes the overlay
 * out of whatever parent it was added to.
 */
package com.renvoria.live.module.im.widget.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.im.model.IMUser;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.module.match.videocall.LivingType;

/**
 * Overlay that test accounts open on the call screens: the peer and the room of the running call
 * as plain text. A tap removes it.
 */
public class LiveDebugView extends FrameLayout {

    private final TextView infoText;

    public LiveDebugView(Context context) {
        this(context, null);
    }

    public LiveDebugView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xCC000000);
        infoText = new TextView(context);
        infoText.setTextColor(Color.WHITE);
        // 16 dp is converted to pixels by the screen density, for example 32 px at density 2. The
        // top gets three times that, 96 px in that case.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        infoText.setPadding(padding, padding * 3, padding, padding);
        addView(infoText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            // The overlay removes itself through its parent. With no ViewGroup parent, the tap
            // does nothing.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    public void setInfo(IMLiveUserWrapper wrapper, LivingType livingType) {
        // The wrapper must not be null. The user may be null, and then only the call lines show.
        IMUser user = wrapper.getImUser();
        StringBuilder sb = new StringBuilder();
        // Values are appended as given, so a null field shows as the text "null".
        sb.append("livingType: ").append(livingType).append('\n');
        sb.append("source: ").append(wrapper.getSource()).append('\n');
        sb.append("roomId: ").append(wrapper.getRoomId()).append('\n');
        sb.append("protoVersion: ").append(wrapper.getProtoVersion()).append('\n');
        sb.append("connectTime: ").append(wrapper.getConnectTime()).append('\n');
        sb.append("friend: ").append(wrapper.getFriendStatus()).append('\n');
        sb.append("video: ").append(wrapper.getVideo()).append('\n');
        if (user != null) {
            sb.append("uid: ").append(user.getUid()).append('\n');
            sb.append("nickname: ").append(user.getNickname()).append('\n');
            sb.append("userType: ").append(user.getUserType()).append('\n');
            sb.append("country: ").append(user.getCountry()).append('\n');
            sb.append("language: ").append(user.getLanguage()).append('\n');
            sb.append("vip: ").append(user.isVip()).append('\n');
        }
        infoText.setText(sb);
    }
}
