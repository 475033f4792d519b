// Stands in for the maker's analytics module (com.module.common), which no registry serves: the
// entry points of the diamond shop and the VIP page that the app's analytics events name.
package com.module.common.analytics.constant;

public class TGAConstant {
    /** Where a purchase screen was opened from; from is the number the analytics events carry. */
    public enum PayDiamondFrom {
        ANALOG_BIG_FLOAT_CALL(0),
        ANALOG_SMALL_FLOAT_CALL(1),
        BOTTOM_TAB_SWITCH(2),
        CONVERSATION_CALL(3),
        DEEP_LINK_CALL(4),
        DEEP_LINK_SHOP(5),
        EMPTY_FRIEND_MATCH(6),
        EXIT_IM_CHAT(7),
        EXIT_PROFILE(8),
        FAIRY_BOARD_CALL(9),
        FAIRY_BOARD_DETAIL_CALL(10),
        FLOAT_ACCEPT_CALL(11),
        FULL_ACCEPT_CALL(12),
        HISTORY_CALL(13),
        HOME_DIAMOND(14),
        IM_CHAT_CALL(15),
        IM_GIFT_NOT_ENOUGH(16),
        LIVE_VIDEO_GIFT(17),
        MATCH_LIVE_EXIT(18),
        ME_PROFILE_DIAMOND(19),
        PROFILE_CALL(20),
        QUICK_MATCH_NOT_ENOUGH(21),
        RANDOM_MATCH_LIMIT_UNLOCK(22),
        START_DISCOUNT(23),
        STORY_CALL(24),
        UNKNOWN(25),
        VIDEO_LIVING_NOT_ENOUGH(26),
        MATCH_LIVE_FINISH_CALL(27),
        MATCH_LIVE_FINISH_EXIT(28);

        public final int from;

        PayDiamondFrom(int from) {
            this.from = from;
        }

        /** The constant whose from is that number; UNKNOWN for a number no constant carries. */
        public static PayDiamondFrom valueOf(int from) {
            for (PayDiamondFrom value : values()) {
                if (value.from == from) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    /** Where a purchase screen was opened from; from is the number the analytics events carry. */
    public enum PayVipFrom {
        DEFAULT(0),
        DREAM_LOVER_LOCK(1),
        HISTORY_CALL(2),
        HOME_ACTION(3),
        IM_CALL(4),
        IM_CAMERA(5),
        IM_EMOJI(6),
        IM_GIF(7),
        IM_PICTURE(8),
        IM_SEND_GIFT(9),
        IM_TRANSLATE_LIMIT(10),
        IM_VOICE(11),
        LIVING_SWITCH_CAMERA(12),
        LIVING_TRANSLATE_LIMIT(13),
        MATCH_MUTE(14),
        MESSAGE_SEND(15),
        ME_ACTION(16),
        PROFILE_CALL(17),
        STRATEGY_CALL(18),
        VIDEO_CALL(19),
        MATCH_END_CALL(20);

        public final int from;

        PayVipFrom(int from) {
            this.from = from;
        }
    }
}
