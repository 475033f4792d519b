package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLException;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Reads the current GL surface into a bitmap and returns a blurred copy of it.
 */
public class GlSnapshotReader extends BlurHelper {

    /**
     * pixel buffer
     */
    public int[] mPixelBuffer;

    /**
     * intermediate
     */
    public int[] mBitmapBuffer;

    /**
     * used for reading pixels
     */
    public IntBuffer mPixelBuf;

    /**
     * constructor
     *
     * @param context context
     */
    public GlSnapshotReader(Context context) {
        super(context);
    }

    /**
     * snapshot gl surface
     *
     * @param gl          OpenGL ES interface
     * @param width       width
     * @param height      height
     * @param scaleFactor scale factor passed to the blur
     * @return bitmap
     */
    public Bitmap glReadBitmap(GL10 gl, int width, int height, float scaleFactor) {
        // The buffers are created on the first call and again whenever a call needs more room.
        if (null == mPixelBuf || mPixelBuffer.length < width * height) {
            mPixelBuffer = new int[width * height];
            mBitmapBuffer = new int[width * height];
            mPixelBuf = IntBuffer.wrap(mPixelBuffer);
        }

        mPixelBuf.clear();
        mPixelBuf.position(0);

        try {

            gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, mPixelBuf);
            // GL rows start at the bottom and Bitmap rows at the top, so row i is written to row
            // height-1-i. With height 4, row 0 goes to row 3.
            for (int i = 0; i < height; i ++) {
                int base1 = i * width;
                int base2 = (height - i - 1) * width;
                for (int j = 0; j < width; j++) {
                    int t0 = mPixelBuffer[base1 + j];
                    // Swaps bits 0-7 with bits 16-23 and keeps alpha and green, so 0xAABBCCDD
                    // becomes 0xAADDCCBB.
                    mBitmapBuffer[base2 + j] = (t0 << 16 & 0xff0000) | (t0 >> 16 & 0xff) | (t0 & 0xff00ff00);
                }
            }
        } catch (GLException e) {
            // A failed read returns null, and no pooled bitmap is taken.
            return null;
        }

        Bitmap bitmap = BitmapPool.getBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(mBitmapBuffer, 0, width, 0, 0, width, height);
        Bitmap blurredBitmap = scaleAndBlur(bitmap, scaleFactor);
        // The source goes back to the pool only after scaleAndBlur has used it.
        BitmapPool.putBitmap(bitmap);
        return blurredBitmap;
    }

}
