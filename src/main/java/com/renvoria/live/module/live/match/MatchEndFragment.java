/*
 * Shows the result screen after a random match. It reads the matched user, the match entity, the
 * profile and the like type from the arguments, fills in the avatar, name and country, chooses a
 * header for the like relation, and pages through at most four profile photos with indicator dots.
 * Buttons leave the screen, open a chat, or start a paid video call. The call path first fetches a
 * price through a dialog, then confirms it, starts the call directly, or shows the not-enough
 * dialog. action and isSwipe record what the user did and go into an analytics event in onDestroy,
 * after a first event sent during initView.
 */
package com.renvoria.live.module.live.match;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.FragmentMatchEndBinding;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;
import com.renvoria.live.module.shop.ShopActivity;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.CountryUtils;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper;

public class MatchEndFragment extends CommonMvvmFragment<FragmentMatchEndBinding, MatchEndViewModel>
    implements ViewPager.OnPageChangeListener {

    @Override
    public int initContentView() {
        return R.layout.fragment_match_end;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public MatchEndFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Set from the arguments and by setUserInfo; the chat and call buttons do nothing while it or
     * its IM user is null.
     */
    public IMLiveUserWrapper randomMatchEntity;
    /**
     * Filled once in initView and handed by reference to the adapter; the dots and onPageSelected
     * also rely on its size.
     */
    public List<String> imageList = new ArrayList<>();
    /**
     * Analytics maps it to two flags: 2 gives request "1" and receive "1", 1 gives request "1"
     * only, and 0 gives receive "1" only. -1 means a plain random match, which hides layoutTwo.
     */
    public int likeType = -1;//0/我喜欢对方 1/对方喜欢我 2/双方喜欢
    /**
     * Only the last button pressed is kept, and 0 means no tracked button was used.
     */
    public int action = 0;//按钮点击type  1-返回继续   2-打招呼    4-视频通话
    public RandomMatchEntity entity;
    /**
     * Turns true the first time a page after the first is selected and is never reset.
     */
    public boolean isSwipe;

    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        UserInfoEntity userInfoEntity = null;
        if (bundle != null) {
            // Each of these reads may yield null when its key is absent.
            randomMatchEntity = (IMLiveUserWrapper) bundle.getSerializable("bundle_data");
            entity = (RandomMatchEntity) bundle.getSerializable("bundle_entity");
            userInfoEntity = (UserInfoEntity)bundle.getSerializable("data");
            // A missing key gives -1, which falls through to the random-match branch.
            likeType = bundle.getInt("bundle_like_type", -1);
            if (randomMatchEntity != null) {
                setUserInfo(randomMatchEntity);
            }
            
            if (likeType == 2) {
                //双方喜欢
                mBinding.imageFive.setImageResource(R.drawable.ic_tab_match_end_user_love);
                mBinding.textOne.setText(getString(R.string.mutual_attraction));
            } else if (likeType == 0) {
                //我喜欢对方
                mBinding.imageFive.setImageResource(R.drawable.ic_tab_match_end_hearted);
                mBinding.textOne.setText(getString(R.string.i_like_them));
            } else if (likeType == 1) {
                //对方喜欢我
                mBinding.imageFive.setImageResource(R.drawable.ic_tab_match_end_like);
                mBinding.textOne.setText(getString(R.string.they_like_me));
            } else {
                //随机匹配
                mBinding.layoutTwo.setVisibility(View.GONE);
            }
            // The gallery takes at most four profile images; for example, six images give size 4.
            int size = 0;
            ArrayList<UserInfoEntity.Image> list = null;
            if (userInfoEntity != null) {
                list = userInfoEntity.getImages();
            }
            if (list != null) {
                size = Math.min(list.size(), 4);
            }

            // With no profile images the avatar becomes the only page, so the dots are hidden
            // later. If the wrapper is also absent, imageList stays empty.
            if (size == 0 && randomMatchEntity != null) {
                imageList.add(randomMatchEntity.getImUser().getAvatar());
            } else {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < size; i++) {
                        imageList.add(list.get(i).getImage());
                    }
                }
            }
        }

        //随机匹配显示
        try {
            // Any exception here, including one from an entity that was not supplied, is only
            // logged, so view setup still continues below.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("to_uid", String.valueOf(entity.getMatchedUid()));
            jsonObject.put("to_userType", String.valueOf(entity.getUserType()));
            jsonObject.put("room_id", entity.getRoomId());
            jsonObject.put("relation_request", likeType == 2 || likeType == 1 ? "1" : "0");
            jsonObject.put("relation_receive", likeType == 2 || likeType == 0 ? "1" : "0");
            AnalyticsTracker2.getInstance().sendEvent("random_match_finish_show", jsonObject);
        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }
        mBinding.avatar.getAvatarView().setBorderWidth(ScreenUtils.dip2px(1f));
        mBinding.avatar.getAvatarView().setBorderColor(Color.WHITE);

        // The adapter shares imageList, so pages, dots and onPageSelected all see the same list.
        ImagePageAdapter adapter = new ImagePageAdapter(imageList);
        mBinding.pager.setAdapter(adapter);
        mBinding.pager.setCurrentItem(0);
        mBinding.pager.addOnPageChangeListener(this);
        // Dots are built only for two or more images; INVISIBLE hides the dot row but keeps its
        // space in the layout.
        if (imageList != null && imageList.size() > 1) {
            initDots();
        } else {
            mBinding.linearLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the wrapper and fills the avatar, which is center-cropped with a default image while
     * loading and on error, along with the nickname, country name and flag.
     */
    public void setUserInfo(IMLiveUserWrapper wrapper) {
        randomMatchEntity = wrapper;
        IMUser user = wrapper.getImUser();
        ImageLoader.with(mBinding.avatar.getAvatarView())
            .load(user.getAvatar())
            .apply(new RequestOptions().transform(new CenterCrop())
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
            )
            .into(mBinding.avatar.getAvatarView());

        //昵称
        mBinding.textThree.setText(user.getNickname());
        //国家
        mBinding.textTwo.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), user.getCountry()));
        //国旗
        mBinding.imageTwo.setImageBitmap(CountryUtils.getCountryBitmapSafety(VideoChatApp.get(), user.getCountry()));
    }

    @Override
    public void initListener() {
        super.initListener();
        //返回
        mBinding.imageOne.setOnClickListener(v -> {
            finishActivity();
            EventBus.getDefault().sendNoMsg("token_stop_quick_match");
        });
        //金币
        mBinding.imageThree.setOnClickListener(v -> {
            // If the balance covers one call price, the screen closes and action becomes 1.
            // Otherwise the shop opens and action keeps its earlier value.
            if (mViewModel.isBalanceEnough()) {
                finishActivity();
                action = 1;
            } else {
                ShopActivity.start(mActivity, TGAConstant.PayDiamondFrom.MATCH_LIVE_FINISH_EXIT);
            }
        });
        //打招呼
        mBinding.lottieView.setOnClickListener(v -> {
            // Opens the chat with the matched user's uid and IM user, then records action 2.
            if (randomMatchEntity != null && randomMatchEntity.getImUser() != null) {
                IMChatActivity.start(mActivity, randomMatchEntity.getImUser().getUid(), randomMatchEntity.getImUser(), 0, pageNode);
                action = 2;
            }
        });
        //视频通话
        mBinding.imageFour.setOnClickListener(v -> {
            // Records action 4 as soon as the call flow starts, even if the price step later stops
            // it.
            if (randomMatchEntity != null && randomMatchEntity.getImUser() != null) {
                startMediaCall(randomMatchEntity.getImUser());
                action = 4;
            }
        });
    }

    public void startMediaCall(IMUser user) {
        // Users caught by the VIP check are sent to the membership screen instead of the price
        // dialog.
        if (!mViewModel.isVipIntercept()) {
            // The call flow continues only from onPriceSuccess; onPriceFailure does nothing, so a
            // failed price lookup silently ends the attempt.
            RequestCallPriceDialog priceDialog = RequestCallPriceDialog.create(pageNode, user,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, 2);
            priceDialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                @Override
                public void onPriceSuccess(int price, int isFree) {
                    // Gold is compared with the fetched price, and an equal amount counts as
                    // enough. For example, gold 50 against price 60 shows the not-enough dialog.
                    if (mViewModel.getGold() >= price) {
                        // 包含开关
                        if (mViewModel.isVideoCallConfirmPrice()) {
                            showVideoCallConfirmPrice(user,price, isFree);
                        }else{
                            startMediaCallDirect(user, price, isFree);
                        }
                    }else {
                        showVideoCallNotEnough(user, price);
                    }

                }

                @Override
                public void onPriceFailure() {

                }
            });
            priceDialog.show(getChildFragmentManager(),"RequestCallPriceDialog");
        } else {
            MemberActivity.start(mActivity, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.MATCH_END_CALL);
        }
    }

    /**
     * The call starts only when the user confirms in the dialog.
     */
    private void showVideoCallConfirmPrice(IMUser user, int price, int isFree) {
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.MATCH_LIVE_FINISH_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL
            , user, price);
        dialog.setDialogConfirmListener(d -> {
            startMediaCallDirect(user, price, isFree);
        });
        dialog.show(getChildFragmentManager(), "VideoCallConfirmDialog");
    }

    /**
     * Uses the same dialog type but sets no confirm listener, so it only shows the price and does
     * not start the call.
     */
    private void showVideoCallNotEnough(IMUser user, int price) {
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.MATCH_LIVE_FINISH_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL
            , user, price);
        dialog.show(getChildFragmentManager(), "VideoCallConfirmDialog");
    }

    /**
     * Wraps the user as a live wrapper with the normal media-call type, then opens CallFragment in
     * a container activity with the price and free flag for tracking.
     */
    public void startMediaCallDirect(IMUser user, int price, int isFree) {
        Bundle bundle = CallFragment.createBundle(
            IMUserFactory.createLiveWrapperUser(user, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL),
            new VideoCallTrackerInfo(2,price, isFree));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public Class<MatchEndViewModel> onBindViewModel() {
        return MatchEndViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onDestroy() {
        // Sends the same event name as initView, now adding is_swipe and action. As in initView,
        // any failure is only logged.
        super.onDestroy();
        //random_match_finish_show统计
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("to_uid", String.valueOf(entity.getMatchedUid()));
            jsonObject.put("to_userType", String.valueOf(entity.getUserType()));
            jsonObject.put("room_id", entity.getRoomId());
            jsonObject.put("relation_request", likeType == 2 || likeType == 1 ? "1" : "0");
            jsonObject.put("relation_receive", likeType == 2 || likeType == 0 ? "1" : "0");
            jsonObject.put("is_swipe", isSwipe ? "1" : "0");
            jsonObject.put("action", String.valueOf(action));
            AnalyticsTracker2.getInstance().sendEvent("random_match_finish_show", jsonObject);
        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // The page position is reduced modulo the image count to get a dot index; for example,
        // with three images position 2 selects dot 2. updateDots does nothing when no dots were
        // built.
        updateDots(position % imageList.size());
        if (position > 0 && !isSwipe) {
            isSwipe = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Rebuilds one dot per image, each 40dp wide, 4dp tall and with a 5dp right margin. The dot
     * for the pager's current item starts selected.
     */
    private void initDots() {
        mBinding.linearLayout.removeAllViews();
        int size = imageList.size();
        int currentItem = mBinding.pager.getCurrentItem();
        int radius = DisplayUtils.dp2px(40f);
        int dp4 = DisplayUtils.dp2px(4f);
        int dp5 = DisplayUtils.dp2px(5f);
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setBackgroundResource(R.drawable.photo_viewpager_dot_selecter);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(radius, dp4);
            params.rightMargin = dp5;
            mBinding.linearLayout.addView(imageView, params);
            // The selector background reacts to the selected state, so updateDots only needs to
            // toggle setSelected.
            imageView.setSelected(currentItem % size == i);
        }
    }

    private void updateDots(int position) {
        int count = mBinding.linearLayout.getChildCount();
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View view = mBinding.linearLayout.getChildAt(i);
            view.setSelected(position == i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, using viewTwo as the status bar view with light (non-dark) status
        // bar text.
        StatusBarHelper.with(this)
            .statusBarView(mBinding.viewTwo)
            .statusBarDarkFont(false)
            .init();
    }
}
