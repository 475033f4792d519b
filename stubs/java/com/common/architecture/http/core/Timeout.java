// Stands in for the maker's framework library (com.common.architecture): per-method timeouts of a
// Retrofit service method, read by the app's TimeoutInterceptor.
package com.common.architecture.http.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Timeout {
    int connectTimeout() default 0;

    int readTimeout() default 0;

    int writeTimeout() default 0;

    TimeUnit timeUnit() default TimeUnit.SECONDS;
}
