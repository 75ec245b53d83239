/*
 * Connects the four views of an OrderAskAdapter row to the holder's fields and clears them on
 * unbind. unbind may run only once; a second call throws.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class OrderAskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAskAdapter.ViewHolder target;

  @UiThread
  public OrderAskAdapter$ViewHolder_ViewBinding(OrderAskAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws with the quoted field name, so
    // item_order_ask must provide all four.
    target.tvTaoCan = Utils.findRequiredViewAsType(source, R.id.tv_tao_can, "field 'tvTaoCan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws.
    this.target = null;

    target.tvTaoCan = null;
    target.tvMoney = null;
    target.tvTimeEnd = null;
    target.imgSelect = null;
  }
}
