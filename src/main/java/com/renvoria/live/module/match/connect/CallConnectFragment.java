/*
 * Shows the concrete connecting screen on top of the base call fragment and binds the
 * fragment_call_connect layout. When the match user arrives it fills the avatar, age, gender icon,
 * country and nickname. While resumed it animates trailing dots after the calling text. The
 * hang-up button records close reason 5 and cancels. hideAcceptButton and setSpendCoin let
 * subclasses adjust the buttons and show a price with an inline diamond icon.
 */
package com.renvoria.live.module.match.connect;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.databinding.FragmentCallConnectBinding;

import unnamed.AgeUtils;
import unnamed.CenteredImageSpan;
import unnamed.CountryUtils;
import unnamed.FloatMediaCallManager;
import unnamed.ImageLoader;

public abstract class CallConnectFragment
    extends BaseCallConnectFragment<FragmentCallConnectBinding, CallConnectViewModel> {

  public CallConnectFragment(String pageNode) {
    super(pageNode);
  }

  @Override
  public void initListener() {
    super.initListener();

    mBinding.hangUpButton.setOnClickListener(
        v -> {
          // The reason is set before cancelling so that the failure report in onDestroyView
          // carries it.
          closeReason = 5;
          cancelAndFinish();
        });
  }



  @Override
  public Class<CallConnectViewModel> onBindViewModel() {
    return CallConnectViewModel.class;
  }

  @Override
  public ViewModelProvider.Factory onBindViewModelFactory() {
    return AppViewModelFactory.getInstance(mActivity.getApplication());
  }

  @Override
  public void onPause() {
    super.onPause();
    // The animation is posted on resume and removed on pause, so it only runs while the page is
    // visible.
    mHandler.removeCallbacks(mLoadingTextAnimator);
  }

  @Override
  public void onResume() {
    super.onResume();
    mHandler.post(mLoadingTextAnimator);
  }

  public Runnable mLoadingTextAnimator =
      new Runnable() {
        // Cycles 0 to 3 and wraps at 4: "   ", ".  ", ".. ", "..." every 300 ms. Each string is
        // padded to three characters, so the text length never changes.
        public int frame;

        @Override
        public void run() {
          if (frame >= 4) {
            frame = 0;
          }
          String dots = "";
          switch (frame) {
            case 0:
              dots = "   ";
              break;
            case 1:
              dots = ".  ";
              break;
            case 2:
              dots = ".. ";
              break;
            default:
              dots = "...";
              break;
          }
          mBinding.callingText.setText(getString(R.string.add_swipe_calling_sample) + dots);
          // Removing itself before reposting keeps a double post from running two loops.
          mHandler.removeCallbacks(this);
          mHandler.postDelayed(this, 300);
          frame++;
        }
      };

  @Override
  public void onStart() {
    super.onStart();
    // A second counter, kept balanced by onStop next to the base class's per-class scene counter.
    FloatMediaCallManager.getInstance().imIncrease();
  }

  @Override
  public void onStop() {
    super.onStop();
    FloatMediaCallManager.getInstance().imDecrease();
  }

  @Override
  public void setUserInfo(IMLiveUserWrapper user) {
    super.setUserInfo(user);
    IMUser imUser = user.getImUser();

    // Both avatars use a circle crop; only the preview has a placeholder while loading.
    ImageLoader.with(mBinding.avatarPreviewImage)
        .load_4(imUser.getAvatar())
        .apply(
            new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.default_load_preview)
                .error(R.drawable.default_load_preview))
        .into(mBinding.avatarPreviewImage);
    ImageLoader.with(mBinding.avatarImage)
        .load_4(imUser.getAvatar())
        .apply(
            new RequestOptions()
                .transform(new CircleCrop())
                .error(R.drawable.default_photo))
        .into(mBinding.avatarImage);
    mBinding.ageText.setText(AgeUtils.getAge(imUser.getAge()));
    // Gender 1 gets the male icon; any other value gets the female icon.
    mBinding.ageText.setCompoundDrawablesRelativeWithIntrinsicBounds(
        imUser.getGender() == 1 ? R.drawable.select_male : R.drawable.ic_female_selected,
        0,
        0,
        0);
    String countryCode = imUser.getCountry();
    int countryNameId = CountryUtils.getCountryNameSafety(getContext(), countryCode);
    // An unknown country hides the country text and drops the age text's left margin so the row
    // does not start with a gap.
    if (countryNameId == R.string.country_unknow) {
      mBinding.countryText.setVisibility(View.GONE);
      LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mBinding.ageText.getLayoutParams();
      ll.leftMargin = 0;
    } else {
      mBinding.countryText.setText(countryNameId);
    }

    Bitmap countryBitmap = CountryUtils.getCountryBitmapSafety(getContext(), countryCode);
    if (countryBitmap != null) {
      mBinding.countryFlagImage.setImageBitmap(countryBitmap);
    } else {
      mBinding.countryFlagImage.setVisibility(View.GONE);
    }
    mBinding.nicknameText.setText(imUser.getNickname());
  }

  @Override
  public int initContentView() {
    return R.layout.fragment_call_connect;
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  /**
   * 隐藏接受按钮，挂断按钮居中
   */
  public void hideAcceptButton() {
    mBinding.acceptButton.setVisibility(View.GONE);
    // A bias of 0.5 centres the hang-up button once the accept button is gone.
    ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) mBinding.hangUpButton.getLayoutParams();
    ll.horizontalBias = 0.5f;
  }

  /**
   * 显示通话花费的钻石数量
   */
  public void setSpendCoin(int gold) {
    // The literal key is formatted into the string, then replaced by a centred diamond image. The
    // key is 28 characters, so a key found at index 5 gives a span over 5 to 33. If the key is not
    // found, start is -1 and the text is shown without spans; the clickable span does nothing on
    // tap.
    String diamondNum = getString(R.string.call_connect_diamond, "R.drawable.icon_call_diamond", gold);
    String key = "R.drawable.icon_call_diamond";
    int start = diamondNum.indexOf(key);
    int end = start + key.length();
    SpannableString builder = new SpannableString(diamondNum);
    CenteredImageSpan span =
        new CenteredImageSpan(getContext(), R.drawable.icon_coin_diamond_small, 1);
    if (start >= 0) {
      builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ClickableSpan clickableSpan =
          new ClickableSpan() {
            @Override
            public void onClick(View v) {}
          };
      builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    mBinding.spendCoinText.setText(builder);
  }
}
