package com.renvoria.live.data.im;

import android.view.View;

import unnamed.ImPrinter;

/**
 * Extends ImPrinter so the same object can receive log lines through print as well as status text.
 */
public interface IMStatusViewManagerInterface extends ImPrinter {
    /**
     * 设置连接状态
     *
     * @param status 连接状态描述
     */
    void setConnectStatus(String status);

    /**
     * 设置登录状态
     *
     * @param status 登录状态描述
     */
    void setAuthStatus(String status);

    /**
     * 拿到view
     */
    View getView();
}
