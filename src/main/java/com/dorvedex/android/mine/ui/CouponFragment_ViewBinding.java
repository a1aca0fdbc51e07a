/*
 * ButterKnife binding for CouponFragment, in the form its annotation processor writes (the build runs no
 * processor): looks up the @BindView fields and sends the @OnClick views to onViewClicked.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvedex.android.R;

/**
 * Implements Unbinder, so the fragment can release every view reference and click listener this
 * binding set with one call to unbind.
 */
public class CouponFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null target is how a second unbind is detected.
   */
  private CouponFragment target;

  /**
   * Each view_* field keeps a clicked view, so unbind can detach its listener after the target's
   * own field has been nulled.
   */
  private View view_textAll;

  private View view_textDhq;

  private View view_textDjq;

  private View view_textMjq;

  private View view_textZkq;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rvCardList, "field 'rvCardList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.textAll, "field 'textAll' and method 'onViewClicked'");
    target.textAll = Utils.castView(view, R.id.textAll, "field 'textAll'", TextView.class);
    view_textAll = view;
    // DebouncingOnClickListener routes clicks through doClick and ignores a repeat tap until the
    // first one has been handled. All five tabs share target.onViewClicked, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textDhq, "field 'textDhq' and method 'onViewClicked'");
    target.textDhq = Utils.castView(view, R.id.textDhq, "field 'textDhq'", TextView.class);
    view_textDhq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textDjq, "field 'textDjq' and method 'onViewClicked'");
    target.textDjq = Utils.castView(view, R.id.textDjq, "field 'textDjq'", TextView.class);
    view_textDjq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textMjq, "field 'textMjq' and method 'onViewClicked'");
    target.textMjq = Utils.castView(view, R.id.textMjq, "field 'textMjq'", TextView.class);
    view_textMjq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textZkq, "field 'textZkq' and method 'onViewClicked'");
    target.textZkq = Utils.castView(view, R.id.textZkq, "field 'textZkq'", TextView.class);
    view_textZkq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the target's fields below can
    // still be nulled.
    CouponFragment target = this.target;
    // A second unbind throws here instead of failing on the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardList = null;
    target.refreshLayout = null;
    target.textAll = null;
    target.textDhq = null;
    target.textDjq = null;
    target.textMjq = null;
    target.textZkq = null;
    target.emptyView = null;

    // Each listener holds the fragment through target, so it is removed to keep the old views from
    // keeping the fragment reachable.
    view_textAll.setOnClickListener(null);
    view_textAll = null;
    view_textDhq.setOnClickListener(null);
    view_textDhq = null;
    view_textDjq.setOnClickListener(null);
    view_textDjq = null;
    view_textMjq.setOnClickListener(null);
    view_textMjq = null;
    view_textZkq.setOnClickListener(null);
    view_textZkq = null;
  }
}
