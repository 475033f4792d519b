/*
 * Holds one page of Friend entities together with the paging counters current, pages and total. It
 * is Serializable, and each accessor only reads or writes its field.
 */
package com.renvoria.live.data.source.http.response;

import com.renvoria.live.data.db.entity.Friend;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendListResponse implements Serializable {

    public int current;

    public int pages;

    public int total;

    public int getCurrent() {
        return current;
    }

    public ArrayList<Friend> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Declared after the getters, which Java allows. It remains null until assigned, so callers
     * should guard against null before iterating.
     */
    public ArrayList<Friend> list;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setList(ArrayList<Friend> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "FriendListResponse{" +
                "current=" + current +
                ", pages=" + pages +
                ", list=" + list +
                ", total=" + total +
                '}';
    }
}
