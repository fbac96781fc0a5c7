// Stand-in for PictureSelector (com.luck.picture.lib): the folder where picked images are copied.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PictureFileUtils {
    /** The app's external Pictures folder (created on demand by the platform). */
    public static File getDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** Deletes the copies the picker left in its folder. */
    public static void deleteCacheDirFile(Context context) {
        for (File f : getDir(context).listFiles()) {
            f.delete();
        }
    }
}
