/*
 * Holds a robot id with a question id and a delay time, both kept as strings. All three are set in
 * the constructor and can be changed through setters, and toString quotes both strings.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class MatchRobotAnswerRequest implements Serializable {

    public long robotId;

    public String questionId;

    /**
     * A String rather than a number, so the caller formats it and nothing here parses or validates
     * it.
     */
    public String delayTime;

    public MatchRobotAnswerRequest(long robotId, String questionId, String delayTime) {
        this.robotId = robotId;
        this.questionId = questionId;
        this.delayTime = delayTime;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public long getRobotId() {
        return robotId;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    @Override
    public String toString() {
        return "MatchRobotAnswerRequest{" +
                "robotId=" + robotId +
                ", questionId='" + questionId + '\'' +
                ", delayTime='" + delayTime + '\'' +
                '}';
    }
}
