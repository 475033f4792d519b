/*
 * Shared constants for the HTTP layer: integer and string codes exchanged with the server. Most
 * are grouped under Android IntDef or StringDef annotations, so lint can check that an annotated
 * field, parameter or return value holds only the listed values. Every annotation has SOURCE
 * retention, so none survives compilation, and the constants are inlined where they are used.
 * LiveVideoType is the one type with behaviour: it maps an integer source code back to an enum
 * constant.
 */
package com.renvoria.live.data.source.http;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ServerProtocol {
    /**
     * Discount trigger codes are strings, not ints, and DiscountType further down lists all six of
     * them.
     */
    String DISCOUNT_START_APP = "0";
    String DISCOUNT_MATCH_FINISH = "1";
    String DISCOUNT_HEART_FINISH = "2";
    String DISCOUNT_SWITCH_TAB = "3";
    String DISCOUNT_CHAT_FINISH = "4";
    String DISCOUNT_PROFILE_FINISH = "5";

    @IntDef({MALE,FEMALE})
    @Retention(RetentionPolicy.SOURCE)
    @interface Gender{}

    int MALE = 0;
    int FEMALE = 1;

    @IntDef({NORMAL,ROBOT,SIM})
    @Retention(RetentionPolicy.SOURCE)
    @interface UserType{}

    int NORMAL = 0;
    int ROBOT = 1;
    int SIM = 2;

    @IntDef({TYPE_SEND_FRIEND,TYPE_RECV_FRIEND,TYPE_UN_FRIEND,TYPE_BOTH_FRIEND})
    @Retention(RetentionPolicy.SOURCE)
    @interface FriendType{}

    @IntDef({FRIEND_SOURCE_FREE,FRIEND_SOURCE_CHARGE})
    @Retention(RetentionPolicy.SOURCE)
    @interface FriendSource{}

    @IntDef({FRIEND_ACTION_ADD,FRIEND_ACTION_AGREE})
    @Retention(RetentionPolicy.SOURCE)
    @interface FriendAction{}

    /**
     * The numbers do not follow declaration order: a mutual friendship is 1 and an incoming
     * request is 2, so compare against the names rather than ranges.
     */
    int TYPE_SEND_FRIEND = 0;
    int TYPE_RECV_FRIEND = 2;
    int TYPE_BOTH_FRIEND = 1;
    int TYPE_UN_FRIEND = -1;

    int FRIEND_SOURCE_FREE = 0;
    int FRIEND_SOURCE_CHARGE = 1;

    int FRIEND_ACTION_ADD = 0;
    int FRIEND_ACTION_AGREE = 1;

    @IntDef({DREAM_ONLINE,DREAM_BUSY,DREAM_OFFLINE})
    @Retention(RetentionPolicy.SOURCE)
    @interface DreamType{}

    @IntDef({DREAM_TAB_HOT,DREAM_TAB_NEW,DREAM_TAB_GODNESS})
    @Retention(RetentionPolicy.SOURCE)
    @interface DreamStateType{}
    /**
     * Offline is 0, so a zero-initialised int matches DREAM_OFFLINE.
     */
    int DREAM_ONLINE = 1;
    int DREAM_BUSY = 2;
    int DREAM_OFFLINE = 0;

    int DREAM_TAB_HOT = 0;
    int DREAM_TAB_NEW = 1;
    int DREAM_TAB_GODNESS = 2;

    @IntDef({QA_BOTH,QA_ME,QA_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    @interface QAType{}
    int QA_BOTH = 2;
    int QA_ME = 0;
    int QA_OTHER = 1;
    int QA_UNKNOWN = -1;

    @IntDef({LIKE_BOTH,LIKE_ME,LIKE_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    @interface LikeType{}
    int LIKE_BOTH = 2;
    int LIKE_ME = 0;
    int LIKE_OTHER = 1;
    int LIKE_UNKNOWN = -1;

    int LOGIN_TYPE_FAST = 0;
    int LOGIN_TYPE_FACEBOOK = 1;
    int LOGIN_TYPE_GOOGLE = 2;

    int GOOGLE_OR_FACEBOOK = 1;

    /**
     * PAY_TYPE_VIP and PAY_TYPE_COIN reuse the values 1 and 0 of the channel codes here, so the
     * value alone does not say which set it belongs to; the field it is read from decides.
     */
    int PAY_TYPE_GOOGLE = 0;
    int PAY_TYPE_APPLE = 1;
    int PAY_TYPE_PAYPAL = 2;
    int PAY_TYPE_DOKY = 3;
    int PAY_TYPE_VIP = 1;
    int PAY_TYPE_COIN = 0;

    int PAY_TYPE_CODA = 4;
    int PAY_TYPE_SHAREIT = 5;
    int PAY_TYPE_TAP  = 6;

    int PAY_TYPE_G = 7;
    int PAY_TYPE_SSION = 8;

    int COMMODITY_GENDER = 0;
    int COMMODITY_VIDEO_PRICE = 1;
    int COMMODITY_GIFT = 2;
    int COMMODITY_DREAM_LOVER = 3;
    int COMMODITY_HEART_UNLOCK = 4;
    int COMMODITY_CHARGE_CHAT = 5;

    int PLATFORM_ANDROID = 0;
    int PLATFORM_APPLE = 1;

    int TEMPLATE_MESSAGE_GUIDE = 0;
    int TEMPLATE_GIFT_REQUEST = 1;

    @StringDef({FAIRY_BOARD_VIDEO,FAIRY_BOARD_AVATAR})
    @Retention(RetentionPolicy.SOURCE)
    @interface FairyBoardStyle{}

    String FAIRY_BOARD_VIDEO = "VIDEO";
    String FAIRY_BOARD_AVATAR = "AVATAR";

    /**
     * Several of these names share 0 or 1, so one stored value matches every name with that
     * number.
     */
    int FAIRY_BOARD_CONFIG_NORMAL = 0;
    int FAIRY_BOARD_CONFIG_AVATAR = 0;
    int FAIRY_BOARD_CONFIG_SHOP_FULL = 0;
    int FAIRY_BOARD_CONFIG_VIDEO= 1;

    int FAIRY_BOARD_CONFIG_DIRECT_CALL = 1;
    int FAIRY_BOARD_CONFIG_SHOP_DIALOG = 1;

    /**
     * Server config switches are the strings "1" and "0" and are compared as text.
     */
    String CONFIG_ON = "1";
    String CONFIG_OFF = "0";

    @StringDef({MESSAGE_TYPE_TEXT,MESSAGE_TYPE_VOICE,MESSAGE_TYPE_IMAGE})
    @Retention(RetentionPolicy.SOURCE)
    @interface MessageType{}
    String MESSAGE_TYPE_TEXT = "0";
    String MESSAGE_TYPE_VOICE = "1";
    String MESSAGE_TYPE_IMAGE = "2";

    int USER_TYPE_NORMAL = 0;
    int USER_TYPE_ROBOT = 1;
    int USER_TYPE_ANCHOR = 2;

    String FAIRY_BOARD_LOCATION_UP = "1";
    String FAIRY_BOARD_LOCATION_DOWN = "2";

    @StringDef({DISCOUNT_START_APP,DISCOUNT_MATCH_FINISH,DISCOUNT_HEART_FINISH,DISCOUNT_SWITCH_TAB,DISCOUNT_CHAT_FINISH,DISCOUNT_PROFILE_FINISH})
    @Retention(RetentionPolicy.SOURCE)
    @interface DiscountType{}

    int UNKNOWN = 0;
    int GPS = 4;
    int DEVICE = 3;
    int BOTH = 2;

    /**
     * Each constant carries its integer source code, 0 to 8 in declaration order.
     */
    enum LiveVideoType{
        MEDIA_CALL_MATCH(0),MEDIA_CALL_NORMAL(1),MEDIA_CALL_GIRL(2),
        MEDIA_CALL_HISTORY(3),MEDIA_CALL_PROFILE(4),MEDIA_CALL_FAIRY_BOARD(5),
        MEDIA_CALL_HEART_BEAT(6),MEDIA_CALL_DEEP_LINK(7),
        MEDIA_CALL_SIMULATION(8);
        public int source;

        LiveVideoType(int source) {
            this.source = source;
        }

        /**
         * Overloads the generated valueOf(String) with a linear scan over values(). An unknown
         * code falls back to MEDIA_CALL_NORMAL instead of null or an exception, so valueOf(5)
         * gives MEDIA_CALL_FAIRY_BOARD and valueOf(9) gives MEDIA_CALL_NORMAL.
         */
        public static LiveVideoType valueOf(int source){
            for(LiveVideoType type : LiveVideoType.values()){
                if(type.source == source){
                    return type;
                }
            }
            return LiveVideoType.MEDIA_CALL_NORMAL;
        }
    }

    int VIP_USER = 1;

    int SUPER_CALL = 2;
    int MSG_MEDIA_CALL_EXCEPTION_TIMEOUT = 1000;
    int MSG_MEDIA_CALL_DECLINE_BY = 1001;

    int FRIEND_CALL = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface CountrySource{}
}
