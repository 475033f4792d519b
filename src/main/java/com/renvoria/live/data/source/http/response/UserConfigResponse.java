/*
 * Carries remote configuration values, every top-level one stored as a String exactly as received.
 * Getters come in two kinds: some return the raw string, others convert it with the static
 * parseInt helper, which falls back to a per-key default when the value is null, empty or not an
 * integer, and re-parses on every call. The two boolean flags are derived by comparing the parsed
 * value with 1, and getQuickMatchMaxDuration scales seconds to milliseconds. The nested
 * FriendGuide holds a string map and a duration, and three range fields start with comma-separated
 * defaults that their getters return unparsed.
 */
package com.renvoria.live.data.source.http.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.LogUtils;

public class UserConfigResponse implements Serializable {

    /**
     * Its only constructor takes duration, so Java supplies no no-argument constructor and new
     * FriendGuide() does not compile; content stays null until setContent is called.
     */
    public static class FriendGuide implements Serializable {
        /**
         * getContent returns this same map object, so changes made through the returned map show
         * up here.
         */
        public HashMap<String, String> content;
        public int duration;

        public FriendGuide(int duration) {
            this.duration = duration;
        }

        public HashMap<String, String> getContent() {
            return content;
        }

        public int getDuration() {
            return duration;
        }

        public void setContent(HashMap<String, String> content) {
            this.content = content;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public String toString() {
            return "FriendGuide{" +
                    "duration=" + duration +
                    ", content=" + content +
                    '}';
        }
    }

    /**
     * Numeric settings are held as Strings too, so their meaning and default come from the getter
     * that reads them, not from the field type.
     */
    public String vipKeepWindow;
    public String vipDayPriceNotice;
    public String dailyMatchesHelp;
    public String newSwitch;
    public String godnessSwitch;
    public String hotSwitch;
    public String discoverSwitch;
    public String chargeActiveType;
    public String liveFriendGuide;
    public String callNotification;
    public String testUsers;
    public String payButtonVisibility;
    public String videoMatchCount;
    public String experiment;
    /**
     * The annotation only causes compiler warnings at uses; the getter and setter still read and
     * write it and toString still prints it.
     */
    @Deprecated
    public String matchTimesRefreshAds;
    public String heartLikeGuideDuration;
    public String discountItemPosition;
    public String abTestButton;
    public String abTestVideoProfile;
    public String abTestGif;
    public String matchAdType;
    public String abTestGenderGuide;
    public String bigStorePageDisplayTest;
    public String smallStorePageDisplayTest;
    public String offerStyleTest;
    public String genderGuidePopupStyle;
    public String genderGuideReminderInterval;
    public String genderSelectionDailyReminderTimes;
    public String numberOfGenderLeadMatches;
    public String triggerGenderSceneSelection;
    public String simulateCallRingTime;
    public String fairyBoardLocation;
    public String fairyBoardLanguageTab;
    public String fairyBoardStyle;
    public String fairyBoardItemAction;
    public String fairyBoardShopStyle;
    public String fairyBoardCover;
    /**
     * The initializer supplies "10,15" only for a freshly constructed object;
     * setVideoPlayRange(null) or any later write replaces it, and the getter has no fallback to
     * it.
     */
    public String videoPlayRange = "10,15";
    /**
     * Same rule as videoPlayRange: the "10,15" start value is lost once anything writes the field.
     */
    public String heartPlayRange = "10,15";
    public String heartImitateCallChance;
    public String liveAddFriendInsertIM;
    public String messageSendLimitCount;
    public String messageSendLimitType;
    public String startAppToLoadGiftResource;
    public String kukaGenderClicked;
    /**
     * Returned by getQuickMatchPeopleRange as the raw string; nothing here splits or validates the
     * two numbers.
     */
    public String quickMatchPeopleRange = "3000,4000";
    public String quickMatchMaxDuration ;// in seconds, default 10
    public String quickMatchNextBlockDuration;

    public String randomMatchFreezeTime;

    public String vipIntercept;//vip拦截开关
    /**
     * Read through isVipFunctionIntercept, whose fallback is 0 unlike vipIntercept's 1, so when
     * both are missing one flag reads false and the other true.
     */
    public String vipFunctionIntercept;

    /**
     * Like each int getter here, it parses the raw string on every call through parseInt; 0 comes
     * back when abTestButton is null, empty or not an integer, so an explicit "0" and a missing
     * value give the same result.
     */
    public int getAbTestButton() {
        return parseInt(abTestButton, 0);
    }

