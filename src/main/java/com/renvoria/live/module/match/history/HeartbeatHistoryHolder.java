/*
 * Binds one heartbeat history record into a list cell. The holder keeps its own
 * HeartHistoryViewModel for the layout's data binding and also sets the age, gender icon, like
 * icon level and match time directly.
 */
package com.renvoria.live.module.match.history;

import androidx.annotation.NonNull;

import com.renvoria.live.data.db.entity.HeartMatch;
import com.renvoria.live.databinding.ItemHeartMatchHistoryBinding;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;

import java.util.Date;

import unnamed.AgeUtils;
import unnamed.TimeFormatter;

public class HeartbeatHistoryHolder extends BaseQuickHolder<HeartMatch, ItemHeartMatchHistoryBinding> {

    public HeartHistoryViewModel viewModel;

    public HeartbeatHistoryHolder(ItemHeartMatchHistoryBinding binding) {
        super(binding);
        viewModel = new HeartHistoryViewModel();
    }

    @Override
    public void convert(HeartMatch match) {
        super.convert(match);
        // Placeholder rows from the paged list arrive as null and are not filled in here.
        if (null == match) return;
        // Variable id 4 is the same binding variable id that the fragment returns from
        // initVariableId.
        binding.setVariable(4, viewModel);
        viewModel.matchData.setValue(match);
        binding.tvAge.setText(AgeUtils.getAge(match.getBirthday()));
        binding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(match.getGender() == 1 ?
                2131231452 : 2131231505, 0, 0, 0);
        // Stored like values 0 to 2 map to image levels 1 to 3.
        binding.ivLike.setImageLevel(match.getLike() + 1);
        binding.tvTime.setText(TimeFormatter.getTimeString(new Date(viewModel.matchData.getValue().getMatchTime()), "MM-dd HH:mm"));
    }

    @NonNull
    @Override
    public ItemHeartMatchHistoryBinding getBinding() {
        return binding;
    }
}
