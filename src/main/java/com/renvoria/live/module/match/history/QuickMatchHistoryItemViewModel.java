/*
 * Holds the row's current QuickMatchHistory in a LiveData that the holder sets on each bind, for
 * the bound layout to read.
 */
package com.renvoria.live.module.match.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.QuickMatchHistory;

public class QuickMatchHistoryItemViewModel extends ViewModel {

    public MutableLiveData<QuickMatchHistory> matchItem = new MutableLiveData<>();

}
