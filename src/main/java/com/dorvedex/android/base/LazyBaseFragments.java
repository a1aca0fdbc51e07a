package com.dorvedex.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Lazy fragment: the view comes from bindLayout; initView() and initData() run the first time
 * the fragment is visible to the user.
 */
public abstract class LazyBaseFragments extends BaseFragment {
    protected Activity mContext;
    /**
     * The view came from bindLayout (a subclass that overrides onCreateView loads by itself).
     */
    private boolean layoutBound;
    private boolean prepared;
    private boolean loaded;

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = bindLayout(inflater);
        // Some subclasses bind again in onViewCreated; a second bind only sets the same views.
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        layoutBound = true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the subclass's onViewCreated, so its bound views are ready.
        prepared = layoutBound;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        layoutBound = false;
        prepared = false;
        loaded = false;
    }

    public void toast(String msg) {
        showToast(msg);
    }

    private void lazyLoad() {
        if (prepared && !loaded && getUserVisibleHint()) {
            loaded = true;
            initView();
            initData();
        }
    }
}
