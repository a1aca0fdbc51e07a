/*
 * Placeholder fragment whose only override hands view creation back to BaseFragment unchanged.
 */
package com.dorvedex.android.service.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvedex.android.base.BaseFragment;

public class WxServiceFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The result is exactly BaseFragment's view, with nothing added.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
