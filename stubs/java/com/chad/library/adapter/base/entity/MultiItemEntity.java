// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): the item type of a multi-layout list item.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
