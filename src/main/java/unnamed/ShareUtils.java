package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Offers the text to the apps that can share it, under the given chooser title (none when null).
     */
    public static void share(Context context, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
