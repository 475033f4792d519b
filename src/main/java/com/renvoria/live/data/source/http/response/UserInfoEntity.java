/*
 * Holds one user's profile as read from an HTTP response. It adds account, media, language and
 * attribution fields to those inherited from BaseUserInfoEntity, and overrides the inherited
 * accessors so they read and write those fields directly. The nested Image, Interest, Language and
 * Video types each implement Serializable, so their entries can be written along with the outer
 * object under Java serialization. Apart from plain accessors, the only derived value is
 * getSpeakLanguage, which turns the adeptLanguages codes into display names in the app's locale.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.LocaleHelper;

public class UserInfoEntity extends BaseUserInfoEntity implements Serializable {
    public String deviceId;
    public int accountType;
    public String email;
    public String phone;
    public String openUid;
    public long lastTime;
    public long updateTime;

    public String accessToken;
    public ArrayList<Image> images;
    /**
     * Unlike images, adeptLanguages and videos, which are declared as ArrayList, this field is
     * declared as List, so whether it serializes depends on the concrete list object that is set
     * on it.
     */
    public List<Interest> interests;

    public String showVideo;
    public String matchVideo;
    public Language translateLanguage;
    /**
     * The codes in these entries are the input to getSpeakLanguage; translateLanguage is a single
     * entry that nothing in this class reads.
     */
    public ArrayList<Language> adeptLanguages;
    public ArrayList<Video> videos;

    public String campaign;
    public String sourceCode;

    /**
     * Leaves every field at its Java default (null for references, 0 for numbers), so the list
     * getters return null until a setter or field write fills them.
     */
    public UserInfoEntity() {

    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpenUid() {
        return openUid;
    }

    public long getLastTime() {
        return lastTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits change this entity;
     * getInterests, getAdeptLanguages and getVideos behave the same way.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    public List<Interest> getInterests() {
        return interests;
    }

    public String getShowVideo() {
        return showVideo;
    }

    public String getMatchVideo() {
        return matchVideo;
    }

    public Language getTranslateLanguage() {
        return translateLanguage;
    }

    public ArrayList<Language> getAdeptLanguages() {
        return adeptLanguages;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }

    public void setShowVideo(String showVideo) {
        this.showVideo = showVideo;
    }

    public void setMatchVideo(String matchVideo) {
        this.matchVideo = matchVideo;
    }

    public void setTranslateLanguage(Language translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    public void setAdeptLanguages(ArrayList<Language> adeptLanguages) {
        this.adeptLanguages = adeptLanguages;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    @Override
    public String toString() {
        // Prints the inherited fields, such as uid and appId, after the local ones and leaves out
        // videos, campaign and sourceCode. Nested entries print through their own toString.
        return "UserInfoEntity{" +
                "deviceId='" + deviceId + '\'' +
                ", accountType=" + accountType +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", openUid='" + openUid + '\'' +
                ", lastTime=" + lastTime +
                ", updateTime=" + updateTime +
                ", accessToken='" + accessToken + '\'' +
                ", images=" + images +
                ", interests=" + interests +
                ", showVideo='" + showVideo + '\'' +
                ", matchVideo='" + matchVideo + '\'' +
                ", translateLanguage=" + translateLanguage +
                ", adeptLanguages=" + adeptLanguages +
                ", uid=" + uid +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", platform=" + platform +
                ", name='" + name + '\'' +
                ", introduce='" + introduce + '\'' +
                ", gender=" + gender +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", userType=" + userType +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    /**
     * Builds a readable list of the adeptLanguages names, each rendered in the app's locale. It
     * returns null rather than an empty string when there is nothing to list.
     */
    public String getSpeakLanguage() {
        if(adeptLanguages != null && adeptLanguages.size() > 0){
            StringBuilder sb = new StringBuilder();
            // Fetched once before the loop so every name is rendered in the same locale.
            Locale appLocale = LocaleHelper.getAppLocale();
            for(int i = 0; i < adeptLanguages.size(); i++){
                Language language = adeptLanguages.get(i);
                // Locale.forLanguageTag throws NullPointerException on a null tag, so each entry
                // needs a non-null code.
                Locale locale = Locale.forLanguageTag(language.getCode());
                // For example, the tag "fr" displayed in an English app locale gives "French".
                String showLanguageStr = locale.getDisplayName(appLocale);
                sb.append(showLanguageStr);
                // Only the first and second names get a separator after them, and the last name
                // never does. With codes "en", "fr", "de" in an English locale the result is
                // "English, French & German". With just "en", "fr" it is "English, French",
                // because index 0 always takes ", ".
                if(i != adeptLanguages.size() - 1){
                    if(i == 0){
                        sb.append(", ");
                    }else if(i == 1){
                        sb.append(" & ");
                    }
                }
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Declares no members of its own, so only its type tells it apart from a plain UserInfoEntity.
     */
    public static class EmptyUserInfoEntity extends UserInfoEntity {

    }

    /**
     * These overrides read and assign the base-class fields directly, with no checks or
     * conversion.
     */
    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getGender() {
        return gender;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public int getUserType() {
        return userType;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void setPlatform(int platform) {
        this.platform = platform;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * One profile image: the image string plus an imageOrder int alongside its id.
     */
    public static class Image implements Serializable{
        public int id;
        public String image;
        public int imageOrder;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getImageOrder() {
            return imageOrder;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageOrder(int imageOrder) {
            this.imageOrder = imageOrder;
        }

        @Override
        public String toString() {
            return "Image{" +
                    "id=" + id +
                    ", image='" + image + '\'' +
                    ", imageOrder=" + imageOrder +
                    '}';
        }
    }

    /**
     * An interest tag. The field is spelled colour but is exposed as getColor and setColor, and
     * toString labels it "color".
     */
    public static class Interest implements Serializable{
        public int id;
        public String name;
        public String colour;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return colour;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setColor(String color) {
            this.colour = color;
        }

        @Override
        public String toString() {
            return "Interest{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", color='" + colour + '\'' +
                    '}';
        }
    }

    /**
     * A language entry. getSpeakLanguage passes code to Locale.forLanguageTag, so it is expected
     * to be a language tag; name is not used for display there.
     */
    public static class Language implements Serializable{
        public String code;
        public String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Language{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * A video entry. localBitmap holds raw bytes that are serialized along with the object, but
     * toString prints neither it nor previewImageUrl.
     */
    public static class Video implements Serializable{
        public int id;
        public int state;
        public String videoUrl;
        public String previewImageUrl;
        public byte[] localBitmap;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public byte[] getLocalBitmap() {
            return localBitmap;
        }

        public String getPreviewImageUrl() {
            return previewImageUrl;
        }

        public void setPreviewImageUrl(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The parameter is named status but stores into state, and toString prints this value
         * under the label "status".
         */
        public void setState(int status) {
            this.state = status;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setLocalBitmap(byte[] localBitmap) {
            this.localBitmap = localBitmap;
        }

        @Override
        public String toString() {
            return "Video{" +
                    "id=" + id +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", status=" + state +
                    '}';
        }
    }

}
