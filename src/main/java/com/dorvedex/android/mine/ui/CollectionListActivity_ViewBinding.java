/*
 * ButterKnife binding for CollectionListActivity, in the form its annotation processor writes (the build runs no
 * processor): looks up the @BindView fields and sends the @OnClick views to onViewClicked.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The constructor sets the activity's view fields and wires their clicks, and unbind clears them
 * again; each instance binds one target and can be unbound only once.
 */
public class CollectionListActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses it as its run-once guard.
   */
  private CollectionListActivity target;

  /**
   * Each view_ field keeps a clickable view so that unbind can remove its listener after the
   * target's own field has been nulled.
   */
  private View view_imageBack;

  private View view_imageSearch;

  private View view_textZzfw;

  private View view_textScsp;

  private View view_textEdit;

  private View view_textDelete;

  private View view_layoutSelect;

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    // Binds against the window's decor view, so setContentView must already have run; otherwise
    // the lookups fail on the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionListActivity_ViewBinding(final CollectionListActivity target, View source) {
    this.target = target;

    View view;
    // viewStatus is bound as a plain View, so it needs no cast.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    // The description names both the field and onViewClicked, so a failed lookup reports every use
    // of that id.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view_imageBack = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another accepted one,
    // so a double tap reaches onViewClicked only once. Every clickable view here calls the same
    // onViewClicked, which must tell them apart by the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textTitle has no click handler, so it is found and cast in one call and is not kept for
    // unbind.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageSearch, "field 'imageSearch' and method 'onViewClicked'");
    target.imageSearch = Utils.castView(view, R.id.imageSearch, "field 'imageSearch'", ImageView.class);
    view_imageSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textZzfw, "field 'textZzfw' and method 'onViewClicked'");
    target.textZzfw = Utils.castView(view, R.id.textZzfw, "field 'textZzfw'", TextView.class);
    view_textZzfw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textScsp, "field 'textScsp' and method 'onViewClicked'");
    target.textScsp = Utils.castView(view, R.id.textScsp, "field 'textScsp'", TextView.class);
    view_textScsp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textEdit, "field 'textEdit' and method 'onViewClicked'");
    target.textEdit = Utils.castView(view, R.id.textEdit, "field 'textEdit'", TextView.class);
    view_textEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvSclist, imageSelect and layoutEdit are fields only, with no listener, so the one-step
    // lookup is enough.
    target.rvSclist = Utils.findRequiredViewAsType(source, R.id.rvSclist, "field 'rvSclist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textDelete, "field 'textDelete' and method 'onViewClicked'");
    target.textDelete = Utils.castView(view, R.id.textDelete, "field 'textDelete'", TextView.class);
    view_textDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.imageSelect, "field 'imageSelect'", ImageView.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layoutEdit, "field 'layoutEdit'", RelativeLayout.class);
    // layoutSelect carries the click, while imageSelect inside it is bound without a listener.
    view = Utils.findRequiredView(source, R.id.layoutSelect, "field 'layoutSelect' and method 'onViewClicked'");
    target.layoutSelect = Utils.castView(view, R.id.layoutSelect, "field 'layoutSelect'", LinearLayout.class);
    view_layoutSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must hold a SmartRefreshLayout under this id, or the cast fails when the binding
    // is created.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the check above.
    this.target = null;

    // Nulls all fourteen bound fields, so the activity keeps no references to its views after
    // unbind.
    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.imageSearch = null;
    target.textZzfw = null;
    target.textScsp = null;
    target.textEdit = null;
    target.rvSclist = null;
    target.textDelete = null;
    target.imageSelect = null;
    target.layoutEdit = null;
    target.layoutSelect = null;
    target.refreshLayout = null;
    target.emptyView = null;

    // Removes all seven click listeners, each of which captured the target, and then drops the
    // saved view references.
    view_imageBack.setOnClickListener(null);
    view_imageBack = null;
    view_imageSearch.setOnClickListener(null);
    view_imageSearch = null;
    view_textZzfw.setOnClickListener(null);
    view_textZzfw = null;
    view_textScsp.setOnClickListener(null);
    view_textScsp = null;
    view_textEdit.setOnClickListener(null);
    view_textEdit = null;
    view_textDelete.setOnClickListener(null);
    view_textDelete = null;
    view_layoutSelect.setOnClickListener(null);
    view_layoutSelect = null;
  }
}
