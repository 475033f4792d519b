// Stand-in for an internal class of the Xiaomi Mi Push SDK (vendor jar, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// A notification packet: id, app id, type and extra key/values.
package com.xiaomi.push;

import java.util.Map;

public class in {
    public String id;
    public String appId;
    public String type;
    public Map<String, String> extra;

    public in a(String id) {
        this.id = id;
        return this;
    }

    public in b(String appId) {
        this.appId = appId;
        return this;
    }

    public in c(String type) {
        this.type = type;
        return this;
    }

    public in a(Map<String, String> extra) {
        this.extra = extra;
        return this;
    }

    public void a(String key, String value) {
        extra.put(key, value);
    }

    public Map<String, String> a_6() {
        return extra;
    }
}
