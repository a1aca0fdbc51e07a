/*
 * Follows purchases from the detail screen through order confirmation to payment against the test
 * backend, checking the total at each step. orderFor runs detail › 立即购买 › OrderMsgActivity › 提交订单
 * to reach PayTypeActivity, and the d8 payment tests start from it. The d7 tests build orders by
 * hand: add-ons, specs, quantity, coupon and address. They check the screen and also the order row
 * the backend stored. Prices, stores and coupons come back asynchronously after each change, so
 * each step waits on the displayed text before the next tap.
 */
package com.dorvedex.android.shop;

import static com.dorvedex.android.shop.ServiceGoodsJobsTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.home.ui.OrderMsgActivity;
import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.mine.ui.PayTypeActivity;
import com.dorvedex.android.widget.dialog.CouponDialog;
import com.dorvedex.android.widget.dialog.ServiceFormatDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buy now, order confirmation and paying an order (jobs D7, D8). */
public class OrderPayJobsTest extends AppTest {

    /** Goods without specs: detail › 立即购买 › order confirmation › 提交订单 › the pay screen. */
    static PayTypeActivity orderFor(int goodsId, String title) {
        ServiceDetailsActivity d = openDetail(goodsId, "goods", title);
        click(d, R.id.btnPayNow);
        OrderMsgActivity order = next(d, OrderMsgActivity.class);
        // The confirmation total is filled in by a request. Waiting for the ¥ prefix makes sure
        // 提交订单 is tapped only once the order has a price.
        waitUntil(() -> text(order, R.id.textAllMoney).startsWith("¥"));
        click(order, R.id.btnTjdd);
        return next(order, PayTypeActivity.class);
    }

    @Test
    public void d7_buyServiceWithAddOnQuantityCouponAndStore() {
        login(CUSTOMER);
        ServiceDetailsActivity d = openDetail(101, "service", "日常保洁 3小时");
        RecyclerView addOns = d.findViewById(R.id.rvJg);
        waitUntil(() -> count(addOns) == 2);
        // The add-on picked before buying joins the order. With the 99.00 spec chosen below, the
        // total is 99.00 + 25.00 = ¥124.00.
        tap(row(addOns, 0)); // 水龙头阀芯 25.00
        click(d, R.id.btnPayNow);
        ServiceFormatDialog spec = (ServiceFormatDialog) ShadowDialog.getLatestDialog();
        RecyclerView groups = spec.findViewById(R.id.rvServiceGgList);
        // Each spec group has its own nested list of values, and one value from every group must
        // be chosen; the spec dialog refuses an incomplete choice, as d6 shows.
        clickIn(row(row(groups, 0).findViewById(R.id.rvNormChild), 0), R.id.btnNormName); // 60㎡以下
        clickIn(row(row(groups, 1).findViewById(R.id.rvNormChild), 0), R.id.btnNormName); // 单次: 99.00
        spec.findViewById(R.id.btnServiceGgConfirm).performClick();
        OrderMsgActivity order = next(d, OrderMsgActivity.class);
        // Confirming the spec goes straight to confirmation and closes the detail screen.
        assertTrue(d.isFinishing());

        waitUntil(() -> "¥124.00".equals(text(order, R.id.textAllMoney)));
        // The service store is looked up from the default address, so it can arrive after the
        // total and needs its own wait.
        waitUntil(() -> "武侯区服务站".equals(text(order, R.id.textFwmd)));
        assertEquals(View.VISIBLE, order.findViewById(R.id.layoutFwmd).getVisibility());
        assertEquals("陈小姐13800000001", text(order, R.id.textNamePhone));
        assertEquals(View.VISIBLE, order.findViewById(R.id.layoutJg).getVisibility());

        ViewGroup amount = order.findViewById(R.id.amountView);
        // Child 2 of the amount view is its + button. Two cleanings plus the one add-on give 2 ×
        // 99.00 + 25.00 = ¥223.00, so the add-on is not multiplied by the quantity.
        amount.getChildAt(2).performClick(); // + : two cleanings
        waitUntil(() -> "¥223.00".equals(text(order, R.id.textAllMoney)));

        // The coupon tap is repeated until a CouponDialog is the latest dialog, because the
        // coupons load asynchronously and an earlier tap need not open it.
        waitUntil(() -> {
            click(order, R.id.layoutYhq);
            return ShadowDialog.getLatestDialog() instanceof CouponDialog;
        });
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.rvCouponList);
        assertEquals(4, count(list)); // ¥10, 满100减20, 8折 and the 日常保洁 voucher; the expired one is not usable
        // Row 0 is the ¥10 coupon: 223.00 − 10.00 = ¥213.00.
        tap(row(list, 0));
        coupons.findViewById(R.id.btnFinish).performClick();
        waitUntil(() -> "¥213.00".equals(text(order, R.id.textAllMoney)));

