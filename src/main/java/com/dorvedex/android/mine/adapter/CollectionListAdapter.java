/*
 * Backs the favorites list with selectable rows, using a ScListViewHolder for each row and
 * receiving the rows' selection callbacks through OnMyGoodsListener. Selection state lives in each
 * bean's click flag. The adapter counts selected beans, toggles all of them, removes the selected
 * ones, and joins their goods ids into one string. After each change it reports the selected count
 * to an OnAdapterListener, which must be set before any selection change.
 */
package com.dorvedex.android.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.CollectionListBean;

import java.util.List;

public class CollectionListAdapter extends RecyclerView.Adapter<ScListViewHolder> implements ScListViewHolder.OnMyGoodsListener {

    private Context context;
    private LayoutInflater inflater;
    private List<CollectionListBean> list;
    /**
     * Holds only the most recently created view holder.
     */
    private ScListViewHolder holder;
    /**
     * Whether rows show their select control. Holders receive it when created and again on every
     * bind, so a change takes effect when rows are rebound.
     */
    private boolean isShowClickView = false; //默认隐藏
    private boolean isSelectAll = false;
    private OnAdapterListener onAdapterListener;


    public CollectionListAdapter(Activity context, List<CollectionListBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the flag; visible rows change after the caller triggers a rebind, for example
     * with notifyDataSetChanged.
     */
    public void setShowClickView(boolean isShowClickView) {
        this.isShowClickView = isShowClickView;
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the adapter shows.
     */
    public List<CollectionListBean> getItemList() {
        return list;
    }


    @Override
    public ScListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_collection_list, parent, false);
        holder = new ScListViewHolder(view, context,isShowClickView);
        holder.setOnMyGoodsListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ScListViewHolder holder, int position) {
        CollectionListBean item = list.get(position);
        // Reapplied on every bind so that recycled holders pick up the current show state.
        holder.setShowClickView(isShowClickView);
        holder.setData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list == null) return 0;
        return list.size();
    }

    @Override
    public void getSelectListposition(int position) {
        onAdapterListener.getSelectList(getSelectSize());
        notifyItemChanged(position);
    }

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.onAdapterListener = onAdapterListener;
    }

    /**
     * 全选
     */
    public void setisSelectAll(boolean isSelectAll) {
        // Sets the flag without touching any item, so the next setSelectAll flips from this value;
        // passing false makes the next setSelectAll select everything.
        this.isSelectAll = isSelectAll;
    }

    public void setSelectAll() {
        // Toggles: with the flag false, one call selects every item and the next clears them all.
        // The count is reported before the full redraw, and nothing happens when the list is null.
        isSelectAll = !isSelectAll;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIscliclkItem(isSelectAll);
            }
            onAdapterListener.getSelectList(getSelectSize());
            notifyDataSetChanged();
        }
    }

    /**
     * 删除当前选中的item
     */
    public void deleteItem() {
        // Removes selected items in place. After a removal, i steps back so the element shifted
        // into slot i is also checked. With A and B selected and C not, both A and B are removed
        // and B is not skipped.
        for (int i = 0; i < this.list.size(); i++) {
            boolean iscliclkItem = list.get(i).isIscliclkItem();
            if (iscliclkItem) {
                this.list.remove(i);
                i--;
            }
        }
        onAdapterListener.getSelectList(getSelectSize());
        notifyDataSetChanged();
    }

    /**
     * Clears every selection flag but neither reports the count nor redraws; callers must refresh
     * the view themselves.
     */
    public void setListSelect() {
        if (list != null) {
            for (CollectionListBean collectionListBean : list) {
                collectionListBean.setIscliclkItem(false);
            }
        }
    }

    /**
     * 获取选中的条数
     */
    public int getSelectSize() {
        // Counts beans whose click flag is set. It iterates the list directly, so the list must be
        // non-null.
        int size = 0;
        for (CollectionListBean bean : list) {
            if (bean.isIscliclkItem()) {
                size++;
            }
        }

        return size;
    }

    /**
     * 获取删除的参数
     */
    public String getGoodsDataBeanDetails() {
        // Joins the selected goods ids with commas in list order; ids 3 and 7 selected give "3,7".
        // The empty check marks the first id, and with nothing selected the result is the empty
        // string.
        String details = "";
        for (CollectionListBean bean :list) {
            if (bean.isIscliclkItem()) {
                if (TextUtils.isEmpty(details)) {
                    details = String.valueOf(bean.getGoods_id());
                } else {
                    details = details + "," + String.valueOf(bean.getGoods_id());
                }
            }
        }
        return details;
    }

    /**
     * Receives the selected count after a row selection, a toggle-all or a deletion.
     */
    public interface OnAdapterListener {
        void getSelectList(int size);
    }
}
