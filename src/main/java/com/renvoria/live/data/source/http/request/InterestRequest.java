/*
 * Sends a list of chosen interests, each a SelectInterest that pairs an int interest id with a
 * colour string.
 */
package com.renvoria.live.data.source.http.request;

import java.util.List;

public class InterestRequest {
    /**
     * Null until setInterests runs, and the setter keeps the caller's list reference, so later
     * edits to that list show up here.
     */
    public List<SelectInterest> interests;

    public List<SelectInterest> getInterests() {
        return interests;
    }

    public void setInterests(List<SelectInterest> interests) {
        this.interests = interests;
    }

    /**
     * A static nested class, so it can be created without an InterestRequest; interestId defaults
     * to 0 and colour to null.
     */
    public static class SelectInterest {
        public String colour;

        public int interestId;

        public String getColour() {
            return colour;
        }

        public int getInterestId() {
            return interestId;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public void setInterestId(int interestId) {
            this.interestId = interestId;
        }
    }
}
