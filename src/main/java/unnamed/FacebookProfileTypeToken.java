/*
 * A Gson type token capturing Map<String, Object> as the target type, which also holds the
 * SocialLoginHelper given at construction.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type a Facebook profile is read into: its JSON fields by name.
 */
public class FacebookProfileTypeToken extends TypeToken<Map<String, Object>> {
    public final SocialLoginHelper helper;

    public FacebookProfileTypeToken(SocialLoginHelper helper) {
        this.helper = helper;
    }
}
