/*
 * Drives the mall order screens end to end under Robolectric against the local BackendServer. Each
 * test logs in as the customer and opens either the order list on a tab chosen by the "position"
 * extra, or the order detail by order id and status type. It then taps through a flow and checks
 * toasts, the tab contents and the rows the backend stored. The helpers read the RecyclerView of
 * the pager's current page and poll until its order ids equal an exact ordered list, so assertions
 * run only after the asynchronous load has landed. Picture flows set the stub.picture.files
 * property, which the @After hook clears so it cannot reach the next test.
 */
package com.dorvedex.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mine.adapter.OrderAdapter;
import com.dorvedex.android.mine.bean.OrderBean;
import com.dorvedex.android.mine.ui.EditAddressActivity;
import com.dorvedex.android.mine.ui.EvaluationActivity;
import com.dorvedex.android.mine.ui.ExchangeActivity;
import com.dorvedex.android.mine.ui.MallOrderActivity;
import com.dorvedex.android.mine.ui.OrderDetailsActivity;
import com.dorvedex.android.mine.ui.RefundActivity;
import com.dorvedex.android.mine.ui.ThGoodsActivity;
import com.dorvedex.android.mine.ui.ViewLogisticsActivity;
import com.dorvedex.android.widget.CustomRatingBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** A7: Mine › mall orders and after-sales (O1–O10). Seed orders of the customer: 1 and 5 unpaid, 2 to ship, 3 shipped, 4 to review. */
public class MallOrderJobsTest extends AppTest {

    @After
    public void noPictures() {
        System.clearProperty("stub.picture.files");
    }

    // ---- helpers ----

    private static MallOrderActivity mallOrders(int position) {
        // The customer is logged in before the activity starts, so its first load already lists
        // the customer's seed orders; position 2 opens the tab holding order 3, and position 0
        // opens the tab holding orders 5 and 1.
        login(CUSTOMER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallOrderActivity.class);
        intent.putExtra("position", position); // as MineFragment builds it
        return start(MallOrderActivity.class, intent);
    }

    /**
     * Resolves the fragment of the current tab through the adapter's getItem and returns that
     * fragment's view, which can be null; every caller treats null as "nothing loaded yet" instead
     * of failing.
     */
    private static android.view.View shownPage(MallOrderActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPagerMallOrder);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static RecyclerView shownList(MallOrderActivity activity) {
        android.view.View page = shownPage(activity);
        // A missing page yields null here, which orderIds turns into an empty list so waitUntil
        // keeps polling.
        return page == null ? null : page.findViewById(R.id.rvMallOrder);
    }

    /**
     * Ids are collected in adapter order, so comparing the result also checks the sort, not just
     * membership.
     */
    private static List<Integer> orderIds(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        if (rv != null) {
            for (OrderBean o : ((OrderAdapter) rv.getAdapter()).getData()) {
                ids.add(o.getId());
            }
        }
        return ids;
    }

    /** Waits until the shown tab lists exactly these orders. */
    private static RecyclerView waitForOrders(MallOrderActivity activity, Integer... ids) {
        // The comparison is exact and ordered: waitForOrders(orders, 5, 1) passes only when order
        // 5 precedes order 1 and no other order is shown.
        List<Integer> expected = java.util.Arrays.asList(ids);
        waitUntil(() -> orderIds(shownList(activity)).equals(expected));
        return shownList(activity);
    }

    /**
     * The type extra is the order's status key as the list passes it ("nopay" unpaid, "nosend" to
     * ship, "nocomment" to review in these tests); a non-empty order number is taken as the sign
     * that the fetched detail has been bound.
     */
    private static OrderDetailsActivity detail(int orderId, String type) {
        login(CUSTOMER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId); // as MallOrderFragment builds it
        intent.putExtra("type", type);
        OrderDetailsActivity activity = start(OrderDetailsActivity.class, intent);
        TextView number = activity.findViewById(R.id.textOrderNumber);
        waitUntil(() -> number.getText().length() > 0);
        return activity;
    }

    /**
     * Returns the newest after-sale row, the last element of the table, or null when the table is
     * empty; tests call it right after the submitting screen finishes.
     */
    private static JSONObject lastAftersale() {
        JSONArray rows = BackendServer.rows("aftersales");
        return rows.isEmpty() ? null : rows.getJSONObject(rows.size() - 1);
    }

    // ---- jobs ----

