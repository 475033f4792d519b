/*
 * Holds an int star rating and free-text advice for an evaluation. Both fields are public and also
 * have getters and setters. toString quotes advice, so a null advice prints as advice='null'.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class EvaluationRequest implements Serializable {

    public int star;

    public String advice;

    public EvaluationRequest(int star, String advice) {
        this.star = star;
        this.advice = advice;
    }

    public String getAdvice() {
        return advice;
    }

    public int getStar() {
        return star;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setStar(int star) {
        this.star = star;
    }
    
    @Override
    public String toString() {
        return "EvaluationRequest{" +
                "star=" + star +
                ", advice='" + advice + '\'' +
                '}';
    }
}
