/*
 * Holds one page of BaseUserInfoEntity results, with the total, the page count and the current
 * page number as ints. list stays null when unset, and no toString is defined.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.List;

public class BlackListResponse implements Serializable {

    public int total;
    public int pages;
    public int current;
    /**
     * getList returns this same reference, so edits made through it change this object.
     */
    public List<BaseUserInfoEntity> list;

    public int getCurrent() {
        return current;
    }

    public List<BaseUserInfoEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setList(List<BaseUserInfoEntity> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