    public int getAbTestGenderGuide() {
        return parseInt(abTestGenderGuide, 0);
    }

    public int getAbTestGif() {
        return parseInt(abTestGif, 0);
    }

    public int getAbTestVideoProfile() {
        return parseInt(abTestVideoProfile, 0);
    }

    /**
     * Unlike most getters here the fallback is 1, so a missing or malformed
     * bigStorePageDisplayTest reads as 1, not 0.
     */
    public int getBigStorePageDisplayTest() {
        return parseInt(bigStorePageDisplayTest, 1);
    }

    /**
     * String getters such as this one return the field untouched, so they can yield null or an
     * empty string; no default is applied.
     */
    public String getCallNotification() {
        return callNotification;
    }

    public String getChargeActiveType() {
        return chargeActiveType;
    }

    public String getDailyMatchesHelp() {
        return dailyMatchesHelp;
    }

    public String getDiscountItemPosition() {
        return discountItemPosition;
    }

    public String getDiscoverSwitch() {
        return discoverSwitch;
    }

    public String getExperiment() {
        return experiment;
    }

    public String getFairyBoardCover() {
        return fairyBoardCover;
    }

    public int getFairyBoardItemAction() {
        return parseInt(fairyBoardItemAction, 0);
    }

    public String getFairyBoardLanguageTab() {
        return fairyBoardLanguageTab;
    }

    public String getFairyBoardLocation() {
        return fairyBoardLocation;
    }

    public int getFairyBoardShopStyle() {
        return parseInt(fairyBoardShopStyle, 0);
    }

    public int getFairyBoardStyle() {
        return parseInt(fairyBoardStyle, 0);
    }

    public int getGenderGuidePopupStyle() {
        return parseInt(genderGuidePopupStyle, 0);
    }

    public int getGenderGuideReminderInterval() {
        return parseInt(genderGuideReminderInterval, 0);
    }

    public int getGenderSelectionDailyReminderTimes() {
        return parseInt(genderSelectionDailyReminderTimes, 0);
    }

    public String getGodnessSwitch() {
        return godnessSwitch;
    }

    /**
     * Falls back to 100 rather than 0: null or "abc" both give 100, while "40" gives 40. parseInt
     * applies no range check, so "150" or "-5" pass through unchanged.
     */
    public int getHeartImitateCallChance() {
        return parseInt(heartImitateCallChance, 100);
    }

    public int getHeartLikeGuideDuration() {
        return parseInt(heartLikeGuideDuration, 0);
    }

    public String getHeartPlayRange() {
        return heartPlayRange;
    }

    public String getHotSwitch() {
        return hotSwitch;
    }

    public String getKukaGenderClicked() {
        return kukaGenderClicked;
    }

    public int getLiveAddFriendInsertIM() {
        return parseInt(liveAddFriendInsertIM, 0);
    }

    public String getLiveFriendGuide() {
        return liveFriendGuide;
    }

    /**
     * Falls back to 1 when matchAdType is missing or malformed.
     */
    public int getMatchAdType() {
        return parseInt(matchAdType, 1);
    }

    public String getMatchTimesRefreshAds() {
        return matchTimesRefreshAds;
    }

    public String getMessageSendLimitCount() {
        return messageSendLimitCount;
    }

    public String getMessageSendLimitType() {
        return messageSendLimitType;
    }

    public String getNewSwitch() {
        return newSwitch;
    }

    public int getNumberOfGenderLeadMatches() {
        return parseInt(numberOfGenderLeadMatches, 0);
    }

    public String getOfferStyleTest() {
        return offerStyleTest;
    }

    public String getPayButtonVisibility() {
        return payButtonVisibility;
    }

    /**
     * Converts the seconds in quickMatchMaxDuration to milliseconds: "15" gives 15000, and null,
     * "" or "x" give the fallback 10 times 1000, which is 10000. The fallback is applied before
     * the multiplication, so a malformed value never yields 0; the product fits an int only for
     * inputs up to 2147483.
     */
    public int getQuickMatchMaxDuration() {
        return parseInt(quickMatchMaxDuration, 10) * 1000;
    }

