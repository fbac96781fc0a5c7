// Stand-in for PictureSelector (com.luck.picture.lib): media kinds. Only images are offered.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
