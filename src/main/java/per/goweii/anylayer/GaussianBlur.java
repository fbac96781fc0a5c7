/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur, which takes radii only up to 25. A
 * larger radius is emulated by shrinking the bitmap, blurring it at radius 25 and scaling it back
 * up, so the work runs on a smaller image. A radius of zero or less returns the input bitmap
 * unchanged.
 */
package per.goweii.anylayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.FloatRange;
import android.support.annotation.RequiresApi;

final class GaussianBlur {
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    static Bitmap blur(Context context, Bitmap originalBitmap, float radius) {
        if (radius <= 0) {
            return originalBitmap;
        }
        if (radius <= 25F) {
            return blurIn25(context, originalBitmap, radius);
        }
        // For example, radius 50 gives a scale factor of 2: the bitmap is halved, blurred at 25,
        // then restored, which roughly matches a radius-50 blur at full size.
        return blur(context, originalBitmap, 25f, radius / 25f);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    static Bitmap blur(Context context, Bitmap originalBitmap, @FloatRange(from = 0.0f, fromInclusive = false, to = 25.0f) float radius, @FloatRange(from = 1.0f) float scaleFactor) {
        // A factor of exactly 1 needs no scaling, so the radius-only overload handles it, reaching
        // blurIn25 when radius is 25 or less.
        if (scaleFactor == 1.0f) {
            return blur(context, originalBitmap, radius);
        }
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();

        // The int casts truncate, so a 101x51 bitmap at factor 2 becomes 50x25; the last scale
        // still restores the exact original size.
        Bitmap input = BitmapUtils.scale(originalBitmap, (int) (width / scaleFactor), (int) (height / scaleFactor));
        Bitmap output = blur(context, input, radius);

        return BitmapUtils.scale(output, width, height);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    static Bitmap blurIn25(Context context, Bitmap originalBitmap, @FloatRange(from = 0.0f, fromInclusive = false, to = 25.0f) float radius) {
        // The output matches the input's size and config; the U8_4 element fits 4-channel, 8-bit
        // pixels such as ARGB_8888.
        Bitmap blurBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        RenderScript renderScript = RenderScript.create(context);

        ScriptIntrinsicBlur gaussianBlue = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation allIn = Allocation.createFromBitmap(renderScript, originalBitmap);
        Allocation allOut = Allocation.createFromBitmap(renderScript, blurBitmap);
        gaussianBlue.setRadius(radius);
        gaussianBlue.setInput(allIn);
        gaussianBlue.forEach(allOut);
        allOut.copyTo(blurBitmap);
        // The result is copied into blurBitmap before the context is destroyed, and each call
        // creates and destroys its own RenderScript context.
        renderScript.destroy();

        return blurBitmap;
    }

}
