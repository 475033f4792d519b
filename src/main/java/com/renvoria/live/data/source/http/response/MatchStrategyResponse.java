/*
 * Holds a match strategy as two nested groups of settings, a LoveConfig and a QuestionConfig, each
 * a plain bean of public fields with matching getters and setters. The outer getters create an
 * empty group the first time one is asked for while its field is null, so callers that go through
 * getLoveConfig or getQaConfig always get an object and can read its fields without a null check.
 * All three classes implement Serializable and hold only strings, ints and nested Serializable
 * objects, so a whole strategy can be written and read back with Java serialization. No method
 * checks or converts any value, and times and ids stay as strings.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class MatchStrategyResponse implements Serializable {
    /**
     * Public, so code may read this field directly and see null; only getLoveConfig supplies the
     * empty default.
     */
    public LoveConfig loveConfig;
    /**
     * Holds the question settings; as with loveConfig, reading the field directly skips the lazy
     * default.
     */
    public QuestionConfig qaConfig;

    /**
     * Creates an empty LoveConfig on first call while the field is null and stores it, so later
     * calls and direct field reads return that same instance; its ints then read 0 and its strings
     * null.
     */
    public LoveConfig getLoveConfig() {
        if (loveConfig == null) {
            loveConfig = new LoveConfig();
        }
        return loveConfig;
    }

    /**
     * Works like getLoveConfig: the first call on a null field stores a new QuestionConfig, so
     * repeated calls return one shared instance and changes made through it are kept.
     */
    public QuestionConfig getQaConfig() {
        if (qaConfig == null) {
            qaConfig = new QuestionConfig();
        }
        return qaConfig;
    }

    /**
     * Accepts null; a later getLoveConfig call then stores a fresh empty group in its place.
     */
    public void setLoveConfig(LoveConfig loveConfig) {
        this.loveConfig = loveConfig;
    }

    /**
     * Passing null resets the question group, and the next getQaConfig call stores a new empty
     * QuestionConfig.
     */
    public void setQaConfig(QuestionConfig qaConfig) {
        this.qaConfig = qaConfig;
    }

    /**
     * Reads the fields rather than the getters, so a missing group prints as null and printing
     * never creates the default objects.
     */
    @Override
    public String toString() {
        return "MatchStrategyResponse{" +
                "loveConfig=" + loveConfig +
                ", qaConfig=" + qaConfig +
                '}';
    }

    /**
     * Holds each setting as an int PR, a String time or a String id; the trigger settings come in
     * three parallel sets, allClick, robotClick and userClick, each with one PR, one time and one
     * id.
     */
    public static class LoveConfig implements Serializable {
        /**
         * Stored as a String like every time in this class; nothing here parses it, so no format
         * is enforced.
         */
        public String robotVideoPlayTime;
        /**
         * An int, so a value that was never set reads 0 and cannot be told apart from an explicit
         * 0.
         */
        public int userNoClickRobotClickPR;
        /**
         * This time and userClickRobotClickPR form a pair by name only; nothing ties them, and
         * each is set and read on its own.
         */
        public String userClickRobotClickTime;
        public int userClickRobotClickPR;
        /**
         * First of three parallel trigger sets; the robotClick and userClick sets below repeat the
         * same PR, time and id shape.
         */
        public int allClickTriggerPR;
        public String allClickTriggerTime;
        public String allClickTriggerId;

        public int robotClickTriggerPR;
        public String robotClickTriggerTime;
        public String robotClickTriggerId;

        public int userClickTriggerPR;
        public String userClickTriggerTime;
        public String userClickTriggerId;

        public String getAllClickTriggerId() {
            return allClickTriggerId;
        }

        public int getAllClickTriggerPR() {
            return allClickTriggerPR;
        }

        public String getAllClickTriggerTime() {
            return allClickTriggerTime;
        }

        public String getRobotClickTriggerId() {
            return robotClickTriggerId;
        }

        public int getRobotClickTriggerPR() {
            return robotClickTriggerPR;
        }

        public String getRobotClickTriggerTime() {
            return robotClickTriggerTime;
        }

        public String getRobotVideoPlayTime() {
            return robotVideoPlayTime;
        }

        public int getUserClickRobotClickPR() {
            return userClickRobotClickPR;
        }

        public String getUserClickRobotClickTime() {
            return userClickRobotClickTime;
        }

        public String getUserClickTriggerId() {
            return userClickTriggerId;
        }

        public int getUserClickTriggerPR() {
            return userClickTriggerPR;
        }

        public String getUserClickTriggerTime() {
            return userClickTriggerTime;
        }

        public int getUserNoClickRobotClickPR() {
            return userNoClickRobotClickPR;
        }

        public void setAllClickTriggerId(String allClickTriggerId) {
            this.allClickTriggerId = allClickTriggerId;
        }

        public void setAllClickTriggerPR(int allClickTriggerPR) {
            this.allClickTriggerPR = allClickTriggerPR;
        }

        public void setAllClickTriggerTime(String allClickTriggerTime) {
            this.allClickTriggerTime = allClickTriggerTime;
        }

        public void setRobotClickTriggerId(String robotClickTriggerId) {
            this.robotClickTriggerId = robotClickTriggerId;
        }

        public void setRobotClickTriggerPR(int robotClickTriggerPR) {
            this.robotClickTriggerPR = robotClickTriggerPR;
        }

        public void setRobotClickTriggerTime(String robotClickTriggerTime) {
            this.robotClickTriggerTime = robotClickTriggerTime;
        }

        public void setRobotVideoPlayTime(String robotVideoPlayTime) {
            this.robotVideoPlayTime = robotVideoPlayTime;
        }

        public void setUserClickRobotClickPR(int userClickRobotClickPR) {
            this.userClickRobotClickPR = userClickRobotClickPR;
        }

        public void setUserClickRobotClickTime(String userClickRobotClickTime) {
            this.userClickRobotClickTime = userClickRobotClickTime;
        }

        public void setUserClickTriggerId(String userClickTriggerId) {
            this.userClickTriggerId = userClickTriggerId;
        }

        public void setUserClickTriggerPR(int userClickTriggerPR) {
            this.userClickTriggerPR = userClickTriggerPR;
        }

        public void setUserClickTriggerTime(String userClickTriggerTime) {
            this.userClickTriggerTime = userClickTriggerTime;
        }

        public void setUserNoClickRobotClickPR(int userNoClickRobotClickPR) {
            this.userNoClickRobotClickPR = userNoClickRobotClickPR;
        }

        /**
         * Lists every field in declaration order, wrapping strings in single quotes, so a null
         * string prints as 'null' and looks like the text null.
         */
        @Override
        public String toString() {
            return "LoveConfig{" +
                    "robotVideoPlayTime='" + robotVideoPlayTime + '\'' +
                    ", userNoClickRobotClickPR=" + userNoClickRobotClickPR +
                    ", userClickRobotClickTime='" + userClickRobotClickTime + '\'' +
                    ", userClickRobotClickPR=" + userClickRobotClickPR +
                    ", allClickTriggerPR=" + allClickTriggerPR +
                    ", allClickTriggerTime='" + allClickTriggerTime + '\'' +
                    ", allClickTriggerId='" + allClickTriggerId + '\'' +
                    ", robotClickTriggerPR=" + robotClickTriggerPR +
                    ", robotClickTriggerTime='" + robotClickTriggerTime + '\'' +
                    ", robotClickTriggerId='" + robotClickTriggerId + '\'' +
                    ", userClickTriggerPR=" + userClickTriggerPR +
                    ", userClickTriggerTime='" + userClickTriggerTime + '\'' +
                    ", userClickTriggerId='" + userClickTriggerId + '\'' +
                    '}';
        }
    }

    /**
     * 问答配置结体
     */
    public static class QuestionConfig implements Serializable {

        /**机器人问题PR*/
        public int robotQuestionPR;
        /**机器人问题时间*/
        public String robotQuestionTime;
        /**机器人问题后续触发项id*/
        public String robotQuestionAfterTriggerId;
        /**机器人问题触发时间*/
        public String robotQuestionTriggerTime;
        /**机器人问题触发项id*/
        public String robotQuestionTriggerId;
        /**机器人问题触发项Pr*/
        public int robotQuestionTriggerPR;

        /**用户问题PR*/
        public int userQuestionPR;
        /**用户问题时间*/
        public String userQuestionTime;
        /**用户问题后续触发项id*/
        public String userQuestionAfterTriggerId;
        /**用户问题触发时间*/
        public String userQuestionTriggerTime;
        /**用户问题触发项id*/
        public String userQuestionTriggerId;
        /**用户问题触发项Pr*/
        public int userQuestionTriggerPR;


        /**
         * These getters only return the matching field; none checks ranges or nulls, so an unset
         * PR reads 0 and an unset id or time reads null.
         */
        public String getRobotQuestionAfterTriggerId() {
            return robotQuestionAfterTriggerId;
        }

        public int getRobotQuestionPR() {
            return robotQuestionPR;
        }

        public String getRobotQuestionTime() {
            return robotQuestionTime;
        }

        public String getRobotQuestionTriggerId() {
            return robotQuestionTriggerId;
        }

        public int getRobotQuestionTriggerPR() {
            return robotQuestionTriggerPR;
        }

        public String getRobotQuestionTriggerTime() {
            return robotQuestionTriggerTime;
        }

        public String getUserQuestionAfterTriggerId() {
            return userQuestionAfterTriggerId;
        }

        public int getUserQuestionPR() {
            return userQuestionPR;
        }

        public String getUserQuestionTime() {
            return userQuestionTime;
        }

        public String getUserQuestionTriggerId() {
            return userQuestionTriggerId;
        }

        public int getUserQuestionTriggerPR() {
            return userQuestionTriggerPR;
        }

        public String getUserQuestionTriggerTime() {
            return userQuestionTriggerTime;
        }

        /**
         * Setters store any value, including null ids and negative PRs; nothing keeps the robot
         * and user sets consistent with each other.
         */
        public void setRobotQuestionAfterTriggerId(String robotQuestionAfterTriggerId) {
            this.robotQuestionAfterTriggerId = robotQuestionAfterTriggerId;
        }

        public void setRobotQuestionPR(int robotQuestionPR) {
            this.robotQuestionPR = robotQuestionPR;
        }

        public void setRobotQuestionTime(String robotQuestionTime) {
            this.robotQuestionTime = robotQuestionTime;
        }

        public void setRobotQuestionTriggerId(String robotQuestionTriggerId) {
            this.robotQuestionTriggerId = robotQuestionTriggerId;
        }

        public void setRobotQuestionTriggerPR(int robotQuestionTriggerPR) {
            this.robotQuestionTriggerPR = robotQuestionTriggerPR;
        }

        public void setRobotQuestionTriggerTime(String robotQuestionTriggerTime) {
            this.robotQuestionTriggerTime = robotQuestionTriggerTime;
        }

        public void setUserQuestionAfterTriggerId(String userQuestionAfterTriggerId) {
            this.userQuestionAfterTriggerId = userQuestionAfterTriggerId;
        }

        public void setUserQuestionPR(int userQuestionPR) {
            this.userQuestionPR = userQuestionPR;
        }

        public void setUserQuestionTime(String userQuestionTime) {
            this.userQuestionTime = userQuestionTime;
        }

        public void setUserQuestionTriggerId(String userQuestionTriggerId) {
            this.userQuestionTriggerId = userQuestionTriggerId;
        }

        public void setUserQuestionTriggerPR(int userQuestionTriggerPR) {
            this.userQuestionTriggerPR = userQuestionTriggerPR;
        }

        public void setUserQuestionTriggerTime(String userQuestionTriggerTime) {
            this.userQuestionTriggerTime = userQuestionTriggerTime;
        }

        /**
         * Prints fields in alphabetical order of name rather than declaration order, so within
         * each of the robot and user groups AfterTriggerId comes first and TriggerTime last.
         */
        @Override
        public String toString() {
            return "QuestionConfig{" +
                    "robotQuestionAfterTriggerId='" + robotQuestionAfterTriggerId + '\'' +
                    ", robotQuestionPR=" + robotQuestionPR +
                    ", robotQuestionTime='" + robotQuestionTime + '\'' +
                    ", robotQuestionTriggerId='" + robotQuestionTriggerId + '\'' +
                    ", robotQuestionTriggerPR=" + robotQuestionTriggerPR +
                    ", robotQuestionTriggerTime='" + robotQuestionTriggerTime + '\'' +
                    ", userQuestionAfterTriggerId='" + userQuestionAfterTriggerId + '\'' +
                    ", userQuestionPR=" + userQuestionPR +
                    ", userQuestionTime='" + userQuestionTime + '\'' +
                    ", userQuestionTriggerId='" + userQuestionTriggerId + '\'' +
                    ", userQuestionTriggerPR=" + userQuestionTriggerPR +
                    ", userQuestionTriggerTime='" + userQuestionTriggerTime + '\'' +
                    '}';
        }
    }
}
