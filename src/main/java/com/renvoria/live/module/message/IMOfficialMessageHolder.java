/*
 * Binds one official message row in a chat list. The time label is hidden when the row above is
 * near enough in time. A gold-obtain guide message whose JSON extra parses to a non-empty map
 * becomes a claim card; any other guide message becomes a notice with an optional photo, text and
 * link marker. For a claim card, a background task reads the local claim record by message id. A
 * claimed record shows the amount as received; otherwise setupDiamondLogic checks the expiry
 * against an estimated server time and arms the claim button. The button runs getFreeDiamond,
 * which sends the award request and saves the claim on success.
 */
package com.renvoria.live.module.message;

import com.google.gson.reflect.TypeToken;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.notify.SysNotifyType;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.R;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.IMDiamondPush;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.request.AwardRequest;
import com.renvoria.live.data.source.http.response.AppConfigResponse;
import com.renvoria.live.data.source.http.response.AwardResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.ItemOfficialMessageBinding;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;

import java.util.Date;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ImageLoader;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.Clock;
import unnamed.BackgroundTask;
import unnamed.TaskExecutor;
import unnamed.DisplayUtils;
import unnamed.ValueUtils;
import unnamed.TimeFormatter;
import unnamed.JsonConverter;
import unnamed.ToastUtils;

/**
 * Row holder for the official-message list; mBinding and context come from the base holder.
 */
public class IMOfficialMessageHolder extends BaseQuickHolder<IMMessage, ItemOfficialMessageBinding> {
  /**
   * Kept so convert can look up the previous row and compare timestamps.
   */
  public IMOfficialMessageAdapter adapter;

  public IMOfficialMessageHolder(ItemOfficialMessageBinding binding, IMOfficialMessageAdapter adapter) {
    super(binding);
    this.adapter = adapter;
  }

