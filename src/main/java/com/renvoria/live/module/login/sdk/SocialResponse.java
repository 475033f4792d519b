/*
 * A generic pair: a provider tag and that provider's result object, for example a GoogleModel with
 * ProviderType.GOOGLE. Both fields start null, and nothing checks that T matches the provider
 * type.
 */
package com.renvoria.live.module.login.sdk;

/**
 * The profile a social sign-in returned, with the provider it came from.
 */
public class SocialResponse<T> {

    private ProviderType providerType;
    private T response;

    public ProviderType getProviderType() {
        return providerType;
    }

    public void setProviderType(ProviderType providerType) {
        this.providerType = providerType;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
