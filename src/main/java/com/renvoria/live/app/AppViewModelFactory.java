/*
 * Creates view models by reflection, injecting the application and a shared DataRepository into
 * their constructors. A single factory instance is built lazily with double-checked locking and
 * kept until destroyInstance clears it.
 */
package com.renvoria.live.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.data.DataRepository;

import java.lang.reflect.InvocationTargetException;

import unnamed.LogUtils;
import unnamed.RepositoryProvider;

// A creator is used to inject the model repository into the ViewModel
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built factory
     * to other threads.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile AppViewModelFactory instance;

    public final Application application;
    public final DataRepository repository;

    public AppViewModelFactory(Application application, DataRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        instance = null;
    }

    /**
     * Only the first call's application is stored; later arguments are ignored while the instance
     * exists.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (AppViewModelFactory.class) {
                if (instance == null) {
                    instance = new AppViewModelFactory(application, RepositoryProvider.provideDataRepository());
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            if (BaseViewModel.class.isAssignableFrom(modelClass)) {
                return modelClass.getConstructor(Application.class, DataRepository.class).newInstance(application, repository);
            } else if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                return modelClass.getConstructor(Application.class).newInstance(application);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            LogUtils.w("Cannot create an instance of " + modelClass, e);
        }
        return super.create(modelClass);
    }
}
