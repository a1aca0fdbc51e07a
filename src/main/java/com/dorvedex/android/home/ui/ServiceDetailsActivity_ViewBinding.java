/*
 * Connects a ServiceDetailsActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it to the field's declared type and stores it on the activity. Eleven
 * of those views also get a debouncing click listener that forwards every click to
 * target.onViewClicked, and each of those eleven is kept in one of this object's own fields.
 * unbind() uses those fields to detach the listeners and clears every view field it had set on the
 * activity. A binding can be unbound once only; a second unbind() throws IllegalStateException.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.CustomRecyclerView;
import com.to.aboomy.pager2banner.Banner;

/**
 * Holds the bound activity in target until unbind() runs; a null target marks the binding as
 * already cleared.
 */
public class ServiceDetailsActivity_ViewBinding implements Unbinder {
    private ServiceDetailsActivity target;

    /**
     * Each of these fields keeps one clickable view found in the constructor, so unbind() can
     * still reach it to remove its listener after the activity's own field for that view has been
     * nulled.
     */
    private View view7f080241;
    private View view7f08024d;
    private View view7f08031f;
    private View view7f08031a;
    private View view7f080303;
    private View view7f080312;
    private View view7f0802ed;
    private View view7f0800cd;
    private View view7f0800df;
    private View view7f0802e4;
    private View view7f0800a8;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs; otherwise the required-view lookups find nothing and throw.
     */
    public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing under source, and each cast throws if the
     * view has another type; the quoted field description goes into the error message. The local
     * view variable is reused for every clickable view and is copied into its stored field before
     * the listener is attached.
     */
    public ServiceDetailsActivity_ViewBinding(final ServiceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // viewStatus is declared as a plain View, so it is stored without a cast.
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        view = Utils.findRequiredView(source, R.id.imageReturn, "field 'imageReturn' and method 'onViewClicked'");
        target.imageReturn = Utils.castView(view, R.id.imageReturn, "field 'imageReturn'", ImageView.class);
        view7f080241 = view;
        // Every listener calls the same onViewClicked, which has to tell the sources apart by
        // v.getId(). The debouncing base class suppresses repeated clicks in quick succession, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageShare, "field 'imageShare' and method 'onViewClicked'");
        target.imageShare = Utils.castView(view, R.id.imageShare, "field 'imageShare'", ImageView.class);
        view7f08024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so unbind() only
        // has to null them.
        target.bannerServiceGoods = Utils.findRequiredViewAsType(source, R.id.bannerServiceGoods, "field 'bannerServiceGoods'", Banner.class);
        target.textServiceName = Utils.findRequiredViewAsType(source, R.id.textServiceName, "field 'textServiceName'", TextView.class);
        target.textServiceItem = Utils.findRequiredViewAsType(source, R.id.textServiceItem, "field 'textServiceItem'", TextView.class);
        target.textServicePrice = Utils.findRequiredViewAsType(source, R.id.textServicePrice, "field 'textServicePrice'", TextView.class);
        target.textServiceYj = Utils.findRequiredViewAsType(source, R.id.textServiceYj, "field 'textServiceYj'", TextView.class);
        // Clickable views follow a fixed pattern: find, cast into the activity field, remember in
        // a local field, then attach the listener. Adding a new clickable view needs all four
        // steps plus its own entry in unbind().
        view = Utils.findRequiredView(source, R.id.layoutServiceLike, "field 'layoutServiceLike' and method 'onViewClicked'");
        target.layoutServiceLike = Utils.castView(view, R.id.layoutServiceLike, "field 'layoutServiceLike'", LinearLayout.class);
        view7f08031f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textLikeNum = Utils.findRequiredViewAsType(source, R.id.textLikeNum, "field 'textLikeNum'", TextView.class);
        target.imageGreat = Utils.findRequiredViewAsType(source, R.id.imageGreat, "field 'imageGreat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutSelectService, "field 'layoutSelectService' and method 'onViewClicked'");
        target.layoutSelectService = Utils.castView(view, R.id.layoutSelectService, "field 'layoutSelectService'", RelativeLayout.class);
        view7f08031a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPj, "field 'layoutPj' and method 'onViewClicked'");
        target.layoutPj = Utils.castView(view, R.id.layoutPj, "field 'layoutPj'", RelativeLayout.class);
        view7f080303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rvServicePj requires the project's CustomRecyclerView in the layout, while rvJg accepts
        // any RecyclerView.
        target.rvServicePj = Utils.findRequiredViewAsType(source, R.id.rvServicePj, "field 'rvServicePj'", CustomRecyclerView.class);
        target.rvJg = Utils.findRequiredViewAsType(source, R.id.rvJg, "field 'rvJg'", RecyclerView.class);
        target.textRich = Utils.findRequiredViewAsType(source, R.id.textRich, "field 'textRich'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutSc, "field 'layoutSc' and method 'onViewClicked'");
        target.layoutSc = Utils.castView(view, R.id.layoutSc, "field 'layoutSc'", LinearLayout.class);
        view7f080312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imageSc = Utils.findRequiredViewAsType(source, R.id.imageSc, "field 'imageSc'", ImageView.class);
        target.textSc = Utils.findRequiredViewAsType(source, R.id.textSc, "field 'textSc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutKf, "field 'layoutKf' and method 'onViewClicked'");
        target.layoutKf = Utils.castView(view, R.id.layoutKf, "field 'layoutKf'", LinearLayout.class);
        view7f0802ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two buttons below both report through the same onViewClicked, so the activity
        // decides what each one does from the id alone.
        view = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'onViewClicked'");
        target.btnPayNow = Utils.castView(view, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
        view7f0800cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSmfk, "field 'btnSmfk' and method 'onViewClicked'");
        target.btnSmfk = Utils.castView(view, R.id.btnSmfk, "field 'btnSmfk'", Button.class);
        view7f0800df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textSelectService = Utils.findRequiredViewAsType(source, R.id.textSelectService, "field 'textSelectService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutGwc, "field 'layoutGwc' and method 'onViewClicked'");
        target.layoutGwc = Utils.castView(view, R.id.layoutGwc, "field 'layoutGwc'", LinearLayout.class);
        view7f0802e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddCart, "field 'btnAddCart' and method 'onViewClicked'");
        target.btnAddCart = Utils.castView(view, R.id.btnAddCart, "field 'btnAddCart'", Button.class);
        view7f0800a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last three lookups bind display-only views. Lookups run in order, so when several
        // ids are missing only the first one is reported.
        target.textServiceContent = Utils.findRequiredViewAsType(source, R.id.textServiceContent, "field 'textServiceContent'", TextView.class);
        target.textNoEva = Utils.findRequiredViewAsType(source, R.id.textNoEva, "field 'textNoEva'", TextView.class);
        target.layoutJg = Utils.findRequiredViewAsType(source, R.id.layoutJg, "field 'layoutJg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ServiceDetailsActivity target = this.target;
        // Reading target and then clearing it makes a second call fail at once instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set on the activity, so the activity no longer
        // references the views after unbinding.
        target.viewStatus = null;
        target.imageReturn = null;
        target.imageShare = null;
        target.bannerServiceGoods = null;
        target.textServiceName = null;
        target.textServiceItem = null;
        target.textServicePrice = null;
        target.textServiceYj = null;
        target.layoutServiceLike = null;
        target.textLikeNum = null;
        target.imageGreat = null;
        target.layoutSelectService = null;
        target.layoutPj = null;
        target.rvServicePj = null;
        target.rvJg = null;
        target.textRich = null;
        target.layoutSc = null;
        target.imageSc = null;
        target.textSc = null;
        target.layoutKf = null;
        target.btnPayNow = null;
        target.btnSmfk = null;
        target.textSelectService = null;
        target.layoutGwc = null;
        target.btnAddCart = null;
        target.textServiceContent = null;
        target.textNoEva = null;
        target.layoutJg = null;

        // Listeners are removed through the stored views, because the activity fields were nulled
        // just above. Each anonymous listener captures target, so a listener left attached would
        // keep the activity reachable from its view.
        view7f080241.setOnClickListener(null);
        view7f080241 = null;
        view7f08024d.setOnClickListener(null);
        view7f08024d = null;
        view7f08031f.setOnClickListener(null);
        view7f08031f = null;
        view7f08031a.setOnClickListener(null);
        view7f08031a = null;
        view7f080303.setOnClickListener(null);
        view7f080303 = null;
        view7f080312.setOnClickListener(null);
        view7f080312 = null;
        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f0800cd.setOnClickListener(null);
        view7f0800cd = null;
        view7f0800df.setOnClickListener(null);
        view7f0800df = null;
        view7f0802e4.setOnClickListener(null);
        view7f0802e4 = null;
        view7f0800a8.setOnClickListener(null);
        view7f0800a8 = null;
    }
}
