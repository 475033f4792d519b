/*
 * Same online profile screen as its parent, except that the menu dialog is created with the flag
 * set to true and receives the current friend relation.
 */
package com.renvoria.live.module.profile.detail;

import android.view.View;

import com.renvoria.live.module.profile.ProfileMenuDialog;

public class IMOnlineProfileFragment extends OnlineProfileFragment {
    public IMOnlineProfileFragment(String pageNode) {
        super(pageNode);
    }


    @Override
    public void clickMenu(View v) {
        ProfileMenuDialog.create(mViewModel.userLiveData.getValue(),true,relation,pageNode).show(getFragmentManager());
    }

}
