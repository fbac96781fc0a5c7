// Stand-in for AnyLayer (per.goweii.anylayer): slide animations for a layer's content.
package per.goweii.anylayer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimHelper {
    /** Slides the view up from below its own bottom edge. */
    public static void startBottomInAnim(View target, long duration) {
        slide(target, 1, 0, duration);
    }

    /** Slides the view down out of sight; it stays there until removed. */
    public static void startBottomOutAnim(View target, long duration) {
        slide(target, 0, 1, duration);
    }

    private static void slide(View target, float fromY, float toY, long duration) {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(duration);
        a.setFillAfter(true);
        target.startAnimation(a);
    }
}
