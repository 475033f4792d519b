/*
 * Holds string tokens that name app-wide events, loosely grouped by feature: gender selection,
 * dialog show and dismiss, random, quick and heart matching, payment results, user info and
 * config, live and call pages, tab visibility and animations. Each constant is a compile-time
 * String, so any code that compares or switches on these values treats two constants with equal
 * text as the same event. Several constants below share text.
 */
package com.renvoria.live.data.eventbus;

public class AppEventToken {
    /**
     * The value contains a check segment that the constant name lacks, so search by the string
     * value, not the name, when tracing where this token is handled.
     */
    public static final String TOKEN_GENDER_SELECT_CHANGED = "token_check_gender_select_changed";
    public static final String TOKEN_DIALOG_SHOW = "token_dialog_show";
    public static final String TOKEN_DIALOG_DISMISS = "token_dialog_dismiss";
    /**
     * Has the same text as TOKEN_USER_PAY_CANCEL, so posting either reaches every receiver of the
     * other, and this value alone cannot tell a forced dialog dismissal from a user pay cancel.
     */
    public static final String TOKEN_DIALOG_FORCE_DISMISS = "token_user_pay_cancel";
    public static final String TOKEN_START_RANDOM_MATCH = "token_start_random_match";
    public static final String TOKEN_STOP_RANDOM_MATCH = "token_stop_random_match";
    public static final String TOKEN_STOP_QUICK_MATCH = "token_stop_quick_match";
    public static final String TOKEN_CHECK_STOP_MATCH = "token_check_stop_match";
    public static final String TOKEN_PAY_SUCCESS = "token_pay_success";
    public static final String TOKEN_PAY_FAIL = "token_pay_fail";
    public static final String TOKEN_USER_PAY_CANCEL = "token_user_pay_cancel";
    public static final String TOKEN_CHARGE_CHAT_SUCCESS = "token_charge_chat_success";
    public static final String TOKEN_TIME_UPDATE_SUCCESS = "token_time_update_success";
    public static final String TOKEN_TIME_UPDATE_FAILURE = "token_time_update_failure";
    public static final String TOKEN_RANDOM_MATCH_LOAD_FAIL = "token_random_match_load_fail";
    public static final String TOKEN_CONVERSATION_EMPTY = "token_conversation_empty";
    public static final String TOKEN_GET_USER_INFO = "token_get_user_info";
    public static final String TOKEN_GET_APP_CONFIG = "token_get_app_config";
    public static final String TOKEN_FLOAT_PASSIVE_DISMISS = "token_float_passive_dismiss";
    /**
     * 进入直播室
     */
    public static final String TOKEN_ENTER_LIVE = "token_enter_live";
    /**
     * 进入call页面
     */
    public static final String TOKEN_ENTER_CALL_PAGE = "token_enter_call_page";
    public static final String TOKEN_PAUSE_HEART_CAMERA = "token_pause_heart_camera";
    /**
     * TOKEN_CHECK_PERMISSION 检测权限
     */
    public static final String TOKEN_CHECK_PERMISSION = "token_check_permission";
    public static final String TOKEN_BANNER_UPDATE = "token_banner_update";
    /**
     * Has the same text as TOKEN_GET_USER_INFO and TOKEN_GET_USER_VIP, so all three name one
     * event. A string switch can hold only one case for them, since duplicate case labels do not
     * compile.
     */
    public static final String TOKEN_GET_USER_GOLD = "token_get_user_info";
    public static final String TOKEN_ADULT_PICTURE = "token_adult_picture";
    /**
     * Also equal to TOKEN_GET_USER_INFO; see TOKEN_GET_USER_GOLD.
     */
    public static final String TOKEN_GET_USER_VIP = "token_get_user_info";
    public static final String TOKEN_WEB_PAY_RESULT = "token_web_pay_result";
    public static final String TOKEN_DREAM_BLUR_ENABLE = "token_dream_blur_enable";
    public static final String TOKEN_DREAM_BLUR_DISABLE = "token_dream_blur_disable";
    public static final String TOKEN_REQUEST_DISCOUNT_DIAMOND = "token_request_discount_diamond";
    public static final String TOKEN_BILING_DISCOUNT = "token_biling_discount";
    public static final String TOKEN_REWARD_DIAMOND = "token_reward_diamond";
    public static final String TOKEN_APP_BACK = "token_app_back";
    public static final String TOKEN_AF_FIRST_ATTRIBUTE = "token_af_first_attribute";
    public static final String TOKEN_HEART_MATCH_LIMIT = "token_heart_match_limit";
    /**
     * Unlike most tokens here, it has no TOKEN_ prefix and its value is upper case, matching the
     * constant name exactly.
     */
    public static final String REFRESH_LANGUAGE_EVENT = "REFRESH_LANGUAGE_EVENT";
    public static final String TOKEN_RANDOM_PAY_FAILURE = "token_random_pay_failure";
    public static final String TOKEN_PROFILE_MEDIA_POSITION = "token_profile_media_position";
    public static final String TOKEN_FINISH_RANDOM_BY_MEDIA_CALL = "token_finish_random_by_media_call";
    public static final String TOKEN_MAIN_TAB_HIDE = "token_main_tab_hide";
    public static final String TOKEN_MAIN_TAB_SHOW = "token_main_tab_show";
    public static final String TOKEN_FAIRY_BOARD_START_ANIMATOR = "token_fairy_board_start_animator";
    public static final String TOKEN_FAIRY_BOARD_HIDE_ANIMATOR = "token_fairy_board_hide_animator";
    public static final String TOKEN_ON_MATCH_PAGE_SHOW = "token_on_match_page_show";
    public static final String TOKEN_ON_MATCH_PAGE_HIDE = "token_on_match_page_hide";
    public static final String TOKEN_IM_LIKE_GUIDE = "token_im_like_guide";
    public static final String TOKEN_LOGIN_OUT = "token_login_out";
    public static final String TOKEN_START_HEART_MATCH = "token_start_heart_match";
    public static final String TOKEN_STOP_HEART_MATCH = "token_stop_heart_match";

    public static final String TOKEN_ZG_PRELOAD_PUBLISH_STOP = "token_zg_preload_publish_stop";
    public static final String TOKEN_ZG_SDK_INIT = "token_zg_sdk_init";

    /**
     * The value is the upper-case constant name, so a comparison against the lowercase form
     * token_show_history_match would not match it.
     */
    public static final String TOKEN_SHOW_HISTORY_MATCH = "TOKEN_SHOW_HISTORY_MATCH";

    public static final String TOKEN_EXECUTE_HEART_MATCH_STOP = "token_execute_heart_match_stop";
}
