/*
 * Holds the history record shown by one list cell, for data binding in HeartbeatHistoryHolder.
 */
package com.renvoria.live.module.match.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvoria.live.data.db.entity.HeartMatch;

public class HeartHistoryViewModel extends ViewModel {

    public MutableLiveData<HeartMatch> matchData = new MutableLiveData<>();

}
