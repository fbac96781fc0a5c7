/*
 * Connects StandardRateDetailActivity to its layout: the constructor finds each view by id, stores
 * it in the matching field of the activity, and gives four of them a click listener that forwards
 * to the activity's onViewClicked. Those four clickable views are also kept here, so that unbind
 * can detach their listeners. unbind clears the activity's fields and listeners and may run only
 * once.
 */
package com.vallafen.redinapril.Activity;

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

public class StandardRateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private StandardRateDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners from these four views.
   */
  private View btnCallPhoneView;
  private View btnSubmitView;
  private View lltBtnTohistoryView;
  private View tvBtnToHistoryView;

  @UiThread
  public StandardRateDetailActivity_ViewBinding(StandardRateDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardRateDetailActivity_ViewBinding(final StandardRateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has the
    // wrong type. The description string supplies that name.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // Clickable views are fetched untyped first, because the same view is cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone' and method 'onViewClicked'");
    target.btnCallPhone = Utils.castView(view, R.id.btn_call_phone, "field 'btnCallPhone'", ImageView.class);
    btnCallPhoneView = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier click from these
    // bound views is still being handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", TextView.class);
    target.dqrNumber = Utils.findRequiredViewAsType(source, R.id.dqr_number, "field 'dqrNumber'", TextView.class);
    target.yqrNum = Utils.findRequiredViewAsType(source, R.id.yqr_num, "field 'yqrNum'", TextView.class);
    target.ysfNumber = Utils.findRequiredViewAsType(source, R.id.ysf_number, "field 'ysfNumber'", TextView.class);
    target.bcqrNumber = Utils.findRequiredViewAsType(source, R.id.bcqr_number, "field 'bcqrNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLltBtn = Utils.findRequiredViewAsType(source, R.id.bottom_llt_btn, "field 'bottomLltBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llt_btn_tohistory, "field 'lltBtnTohistory' and method 'onViewClicked'");
    target.lltBtnTohistory = Utils.castView(view, R.id.llt_btn_tohistory, "field 'lltBtnTohistory'", LinearLayout.class);
    lltBtnTohistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.state0 = Utils.findRequiredViewAsType(source, R.id.state_0, "field 'state0'", LinearLayout.class);
    // state0 and state2 are the two panels that the activity's onSuccess switches between.
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state_2, "field 'state2'", LinearLayout.class);
    target.qrNum = Utils.findRequiredViewAsType(source, R.id.qr_num, "field 'qrNum'", TextView.class);
    target.ewMoney = Utils.findRequiredViewAsType(source, R.id.ew_money, "field 'ewMoney'", TextView.class);
    // tvBtnToHistory is bound in the same way as the other three clickable views, so all four
    // share the debounced route into onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_btn_toHistory, "field 'tvBtnToHistory' and method 'onViewClicked'");
    target.tvBtnToHistory = Utils.castView(view, R.id.tv_btn_toHistory, "field 'tvBtnToHistory'", TextView.class);
    tvBtnToHistoryView = view;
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
    StandardRateDetailActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from keeping references to views after they are
    // released.
    target.orderId = null;
    target.orderName = null;
    target.orderType = null;
    target.orderTime = null;
    target.username = null;
    target.phone = null;
    target.btnCallPhone = null;
    target.address = null;
    target.serviceTime = null;
    target.bz = null;
    target.dqrNumber = null;
    target.yqrNum = null;
    target.ysfNumber = null;
    target.bcqrNumber = null;
    target.btnSubmit = null;
    target.bottomLltBtn = null;
    target.lltBtnTohistory = null;
    target.state0 = null;
    target.state2 = null;
    target.qrNum = null;
    target.ewMoney = null;
    target.tvBtnToHistory = null;

    // The anonymous listeners hold the activity, so detaching them drops that reference from the
    // views.
    btnCallPhoneView.setOnClickListener(null);
    btnCallPhoneView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    lltBtnTohistoryView.setOnClickListener(null);
    lltBtnTohistoryView = null;
    tvBtnToHistoryView.setOnClickListener(null);
    tvBtnToHistoryView = null;
  }
}
