/*
 * Holds a version prompt: a version string, an int type, prompt text, an image reference and a
 * link, each with bean accessors. The class only stores these values; nothing here compares
 * versions or checks the link.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class AppVersionResponse implements Serializable {

    public String version;
    /**
     * type is a raw int with no named constants here, so the meaning of each value is left to
     * callers.
     */
    public int type;
    public String promptText;
    public String promptImage;
    public String link;

    public String getLink() {
        return link;
    }

    public String getPromptImage() {
        return promptImage;
    }

    public String getPromptText() {
        return promptText;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPromptImage(String promptImage) {
        this.promptImage = promptImage;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Every field except type is printed in quotes.
     */
    @Override
    public String toString() {
        return "AppVersionResponse{" +
                ", version='" + version + '\'' +
                ", type=" + type +
                ", promptText='" + promptText + '\'' +
                ", promptImage='" + promptImage + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
