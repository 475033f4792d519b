/*
 * Collects everything sent at login: app and device identity, profile fields, locale, account and
 * token data, attribution ids and a distinct id. The constructor pulls distinctId from
 * AnalyticsTracker2 when the object is created, so that value is fixed then unless setDistinctId
 * or the field replaces it. Other fields start at null or 0, except gender at -1 and versionCode
 * at 105. setCountry is the only setter that changes its input, and toString prints every field.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.AnalyticsTracker2;

public class LoginRequestBean implements Serializable {

    public String appId;

    public String version;// 版本号

    public String deviceId;

    /**
     * Plain int that is 0 until setPlatform assigns it.
     */
    public int platform;

    public String name;//用户名称

    /**
     * Starts at -1 rather than the int default of 0, and stays -1 unless setGender or the field
     * changes it.
     */
    public int gender = -1;

    public String city;//城市

    public String country;//国家代码

    public String language;//语言

    public int accountType;

    /**
     * Kept as a raw String; nothing here parses it or checks its format.
     */
    public String birthday;

    public int userType;

    public String email;

    public String avatar;//头像

    public String openUid;//平台用户 UID

    public String token;//登录 token

    public String campaign;

    public String sourceCode;

    public String adeptLanguage;

    public String translateLanguage;

    public String timezone;

    public String appsflyerId;

    public String advertisingId;

    public int countrySource;

    /**
     * Maps int keys to strings and is null until setMultiCountry stores the caller's map.
     */
    public HashMap<Integer,String> multiCountry;

    /**
     * Set by the constructor, so it is non-final but already filled before any setter runs.
     */
    public String distinctId;

    /**
     * Every new bean starts at 105; setVersionCode or the field can override it.
     */
    public int versionCode = 105;

    /**
     * Calls AnalyticsTracker2.getInstance() on every construction, so that instance must be
     * reachable before any LoginRequestBean is built. A later change to its distinct id does not
     * reach beans that were already created.
     */
    public LoginRequestBean() {
        this.distinctId = AnalyticsTracker2.getInstance().getDistinctId();
    }

    /**
     * From here on, each getter and setter reads or writes its field unchanged, except setCountry.
     */
    public int getAccountType() {
        return accountType;
    }

    public String getAdeptLanguage() {
        return adeptLanguage;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppsflyerId() {
        return appsflyerId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getCountrySource() {
        return countrySource;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns the stored map itself, so edits made through it change this bean.
     */
    public HashMap<Integer, String> getMultiCountry() {
        return multiCountry;
    }

    public String getName() {
        return name;
    }

    public String getOpenUid() {
        return openUid;
    }

    public int getPlatform() {
        return platform;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getToken() {
        return token;
    }

    public String getTranslateLanguage() {
        return translateLanguage;
    }

    public int getUserType() {
        return userType;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAdeptLanguage(String adeptLanguage) {
        this.adeptLanguage = adeptLanguage;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        // Upper-cases using the default locale, so "us" becomes "US". A null country is stored as
        // null rather than throwing.
        this.country = country != null ? country.toUpperCase() : country;
    }

    public void setCountrySource(int countrySource) {
        this.countrySource = countrySource;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Stores the given map reference without copying it.
     */
    public void setMultiCountry(HashMap<Integer, String> multiCountry) {
        this.multiCountry = multiCountry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTranslateLanguage(String translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        // Prints all 27 fields in declaration order. multiCountry uses HashMap.toString, so a map
        // holding 1 to "US" prints as {1=US}.
        return "LoginRequestBean{" +
                "appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", platform=" + platform +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", accountType=" + accountType +
                ", birthday='" + birthday + '\'' +
                ", userType=" + userType +
                ", email='" + email + '\'' +
                ", avatar='" + avatar + '\'' +
                ", openUid='" + openUid + '\'' +
                ", token='" + token + '\'' +
                ", campaign='" + campaign + '\'' +
                ", sourceCode='" + sourceCode + '\'' +
                ", adeptLanguage='" + adeptLanguage + '\'' +
                ", translateLanguage='" + translateLanguage + '\'' +
                ", timezone='" + timezone + '\'' +
                ", appsflyerId='" + appsflyerId + '\'' +
                ", advertisingId='" + advertisingId + '\'' +
                ", countrySource=" + countrySource +
                ", multiCountry=" + multiCountry +
                ", distinctId='" + distinctId + '\'' +
                ", versionCode=" + versionCode +
                '}';
    }
}