        ((EditText) order.findViewById(R.id.editRemark)).setText("请带鞋套");
        click(order, R.id.btnTjdd);
        PayTypeActivity pay = next(order, PayTypeActivity.class);
        assertEquals("¥213.00", text(pay, R.id.textYfje));
        // The order number handed to the pay screen is the key used below to find the stored order
        // among the backend's orders rows.
        String sn = pay.getIntent().getStringExtra("orderSn");
        assertTrue(sn.startsWith("SO"));
        assertTrue(order.isFinishing());
        com.alibaba.fastjson.JSONObject made = null;
        // If no row has this order_sn, made stays null and the asserts below fail with a
        // NullPointerException.
        for (Object o : backend.BackendServer.rows("orders")) {
            if (sn.equals(((com.alibaba.fastjson.JSONObject) o).getString("order_sn"))) {
                made = (com.alibaba.fastjson.JSONObject) o;
            }
        }
        // The stored row must keep the remark and carry a store id and a coupon id, which shows
        // that confirmation sent all three.
        assertEquals("请带鞋套", made.getString("remark"));
        assertTrue(made.getIntValue("store_id") > 0);
        assertTrue(made.getIntValue("coupons_id") > 0);
    }

    @Test
    public void d7_pickedAddressRefreshesTheStore() {
        login(CUSTOMER);
        ServiceDetailsActivity d = openDetail(102, "service", "深度保洁");
        click(d, R.id.btnPayNow);
        OrderMsgActivity order = next(d, OrderMsgActivity.class);
        waitUntil(() -> "武侯区服务站".equals(text(order, R.id.textFwmd)));
        click(order, R.id.layoutAddress);
        // peek leaves the intent queued, so next can still open the picker. isRepair 1 is the
        // extra the order screen puts on its address request.
        Intent asked = shadowOf(order).peekNextStartedActivity();
        assertEquals("1", asked.getStringExtra("isRepair"));
        com.dorvedex.android.mine.ui.EditAddressActivity picker = next(order, com.dorvedex.android.mine.ui.EditAddressActivity.class);
        RecyclerView addresses = picker.findViewById(R.id.rvAddressList);
        waitUntil(() -> count(addresses) == 2);
        tap(row(addresses, 1)); // 陈先生, 深圳 南山区
        // The picker only sets its result. Robolectric does not hand that back by itself, so the
        // test delivers the result intent to the order screen together with the original request
        // intent.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(order).receiveResult(asked, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(text(order, R.id.textAddress).endsWith("科技园南路88号海景公寓1202"));
        // Picking the 南山区 address must start a new store lookup that replaces 武侯区服务站.
        waitUntil(() -> "南山区服务站".equals(text(order, R.id.textFwmd)));
    }

    @Test
    public void d7_couponsFollowTheQuantity() {
        login(CUSTOMER);
        ServiceDetailsActivity d = openDetail(202, "goods", "棉麻收纳箱");
        click(d, R.id.btnPayNow);
        OrderMsgActivity order = next(d, OrderMsgActivity.class);
        waitUntil(() -> "¥39.90".equals(text(order, R.id.textAllMoney)) && text(order, R.id.textNamePhone).startsWith("陈"));
        // A fixed half-second pause lets the late price reply for the default address land first.
        // Otherwise that reply could overwrite the total after the + taps.
        long settled = System.currentTimeMillis() + 500; // the default address's own price request comes back too
        waitUntil(() -> System.currentTimeMillis() > settled);
        ViewGroup amount = order.findViewById(R.id.amountView);
        amount.getChildAt(2).performClick();
        waitUntil(() -> "¥79.80".equals(text(order, R.id.textAllMoney)));
        amount.getChildAt(2).performClick(); // three boxes: ¥119.70 reaches 满100减20
        waitUntil(() -> "¥119.70".equals(text(order, R.id.textAllMoney)));
        // At ¥119.70 the 满100减20 coupon also qualifies, so three coupons are listed. The loop
        // keeps reopening the dialog until the list matches the new quantity.
        waitUntil(() -> {
            click(order, R.id.layoutYhq);
            Dialog coupons = ShadowDialog.getLatestDialog();
            return coupons instanceof CouponDialog && count(coupons.findViewById(R.id.rvCouponList)) == 3;
        });
    }

    @Test
    public void d7_noCouponsToast() {
        // The master has no usable coupon for this order, so the coupon row shows a toast instead
        // of a dialog.
        login(MASTER);
        ServiceDetailsActivity d = openDetail(202, "goods", "棉麻收纳箱");
        click(d, R.id.btnPayNow);
        OrderMsgActivity order = next(d, OrderMsgActivity.class);
        waitUntil(() -> "¥39.90".equals(text(order, R.id.textAllMoney)));
        click(order, R.id.layoutYhq);
        assertEquals("暂无可用的优惠券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void d8_walletPaysWhenTheBalanceCovers() {
        login(CUSTOMER);
        PayTypeActivity pay = orderFor(203, "LED吸顶灯");
        // The customer's balance starts at 500.00, which covers the 129.00 lamp.
        waitUntil(() -> "余额: ¥500.00".equals(text(pay, R.id.textBanlance)));
        assertEquals("¥129.00", text(pay, R.id.textYfje));
        click(pay, R.id.btnConfirmPay);
        // With no payment method chosen, the pay button only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.layoutYePay);
        click(pay, R.id.btnConfirmPay);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());

        // Reopening the same intent shows 500.00 − 129.00 = 371.00, and paying that order again is
        // refused.
        PayTypeActivity again = start(PayTypeActivity.class, pay.getIntent());
        waitUntil(() -> "余额: ¥371.00".equals(text(again, R.id.textBanlance)));
        click(again, R.id.layoutYePay);
        click(again, R.id.btnConfirmPay);
        waitForToast("订单已支付");
    }

    @Test
    public void d8_walletShortAlipayUnpaidAndWeChatPayRequest() {
        login(CUSTOMER);
        PayTypeActivity pay = orderFor(204, "智能门锁"); // 899.00, more than the 500.00 balance
        // The wallet is short here (899.00 > 500.00). After each failure the screen stays open, so
        // another method can be tried.
        click(pay, R.id.layoutYePay);
        click(pay, R.id.btnConfirmPay);
        waitForToast("余额不足");
        assertTrue(!pay.isFinishing());

        click(pay, R.id.layoutAliPay);
        click(pay, R.id.btnConfirmPay);
        waitForToast("支付失败");
        assertTrue(!pay.isFinishing());

        // Makes WeChat available as in d4. The WeChat option then sends a pay request and closes
        // the screen without starting another activity.
        weChat("oWx-customer", "陈小姐");
        click(pay, R.id.layoutWeChatPay);
        click(pay, R.id.btnConfirmPay);
        waitForToast("请求成功"); // the screen closes at once; the order stays unpaid
        assertTrue(pay.isFinishing());
        assertTrue(payReqSent());
        org.junit.Assert.assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
