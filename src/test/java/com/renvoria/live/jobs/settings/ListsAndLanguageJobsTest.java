/*
 * Exercises the block-list and language settings screens under Robolectric against the loopback
 * servers, which are started once for the class. Each test signs users in through Session, drives
 * the real activity or container fragment, and waits with await for asynchronous loads. It then
 * checks both what the screen holds and what the server returns through repo. row forces a
 * fixed-size layout so a RecyclerView row exists and can be clicked; open returns the fragment
 * that a CommonContainerActivity hosts for its launch intent.
 */
package com.renvoria.live.jobs.settings;

import static com.renvoria.live.jobs.settings.Session.await;
import static com.renvoria.live.jobs.settings.Session.repo;
import static com.renvoria.live.jobs.settings.Session.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.request.BlackFriendRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.ItemBlackUserBinding;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.settings.block.BlackListActivity;
import com.renvoria.live.module.settings.language.AppLanguageFragment;
import com.renvoria.live.module.settings.language.LanguageFragment;
import com.renvoria.live.module.settings.language.SpeakLanguageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Settings > block list and Settings > language, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndLanguageJobsTest {

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    /**
     * Returns the root view of the row at position, laid out as if on a 1080x1920 screen, because
     * a list with no window has no size and would lay out no rows.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so a
        // position that is not on screen after the layout ends in a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds the container through setup so the fragment named in the intent is attached, then
     * takes the first fragment of its manager as that fragment.
     */
    private static Fragment open(Intent intent) {
        CommonContainerActivity host = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        return host.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void blackListPagesAndUnblocks() throws Exception {
        List<UserInfoEntity> others = new ArrayList<>();
        // Twenty-one accounts are one more than the 20 the first load is awaited to show, so the
        // last entry only appears after a second page is fetched.
        for (int i = 0; i < 21; i++) {
            others.add(signIn("blocked" + i, false));
        }
        signIn("blocker", true);
        for (UserInfoEntity other : others) {
            // Each block request must answer with code 0; it is sent after blocker signs in.
            assertEquals(0, repo().postBlackUser("V1", new BlackFriendRequest(other.getUid())).execute().getCode());
        }
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        await(() -> screen.mViewModel.getList().size() == 20);
        // Scrolls far past the end of the list to trigger the next page load.
        screen.mBinding.recyclerView.scrollBy(0, 100000);
        await(() -> screen.mViewModel.getList().size() == 21);

        // The uid is read before the click, because the list shrinks afterwards.
        long first = screen.mViewModel.getList().get(0).getUid();
        ItemBlackUserBinding item = DataBindingUtil.getBinding(row(screen.mBinding.recyclerView, 0));
        item.blockActionText.performClick();
        await(() -> screen.mViewModel.getList().size() == 20);
        // A page size of 100 holds all 21 entries in one page, so 20 here means the server removed
        // exactly one.
        assertEquals(20, repo().getBlackListUser("V1", 1, 100).execute().getData().getList().size());
        assertTrue(screen.mViewModel.getList().stream().noneMatch(u -> u.getUid() == first));
    }

    @Test
    public void languageChoicesAreStoredSentAndApplied() throws Exception {
        UserInfoEntity me = signIn("polyglot", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, LanguageFragment.class.getCanonicalName());
        LanguageFragment settings = (LanguageFragment) open(intent);
        // Each tap starts an activity; getNextStartedActivity takes the started intents in order,
        // so the second call reads the second tap's intent. Both intents are reused below to open
        // the chosen screens.
        Touch.tap(settings.binding.firstLayout);
        Intent appIntent = shadowOf(settings.requireActivity()).getNextStartedActivity();
        assertEquals(AppLanguageFragment.class.getCanonicalName(), appIntent.getStringExtra(ContainerActivity.FRAGMENT));
        Touch.tap(settings.binding.secondLayout);
        Intent speakIntent = shadowOf(settings.requireActivity()).getNextStartedActivity();
        assertEquals(SpeakLanguageFragment.class.getCanonicalName(), speakIntent.getStringExtra(ContainerActivity.FRAGMENT));

        // App language, of those the app has texts for: stored, applied to the configuration, sent
        // as the user's language.
        AppLanguageFragment app = (AppLanguageFragment) open(appIntent);
        // The language list is taken as the last child of the fragment's frame layout.
        RecyclerView languages = (RecyclerView) app.binding.frameLayout.getChildAt(app.binding.frameLayout.getChildCount() - 1);
        assertEquals(Collections.singletonList("en"), ((AppLanguageFragment.LanguageAdapter) languages.getAdapter()).codes);
        // With codes equal to ["en"], itemCount is 1, so last is 0 and code is "en".
        int last = languages.getAdapter().getItemCount() - 1;
        String code = ((AppLanguageFragment.LanguageAdapter) languages.getAdapter()).codes.get(last);
        row(languages, last).performClick();
        assertEquals(code, repo().getLanguageCode());
        assertEquals(code, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The server update runs asynchronously, so the test waits for it, while the local store
        // and the configuration are checked at once.
        await(() -> code.equals(repo().getUserInfo("V1", me.getUid()).execute().getData().getLanguage()));
        assertEquals(code, repo().getUserInfo("V1", me.getUid()).execute().getData().getTranslateLanguage().getCode());

        // Speak language: a search that finds nothing, then one that does.
        SpeakLanguageFragment speak = (SpeakLanguageFragment) open(speakIntent);
        // A query with no match gives zero rows, and the clear button shows while the field holds
        // text.
        speak.binding.searchInput.setText("zzzz");
        assertEquals(0, speak.adapter.getItemCount());
        assertEquals(View.VISIBLE, speak.binding.clearButton.getVisibility());
        Touch.tap(speak.binding.clearButton);
        // Clearing the query restores one row for each ISO language code Locale knows.
        assertEquals(Locale.getISOLanguages().length, speak.adapter.getItemCount());
        speak.binding.searchInput.setText("Japanese");
        assertEquals(1, speak.adapter.getItemCount());
        row(speak.binding.languageList, 0).performClick();
        // The choice reaches the repo's stored user at once, as its first adept language; the
        // server copy is awaited next because its list stays null until the update lands.
        assertEquals("ja", repo().getUserInfo().getAdeptLanguages().get(0).getCode());
        await(() -> repo().getUserInfo("V1", me.getUid()).execute().getData().getAdeptLanguages() != null);
        assertEquals("ja", repo().getUserInfo("V1", me.getUid()).execute().getData().getAdeptLanguages().get(0).getCode());
    }
}
