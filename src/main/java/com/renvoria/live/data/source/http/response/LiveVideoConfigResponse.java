/*
 * Holds a list of Integer values, an int cycle and a nested VideoRecord holding an enable flag and
 * start and end seconds. Each accessor only reads or writes its field. The toString methods print
 * the list, the cycle and the nested record.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveVideoConfigResponse implements Serializable {
    /**
     * Holds boxed Integer values, so an element can be null, and unboxing a null element into an
     * int throws a NullPointerException.
     */
    public ArrayList<Integer> random;
    public int getCycle() {
        return cycle;
    }

    public ArrayList<Integer> getRandom() {
        return random;
    }

    public VideoRecord getVideoRecord() {
        return videoRecord;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setRandom(ArrayList<Integer> random) {
        this.random = random;
    }

    public void setVideoRecord(VideoRecord videoRecord) {
        this.videoRecord = videoRecord;
    }

    public int cycle;

    @Override
    public String toString() {
        return "LiveVideoConfigResponse{" +
                "random=" + random +
                ", cycle=" + cycle +
                ", videoRecord=" + videoRecord +
                '}';
    }

    /**
     * Declared after toString, which Java allows; it stays null until assigned, and toString then
     * prints null for it.
     */
    public VideoRecord videoRecord;


    /**
     * A static nested class, so it can be created without a LiveVideoConfigResponse instance.
     */
    public static  class VideoRecord implements Serializable{
        /**
         * startSecond and endSecond are ints stored as given, with no ordering check between them.
         */
        public int endSecond;
        public boolean enable;
        public int startSecond;

        public int getEndSecond() {
            return endSecond;
        }

        public int getStartSecond() {
            return startSecond;
        }

        public boolean isEnable() {
            return enable;
        }


        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setEndSecond(int endSecond) {
            this.endSecond = endSecond;
        }

        public void setStartSecond(int startSecond) {
            this.startSecond = startSecond;
        }

        @Override
        public String toString() {
            return "VideoRecord{" +
                    "enable=" + enable +
                    ", startSecond=" + startSecond +
                    ", endSecond=" + endSecond +
                    '}';
        }
    }
}
