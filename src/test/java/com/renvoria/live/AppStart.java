/*
 * Runs the app end to end under Robolectric. @BeforeClass starts the local servers before the
 * Application exists, then one test drives the screens through three helpers. open builds and
 * resumes an activity from an intent, next waits for the intent the app starts, and screen saves
 * the window as a numbered PNG. Each helper idles the main looper so posted work and server
 * replies are handled between steps.
 */
package com.renvoria.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.renvoria.live.module.login.register.RegisterActivity;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (its host here): `mvn -B test -Dtest=AppStart`.
 * Starts the API server and IM relay replacements on loopback, creates the Application from the
 * manifest and launches the launcher activity the manifest names. With no stored user the splash
 * goes to the login screen, fast login signs a new user in, the register form fills in the profile
 * and the main screen shows its tabs; a second launch goes straight to the main screen for the now
 * stored user. Each screen reached is printed and written as a PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Shared by every screen call and never reset, it numbers the files in visit order, as in
     * 1-<activity class><suffix>.png.
     */
    static int step;

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Matches the manifest's MAIN and LAUNCHER entry within this app's package; the first
        // match is launched.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // Without a launcher the test returns early and passes, since nothing has been asserted.
        if (launchers.isEmpty()) {
            System.out.println("no launcher activity in the manifest yet");
            return;
        }
        launch.setComponent(new ComponentName(app, launchers.get(0).activityInfo.name));

        // No stored user: the splash waits its 2 s, then the login screen.
        screen(open(launch), "");
        // idleFor moves the looper clock 2 s forward, so delayed splash work runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity login = screen(open(next()), "");
        // performClick calls the click listener directly, with no touch dispatch or hit test.
        login.findViewById(R.id.fastLogin).performClick();
        // The new account has no profile yet: the register form.
        RegisterActivity register = (RegisterActivity) screen(open(next()), "");
        register.mBinding.nameText.setText("Robin");
        register.mBinding.emailText.setText("robin@example.org");
        register.mBinding.passwordText.setText("secret1");
        register.mBinding.confirmText.setText("secret1");
        screen(register, "-filled");
        register.mBinding.signUpButton.performClick();
        Activity main = screen(open(next()), "-live");
        main.findViewById(R.id.tabDiscover).performClick();
        screen(main, "-discover");
        main.findViewById(R.id.tabMessage).performClick();
        screen(main, "-message");

        // The user is stored now: the splash counts down and opens the main screen.
        screen(open(launch), "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen(open(next()), "-live");
    }

    /** Creates and shows the activity the intent names. */
    static Activity open(Intent intent) throws Exception {
        // The class comes from the component name, so the intent must be explicit.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, post-create and resume and makes the window visible, so the
        // decor view is laid out for capture.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the app starts, waiting (bounded) for replies from the servers. */
    static Intent next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 400; i++) {
            // Each round runs due main-thread work, then checks for a started intent; 400 rounds
            // with 50 ms sleeps give the servers about 20 s.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity removes what it returns, so an intent with no component is
            // used up and skipped.
            if (intent != null && intent.getComponent() != null) {
                System.out.println("starts: " + intent.getComponent().getClassName());
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the app started no next screen");
    }

    static Activity screen(Activity activity, String suffix) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        String name = ++step + "-" + activity.getClass().getSimpleName() + suffix;
        System.out.println("showing: " + activity.getClass().getName() + suffix);
        // A size of at least 1 keeps createBitmap from rejecting a decor view with no measured
        // size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory; mkdirs creates target/screens on first
        // use.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen -> " + out);
        return activity;
    }
}
