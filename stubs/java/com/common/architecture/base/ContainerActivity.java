// Stands in for the maker's framework library (com.common.architecture): an activity that hosts one
// fragment, named by class in its intent, in android.R.id.content.
package com.common.architecture.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;

public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    public Fragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // makes the fragments of this screen, first and when recreated: with a (String pageNode) constructor when they have one
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                try {
                    return loadFragmentClass(classLoader, className).getConstructor(String.class)
                            .newInstance(getIntent().getStringExtra(BaseViewModel.ParameterField.PAGE_NODE));
                } catch (NoSuchMethodException e) {
                    return super.instantiate(classLoader, className);
                } catch (ReflectiveOperationException e) {
                    throw new Fragment.InstantiationException("cannot create fragment " + className, e);
                }
            }
        });
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = initFromIntent(getIntent());
            if (fragment == null) {
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
            mFragment = fragment;
        }
    }

    /** Creates the fragment the intent names: with its (String pageNode) constructor when it has one. */
    public Fragment initFromIntent(Intent intent) {
        String name = intent.getStringExtra(FRAGMENT);
        if (name == null) {
            return null;
        }
        try {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            Bundle args = intent.getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (Fragment.InstantiationException e) {
            throw new IllegalArgumentException("cannot create fragment " + name, e);
        }
    }

    public void replaceFragment(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        if (mFragment instanceof BackHandler && ((BackHandler) mFragment).handleOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** A hosted fragment that consumes the back key returns true. */
    public interface BackHandler {
        boolean handleOnBackPressed();
    }
}
