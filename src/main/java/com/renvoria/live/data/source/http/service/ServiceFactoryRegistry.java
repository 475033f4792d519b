/*
 * Holds an ordered list of class-to-factory entries and finds a factory by class. append adds an
 * entry under the instance lock without checking for duplicates. getFactory scans in insertion
 * order and returns the first factory whose registered class is the requested class or one of its
 * supertypes, or null when nothing matches.
 */
package com.renvoria.live.data.source.http.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ServiceFactoryRegistry {


  public ArrayList<Entry<?>> serviceFactory = new ArrayList<>();

  @SuppressWarnings("unchecked")
  public synchronized <T> void append(@NonNull Class<T> dataClass,
      @NonNull ServiceFactory<T> serviceFactory) {
    this.serviceFactory.add(new Entry(dataClass, serviceFactory));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public synchronized <T> ServiceFactory<T> getFactory(@NonNull Class<T> dataClass) {
    for (Entry<?> entry : serviceFactory) {
      if (entry.handles(dataClass)) {
        return (ServiceFactory<T>) entry.serviceFactory;
      }
    }
    return null;
  }

  public static final class Entry<T> {

    public final Class<T> dataClass;
    public final ServiceFactory<T> serviceFactory;

    @SuppressWarnings("unchecked")
    public Entry(@NonNull Class<T> dataClass,
        @NonNull ServiceFactory<T> serviceFactory) {
      this.dataClass = dataClass;
      this.serviceFactory = serviceFactory;
    }

    public boolean handles(@NonNull Class<?> dataClass) {
      // isAssignableFrom means an entry registered for ServerApiService also matches a request for
      // any class implementing it.
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
