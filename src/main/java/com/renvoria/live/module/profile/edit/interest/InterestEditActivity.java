/*
 * Keeps allInterests, the ordered list shown as tags, and selected, keyed by interest id in the
 * order the interests were chosen. initView merges the passed-in choices, the resource arrays and,
 * later, the server catalogue into allInterests, and builds the tag area and the save button in
 * code. showTags redraws everything after each change. A tap adds a wrapper to selected, giving it
 * a palette colour, or removes it. save sends the ids and colours in that order and closes the
 * page only when the server accepts.
 */
package com.renvoria.live.module.profile.edit.interest;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.InterestRequest;
import com.renvoria.live.data.source.http.response.InterestResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.ActivityInterestEditBinding;
import com.renvoria.live.module.common.mvvm.CommonViewModel;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.ui.widget.flowlayout.FlowLayout;
import com.renvoria.live.ui.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.InterestColorManager;
import unnamed.JsonConverter;
import unnamed.StatusBarHelper;
import unnamed.TagAdapter;

/**
 * Picks the user's interests: every known interest (local list and server catalogue) is shown as
 * a tag, the ones passed in "TagList" start selected, a tap toggles one, and saving posts the selection (updateInterest) and asks for
 * the user info to be reloaded, which redraws the profile editor.
 */
public class InterestEditActivity extends CommonMvvmActivity<ActivityInterestEditBinding, CommonViewModel> {

    /**
     * Tag order is the resource entries first, then chosen interests missing from the resources,
     * then interests only the server knows. Tag click positions are indexes into this list.
     */
    public final List<InterestWrapper> allInterests = new ArrayList<>();
    /**
     * LinkedHashMap keeps the order of choice, which save sends. Its size also sets the palette
     * index, and it holds one entry per id.
     */
    public final Map<Integer, InterestWrapper> selected = new LinkedHashMap<>();
    public TagFlowLayout tagLayout;