    @Test
    public void o1_mineOpensMallOrdersByStatus() {
        login(CUSTOMER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab is filled in after the switch, so the test waits for its to-receive entry
        // to exist before tapping it.
        click(main, R.id.layoutMine);
        waitUntil(() -> main.findViewById(R.id.layoutMallDsh) != null);
        click(main, R.id.layoutMallDsh);
        MallOrderActivity orders = next(main, MallOrderActivity.class);

        // That entry opens the to-receive tab, where shipped order 3 is the only row and its main
        // button is the confirm-receipt action.
        RecyclerView rv = waitForOrders(orders, 3);
        assertEquals("待收货", text(row(rv, 0), R.id.textOrderStatus));
        assertEquals("确认收货", text(row(rv, 0), R.id.btnPay));

        ((ViewPager) orders.findViewById(R.id.viewPagerMallOrder)).setCurrentItem(0);
        // Tab 0 holds both unpaid orders with the higher id first, and tab 3 holds the one order
        // awaiting review.
        waitForOrders(orders, 5, 1);
        ((ViewPager) orders.findViewById(R.id.viewPagerMallOrder)).setCurrentItem(3);
        waitForOrders(orders, 4);

    }

    @Test
    public void o2_orderDetailShowsTheOrder() {
        MallOrderActivity orders = mallOrders(2);
        RecyclerView rv = waitForOrders(orders, 3);
        // Tapping the row itself opens the detail; the wait on the order number guards every
        // assertion below against an unfilled screen.
        row(rv, 0).performClick();
        OrderDetailsActivity detail = next(orders, OrderDetailsActivity.class);
        TextView number = detail.findViewById(R.id.textOrderNumber);
        waitUntil(() -> number.getText().length() > 0);

        assertEquals("GO202400000003", number.getText().toString());
        assertEquals("陈小姐", text(detail, R.id.textXm));
        assertEquals("13800000001", text(detail, R.id.textDh));
        assertTrue(text(detail, R.id.textShdz).endsWith("锦绣花园3栋2单元501"));
        assertEquals("卖家已发货", text(detail, R.id.textOrderMs));
        assertTrue(text(detail, R.id.textSysj).endsWith("自动确认"));
        // A shipped order shows the seller-shipped message, an auto-confirm countdown and its
        // single goods line.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvGoods)).getAdapter().getItemCount());
    }

    @Test
    public void o3_cancelUnpaidOrder() {
        OrderDetailsActivity detail = detail(1, "nopay");
        click(detail, R.id.btnCancelOrder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.rvCancelOrder);
        // The cancel reasons are loaded into the dialog asynchronously, so row 0 exists only after
        // this wait.
        waitUntil(() -> reasons.getAdapter().getItemCount() > 0);

        clickIn(dialog.getWindow().getDecorView(), R.id.btnFinish); // idles, so the debounced button takes the next tap
        // Finishing without a reason is refused with a toast and leaves the dialog open for the
        // next try.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());

        row(reasons, 0).performClick();
        clickIn(dialog.getWindow().getDecorView(), R.id.btnFinish);
        // With a reason picked, the order is cancelled, the detail screen finishes and the dialog
        // is dismissed.
        waitUntil(detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Order 1 has left the unpaid tab, so only order 5 remains there.
        waitForOrders(mallOrders(0), 5);
    }

    @Test
    public void o4_changeAddressOfUnpaidOrder() {
        MallOrderActivity orders = mallOrders(0);
        RecyclerView rv = waitForOrders(orders, 5, 1);
        clickIn(row(rv, 1), R.id.btnEdit); // order 1, "修改地址"
        EditAddressActivity addresses = next(orders, EditAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.rvAddressList);
        // The customer has two saved addresses; picking one from a picker opened for an order
        // applies it to that order and closes the picker.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick(); // 陈先生, 科技园南路88号海景公寓1202
        waitUntil(addresses::isFinishing);

        // Reopening the detail fetches order 1 again, so the new consignee and street address come
        // from the backend, not from screen state.
        OrderDetailsActivity detail = detail(1, "nopay");
        assertEquals("陈先生", text(detail, R.id.textXm));
        assertTrue(text(detail, R.id.textShdz).endsWith("科技园南路88号海景公寓1202"));
    }

    @Test
    public void o5_remindShipment() {
        MallOrderActivity orders = mallOrders(1);
        RecyclerView rv = waitForOrders(orders, 2);
        clickIn(row(rv, 0), R.id.btnPay); // "提醒发货"
        // Reminding from the list produces two toasts: the wait covers the server's message, and
        // showedToast confirms the success toast appeared at some point.
        waitForToast("已提醒商家尽快处理");
        assertTrue(ShadowToast.showedToast("提醒成功"));

        OrderDetailsActivity detail = detail(2, "nosend");
        // The detail screen's main button for a to-ship order sends the same reminder.
        click(detail, R.id.btnPay);
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void o6_confirmReceiptMovesOrderToReview() {
        MallOrderActivity orders = mallOrders(2);
        RecyclerView rv = waitForOrders(orders, 3);
        clickIn(row(rv, 0), R.id.btnPay); // "确认收货"
        waitForToast("确认收货成功");
        ViewPager pager = orders.findViewById(R.id.viewPagerMallOrder);
        // Confirming receipt switches the pager to the review tab, index 3, where order 3 now
        // follows order 4.
        waitUntil(() -> pager.getCurrentItem() == 3);
        waitForOrders(orders, 4, 3);
    }

    @Test
    public void o7_viewLogisticsAndCopyNumber() {
        MallOrderActivity orders = mallOrders(2);
        RecyclerView rv = waitForOrders(orders, 3);
        clickIn(row(rv, 0), R.id.btnEdit); // "查看物流"
        ViewLogisticsActivity logistics = next(orders, ViewLogisticsActivity.class);
        TextView number = logistics.findViewById(R.id.textDeliveryNum);
        // The logistics screen loads its tracking data asynchronously, so the test waits for the
        // number to appear.
        waitUntil(() -> number.getText().toString().contains("SF1234567890"));
        // The carrier name and tracking number are joined by two spaces, and the tracking list has
        // three entries.
        assertEquals("顺丰速运  SF1234567890", number.getText().toString());
        assertEquals(3, ((RecyclerView) logistics.findViewById(R.id.rvDeliveryList)).getAdapter().getItemCount());

        click(logistics, R.id.imageCopyNum);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the bare tracking number, without the carrier, is copied to the clipboard.
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void o8_refundRequestWithPhoto() throws Exception {
        // Points the stubbed picture picker at one test image for this test only.
        System.setProperty("stub.picture.files", picture().getPath());
        MallOrderActivity orders = mallOrders(1);
        RecyclerView rv = waitForOrders(orders, 2);
        clickIn(row(rv, 0), R.id.btnEdit); // "申请退款"
        RefundActivity refund = next(orders, RefundActivity.class);

        RecyclerView photos = refund.findViewById(R.id.rvCertificate);
        row(photos, 0).performClick(); // the add tile opens the gallery
        // A count of 2 is the chosen photo plus the add tile.
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        // The goods status has to be chosen before the reason; opening the reasons first only
        // shows a toast, as checks_refundAndExchangeInputs confirms.
        click(refund, R.id.layoutNoGet);
        click(refund, R.id.layoutTkyy);
        Dialog reasons = ShadowDialog.getLatestDialog();
        row(reasons.findViewById(R.id.rvCancelOrder), 2).performClick(); // 质量问题
        reasons.findViewById(R.id.btnFinish).performClick();
        assertEquals("质量问题", text(refund, R.id.textTkReason));
        ((EditText) refund.findViewById(R.id.editTkDes)).setText("杯盖有裂纹");
        // Submitting waits until the one photo has been uploaded, so the stored after-sale carries
        // its server path.
        waitUntil(() -> uploadedCount(refund) == 1);
        click(refund, R.id.btnSubmitRefund);
        waitUntil(refund::isFinishing);

        JSONObject a = lastAftersale();
        // In the seed data, order 2's item id is also 2; the image is stored as a server path
        // under /uploads/, not as the local file.
        assertEquals(2, a.getIntValue("order_id"));
        assertEquals(2, a.getIntValue("order_item_id"));
        assertEquals("质量问题", a.getString("reason"));
        assertEquals("杯盖有裂纹", a.getString("content"));
        assertEquals(1, a.getJSONArray("images").size());
        assertTrue(a.getJSONArray("images").getString(0).contains("/uploads/"));
    }

    @Test
    public void o9_exchangeFromOrderDetail() {
        OrderDetailsActivity detail = detail(4, "nocomment");
        click(detail, R.id.btnXgdz); // "申请售后"
        ThGoodsActivity chooser = next(detail, ThGoodsActivity.class);
        // The exchange option opens ExchangeActivity, which preloads the order's address; the wait
        // on the street confirms that load finished.
        click(chooser, R.id.layoutHh);
        ExchangeActivity exchange = next(chooser, ExchangeActivity.class);
        TextView address = exchange.findViewById(R.id.textAddress);
        waitUntil(() -> address.getText().toString().endsWith("锦绣花园3栋2单元501"));
        ((EditText) exchange.findViewById(R.id.editHhDes)).setText("尺寸不合适，换大号");
        click(exchange, R.id.btnSubmit);
        waitUntil(exchange::isFinishing);

        JSONObject a = lastAftersale();
        assertEquals(4, a.getIntValue("order_id"));
        assertEquals(4, a.getIntValue("order_item_id")); // the order item, not -1
        assertEquals("change", a.getString("type"));
        assertEquals("尺寸不合适，换大号", a.getString("content"));

        // The chooser stays open after the exchange screen finishes, so its refund option can be
        // tapped next; it passes the order item as goodsId.
        click(chooser, R.id.layoutTk);
        RefundActivity refund = next(chooser, RefundActivity.class);
        assertEquals(4, refund.getIntent().getIntExtra("goodsId", -1));
    }

    @Test
    public void o10_evaluateOrder() throws Exception {
        System.setProperty("stub.picture.files", picture().getPath());
        MallOrderActivity orders = mallOrders(3);
        RecyclerView rv = waitForOrders(orders, 4);
        clickIn(row(rv, 0), R.id.btnPay); // "评价"
        EvaluationActivity eva = next(orders, EvaluationActivity.class);
        ((CustomRatingBar) eva.findViewById(R.id.ratingbarMsxf)).getChildAt(3).performClick(); // 4 stars
        ((EditText) eva.findViewById(R.id.editEva)).setText("保温效果很好");
        RecyclerView photos = eva.findViewById(R.id.rvEva);
        // The first tile adds a photo through the stubbed picker, and the wait makes sure it
        // uploads before submitting.
        row(photos, 0).performClick();
        waitUntil(() -> uploadedCount(eva) == 1);
        // The top-right text submits the review.
        click(eva, R.id.textTopRight);
        waitUntil(eva::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        JSONArray comments = BackendServer.rows("comments");
        JSONObject c = comments.getJSONObject(comments.size() - 1);
        assertEquals("保温效果很好", c.getString("content"));
        assertEquals(4, c.getIntValue("order_id"));
        assertEquals(4, c.getIntValue("order_item_id"));
        // A level of 4 follows from tapping the fourth star, child index 3 of the rating bar.
        assertEquals(4, c.getIntValue("level"));
        assertEquals(1, c.getJSONArray("images").size());
        MallOrderActivity toReview = mallOrders(3); // order 4 has left 待评价
        // An emptied tab shows its empty view; waiting for it keeps the empty-list assertion from
        // passing before the load has run.
        waitUntil(() -> shownPage(toReview) != null
                && shownPage(toReview).findViewById(R.id.emptyView).getVisibility() == android.view.View.VISIBLE);
        assertTrue(orderIds(shownList(toReview)).isEmpty());
    }

    // ---- checks ----

    @Test
    public void checks_refundAndExchangeInputs() {
        OrderDetailsActivity detail = detail(2, "nosend");
        click(detail, R.id.btnXgdz); // "申请退款"
        RefundActivity refund = next(detail, RefundActivity.class);
        // Inputs are checked in a fixed order: goods status first, both when opening reasons and
        // when submitting, then a reason, and the reason dialog itself refuses to close without a
        // pick.
        click(refund, R.id.layoutTkyy);
        assertEquals("请选择货物状态", ShadowToast.getTextOfLatestToast());
        click(refund, R.id.btnSubmitRefund);
        assertEquals("请选择货物状态", ShadowToast.getTextOfLatestToast());
        click(refund, R.id.layoutGet);
        click(refund, R.id.btnSubmitRefund);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        click(refund, R.id.layoutTkyy);
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.btnFinish).performClick();
        assertEquals("请选择回退原因", ShadowToast.getTextOfLatestToast());
        row(reasons.findViewById(R.id.rvCancelOrder), 0).performClick();
        tap(reasons.findViewById(R.id.btnFinish));
        click(refund, R.id.btnSubmitRefund);
        waitUntil(refund::isFinishing);
        // order_item_id must carry the order item's id.
        assertEquals(2, lastAftersale().getIntValue("order_item_id")); // the item, not its goods
        // Clearing the stored rows means the emptiness check below can only fail through something
        // the exchange attempt writes.
        BackendServer.reset();

        // ExchangeActivity is started directly with the extras the chooser passes; an empty
        // description is rejected with a toast and nothing is stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class);
        intent.putExtra("orderId", 4);
        intent.putExtra("goodsId", 4);
        ExchangeActivity exchange = start(ExchangeActivity.class, intent);
        click(exchange, R.id.btnSubmit);
        assertEquals("请输入换货说明", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.rows("aftersales").isEmpty());
    }
}
