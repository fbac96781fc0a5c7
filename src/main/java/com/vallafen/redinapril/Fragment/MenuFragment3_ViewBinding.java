/*
 * Binds MenuFragment3's views. The constructor finds each required view by id, casts it, stores it
 * in the fragment's fields, and attaches debounced click listeners to three rows that call
 * onViewClicked. unbind undoes this by clearing the fragment's fields and removing the listeners.
 * The three clickable views are also kept in this object so unbind can detach them after the
 * fragment's references are gone.
 */
package com.vallafen.redinapril.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallafen.redinapril.R;

public class MenuFragment3_ViewBinding implements Unbinder {
  private MenuFragment3 target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f080075;

  private View view7f080074;

  private View view7f080285;

  @UiThread
  public MenuFragment3_ViewBinding(final MenuFragment3 target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type; the quoted text names the field in that error.
    target.centerHeader = Utils.findRequiredViewAsType(source, R.id.center_header, "field 'centerHeader'", ImageView.class);
    target.centerName = Utils.findRequiredViewAsType(source, R.id.center_name, "field 'centerName'", TextView.class);
    target.centerId = Utils.findRequiredViewAsType(source, R.id.center_id, "field 'centerId'", TextView.class);
    // Finding the view and casting it are separate steps here, so the same view can also be kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.center_llt_update, "field 'centerLltUpdate' and method 'onViewClicked'");
    target.centerLltUpdate = Utils.castView(view, R.id.center_llt_update, "field 'centerLltUpdate'", LinearLayout.class);
    view7f080075 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive too soon after a previous
    // one, so a double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerIsrz = Utils.findRequiredViewAsType(source, R.id.center_isrz, "field 'centerIsrz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.center_llt_rz, "field 'centerLltRz' and method 'onViewClicked'");
    target.centerLltRz = Utils.castView(view, R.id.center_llt_rz, "field 'centerLltRz'", LinearLayout.class);
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", LinearLayout.class);
    view7f080285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment3 target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the check above.
    this.target = null;

    target.centerHeader = null;
    target.centerName = null;
    target.centerId = null;
    target.centerLltUpdate = null;
    target.centerIsrz = null;
    target.centerLltRz = null;
    target.setting = null;

    // Removes each listener before dropping the reference, so the views no longer hold a callback
    // into the fragment.
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f080285.setOnClickListener(null);
    view7f080285 = null;
  }
}
