/*
 * Builder for runtime permission requests. with resolves a FragmentActivity and permission
 * collects unique names in order. request checks each name: if all are held, the callback hears at
 * once. Otherwise a RequestFragment with the full and missing lists is added; it asks the system
 * for the missing ones, splits the full list into granted and denied, reports, and removes itself.
 * checkPermission and startPermissionActivity build a camera-and-microphone flow on top of this.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permissions: with(activity, fragment or context).permission(...).request(callback). Permissions
 * already held are granted at once; the rest are asked for through a headless fragment of the activity.
 */
public final class PermissionHelper {

    private static final String FRAGMENT_TAG = "PermissionHelper";

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment.requireActivity());
    }

    public static PermissionHelper with(Context context) {
        Context c = context;
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until an
        // activity is found or the chain ends; an application context ends the loop without one.
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof FragmentActivity)) {
            throw new IllegalArgumentException("A permission request needs an activity context");
        }
        return new PermissionHelper((FragmentActivity) c);
    }

    public PermissionHelper permission(String... names) {
        for (String name : names) {
            // Duplicates are dropped, so permission("A", "B", "A") keeps [A, B] in first-seen
            // order.
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    /**
     * Each call checks the current state again. With a null callback and something missing, the
     * fragment's onCreate sees no callback and removes itself, so nothing is asked.
     */
    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (!isGrantedPermission(activity, name)) {
                missing.add(name);
            }
        }
        // With an empty permission list nothing is missing, so onGranted fires with an empty list
        // and all = true.
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment gets a copy of the full list, so later permission calls on this helper do
        // not change a pending request.
        fragment.requested = new ArrayList<>(permissions);
        fragment.missing = missing;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state; the fragment's onCreate then issues the system request.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * True only if every name is granted; with no names it returns true.
     */
    public static boolean isGrantedPermission(Context context, String... names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for what a video match needs (camera and microphone); a permission denied for good sends
     * the user to the app's settings screen.
     */
    public static void checkPermission(Activity activity) {
        // The request needs a FragmentActivity's fragment manager; other activities are skipped
        // without any callback.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        with((FragmentActivity) activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        // A denial the system may still ask about again is left alone; only a
                        // permanent one opens the settings screen.
                        if (never) {
                            startPermissionActivity(activity, denied);
                        }
                    }
                });
    }

    /**
     * Opens the app's details screen in the system settings, where the denied permissions can be
     * granted.
     */
    public static void startPermissionActivity(Context context, List<String> denied) {
        if (context == null) {
            return;
        }
        // The package: URI selects this app's details screen, where its permissions are listed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Headless fragment that asks for the missing permissions and reports the outcome once.
     */
    public static class RequestFragment extends Fragment {

        /**
         * Checked in onRequestPermissionsResult, so results carrying any other request code are
         * ignored.
         */
        private static final int REQUEST_CODE = 0x5e;

        /**
         * These are set by request before the fragment is added; the empty defaults apply only
         * when the system re-creates the fragment.
         */
        List<String> requested = Collections.emptyList();
        List<String> missing = Collections.emptyList();
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system without a request: nothing to report.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Only the missing permissions are asked for, so already-held ones are not shown to
            // the user again.
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            FragmentActivity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String name : requested) {
                // Maps each requested name to its result by position in the returned arrays. A
                // name absent from them (already held, or arrays empty after an interrupted
                // dialog) is checked against the current state instead. For example, requested
                // [CAMERA, RECORD_AUDIO] with CAMERA held, names [RECORD_AUDIO] and results
                // [DENIED], gives granted [CAMERA] and denied [RECORD_AUDIO].
                int index = Arrays.asList(names).indexOf(name);
                boolean ok = index >= 0 ? results[index] == PackageManager.PERMISSION_GRANTED
                        : activity != null && isGrantedPermission(activity, name);
                (ok ? granted : denied).add(name);
            }
            // After a denial, shouldShowRequestPermissionRationale being false means the system
            // will not ask again, so one such name makes never true for the whole report; without
            // an activity never stays false.
            boolean never = false;
            for (String name : denied) {
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                    never = true;
                }
            }
            // The callback is cleared before reporting, so this fragment reports at most once even
            // if another result arrives.
            PermissionCallback cb = callback;
            callback = null;
            // The fragment removes itself whatever the outcome, so each request leaves no fragment
            // behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (cb == null) {
                return;
            }
            // Both callbacks can fire for one request: a partial grant calls onGranted with all =
            // false and then onDenied.
            if (!granted.isEmpty()) {
                cb.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                cb.onDenied(denied, never);
            }
        }
    }
}
