/*
 * Adapts one review's image addresses to NineGridView. getCount tells the grid how many cells to
 * build, and displayImage fills the cell at each position by loading that address with Glide. The
 * request and transition options come from the caller, so many grids can share them.
 */
package com.dorvedex.android.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorvedex.android.widget.NineGridView;

import java.util.List;

/**
 * Images of one review for NineGridView, loaded with Glide.
 */
public class NineImageAdapter implements NineGridView.Adapter {
    private final Context context;
    private final RequestOptions requestOptions;
    private final DrawableTransitionOptions transitionOptions;
    private final List<String> images;

    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions transitionOptions, List<String> images) {
        this.context = context;
        this.requestOptions = requestOptions;
        this.transitionOptions = transitionOptions;
        this.images = images;
    }

    @Override
    public int getCount() {
        // images must not be null; an empty list gives zero cells.
        return images.size();
    }

    @Override
    public void displayImage(ImageView imageView, int position) {
        imageView.setBackgroundColor(0xFFEEEEEE); // the plain placeholder (#EEEEEE) the layouts give their pictures
        // Glide is tied to the given context, so each request follows that context's lifecycle.
        Glide.with(context)
                .load(images.get(position))
                .apply(requestOptions)
                .transition(transitionOptions)
                .into(imageView);
    }
}
