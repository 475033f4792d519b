/*
 * Produces Gaussian-blurred copies of bitmaps through RenderScript's intrinsic blur, optionally
 * after shrinking them to one tenth size with a reused Canvas, Paint and Matrix. The constructor
 * creates the RenderScript context and blur script. blur lazily builds input and output
 * allocations sized to the incoming bitmap and reuses them while that size stays the same. Output
 * bitmaps come from BitmapPool, and only the two newest stay in a local list while older ones go
 * back to the pool. release tears all of this down, after which blur returns its input unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import java.util.LinkedList;

public class BlurHelper {

    /**
     * Recent blur results, newest first because push adds at the head; capped at two, so each
     * returned bitmap stays with the caller until two more blur calls have run.
     */
    public final LinkedList<Bitmap> bitmapPool = new LinkedList<>();

    /**
     * Both allocations are bound to the size of scaledBitmap and are rebuilt together whenever an
     * input of a different size arrives.
     */
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;

    // 缩放的画笔
    public Canvas scaleCanvas;
    public Paint scalePaint;
    public Bitmap scaledBitmap;
    public Matrix scaleMatrix;

    public BlurHelper(@NonNull Context context) {
        try {
            // If RenderScript cannot be created the exception is only logged, leaving renderScript
            // null so blur falls back to returning its input.
            RenderScript renderScript = RenderScript.create(context);
            this.renderScript = renderScript;
            ScriptIntrinsicBlur outInstrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            this.blurScript = outInstrinsicBlur;
        } catch (RSRuntimeException exception) {
            LogUtils.e(exception);
        }
    }


    /**
     * 高斯模糊
     *
     * @param blur 模糊程度，(0~1]，乘以25作为模糊半径
     * @return 高斯模糊后的 bitmap，参数超出范围时返回原图
     */
    public Bitmap blur(@NonNull Bitmap originBitmap, float blur) {
        if (blur <= 0 || blur > 1) {
            return originBitmap;
        }
        if (renderScript == null) {
            return originBitmap;
        }
        // Here scaledBitmap is only the full-size backing of the input allocation. A new width or
        // height recycles it and destroys both allocations before recreating them, so a 1080x1920
        // call followed by a 108x192 call rebuilds everything once.
        if (inputAllocation == null ||
                scaledBitmap.getWidth() != originBitmap.getWidth()
                || originBitmap.getHeight() != scaledBitmap.getHeight()) {
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }
            scaledBitmap = Bitmap.createBitmap(
                    originBitmap.getWidth(), originBitmap.getHeight(),
                    originBitmap.getConfig());
            if (inputAllocation != null) {
                inputAllocation.destroy();
            }
            inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        }
        // Maps blur onto RenderScript's radius range, which the check above keeps within (0, 25];
        // 0.4 gives a radius of 10.
        blurScript.setRadius(blur * 25.f);
        Bitmap outBitmap = BitmapPool.getBitmap(originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        inputAllocation.copyFrom(originBitmap);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(outBitmap);
        // Trace: after results A and B the list is [B, A]; a third result C sends A back to
        // BitmapPool, leaving [C, B].
        if (bitmapPool.size() >= 2) {
            // 只保持两个以内
            BitmapPool.putBitmap(bitmapPool.pollLast());
        }
        bitmapPool.push(outBitmap);
        return outBitmap;
    }


    /**
     * 使用完毕后需要调用这个释放资源
     */
    public void release() {
        try {
            if (inputAllocation != null) {
                inputAllocation.destroy();
                inputAllocation = null;
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
                outputAllocation = null;
            }
            if (blurScript != null) {
                blurScript.destroy();
                blurScript = null;
            }
            if (renderScript != null) {
                renderScript.destroy();
                renderScript = null;
            }
            if (scaleCanvas != null) {
                scaleCanvas.setBitmap(null);
            }
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }
            if (!bitmapPool.isEmpty()) {
                bitmapPool.clear();
            }
            BitmapPool.clearMemory();
        } catch (Exception error) {
            LogUtils.e(error);
        }
    }

    /**
     * Blurring at one-tenth size is cheaper and widens the effective blur. The intermediate scaled
     * bitmap goes back to the pool unless it is itself returned.
     */
    public Bitmap scaleAndBlur(@NonNull Bitmap originBitmap, float blur) {
        Bitmap scaledBitmap = scaleBitmap(originBitmap);
        Bitmap blurBitmap = blur(scaledBitmap, blur);
        if (blurBitmap != scaledBitmap) {
            BitmapPool.putBitmap(scaledBitmap);
        }
        return blurBitmap;
    }

    /**
     * 缩放bitmap
     *
     * @param originBitmap 原始bitmap
     * @return 缩放后的bitmap
     */
    public Bitmap scaleBitmap(@NonNull Bitmap originBitmap) {
        int dstWidth = originBitmap.getWidth();
        int dstHeight = originBitmap.getHeight();
        // Integer division truncates: 1080x1920 becomes 108x192, and any side under 10 pixels
        // becomes 0.
        Bitmap retBitmap = BitmapPool.getBitmap(dstWidth / 10, dstHeight / 10, Bitmap.Config.ARGB_8888);
        if (scaleCanvas == null) {
            scaleCanvas = new Canvas();
        }
        scaleCanvas.setBitmap(retBitmap);
        if (scalePaint == null) {
            scalePaint = new Paint();
            scalePaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        }
        if (scaleMatrix == null) {
            scaleMatrix = new Matrix();
            scaleMatrix.setScale(0.1f, 0.1f);
        }
        scaleCanvas.drawBitmap(originBitmap, scaleMatrix, scalePaint);
        // Detaching the target keeps the shared canvas from holding the returned bitmap between
        // calls.
        scaleCanvas.setBitmap(null);
        return retBitmap;
    }
}