    /**
     * Returns the parsed number with no unit conversion, unlike getQuickMatchMaxDuration; a
     * missing value gives 0.
     */
    public int getQuickMatchNextBlockDuration() {
        return parseInt(quickMatchNextBlockDuration, 0);
    }

    public String getQuickMatchPeopleRange() {
        return quickMatchPeopleRange;
    }

    public int getRandomMatchFreezeTime() {
        return parseInt(randomMatchFreezeTime, 0);
    }

    public String getSimulateCallRingTime() {
        return simulateCallRingTime;
    }

    /**
     * Also falls back to 1, the same as getBigStorePageDisplayTest.
     */
    public int getSmallStorePageDisplayTest() {
        return parseInt(smallStorePageDisplayTest, 1);
    }

    public String getStartAppToLoadGiftResource() {
        return startAppToLoadGiftResource;
    }

    public String getTestUsers() {
        return testUsers;
    }

    public String getTriggerGenderSceneSelection() {
        return triggerGenderSceneSelection;
    }

    public String getVideoMatchCount() {
        return videoMatchCount;
    }

    public String getVideoPlayRange() {
        return videoPlayRange;
    }

    public String getVipDayPriceNotice() {
        return vipDayPriceNotice;
    }

    public String getVipKeepWindow() {
        return vipKeepWindow;
    }

    /**
     * True only when vipFunctionIntercept parses to exactly 1; with fallback 0 a missing value
     * gives false, and "2" or "true" also give false.
     */
    public boolean isVipFunctionIntercept() {
        return parseInt(vipFunctionIntercept, 0) == 1;
    }

    /**
     * The fallback here is 1, so a missing, empty or non-numeric vipIntercept such as "true" reads
     * as true; only a value that parses to another integer, such as "0", turns it off.
     */
    public boolean isVipIntercept() {
        return parseInt(vipIntercept, 1) == 1;
    }

    /**
     * Setters store the string as given without checking it; a malformed value only shows up
     * later, when the matching getter falls back to its default.
     */
    public void setAbTestButton(String abTestButton) {
        this.abTestButton = abTestButton;
    }

    public void setAbTestGenderGuide(String abTestGenderGuide) {
        this.abTestGenderGuide = abTestGenderGuide;
    }

    public void setAbTestGif(String abTestGif) {
        this.abTestGif = abTestGif;
    }

    public void setAbTestVideoProfile(String abTestVideoProfile) {
        this.abTestVideoProfile = abTestVideoProfile;
    }

    public void setBigStorePageDisplayTest(String bigStorePageDisplayTest) {
        this.bigStorePageDisplayTest = bigStorePageDisplayTest;
    }

    public void setCallNotification(String callNotification) {
        this.callNotification = callNotification;
    }

    public void setChargeActiveType(String chargeActiveType) {
        this.chargeActiveType = chargeActiveType;
    }

    public void setDailyMatchesHelp(String dailyMatchesHelp) {
        this.dailyMatchesHelp = dailyMatchesHelp;
    }

    public void setDiscountItemPosition(String discountItemPosition) {
        this.discountItemPosition = discountItemPosition;
    }

    public void setDiscoverSwitch(String discoverSwitch) {
        this.discoverSwitch = discoverSwitch;
    }

    public void setExperiment(String experiment) {
        this.experiment = experiment;
    }

    public void setFairyBoardCover(String fairyBoardCover) {
        this.fairyBoardCover = fairyBoardCover;
    }

    public void setFairyBoardItemAction(String fairyBoardItemAction) {
        this.fairyBoardItemAction = fairyBoardItemAction;
    }

    public void setFairyBoardLanguageTab(String fairyBoardLanguageTab) {
        this.fairyBoardLanguageTab = fairyBoardLanguageTab;
    }

    public void setFairyBoardLocation(String fairyBoardLocation) {
        this.fairyBoardLocation = fairyBoardLocation;
    }

    public void setFairyBoardShopStyle(String fairyBoardShopStyle) {
        this.fairyBoardShopStyle = fairyBoardShopStyle;
    }

    public void setFairyBoardStyle(String fairyBoardStyle) {
        this.fairyBoardStyle = fairyBoardStyle;
    }

    public void setGenderGuidePopupStyle(String genderGuidePopupStyle) {
        this.genderGuidePopupStyle = genderGuidePopupStyle;
    }

    public void setGenderGuideReminderInterval(String genderGuideReminderInterval) {
        this.genderGuideReminderInterval = genderGuideReminderInterval;
    }

