/*
 * Result callback for saving a bitmap: it receives either the written file or a failure with no
 * detail.
 */
package unnamed;

import java.io.File;

/**
 * Told when a screenshot has been saved to a file, or could not be.
 */
public interface BitmapLoader {
    void onSuccess(File file);

    void onFailure();
}
