/*
 * Drives the edit profile screen against the loopback servers and checks every change on the
 * server through Users.repo. The first test renames through the name dialog and picks three
 * generated PNGs into empty photo slots through the gallery result. It then reopens the screen to
 * drag, delete and reorder photos by their server image ids, and opens it once more to see what
 * was saved. The second test picks interests in the interest editor and checks the saved names and
 * the tags shown. The helpers simulate input: rename fills the dialog, pick taps the first empty
 * slot and answers the gallery, and drag sends a long press, ten moves and a release to the root
 * view.
 */
package com.renvoria.live.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.dialog.AvatarTipsDialog;
import com.renvoria.live.module.common.dialog.EditNameDialog;
import com.renvoria.live.module.profile.edit.AvatarDataModel;
import com.renvoria.live.module.profile.edit.EditProfileActivity;
import com.renvoria.live.module.profile.edit.interest.InterestEditActivity;
import com.renvoria.live.ui.widget.flowlayout.TagFlowLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Edit profile: name through its dialog, photos picked and added, deleted (after a drag, the one shown) and
 * reordered, all saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Starts the loopback servers once for the class, before the first test.
        LoopbackServers.start();
    }

    @Test
    public void nameAndPhotosAreSavedAndShownOnReopening() throws Exception {
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        Users.use(me);
        // The activity is built and set up at once, so its views and adapter exist when the test
        // reads them.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();

        rename(edit, "Mia");
        // rename does not wait, so the test polls the server until the new name is there.
        Users.await(() -> "Mia".equals(server(me).getName()));
        rename(edit, ""); // an empty name is refused: nothing is sent, the shown name stays
        // The dialog's tag is its simple class name. Waiting for it to be gone lets the refused
        // save finish before the server is read.
        Users.await(() -> edit.getSupportFragmentManager().findFragmentByTag(EditNameDialog.class.getSimpleName()) == null);
        assertEquals("Mia", server(me).getName());
        assertEquals("Mia", edit.mBinding.otherPartBinding.nameText.getText().toString());

        // three photos (small PNGs, which the app compresses before the upload) picked by touch
        // into the empty slots 1-3; each reaches the server and stays in its slot
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        for (int n = 1; n <= 3; n++) {
            String path = picture(n);
            int slot = pick(edit, path);
            // count copies n into an effectively final local so that the lambda can capture it.
            int count = n;
            // First the server must hold n images, then the slot must stop marking an upload. Only
            // then is the slot's url compared with the picked path.
            Users.await(() -> images(me).size() == count);
            Users.await(() -> !edit.mAvatarAdapter.getListItem().get(slot).isUpload());
            assertEquals(path, edit.mAvatarAdapter.getListItem().get(slot).getUrl());
        }
        // a tap on a photo slot as an upload's answer redraws the grid (queued before the click,
        // so the click comes before the next layout) does nothing
        new Handler(Looper.getMainLooper()).post(edit.mAvatarAdapter::notifyDataSetChanged);
        Touch.tapBeforePendingWork(edit.mBinding.photoPartBinding.avatarRecycler.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        // No activity may have been started for a result: the tap on the slot opened no gallery.
        assertNull(shadowOf(edit).getNextStartedActivityForResult());
        // ids holds the server's image ids in server order. On the reopened screen, ids.get(1)
        // must sit in slot 2.
        List<Integer> ids = images(me);
        // The repository's user must also show three images before the screen is reopened.
        Users.await(() -> Users.repo().getUserInfo().getImages().size() == 3);

        // on the reopened screen the slots carry the server's image ids: photo 2 dragged onto slot
        // 1, the delete key of slot 2 deletes the photo shown there (photo 1)
        EditProfileActivity photos = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        RecyclerView grid = photos.mBinding.photoPartBinding.avatarRecycler;
        assertEquals(2, indexOf(photos, ids.get(1)));
        // Dragging slot 2 onto slot 1 swaps the two photos, so photo 1 ends up in slot 2, as the
        // next assert checks.
        drag(grid.findViewHolderForAdapterPosition(2).itemView, grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(ids.get(0).intValue(), photos.mAvatarAdapter.getListItem().get(2).getId());
        // The delete key of slot 2 now removes photo 1. This leaves ids 2 and 3 on the server, in
        // that order.
        Touch.tap(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_delete));
        Users.await(() -> images(me).size() == 2);
        assertEquals(Arrays.asList(ids.get(1), ids.get(2)), images(me));
        // No slot with a url may still show photo 1. The url check skips empty slots, as indexOf
        // does.
        Users.await(() -> photos.mAvatarAdapter.getListItem().stream().noneMatch(m -> m.getId() == ids.get(0) && m.getUrl() != null));

        // drag the last photo before the first, then save the order
        List<AvatarDataModel> slots = photos.mAvatarAdapter.getListItem();
        // The swap is made on the adapter's list itself rather than by touch. Saving then sends
        // that order.
        Collections.swap(slots, indexOf(photos, ids.get(1)), indexOf(photos, ids.get(2)));
        photos.mBinding.saveText.performClick();
        // Photo 3 must now come first and photo 2 second on the server.
        Users.await(() -> images(me).get(0).equals(ids.get(2)));
        assertEquals(ids.get(1), images(me).get(1));

        // The repository's user must carry the new first image before the last reopen reads it.
        Users.await(() -> Users.repo().getUserInfo().getImages().get(0).id == ids.get(2));
        EditProfileActivity reopened = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("Mia", reopened.mBinding.otherPartBinding.nameText.getText().toString());
        // The reopened grid follows the server order: photo 3 in slot 1, photo 2 in slot 2. Slot 0
        // is never used for photos here.
        assertEquals(ids.get(2).intValue(), reopened.mAvatarAdapter.getListItem().get(1).getId());
        assertEquals(ids.get(1).intValue(), reopened.mAvatarAdapter.getListItem().get(2).getId());
    }

    @Test
    public void interestsPickedFromTheServerCatalogueAreSavedAndShown() {
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        Users.use(me);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TagFlowLayout tags = edit.mBinding.otherPartBinding.interestLayout;
        assertEquals(1, tags.getChildCount()); // no interests yet: only the add tag
        tags.getChildAt(0).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(InterestEditActivity.class.getName(), next.getComponent().getClassName());

        InterestEditActivity picker = Robolectric.buildActivity(InterestEditActivity.class, next).setup().get();
        // The catalogue loads from the server. Its eight tags must be shown before any is tapped.
        Users.await(() -> picker.tagLayout.getChildCount() == 8);
        // Taps on 0, 2, 0 and 5 leave tags 2 and 5 picked. These are saved as Movies and Games, in
        // that order.
        picker.tagLayout.getChildAt(0).performClick();
        picker.tagLayout.getChildAt(2).performClick();
        picker.tagLayout.getChildAt(0).performClick(); // a second tap takes it back
        picker.tagLayout.getChildAt(5).performClick();
        ((ViewGroup) picker.tagLayout.getParent()).getChildAt(1).performClick(); // save
        // The picker finishes after the save, and only then is the server read.
        Users.await(picker::isFinishing);

        List<String> names = new ArrayList<>();
        for (UserInfoEntity.Interest interest : server(me).getInterests()) {
            names.add(interest.getName());
        }
        assertEquals(Arrays.asList("Movies", "Games"), names);
        // the editor reloads the user and shows both before the add tag
        Users.await(() -> tags.getChildCount() == 3);
        assertEquals("Movies", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("Games", ((TextView) tags.getChildAt(1)).getText().toString());
    }

    private static void rename(EditProfileActivity edit, String name) {
        // Opens the dialog from the name row and waits until it exists, is bound and is resumed.
        // It then types the name and taps save. Callers wait for the outcome themselves.
        Touch.tap(edit.mBinding.otherPartBinding.nameLayout);
        Users.await(() -> edit.mEditNameDialog != null && edit.mEditNameDialog.mBinding != null
                && edit.mEditNameDialog.isResumed());
        edit.mEditNameDialog.mBinding.etName.setText(name);
        Touch.tap(edit.mEditNameDialog.mBinding.btnSave);
    }

    /** A finger held on from until the long press picks it up, moved past the middle of to (leftwards), let go. */
    private static void drag(View from, View to) {
        View root = from.getRootView();
        int[] a = new int[2], b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        // The finger starts at the centre of from and ends a quarter of to's width in from to's
        // left edge, at its vertical centre. For example, to at x 0 with width 200 gives x1 = 50.
        float x0 = a[0] + from.getWidth() / 2f, y0 = a[1] + from.getHeight() / 2f;
        float x1 = b[0] + to.getWidth() / 4f, y1 = b[1] + to.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Holding still for the long-press timeout plus 100 ms lets the long press pick the item
        // up before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Ten evenly spaced moves, each followed by 20 ms of looper time, take the item along the
        // path one step at a time.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        // The final 500 ms let the work queued by the release run before the caller reads the
        // adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the first empty photo slot and picks the file in the gallery that opens; returns the slot. */
    private static int pick(EditProfileActivity edit, String path) {
        List<AvatarDataModel> slots = edit.mAvatarAdapter.getListItem();
        // Slot 0 is skipped, and the first slot from 1 with a null url counts as empty. With slots
        // 1 and 2 filled, slot 3 is tapped. If no slot is empty, get runs past the end.
        int slot = 1;
        while (slots.get(slot).getUrl() != null) {
            slot++;
        }
        Touch.tap(edit.mBinding.photoPartBinding.avatarRecycler.findViewHolderForAdapterPosition(slot).itemView);
        // the first uploads show the photo tips first; their upload key opens the gallery
        for (Fragment tips : edit.getSupportFragmentManager().getFragments()) {
            if (tips instanceof AvatarTipsDialog) {
                Touch.tap(((AvatarTipsDialog) tips).mBinding.fifthText);
            }
        }
        // The gallery was started for a result. Answering it with RESULT_OK and the file's Uri
        // completes the pick.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        return slot;
    }

    private static int indexOf(EditProfileActivity edit, int id) {
        // Searches from slot 1 for a slot holding that image id with a url. If none does, it
        // throws an AssertionError naming the id.
        List<AvatarDataModel> slots = edit.mAvatarAdapter.getListItem();
        for (int i = 1; i < slots.size(); i++) {
            if (slots.get(i).getId() == id && slots.get(i).getUrl() != null) {
                return i;
            }
        }
        throw new AssertionError("no slot with image " + id);
    }

    private static UserInfoEntity server(UserInfoEntity me) {
        // Reads the user fresh from the server by uid, so every check sees saved state.
        return Users.repo().getUserInfo("V1", me.getUid()).execute().getData();
    }

    private static List<Integer> images(UserInfoEntity me) {
        // The user's image ids, in the order the server returns them.
        List<Integer> ids = new ArrayList<>();
        for (UserInfoEntity.Image image : server(me).getImages()) {
            ids.add(image.id);
        }
        return ids;
    }

    private static String picture(int n) throws Exception {
        // Writes an opaque PNG of (40+n)×40 pixels into the cache directory and returns its path.
        // For n = 2 the image is 42×40 and filled with 0xff000000 | 0x406080, so each of the three
        // files differs.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + n + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40 + n, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff000000 | n * 0x203040);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
