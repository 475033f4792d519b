/*
 * Shows one user's profile page: a header with nickname, age, gender and country, a pager of the
 * avatar and photos with thumbnail tabs, interest tags, an approved-video strip, and a world map
 * pinned to the user's country whose day or night art follows the user's local clock. A caller
 * builds the arguments with one of the createBundle overloads, and initParam reads them back.
 * initData then either takes the user straight from the view model (preview) or hands the uid and
 * entity to the view model. The view model's LiveData streams, observed in initViewObservable,
 * fill the views. setUserMediaSource sets the time zone that the real-time observer reads from
 * simpleDateFormat and calendar, and mPendingLocation carries the map pin from the country
 * observer to a moment when the map image is ready.
 */
package com.renvoria.live.module.profile.detail;

import com.ogaclejapan.smarttablayout.SmartTabIndicationInterpolator.SmartIndicationInterpolator;
import android.app.SharedElementCallback;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.im.model.IMUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.eventbus.InterstitialAdEvent;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.FragmentProfileBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.profile.edit.EditProfileActivity;
import com.renvoria.live.module.profile.edit.interest.InterestWrapper;
import com.renvoria.live.ui.widget.flowlayout.FlowLayout;
import com.renvoria.live.ui.widget.subscaleview.SubsamplingScaleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.AssetUtils;
import unnamed.AgeUtils;
import unnamed.AvatarTransform;
import unnamed.ConstellationUtils;
import unnamed.ConstellationInfo;
import unnamed.CountryUtils;
import unnamed.DeviceInfo;
import unnamed.EventBus;
import unnamed.EventParams;
import unnamed.ImageLoader;
import unnamed.InterestColorManager;
import unnamed.ItemClickListener;
import unnamed.LogUtils;
import unnamed.ScaleEventListener;
import unnamed.StatusBarHelper;
import unnamed.TagAdapter;
import unnamed.VideoPlayer;
import unnamed.VideoPlayer2;
import unnamed.ViewUtils;

