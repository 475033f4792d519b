/*
 * A Serializable holder, carried in a Bundle to the video pager, that stores the list index to
 * open at, the next page number to load and the list style sent as "style".
 */
package com.renvoria.live.module.dreamlover;

import java.io.Serializable;

public class DreamLoverPage implements Serializable {

    public int startPosition;
    /**
     * The video pager's view model takes this as the page number of its first load-more request.
     */
    public int currentPage;
    public int type;

    public DreamLoverPage(int startPosition, int currentPage, int type) {
        this.startPosition = startPosition;
        this.currentPage = currentPage;
        this.type = type;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getType() {
        return type;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setType(int type) {
        this.type = type;
    }
}
