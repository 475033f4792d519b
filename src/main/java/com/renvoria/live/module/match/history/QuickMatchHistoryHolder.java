/*
 * Binds one QuickMatchHistory row. It publishes the item through its own item view model to the
 * layout's binding variable 4, which is the id the screens return from initVariableId. It also
 * sets the name, the country text and the country flag directly on the views.
 */
package com.renvoria.live.module.match.history;

import androidx.annotation.NonNull;

import com.renvoria.live.databinding.ItemQuickMatchHistoryBinding;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;

import unnamed.CountryUtils;
import unnamed.QuickMatchHistory;

public class QuickMatchHistoryHolder extends BaseQuickHolder<QuickMatchHistory, ItemQuickMatchHistoryBinding> {

    /**
     * There is one item view model per holder, and it is reused each time the holder is rebound to
     * another row.
     */
    public QuickMatchHistoryItemViewModel itemViewModel = new QuickMatchHistoryItemViewModel();

    public QuickMatchHistoryHolder(ItemQuickMatchHistoryBinding binding) {
        super(binding);
    }


    @Override
    public void convert(QuickMatchHistory quickMatch) {
        super.convert(quickMatch);
        // A null item leaves the views showing whatever row was bound before.
        if (quickMatch != null) {
            binding.setVariable(4, itemViewModel);
            itemViewModel.matchItem.setValue(quickMatch);

            String country = quickMatch.getCountry();
            binding.scoreText.setText(quickMatch.getName());
            binding.nameText.setText(CountryUtils.getCountryNameSafety(context, country));
            binding.badgeImage.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, country));
        }
    }

    @NonNull
    @Override
    public ItemQuickMatchHistoryBinding getBinding() {
        return binding;
    }


}
