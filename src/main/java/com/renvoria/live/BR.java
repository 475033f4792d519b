/*
 * Integer ids for bindable variables, which bindings pass when setting a variable, so renumbering
 * one out of step with the lookup names breaks that mapping.
 */
package com.renvoria.live;

/**
 * Ids of the bindable variables, as DataBinderMapperImpl.InnerBrLookup names them: 0 is "_all",
 * the names follow in alphabetical order from 1.
 */
public class BR {
    public static final int _all = 0;

    public static final int blockUserEntity = 1;

    public static final int coinProductInfo = 2;

    public static final int viewModel = 3;

    public static final int vm = 4;
}
