/*
 * Binds service orders for a worker's list, showing location, contact, appointment time, fault
 * description, an optional follow-up note and status-dependent controls. The type given at
 * construction decides whether the dispatch icon can appear at all; only "0" allows it. Each row's
 * status chooses between the start button and the in-service layout. Child clicks on seven
 * controls are registered, so the hosting screen handles the actions through the adapter's
 * child-click listener.
 */
package com.dorvedex.android.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.MasterOrderBean;
import com.dorvedex.android.utils.TypeHelper;

import java.util.List;

public class MasterOrderAdapter extends BaseQuickAdapter<MasterOrderBean, BaseViewHolder> {

    private String names;
    /**
     * "0" allows the dispatch icon to show per row; any other value always hides it.
     */
    private String type;

    public MasterOrderAdapter(int layoutResId,String type) {
        super(layoutResId);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterOrderBean item) {

        Button btnStartService = helper.getView(R.id.btnStartService);
        LinearLayout layoutinservice = helper.getView(R.id.layoutinservice);
        LinearLayout layoutSfhf = helper.getView(R.id.layoutSfhf);
        TextView textSfhf = helper.getView(R.id.textSfhf);

        // With type "0", the icon shows whenever quyu_fuzeren is anything other than "0"; type "0"
        // with a value of "1" shows it.
        if (("0").equals(type)){
            if (item.getQuyu_fuzeren().equals("0")){
                helper.setVisible(R.id.imageFpdd,false);
            }else{
                helper.setVisible(R.id.imageFpdd,true);
            }
        }else{
            helper.setVisible(R.id.imageFpdd,false);
        }

        helper.setText(R.id.textXqmc,item.getHousing_estate());
        // Province, city and area names are joined with no separators.
        helper.setText(R.id.textXqwz,item.getProvince_name()+item.getCity_name()+item.getArea_name());
        // Nickname and mobile are separated by two spaces.
        helper.setText(R.id.textXmdh,item.getNickname()+"  "+item.getMobile());
        helper.setText(R.id.textYysj,item.getAbouttime());
        helper.setText(R.id.textGzms,item.getDescribe());

        List<MasterOrderBean.FwxqDetails> label = item.getLabel();
        for (int i = 0; i < label.size(); i++){
            if (label.size() == 1){
                names = (label.get(i).getName());
            }else if (label.size() >1){
                names += (label.get(i).getName())+"  ";
            }else if (label.size() <=0){
                names = "";
            }
        }

        /**
         * 按状态切换显示：
         * 1、4：显示开始服务按钮
         * 2：显示服务中布局
         * 3：都不显示
         */
        String status = item.getStatus();
        // Statuses "1" and "4" both show the start button, "2" shows the in-service layout, and
        // "3" hides both. Any other status leaves both views as the recycled row last set them.
        if (status.equals("1")){
            btnStartService.setVisibility(View.VISIBLE);
            layoutinservice.setVisibility(View.GONE);
        }else if (status.equals("2")){
            btnStartService.setVisibility(View.GONE);
            layoutinservice.setVisibility(View.VISIBLE);
        }else if (status.equals("3")){
            btnStartService.setVisibility(View.GONE);
            layoutinservice.setVisibility(View.GONE);
        }else if (status.equals("4")){
            btnStartService.setVisibility(View.VISIBLE);
            layoutinservice.setVisibility(View.GONE);
        }

        String huitu_remark = item.getHuitu_remark();
        // The follow-up section shows only when TypeHelper reports the remark as non-empty;
        // otherwise GONE removes it from the layout.
        if (!TypeHelper.isNullOrEmpty(huitu_remark)){
            layoutSfhf.setVisibility(View.VISIBLE);
            textSfhf.setText(huitu_remark);
        }else{
            layoutSfhf.setVisibility(View.GONE);
        }

        // Registration is repeated on every bind so recycled rows keep their child click targets;
        // the hosting screen tells the controls apart by view id.
        helper.addOnClickListener(R.id.imageFpdd);
        helper.addOnClickListener(R.id.imageCall);
        helper.addOnClickListener(R.id.btnStartService);
        helper.addOnClickListener(R.id.btnPjzx);
        helper.addOnClickListener(R.id.btnZdsh);
        helper.addOnClickListener(R.id.btnTxgd);
        helper.addOnClickListener(R.id.imageLocation);
    }
}
