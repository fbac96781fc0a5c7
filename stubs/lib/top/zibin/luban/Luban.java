// Stand-in for Luban (top.zibin.luban): a small working replacement of the calls this app makes.
// launch() compresses each loaded image on a background thread: it is decoded with an inSampleSize
// that brings the long side to at most MAX_SIDE px, turned upright by its EXIF orientation and saved
// as a JPEG (quality QUALITY) in the target folder. Files the filter rejects or that are not larger
// than ignoreBy KB are handed back as they are. For each file onStart, then onSuccess or onError is
// posted to the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener l) {
            listener = l;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(context.getMainLooper());
            new Thread(() -> {
                for (String path : paths) {
                    main.post(listener::onStart);
                    try {
                        final File out = compress(path);
                        main.post(() -> listener.onSuccess(out));
                    } catch (final Exception e) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }).start();
        }

        private File compress(String path) throws IOException {
            File src = new File(path);
            if (!filter.apply(path) || src.length() <= ignoreKb * 1024L) {
                return src;
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) {
                o.inSampleSize *= 2;
            }
            o.inJustDecodeBounds = false;
            Bitmap bmp = BitmapFactory.decodeFile(path, o);
            if (bmp == null) {
                throw new IOException("Not an image: " + path);
            }
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            }
            File out = File.createTempFile("luban_", ".jpg", new File(targetDir));
            try (OutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            }
            bmp.recycle();
            return out;
        }
    }
}