    public void setGenderSelectionDailyReminderTimes(String genderSelectionDailyReminderTimes) {
        this.genderSelectionDailyReminderTimes = genderSelectionDailyReminderTimes;
    }

    public void setGodnessSwitch(String godnessSwitch) {
        this.godnessSwitch = godnessSwitch;
    }

    public void setHeartImitateCallChance(String heartImitateCallChance) {
        this.heartImitateCallChance = heartImitateCallChance;
    }

    public void setHeartLikeGuideDuration(String heartLikeGuideDuration) {
        this.heartLikeGuideDuration = heartLikeGuideDuration;
    }

    public void setHeartPlayRange(String heartPlayRange) {
        this.heartPlayRange = heartPlayRange;
    }

    public void setHotSwitch(String hotSwitch) {
        this.hotSwitch = hotSwitch;
    }

    public void setKukaGenderClicked(String kukaGenderClicked) {
        this.kukaGenderClicked = kukaGenderClicked;
    }

    public void setLiveAddFriendInsertIM(String liveAddFriendInsertIM) {
        this.liveAddFriendInsertIM = liveAddFriendInsertIM;
    }

    public void setLiveFriendGuide(String liveFriendGuide) {
        this.liveFriendGuide = liveFriendGuide;
    }

    public void setMatchAdType(String matchAdType) {
        this.matchAdType = matchAdType;
    }

    public void setMatchTimesRefreshAds(String matchTimesRefreshAds) {
        this.matchTimesRefreshAds = matchTimesRefreshAds;
    }

    public void setMessageSendLimitCount(String messageSendLimitCount) {
        this.messageSendLimitCount = messageSendLimitCount;
    }

    public void setMessageSendLimitType(String messageSendLimitType) {
        this.messageSendLimitType = messageSendLimitType;
    }

    public void setNewSwitch(String newSwitch) {
        this.newSwitch = newSwitch;
    }

    public void setNumberOfGenderLeadMatches(String numberOfGenderLeadMatches) {
        this.numberOfGenderLeadMatches = numberOfGenderLeadMatches;
    }

    public void setOfferStyleTest(String offerStyleTest) {
        this.offerStyleTest = offerStyleTest;
    }

    public void setPayButtonVisibility(String payButtonVisibility) {
        this.payButtonVisibility = payButtonVisibility;
    }

    /**
     * Takes seconds as a string; the millisecond conversion happens in getQuickMatchMaxDuration,
     * so passing "10000" here yields 10000000 there.
     */
    public void setQuickMatchMaxDuration(String quickMatchMaxDuration) {
        this.quickMatchMaxDuration = quickMatchMaxDuration;
    }

    public void setQuickMatchNextBlockDuration(String quickMatchNextBlockDuration) {
        this.quickMatchNextBlockDuration = quickMatchNextBlockDuration;
    }

    public void setQuickMatchPeopleRange(String quickMatchPeopleRange) {
        this.quickMatchPeopleRange = quickMatchPeopleRange;
    }

    public void setRandomMatchFreezeTime(String randomMatchFreezeTime) {
        this.randomMatchFreezeTime = randomMatchFreezeTime;
    }

    public void setSimulateCallRingTime(String simulateCallRingTime) {
        this.simulateCallRingTime = simulateCallRingTime;
    }

    public void setSmallStorePageDisplayTest(String smallStorePageDisplayTest) {
        this.smallStorePageDisplayTest = smallStorePageDisplayTest;
    }

    public void setStartAppToLoadGiftResource(String startAppToLoadGiftResource) {
        this.startAppToLoadGiftResource = startAppToLoadGiftResource;
    }

    public void setTestUsers(String testUsers) {
        this.testUsers = testUsers;
    }

    public void setTriggerGenderSceneSelection(String triggerGenderSceneSelection) {
        this.triggerGenderSceneSelection = triggerGenderSceneSelection;
    }

    public void setVideoMatchCount(String videoMatchCount) {
        this.videoMatchCount = videoMatchCount;
    }

    public void setVideoPlayRange(String videoPlayRange) {
        this.videoPlayRange = videoPlayRange;
    }

    public void setVipDayPriceNotice(String vipDayPriceNotice) {
        this.vipDayPriceNotice = vipDayPriceNotice;
    }

    public void setVipKeepWindow(String vipKeepWindow) {
        this.vipKeepWindow = vipKeepWindow;
    }

