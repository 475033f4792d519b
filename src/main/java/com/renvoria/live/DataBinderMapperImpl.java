/*
 * Builds data binding objects for this package's layouts. A layout resource id is first turned
 * into a small local constant from 1 to 151 through INTERNAL_LAYOUT_ID_LOOKUP, and that constant
 * picks a switch case. The case compares the root view's tag with the one string expected for that
 * layout, then either constructs the matching binding class or throws. getLayoutId runs the other
 * way, from a tag string to a resource id, through InnerLayoutIdLookup; convertBrIdToString reads
 * names from InnerBrLookup; collectDependencies returns four further mappers for other packages.
 * All tables are static and filled once at class initialization. The id table, the switch and the
 * tag table must list the same layouts with the same tag strings, so that a tag resolved by
 * getLayoutId is later accepted by getDataBinder.
 */
package com.renvoria.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.databinding.ActivityBlackListBindingImpl;
import com.renvoria.live.databinding.ActivityEditProfileBindingImpl;
import com.renvoria.live.databinding.ActivityImChatBindingImpl;
import com.renvoria.live.databinding.ActivityInterestEditBindingImpl;
import com.renvoria.live.databinding.ActivityLoginBindingImpl;
import com.renvoria.live.databinding.ActivityMainBindingImpl;
import com.renvoria.live.databinding.ActivityMatchHistoryBindingImpl;
import com.renvoria.live.databinding.ActivityMemberBindingImpl;
import com.renvoria.live.databinding.ActivityMineProfileBindingImpl;
import com.renvoria.live.databinding.ActivityRegisterBindingImpl;
import com.renvoria.live.databinding.ActivitySettingsBindingImpl;
import com.renvoria.live.databinding.ActivityShopBindingImpl;
import com.renvoria.live.databinding.ActivitySplashAcitivityBindingImpl;
import com.renvoria.live.databinding.ActivityWebviewBindingImpl;
import com.renvoria.live.databinding.AdapterItemPayListBindingImpl;
import com.renvoria.live.databinding.AdapterLibraryBindingImpl;
import com.renvoria.live.databinding.ChargeGiftLayoutBindingImpl;
import com.renvoria.live.databinding.CommonBannerBindingImpl;
import com.renvoria.live.databinding.CommonBannerNoMarginBindingImpl;
import com.renvoria.live.databinding.ConversationBannerBindingImpl;
import com.renvoria.live.databinding.ConversationNofityBindingImpl;
import com.renvoria.live.databinding.ConversationRewardBindingImpl;
import com.renvoria.live.databinding.DialogAvatarTipsBindingImpl;
import com.renvoria.live.databinding.DialogBaseBottomWebDialogBindingImpl;
import com.renvoria.live.databinding.DialogBeautyControlBindingImpl;
import com.renvoria.live.databinding.DialogChargeActiveChatBindingImpl;
import com.renvoria.live.databinding.DialogChargeActiveSecretChatBindingImpl;
import com.renvoria.live.databinding.DialogEditBioBindingImpl;
import com.renvoria.live.databinding.DialogEditNameBindingImpl;
import com.renvoria.live.databinding.DialogEvaluationBindingImpl;
import com.renvoria.live.databinding.DialogFemaleGenderCGuideBindingImpl;
import com.renvoria.live.databinding.DialogFreeDiamondBindingImpl;
import com.renvoria.live.databinding.DialogGenderGuideBindingImpl;
import com.renvoria.live.databinding.DialogGenderGuideMatchBindingImpl;
import com.renvoria.live.databinding.DialogGoldNotEnoughBindingImpl;
import com.renvoria.live.databinding.DialogLimitedDiscountBindingImpl;
import com.renvoria.live.databinding.DialogLimitedDiscountStyle2BindingImpl;
import com.renvoria.live.databinding.DialogLiveChargeBindingImpl;
import com.renvoria.live.databinding.DialogLiveGenderFilterBindingImpl;
import com.renvoria.live.databinding.DialogLiveGiftBindingImpl;
import com.renvoria.live.databinding.DialogMessageDeleteBindingImpl;
import com.renvoria.live.databinding.DialogPayBindingImpl;
import com.renvoria.live.databinding.DialogPermissionBindingImpl;
import com.renvoria.live.databinding.DialogProfileMenuBindingImpl;
import com.renvoria.live.databinding.DialogProfileVideoListBindingImpl;
import com.renvoria.live.databinding.DialogRateBindingImpl;
import com.renvoria.live.databinding.DialogRequestCallPriceBindingImpl;
import com.renvoria.live.databinding.DialogRewardDiamondBindingImpl;
import com.renvoria.live.databinding.DialogSelectDateBindingImpl;
import com.renvoria.live.databinding.DialogShopBindingImpl;
import com.renvoria.live.databinding.DialogUserReportBindingImpl;
import com.renvoria.live.databinding.DialogVideoCallConfirmBindingImpl;
import com.renvoria.live.databinding.FragmentBasePagerBindingImpl;
import com.renvoria.live.databinding.FragmentCallAbalogFriendBindingImpl;
import com.renvoria.live.databinding.FragmentCallAnalogSuperBindingImpl;
import com.renvoria.live.databinding.FragmentCallConnectBindingImpl;
import com.renvoria.live.databinding.FragmentDreamLoverBindingImpl;
import com.renvoria.live.databinding.FragmentDreamLoverChildBindingImpl;
import com.renvoria.live.databinding.FragmentDreamVideoListBindingImpl;
import com.renvoria.live.databinding.FragmentDreamVideoPreviewBindingImpl;
import com.renvoria.live.databinding.FragmentFairyBoardBindingImpl;
import com.renvoria.live.databinding.FragmentFairyBoardChildBindingImpl;
import com.renvoria.live.databinding.FragmentFairyBoardVideoListBindingImpl;
import com.renvoria.live.databinding.FragmentFairyBoardVideoPreviewBindingImpl;
import com.renvoria.live.databinding.FragmentFriendsBindingImpl;
import com.renvoria.live.databinding.FragmentGenderFilterBindingImpl;
import com.renvoria.live.databinding.FragmentHeartBeatLikeBindingImpl;
import com.renvoria.live.databinding.FragmentHeartMatchBindingImpl;
import com.renvoria.live.databinding.FragmentHeartbeatMatchHistoryBindingImpl;
import com.renvoria.live.databinding.FragmentLanguageBindingImpl;
import com.renvoria.live.databinding.FragmentLanguageSettingBindingImpl;
import com.renvoria.live.databinding.FragmentLiveBindingImpl;
import com.renvoria.live.databinding.FragmentLiveMatchBindingImpl;
import com.renvoria.live.databinding.FragmentMatchConnectBindingImpl;
import com.renvoria.live.databinding.FragmentMatchEndBindingImpl;
import com.renvoria.live.databinding.FragmentMessageBindingImpl;
import com.renvoria.live.databinding.FragmentOfficialMessageBindingImpl;
import com.renvoria.live.databinding.FragmentProfileBindingImpl;
import com.renvoria.live.databinding.FragmentProfileFullBindingImpl;
import com.renvoria.live.databinding.FragmentProfileVideoListBindingImpl;
import com.renvoria.live.databinding.FragmentProfileVideoPreviewBindingImpl;
import com.renvoria.live.databinding.FragmentQuickMatchBindingImpl;
import com.renvoria.live.databinding.FragmentQuickMatchHistoryBindingImpl;
import com.renvoria.live.databinding.FragmentQuickMatchHistoryLikeBindingImpl;
import com.renvoria.live.databinding.FragmentRandomMatchHistoryBindingImpl;
import com.renvoria.live.databinding.FragmentShopBindingImpl;
import com.renvoria.live.databinding.FragmentShopStyle2BindingImpl;
import com.renvoria.live.databinding.FragmentTranslateLanguageBindingImpl;
import com.renvoria.live.databinding.FragmentVideoLivingBindingImpl;
import com.renvoria.live.databinding.FragmentVideoMatchBindingImpl;
import com.renvoria.live.databinding.GiftLayoutBindingImpl;
import com.renvoria.live.databinding.HeartMatchItemBindingImpl;
import com.renvoria.live.databinding.ImGiftLayoutBindingImpl;
import com.renvoria.live.databinding.ItemAccountSettingBindingImpl;
import com.renvoria.live.databinding.ItemBlackUserBindingImpl;
import com.renvoria.live.databinding.ItemCommonBannerImageBindingImpl;
import com.renvoria.live.databinding.ItemDiamondShopBindingImpl;
import com.renvoria.live.databinding.ItemDiamondShopStyle2BindingImpl;
import com.renvoria.live.databinding.ItemDiamondShopStyle3BindingImpl;
import com.renvoria.live.databinding.ItemDreamLoverBindingImpl;
import com.renvoria.live.databinding.ItemFairyBoardStyleAvatarBindingImpl;
import com.renvoria.live.databinding.ItemFairyBoardStyleVideoBindingImpl;
import com.renvoria.live.databinding.ItemFragmentShopBindingImpl;
import com.renvoria.live.databinding.ItemFragmentShopStyle2BindingImpl;
import com.renvoria.live.databinding.ItemFriendBindingImpl;
import com.renvoria.live.databinding.ItemFriendsTitleBindingImpl;
import com.renvoria.live.databinding.ItemFullProfileImageBindingImpl;
import com.renvoria.live.databinding.ItemHeartMatchHistoryBindingImpl;
import com.renvoria.live.databinding.ItemMatchImageBindingImpl;
import com.renvoria.live.databinding.ItemMatchMessageBindingImpl;
import com.renvoria.live.databinding.ItemMatchMessageQuestionBindingImpl;
import com.renvoria.live.databinding.ItemMatchMessageTextRecvBindingImpl;
import com.renvoria.live.databinding.ItemMatchMessageTextSendBindingImpl;
import com.renvoria.live.databinding.ItemMatchMessageUnknownBindingImpl;
import com.renvoria.live.databinding.ItemOfficialMessageBindingImpl;
import com.renvoria.live.databinding.ItemProfileGridPhotoBindingImpl;
import com.renvoria.live.databinding.ItemProfileImageBindingImpl;
import com.renvoria.live.databinding.ItemProfileVideoBindingImpl;
import com.renvoria.live.databinding.ItemQuickMatchHistoryBindingImpl;
import com.renvoria.live.databinding.ItemRandomMatchHistoryBindingImpl;
import com.renvoria.live.databinding.ItemSettingSwitchBindingImpl;
import com.renvoria.live.databinding.ItemSettingTermsBindingImpl;
import com.renvoria.live.databinding.ItemSettingTextBindingImpl;
import com.renvoria.live.databinding.ItemSpeakLanguageBindingImpl;
import com.renvoria.live.databinding.ItemTranslateLanguageBindingImpl;
import com.renvoria.live.databinding.LayoutDialogProfileVideoBindingImpl;
import com.renvoria.live.databinding.LayoutDreamLoverPreviewGuideBindingImpl;
import com.renvoria.live.databinding.LayoutEmptyFairyBoardLoadingBindingImpl;
import com.renvoria.live.databinding.LayoutEmptyListLoadingBindingImpl;
import com.renvoria.live.databinding.LayoutEmptyLoadingBindingImpl;
import com.renvoria.live.databinding.LayoutGenderWrapperBindingImpl;
import com.renvoria.live.databinding.LayoutHeartMatchCountDownBindingImpl;
import com.renvoria.live.databinding.LayoutHeartMatchSuccessBindingImpl;
import com.renvoria.live.databinding.LayoutHeartMatchingBindingImpl;
import com.renvoria.live.databinding.LayoutImDisconnectBindingImpl;
import com.renvoria.live.databinding.LayoutLiveDebugBindingImpl;
import com.renvoria.live.databinding.LayoutLoadingFairyBoardLoadingBindingImpl;
import com.renvoria.live.databinding.LayoutMemberWrapperBindingImpl;
import com.renvoria.live.databinding.LayoutOtherPartBindingImpl;
import com.renvoria.live.databinding.LayoutPageNodeTestBindingImpl;
import com.renvoria.live.databinding.LayoutPhotoPartBindingImpl;
import com.renvoria.live.databinding.LayoutProfileVideoBindingImpl;
import com.renvoria.live.databinding.LayoutQuickMatchingBindingImpl;
import com.renvoria.live.databinding.LayoutRandomLimitBindingImpl;
import com.renvoria.live.databinding.LayoutRandomMatchingBindingImpl;
import com.renvoria.live.databinding.LayoutVideoPartBindingImpl;
import com.renvoria.live.databinding.LayoutVipItemWrapperBindingImpl;
import com.renvoria.live.databinding.PrintItemBindingImpl;
import com.renvoria.live.databinding.StatusViewBindingImpl;
import com.renvoria.live.databinding.ViewNetErrorBindingImpl;
import com.renvoria.live.databinding.ViewNoFriendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every answer comes from the static tables below, or from
 * new objects in collectDependencies, so any number of instances behave the same. Adding a layout
 * takes five matching edits: an import, a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP,
 * a switch case with its tag string, and a put into InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 151 with no gaps, in alphabetical order of layout name. Zero is left
   * unused on purpose: SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder
   * reads 0 as "not a layout of this mapper". A new constant must therefore be positive and must
   * not reuse a taken value.
   */
  private static final int LAYOUT_ACTIVITYBLACKLIST = 1;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  private static final int LAYOUT_ACTIVITYIMCHAT = 3;

  private static final int LAYOUT_ACTIVITYINTERESTEDIT = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMATCHHISTORY = 7;

  private static final int LAYOUT_ACTIVITYMEMBER = 8;

  private static final int LAYOUT_ACTIVITYMINEPROFILE = 9;

  private static final int LAYOUT_ACTIVITYREGISTER = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYSHOP = 12;

  /**
   * The spelling "ACITIVITY" matches the resource name activity_splash_acitivity, its tag string
   * and the binding class name. All four must keep the same spelling, because the tag is matched
   * by exact string equality.
   */
  private static final int LAYOUT_ACTIVITYSPLASHACITIVITY = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  /**
   * Ids 15 and 16 cover the two "adapter_" layouts. Their cases follow the same tag rule as every
   * other layout.
   */
  private static final int LAYOUT_ADAPTERITEMPAYLIST = 15;

  private static final int LAYOUT_ADAPTERLIBRARY = 16;

  private static final int LAYOUT_CHARGEGIFTLAYOUT = 17;

  /**
   * Ids 18 and 19 belong to two layouts whose names share the prefix common_banner. Tag matching
   * is exact, so the tag for 18 cannot satisfy the case for 19, and the reverse holds too.
   */
  private static final int LAYOUT_COMMONBANNER = 18;

  private static final int LAYOUT_COMMONBANNERNOMARGIN = 19;

  private static final int LAYOUT_CONVERSATIONBANNER = 20;

  /**
   * The constant keeps the resource's own spelling, conversation_nofity, so that it lines up with
   * the tag "layout/conversation_nofity_0" checked in its case.
   */
  private static final int LAYOUT_CONVERSATIONNOFITY = 21;

  private static final int LAYOUT_CONVERSATIONREWARD = 22;

  /**
   * Ids 23 through 52 are the thirty "dialog_" layouts, in alphabetical order.
   */
  private static final int LAYOUT_DIALOGAVATARTIPS = 23;

  private static final int LAYOUT_DIALOGBASEBOTTOMWEBDIALOG = 24;

  private static final int LAYOUT_DIALOGBEAUTYCONTROL = 25;

  private static final int LAYOUT_DIALOGCHARGEACTIVECHAT = 26;

  private static final int LAYOUT_DIALOGCHARGEACTIVESECRETCHAT = 27;

  private static final int LAYOUT_DIALOGEDITBIO = 28;

  private static final int LAYOUT_DIALOGEDITNAME = 29;

  private static final int LAYOUT_DIALOGEVALUATION = 30;

  private static final int LAYOUT_DIALOGFEMALEGENDERCGUIDE = 31;

  private static final int LAYOUT_DIALOGFREEDIAMOND = 32;

  /**
   * Ids 33 and 34 have overlapping names (dialog_gender_guide and dialog_gender_guide_match). Each
   * accepts only its own full tag, so prefix overlap cannot send a view to the wrong binding.
   */
  private static final int LAYOUT_DIALOGGENDERGUIDE = 33;

  private static final int LAYOUT_DIALOGGENDERGUIDEMATCH = 34;

  private static final int LAYOUT_DIALOGGOLDNOTENOUGH = 35;

  private static final int LAYOUT_DIALOGLIMITEDDISCOUNT = 36;

  private static final int LAYOUT_DIALOGLIMITEDDISCOUNTSTYLE2 = 37;

  private static final int LAYOUT_DIALOGLIVECHARGE = 38;

  private static final int LAYOUT_DIALOGLIVEGENDERFILTER = 39;

  private static final int LAYOUT_DIALOGLIVEGIFT = 40;

  private static final int LAYOUT_DIALOGMESSAGEDELETE = 41;

  private static final int LAYOUT_DIALOGPAY = 42;

  private static final int LAYOUT_DIALOGPERMISSION = 43;

  private static final int LAYOUT_DIALOGPROFILEMENU = 44;

  private static final int LAYOUT_DIALOGPROFILEVIDEOLIST = 45;

  private static final int LAYOUT_DIALOGRATE = 46;

  private static final int LAYOUT_DIALOGREQUESTCALLPRICE = 47;

  private static final int LAYOUT_DIALOGREWARDDIAMOND = 48;

  private static final int LAYOUT_DIALOGSELECTDATE = 49;

  private static final int LAYOUT_DIALOGSHOP = 50;

  private static final int LAYOUT_DIALOGUSERREPORT = 51;

  private static final int LAYOUT_DIALOGVIDEOCALLCONFIRM = 52;

  /**
   * Ids 53 through 90 are the thirty-eight "fragment_" layouts.
   */
  private static final int LAYOUT_FRAGMENTBASEPAGER = 53;

  /**
   * The name is spelled fragment_call_abalog_friend, and the constant, tag and binding class all
   * use that same spelling.
   */
  private static final int LAYOUT_FRAGMENTCALLABALOGFRIEND = 54;

  private static final int LAYOUT_FRAGMENTCALLANALOGSUPER = 55;

  private static final int LAYOUT_FRAGMENTCALLCONNECT = 56;

  private static final int LAYOUT_FRAGMENTDREAMLOVER = 57;

  private static final int LAYOUT_FRAGMENTDREAMLOVERCHILD = 58;

  private static final int LAYOUT_FRAGMENTDREAMVIDEOLIST = 59;

  private static final int LAYOUT_FRAGMENTDREAMVIDEOPREVIEW = 60;

  private static final int LAYOUT_FRAGMENTFAIRYBOARD = 61;

  private static final int LAYOUT_FRAGMENTFAIRYBOARDCHILD = 62;

  private static final int LAYOUT_FRAGMENTFAIRYBOARDVIDEOLIST = 63;

  private static final int LAYOUT_FRAGMENTFAIRYBOARDVIDEOPREVIEW = 64;

  private static final int LAYOUT_FRAGMENTFRIENDS = 65;

  private static final int LAYOUT_FRAGMENTGENDERFILTER = 66;

  private static final int LAYOUT_FRAGMENTHEARTBEATLIKE = 67;

  private static final int LAYOUT_FRAGMENTHEARTMATCH = 68;

  private static final int LAYOUT_FRAGMENTHEARTBEATMATCHHISTORY = 69;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 70;

  private static final int LAYOUT_FRAGMENTLANGUAGESETTING = 71;

  private static final int LAYOUT_FRAGMENTLIVE = 72;

  private static final int LAYOUT_FRAGMENTLIVEMATCH = 73;

  private static final int LAYOUT_FRAGMENTMATCHCONNECT = 74;

  private static final int LAYOUT_FRAGMENTMATCHEND = 75;

  private static final int LAYOUT_FRAGMENTMESSAGE = 76;

  private static final int LAYOUT_FRAGMENTOFFICIALMESSAGE = 77;

  private static final int LAYOUT_FRAGMENTPROFILE = 78;

  private static final int LAYOUT_FRAGMENTPROFILEFULL = 79;

  private static final int LAYOUT_FRAGMENTPROFILEVIDEOLIST = 80;

  private static final int LAYOUT_FRAGMENTPROFILEVIDEOPREVIEW = 81;

  private static final int LAYOUT_FRAGMENTQUICKMATCH = 82;

  private static final int LAYOUT_FRAGMENTQUICKMATCHHISTORY = 83;

  private static final int LAYOUT_FRAGMENTQUICKMATCHHISTORYLIKE = 84;

  private static final int LAYOUT_FRAGMENTRANDOMMATCHHISTORY = 85;

  private static final int LAYOUT_FRAGMENTSHOP = 86;

  private static final int LAYOUT_FRAGMENTSHOPSTYLE2 = 87;

  private static final int LAYOUT_FRAGMENTTRANSLATELANGUAGE = 88;

  private static final int LAYOUT_FRAGMENTVIDEOLIVING = 89;

  private static final int LAYOUT_FRAGMENTVIDEOMATCH = 90;

  /**
   * Ids 91 to 93 are the three layouts whose names start with neither "dialog_", "fragment_",
   * "item_" nor "layout_".
   */
  private static final int LAYOUT_GIFTLAYOUT = 91;

  private static final int LAYOUT_HEARTMATCHITEM = 92;

  private static final int LAYOUT_IMGIFTLAYOUT = 93;

  /**
   * Ids 94 through 125 are the thirty-two "item_" layouts.
   */
  private static final int LAYOUT_ITEMACCOUNTSETTING = 94;

  private static final int LAYOUT_ITEMBLACKUSER = 95;

  private static final int LAYOUT_ITEMCOMMONBANNERIMAGE = 96;

  private static final int LAYOUT_ITEMDIAMONDSHOP = 97;

  private static final int LAYOUT_ITEMDIAMONDSHOPSTYLE2 = 98;

  private static final int LAYOUT_ITEMDIAMONDSHOPSTYLE3 = 99;

  private static final int LAYOUT_ITEMDREAMLOVER = 100;

  private static final int LAYOUT_ITEMFAIRYBOARDSTYLEAVATAR = 101;

  private static final int LAYOUT_ITEMFAIRYBOARDSTYLEVIDEO = 102;

  private static final int LAYOUT_ITEMFRAGMENTSHOP = 103;

  private static final int LAYOUT_ITEMFRAGMENTSHOPSTYLE2 = 104;

  private static final int LAYOUT_ITEMFRIEND = 105;

  private static final int LAYOUT_ITEMFRIENDSTITLE = 106;

  private static final int LAYOUT_ITEMFULLPROFILEIMAGE = 107;

  private static final int LAYOUT_ITEMHEARTMATCHHISTORY = 108;

  private static final int LAYOUT_ITEMMATCHIMAGE = 109;

  /**
   * Ids 110 to 114 are five layouts sharing the prefix item_match_message. Each case accepts only
   * its own complete tag string.
   */
  private static final int LAYOUT_ITEMMATCHMESSAGE = 110;

  private static final int LAYOUT_ITEMMATCHMESSAGEQUESTION = 111;

  private static final int LAYOUT_ITEMMATCHMESSAGETEXTRECV = 112;

  private static final int LAYOUT_ITEMMATCHMESSAGETEXTSEND = 113;

  private static final int LAYOUT_ITEMMATCHMESSAGEUNKNOWN = 114;

  private static final int LAYOUT_ITEMOFFICIALMESSAGE = 115;

  private static final int LAYOUT_ITEMPROFILEGRIDPHOTO = 116;

  private static final int LAYOUT_ITEMPROFILEIMAGE = 117;

  private static final int LAYOUT_ITEMPROFILEVIDEO = 118;

  private static final int LAYOUT_ITEMQUICKMATCHHISTORY = 119;

  private static final int LAYOUT_ITEMRANDOMMATCHHISTORY = 120;

  private static final int LAYOUT_ITEMSETTINGSWITCH = 121;

  private static final int LAYOUT_ITEMSETTINGTERMS = 122;

  private static final int LAYOUT_ITEMSETTINGTEXT = 123;

  private static final int LAYOUT_ITEMSPEAKLANGUAGE = 124;

  private static final int LAYOUT_ITEMTRANSLATELANGUAGE = 125;

  /**
   * Ids 126 through 147 are the twenty-two layouts whose resource names themselves begin with
   * "layout_". This is why their constants read LAYOUT_LAYOUT....
   */
  private static final int LAYOUT_LAYOUTDIALOGPROFILEVIDEO = 126;

  private static final int LAYOUT_LAYOUTDREAMLOVERPREVIEWGUIDE = 127;

  private static final int LAYOUT_LAYOUTEMPTYFAIRYBOARDLOADING = 128;

  private static final int LAYOUT_LAYOUTEMPTYLISTLOADING = 129;

  private static final int LAYOUT_LAYOUTEMPTYLOADING = 130;

  private static final int LAYOUT_LAYOUTGENDERWRAPPER = 131;

  private static final int LAYOUT_LAYOUTHEARTMATCHCOUNTDOWN = 132;

  private static final int LAYOUT_LAYOUTHEARTMATCHSUCCESS = 133;

  private static final int LAYOUT_LAYOUTHEARTMATCHING = 134;

  private static final int LAYOUT_LAYOUTIMDISCONNECT = 135;

  private static final int LAYOUT_LAYOUTLIVEDEBUG = 136;

  private static final int LAYOUT_LAYOUTLOADINGFAIRYBOARDLOADING = 137;

  private static final int LAYOUT_LAYOUTMEMBERWRAPPER = 138;

  private static final int LAYOUT_LAYOUTOTHERPART = 139;

  private static final int LAYOUT_LAYOUTPAGENODETEST = 140;

  private static final int LAYOUT_LAYOUTPHOTOPART = 141;

  private static final int LAYOUT_LAYOUTPROFILEVIDEO = 142;

  private static final int LAYOUT_LAYOUTQUICKMATCHING = 143;

  private static final int LAYOUT_LAYOUTRANDOMLIMIT = 144;

  private static final int LAYOUT_LAYOUTRANDOMMATCHING = 145;

  private static final int LAYOUT_LAYOUTVIDEOPART = 146;

  private static final int LAYOUT_LAYOUTVIPITEMWRAPPER = 147;

  private static final int LAYOUT_PRINTITEM = 148;

  private static final int LAYOUT_STATUSVIEW = 149;

  private static final int LAYOUT_VIEWNETERROR = 150;

  /**
   * 151 is the highest id, and it equals the number of layouts and the initial capacity given to
   * both lookup tables below.
   */
  private static final int LAYOUT_VIEWNOFRIEND = 151;

  /**
   * Maps an R.layout resource id (the key) to the local constant 1..151 (the value).
   * SparseIntArray keeps its keys sorted and looks them up by binary search, so a lookup among 151
   * entries takes about eight comparisons. A capacity of 151 holds every entry without growing.
   * The field is public, so other code can read it directly.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(151);

  static {
    // The static block runs once, when the class is initialized. The field above is declared
    // earlier in the text, so it already holds an empty array when these puts run. Example:
    // R.layout.activity_black_list is stored with value 1, which later selects the first switch
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_im_chat, LAYOUT_ACTIVITYIMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_interest_edit, LAYOUT_ACTIVITYINTERESTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main is stored with value 6. getDataBinder with R.layout.activity_main will then
    // take case 6 and require the tag "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_match_history, LAYOUT_ACTIVITYMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_mine_profile, LAYOUT_ACTIVITYMINEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_splash_acitivity, LAYOUT_ACTIVITYSPLASHACITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.adapter_item_pay_list, LAYOUT_ADAPTERITEMPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.adapter_library, LAYOUT_ADAPTERLIBRARY);
    // charge_gift_layout gets 17. The puts follow the constants in numeric order, which makes a
    // missing or duplicated entry easy to see by comparing the two lists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.charge_gift_layout, LAYOUT_CHARGEGIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.common_banner, LAYOUT_COMMONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.common_banner_no_margin, LAYOUT_COMMONBANNERNOMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.conversation_banner, LAYOUT_CONVERSATIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.conversation_nofity, LAYOUT_CONVERSATIONNOFITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.conversation_reward, LAYOUT_CONVERSATIONREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_avatar_tips, LAYOUT_DIALOGAVATARTIPS);
    // Each key is a distinct resource id, so no put here overwrites an earlier one. A repeated key
    // would silently replace the older value, since SparseIntArray.put replaces existing keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_base_bottom_web_dialog, LAYOUT_DIALOGBASEBOTTOMWEBDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_beauty_control, LAYOUT_DIALOGBEAUTYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_charge_active_chat, LAYOUT_DIALOGCHARGEACTIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_charge_active_secret_chat, LAYOUT_DIALOGCHARGEACTIVESECRETCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_edit_bio, LAYOUT_DIALOGEDITBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_edit_name, LAYOUT_DIALOGEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_evaluation, LAYOUT_DIALOGEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_female_gender_c_guide, LAYOUT_DIALOGFEMALEGENDERCGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_free_diamond, LAYOUT_DIALOGFREEDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_gender_guide, LAYOUT_DIALOGGENDERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_gender_guide_match, LAYOUT_DIALOGGENDERGUIDEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_gold_not_enough, LAYOUT_DIALOGGOLDNOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_limited_discount, LAYOUT_DIALOGLIMITEDDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_limited_discount_style2, LAYOUT_DIALOGLIMITEDDISCOUNTSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_live_charge, LAYOUT_DIALOGLIVECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_live_gender_filter, LAYOUT_DIALOGLIVEGENDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_live_gift, LAYOUT_DIALOGLIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_message_delete, LAYOUT_DIALOGMESSAGEDELETE);
    // dialog_pay is stored with 42. A call with R.layout.dialog_pay thus reaches the case that
    // builds DialogPayBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_profile_menu, LAYOUT_DIALOGPROFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_profile_video_list, LAYOUT_DIALOGPROFILEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_rate, LAYOUT_DIALOGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_request_call_price, LAYOUT_DIALOGREQUESTCALLPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_reward_diamond, LAYOUT_DIALOGREWARDDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_select_date, LAYOUT_DIALOGSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_shop, LAYOUT_DIALOGSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_user_report, LAYOUT_DIALOGUSERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.dialog_video_call_confirm, LAYOUT_DIALOGVIDEOCALLCONFIRM);
    // The fragment block begins here with fragment_base_pager at 53 and ends at
    // fragment_video_match with 90.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_call_abalog_friend, LAYOUT_FRAGMENTCALLABALOGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_call_analog_super, LAYOUT_FRAGMENTCALLANALOGSUPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_call_connect, LAYOUT_FRAGMENTCALLCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_dream_lover, LAYOUT_FRAGMENTDREAMLOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_dream_lover_child, LAYOUT_FRAGMENTDREAMLOVERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_dream_video_list, LAYOUT_FRAGMENTDREAMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_dream_video_preview, LAYOUT_FRAGMENTDREAMVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_fairy_board, LAYOUT_FRAGMENTFAIRYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_fairy_board_child, LAYOUT_FRAGMENTFAIRYBOARDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_fairy_board_video_list, LAYOUT_FRAGMENTFAIRYBOARDVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_fairy_board_video_preview, LAYOUT_FRAGMENTFAIRYBOARDVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_gender_filter, LAYOUT_FRAGMENTGENDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_heart_beat_like, LAYOUT_FRAGMENTHEARTBEATLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_heart_match, LAYOUT_FRAGMENTHEARTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_heartbeat_match_history, LAYOUT_FRAGMENTHEARTBEATMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_language_setting, LAYOUT_FRAGMENTLANGUAGESETTING);
    // fragment_live gets 72 and fragment_live_match gets 73 on the next line. Two resource ids
    // that differ produce two separate cases, even though the names overlap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_live_match, LAYOUT_FRAGMENTLIVEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_match_connect, LAYOUT_FRAGMENTMATCHCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_match_end, LAYOUT_FRAGMENTMATCHEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_official_message, LAYOUT_FRAGMENTOFFICIALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_profile_full, LAYOUT_FRAGMENTPROFILEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_profile_video_list, LAYOUT_FRAGMENTPROFILEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_profile_video_preview, LAYOUT_FRAGMENTPROFILEVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_quick_match, LAYOUT_FRAGMENTQUICKMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_quick_match_history, LAYOUT_FRAGMENTQUICKMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_quick_match_history_like, LAYOUT_FRAGMENTQUICKMATCHHISTORYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_random_match_history, LAYOUT_FRAGMENTRANDOMMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_shop_style2, LAYOUT_FRAGMENTSHOPSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_translate_language, LAYOUT_FRAGMENTTRANSLATELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_video_living, LAYOUT_FRAGMENTVIDEOLIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.fragment_video_match, LAYOUT_FRAGMENTVIDEOMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.gift_layout, LAYOUT_GIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.heart_match_item, LAYOUT_HEARTMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.im_gift_layout, LAYOUT_IMGIFTLAYOUT);
    // The item block starts at 94 with item_account_setting.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_account_setting, LAYOUT_ITEMACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_black_user, LAYOUT_ITEMBLACKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_common_banner_image, LAYOUT_ITEMCOMMONBANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_diamond_shop, LAYOUT_ITEMDIAMONDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_diamond_shop_style2, LAYOUT_ITEMDIAMONDSHOPSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_diamond_shop_style3, LAYOUT_ITEMDIAMONDSHOPSTYLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_dream_lover, LAYOUT_ITEMDREAMLOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_fairy_board_style_avatar, LAYOUT_ITEMFAIRYBOARDSTYLEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_fairy_board_style_video, LAYOUT_ITEMFAIRYBOARDSTYLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_fragment_shop, LAYOUT_ITEMFRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_fragment_shop_style2, LAYOUT_ITEMFRAGMENTSHOPSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_friends_title, LAYOUT_ITEMFRIENDSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_full_profile_image, LAYOUT_ITEMFULLPROFILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_heart_match_history, LAYOUT_ITEMHEARTMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_match_image, LAYOUT_ITEMMATCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_match_message, LAYOUT_ITEMMATCHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_match_message_question, LAYOUT_ITEMMATCHMESSAGEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_match_message_text_recv, LAYOUT_ITEMMATCHMESSAGETEXTRECV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_match_message_text_send, LAYOUT_ITEMMATCHMESSAGETEXTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_match_message_unknown, LAYOUT_ITEMMATCHMESSAGEUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_official_message, LAYOUT_ITEMOFFICIALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_profile_grid_photo, LAYOUT_ITEMPROFILEGRIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_profile_image, LAYOUT_ITEMPROFILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_profile_video, LAYOUT_ITEMPROFILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_quick_match_history, LAYOUT_ITEMQUICKMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_random_match_history, LAYOUT_ITEMRANDOMMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_setting_switch, LAYOUT_ITEMSETTINGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_setting_terms, LAYOUT_ITEMSETTINGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_setting_text, LAYOUT_ITEMSETTINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_speak_language, LAYOUT_ITEMSPEAKLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.item_translate_language, LAYOUT_ITEMTRANSLATELANGUAGE);
    // layout_dialog_profile_video is 126, the first of the "layout_" resources.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_dialog_profile_video, LAYOUT_LAYOUTDIALOGPROFILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_dream_lover_preview_guide, LAYOUT_LAYOUTDREAMLOVERPREVIEWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_empty_fairy_board_loading, LAYOUT_LAYOUTEMPTYFAIRYBOARDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_empty_list_loading, LAYOUT_LAYOUTEMPTYLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_empty_loading, LAYOUT_LAYOUTEMPTYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_gender_wrapper, LAYOUT_LAYOUTGENDERWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_heart_match_count_down, LAYOUT_LAYOUTHEARTMATCHCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_heart_match_success, LAYOUT_LAYOUTHEARTMATCHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_heart_matching, LAYOUT_LAYOUTHEARTMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_im_disconnect, LAYOUT_LAYOUTIMDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_live_debug, LAYOUT_LAYOUTLIVEDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_loading_fairy_board_loading, LAYOUT_LAYOUTLOADINGFAIRYBOARDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_member_wrapper, LAYOUT_LAYOUTMEMBERWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_other_part, LAYOUT_LAYOUTOTHERPART);
    // layout_page_node_test gets 140. Like every entry, it only becomes reachable through
    // getDataBinder when its root view carries the matching tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_page_node_test, LAYOUT_LAYOUTPAGENODETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_photo_part, LAYOUT_LAYOUTPHOTOPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_profile_video, LAYOUT_LAYOUTPROFILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_quick_matching, LAYOUT_LAYOUTQUICKMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_random_limit, LAYOUT_LAYOUTRANDOMLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_random_matching, LAYOUT_LAYOUTRANDOMMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_video_part, LAYOUT_LAYOUTVIDEOPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.layout_vip_item_wrapper, LAYOUT_LAYOUTVIPITEMWRAPPER);
    // The last four entries, 148 to 151, cover print_item, status_view, view_net_error and
    // view_no_friend.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.print_item, LAYOUT_PRINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.status_view, LAYOUT_STATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.view_net_error, LAYOUT_VIEWNETERROR);
    // view_no_friend closes the table with 151. The array now holds exactly 151 keys, one for each
    // switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvoria.live.R.layout.view_no_friend, LAYOUT_VIEWNOFRIEND);
  }

  /**
   * Builds the binding for a single-root layout in two steps. The resource id chooses the expected
   * layout, and the view's tag must confirm it. It returns a new binding object on a match. It
   * throws when the id is known but the tag is null or different. It returns null when the id is
   * not in this mapper's table. Each call constructs a fresh binding, so two calls on one view
   * give two objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that this table does not hold gives 0 here, because SparseIntArray.get returns 0 for
    // absent keys. Examples are a layout from another package or a plain layout with no binding. A
    // known id gives a value from 1 to 151.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag checks. An unknown id skips both the null-tag exception
    // and the switch, and ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once and kept in a final local. Every case then compares against the
      // same value, even if something changes the view's tag during construction.
      final Object tag = view.getTag();
      // Checking for null before the switch means a known layout whose root has no tag fails with
      // this RuntimeException, not with the per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case here either returns a new binding or throws, so no case falls through to the
      // next one. With ids 1..151 all covered, the switch is left without an outcome only when the
      // id was 0, and that never gets here.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_black_list maps to 1 and lands here. A root tagged
        // "layout/activity_black_list_0" yields an ActivityBlackListBindingImpl built with the
        // given component and view.
        case  LAYOUT_ACTIVITYBLACKLIST: {
          // equals is called on the string literal, not on the tag. A tag that is not a String,
          // such as an Integer, therefore compares false and leads to the exception below, not to
          // a ClassCastException.
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          // The message joins the received tag through string concatenation, which uses its
          // toString. This shows which tag actually reached this layout's case.
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        // Id 2. A view whose tag belongs to another layout, for example
        // "layout/activity_settings_0", passes the null check but fails here and throws with that
        // tag in the message.
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        // Id 3 expects exactly "layout/activity_im_chat_0". Because matching is exact, a
        // difference in case or suffix is enough to throw.
        case  LAYOUT_ACTIVITYIMCHAT: {
          if ("layout/activity_im_chat_0".equals(tag)) {
            return new ActivityImChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_chat is invalid. Received: " + tag);
        }
        // Id 4, activity_interest_edit. Building the binding needs both the resource id and the
        // tag to point at this same layout.
        case  LAYOUT_ACTIVITYINTERESTEDIT: {
          if ("layout/activity_interest_edit_0".equals(tag)) {
            return new ActivityInterestEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interest_edit is invalid. Received: " + tag);
        }
        // Id 5. The component argument is handed to the binding constructor unchanged and may be
        // null; this method does no check of its own on it.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Id 6, reached with R.layout.activity_main. Only the tag "layout/activity_main_0"
        // produces ActivityMainBindingImpl; any other non-null tag throws below.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Id 7. The tag string here must be the same as the key "layout/activity_match_history_0"
        // in InnerLayoutIdLookup. Otherwise getLayoutId would return an id whose case then rejects
        // the same tag.
        case  LAYOUT_ACTIVITYMATCHHISTORY: {
          if ("layout/activity_match_history_0".equals(tag)) {
            return new ActivityMatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_history is invalid. Received: " + tag);
        }
        // Id 8, activity_member. If the tag check fails, the method ends with an exception, and
        // the caller gets no binding and no null.
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        // Id 9 checks "layout/activity_mine_profile_0".
        case  LAYOUT_ACTIVITYMINEPROFILE: {
          if ("layout/activity_mine_profile_0".equals(tag)) {
            return new ActivityMineProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_profile is invalid. Received: " + tag);
        }
        // Id 10, activity_register. Like every case, this one checks only the root view's tag and
        // reads no child views here.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // Id 11. Passing R.layout.activity_settings with a view tagged for activity_shop ends here
        // and throws, because the tag names the other layout.
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // Id 12, activity_shop. The tag "layout/dialog_shop_0" shares the word "shop" but does not
        // match, so a dialog_shop view handed in with this id throws.
        case  LAYOUT_ACTIVITYSHOP: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new ActivityShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        // Id 13, with the resource's own spelling acitivity in both the tag and the binding class
        // name.
        case  LAYOUT_ACTIVITYSPLASHACITIVITY: {
          if ("layout/activity_splash_acitivity_0".equals(tag)) {
            return new ActivitySplashAcitivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_acitivity is invalid. Received: " + tag);
        }
        // Id 14, the last of the fourteen "activity_" layouts.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Id 15 expects "layout/adapter_item_pay_list_0".
        case  LAYOUT_ADAPTERITEMPAYLIST: {
          if ("layout/adapter_item_pay_list_0".equals(tag)) {
            return new AdapterItemPayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_pay_list is invalid. Received: " + tag);
        }
        // Id 16, adapter_library.
        case  LAYOUT_ADAPTERLIBRARY: {
          if ("layout/adapter_library_0".equals(tag)) {
            return new AdapterLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_library is invalid. Received: " + tag);
        }
        // Id 17, charge_gift_layout. The tag keeps the full resource name, "_layout" part
        // included.
        case  LAYOUT_CHARGEGIFTLAYOUT: {
          if ("layout/charge_gift_layout_0".equals(tag)) {
            return new ChargeGiftLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_gift_layout is invalid. Received: " + tag);
        }
        // Id 18. A view tagged "layout/common_banner_no_margin_0" and passed with
        // R.layout.common_banner fails this exact comparison and throws. Only id 19 accepts that
        // tag.
        case  LAYOUT_COMMONBANNER: {
          if ("layout/common_banner_0".equals(tag)) {
            return new CommonBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_banner is invalid. Received: " + tag);
        }
        // Id 19, the no-margin banner. It is told apart from id 18 by the full tag string, not by
        // a prefix.
        case  LAYOUT_COMMONBANNERNOMARGIN: {
          if ("layout/common_banner_no_margin_0".equals(tag)) {
            return new CommonBannerNoMarginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_banner_no_margin is invalid. Received: " + tag);
        }
        // Id 20, conversation_banner.
        case  LAYOUT_CONVERSATIONBANNER: {
          if ("layout/conversation_banner_0".equals(tag)) {
            return new ConversationBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_banner is invalid. Received: " + tag);
        }
        // Id 21 keeps the resource spelling in "layout/conversation_nofity_0".
        case  LAYOUT_CONVERSATIONNOFITY: {
          if ("layout/conversation_nofity_0".equals(tag)) {
            return new ConversationNofityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_nofity is invalid. Received: " + tag);
        }
        // Id 22, conversation_reward.
        case  LAYOUT_CONVERSATIONREWARD: {
          if ("layout/conversation_reward_0".equals(tag)) {
            return new ConversationRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_reward is invalid. Received: " + tag);
        }
        // Id 23, the first dialog layout, expects "layout/dialog_avatar_tips_0".
        case  LAYOUT_DIALOGAVATARTIPS: {
          if ("layout/dialog_avatar_tips_0".equals(tag)) {
            return new DialogAvatarTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avatar_tips is invalid. Received: " + tag);
        }
        // Id 24. The resource name itself contains the word "dialog" twice, and the tag repeats it
        // exactly.
        case  LAYOUT_DIALOGBASEBOTTOMWEBDIALOG: {
          if ("layout/dialog_base_bottom_web_dialog_0".equals(tag)) {
            return new DialogBaseBottomWebDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_bottom_web_dialog is invalid. Received: " + tag);
        }
        // Id 25, dialog_beauty_control.
        case  LAYOUT_DIALOGBEAUTYCONTROL: {
          if ("layout/dialog_beauty_control_0".equals(tag)) {
            return new DialogBeautyControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_beauty_control is invalid. Received: " + tag);
        }
        // Id 26. The tag "layout/dialog_charge_active_secret_chat_0" is a different string and
        // belongs only to id 27.
        case  LAYOUT_DIALOGCHARGEACTIVECHAT: {
          if ("layout/dialog_charge_active_chat_0".equals(tag)) {
            return new DialogChargeActiveChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge_active_chat is invalid. Received: " + tag);
        }
        // Id 27, the longer of the two charge-active dialog names.
        case  LAYOUT_DIALOGCHARGEACTIVESECRETCHAT: {
          if ("layout/dialog_charge_active_secret_chat_0".equals(tag)) {
            return new DialogChargeActiveSecretChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge_active_secret_chat is invalid. Received: " + tag);
        }
        // Id 28, dialog_edit_bio.
        case  LAYOUT_DIALOGEDITBIO: {
          if ("layout/dialog_edit_bio_0".equals(tag)) {
            return new DialogEditBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_bio is invalid. Received: " + tag);
        }
        // Id 29, dialog_edit_name.
        case  LAYOUT_DIALOGEDITNAME: {
          if ("layout/dialog_edit_name_0".equals(tag)) {
            return new DialogEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_name is invalid. Received: " + tag);
        }
        // Id 30, dialog_evaluation.
        case  LAYOUT_DIALOGEVALUATION: {
          if ("layout/dialog_evaluation_0".equals(tag)) {
            return new DialogEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_evaluation is invalid. Received: " + tag);
        }
        // Id 31 expects "layout/dialog_female_gender_c_guide_0", with the single letter kept as it
        // appears in the resource name.
        case  LAYOUT_DIALOGFEMALEGENDERCGUIDE: {
          if ("layout/dialog_female_gender_c_guide_0".equals(tag)) {
            return new DialogFemaleGenderCGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_female_gender_c_guide is invalid. Received: " + tag);
        }
        // Id 32, dialog_free_diamond.
        case  LAYOUT_DIALOGFREEDIAMOND: {
          if ("layout/dialog_free_diamond_0".equals(tag)) {
            return new DialogFreeDiamondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_diamond is invalid. Received: " + tag);
        }
        // Id 33. The longer tag "layout/dialog_gender_guide_match_0" does not equal this one, so
        // views of id 34 cannot be bound here by mistake.
        case  LAYOUT_DIALOGGENDERGUIDE: {
          if ("layout/dialog_gender_guide_0".equals(tag)) {
            return new DialogGenderGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gender_guide is invalid. Received: " + tag);
        }
        // Id 34, dialog_gender_guide_match.
        case  LAYOUT_DIALOGGENDERGUIDEMATCH: {
          if ("layout/dialog_gender_guide_match_0".equals(tag)) {
            return new DialogGenderGuideMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gender_guide_match is invalid. Received: " + tag);
        }
        // Id 35, dialog_gold_not_enough.
        case  LAYOUT_DIALOGGOLDNOTENOUGH: {
          if ("layout/dialog_gold_not_enough_0".equals(tag)) {
            return new DialogGoldNotEnoughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_not_enough is invalid. Received: " + tag);
        }
        // Id 36. Its style2 variant has its own id, 37, and its own tag. A style2 view passed with
        // this id throws.
        case  LAYOUT_DIALOGLIMITEDDISCOUNT: {
          if ("layout/dialog_limited_discount_0".equals(tag)) {
            return new DialogLimitedDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_discount is invalid. Received: " + tag);
        }
        // Id 37, dialog_limited_discount_style2.
        case  LAYOUT_DIALOGLIMITEDDISCOUNTSTYLE2: {
          if ("layout/dialog_limited_discount_style2_0".equals(tag)) {
            return new DialogLimitedDiscountStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_discount_style2 is invalid. Received: " + tag);
        }
        // Id 38, dialog_live_charge.
        case  LAYOUT_DIALOGLIVECHARGE: {
          if ("layout/dialog_live_charge_0".equals(tag)) {
            return new DialogLiveChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_charge is invalid. Received: " + tag);
        }
        // Id 39, dialog_live_gender_filter. It is separate from fragment_gender_filter, id 66,
        // which has a different resource and tag.
        case  LAYOUT_DIALOGLIVEGENDERFILTER: {
          if ("layout/dialog_live_gender_filter_0".equals(tag)) {
            return new DialogLiveGenderFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_gender_filter is invalid. Received: " + tag);
        }
        // Id 40, dialog_live_gift.
        case  LAYOUT_DIALOGLIVEGIFT: {
          if ("layout/dialog_live_gift_0".equals(tag)) {
            return new DialogLiveGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_gift is invalid. Received: " + tag);
        }
        // Id 41, dialog_message_delete.
        case  LAYOUT_DIALOGMESSAGEDELETE: {
          if ("layout/dialog_message_delete_0".equals(tag)) {
            return new DialogMessageDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_delete is invalid. Received: " + tag);
        }
        // Id 42. Trace: R.layout.dialog_pay gives 42, and the tag "layout/dialog_pay_0" gives a
        // new DialogPayBindingImpl.
        case  LAYOUT_DIALOGPAY: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        // Id 43, dialog_permission.
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        // Id 44, dialog_profile_menu.
        case  LAYOUT_DIALOGPROFILEMENU: {
          if ("layout/dialog_profile_menu_0".equals(tag)) {
            return new DialogProfileMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_menu is invalid. Received: " + tag);
        }
        // Id 45. Like every case, it accepts only its one tag string.
        case  LAYOUT_DIALOGPROFILEVIDEOLIST: {
          if ("layout/dialog_profile_video_list_0".equals(tag)) {
            return new DialogProfileVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_video_list is invalid. Received: " + tag);
        }
        // Id 46, dialog_rate.
        case  LAYOUT_DIALOGRATE: {
          if ("layout/dialog_rate_0".equals(tag)) {
            return new DialogRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        // Id 47, dialog_request_call_price.
        case  LAYOUT_DIALOGREQUESTCALLPRICE: {
          if ("layout/dialog_request_call_price_0".equals(tag)) {
            return new DialogRequestCallPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_call_price is invalid. Received: " + tag);
        }
        // Id 48, dialog_reward_diamond.
        case  LAYOUT_DIALOGREWARDDIAMOND: {
          if ("layout/dialog_reward_diamond_0".equals(tag)) {
            return new DialogRewardDiamondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_diamond is invalid. Received: " + tag);
        }
        // Id 49, dialog_select_date.
        case  LAYOUT_DIALOGSELECTDATE: {
          if ("layout/dialog_select_date_0".equals(tag)) {
            return new DialogSelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_date is invalid. Received: " + tag);
        }
        // Id 50, dialog_shop. It differs from activity_shop (12), fragment_shop (86) and
        // item_fragment_shop (103) by its full tag.
        case  LAYOUT_DIALOGSHOP: {
          if ("layout/dialog_shop_0".equals(tag)) {
            return new DialogShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shop is invalid. Received: " + tag);
        }
        // Id 51, dialog_user_report.
        case  LAYOUT_DIALOGUSERREPORT: {
          if ("layout/dialog_user_report_0".equals(tag)) {
            return new DialogUserReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_report is invalid. Received: " + tag);
        }
        // Id 52, the last dialog layout.
        case  LAYOUT_DIALOGVIDEOCALLCONFIRM: {
          if ("layout/dialog_video_call_confirm_0".equals(tag)) {
            return new DialogVideoCallConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_call_confirm is invalid. Received: " + tag);
        }
        // Id 53, the first fragment layout, expects "layout/fragment_base_pager_0".
        case  LAYOUT_FRAGMENTBASEPAGER: {
          if ("layout/fragment_base_pager_0".equals(tag)) {
            return new FragmentBasePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
        }
        // Id 54. The spelling abalog in the tag must stay the same as in the resource name for the
        // match to succeed.
        case  LAYOUT_FRAGMENTCALLABALOGFRIEND: {
          if ("layout/fragment_call_abalog_friend_0".equals(tag)) {
            return new FragmentCallAbalogFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_abalog_friend is invalid. Received: " + tag);
        }
        // Id 55, fragment_call_analog_super.
        case  LAYOUT_FRAGMENTCALLANALOGSUPER: {
          if ("layout/fragment_call_analog_super_0".equals(tag)) {
            return new FragmentCallAnalogSuperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_analog_super is invalid. Received: " + tag);
        }
        // Id 56, fragment_call_connect.
        case  LAYOUT_FRAGMENTCALLCONNECT: {
          if ("layout/fragment_call_connect_0".equals(tag)) {
            return new FragmentCallConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_connect is invalid. Received: " + tag);
        }
        // Id 57. The child layout fragment_dream_lover_child has its own id, 58. The parent's tag
        // is shorter, so each matches only its own case.
        case  LAYOUT_FRAGMENTDREAMLOVER: {
          if ("layout/fragment_dream_lover_0".equals(tag)) {
            return new FragmentDreamLoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_lover is invalid. Received: " + tag);
        }
        // Id 58, fragment_dream_lover_child.
        case  LAYOUT_FRAGMENTDREAMLOVERCHILD: {
          if ("layout/fragment_dream_lover_child_0".equals(tag)) {
            return new FragmentDreamLoverChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_lover_child is invalid. Received: " + tag);
        }
        // Id 59, fragment_dream_video_list.
        case  LAYOUT_FRAGMENTDREAMVIDEOLIST: {
          if ("layout/fragment_dream_video_list_0".equals(tag)) {
            return new FragmentDreamVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_video_list is invalid. Received: " + tag);
        }
        // Id 60, fragment_dream_video_preview.
        case  LAYOUT_FRAGMENTDREAMVIDEOPREVIEW: {
          if ("layout/fragment_dream_video_preview_0".equals(tag)) {
            return new FragmentDreamVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_video_preview is invalid. Received: " + tag);
        }
        // Id 61. The three fairy-board fragments that follow (62–64) all begin with this name but
        // need longer tags.
        case  LAYOUT_FRAGMENTFAIRYBOARD: {
          if ("layout/fragment_fairy_board_0".equals(tag)) {
            return new FragmentFairyBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board is invalid. Received: " + tag);
        }
        // Id 62, fragment_fairy_board_child.
        case  LAYOUT_FRAGMENTFAIRYBOARDCHILD: {
          if ("layout/fragment_fairy_board_child_0".equals(tag)) {
            return new FragmentFairyBoardChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board_child is invalid. Received: " + tag);
        }
        // Id 63, fragment_fairy_board_video_list.
        case  LAYOUT_FRAGMENTFAIRYBOARDVIDEOLIST: {
          if ("layout/fragment_fairy_board_video_list_0".equals(tag)) {
            return new FragmentFairyBoardVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board_video_list is invalid. Received: " + tag);
        }
        // Id 64, fragment_fairy_board_video_preview.
        case  LAYOUT_FRAGMENTFAIRYBOARDVIDEOPREVIEW: {
          if ("layout/fragment_fairy_board_video_preview_0".equals(tag)) {
            return new FragmentFairyBoardVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board_video_preview is invalid. Received: " + tag);
        }
        // Id 65, fragment_friends.
        case  LAYOUT_FRAGMENTFRIENDS: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        // Id 66, fragment_gender_filter.
        case  LAYOUT_FRAGMENTGENDERFILTER: {
          if ("layout/fragment_gender_filter_0".equals(tag)) {
            return new FragmentGenderFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gender_filter is invalid. Received: " + tag);
        }
        // Id 67. The resource name here splits "heart_beat" into two words, while id 69 uses
        // "heartbeat"; each tag keeps its own form.
        case  LAYOUT_FRAGMENTHEARTBEATLIKE: {
          if ("layout/fragment_heart_beat_like_0".equals(tag)) {
            return new FragmentHeartBeatLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heart_beat_like is invalid. Received: " + tag);
        }
        // Id 68, fragment_heart_match.
        case  LAYOUT_FRAGMENTHEARTMATCH: {
          if ("layout/fragment_heart_match_0".equals(tag)) {
            return new FragmentHeartMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heart_match is invalid. Received: " + tag);
        }
        // Id 69, fragment_heartbeat_match_history.
        case  LAYOUT_FRAGMENTHEARTBEATMATCHHISTORY: {
          if ("layout/fragment_heartbeat_match_history_0".equals(tag)) {
            return new FragmentHeartbeatMatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heartbeat_match_history is invalid. Received: " + tag);
        }
        // Id 70. "layout/fragment_language_setting_0" belongs to id 71 only.
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        // Id 71, fragment_language_setting.
        case  LAYOUT_FRAGMENTLANGUAGESETTING: {
          if ("layout/fragment_language_setting_0".equals(tag)) {
            return new FragmentLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_setting is invalid. Received: " + tag);
        }
        // Id 72. Trace: a view tagged "layout/fragment_live_match_0" but passed with
        // R.layout.fragment_live lands here and throws with that tag in the message.
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        // Id 73, fragment_live_match.
        case  LAYOUT_FRAGMENTLIVEMATCH: {
          if ("layout/fragment_live_match_0".equals(tag)) {
            return new FragmentLiveMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_match is invalid. Received: " + tag);
        }
        // Id 74, fragment_match_connect.
        case  LAYOUT_FRAGMENTMATCHCONNECT: {
          if ("layout/fragment_match_connect_0".equals(tag)) {
            return new FragmentMatchConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_connect is invalid. Received: " + tag);
        }
        // Id 75, fragment_match_end.
        case  LAYOUT_FRAGMENTMATCHEND: {
          if ("layout/fragment_match_end_0".equals(tag)) {
            return new FragmentMatchEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_end is invalid. Received: " + tag);
        }
        // Id 76, fragment_message.
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        // Id 77, fragment_official_message.
        case  LAYOUT_FRAGMENTOFFICIALMESSAGE: {
          if ("layout/fragment_official_message_0".equals(tag)) {
            return new FragmentOfficialMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_official_message is invalid. Received: " + tag);
        }
        // Id 78. The full-screen variant fragment_profile_full is id 79, and the video layouts are
        // 80 and 81, each with a distinct tag.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        // Id 79, fragment_profile_full.
        case  LAYOUT_FRAGMENTPROFILEFULL: {
          if ("layout/fragment_profile_full_0".equals(tag)) {
            return new FragmentProfileFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_full is invalid. Received: " + tag);
        }
        // Id 80, fragment_profile_video_list.
        case  LAYOUT_FRAGMENTPROFILEVIDEOLIST: {
          if ("layout/fragment_profile_video_list_0".equals(tag)) {
            return new FragmentProfileVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_video_list is invalid. Received: " + tag);
        }
        // Id 81, fragment_profile_video_preview.
        case  LAYOUT_FRAGMENTPROFILEVIDEOPREVIEW: {
          if ("layout/fragment_profile_video_preview_0".equals(tag)) {
            return new FragmentProfileVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_video_preview is invalid. Received: " + tag);
        }
        // Id 82, fragment_quick_match.
        case  LAYOUT_FRAGMENTQUICKMATCH: {
          if ("layout/fragment_quick_match_0".equals(tag)) {
            return new FragmentQuickMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_match is invalid. Received: " + tag);
        }
        // Id 83. The "_like" form of this history layout is id 84. Exact matching keeps the two
        // apart.
        case  LAYOUT_FRAGMENTQUICKMATCHHISTORY: {
          if ("layout/fragment_quick_match_history_0".equals(tag)) {
            return new FragmentQuickMatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_match_history is invalid. Received: " + tag);
        }
        // Id 84, fragment_quick_match_history_like.
        case  LAYOUT_FRAGMENTQUICKMATCHHISTORYLIKE: {
          if ("layout/fragment_quick_match_history_like_0".equals(tag)) {
            return new FragmentQuickMatchHistoryLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_match_history_like is invalid. Received: " + tag);
        }
        // Id 85, fragment_random_match_history.
        case  LAYOUT_FRAGMENTRANDOMMATCHHISTORY: {
          if ("layout/fragment_random_match_history_0".equals(tag)) {
            return new FragmentRandomMatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_random_match_history is invalid. Received: " + tag);
        }
        // Id 86, fragment_shop.
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        // Id 87, fragment_shop_style2.
        case  LAYOUT_FRAGMENTSHOPSTYLE2: {
          if ("layout/fragment_shop_style2_0".equals(tag)) {
            return new FragmentShopStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_style2 is invalid. Received: " + tag);
        }
        // Id 88, fragment_translate_language.
        case  LAYOUT_FRAGMENTTRANSLATELANGUAGE: {
          if ("layout/fragment_translate_language_0".equals(tag)) {
            return new FragmentTranslateLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_language is invalid. Received: " + tag);
        }
        // Id 89, fragment_video_living.
        case  LAYOUT_FRAGMENTVIDEOLIVING: {
          if ("layout/fragment_video_living_0".equals(tag)) {
            return new FragmentVideoLivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_living is invalid. Received: " + tag);
        }
        // Id 90, the last fragment layout.
        case  LAYOUT_FRAGMENTVIDEOMATCH: {
          if ("layout/fragment_video_match_0".equals(tag)) {
            return new FragmentVideoMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_match is invalid. Received: " + tag);
        }
        // Id 91, gift_layout. Its tag is shorter than "layout/im_gift_layout_0" for id 93, and
        // neither matches the other.
        case  LAYOUT_GIFTLAYOUT: {
          if ("layout/gift_layout_0".equals(tag)) {
            return new GiftLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_layout is invalid. Received: " + tag);
        }
        // Id 92, heart_match_item.
        case  LAYOUT_HEARTMATCHITEM: {
          if ("layout/heart_match_item_0".equals(tag)) {
            return new HeartMatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for heart_match_item is invalid. Received: " + tag);
        }
        // Id 93, im_gift_layout.
        case  LAYOUT_IMGIFTLAYOUT: {
          if ("layout/im_gift_layout_0".equals(tag)) {
            return new ImGiftLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_gift_layout is invalid. Received: " + tag);
        }
        // Id 94, the first item layout, expects "layout/item_account_setting_0".
        case  LAYOUT_ITEMACCOUNTSETTING: {
          if ("layout/item_account_setting_0".equals(tag)) {
            return new ItemAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_setting is invalid. Received: " + tag);
        }
        // Id 95, item_black_user.
        case  LAYOUT_ITEMBLACKUSER: {
          if ("layout/item_black_user_0".equals(tag)) {
            return new ItemBlackUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_black_user is invalid. Received: " + tag);
        }
        // Id 96, item_common_banner_image.
        case  LAYOUT_ITEMCOMMONBANNERIMAGE: {
          if ("layout/item_common_banner_image_0".equals(tag)) {
            return new ItemCommonBannerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_banner_image is invalid. Received: " + tag);
        }
        // Id 97. The style2 and style3 variants at 98 and 99 each need their own suffixed tag.
        case  LAYOUT_ITEMDIAMONDSHOP: {
          if ("layout/item_diamond_shop_0".equals(tag)) {
            return new ItemDiamondShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diamond_shop is invalid. Received: " + tag);
        }
        // Id 98, item_diamond_shop_style2.
        case  LAYOUT_ITEMDIAMONDSHOPSTYLE2: {
          if ("layout/item_diamond_shop_style2_0".equals(tag)) {
            return new ItemDiamondShopStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diamond_shop_style2 is invalid. Received: " + tag);
        }
        // Id 99, item_diamond_shop_style3.
        case  LAYOUT_ITEMDIAMONDSHOPSTYLE3: {
          if ("layout/item_diamond_shop_style3_0".equals(tag)) {
            return new ItemDiamondShopStyle3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diamond_shop_style3 is invalid. Received: " + tag);
        }
        // Id 100, item_dream_lover.
        case  LAYOUT_ITEMDREAMLOVER: {
          if ("layout/item_dream_lover_0".equals(tag)) {
            return new ItemDreamLoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dream_lover is invalid. Received: " + tag);
        }
        // Id 101, item_fairy_board_style_avatar.
        case  LAYOUT_ITEMFAIRYBOARDSTYLEAVATAR: {
          if ("layout/item_fairy_board_style_avatar_0".equals(tag)) {
            return new ItemFairyBoardStyleAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fairy_board_style_avatar is invalid. Received: " + tag);
        }
        // Id 102, item_fairy_board_style_video.
        case  LAYOUT_ITEMFAIRYBOARDSTYLEVIDEO: {
          if ("layout/item_fairy_board_style_video_0".equals(tag)) {
            return new ItemFairyBoardStyleVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fairy_board_style_video is invalid. Received: " + tag);
        }
        // Id 103, item_fragment_shop.
        case  LAYOUT_ITEMFRAGMENTSHOP: {
          if ("layout/item_fragment_shop_0".equals(tag)) {
            return new ItemFragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_shop is invalid. Received: " + tag);
        }
        // Id 104, item_fragment_shop_style2.
        case  LAYOUT_ITEMFRAGMENTSHOPSTYLE2: {
          if ("layout/item_fragment_shop_style2_0".equals(tag)) {
            return new ItemFragmentShopStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_shop_style2 is invalid. Received: " + tag);
        }
        // Id 105. item_friends_title at 106 shares the stem, but its tag is a different string.
        case  LAYOUT_ITEMFRIEND: {
          if ("layout/item_friend_0".equals(tag)) {
            return new ItemFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
        }
        // Id 106, item_friends_title.
        case  LAYOUT_ITEMFRIENDSTITLE: {
          if ("layout/item_friends_title_0".equals(tag)) {
            return new ItemFriendsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friends_title is invalid. Received: " + tag);
        }
        // Id 107, item_full_profile_image.
        case  LAYOUT_ITEMFULLPROFILEIMAGE: {
          if ("layout/item_full_profile_image_0".equals(tag)) {
            return new ItemFullProfileImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_full_profile_image is invalid. Received: " + tag);
        }
        // Id 108, item_heart_match_history.
        case  LAYOUT_ITEMHEARTMATCHHISTORY: {
          if ("layout/item_heart_match_history_0".equals(tag)) {
            return new ItemHeartMatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_heart_match_history is invalid. Received: " + tag);
        }
        // Id 109, item_match_image.
        case  LAYOUT_ITEMMATCHIMAGE: {
          if ("layout/item_match_image_0".equals(tag)) {
            return new ItemMatchImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_image is invalid. Received: " + tag);
        }
        // Id 110, the shortest of the five item_match_message layouts. Only the tag ending
        // "item_match_message_0" is accepted.
        case  LAYOUT_ITEMMATCHMESSAGE: {
          if ("layout/item_match_message_0".equals(tag)) {
            return new ItemMatchMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_message is invalid. Received: " + tag);
        }
        // Id 111, item_match_message_question.
        case  LAYOUT_ITEMMATCHMESSAGEQUESTION: {
          if ("layout/item_match_message_question_0".equals(tag)) {
            return new ItemMatchMessageQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_message_question is invalid. Received: " + tag);
        }
        // Id 112. The send form, id 113, differs only in its last word, which is enough to keep
        // the cases apart under equals.
        case  LAYOUT_ITEMMATCHMESSAGETEXTRECV: {
          if ("layout/item_match_message_text_recv_0".equals(tag)) {
            return new ItemMatchMessageTextRecvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_message_text_recv is invalid. Received: " + tag);
        }
        // Id 113, item_match_message_text_send.
        case  LAYOUT_ITEMMATCHMESSAGETEXTSEND: {
          if ("layout/item_match_message_text_send_0".equals(tag)) {
            return new ItemMatchMessageTextSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_message_text_send is invalid. Received: " + tag);
        }
        // Id 114, item_match_message_unknown.
        case  LAYOUT_ITEMMATCHMESSAGEUNKNOWN: {
          if ("layout/item_match_message_unknown_0".equals(tag)) {
            return new ItemMatchMessageUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_message_unknown is invalid. Received: " + tag);
        }
        // Id 115, item_official_message.
        case  LAYOUT_ITEMOFFICIALMESSAGE: {
          if ("layout/item_official_message_0".equals(tag)) {
            return new ItemOfficialMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_official_message is invalid. Received: " + tag);
        }
        // Id 116, item_profile_grid_photo.
        case  LAYOUT_ITEMPROFILEGRIDPHOTO: {
          if ("layout/item_profile_grid_photo_0".equals(tag)) {
            return new ItemProfileGridPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_grid_photo is invalid. Received: " + tag);
        }
        // Id 117, item_profile_image.
        case  LAYOUT_ITEMPROFILEIMAGE: {
          if ("layout/item_profile_image_0".equals(tag)) {
            return new ItemProfileImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_image is invalid. Received: " + tag);
        }
        // Id 118, item_profile_video.
        case  LAYOUT_ITEMPROFILEVIDEO: {
          if ("layout/item_profile_video_0".equals(tag)) {
            return new ItemProfileVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_video is invalid. Received: " + tag);
        }
        // Id 119, item_quick_match_history.
        case  LAYOUT_ITEMQUICKMATCHHISTORY: {
          if ("layout/item_quick_match_history_0".equals(tag)) {
            return new ItemQuickMatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_match_history is invalid. Received: " + tag);
        }
        // Id 120, item_random_match_history.
        case  LAYOUT_ITEMRANDOMMATCHHISTORY: {
          if ("layout/item_random_match_history_0".equals(tag)) {
            return new ItemRandomMatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_random_match_history is invalid. Received: " + tag);
        }
        // Id 121. The three item_setting layouts, 121 to 123, differ only in their last word.
        case  LAYOUT_ITEMSETTINGSWITCH: {
          if ("layout/item_setting_switch_0".equals(tag)) {
            return new ItemSettingSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
        }
        // Id 122, item_setting_terms.
        case  LAYOUT_ITEMSETTINGTERMS: {
          if ("layout/item_setting_terms_0".equals(tag)) {
            return new ItemSettingTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_terms is invalid. Received: " + tag);
        }
        // Id 123, item_setting_text.
        case  LAYOUT_ITEMSETTINGTEXT: {
          if ("layout/item_setting_text_0".equals(tag)) {
            return new ItemSettingTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_text is invalid. Received: " + tag);
        }
        // Id 124, item_speak_language.
        case  LAYOUT_ITEMSPEAKLANGUAGE: {
          if ("layout/item_speak_language_0".equals(tag)) {
            return new ItemSpeakLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speak_language is invalid. Received: " + tag);
        }
        // Id 125, the last item layout.
        case  LAYOUT_ITEMTRANSLATELANGUAGE: {
          if ("layout/item_translate_language_0".equals(tag)) {
            return new ItemTranslateLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_translate_language is invalid. Received: " + tag);
        }
        // Id 126, the first "layout_" resource. The tag therefore reads
        // "layout/layout_dialog_profile_video_0", with the word doubled.
        case  LAYOUT_LAYOUTDIALOGPROFILEVIDEO: {
          if ("layout/layout_dialog_profile_video_0".equals(tag)) {
            return new LayoutDialogProfileVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_profile_video is invalid. Received: " + tag);
        }
        // Id 127, layout_dream_lover_preview_guide.
        case  LAYOUT_LAYOUTDREAMLOVERPREVIEWGUIDE: {
          if ("layout/layout_dream_lover_preview_guide_0".equals(tag)) {
            return new LayoutDreamLoverPreviewGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dream_lover_preview_guide is invalid. Received: " + tag);
        }
        // Id 128, layout_empty_fairy_board_loading. Compare id 137,
        // layout_loading_fairy_board_loading, which has a different tag.
        case  LAYOUT_LAYOUTEMPTYFAIRYBOARDLOADING: {
          if ("layout/layout_empty_fairy_board_loading_0".equals(tag)) {
            return new LayoutEmptyFairyBoardLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_fairy_board_loading is invalid. Received: " + tag);
        }
        // Id 129. "layout/layout_empty_loading_0" for id 130 is a different, shorter string and
        // does not match here.
        case  LAYOUT_LAYOUTEMPTYLISTLOADING: {
          if ("layout/layout_empty_list_loading_0".equals(tag)) {
            return new LayoutEmptyListLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_list_loading is invalid. Received: " + tag);
        }
        // Id 130, layout_empty_loading.
        case  LAYOUT_LAYOUTEMPTYLOADING: {
          if ("layout/layout_empty_loading_0".equals(tag)) {
            return new LayoutEmptyLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_loading is invalid. Received: " + tag);
        }
        // Id 131, layout_gender_wrapper.
        case  LAYOUT_LAYOUTGENDERWRAPPER: {
          if ("layout/layout_gender_wrapper_0".equals(tag)) {
            return new LayoutGenderWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gender_wrapper is invalid. Received: " + tag);
        }
        // Id 132, layout_heart_match_count_down.
        case  LAYOUT_LAYOUTHEARTMATCHCOUNTDOWN: {
          if ("layout/layout_heart_match_count_down_0".equals(tag)) {
            return new LayoutHeartMatchCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_heart_match_count_down is invalid. Received: " + tag);
        }
        // Id 133, layout_heart_match_success.
        case  LAYOUT_LAYOUTHEARTMATCHSUCCESS: {
          if ("layout/layout_heart_match_success_0".equals(tag)) {
            return new LayoutHeartMatchSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_heart_match_success is invalid. Received: " + tag);
        }
        // Id 134, layout_heart_matching.
        case  LAYOUT_LAYOUTHEARTMATCHING: {
          if ("layout/layout_heart_matching_0".equals(tag)) {
            return new LayoutHeartMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_heart_matching is invalid. Received: " + tag);
        }
        // Id 135, layout_im_disconnect.
        case  LAYOUT_LAYOUTIMDISCONNECT: {
          if ("layout/layout_im_disconnect_0".equals(tag)) {
            return new LayoutImDisconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_disconnect is invalid. Received: " + tag);
        }
        // Id 136, layout_live_debug.
        case  LAYOUT_LAYOUTLIVEDEBUG: {
          if ("layout/layout_live_debug_0".equals(tag)) {
            return new LayoutLiveDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_debug is invalid. Received: " + tag);
        }
        // Id 137, layout_loading_fairy_board_loading.
        case  LAYOUT_LAYOUTLOADINGFAIRYBOARDLOADING: {
          if ("layout/layout_loading_fairy_board_loading_0".equals(tag)) {
            return new LayoutLoadingFairyBoardLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_fairy_board_loading is invalid. Received: " + tag);
        }
        // Id 138, layout_member_wrapper.
        case  LAYOUT_LAYOUTMEMBERWRAPPER: {
          if ("layout/layout_member_wrapper_0".equals(tag)) {
            return new LayoutMemberWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_wrapper is invalid. Received: " + tag);
        }
        // Id 139, layout_other_part.
        case  LAYOUT_LAYOUTOTHERPART: {
          if ("layout/layout_other_part_0".equals(tag)) {
            return new LayoutOtherPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_other_part is invalid. Received: " + tag);
        }
        // Id 140, layout_page_node_test.
        case  LAYOUT_LAYOUTPAGENODETEST: {
          if ("layout/layout_page_node_test_0".equals(tag)) {
            return new LayoutPageNodeTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_node_test is invalid. Received: " + tag);
        }
        // Id 141, layout_photo_part.
        case  LAYOUT_LAYOUTPHOTOPART: {
          if ("layout/layout_photo_part_0".equals(tag)) {
            return new LayoutPhotoPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_photo_part is invalid. Received: " + tag);
        }
        // Id 142. The name is layout_profile_video, distinct from id 126,
        // layout_dialog_profile_video.
        case  LAYOUT_LAYOUTPROFILEVIDEO: {
          if ("layout/layout_profile_video_0".equals(tag)) {
            return new LayoutProfileVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_video is invalid. Received: " + tag);
        }
        // Id 143, layout_quick_matching.
        case  LAYOUT_LAYOUTQUICKMATCHING: {
          if ("layout/layout_quick_matching_0".equals(tag)) {
            return new LayoutQuickMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_matching is invalid. Received: " + tag);
        }
        // Id 144, layout_random_limit.
        case  LAYOUT_LAYOUTRANDOMLIMIT: {
          if ("layout/layout_random_limit_0".equals(tag)) {
            return new LayoutRandomLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_random_limit is invalid. Received: " + tag);
        }
        // Id 145, layout_random_matching.
        case  LAYOUT_LAYOUTRANDOMMATCHING: {
          if ("layout/layout_random_matching_0".equals(tag)) {
            return new LayoutRandomMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_random_matching is invalid. Received: " + tag);
        }
        // Id 146, layout_video_part.
        case  LAYOUT_LAYOUTVIDEOPART: {
          if ("layout/layout_video_part_0".equals(tag)) {
            return new LayoutVideoPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_part is invalid. Received: " + tag);
        }
        // Id 147, the last "layout_" resource.
        case  LAYOUT_LAYOUTVIPITEMWRAPPER: {
          if ("layout/layout_vip_item_wrapper_0".equals(tag)) {
            return new LayoutVipItemWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_item_wrapper is invalid. Received: " + tag);
        }
        // Id 148, print_item.
        case  LAYOUT_PRINTITEM: {
          if ("layout/print_item_0".equals(tag)) {
            return new PrintItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_item is invalid. Received: " + tag);
        }
        // Id 149, status_view.
        case  LAYOUT_STATUSVIEW: {
          if ("layout/status_view_0".equals(tag)) {
            return new StatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_view is invalid. Received: " + tag);
        }
        // Id 150, view_net_error.
        case  LAYOUT_VIEWNETERROR: {
          if ("layout/view_net_error_0".equals(tag)) {
            return new ViewNetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_net_error is invalid. Received: " + tag);
        }
        // Id 151, the highest id. Every value from 1 to 151 has a case, so a known id always ends
        // in a return or a throw before the switch closes.
        case  LAYOUT_VIEWNOFRIEND: {
          if ("layout/view_no_friend_0".equals(tag)) {
            return new ViewNoFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_friend is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the resource id is not one of the 151 layouts
    // here. Null reports that this mapper has no binding for that id.
    return null;
  }

  /**
   * The form for layouts whose root is an array of views. The same id lookup and null-tag rule
   * apply, but only the first view is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. This also guarantees that views[0]
    // exists when it is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, an unknown id gives 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag. The other views in the array are not read here.
      final Object tag = views[0].getTag();
      // A known id whose first view has no tag throws, as in the single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a known id with a non-null tag, control leaves it at once and
      // the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // Null results from three paths: an empty or null array, an unknown id, or a known id with a
    // tagged first view.
    return null;
  }

  /**
   * Converts a root view's tag string into the R.layout id it names, or 0 when the tag is null or
   * unknown. Example: "layout/dialog_pay_0" gives R.layout.dialog_pay, which getDataBinder then
   * maps to 42.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Zero is the same "not found" value used for
    // an unknown string.
    if (tag == null) {
      return 0;
    }
    // The first call to read sKeys triggers the static initialization of InnerLayoutIdLookup, and
    // that is when its 151-entry map is built. Later calls reuse it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. A missing tag, such as "layout/activity_main_1",
    // takes the 0 branch and so causes no NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id, or null for an id with no entry. Example: 3 gives
   * "viewModel", 4 gives "vm", 0 gives "_all", and 5 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so no range check is done before it. First
    // use also initializes InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding four new mapper instances, one per further package.
   * Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below exactly, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each dependency class is also named DataBinderMapperImpl, the same simple name as this
    // class, so it is written with its full package name and cannot be imported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.architecture.DataBinderMapperImpl());
    result.add(new com.gaga.live.debugmodule.DataBinderMapperImpl());
    // The returned list is a plain ArrayList, so a caller can change it without affecting later
    // calls.
    return result;
  }

  /**
   * Holds the numeric-id-to-name table read by convertBrIdToString. Being a nested static class,
   * it is initialized on first access to sKeys and not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Five entries with keys 0 through 4. The capacity of 5 holds them without growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 maps to "_all". Any key not put in this block reads back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "blockUserEntity");
      sKeys.put(2, "coinProductInfo");
      // Two keys hold similar names, 3 for "viewModel" and 4 for "vm". A lookup returns exactly
      // the string stored for its number.
      sKeys.put(3, "viewModel");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. Like InnerBrLookup, it is built on
   * first access, so the HashMap does not exist until getLayoutId first reads it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 151 rounds up to 256 buckets with a resize threshold of 192 at the
     * default load factor of 0.75, so the 151 puts never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(151);

    static {
      // Each key is the exact tag string tested in the matching switch case, and each value is the
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into that case's number. Example:
      // "layout/activity_black_list_0" gives R.layout.activity_black_list, which maps to 1, which
      // builds ActivityBlackListBindingImpl.
      sKeys.put("layout/activity_black_list_0", com.renvoria.live.R.layout.activity_black_list);
      sKeys.put("layout/activity_edit_profile_0", com.renvoria.live.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_im_chat_0", com.renvoria.live.R.layout.activity_im_chat);
      sKeys.put("layout/activity_interest_edit_0", com.renvoria.live.R.layout.activity_interest_edit);
      sKeys.put("layout/activity_login_0", com.renvoria.live.R.layout.activity_login);
      // "layout/activity_main_0" gives R.layout.activity_main. Feeding that id back into
      // getDataBinder with the same view reaches case 6 and passes its tag check.
      sKeys.put("layout/activity_main_0", com.renvoria.live.R.layout.activity_main);
      sKeys.put("layout/activity_match_history_0", com.renvoria.live.R.layout.activity_match_history);
      sKeys.put("layout/activity_member_0", com.renvoria.live.R.layout.activity_member);
      sKeys.put("layout/activity_mine_profile_0", com.renvoria.live.R.layout.activity_mine_profile);
      sKeys.put("layout/activity_register_0", com.renvoria.live.R.layout.activity_register);
      sKeys.put("layout/activity_settings_0", com.renvoria.live.R.layout.activity_settings);
      sKeys.put("layout/activity_shop_0", com.renvoria.live.R.layout.activity_shop);
      // The key keeps the resource's spelling, activity_splash_acitivity. The tag set on a view
      // must use the same spelling for the lookup to return anything but 0.
      sKeys.put("layout/activity_splash_acitivity_0", com.renvoria.live.R.layout.activity_splash_acitivity);
      sKeys.put("layout/activity_webview_0", com.renvoria.live.R.layout.activity_webview);
      sKeys.put("layout/adapter_item_pay_list_0", com.renvoria.live.R.layout.adapter_item_pay_list);
      sKeys.put("layout/adapter_library_0", com.renvoria.live.R.layout.adapter_library);
      sKeys.put("layout/charge_gift_layout_0", com.renvoria.live.R.layout.charge_gift_layout);
      // The keys for common_banner and common_banner_no_margin are separate strings in a HashMap,
      // matched in full, so neither one can return the other's id.
      sKeys.put("layout/common_banner_0", com.renvoria.live.R.layout.common_banner);
      sKeys.put("layout/common_banner_no_margin_0", com.renvoria.live.R.layout.common_banner_no_margin);
      sKeys.put("layout/conversation_banner_0", com.renvoria.live.R.layout.conversation_banner);
      // The key keeps the resource's spelling, conversation_nofity.
      sKeys.put("layout/conversation_nofity_0", com.renvoria.live.R.layout.conversation_nofity);
      sKeys.put("layout/conversation_reward_0", com.renvoria.live.R.layout.conversation_reward);
      sKeys.put("layout/dialog_avatar_tips_0", com.renvoria.live.R.layout.dialog_avatar_tips);
      sKeys.put("layout/dialog_base_bottom_web_dialog_0", com.renvoria.live.R.layout.dialog_base_bottom_web_dialog);
      sKeys.put("layout/dialog_beauty_control_0", com.renvoria.live.R.layout.dialog_beauty_control);
      sKeys.put("layout/dialog_charge_active_chat_0", com.renvoria.live.R.layout.dialog_charge_active_chat);
      sKeys.put("layout/dialog_charge_active_secret_chat_0", com.renvoria.live.R.layout.dialog_charge_active_secret_chat);
      sKeys.put("layout/dialog_edit_bio_0", com.renvoria.live.R.layout.dialog_edit_bio);
      sKeys.put("layout/dialog_edit_name_0", com.renvoria.live.R.layout.dialog_edit_name);
      sKeys.put("layout/dialog_evaluation_0", com.renvoria.live.R.layout.dialog_evaluation);
      sKeys.put("layout/dialog_female_gender_c_guide_0", com.renvoria.live.R.layout.dialog_female_gender_c_guide);
      sKeys.put("layout/dialog_free_diamond_0", com.renvoria.live.R.layout.dialog_free_diamond);
      // The keys for dialog_gender_guide and dialog_gender_guide_match each lead to their own
      // resource id, 33 and 34 once mapped.
      sKeys.put("layout/dialog_gender_guide_0", com.renvoria.live.R.layout.dialog_gender_guide);
      sKeys.put("layout/dialog_gender_guide_match_0", com.renvoria.live.R.layout.dialog_gender_guide_match);
      sKeys.put("layout/dialog_gold_not_enough_0", com.renvoria.live.R.layout.dialog_gold_not_enough);
      sKeys.put("layout/dialog_limited_discount_0", com.renvoria.live.R.layout.dialog_limited_discount);
      sKeys.put("layout/dialog_limited_discount_style2_0", com.renvoria.live.R.layout.dialog_limited_discount_style2);
      sKeys.put("layout/dialog_live_charge_0", com.renvoria.live.R.layout.dialog_live_charge);
      sKeys.put("layout/dialog_live_gender_filter_0", com.renvoria.live.R.layout.dialog_live_gender_filter);
      sKeys.put("layout/dialog_live_gift_0", com.renvoria.live.R.layout.dialog_live_gift);
      sKeys.put("layout/dialog_message_delete_0", com.renvoria.live.R.layout.dialog_message_delete);
      // "layout/dialog_pay_0" gives R.layout.dialog_pay, which getDataBinder maps to 42.
      sKeys.put("layout/dialog_pay_0", com.renvoria.live.R.layout.dialog_pay);
      sKeys.put("layout/dialog_permission_0", com.renvoria.live.R.layout.dialog_permission);
      sKeys.put("layout/dialog_profile_menu_0", com.renvoria.live.R.layout.dialog_profile_menu);
      sKeys.put("layout/dialog_profile_video_list_0", com.renvoria.live.R.layout.dialog_profile_video_list);
      sKeys.put("layout/dialog_rate_0", com.renvoria.live.R.layout.dialog_rate);
      sKeys.put("layout/dialog_request_call_price_0", com.renvoria.live.R.layout.dialog_request_call_price);
      sKeys.put("layout/dialog_reward_diamond_0", com.renvoria.live.R.layout.dialog_reward_diamond);
      sKeys.put("layout/dialog_select_date_0", com.renvoria.live.R.layout.dialog_select_date);
      sKeys.put("layout/dialog_shop_0", com.renvoria.live.R.layout.dialog_shop);
      sKeys.put("layout/dialog_user_report_0", com.renvoria.live.R.layout.dialog_user_report);
      sKeys.put("layout/dialog_video_call_confirm_0", com.renvoria.live.R.layout.dialog_video_call_confirm);
      // The fragment tags begin here. Each one has a matching case between 53 and 90.
      sKeys.put("layout/fragment_base_pager_0", com.renvoria.live.R.layout.fragment_base_pager);
      // The key keeps the resource's spelling, abalog, so it matches the switch case for id 54.
      sKeys.put("layout/fragment_call_abalog_friend_0", com.renvoria.live.R.layout.fragment_call_abalog_friend);
      sKeys.put("layout/fragment_call_analog_super_0", com.renvoria.live.R.layout.fragment_call_analog_super);
      sKeys.put("layout/fragment_call_connect_0", com.renvoria.live.R.layout.fragment_call_connect);
      sKeys.put("layout/fragment_dream_lover_0", com.renvoria.live.R.layout.fragment_dream_lover);
      sKeys.put("layout/fragment_dream_lover_child_0", com.renvoria.live.R.layout.fragment_dream_lover_child);
      sKeys.put("layout/fragment_dream_video_list_0", com.renvoria.live.R.layout.fragment_dream_video_list);
      sKeys.put("layout/fragment_dream_video_preview_0", com.renvoria.live.R.layout.fragment_dream_video_preview);
      sKeys.put("layout/fragment_fairy_board_0", com.renvoria.live.R.layout.fragment_fairy_board);
      sKeys.put("layout/fragment_fairy_board_child_0", com.renvoria.live.R.layout.fragment_fairy_board_child);
      sKeys.put("layout/fragment_fairy_board_video_list_0", com.renvoria.live.R.layout.fragment_fairy_board_video_list);
      sKeys.put("layout/fragment_fairy_board_video_preview_0", com.renvoria.live.R.layout.fragment_fairy_board_video_preview);
      sKeys.put("layout/fragment_friends_0", com.renvoria.live.R.layout.fragment_friends);
      sKeys.put("layout/fragment_gender_filter_0", com.renvoria.live.R.layout.fragment_gender_filter);
      sKeys.put("layout/fragment_heart_beat_like_0", com.renvoria.live.R.layout.fragment_heart_beat_like);
      sKeys.put("layout/fragment_heart_match_0", com.renvoria.live.R.layout.fragment_heart_match);
      sKeys.put("layout/fragment_heartbeat_match_history_0", com.renvoria.live.R.layout.fragment_heartbeat_match_history);
      sKeys.put("layout/fragment_language_0", com.renvoria.live.R.layout.fragment_language);
      sKeys.put("layout/fragment_language_setting_0", com.renvoria.live.R.layout.fragment_language_setting);
      // fragment_live and fragment_live_match on the next line are distinct keys. A lookup never
      // returns one for the other.
      sKeys.put("layout/fragment_live_0", com.renvoria.live.R.layout.fragment_live);
      sKeys.put("layout/fragment_live_match_0", com.renvoria.live.R.layout.fragment_live_match);
      sKeys.put("layout/fragment_match_connect_0", com.renvoria.live.R.layout.fragment_match_connect);
      sKeys.put("layout/fragment_match_end_0", com.renvoria.live.R.layout.fragment_match_end);
      sKeys.put("layout/fragment_message_0", com.renvoria.live.R.layout.fragment_message);
      sKeys.put("layout/fragment_official_message_0", com.renvoria.live.R.layout.fragment_official_message);
      sKeys.put("layout/fragment_profile_0", com.renvoria.live.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_full_0", com.renvoria.live.R.layout.fragment_profile_full);
      sKeys.put("layout/fragment_profile_video_list_0", com.renvoria.live.R.layout.fragment_profile_video_list);
      sKeys.put("layout/fragment_profile_video_preview_0", com.renvoria.live.R.layout.fragment_profile_video_preview);
      sKeys.put("layout/fragment_quick_match_0", com.renvoria.live.R.layout.fragment_quick_match);
      // The history tag and its "_like" form on the next line lead to ids 83 and 84 once mapped.
      sKeys.put("layout/fragment_quick_match_history_0", com.renvoria.live.R.layout.fragment_quick_match_history);
      sKeys.put("layout/fragment_quick_match_history_like_0", com.renvoria.live.R.layout.fragment_quick_match_history_like);
      sKeys.put("layout/fragment_random_match_history_0", com.renvoria.live.R.layout.fragment_random_match_history);
      sKeys.put("layout/fragment_shop_0", com.renvoria.live.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_style2_0", com.renvoria.live.R.layout.fragment_shop_style2);
      sKeys.put("layout/fragment_translate_language_0", com.renvoria.live.R.layout.fragment_translate_language);
      sKeys.put("layout/fragment_video_living_0", com.renvoria.live.R.layout.fragment_video_living);
      sKeys.put("layout/fragment_video_match_0", com.renvoria.live.R.layout.fragment_video_match);
      sKeys.put("layout/gift_layout_0", com.renvoria.live.R.layout.gift_layout);
      sKeys.put("layout/heart_match_item_0", com.renvoria.live.R.layout.heart_match_item);
      sKeys.put("layout/im_gift_layout_0", com.renvoria.live.R.layout.im_gift_layout);
      // The item tags begin here, covering ids 94 through 125.
      sKeys.put("layout/item_account_setting_0", com.renvoria.live.R.layout.item_account_setting);
      sKeys.put("layout/item_black_user_0", com.renvoria.live.R.layout.item_black_user);
      sKeys.put("layout/item_common_banner_image_0", com.renvoria.live.R.layout.item_common_banner_image);
      sKeys.put("layout/item_diamond_shop_0", com.renvoria.live.R.layout.item_diamond_shop);
      sKeys.put("layout/item_diamond_shop_style2_0", com.renvoria.live.R.layout.item_diamond_shop_style2);
      sKeys.put("layout/item_diamond_shop_style3_0", com.renvoria.live.R.layout.item_diamond_shop_style3);
      sKeys.put("layout/item_dream_lover_0", com.renvoria.live.R.layout.item_dream_lover);
      sKeys.put("layout/item_fairy_board_style_avatar_0", com.renvoria.live.R.layout.item_fairy_board_style_avatar);
      sKeys.put("layout/item_fairy_board_style_video_0", com.renvoria.live.R.layout.item_fairy_board_style_video);
      sKeys.put("layout/item_fragment_shop_0", com.renvoria.live.R.layout.item_fragment_shop);
      sKeys.put("layout/item_fragment_shop_style2_0", com.renvoria.live.R.layout.item_fragment_shop_style2);
      sKeys.put("layout/item_friend_0", com.renvoria.live.R.layout.item_friend);
      sKeys.put("layout/item_friends_title_0", com.renvoria.live.R.layout.item_friends_title);
      sKeys.put("layout/item_full_profile_image_0", com.renvoria.live.R.layout.item_full_profile_image);
      sKeys.put("layout/item_heart_match_history_0", com.renvoria.live.R.layout.item_heart_match_history);
      sKeys.put("layout/item_match_image_0", com.renvoria.live.R.layout.item_match_image);
      // The five item_match_message keys differ in their tails. HashMap lookup compares full
      // strings, so each returns its own resource id.
      sKeys.put("layout/item_match_message_0", com.renvoria.live.R.layout.item_match_message);
      sKeys.put("layout/item_match_message_question_0", com.renvoria.live.R.layout.item_match_message_question);
      sKeys.put("layout/item_match_message_text_recv_0", com.renvoria.live.R.layout.item_match_message_text_recv);
      sKeys.put("layout/item_match_message_text_send_0", com.renvoria.live.R.layout.item_match_message_text_send);
      sKeys.put("layout/item_match_message_unknown_0", com.renvoria.live.R.layout.item_match_message_unknown);
      sKeys.put("layout/item_official_message_0", com.renvoria.live.R.layout.item_official_message);
      sKeys.put("layout/item_profile_grid_photo_0", com.renvoria.live.R.layout.item_profile_grid_photo);
      sKeys.put("layout/item_profile_image_0", com.renvoria.live.R.layout.item_profile_image);
      sKeys.put("layout/item_profile_video_0", com.renvoria.live.R.layout.item_profile_video);
      sKeys.put("layout/item_quick_match_history_0", com.renvoria.live.R.layout.item_quick_match_history);
      sKeys.put("layout/item_random_match_history_0", com.renvoria.live.R.layout.item_random_match_history);
      sKeys.put("layout/item_setting_switch_0", com.renvoria.live.R.layout.item_setting_switch);
      sKeys.put("layout/item_setting_terms_0", com.renvoria.live.R.layout.item_setting_terms);
      sKeys.put("layout/item_setting_text_0", com.renvoria.live.R.layout.item_setting_text);
      sKeys.put("layout/item_speak_language_0", com.renvoria.live.R.layout.item_speak_language);
      sKeys.put("layout/item_translate_language_0", com.renvoria.live.R.layout.item_translate_language);
      // The "layout_" resources begin here. Their tags repeat the word, as in
      // "layout/layout_dialog_profile_video_0".
      sKeys.put("layout/layout_dialog_profile_video_0", com.renvoria.live.R.layout.layout_dialog_profile_video);
      sKeys.put("layout/layout_dream_lover_preview_guide_0", com.renvoria.live.R.layout.layout_dream_lover_preview_guide);
      sKeys.put("layout/layout_empty_fairy_board_loading_0", com.renvoria.live.R.layout.layout_empty_fairy_board_loading);
      // layout_empty_list_loading and layout_empty_loading on the next line are distinct keys for
      // ids 129 and 130.
      sKeys.put("layout/layout_empty_list_loading_0", com.renvoria.live.R.layout.layout_empty_list_loading);
      sKeys.put("layout/layout_empty_loading_0", com.renvoria.live.R.layout.layout_empty_loading);
      sKeys.put("layout/layout_gender_wrapper_0", com.renvoria.live.R.layout.layout_gender_wrapper);
      sKeys.put("layout/layout_heart_match_count_down_0", com.renvoria.live.R.layout.layout_heart_match_count_down);
      sKeys.put("layout/layout_heart_match_success_0", com.renvoria.live.R.layout.layout_heart_match_success);
      sKeys.put("layout/layout_heart_matching_0", com.renvoria.live.R.layout.layout_heart_matching);
      sKeys.put("layout/layout_im_disconnect_0", com.renvoria.live.R.layout.layout_im_disconnect);
      sKeys.put("layout/layout_live_debug_0", com.renvoria.live.R.layout.layout_live_debug);
      // This key differs from "layout/layout_empty_fairy_board_loading_0" at position 128, and the
      // two lead to separate resource ids.
      sKeys.put("layout/layout_loading_fairy_board_loading_0", com.renvoria.live.R.layout.layout_loading_fairy_board_loading);
      sKeys.put("layout/layout_member_wrapper_0", com.renvoria.live.R.layout.layout_member_wrapper);
      sKeys.put("layout/layout_other_part_0", com.renvoria.live.R.layout.layout_other_part);
      sKeys.put("layout/layout_page_node_test_0", com.renvoria.live.R.layout.layout_page_node_test);
      sKeys.put("layout/layout_photo_part_0", com.renvoria.live.R.layout.layout_photo_part);
      sKeys.put("layout/layout_profile_video_0", com.renvoria.live.R.layout.layout_profile_video);
      sKeys.put("layout/layout_quick_matching_0", com.renvoria.live.R.layout.layout_quick_matching);
      sKeys.put("layout/layout_random_limit_0", com.renvoria.live.R.layout.layout_random_limit);
      sKeys.put("layout/layout_random_matching_0", com.renvoria.live.R.layout.layout_random_matching);
      sKeys.put("layout/layout_video_part_0", com.renvoria.live.R.layout.layout_video_part);
      sKeys.put("layout/layout_vip_item_wrapper_0", com.renvoria.live.R.layout.layout_vip_item_wrapper);
      // The last four keys lead to ids 148 to 151.
      sKeys.put("layout/print_item_0", com.renvoria.live.R.layout.print_item);
      sKeys.put("layout/status_view_0", com.renvoria.live.R.layout.status_view);
      sKeys.put("layout/view_net_error_0", com.renvoria.live.R.layout.view_net_error);
      // With this put the map holds 151 keys, the same count as INTERNAL_LAYOUT_ID_LOOKUP and the
      // switch. A tag added to one table but not to the others would resolve in one step of the
      // chain and fail in the next.
      sKeys.put("layout/view_no_friend_0", com.renvoria.live.R.layout.view_no_friend);
    }
  }
}
