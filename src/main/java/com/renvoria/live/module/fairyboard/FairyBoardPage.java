/*
 * Carries the starting state of a board list screen between screens inside a Bundle, which is why
 * it implements Serializable. That state is the pager start position, the page to request next,
 * the item style and the language filters.
 */
package com.renvoria.live.module.fairyboard;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class FairyBoardPage implements Serializable {

    public int startPosition;
    public int currentPage;
    /**
     * 0 requests AVATAR items and any other value requests VIDEO when the view model loads more.
     */
    public int style;
    public String language;
    public String languages;

    public FairyBoardPage(int startPosition, int currentPage, int style, String language, String languages) {
        this.startPosition = startPosition;
        this.currentPage = currentPage;
        this.style = style;
        this.language = language;
        this.languages = languages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getLanguage() {
        return language;
    }

    public @NonNull String getLanguages() {
        // Replaces null with an empty string and stores it, so callers always get a non-null
        // value.
        if (languages == null) {
            languages = "";
        }
        return languages;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getStyle() {
        return style;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
