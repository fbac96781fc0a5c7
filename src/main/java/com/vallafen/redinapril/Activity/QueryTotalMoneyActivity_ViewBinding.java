/*
 * Finds the four text views of QueryTotalMoneyActivity by id, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.vallafen.redinapril.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallafen.redinapril.R;

public class QueryTotalMoneyActivity_ViewBinding implements Unbinder {
  private QueryTotalMoneyActivity target;

  @UiThread
  public QueryTotalMoneyActivity_ViewBinding(QueryTotalMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTotalMoneyActivity_ViewBinding(QueryTotalMoneyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted string names the field in that error.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.accountMoney = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'accountMoney'", TextView.class);
    target.txCount = Utils.findRequiredViewAsType(source, R.id.tx_count, "field 'txCount'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTotalMoneyActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.money = null;
    target.accountMoney = null;
    target.txCount = null;
    target.count = null;
  }
}
