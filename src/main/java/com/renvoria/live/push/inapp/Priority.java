/*
 * Each level has a numeric rank, and a larger number means higher priority.
 */
package com.renvoria.live.push.inapp;

/**
 * Priority of an in-app floating notification; a notification may replace one of equal or lower
 * priority.
 */
public enum Priority {
    NORMAL(1),
    HIGH(2);

    public final int priority;

    Priority(int priority) {
        this.priority = priority;
    }
}
