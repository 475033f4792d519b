package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Immersive status bar: with(activity or fragment) then optional settings, then init(). The window
 * draws under a transparent status bar; a given status-bar view is sized to the bar's height so the
 * content below it clears the bar.
 */
public final class StatusBarHelper {

    private final Window window;
    private final Context context;
    private boolean darkFont;
    private View statusBarView;

    private StatusBarHelper(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity.getWindow(), activity);
    }

    /**
     * A dialog fragment styles its own dialog window; any other fragment styles its activity's window.
     */
    public static StatusBarHelper with(Fragment fragment) {
        Window window = null;
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null) {
                window = dialog.getWindow();
            }
        }
        Activity activity = fragment.getActivity();
        if (window == null && activity != null) {
            window = activity.getWindow();
        }
        return new StatusBarHelper(window, fragment.getContext());
    }

    public StatusBarHelper statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public StatusBarHelper statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    public void init() {
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        if (statusBarView != null && context != null) {
            setHeight(statusBarView, getStatusBarHeight(context));
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return getStatusBarHeight((Context) activity);
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.requireContext());
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Sizes the view to the status bar's height.
     */
    public static void setStatusBarView(Activity activity, View view) {
        if (activity != null && view != null) {
            setHeight(view, getStatusBarHeight(activity));
        }
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
}
