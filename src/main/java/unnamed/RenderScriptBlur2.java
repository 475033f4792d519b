/*
 * Blurs bitmaps with RenderScript's intrinsic blur. prepare must run first: it creates the
 * RenderScript context and script once, sets the radius, and builds input and output allocations
 * shaped like the given buffer. blur copies a bitmap into the input, runs the script into the
 * output and copies the result out. release destroys every resource, and a later prepare rebuilds
 * them.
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

public class RenderScriptBlur2 implements BlurEngine {
    public ScriptIntrinsicBlur blurScript;
    public Allocation outputAllocation;
    public Allocation inputAllocation;
    public RenderScript renderScript;

    /**
     * Return true if the app is debuggable.
     */
    public static boolean isDebuggable(Context context) {
        // The debuggable flag is computed once from the first non-null context and cached
        // statically. A null context leaves it unset.
        if (sDebuggable == null && context != null) {
            sDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        // An unset cache counts as not debuggable.
        return sDebuggable == Boolean.TRUE;
    }

    public static Boolean sDebuggable;

    @Override
    public void blur(Bitmap inputBitmap, Bitmap outputBitmap) {
        inputAllocation.copyFrom(inputBitmap);

        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);

        outputAllocation.copyTo(outputBitmap);
    }

    @Override
    public boolean prepare(Context context, Bitmap buffer, float radius) {
        // The context and script are created only on the first prepare or after a release.
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);

                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // Debuggable builds rethrow. Otherwise, any partly created resources are destroyed
                // and false reports that blurring is unavailable.
                if (isDebuggable(context)) {
                    throw e;
                } else {
                    // In release mode, just ignore the exception.
                    release();
                    return false;
                }
            }
        }
        blurScript.setRadius(radius);

        // New allocations are built from the buffer on every prepare. The bitmaps passed to blur
        // must match the buffer's size and format.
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
