/*
 * Shows a preview of a share card above a row of share targets, in a full-width dialog at the
 * bottom of the screen. The constructor takes all the card content; onCreate sizes the window,
 * initView finds the views and fills one of two card layouts, and initData builds the list of
 * targets. The title decides the layout: a non-empty title shows the goods card with an image,
 * name and price, and an empty title shows the invite card. When a target is tapped, the same rule
 * picks which RelativeLayout goes to ClickChanged along with the position, so setonClickChanged
 * must be called before any tap.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.adapter.BottomShareAdapter;
import com.dorvedex.android.mine.bean.FilterBean;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.ScreenUtils;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请码分享预览
 */

public class DialogBottomShareCode extends Dialog {


    private TextView tv_cancle;
    private TextView tv_user_name;
    private TextView textUserName;
    private TextView textShareGoodsName;
    private TextView textShareGoodsPrice;
    private TextView tv_profit_money;
    private RecyclerView rv_share;
    private CircleImageView civ_user_img;
    private CircleImageView iv_invite_code;
    private ImageView imageShare;
    private ImageView iv_share_profit_code;
    private ImageView imageUserIcon;
    private ImageView imageShareImg;
    private ImageView imageShareTp;
    private RelativeLayout rl_share_bg;
    private RelativeLayout layoutGoodsShare;
    /**
     * Passed to ImageUtils.getPic as an image source and loaded into the code image of whichever
     * card is shown.
     */
    private String inviteCode;
    private String userImg;
    private String userName;
    private String goodsImg;
    private String title;
    private String priceQj;

    /**
     * titles and img are parallel lists: entry i of each forms share item i.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> img = new ArrayList<>();
    private ClickChanged mClickChanged;
    private Activity context;

    public DialogBottomShareCode(Activity context, String inviteCode, String userImg, String userName, String goodsImg, String title, String priceQj) {
        super(context, R.style.commonDialog);
        this.context = context;
        this.inviteCode = inviteCode;
        this.userImg = userImg;
        this.userName = userName;
        this.goodsImg = goodsImg;
        this.title = title;
        this.priceQj = priceQj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_invite_code);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        // With bottom gravity, y set to 0 keeps the dialog flush against the bottom edge.
        lp.y = 0;
        window.setAttributes(lp);
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rv_share = findViewById(R.id.rv_share);
        tv_cancle = findViewById(R.id.tv_cancle);

        rl_share_bg = findViewById(R.id.rl_share_bg);
        civ_user_img = findViewById(R.id.civ_user_img);
        tv_user_name = findViewById(R.id.tv_user_name);
        iv_invite_code = findViewById(R.id.iv_invite_code);
        imageShare = findViewById(R.id.imageShare);
        layoutGoodsShare = findViewById(R.id.layoutGoodsShare);
        imageUserIcon = findViewById(R.id.imageUserIcon);
        textUserName = findViewById(R.id.textUserName);
        imageShareImg = findViewById(R.id.imageShareImg);
        textShareGoodsName = findViewById(R.id.textShareGoodsName);
        textShareGoodsPrice = findViewById(R.id.textShareGoodsPrice);
        imageShareTp = findViewById(R.id.imageShareTp);


        // A title with a goods image fills the goods card; an empty title with a goods image fills
        // the invite card. If the goods image is empty in either case, nothing is loaded and both
        // layouts keep the visibility set in the XML.
        if (!TypeHelper.isNullOrEmpty(title)) {
            if (!TypeHelper.isNullOrEmpty(goodsImg)) {
                layoutGoodsShare.setVisibility(View.VISIBLE);
                rl_share_bg.setVisibility(View.GONE);

                ImageUtils.getPic(goodsImg, imageShareImg, context);
                textUserName.setText(userName);
                ImageUtils.getPic(userImg, imageUserIcon, context);
                ImageUtils.getPic(inviteCode, imageShareTp, context);
                textShareGoodsName.setText(title);
                // The price is shown after a yuan sign, so "19.9" is displayed as "¥19.9".
                textShareGoodsPrice.setText("¥" + priceQj);
            }
        } else {
            if (!TypeHelper.isNullOrEmpty(goodsImg)) {
                layoutGoodsShare.setVisibility(View.GONE);
                rl_share_bg.setVisibility(View.VISIBLE);


                ImageUtils.getPic(goodsImg, imageShare, context);
                tv_user_name.setText(userName);
                ImageUtils.getPic(userImg, civ_user_img, context);
                ImageUtils.getPic(inviteCode, iv_invite_code, context);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The order matters, because the positions sent to ClickChanged are indexes into this
        // list: 0 is the first entry and 1 the second.
        titles.add("微信");
        titles.add("朋友圈");

        img.add(R.mipmap.icon_share_wechat);
        img.add(R.mipmap.icon_share_pengyouquan);
        BottomShareAdapter bottomShareAdapter = new BottomShareAdapter(R.layout.adapter_dialog_share);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_share.setLayoutManager(linearLayoutManager);
        rv_share.setAdapter(bottomShareAdapter);

        List<FilterBean> list = new ArrayList<>();
        // The loop runs over titles.size(), so img needs at least as many entries as titles.
        for (int i = 0; i < titles.size(); i++) {
            FilterBean bean = new FilterBean();
            bean.setImg(img.get(i));
            bean.setName(titles.get(i));
            list.add(bean);
        }
        bottomShareAdapter.setNewData(list);
        bottomShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the same title test used in initView, so the layout passed on is the
                // card that is actually visible.
                if (TypeHelper.isNullOrEmpty(title)) {
                    mClickChanged.setonClickChanged(position, rl_share_bg);
                } else {
                    mClickChanged.setonClickChanged(position, layoutGoodsShare);
                }
            }
        });
        // Cancel only dismisses the dialog; ClickChanged is not told.
        tv_cancle.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * 对外提供一个公共的方法
     */
    public void setonClickChanged(ClickChanged mClickChanged) {
        this.mClickChanged = mClickChanged;
    }

    /**
     * 创建点击的回调接口
     */
    public interface ClickChanged {
        /**
         * position is the index of the tapped target and relativeLayout is the card container that
         * is currently shown.
         */
        void setonClickChanged(int position, RelativeLayout relativeLayout);
    }

}
