/*
 * Numeric values of the code field in server JSON replies; ServerInterceptor compares against
 * several of these, and SUCCESS is 0.
 */
package com.renvoria.live.data.source.http;

public interface ServerResponseCode {
    int SUCCESS = 0;
    int LOGIN_EXPIRED = 10007;
    int USER_LIMITED = 10008;
    int GOLD_NOT_ENOUGH = 20000;
    int TRANSLATE_COUNT_LIMIT = 8002;
    int RANDOM_MATCH_TIME_OUT = 40000;
    int RANDOM_MATCH_LIMIT = 40001;
    int TOKEN_EXPIRED = 10006;
    int DREAM_LOVER_UNLOCK_COUNT_LIMIT = 30001;
    int HEART_MATCH_COUNT_NOT_ENOUGH = 40004;
}
