/*
 * One goods review: an untyped user value, content text, a display time string and image
 * addresses. It implements MultiItemEntity, so a multi-type list adapter picks its row layout from
 * getItemType.
 */
package com.dorvedex.android.mall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class EvaluationBean implements MultiItemEntity {

    private Object user;
    private String content;
    private String createtime_show;
    private List<String> images;

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime_show() {
        return createtime_show;
    }

    public void setCreatetime_show(String createtime_show) {
        this.createtime_show = createtime_show;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * 1 when the comment has images, 0 for text only (GoodsEvaluationAdapter's item types).
     */
    @Override
    public int getItemType() {
        // A null list and an empty list both give 0. For example, a review with two images gives
        // 1.
        return images != null && !images.isEmpty() ? 1 : 0;
    }
}
