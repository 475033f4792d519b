/*
 * Checks CommonContainerActivity with FriendsFragment named in its FRAGMENT extra and a PAGE_NODE
 * extra. The first test reads the fragment placed in android.R.id.content and its pageNode field.
 * The second test builds one container and fully destroys it, then builds a second that stays
 * open, and posts REFRESH_LANGUAGE_EVENT through EventBus. The open container must come back as a
 * new instance with the same fragment and page node. Neither the destroyed instance nor the
 * replaced one may still be registered on the bus.
 */
package com.renvoria.live.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.module.friend.FriendsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.EventBus;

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

    /** A language change recreates the open friends list (its fragment has only a (String) constructor); a closed screen is left alone. */
    @Test
    public void languageChangeRecreatesTheOpenScreenOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FriendsFragment.class.getCanonicalName())
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "message>friends");
        ActivityController<CommonContainerActivity> closed = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup();
        // pause, stop and destroy, in that order, take the first container through its full
        // shutdown, so it must drop its bus registration.
        closed.pause().stop().destroy();
        ActivityController<CommonContainerActivity> open = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup();
        CommonContainerActivity before = open.get();

        // The idle after the send lets the event delivery and the recreation run on the main
        // looper.
        EventBus.getDefault().sendNoMsg("REFRESH_LANGUAGE_EVENT");
        shadowOf(Looper.getMainLooper()).idle();

        CommonContainerActivity after = open.get();
        // After a recreate, open.get() returns the new instance, so a different object proves the
        // screen was rebuilt.
        assertTrue(after != before);
        Fragment hosted = after.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(hosted instanceof FriendsFragment);
        assertEquals("message>friends", ((FriendsFragment) hosted).pageNode);
        // Scans the bus's registrations: neither the replaced instance nor the destroyed one may
        // still be a recipient.
        assertTrue(EventBus.getDefault().registrations.stream().noneMatch(r -> r.recipient == before || r.recipient == closed.get()));
    }
}
