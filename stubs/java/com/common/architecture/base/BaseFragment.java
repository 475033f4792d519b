// Stands in for the maker's framework library (com.common.architecture): only its log tag is used.
package com.common.architecture.base;

public class BaseFragment {
    public static final String TAG = "BaseFragment";
}
