/*
 * Holds a robot id, a triggerIdList and a delayTime. The last two are plain Strings, all three are
 * set in the constructor, and each has its own setter.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class MatchRobotQuestionRequest implements Serializable {

    public long robotId;

    /**
     * A single String; whatever list format it carries comes from the caller, since nothing here
     * splits or checks it.
     */
    public String triggerIdList;

    /**
     * Stored as text exactly as given; no numeric conversion happens here.
     */
    public String delayTime;

    public MatchRobotQuestionRequest(long robotId, String triggerIdList, String delayTime) {
        this.robotId = robotId;
        this.triggerIdList = triggerIdList;
        this.delayTime = delayTime;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public long getRobotId() {
        return robotId;
    }

    public String getTriggerIdList() {
        return triggerIdList;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public void setTriggerIdList(String triggerIdList) {
        this.triggerIdList = triggerIdList;
    }

    @Override
    public String toString() {
        return "MatchRobotQuestionRequest{" +
                "robotId=" + robotId +
                ", triggerIdList='" + triggerIdList + '\'' +
                ", delayTime='" + delayTime + '\'' +
                '}';
    }
}
