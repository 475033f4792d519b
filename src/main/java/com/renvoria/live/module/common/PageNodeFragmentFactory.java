/*
 * Builds fragments for a FragmentManager. It passes the stored page node to a public constructor
 * that takes one String, and falls back to the default no-argument creation when the class has
 * none.
 */
package com.renvoria.live.module.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

/**
 * Makes fragments with their (String pageNode) constructor where they have one, so that a screen
 * recreated by the system (turning the device, say) can restore pages that have no other.
 */
public class PageNodeFragmentFactory extends FragmentFactory {
    private final String pageNode;

    public PageNodeFragmentFactory(String pageNode) {
        this.pageNode = pageNode;
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        try {
            return loadFragmentClass(classLoader, className).getConstructor(String.class).newInstance(pageNode);
        } catch (NoSuchMethodException e) {
            // With no (String) constructor, the default factory uses the no-argument one.
            return super.instantiate(classLoader, className);
        } catch (ReflectiveOperationException e) {
            // Any other reflection failure, such as an abstract class or a throwing constructor,
            // is rethrown as the fragment library's error.
            throw new Fragment.InstantiationException("cannot create fragment " + className, e);
        }
    }
}