    /**
     * Prints the raw strings rather than getter results, so a missing key shows null where the
     * getter would return its default; vipIntercept, for example, prints null while isVipIntercept
     * returns true.
     */
    @Override
    public String toString() {
        return "UserConfigResponse{" +
                "vipKeepWindow='" + vipKeepWindow + '\'' +
                ", vipDayPriceNotice='" + vipDayPriceNotice + '\'' +
                ", dailyMatchesHelp='" + dailyMatchesHelp + '\'' +
                ", newSwitch='" + newSwitch + '\'' +
                ", godnessSwitch='" + godnessSwitch + '\'' +
                ", hotSwitch='" + hotSwitch + '\'' +
                ", discoverSwitch='" + discoverSwitch + '\'' +
                ", chargeActiveType='" + chargeActiveType + '\'' +
                ", liveFriendGuide='" + liveFriendGuide + '\'' +
                ", callNotification='" + callNotification + '\'' +
                ", testUsers='" + testUsers + '\'' +
                ", payButtonVisibility='" + payButtonVisibility + '\'' +
                ", videoMatchCount='" + videoMatchCount + '\'' +
                ", experiment='" + experiment + '\'' +
                ", matchTimesRefreshAds='" + matchTimesRefreshAds + '\'' +
                ", heartLikeGuideDuration=" + heartLikeGuideDuration +
                ", discountItemPosition='" + discountItemPosition + '\'' +
                ", abTestButton=" + abTestButton +
                ", abTestVideoProfile=" + abTestVideoProfile +
                ", abTestGif=" + abTestGif +
                ", matchAdType=" + matchAdType +
                ", abTestGenderGuide=" + abTestGenderGuide +
                ", bigStorePageDisplayTest=" + bigStorePageDisplayTest +
                ", smallStorePageDisplayTest=" + smallStorePageDisplayTest +
                ", offerStyleTest='" + offerStyleTest + '\'' +
                ", genderGuidePopupStyle=" + genderGuidePopupStyle +
                ", genderGuideReminderInterval=" + genderGuideReminderInterval +
                ", genderSelectionDailyReminderTimes=" + genderSelectionDailyReminderTimes +
                ", numberOfGenderLeadMatches=" + numberOfGenderLeadMatches +
                ", triggerGenderSceneSelection='" + triggerGenderSceneSelection + '\'' +
                ", simulateCallRingTime='" + simulateCallRingTime + '\'' +
                ", fairyBoardLocation='" + fairyBoardLocation + '\'' +
                ", fairyBoardLanguageTab='" + fairyBoardLanguageTab + '\'' +
                ", fairyBoardStyle=" + fairyBoardStyle +
                ", fairyBoardItemAction=" + fairyBoardItemAction +
                ", fairyBoardShopStyle=" + fairyBoardShopStyle +
                ", fairyBoardCover='" + fairyBoardCover + '\'' +
                ", videoPlayRange='" + videoPlayRange + '\'' +
                ", heartPlayRange='" + heartPlayRange + '\'' +
                ", heartImitateCallChance=" + heartImitateCallChance +
                ", liveAddFriendInsertIM=" + liveAddFriendInsertIM +
                ", messageSendLimitCount='" + messageSendLimitCount + '\'' +
                ", messageSendLimitType='" + messageSendLimitType + '\'' +
                ", startAppToLoadGiftResource='" + startAppToLoadGiftResource + '\'' +
                ", randomMatchFreezeTime=" + randomMatchFreezeTime +
                ", quickMatchPeopleRange=" + quickMatchPeopleRange +
                ", quickMatchMaxDuration=" + quickMatchMaxDuration +
                ", quickMatchNextBlockDuration=" + quickMatchNextBlockDuration +
                ", vipIntercept=" + vipIntercept +
                ", vipFunctionIntercept=" + vipFunctionIntercept +
                '}';
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both return def without logging. Any other
     * string goes to Integer.parseInt; text it rejects, such as " 5" with a space, "1.5" or
     * "3000000000" beyond int range, throws NumberFormatException, which is caught, logged through
     * LogUtils.d and replaced by def. For example parseInt("7", 0) is 7 and parseInt("7a", 0) is
     * 0.
     */
    public static int parseInt(String value, int def) {
        try {
            if (!TextUtils.isEmpty(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            LogUtils.d(e);
        }
        return def;
    }
}
