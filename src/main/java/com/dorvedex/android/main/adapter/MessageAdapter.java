/*
 * Binds each MessageBean to one row of a BaseQuickAdapter list: the content is rendered as rich
 * text, the creation time is formatted, and the message type picks the row's title and icon.
 */
package com.dorvedex.android.main.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m7.imkfsdk.utils.DateUtil;
import com.dorvedex.android.R;
import com.dorvedex.android.main.bean.MessageBean;
import com.zzhoujay.richtext.RichText;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // RichText parses the content and draws it into the message view, registered under this
        // adapter as its tag.
        RichText.from(item.getContent()).bind(this).into(helper.getView(R.id.tv_msg_message));

        // createtime is multiplied by 1000L to turn seconds into milliseconds, e.g. 60 becomes
        // 60000; the long literal keeps the product from overflowing int.
        helper.setText(R.id.tv_msg_time, DateUtil.getDateString(item.getCreatetime() * 1000L, 0));
        switch (item.getMsg_type()) {
            // 消费消息
            case "money":
                helper.setText(R.id.tv_msg_title, "消费消息");
                helper.setBackgroundRes(R.id.iv_msg,R.mipmap.icon_message_msg);
                break;
            // 订单消息
            case "order":
                helper.setText(R.id.tv_msg_title, "订单消息");
                helper.setBackgroundRes(R.id.iv_msg,R.mipmap.icon_order_msg);
                break;
            // 服务消息
            case "service":
                helper.setText(R.id.tv_msg_title, "服务消息");
                helper.setBackgroundRes(R.id.iv_msg,R.mipmap.icon_service_msg);
                break;
            // 其他消息
            default:
                // Unknown types clear the title and set background 0, so a recycled row does not
                // keep the previous item's title and icon.
                helper.setText(R.id.tv_msg_title, "");
                helper.setBackgroundRes(R.id.iv_msg, 0);
                break;
        }
    }
}
