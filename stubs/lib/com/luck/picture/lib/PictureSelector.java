// Stand-in for PictureSelector (com.luck.picture.lib): a small working replacement of the calls this
// app makes. It hands the pick to the system camera or image chooser (see PictureSelectionModel) and
// turns their result into local file paths: a file:// Uri's path, or a copy in PictureFileUtils.getDir
// of a content Uri. The camera's MediaStore image is copied, then deleted. Several picks come as ClipData.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    // The last pick started, read back by obtainMultipleResult.
    static Context app;
    static Uri cameraUri;
    static int max;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** @param mimeType PictureMimeType.ofImage() */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** @param mimeType PictureMimeType.ofImage() */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /** The images of the last pick's RESULT_OK; an image that cannot be read is left out. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        Uri shot = cameraUri;
        cameraUri = null;
        ClipData clip = shot == null ? data.getClipData() : null;
        if (shot != null) {
            uris.add(shot);
        } else if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris.subList(0, Math.min(uris.size(), max))) {
            try {
                list.add(new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : copy(uri)));
            } catch (IOException ignored) {
            }
        }
        if (shot != null) {
            app.getContentResolver().delete(shot, null, null);
        }
        return list;
    }

    private static String copy(Uri uri) throws IOException {
        ContentResolver cr = app.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
        File f = File.createTempFile("IMG_", "." + (ext != null ? ext : "jpg"), PictureFileUtils.getDir(app));
        try (InputStream in = cr.openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return f.getPath();
    }
}