  @Override
  public void convert(IMMessage item) {
    super.convert(item);
    // The previous row's message decides whether this row repeats the time header, so consecutive
    // close messages share one label.
    IMMessage lastMessage = adapter.getItemOrNull(getAdapterPosition() - 1);
    if (lastMessage != null && TimeFormatter.isNearEnough(item.timestamp, lastMessage.timestamp)) {
      mBinding.timeText.setVisibility(View.GONE);
    } else {
      mBinding.timeText.setText(TimeFormatter.getTimeString(new Date(item.timestamp), "MM/dd HH:mm"));
      mBinding.timeText.setVisibility(View.VISIBLE);
    }
    MsgExtensionData msgExtensionData = item.extensionData;
    if (msgExtensionData instanceof MsgGuideEntity) {
      MsgGuideEntity guideEntity = ((MsgGuideEntity) msgExtensionData);
      //金币领取消息提醒
      if (guideEntity.type == SysNotifyType.GOLD_OBTAIN.value()) {
        try {
          // The extra is parsed before the emptiness checks, so malformed JSON throws here and the
          // catch below leaves the row's views untouched.
          Map<String, String> map = (Map<String, String>) new JsonConverter().fromJson(guideEntity.extra, new TypeToken<Map<String, String>>() {
          }.getType());
          // With an empty extra or an empty map, none of the card views are changed in this
          // branch.
          if (!TextUtils.isEmpty(guideEntity.extra) && map != null && map.size() > 0) {
            mBinding.messageLayout.setVisibility(View.GONE);
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.thumbnailImage.setVisibility(View.VISIBLE);
            mBinding.contentLayout.setOnClickListener(v -> {
            });
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.nameText.getLayoutParams();
            mBinding.senderAvatar.setVisibility(View.VISIBLE);
            mBinding.nameText.setVisibility(View.VISIBLE);
            params.topMargin = DisplayUtils.dp2px(8);
            if (ValueUtils.notEmptyString(guideEntity.image)) {
              ImageLoader.with(itemView.getContext()).load(guideEntity.image).into(mBinding.senderAvatar);
            } else {
              ImageLoader.with(itemView.getContext()).load(R.drawable.kuka_icon_system_notification).into(mBinding.senderAvatar);
            }
            String expireTime = map.get("expireTime");
            String code = map.get("code");
            String configId = map.get("configId");
            String gold = map.get("gold");

            // The lookup by msgId runs off the calling thread; the view updates happen in
            // onSuccess with the record, or null when none is stored.
            TaskExecutor.execute(new BackgroundTask<IMDiamondPush>() {
              @Override
              public IMDiamondPush doInBackground() {
                return AppRoomDatabase.getDatabase().imDiamondPushDao().getIMDiamond(item.msgId);
              }

              @Override
              public void onSuccess(IMDiamondPush result) {
                if (result != null) {
                  boolean isReceive = false;
                  // A receive value of 1 marks the reward as already claimed; any other value
                  // counts as unclaimed.
                  if (result.getReceive() == 1) {
                    isReceive = true;
                  }
                  if (isReceive) {
                    // A missing or non-numeric "gold" entry is caught here, because this runs later
                    // in the callback, outside the outer try block.
                    try {
                      setDiamondText(Long.parseLong(gold));
                    } catch (NumberFormatException e) {
                    }
                    mBinding.avatarImage.setVisibility(View.VISIBLE);
                    mBinding.titleText.setText(R.string.im_chat_official_got_it);
                    mBinding.titleText.setOnClickListener(null);
                    mBinding.titleText.setBackgroundResource(R.drawable.btn_im_message_diamond_white);
                  } else {
                    // The stored record is passed on so a successful claim updates that same
                    // record.
                    setupDiamondLogic(expireTime, code, configId, gold, result, map, guideEntity.type);
                  }
                } else {
                  // No record exists yet, so a fresh unsaved entity with receive 0 is built; it is
                  // written to the database only after a successful claim.
                  IMDiamondPush entity = new IMDiamondPush();
                  entity.setMsgId(item.msgId);
                  entity.setReceive(0);
                  setupDiamondLogic(expireTime, code, configId, gold, entity, map, guideEntity.type);
                }
              }
            });
          }
        } catch (Exception e) {
        }
      } else {
        // Non-gold guide messages use the plain message layout and hide the claim card views.
        mBinding.messageLayout.setVisibility(View.VISIBLE);
        mBinding.contentLayout.setVisibility(View.GONE);
        mBinding.thumbnailImage.setVisibility(View.GONE);
        // Tints the spinner drawable white; the spinner is shown later while a claim request is in
        // flight.
        mBinding.loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.contentText.getLayoutParams();
        //照片相关
        if (ValueUtils.notEmptyString(guideEntity.image)) {
          mBinding.photoImage.setVisibility(View.VISIBLE);
          ImageLoader.with(itemView.getContext()).load(guideEntity.image).into(mBinding.photoImage);
          // The text gets an 8 dp top margin only when a photo sits above it.
          params.topMargin = DisplayUtils.dp2px(8);
        } else {
          params.topMargin = 0;
          mBinding.photoImage.setVisibility(View.GONE);
        }

        //文本相关
        if (ValueUtils.notEmptyString(guideEntity.text)) {
          mBinding.contentText.setVisibility(View.VISIBLE);
          mBinding.contentText.setText(guideEntity.text);
        } else {
          mBinding.contentText.setVisibility(View.GONE);
        }
        // The date view is shown only when the guide entity carries a non-empty link.
        mBinding.dateText.setVisibility(!TextUtils.isEmpty(guideEntity.link) ? View.VISIBLE : View.GONE);
      }
    }
  }

