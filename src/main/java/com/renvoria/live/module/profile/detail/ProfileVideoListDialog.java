/*
 * create() stores the user, the videos and the call source in the arguments. bindData reads them
 * back, builds a three-column RecyclerView in code and adds it to the dialog's root. A tap starts
 * CommonContainerActivity with ProfileVideoListFragment, passing the same data plus the tapped
 * position, and then dismisses the sheet. With no arguments or no videos, the sheet stays empty.
 */
package com.renvoria.live.module.profile.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.DialogProfileVideoListBinding;
import com.renvoria.live.module.common.CommonContainerActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All videos of a profile as a grid in a bottom sheet; a tap opens the full-screen video list at
 * that video and closes the sheet.
 */
public class ProfileVideoListDialog extends BaseBottomDialogFragment<DialogProfileVideoListBinding> {

    public ProfileVideoListDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * videos must be an ArrayList so it can go into the bundle as Serializable. source may be
     * null, and it then falls back to MEDIA_CALL_NORMAL when read.
     */
    public static ProfileVideoListDialog create(String pageNode, UserInfoEntity entity, ArrayList<UserInfoEntity.Video> videos, ServerProtocol.LiveVideoType source) {
        ProfileVideoListDialog dialog = new ProfileVideoListDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", entity);
        bundle.putSerializable("bundle_data", videos);
        bundle.putSerializable("source", source);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_profile_video_list;
    }

    @Override
    public void bindData() {
        // The size is set before the early returns, so the sheet is sized even when there is
        // nothing to list.
        setDialogSize(getDialog());
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        UserInfoEntity entity = (UserInfoEntity) bundle.getSerializable("data");
        ArrayList<UserInfoEntity.Video> videos = (ArrayList<UserInfoEntity.Video>) bundle.getSerializable("bundle_data");
        Serializable serializable = bundle.getSerializable("source");
        // instanceof doubles as the null check: a missing value, or one of another type, falls
        // back to MEDIA_CALL_NORMAL.
        ServerProtocol.LiveVideoType source = serializable instanceof ServerProtocol.LiveVideoType
                ? (ServerProtocol.LiveVideoType) serializable : ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
        if (videos == null) {
            return;
        }
        // The list is built in code rather than in the layout, so the layout's root must be a
        // ViewGroup for the addView below.
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ProfileVideoAdapter adapter = new ProfileVideoAdapter(R.layout.item_profile_video);
        recyclerView.setAdapter(adapter);
        // The adapter gets the same list object that the tap handler passes on, so a grid position
        // is also a valid index in the full-screen list.
        adapter.setNewData(videos);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(requireContext(), CommonContainerActivity.class);
            // The fragment is named by its canonical class name and gets getOpenBundle's bundle
            // under BUNDLE. The page node travels as a separate extra.
            intent.putExtra(ContainerActivity.FRAGMENT, ProfileVideoListFragment.class.getCanonicalName());
            intent.putExtra(ContainerActivity.BUNDLE, ProfileVideoListFragment.getOpenBundle(entity, videos, position, source));
            intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
            startActivity(intent);
            // The sheet is dismissed after startActivity, so coming back from the full-screen list
            // lands on the screen beneath the sheet.
            dismissAllowingStateLoss();
        });
        ((ViewGroup) mBinding.getRoot()).addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
