/*
 * Concrete binding for the settings layout. mapBindings fills a 20-slot array with the root, three
 * container layouts, ten included row bindings and six plain views, and the constructor hands
 * these to the parent. The dirty-flag word gives each of the ten rows one bit, set through
 * onFieldChange, and a separate bit is set by invalidateAll. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each handle this binding's own state first, then repeat
 * the call on the ten rows in a fixed order.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the total slot count. The includes say which container slot holds which rows: slot
        // 1 receives six rows into slots 4–9, five switch layouts and one text layout, matching
        // the names listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"item_setting_switch", "item_setting_switch", "item_setting_switch", "item_setting_switch", "item_setting_switch", "item_setting_text"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {2131493130, 2131493130, 2131493130, 2131493130, 2131493130, 2131493132});
        // Container slot 2 holds one text row, in slot 10.
        sIncludes.setIncludes(2, 
            new String[] {"item_setting_text"},
            new int[] {10},
            new int[] {2131493132});
        // Container slot 3 holds three text rows, in slots 11–13.
        sIncludes.setIncludes(3, 
            new String[] {"item_setting_text", "item_setting_text", "item_setting_text"},
            new int[] {11, 12, 13},
            new int[] {2131493132, 2131493132, 2131493132});
        // Plain views found by id take slots 14–19, so each slot from 0 to 19 has exactly one
        // source: root, container, include or id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297484, 14);
        sViewsWithIds.put(2131296985, 15);
        sViewsWithIds.put(2131297636, 16);
        sViewsWithIds.put(2131297717, 17);
        sViewsWithIds.put(2131297680, 18);
        sViewsWithIds.put(2131297658, 19);
    }
    /**
     * The screen's outer LinearLayout, taken from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 matches the size given to IncludedLayouts above; a smaller value would leave later
        // slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 10 gives the rows field ids 0–9 for onFieldChange. Slots 4 to 8
        // are passed twice, once to the item* parameter and once to its itemSwitch* alias; for
        // example, bindings[5] becomes both itemMessage and itemSwitchMessage.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[3]
            , (com.renvoria.live.databinding.ItemSettingTextBinding) bindings[10]
            , (com.renvoria.live.databinding.ItemSettingTextBinding) bindings[12]
            , (com.renvoria.live.databinding.ItemSettingTextBinding) bindings[11]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[4]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[7]
            , (com.renvoria.live.databinding.ItemSettingTextBinding) bindings[9]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[5]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[8]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[6]
            , (com.renvoria.live.databinding.ItemSettingTextBinding) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[5]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[8]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[7]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[6]
            , (com.renvoria.live.databinding.ItemSettingSwitchBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the three container layouts and the
        // root.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoutLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Must run after every field is assigned, because invalidateAll calls into all ten rows
        // and would throw NullPointerException on one left unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 lies above the ten row bits 0x1–0x200, so a full invalidation is a bit of
                // its own and does not stand for a change in one row.
                mDirtyFlags = 0x800L;
        }
        // Each row is invalidated as well; requestRebind is called last, after all flags are set.
        itemNotificationBlur.invalidateAll();
        itemMessage.invalidateAll();
        itemNotificationPhoneCall.invalidateAll();
        itemNotificationFriendOnline.invalidateAll();
        itemMessageFloat.invalidateAll();
        itemLanguage.invalidateAll();
        itemBlockList.invalidateAll();
        itemRate.invalidateAll();
        itemFeedback.invalidateAll();
        itemVersion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock, then each row is asked outside
            // it, and the first row with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemNotificationBlur.hasPendingBindings()) {
            return true;
        }
        if (itemMessage.hasPendingBindings()) {
            return true;
        }
        if (itemNotificationPhoneCall.hasPendingBindings()) {
            return true;
        }
        if (itemNotificationFriendOnline.hasPendingBindings()) {
            return true;
        }
        if (itemMessageFloat.hasPendingBindings()) {
            return true;
        }
        if (itemLanguage.hasPendingBindings()) {
            return true;
        }
        if (itemBlockList.hasPendingBindings()) {
            return true;
        }
        if (itemRate.hasPendingBindings()) {
            return true;
        }
        if (itemFeedback.hasPendingBindings()) {
            return true;
        }
        if (itemVersion.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all ten rows have nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted and routed to setVm; any other id returns false and
        // changes nothing.
        if (4 == variableId) {
            setVm((com.renvoria.live.module.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.settings.SettingsViewModel Vm) {
        // Only stores the model; it sets no flag and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The parent is updated first, then each of the ten rows gets the same owner, so passing
        // null clears the owner on all eleven bindings.
        super.setLifecycleOwner(lifecycleOwner);
        itemNotificationBlur.setLifecycleOwner(lifecycleOwner);
        itemMessage.setLifecycleOwner(lifecycleOwner);
        itemNotificationPhoneCall.setLifecycleOwner(lifecycleOwner);
        itemNotificationFriendOnline.setLifecycleOwner(lifecycleOwner);
        itemMessageFloat.setLifecycleOwner(lifecycleOwner);
        itemLanguage.setLifecycleOwner(lifecycleOwner);
        itemBlockList.setLifecycleOwner(lifecycleOwner);
        itemRate.setLifecycleOwner(lifecycleOwner);
        itemFeedback.setLifecycleOwner(lifecycleOwner);
        itemVersion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the row, and its handler sets bit 1 shifted left by that id. For
        // example, id 4 calls onChangeItemRate, which ORs in 0x10. Any id outside 0–9 falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSwitchLanguage((com.renvoria.live.databinding.ItemSettingTextBinding) object, fieldId);
            case 1 :
                return onChangeItemFeedback((com.renvoria.live.databinding.ItemSettingTextBinding) object, fieldId);
            case 2 :
                return onChangeItemSwitchBlurNotification((com.renvoria.live.databinding.ItemSettingSwitchBinding) object, fieldId);
            case 3 :
                return onChangeItemSwitchMessageFloat((com.renvoria.live.databinding.ItemSettingSwitchBinding) object, fieldId);
            case 4 :
                return onChangeItemRate((com.renvoria.live.databinding.ItemSettingTextBinding) object, fieldId);
            case 5 :
                return onChangeItemSwitchFriendOnlineNotification((com.renvoria.live.databinding.ItemSettingSwitchBinding) object, fieldId);
            case 6 :
                return onChangeItemSwitchPhoneCallNotification((com.renvoria.live.databinding.ItemSettingSwitchBinding) object, fieldId);
            case 7 :
                return onChangeItemSwitchMessage((com.renvoria.live.databinding.ItemSettingSwitchBinding) object, fieldId);
            case 8 :
                return onChangeItemVersion((com.renvoria.live.databinding.ItemSettingTextBinding) object, fieldId);
            case 9 :
                return onChangeItemBlockList((com.renvoria.live.databinding.ItemSettingTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSwitchLanguage(com.renvoria.live.databinding.ItemSettingTextBinding ItemSwitchLanguage, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other fieldId leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps bits already set for other rows; a plain assignment would drop
                    // them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the row above, using bit 0x2.
     */
    private boolean onChangeItemFeedback(com.renvoria.live.databinding.ItemSettingTextBinding ItemFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x4.
     */
    private boolean onChangeItemSwitchBlurNotification(com.renvoria.live.databinding.ItemSettingSwitchBinding ItemSwitchBlurNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x8.
     */
    private boolean onChangeItemSwitchMessageFloat(com.renvoria.live.databinding.ItemSettingSwitchBinding ItemSwitchMessageFloat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x10.
     */
    private boolean onChangeItemRate(com.renvoria.live.databinding.ItemSettingTextBinding ItemRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x20.
     */
    private boolean onChangeItemSwitchFriendOnlineNotification(com.renvoria.live.databinding.ItemSettingSwitchBinding ItemSwitchFriendOnlineNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x40.
     */
    private boolean onChangeItemSwitchPhoneCallNotification(com.renvoria.live.databinding.ItemSettingSwitchBinding ItemSwitchPhoneCallNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x80.
     */
    private boolean onChangeItemSwitchMessage(com.renvoria.live.databinding.ItemSettingSwitchBinding ItemSwitchMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x100.
     */
    private boolean onChangeItemVersion(com.renvoria.live.databinding.ItemSettingTextBinding ItemVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x200, the highest row bit and just below the 0x800 used by
     * invalidateAll.
     */
    private boolean onChangeItemBlockList(com.renvoria.live.databinding.ItemSettingTextBinding ItemBlockList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Own flags are cleared before the rows run, so a row change that arrives during the
            // pass below sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Each row then executes its own pending bindings, in the same order used by invalidateAll
        // and hasPendingBindings.
        executeBindingsOn(itemNotificationBlur);
        executeBindingsOn(itemMessage);
        executeBindingsOn(itemNotificationPhoneCall);
        executeBindingsOn(itemNotificationFriendOnline);
        executeBindingsOn(itemMessageFloat);
        executeBindingsOn(itemLanguage);
        executeBindingsOn(itemBlockList);
        executeBindingsOn(itemRate);
        executeBindingsOn(itemFeedback);
        executeBindingsOn(itemVersion);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
