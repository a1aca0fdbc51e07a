/*
 * Connects EvaluationListActivity's view fields to the views in its layout and later releases
 * them. The one-argument constructor looks the views up under the activity window's decor view.
 * Each lookup is required and cast to the field's type, so a missing or mismatched view fails.
 * unbind clears every field and works only once.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationListActivity_ViewBinding implements Unbinder {
    private EvaluationListActivity target;

    public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationListActivity_ViewBinding(EvaluationListActivity target, View source) {
        this.target = target;

        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvAllEvaluation = Utils.findRequiredViewAsType(source, R.id.rvAllEvaluation, "field 'rvAllEvaluation'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvaluationListActivity target = this.target;
        // target was set to null by the first unbind, so a second call ends here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus = null;
        target.imageBack = null;
        target.textTitle = null;
        target.smartRefreshLayout = null;
        target.rvAllEvaluation = null;
    }
}
