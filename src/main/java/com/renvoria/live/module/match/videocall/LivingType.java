/*
 * Kinds of live page; LiveWithRobotoFragment checks for ROBOTO before its player lifecycle calls.
 */
package com.renvoria.live.module.match.videocall;

/**
 * 直播的类型
 */
public enum LivingType {
    ROBOTO,
    RANDOM, //随机
    VIDEO_CALL,
}
