/*
 * Holds typed references to the settings screen's plain views, the bindings of its included
 * setting rows, and one SettingsViewModel variable. Static inflate and bind entry points use a
 * fixed layout resource id. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent() and forward to the ones that do. As the constructor stores
 * each row, it marks it as contained with setContainedBinding. Five switch rows are reachable
 * under two names, because the subclass passes the same object to each itemSwitch* field and its
 * matching item* field.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.settings.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

  /**
   * Receives the same object as itemMessage, so it is a second name for that row, not a second
   * row.
   */
  @NonNull
  public final com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchMessage;

  /**
   * Receives the same object as itemMessageFloat.
   */
  @NonNull
  public final com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchMessageFloat;

  /**
   * Receives the same object as itemNotificationFriendOnline.
   */
  @NonNull
  public final com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchFriendOnlineNotification;

  /**
   * Receives the same object as itemNotificationPhoneCall.
   */
  @NonNull
  public final com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchPhoneCallNotification;

  /**
   * Receives the same object as itemNotificationBlur.
   */
  @NonNull
  public final com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchBlurNotification;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView footerText;

  /**
   * Included row bindings must be non-null, because the subclass calls into each of them on every
   * invalidate, pending check, rebind and lifecycle change.
   */
  @NonNull
  public final ItemSettingSwitchBinding itemMessage;

  @NonNull
  public final ItemSettingSwitchBinding itemNotificationFriendOnline;

  @NonNull
  public final ItemSettingSwitchBinding itemNotificationPhoneCall;

  @NonNull
  public final ItemSettingSwitchBinding itemNotificationBlur;

  /**
   * Five text rows (language, block list, feedback, rate, version) and five switch rows together
   * make up the ten contained bindings.
   */
  @NonNull
  public final ItemSettingTextBinding itemLanguage;

  @NonNull
  public final ItemSettingSwitchBinding itemMessageFloat;

  @NonNull
  public final ItemSettingTextBinding itemBlockList;

  @NonNull
  public final ItemSettingTextBinding itemFeedback;

  @NonNull
  public final ItemSettingTextBinding itemRate;

  @NonNull
  public final ItemSettingTextBinding itemVersion;

  /**
   * Null until the subclass's setVm stores a model.
   */
  @Bindable
  public SettingsViewModel mVm;

  /**
   * Parameter order differs from field order: the container layout comes first, then the ten rows,
   * then the plain views, and the five itemSwitch aliases come last. Many parameters share a type,
   * so a swap here still compiles.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ItemSettingTextBinding itemBlockList,
      ItemSettingTextBinding itemFeedback, ItemSettingTextBinding itemRate,
      ItemSettingSwitchBinding itemNotificationBlur,
      ItemSettingSwitchBinding itemNotificationFriendOnline, ItemSettingTextBinding itemLanguage,
      ItemSettingSwitchBinding itemMessage, ItemSettingSwitchBinding itemMessageFloat,
      ItemSettingSwitchBinding itemNotificationPhoneCall, ItemSettingTextBinding itemVersion,
      ImageView arrowImage, LinearLayout logoutLayout, View divider, LinearLayout headerLayout,
      TextView logoutText, TextView titleText, TextView versionLabel, TextView footerText,
      com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchMessage,
      com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchMessageFloat,
      com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchFriendOnlineNotification,
      com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchPhoneCallNotification,
      com.renvoria.live.databinding.ItemSettingSwitchBinding itemSwitchBlurNotification) {
    // Must run first; it stores the local field count, which the subclass passes as 10, one for
    // each row handled in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSwitchMessage = itemSwitchMessage;
    this.itemSwitchMessageFloat = itemSwitchMessageFloat;
    this.itemSwitchFriendOnlineNotification = itemSwitchFriendOnlineNotification;
    this.itemSwitchPhoneCallNotification = itemSwitchPhoneCallNotification;
    this.itemSwitchBlurNotification = itemSwitchBlurNotification;
    this.contentLayout = contentLayout;
    this.itemBlockList = itemBlockList;
    // Each item* row is registered right after it is assigned, ten calls in all; the itemSwitch*
    // aliases need no call because they point at rows already registered.
    setContainedBinding(itemBlockList);
    this.itemFeedback = itemFeedback;
    setContainedBinding(itemFeedback);
    this.itemRate = itemRate;
    setContainedBinding(itemRate);
    this.itemNotificationBlur = itemNotificationBlur;
    setContainedBinding(itemNotificationBlur);
    this.itemNotificationFriendOnline = itemNotificationFriendOnline;
    setContainedBinding(itemNotificationFriendOnline);
    this.itemLanguage = itemLanguage;
    setContainedBinding(itemLanguage);
    this.itemMessage = itemMessage;
    setContainedBinding(itemMessage);
    this.itemMessageFloat = itemMessageFloat;
    setContainedBinding(itemMessageFloat);
    this.itemNotificationPhoneCall = itemNotificationPhoneCall;
    setContainedBinding(itemNotificationPhoneCall);
    this.itemVersion = itemVersion;
    setContainedBinding(itemVersion);
    this.arrowImage = arrowImage;
    this.logoutLayout = logoutLayout;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.logoutText = logoutText;
    this.titleText = titleText;
    this.versionLabel = versionLabel;
    this.footerText = footerText;
  }

  /**
   * The subclass supplies the body; getVm below only returns mVm.
   */
  public abstract void setVm(@Nullable SettingsViewModel vm);

  @Nullable
  public SettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: goes through the two-argument overload with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads use this same layout resource id, so every inflate
    // path builds the same layout.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, 2131492904, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, 2131492904, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // The given view must come from this layout, since the id used for binding is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns a general binding; the cast narrows it to this class.
    return (ActivitySettingsBinding)bind(component, view, 2131492904);
  }
}
