/*
 * Holds one answer for a target uid: the question and answer ids are strings and the uid is a
 * long. All three are set in the constructor and can be changed through setters. toString quotes
 * both ids.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class MatchAnswerReportRequest implements Serializable {

    public long toUid;

    public String questionId;

    public String answerId;

    /**
     * No argument is checked, so null ids are kept as they are and print as 'null'.
     */
    public MatchAnswerReportRequest(long toUid, String questionId, String answerId) {
        this.toUid = toUid;
        this.questionId = questionId;
        this.answerId = answerId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public long getToUid() {
        return toUid;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    @Override
    public String toString() {
        return "MatchAnswerReportRequest{" +
                "toUid=" + toUid +
                ", questionId='" + questionId + '\'' +
                ", answerId='" + answerId + '\'' +
                '}';
    }
}
