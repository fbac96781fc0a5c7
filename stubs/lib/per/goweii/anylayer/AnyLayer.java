// Stand-in for AnyLayer (per.goweii.anylayer): a small working replacement of the calls this app makes.
// show() inflates the content layout into a full-size FrameLayout (the dimmed background) added over
// the activity's android.R.id.content, places it by gravity, binds data and clicks, and runs the in
// animation. Touching the background or pressing back dismisses it when allowed; dismiss() runs the
// out animation and removes the layer when it ends.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnyLayer {
    private final Activity activity;
    private final SparseArray<OnLayerClickListener> clicks = new SparseArray<>();
    private int layoutId, bgColorRes, gravity = Gravity.CENTER;
    private boolean cancelOutside = true, cancelBack = true;
    private IAnim anim;
    private IDataBinder binder;
    private FrameLayout layer;
    private View content;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    /** @param context the activity to cover */
    public static AnyLayer with(Context context) {
        return new AnyLayer((Activity) context);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        bgColorRes = colorRes;
        return this;
    }

    /** Where the content sits in the layer (Gravity constants). */
    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelBack = cancelable;
        return this;
    }

    public AnyLayer contentAnim(IAnim anim) {
        this.anim = anim;
        return this;
    }

    public AnyLayer onClick(int viewId, OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    /** The binder runs in show(), after inflation and before the clicks are bound. */
    public AnyLayer bindData(IDataBinder binder) {
        this.binder = binder;
        return this;
    }

    public <V extends View> V getView(int id) {
        return content.findViewById(id);
    }

    public void show() {
        layer = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (cancelBack && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        };
        if (bgColorRes != 0) {
            layer.setBackgroundColor(ContextCompat.getColor(activity, bgColorRes));
        }
        layer.setOnClickListener(v -> {
            if (cancelOutside) {
                dismiss();
            }
        });
        layer.setFocusableInTouchMode(true);
        content = LayoutInflater.from(activity).inflate(layoutId, layer, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        content.setClickable(true); // touches on the content are not outside touches
        layer.addView(content);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layer.requestFocus();
        if (binder != null) {
            binder.bind(this);
        }
        for (int i = 0; i < clicks.size(); i++) {
            final OnLayerClickListener l = clicks.valueAt(i);
            getView(clicks.keyAt(i)).setOnClickListener(v -> l.onClick(this, v));
        }
        if (anim != null) {
            anim.inAnim(content);
        }
    }

    public void dismiss() {
        final ViewGroup parent = (ViewGroup) layer.getParent();
        layer.postDelayed(() -> parent.removeView(layer), anim != null ? anim.outAnim(content) : 0);
    }

    public interface IAnim {
        /** Starts the in animation on the content; returns its duration in ms. */
        long inAnim(View content);

        /** Starts the out animation on the content; returns its duration in ms. */
        long outAnim(View content);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }
}
