/*
 * Two constants in the order FACEBOOK then GOOGLE, so FACEBOOK has ordinal 0.
 */
package com.renvoria.live.module.login.sdk;

/**
 * The social account a sign-in came through.
 */
public enum ProviderType {
    FACEBOOK,
    GOOGLE
}
