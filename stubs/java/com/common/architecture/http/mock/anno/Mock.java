// Stands in for the maker's framework library (com.common.architecture): marks a service method whose
// response can be served from an asset JSON file in a mock build. This build ships no mock assets.
package com.common.architecture.http.mock.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Mock {
    String assets() default "";
}
