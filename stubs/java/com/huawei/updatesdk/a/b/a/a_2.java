// Stand-in for an internal class of the Huawei update SDK (vendor library, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// Holds the context the SDK works in: the application's.
package com.huawei.updatesdk.a.b.a;

import android.content.Context;

import com.common.architecture.base.BaseApplication;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public Context b() {
        return BaseApplication.getInstance();
    }
}