    @Override
    public int initContentView() {
        return R.layout.activity_interest_edit;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public Class<CommonViewModel> onBindViewModel() {
        return CommonViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarHelper.with(this).statusBarDarkFont(true).init();
        // Wrappers from the intent keep their tag and colour and are reused below, so an interest
        // that was already chosen keeps its colour.
        ArrayList<InterestWrapper> chosen = getIntent().getParcelableArrayListExtra("TagList");
        if (chosen != null) {
            for (InterestWrapper wrapper : chosen) {
                selected.put(wrapper.getIndex(), wrapper);
            }
        }
        int[] ids = getResources().getIntArray(R.array.interests_value);
        String[] names = getResources().getStringArray(R.array.interests);
        // Only pairs present in both arrays are used. If one array is longer, its extra entries
        // are ignored.
        for (int i = 0; i < ids.length && i < names.length; i++) {
            // Reusing the chosen wrapper puts the same object in both collections instead of a
            // second copy of that interest.
            InterestWrapper wrapper = selected.get(ids[i]);
            if (wrapper == null) {
                wrapper = new InterestWrapper();
                wrapper.setIndex(ids[i]);
                wrapper.setTag(names[i]);
            }
            allInterests.add(wrapper);
        }
        // Chosen interests the local list does not know (named by the server) stay in the list.
        for (InterestWrapper wrapper : selected.values()) {
            // A wrapper reused above is the same object, so it always matches here and is not
            // added twice.
            if (!allInterests.contains(wrapper)) {
                allInterests.add(wrapper);
            }
        }

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        tagLayout = new TagFlowLayout(this);
        // Height 0 with weight 1 lets the tags take all the space left above the save button.
        content.addView(tagLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView saveButton = new TextView(this);
        saveButton.setGravity(Gravity.CENTER);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(v -> save());
        content.addView(saveButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) mBinding.getRoot()).addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tagLayout.setOnTagClickListener((view, position, parent) -> {
            InterestWrapper wrapper = allInterests.get(position);
            // Membership is checked by id, not by object, so the tap toggles whatever entry holds
            // that id.
            if (selected.containsKey(wrapper.getIndex())) {
                selected.remove(wrapper.getIndex());
            } else {
                // A newly chosen interest takes the next tag colour in turn.
                List<String> palette = InterestColorManager.PALETTE;
                // The colour index is the number already chosen, wrapped by the palette size. With
                // 5 colours and 7 chosen, the next pick gets palette entry 7 % 5 = 2.
                wrapper.setColorRes(palette.get(selected.size() % palette.size()));
                selected.put(wrapper.getIndex(), wrapper);
            }
            // The adapter is rebuilt as a whole, so every tag's opacity and colour match the new
            // selection.
            showTags();
            return true;
        });
        showTags();
        // The server's catalogue adds the interests the local list does not carry.
        ((DataRepository) mViewModel.mModel).getInterest().enqueue(new HttpCallback<BaseResponse<InterestResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<InterestResponse>> call, BaseResponse<InterestResponse> response) {
                // A failed or empty reply leaves the local list as it is.
                if (!response.isSuccess() || response.getData() == null || response.getData().getInterests() == null) {
                    return;
                }
                for (UserInfoEntity.Interest interest : response.getData().getInterests()) {
                    boolean listed = false;
                    for (InterestWrapper wrapper : allInterests) {
                        // Matched by id against everything already listed, so server entries the
                        // resources or the chosen list already carry are not added twice.
                        listed |= wrapper.getIndex() == interest.getId();
                    }
                    if (!listed) {
                        InterestWrapper wrapper = new InterestWrapper();
                        wrapper.setIndex(interest.getId());
                        wrapper.setTag(interest.getName());
                        // Server-only tags start unselected and without a colour.
                        allInterests.add(wrapper);
                    }
                }
                // The tags are rebuilt once, after all new entries have been added.
                showTags();
            }
        });
    }

    public void showTags() {
        tagLayout.setAdapter(new TagAdapter<InterestWrapper>(allInterests) {
            @Override
            public View getView(FlowLayout parent, int position, InterestWrapper wrapper) {
                TextView tv = (TextView) LayoutInflater.from(InterestEditActivity.this)
                        .inflate(R.layout.item_interest_layout, parent, false);
                tv.setText(wrapper.getTag());
                boolean isSelected = selected.containsKey(wrapper.getIndex());
                String color = wrapper.getColorRes();
                // Color.parseColor gets only strings starting with "#". Unselected tags, and tags
                // with no such colour, keep the layout's text colour.
                if (isSelected && color != null && color.startsWith("#")) {
                    tv.setTextColor(Color.parseColor(color));
                }
                // Unselected tags are dimmed to 40% opacity.
                tv.setAlpha(isSelected ? 1f : 0.4f);
                return tv;
            }
        });
    }

    public void save() {
        List<InterestRequest.SelectInterest> list = new ArrayList<>();
        // Sent in the order of choice, with each colour as stored. That is null for a wrapper
        // never given one here or in the intent.
        for (InterestWrapper wrapper : selected.values()) {
            InterestRequest.SelectInterest interest = new InterestRequest.SelectInterest();
            interest.setInterestId(wrapper.getIndex());
            interest.setColour(wrapper.getColorRes());
            list.add(interest);
        }
        InterestRequest request = new InterestRequest();
        request.setInterests(list);
        // The JSON goes out as the request body with content type text/plain.
        RequestBody body = RequestBody.create(new JsonConverter().toJson(request), MediaType.parse("text/plain"));
        ((DataRepository) mViewModel.mModel).updateInterest(body).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                if (response.isSuccess()) {
                    // Only a successful reply sends the reload event and closes the page. After a
                    // refusal the page stays open with the selection unchanged.
                    EventBus.getDefault().sendNoMsg("token_get_user_info");
                    finish();
                }
            }

            @Override
            public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                // Errors go to HttpCallback's default handling, and the page stays open.
                super.onError(call, error);
            }
        });
    }
}