  /**
   * Shows either the expired state or an armed claim button. With an empty expireTime, the only
   * change is hiding avatarImage.
   */
  private void setupDiamondLogic(String expireTime, String code, String configId, String gold, IMDiamondPush push, Map<String, String> map, int type) {
    mBinding.avatarImage.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(expireTime)) {
      long expired = Long.parseLong(expireTime);
      AppConfigResponse config = LocalDataSourceImpl.getInstance().getAppConfig();
      long currentTimestamp;
      if (config != null) {
        // Estimates current server time as time elapsed since app start plus the server time held
        // in the config. For example, a server time of 1,000,000 and an app start 5,000 ms ago
        // give 1,005,000. The local clock is used only when no config is cached.
        long timeInterval = System.currentTimeMillis() - LocalDataSourceImpl.getInstance().getAppStartTime();
        currentTimestamp = timeInterval + config.getServerTime();
      } else {
        currentTimestamp = Clock.get().getRealTime();
      }

      // The comparison is strict, so a timestamp equal to the expiry still counts as claimable.
      if (currentTimestamp > expired) {
        mBinding.nameText.setTextColor(Color.parseColor("#182639"));
        mBinding.nameText.setText(R.string.im_chat_got);
        mBinding.titleText.setText(R.string.im_chat_official_expired);
        mBinding.titleText.setBackgroundResource(R.drawable.btn_im_message_diamond_white);
        mBinding.titleText.setOnClickListener(null);
        mBinding.thumbnailImage.setVisibility(View.GONE);
      } else {
        if (!TextUtils.isEmpty(gold)) {
          // A non-numeric gold value is shown as 0 through parseGold.
          setDiamondText(parseGold(gold));
        }
        mBinding.mediaContainer.setVisibility(View.VISIBLE);
        mBinding.titleText.setBackgroundResource(R.drawable.btn_im_message_diamond);
        mBinding.titleText.setText(R.string.im_chat_official_got);
        // Clicking with an empty configId does nothing. Otherwise the label is cleared while the
        // spinner shows; both callbacks hide the spinner again and put the label back.
        mBinding.titleText.setOnClickListener(v -> {
          if (!TextUtils.isEmpty(configId)) {
            mBinding.titleText.setText("");
            mBinding.loadingBar.setVisibility(View.VISIBLE);
            getFreeDiamond(code, Long.parseLong(configId), push, gold, map);
          }
        });
      }
    }
  }

  /**
   * Formats the amount into the tip string, then colours the first occurrence of the number and
   * scales it to 1.5 times the text size. If the text were "Get 50 now", start is 4 and end is 6.
   */
  private void setDiamondText(long diamond) {
    mBinding.nameText.setTextColor(Color.parseColor("#FF6508"));
    String diamondString = String.valueOf(diamond);
    String resultString = context.getString(R.string.im_chat_diamond_tip, diamondString);
    int startIndex = resultString.indexOf(diamondString);
    int endIndex = startIndex + diamondString.length();

    SpannableString spannableString = new SpannableString(resultString);
    // If the formatted text does not contain the number, indexOf returns -1 and no spans are
    // added, including the typeface span.
    if (startIndex >= 0) {
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.selected_gender_red));
      spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
      spannableString.setSpan(sizeSpan, startIndex, endIndex, 0);
      TypefaceSpan typefaceSpan = new TypefaceSpan("sans-serif-black");
      spannableString.setSpan(typefaceSpan, 0, resultString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    mBinding.nameText.setText(spannableString);
  }

  /**
   * Long.parseLong throws NumberFormatException for null as well as for non-numeric text, so both
   * return 0.
   */
  private long parseGold(String gold) {
    try {
      return Long.parseLong(gold);
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  /**
   * Serialises an AwardRequest built from the code and config id to JSON. It sends that as a
   * text/plain body through putAward with the "V1" argument; the callbacks restore the button and
   * update the card.
   */
  public void getFreeDiamond(String code, long configId, IMDiamondPush entity, String gold, Map<String, String> map) {
    AwardRequest request = new AwardRequest(code, configId);
    RequestBody requestBody = RequestBody.create(new JsonConverter().toJson(request), MediaType.parse("text/plain"));
    HttpDataSourceImpl.getInstance().putAward("V1", requestBody).enqueue(new HttpCallback<BaseResponse<AwardResponse>>() {
      @Override
      public void onStart(Call<BaseResponse<AwardResponse>> call) {
      }

      @Override
      public void onError(Call<BaseResponse<AwardResponse>> call, HttpError error) {
        super.onError(call, error);
        mBinding.loadingBar.setVisibility(View.GONE);
        mBinding.titleText.setText(R.string.im_chat_official_got);
        ToastUtils.showShort(context.getString(R.string.server_error));
      }

      @Override
      public void onSuccess(Call<BaseResponse<AwardResponse>> call, BaseResponse<AwardResponse> response) {
        mBinding.loadingBar.setVisibility(View.GONE);
        mBinding.titleText.setText(R.string.im_chat_official_got);
        if (response.isOk()) {
          if (response.getData() != null) {
            mBinding.titleText.setBackgroundResource(R.drawable.btn_im_message_diamond_white);
            onScaleAnimationBySpring(mBinding.avatarImage);
            ToastUtils.showShort(context.getString(R.string.im_chat_official_got_it));
            mBinding.titleText.setText(R.string.im_chat_official_got_it);
            mBinding.titleText.setOnClickListener(null);
            // Saving receive = 1 off the calling thread means the next bind of this message reads
            // a claimed record and shows the received state.
            TaskExecutor.execute(() -> {
              if (entity != null) {
                entity.setReceive(1);
                AppRoomDatabase.getDatabase().imDiamondPushDao().insert(entity);
              }
            });
            // Broadcasts a token event named for a user-info refresh, since the claimed reward is
            // not reflected in this row alone.
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            analyticsResult(parseGold(gold), "1", "", map);
          }
        } else {
          // 20006 hides the button entirely. 20005 shows the expired state but sets the code_20006
          // text in nameText. Any other failure code only hides the spinner and gives the button
          // its claim label back.
          if (response.getCode() == 20006) {
            ToastUtils.showShort(context.getString(R.string.code_20006));
            mBinding.nameText.setTextColor(Color.parseColor("#182639"));
            mBinding.nameText.setText(R.string.code_20006);
            mBinding.titleText.setVisibility(View.GONE);
            mBinding.thumbnailImage.setVisibility(View.GONE);
            analyticsResult(parseGold(gold), "0", "1", map);
          } else if (response.getCode() == 20005) {
            ToastUtils.showShort(context.getString(R.string.im_chat_got));
            mBinding.nameText.setTextColor(Color.parseColor("#182639"));
            mBinding.nameText.setText(R.string.code_20006);
            mBinding.titleText.setText(R.string.im_chat_official_expired);
            mBinding.titleText.setBackgroundResource(R.drawable.btn_im_message_diamond_white);
            mBinding.titleText.setOnClickListener(null);
            mBinding.thumbnailImage.setVisibility(View.GONE);
            analyticsResult(parseGold(gold), "0", "", map);
          }
        }
      }
    });
  }

  /**
   * Makes avatarImage visible, then springs both scale axes of the given view from 1.3 down to 1.
   * A damping ratio of 0.5 is below 1, so the view overshoots before it settles.
   */
  private void onScaleAnimationBySpring(View scaleView) {
    mBinding.avatarImage.setVisibility(View.VISIBLE);
    SpringAnimation scaleAnimiationX = new SpringAnimation(scaleView, SpringAnimation.SCALE_X, 1f);
    SpringAnimation scaleAnimiationY = new SpringAnimation(scaleView, SpringAnimation.SCALE_Y, 1f);
    scaleAnimiationX.getSpring().setStiffness(200f);
    scaleAnimiationX.getSpring().setDampingRatio(0.5f);
    scaleAnimiationX.setStartValue(1.3f);
    scaleAnimiationY.getSpring().setStiffness(200f);
    scaleAnimiationY.getSpring().setDampingRatio(0.5f);
    scaleAnimiationY.setStartValue(1.3f);
    scaleAnimiationX.start();
    scaleAnimiationY.start();
  }

  /**
   * Any exception here, including a lookup on a null map, is caught, so it does not escape into
   * the response callback.
   */
  private void analyticsResult(long gold, String isReceiveDiamond, String isSelectFullGender, Map<String, String> map) {
    try {
      String clickAction = map.get("clickAction");
      String closeAction = map.get("closeAction");
      String genderSelectAction = map.get("genderSelectAction");
      String showCount = map.get("showCount");
      if ("0".equals(clickAction)) {
        if ("0".equals(closeAction)) {
        } else if ("1".equals(closeAction)) {
        }
      } else if ("1".equals(clickAction)) {
        if ("0".equals(genderSelectAction)) {
        } else if ("1".equals(genderSelectAction)) {
        }
      }
    } catch (Exception ie) {

    }

  }

}
