/*
 * Lists goods specification groups, each with a name and a nested flow-laid-out RecyclerView of
 * its options. Every bind creates a new GoodsNormChildAdapter for the group's content. A tapped
 * option is forwarded upward as its id string plus the group name, through the OnClick listener
 * given to setOnClickListener, which must be set before any option is tapped.
 */
package com.dorvedex.android.mall.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.bean.GoodsNormBean;
import com.dorvedex.android.utils.FlowLayoutManager;
import com.dorvedex.android.widget.GridItemDecoration;

/**
 * 商品规格适配器
 */
public class GoodsNormAdapter extends BaseQuickAdapter<GoodsNormBean, BaseViewHolder> {
    private int layoutId;
    private RecyclerView rvNormChild;
    private GoodsNormChildAdapter goodsNormChildAdapter;
    public static final int ITEM_TYPE = 100;

    public GoodsNormAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsNormBean item) {
        helper.setText(R.id.textNormName, item.getName());
        rvNormChild = helper.getView(R.id.rvNormChild);

        // Vertical scrolling is turned off so the nested option list does not scroll on its own
        // inside the outer list.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        GridItemDecoration mDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.def_margin_8)
                .setVerticalSpan(R.dimen.def_margin_8)
                .setColorResource(R.color.white)
                .setShowLastLine(false)
                .build();
        // Recycled rows already carry the decoration, and RecyclerView adds the offsets of each
        // decoration, so adding it on every bind would stack the spacing.
        if (rvNormChild.getItemDecorationCount() == 0) {
            rvNormChild.addItemDecoration(mDecoration);
        }
        goodsNormChildAdapter = new GoodsNormChildAdapter(R.layout.item_goods_norm_child);
        rvNormChild.setLayoutManager(flowLayoutManager);
        rvNormChild.setAdapter(goodsNormChildAdapter);

        goodsNormChildAdapter.setOnClickListener(new GoodsNormChildAdapter.OnClick() {
            @Override
            public void setOnClick(int childPosition) {
                // The child position indexes the group's content list, the same list handed to the
                // child adapter below; concatenating with "" turns the id into a string.
                String childId = item.getContent().get(childPosition).getId() + "";
                String parentName = item.getName();
                onClick.setOnClick(childId,parentName);
            }
        });
        goodsNormChildAdapter.setNewData(item.getContent());

    }

    public OnClick onClick;

    public void setOnClickListener(GoodsNormAdapter.OnClick onClick) {
        this.onClick = onClick;
    }


    public interface OnClick {
        void setOnClick(String  childId,String  parentName);
    }
}
