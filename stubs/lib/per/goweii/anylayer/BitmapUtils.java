// Stand-in for AnyLayer (per.goweii.anylayer): the bitmap scaling GaussianBlur uses.
package per.goweii.anylayer;

import android.graphics.Bitmap;

final class BitmapUtils {
    static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
