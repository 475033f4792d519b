/*
 * Blurs bitmaps with the RenderScript intrinsic blur. prepare creates the runtime and script on
 * first use, sets the radius and builds input and output allocations typed from the given buffer.
 * blur then copies a source bitmap in, runs the script and copies the result out. release destroys
 * everything, so a later prepare starts again from scratch.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.RSRuntimeException;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur implements BlurEngine {
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;

    public Allocation inputAllocation;
    public Allocation outputAllocation;

    public static Boolean debuggableCache = null;

    /**
     * The flag is read once and cached; until a non-null context has been seen, the method returns
     * false and caches nothing.
     */
    public static boolean isDebuggable(Context context) {
        if (debuggableCache == null && context != null) {
            debuggableCache = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        return debuggableCache == Boolean.TRUE;
    }

    @Override
    public void blur(final Bitmap src, final Bitmap dest) {
        inputAllocation.copyFrom(src);

        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);

        outputAllocation.copyTo(dest);
    }

    @Override
    public boolean prepare(Context context, Bitmap buffer, float scaleFactor) {
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                if (isDebuggable(context)) {
                    throw e;
                } else {
                    // In release mode, just ignore
                    release();
                    return false;
                }
            }
        }

        blurScript.setRadius(scaleFactor);

        inputAllocation = Allocation.createFromBitmap(renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        return true;
    }

    @Override
    public void release() {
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
    }
}
