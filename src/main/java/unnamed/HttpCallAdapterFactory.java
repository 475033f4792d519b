/*
 * Tells Retrofit how to wrap its own call in the app's Call type for service methods declared to
 * return Call<X>. It returns no adapter for every other return type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets the Retrofit services return the app's own unnamed.Call.
 */
public class HttpCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type. A raw Call with no
        // type argument is refused as well.
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // Example: for Call<BaseResponse<Foo>>, the response type is BaseResponse<Foo>, which the
        // Gson converter then parses. A wildcard such as ? extends Foo resolves to Foo.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(retrofit2.Call<Object> call) {
                return new Call<>(call);
            }
        };
    }
}
