/*
 * Renders goods reviews in two row layouts chosen by each EvaluationBean's item type: type 0 uses
 * the text layout and type 1 the image layout. Every row shows the content, the reviewer's
 * nickname and avatar, and the display time. Image rows also fill a NineGridView through a
 * NineImageAdapter that reuses the crop and cross-fade options built once in the constructor.
 */
package com.dorvedex.android.mall.adapter;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.bean.EvaluationBean;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.widget.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论
 */
public class GoodsEvaluationAdapter extends BaseMultiItemQuickAdapter<EvaluationBean, BaseViewHolder> {


    private List<EvaluationBean> list;
    private ImageView imagePhoto;
    private TextView textContent;
    private RequestOptions mRequestOptions;

    public GoodsEvaluationAdapter(List<EvaluationBean> data) {
        super(data);
        list = data;
        // Built once and passed to every NineImageAdapter, so all review image grids share
        // center-crop and cross-fade settings.
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        // These type numbers must match what EvaluationBean.getItemType returns, because convert
        // treats 1 as the image layout.
        addItemType(0, R.layout.item_dynamic_text);
        addItemType(1, R.layout.item_dynamic_image);


    }


    private DrawableTransitionOptions mDrawableTransitionOptions;

    @Override

    protected void convert(BaseViewHolder helper, EvaluationBean item) {


        if(item == null){
            return;
        }

        //    评论用户头像
        imagePhoto = helper.getView(R.id.imagePhoto);
        textContent = helper.getView(R.id.textContent);
        textContent.setText(item.getContent());
        // The user object is serialized to a JSON string and parsed back, so nickname and avatar
        // can be read by key.
        JSONObject userJson = JSONObject.parseObject(JSON.toJSONString(item.getUser()));

        String nickName = userJson.getString("nickname");
        ImageUtils.getPic(userJson.getString("avatar"),imagePhoto,mContext);
        helper.setText(R.id.textName,nickName);
        helper.setText(R.id.textTime,item.getCreatetime_show());
        LogUtils.i("code30", item.getContent()+"------------------评论内容--------------------");


        //    判断有图片内容
        if(item.getItemType() == 1){
            NineGridView gridview = helper.getView(R.id.gridImages);
            //单张图片时的宽高
            gridview.setSingleImageSize(80,120);
            List<String> images = item.getImages();
            List<Uri> uris = new ArrayList<>();
            for (String image : images) {
                uris.add(Uri.parse(image));
            }

            // With images present, a fresh NineImageAdapter replaces whatever the recycled row
            // showed. With an empty list the grid's adapter is left as it was.
            if (images != null && images.size() > 0){
                NineImageAdapter gridAdapter = new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, images);
                gridview.setAdapter(gridAdapter);
                gridview.setOnImageClickListener((index, imageView) -> {

                });

            }
        }







    }




}
