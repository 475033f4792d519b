package com.renvoria.live.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.module.friend.FriendsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens opened with startContainerActivity: the container hosts the named fragment for the caller's page. */
@RunWith(RobolectricTestRunner.class)
public class CommonContainerActivityTest {
    @Test
    public void hostsTheNamedFragmentWithTheCallersPageNode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FriendsFragment.class.getCanonicalName())
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "message>friends");
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();

        Fragment hosted = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(hosted instanceof FriendsFragment);
        assertEquals("message>friends", ((FriendsFragment) hosted).pageNode);
    }
}