@SuppressWarnings({"FieldCanBeLocal"})
public class ProfileFragment extends CommonMvvmFragment<FragmentProfileBinding, ProfileViewModel> implements
        VideoPlayer.OnPlayStartListener, VideoPlayer.OnPauseListener, VideoPlayer.OnPreparedListener {
    public static final String TAG = ProfileFragment.class.getSimpleName();
    // Target user id from the "bundle_data" argument; preview mode does not reassign it, and it is
    // the value sent as to_uid in both analytics events.
    public long userId;
    // Entry-point code from "bundle_from", passed as a string into EventParams for the
    // profile_view and profile_photo_click events.
    public int from;
    // When true, the profile is read from the view model's own user info and the edit button
    // (genderIcon) is hidden instead of opening EditProfileActivity.
    public boolean isPreview;
    // User behind the header; it arrives serialized in the arguments, is built from UserInfoEntity
    // in preview, or stays null when only a uid was bundled, in which case the gender lookup in
    // initData throws inside its try and the event is logged instead of sent.
    public IMUser entity;
    // Present only when a FriendRelationResponse was passed to createBundle; otherwise null.
    public FriendRelationResponse relation;

    // Replaced each time setUserMediaSource runs; the photo click handler copies its current data
    // into the full-screen viewer.
    public ProfileMediaAdapter2 mProfileMediaAdapter;
    // True while the window is fullscreen after opening the photo viewer, so showStatusBar in
    // onResume undoes hideStatusBar exactly once.
    public boolean resumeStatusBar;
    // Kept at MEDIA_CALL_NORMAL unless the "source" argument holds a LiveVideoType; forwarded to
    // the video dialog and the video list page.
    public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;

    // Taken from the application-level provider, so it is shared with other screens rather than
    // scoped to this fragment.
    public ShopPayViewModel mShopPayViewModel;

    // Created in initView and released in onDestroyView; its start and pause callbacks toggle
    // FLAG_KEEP_SCREEN_ON.
    public VideoPlayer2 videoPlayer;
    @SuppressWarnings("CanBeFinal")
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    // Reused by the real-time observer on every tick instead of allocating a new Date each time.
    public Date date = new Date();
    // Shares the formatter's time zone, so HOUR_OF_DAY is the user's local hour when choosing the
    // day or night map.
    public Calendar calendar = Calendar.getInstance();

    // pageNode goes to the base fragment; it is also passed on to ProfileVideoListDialog.
    public ProfileFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Keys match those written by createBundle; the preview variant writes none of
            // "bundle_data", "data" or "bundle_friend", so they read back as 0 and null.
            userId = bundle.getLong("bundle_data");
            entity = (IMUser) bundle.getSerializable("data");
            isPreview = bundle.getBoolean("preview");
            relation = (FriendRelationResponse) bundle.getSerializable("bundle_friend");
            from = bundle.getInt("bundle_from");
            // The local shadows the field, hence the explicit this.source; a missing or non-enum
            // value leaves the default in place.
            Serializable source = bundle.getSerializable("source");
            if (source instanceof ServerProtocol.LiveVideoType) {
                this.source = (ServerProtocol.LiveVideoType) source;
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Set before any image is given to the map view, so its tiles decode in full-colour
        // bitmaps.
        SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888);

        StatusBarHelper.with(this)
                .statusBarView(mBinding.spacer)
                .init();

        videoPlayer = new VideoPlayer2();

        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnPauseListener(this);
        videoPlayer.setOnPlayStartListener(this);
        // Looping plus the resume call in onPrepared means a video starts as soon as it is ready
        // and repeats.
        videoPlayer.setLooping(true);

        // The cover image acts as the back button; hideStatusBar fades it out while the photo
        // viewer is open.
        mBinding.coverImage.setOnClickListener(v -> mActivity.onBackPressed());
        if (isPreview) {
            mBinding.genderIcon.setVisibility(View.GONE);
        } else {
            mBinding.genderIcon.setOnClickListener(this::clickMenu);
        }

        // The map is display-only: user gestures cannot move it, and only the pin animation
        // changes its scale and centre.
        mBinding.photoView.setZoomEnabled(false);
        mBinding.photoView.setPanEnabled(false);

    }

    @Override
    public void initData() {
        super.initData();
        // In preview the user info is already held by the view model, so the header entity, media
        // and interests are filled at once instead of waiting for userInfoLiveData.
        if (isPreview) {
            UserInfoEntity userInfo = mViewModel.getUserInfo();

            entity = IMUserFactory.createIMUser(userInfo);

            mViewModel.setUserData(userInfo.getUid(), entity);
            setUserMediaSource(userInfo);

            initInterests(userInfo.getInterests());
        } else {
            // Outside preview the view model gets the uid and a possibly null entity; results come
            // back through the LiveData observed in initViewObservable.
            mViewModel.setUserData(userId, entity);
        }

        // Any JSON failure, or a null entity, is caught and logged so that a failed analytics
        // event never interrupts page setup.
        try {
            JSONObject eventParams = new EventParams(String.valueOf(from), String.valueOf(mViewModel.getEventFriendRelation()));
            eventParams.put("to_uid", String.valueOf(userId));
            eventParams.put("gender", String.valueOf(entity.getGender()));

            AnalyticsTracker2.getInstance().sendEvent("profile_view", eventParams);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    // Builds display tags from the user's interests: an id found in default_interest_id takes the
    // localized text at the same index in default_interest_txt, and any other id falls back to the
    // server-supplied name. An empty or null list returns early and leaves the tag area untouched.
    private void initInterests(List<UserInfoEntity.Interest> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // The colour manager is reset and told the user's selection before getBgColor is asked for
        // each tag's background below.
        InterestColorManager.getInstance().initialize();
        InterestColorManager.getInstance().setSelectedColor(datas);

        List<InterestWrapper> interests = new ArrayList<>();
        int[] interestId = getResources().getIntArray(R.array.default_interest_id);
        String[] interestTxt = getResources().getStringArray(R.array.default_interest_txt);
        Map<Integer, String> nameMap = new HashMap<>();
        // The two resource arrays are paired by index and the loop is bounded by the id array, so
        // the text array must be at least as long.
        for (int i = 0; i < interestId.length; i++) {
            nameMap.put(interestId[i], interestTxt[i]);
        }
        for (int i = 0; i < datas.size(); i++) {
            InterestWrapper wrapper = new InterestWrapper();
            if (nameMap.containsKey(datas.get(i).getId())) {
                wrapper.setTag(nameMap.get(datas.get(i).getId()));
            } else {
                wrapper.setTag(datas.get(i).getName());
            }
            wrapper.setIndex(datas.get(i).getId());
            wrapper.setColorRes(datas.get(i).getColor());
            interests.add(wrapper);
        }

        for (int i = 0; i < interests.size(); i++) {
            InterestWrapper item = interests.get(i);
            item.setColorRes(item.getColorRes());
            // Background resource derived from the tag's colour string through the colour manager.
            item.setBgRes(InterestColorManager.getInstance().getBgColor(item.getColorRes()));
            if (i == 0) {
                item.setLayoutRes(R.layout.item_interest_left);
            } else if (i == interests.size()) {
                item.setLayoutRes(R.layout.item_interest_right);
            } else {
                item.setLayoutRes(R.layout.item_interest_left);
            }
        }

        // Both views are only ever made visible here; a later call with an empty list leaves them
        // as they were.
        if (!interests.isEmpty()) {
            mBinding.bioText.setVisibility(View.VISIBLE);
            mBinding.tagLayout.setVisibility(View.VISIBLE);
            mBinding.tagLayout.setAdapter(new TagAdapter<InterestWrapper>(interests) {

                @Override
                public View getView(FlowLayout parent, int position, InterestWrapper s) {
                    int layout = s.getLayoutRes();
                    TextView view = (TextView) LayoutInflater.from(ProfileFragment.this.getContext()).inflate(layout, mBinding.tagLayout, false);
                    view.setText(s.getTag());
                    // The colour is a string parsed with Color.parseColor, which throws
                    // IllegalArgumentException for a value it cannot parse.
                    view.setTextColor(Color.parseColor(s.getColorRes()));
                    view.setBackgroundResource(s.getBgRes());
                    return view;
                }

                @Override
                public boolean setSelected(int position, InterestWrapper data) {
                    return false;
                }
            });
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any Integer sent under "token_profile_media_position" moves the media pager to that
        // page, keeping it aligned with a position chosen elsewhere.
        EventBus.getDefault().register(this, "token_profile_media_position", Integer.class,
                index -> mBinding.viewPager.setCurrentItem(index));
    }

    // Map-pin job waiting for photoView.isReady(); the country observer sets it, and it is run and
    // cleared either at once or by the first real-time tick that finds the map ready.
    public Runnable mPendingLocation;

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);

        // The header comes from the IMUser stream; the clock is started after either user stream
        // delivers.
        mViewModel.userLiveData.observe(this, value -> {
            if (value == null) {
                return;
            }
            setUserInfo(value);

            mViewModel.startTimer();
        });
        mViewModel.userInfoLiveData.observe(this, value -> {
            if (value == null) {
                return;
            }
            setUserMediaSource(value);

            initInterests(value.getInterests());
            mViewModel.startTimer();
        });
        // The pin is wrapped in a Runnable because the map image is only loaded by the real-time
        // observer, which may not have run yet.
        mViewModel.countryLiveData.observe(this, value -> {
            if (value != null) {
                mPendingLocation = () -> {
                    // transform latitude/longitude to pixel
                    double y = DeviceInfo.latToPixel(value.getLatitude(), 1);

                    double mx = DeviceInfo.latToPixel(-85.0, 1);
                    double my = DeviceInfo.latToPixel(85.0, 1);
                    double mapHeight = mx - my;
                    // Longitude is shifted into 0..360, so longitude 0 gives x = 180 and lands at
                    // getSWidth() * 180 / 360, the horizontal centre, while -180 maps to the left
                    // edge.
                    double x = value.getLongitude() + 180;

                    // Vertical position is the latitude's pixel value divided by the span between
                    // the ±85 degree limits, scaled to the source image height.
                    PointF point = new PointF((float) ((mBinding.photoView.getSWidth() * x) / 360.0),
                            (float) ((y / mapHeight) * mBinding.photoView.getSHeight()));
                    mBinding.photoView.setPin(point);

                    // animateScaleAndCenter can return null, which is checked; the two-second zoom
                    // to the pin cannot be interrupted.
                    SubsamplingScaleImageView.AnimationBuilder e = mBinding.photoView.animateScaleAndCenter(1f, point);
                    if (e != null) {
                        e.withDuration(2000L)
                                .withEasing(1)
                                .withOnAnimationEventListener(new ScaleEventListener(this))
                                .withInterruptible(false)
                                .start();
                    }
                };
                // If the map is not ready yet, the job stays pending for the real-time observer.
                if (mBinding.photoView.isReady()) {
                    mPendingLocation.run();
                    mPendingLocation = null;
                }
            }
        });

        // An anonymous class rather than a lambda so lastState survives between ticks.
        mViewModel.realTimeLiveData.observe(this, new Observer<Long>() {
            // Starts at -1 so the first tick always differs from it and loads a map image.
            public int lastState = -1;

            @Override
            public void onChanged(Long time) {
                // A time of -1 carries no value, and the tick changes nothing.
                if (time == -1L) {
                    return;
                }
                date.setTime(time);
                calendar.setTimeInMillis(time);
                int currHour = calendar.get(Calendar.HOUR_OF_DAY);
                int previousState = lastState;
                // Day runs from 06:00 up to 17:59 in the user's zone: hour 17 gives the light icon
                // and state 1, hour 18 the dark icon and state 0.
                if (currHour >= 6 && currHour < 18) {
                    mBinding.ageText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_profile_light, 0, 0, 0);
                    lastState = 1;
                } else {
                    mBinding.ageText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_profile_dark, 0, 0, 0);
                    lastState = 0;
                }
                // The suffix is "am" for hours 0 to 11 and "pm" for 12 to 23.
                if (currHour < 12) {
                    mBinding.ageText.setText(String.format(Locale.US, "%s %s", simpleDateFormat.format(date), "am"));
                } else {
                    mBinding.ageText.setText(String.format(Locale.US, "%s %s", simpleDateFormat.format(date), "pm"));
                }
                // The map image is swapped only when the day or night state changes, not on every
                // tick.
                if (previousState != lastState) {
                    boolean isLight = lastState == 1;
                    initMapView(isLight);
                }
                // Checked after a possible image swap, so a pin that was waiting is placed as soon
                // as a tick finds the map ready.
                if (mBinding.photoView.isReady()) {
                    if (mPendingLocation != null) {
                        mPendingLocation.run();
                        mPendingLocation = null;
                    }
                }
            }
        });
    }

    // Loads the light or dark map asset, resets the view to half scale around a fixed source
    // point, and sets the info card colour to match.
    private void initMapView(boolean isLight) {
        if (isLight) {
            mBinding.photoView.setImage(AssetUtils.asset("map_light.png"));
            mBinding.photoView.setScaleAndCenter(0.5f, new PointF(3416, 3416));
            mBinding.infoCard.setCardBackgroundColor(Color.parseColor("#31A2EC"));
        } else {
            mBinding.photoView.setImage(AssetUtils.asset("map_dark.png"));
            mBinding.photoView.setScaleAndCenter(0.5f, new PointF(3416, 3416));
            mBinding.infoCard.setCardBackgroundColor(Color.parseColor("#0B1420"));
        }
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Application-wide factory, so the view model gets the application as its context.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player was created in initView, so it is non-null whenever the view existed.
        videoPlayer.release();
    }

    @Override
    public Class<ProfileViewModel> onBindViewModel() {
        return ProfileViewModel.class;
    }

    @Override
    public void onPlayPause() {
        // Playback paused: the screen may turn off again.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPlayStart() {
        // Playback running: the screen is kept on.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with activityResume in onResume, so the player follows the fragment's visibility.
        videoPlayer.activityPause();

        // Only when the host activity is finishing, not merely going to the background, is an
        // InterstitialAdEvent with 0 sent.
        if (mActivity != null && mActivity.isFinishing()) {
            InterstitialAdEvent adEvent = new InterstitialAdEvent(0);
            EventBus.getDefault().send(adEvent, InterstitialAdEvent.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.activityResume();
        // Restores the status bar and the fading buttons hidden when the photo viewer was opened.
        showStatusBar();
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        // With looping enabled, resuming on prepare starts playback as soon as preparation
        // finishes.
        videoPlayer.resume();
    }


    // Fills the header from an IMUser: an empty nickname hides its view, any gender other than 1
    // gets the female icon, and the country name and flag show only when a flag bitmap resolves
    // for the code.
    public void setUserInfo(IMUser entity) {
        if (TextUtils.isEmpty(entity.getNickname())) {
            mBinding.nicknameText.setVisibility(View.GONE);
        } else {
            mBinding.nicknameText.setText(entity.getNickname());
            mBinding.nicknameText.setVisibility(View.VISIBLE);
        }
        // followCountText holds the age text produced by AgeUtils, not a follower count.
        mBinding.followCountText.setText(AgeUtils.getAge(entity.getAge()));
        ViewUtils.setDrawableStart(mBinding.followCountText, entity.getGender() == 1 ?
                R.drawable.ic_profile_icon_male : R.drawable.ic_profile_icon_female);

        String countryCode = entity.getCountry();
        Bitmap bitmap = CountryUtils.getCountryBitmapSafety(getContext(), countryCode);
        if (bitmap != null) {
            mBinding.likeCountText.setText(CountryUtils.getCountryNameSafety(getContext(), countryCode));
            mBinding.avatarImage.setImageBitmap(bitmap);

            mBinding.likeCountText.setVisibility(View.VISIBLE);
            mBinding.avatarImage.setVisibility(View.VISIBLE);
        }
    }

    public void setUserMediaSource(final UserInfoEntity entity) {
        // The user's timezone is appended to "GMT", e.g. "+8" gives "GMT+8"; TimeZone.getTimeZone
        // returns GMT for an ID it cannot parse, so a bad value shows GMT time.
        final TimeZone zone = TimeZone.getTimeZone("GMT" + entity.getTimezone());
        simpleDateFormat.setTimeZone(zone);
        calendar.setTimeZone(zone);

        String countryCode = entity.getCountry();
        mBinding.idText.setText(CountryUtils.getCountryNameSafety(getContext(), countryCode));
        // Shown only when a country name resolved; never hidden again here.
        if (!TextUtils.isEmpty(mBinding.idText.getText())) {
            mBinding.idText.setVisibility(View.VISIBLE);
        }

        String language = entity.getSpeakLanguage();
        // Only null is checked, so an empty language string still shows statsLayout.
        if (language != null) {
            mBinding.statsLayout.setVisibility(View.VISIBLE);
            mBinding.cityText.setText(language);
        }

        String intro = entity.getIntroduce();
        if (!TextUtils.isEmpty(intro)) {
            mBinding.fansCountText.setVisibility(View.VISIBLE);
            mBinding.fansCountText.setText(intro);
        }

        // The sign comes from the birthday; a null result leaves the title view as it was.
        ConstellationInfo constellation = ConstellationUtils.date2Constellation(getContext(), entity.getBirthday(), null);
        if (constellation != null) {
            mBinding.titleText.setText(constellation.getName());
            ViewUtils.setDrawableStart(mBinding.titleText, constellation.getIcon());
        }

        final ArrayList<ProfileUIEntity> list = new ArrayList<>();
        // The avatar is always page 0, followed by the gallery images in order; two images give
        // three pages at indices 0 to 2.
        list.add(new ProfileUIEntity.Image(entity.getAvatar()));
        ArrayList<UserInfoEntity.Image> images = entity.getImages();
        if (images != null && images.size() > 0) {
            for (UserInfoEntity.Image image : images) {
                list.add(new ProfileUIEntity.Image(image.getImage()));
            }
        }

        if (list.size() > 0) {
            mProfileMediaAdapter = new ProfileMediaAdapter2(list);

            mBinding.viewPager.setAdapter(mProfileMediaAdapter);
            mBinding.viewPager.setCurrentItem(0);

            // Thumbnail tabs appear only when there is more than the avatar; each tab loads the
            // matching page's URL with the avatar transform.
            if (list.size() > 1) {
                mBinding.tabLayout.setCustomTabView((parent, position, adapter) -> {
                    View layoutView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_profile_media_header, parent, false);

                    ImageView view = layoutView.findViewById(R.id.photoView);
                    ImageLoader.with(layoutView)
                            .load(list.get(position).getUrl())
                            .placeholder(R.drawable.default_icon)
                            .error(R.drawable.default_icon)
                            .transform(new AvatarTransform())
                            .into(view);
                    return layoutView;
                });
                mBinding.tabLayout.setViewPager(mBinding.viewPager);
                mBinding.tabLayout.setIndicationInterpolator(new SmartIndicationInterpolator());
            }

            // A tap opens FullProfileActivity at the tapped position, using the page's
            // profileHeader view as the transition anchor, then hides the status bar so onResume
            // can restore it.
            mProfileMediaAdapter.setOnItemClickListener((view, item, position) -> {
                View parent = view.findViewById(R.id.profileHeader);

                FullProfileActivity.start(getActivity(), new ArrayList<>(mProfileMediaAdapter.getData()), position, parent);
                hideStatusBar();

                try {
                    JSONObject eventParams = new EventParams(String.valueOf(from), String.valueOf(mViewModel.getEventFriendRelation()));
                    eventParams.put("to_uid", String.valueOf(userId));
                    eventParams.put("gender", String.valueOf(this.entity.getGender()));

                    AnalyticsTracker2.getInstance().sendEvent("profile_photo_click", eventParams);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            });

            // On return from the viewer, "share_photo" is mapped to the pager child at the current
            // index, so the return transition targets the visible page.
            getActivity().setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
                    Log.d("test exit a","onCaptureSharedElementSnapshot");
                    // Alpha is reset to 1 before the snapshot so that the captured element is
                    // visible.
                    sharedElement.setAlpha(1.0f);
                    return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
                }

                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    super.onMapSharedElements(names, sharedElements);
                    Log.d("test exit a","onMapSharedElements");
                    try {
                        // The current item index is used as a child index; a null child leaves the
                        // mapping as the base class set it, and exceptions are logged.
                        View view = mBinding.viewPager.getChildAt(mBinding.viewPager.getCurrentItem());
                        if (view != null) {
                            sharedElements.put("share_photo",view);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }

                @Override
                public void onSharedElementsArrived(List<String> sharedElementNames, List<View> sharedElements, OnSharedElementsReadyListener listener) {
                    Log.d("test exit a","onSharedElementsArrived");
                    super.onSharedElementsArrived(sharedElementNames, sharedElements, listener);
                }
            });

        }

        // The info card is shown on every call, whether or not any media or videos exist.
        mBinding.infoCard.setVisibility(View.VISIBLE);

        ArrayList<UserInfoEntity.Video> videos = entity.getVideos();
        if (videos != null && videos.size() > 0) {
            ArrayList<UserInfoEntity.Video> newData = new ArrayList<>();
            for (UserInfoEntity.Video item : videos) {
                // Only videos with state 1 are kept; states [1, 0, 1] give two entries.
                if (item.getState() != 1) {
                    continue;
                }
                newData.add(item);
            }

            // Click handlers and the video strip are set up only when at least one video was kept.
            if (newData.size() > 0) {
                mBinding.followButtonText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfileVideoListDialog.create(pageNode, entity, newData, source)
                                .show(getFragmentManager());
                    }
                });
                mBinding.rootLayout.setVisibility(View.VISIBLE);
                // The count in the heading is the number of kept videos, not the raw total.
                mBinding.signText.setText(getString(R.string.profile_videos_format, newData.size()));
                ProfileVideoAdapter videoAdapter = new ProfileVideoAdapter(R.layout.item_profile_video);
                mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                mBinding.recyclerView.setAdapter(videoAdapter);
                videoAdapter.setNewData(newData);
                videoAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The list page opens at the tapped position within the kept videos.
                        startContainerActivity(ProfileVideoListFragment.class.getCanonicalName(),
                                ProfileVideoListFragment.getOpenBundle(entity, newData, position, source));
                    }
                });
            }
            // Hidden by the raw count before filtering: three videos hide the button, while four
            // keep it even if only one has state 1.
            if (videos.size() < 4) {
                mBinding.followButtonText.setVisibility(View.GONE);
            }
        }
    }

    public void clickMenu(View view) {
        // Opens the edit screen; wired only when not in preview.
        startActivity(EditProfileActivity.class);
    }

    // The flag guard stops repeated opens from re-adding fullscreen or restarting the fade.
    private void hideStatusBar() {
        if (!resumeStatusBar) {
            resumeStatusBar = true;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.coverImage.animate().alpha(0f).start();
            mBinding.genderIcon.animate().alpha(0f).start();
        }
    }

    // Acts only after hideStatusBar, so a normal resume leaves the window flags alone.
    private void showStatusBar() {
        if (resumeStatusBar) {
            resumeStatusBar = false;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.coverImage.animate().alpha(1f).start();
            mBinding.genderIcon.animate().alpha(1f).start();
        }
    }

    // Uid only, with no entity, so the view model must load the user and initData sends its
    // analytics event without a gender.
    public static Bundle createBundle(long uid, int from, String pageNode, ServerProtocol.LiveVideoType source) {
        return createBundle(uid, null, null, from, pageNode, source);
    }

    // Uses the entity's uid, so the id and the entity always agree.
    public static Bundle createBundle(@NonNull IMUser entity, int from, String pageNode, ServerProtocol.LiveVideoType source) {
        return createBundle(entity.getUid(), entity, null, from, pageNode, source);
    }

    public static Bundle createBundle(@NonNull IMUser entity, int from, FriendRelationResponse response,
                                      String pageNode, ServerProtocol.LiveVideoType source) {
        return createBundle(entity.getUid(), entity, response, from, pageNode, source);
    }

    // Writes every key initParam reads except "preview"; "bundle_friend" is left out when no
    // response is given, and the entity may be null.
    public static Bundle createBundle(long uid, @Nullable IMUser entity, FriendRelationResponse response, int from,
                                      String pageNode, ServerProtocol.LiveVideoType source) {

        Bundle bundle = new Bundle();
        bundle.putLong("bundle_data", uid);
        bundle.putSerializable("data", entity);
        bundle.putString(BaseViewModel.ParameterField.PAGE_NODE, pageNode);

        if (response != null) {
            bundle.putSerializable("bundle_friend", response);
        }
        bundle.putSerializable("source", source);
        bundle.putInt("bundle_from", from);
        return bundle;
    }

    // Preview bundle: no uid, entity or relation, so initData takes the user from the view model
    // instead.
    public static Bundle createBundle(boolean preview, int from, String pageNode, ServerProtocol.LiveVideoType source) {
        Bundle args = new Bundle();
        args.putBoolean("preview", preview);
        args.putInt("bundle_from", from);
        args.putSerializable("source", source);
        args.putString(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        return args;
    }
}
