/*
 * Drives the service order screens under Robolectric against the local backend. Tests log in as
 * the customer and open either the list on the tab given by the "position" extra, or the detail
 * screen with the extras the list passes. They act on a row or a detail button and check the
 * screen, toast, popup, dialog or started activity that follows. Tab 0 switches between
 * sub-filters through text views on its page, and waitForOrders polls until the current page's ids
 * equal an exact ordered list. Activation is confirmed in a PopupWindow, and the e-voucher dialog
 * follows a loading dialog, which the confirm and voucher helpers handle.
 */
package com.dorvedex.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.housewarranty.ui.RepairActivity;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mine.adapter.ServiceOrderAdapter;
import com.dorvedex.android.mine.bean.ServiceOrderBean;
import com.dorvedex.android.mine.ui.ActivationOrderActivity;
import com.dorvedex.android.mine.ui.ActivationSuccessActivity;
import com.dorvedex.android.mine.ui.EditAddressActivity;
import com.dorvedex.android.mine.ui.ServiceOrderActivity;
import com.dorvedex.android.mine.ui.ServiceOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A8: Mine › service orders (SO1–SO7). Seed service orders of the customer: 11 unpaid, 12 to renew, 13 deposit
 * (tab 0); 14 to activate, 15 and 16 active (tab 1); 17 in service, 18 after-sale (tab 2); 19 done (tab 3).
 */
public class ServiceOrderJobsTest extends AppTest {

    /**
     * Logs in before starting so the list loads the customer's seed orders on the requested tab.
     */
    private static ServiceOrderActivity serviceOrders(int position) {
        login(CUSTOMER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderActivity.class);
        intent.putExtra("position", position); // as MineFragment builds it
        return start(ServiceOrderActivity.class, intent);
    }

    /**
     * Resolves the current tab's fragment through the adapter's getItem; its view can be null
     * before the page exists.
     */
    private static View shownPage(ServiceOrderActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPagerServiceOrder);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /**
     * A null page gives an empty list, so polling continues until the page and its adapter data
     * are there.
     */
    private static List<Integer> orderIds(View page) {
        List<Integer> ids = new ArrayList<>();
        if (page != null) {
            RecyclerView rv = page.findViewById(R.id.rvServiceOrder);
            for (ServiceOrderBean o : ((ServiceOrderAdapter) rv.getAdapter()).getData()) {
                ids.add(o.getOrder_id());
            }
        }
        return ids;
    }

    /**
     * With at least one id expected, the wait can pass only once the page exists, so the lookup
     * after it does not see a null page.
     */
    private static RecyclerView waitForOrders(ServiceOrderActivity activity, Integer... ids) {
        List<Integer> expected = Arrays.asList(ids);
        waitUntil(() -> orderIds(shownPage(activity)).equals(expected));
        return shownPage(activity).findViewById(R.id.rvServiceOrder);
    }

    /**
     * The order id goes in as an int, while data (the action key) and type (the tab index) go in
     * as strings; for tab 0 a dai_type of "0" is added as well.
     */
    private static ServiceOrderDetailsActivity detail(int orderId, String data, String type) {
        login(CUSTOMER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderDetailsActivity.class);
        intent.putExtra("orderid", orderId); // as ServiceOrderFragment builds it
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        if (type.equals("0")) {
            intent.putExtra("dai_type", "0");
        }
        ServiceOrderDetailsActivity activity = start(ServiceOrderDetailsActivity.class, intent);
        TextView number = activity.findViewById(R.id.textSONum);
        waitUntil(() -> number.getText().length() > 0);
        return activity;
    }

    /**
     * Requires the latest popup to be showing, then taps its confirm text; the activation happens
     * only after this tap.
     */
    private static void confirmActivation() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.textConfirm).performClick();
    }

    /** The QRCodeDialog shown after the one given (a loading dialog comes first). */
    private static Dialog waitForVoucher(Dialog before) {
        // The identity check skips the dialog passed in, and requiring a textCode view skips the
        // loading dialog; callers pass null when no earlier voucher exists.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textCode) != null);
        return ShadowDialog.getLatestDialog();
    }

    // ---- jobs ----

    @Test
    public void so1_mineOpensServiceOrdersByStatus() {
        login(CUSTOMER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutMine);
        waitUntil(() -> main.findViewById(R.id.layoutFwDfk) != null);
        click(main, R.id.layoutFwDfk);
        ServiceOrderActivity orders = next(main, ServiceOrderActivity.class);

        // The unpaid entry opens tab 0 on its default filter, showing order 11; the page's two
        // text filters switch to orders 12 and 13.
        RecyclerView rv = waitForOrders(orders, 11);
        assertEquals("待付款", text(row(rv, 0), R.id.textServiceOrderStatus));
        shownPage(orders).findViewById(R.id.textDxf).performClick();
        waitForOrders(orders, 12);
        shownPage(orders).findViewById(R.id.textDfdd).performClick();
        waitForOrders(orders, 13);

        ViewPager pager = orders.findViewById(R.id.viewPagerServiceOrder);
        pager.setCurrentItem(1);
        // Each tab's expected orders run by descending id, so 16, 15, 14 is the only passing order
        // on tab 1.
        waitForOrders(orders, 16, 15, 14);
        pager.setCurrentItem(2);
        waitForOrders(orders, 18, 17);
        pager.setCurrentItem(3);
        waitForOrders(orders, 19);
    }

    @Test
    public void so2_serviceOrderDetail() {
        ServiceOrderActivity orders = serviceOrders(1);
        RecyclerView rv = waitForOrders(orders, 16, 15, 14);
        row(rv, 2).performClick(); // order 14, to activate
        ServiceOrderDetailsActivity detail = next(orders, ServiceOrderDetailsActivity.class);
        TextView number = detail.findViewById(R.id.textSONum);
        waitUntil(() -> number.getText().length() > 0);

        assertEquals("SO202400000014", number.getText().toString());
        assertEquals("待激活", text(detail, R.id.textSOrderTitle));
        assertEquals("陈小姐", text(detail, R.id.textSOName));
        assertTrue(text(detail, R.id.textSOAddress).endsWith("锦绣花园3栋2单元501"));
        // An order awaiting activation shows the service store section, a placeholder remark and
        // an activate button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutFwmd).getVisibility());
        assertTrue(text(detail, R.id.textFwmd).length() > 0);
        assertEquals("无", text(detail, R.id.textSORemark));
        assertEquals("激活", text(detail, R.id.btnSOrderPay));
    }

    @Test
    public void so3_eVoucherFromListAndDetail() {
        ServiceOrderActivity orders = serviceOrders(1);
        RecyclerView rv = waitForOrders(orders, 16, 15, 14);
        clickIn(row(rv, 2), R.id.btnServiceEdit); // "电子凭证" of order 14
        Dialog voucher = waitForVoucher(null);
        assertEquals("V20240014", ((TextView) voucher.findViewById(R.id.textCode)).getText().toString());
        voucher.findViewById(R.id.imageClose).performClick();

        // Order 15's detail shows its voucher from the edit button; passing the closed voucher
        // makes the wait pick only the new dialog.
        ServiceOrderDetailsActivity detail = detail(15, "sy", "1");
        click(detail, R.id.btnSOrderEdit);
        assertEquals("V20240015", ((TextView) waitForVoucher(voucher).findViewById(R.id.textCode)).getText().toString());
    }

    @Test
    public void so4_activateFromList() {
        ServiceOrderActivity orders = serviceOrders(1);
        RecyclerView rv = waitForOrders(orders, 16, 15, 14);
        clickIn(row(rv, 2), R.id.btnServicePay); // "激活" of order 14
        ActivationOrderActivity activation = next(orders, ActivationOrderActivity.class);
        // The title is filled by an asynchronous load, so the test waits for it before checking
        // content and the visible activation block.
        waitUntil(() -> text(activation, R.id.textTitle).equals("深度保洁"));
        assertTrue(text(activation, R.id.textJhnr).contains("深度清洁厨房油污"));
        assertEquals(View.VISIBLE, activation.findViewById(R.id.layoutJh).getVisibility());

        click(activation, R.id.btnJh);
        confirmActivation();
        ActivationSuccessActivity success = next(activation, ActivationSuccessActivity.class);
        // After success the activation screen finishes, and a fresh list shows the use action for
        // order 14 instead of activate.
        assertTrue(activation.isFinishing());
        assertEquals("激活成功，您可以在订单中使用该服务", text(success, R.id.textJhContent));

        RecyclerView after = waitForOrders(serviceOrders(1), 16, 15, 14);
        assertEquals("使用", text(row(after, 2), R.id.btnServicePay));
    }

    @Test
    public void so4_activateFromDetail() {
        // The detail's main button for an order awaiting activation runs the same confirm popup,
        // then closes the detail.
        ServiceOrderDetailsActivity detail = detail(14, "jh", "1");
        click(detail, R.id.btnSOrderPay);
        confirmActivation();
        ActivationSuccessActivity success = next(detail, ActivationSuccessActivity.class);
        assertEquals("激活成功，您可以在订单中使用该服务", text(success, R.id.textJhContent));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void so5_serviceBenefits() {
        ServiceOrderActivity orders = serviceOrders(2);
        RecyclerView rv = waitForOrders(orders, 18, 17);
        clickIn(row(rv, 1), R.id.btnServicePay); // "查看权益" of order 17
        ActivationOrderActivity benefits = next(orders, ActivationOrderActivity.class);
        waitUntil(() -> text(benefits, R.id.textTitle).equals("空调清洗季卡"));
        assertTrue(text(benefits, R.id.textJhnr).contains("季卡有效期90天"));
        // Opened to view benefits, the same screen keeps its activation block hidden.
        assertEquals(View.GONE, benefits.findViewById(R.id.layoutJh).getVisibility());

        ServiceOrderDetailsActivity detail = detail(17, "ckqy", "2");
        // The detail's service list is loaded before the main button is used; that button starts
        // an activity with id 103 and an isckqy flag of "1".
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rvSOList)).getAdapter().getItemCount() == 1);
        click(detail, R.id.btnSOrderPay);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(103, intent.getIntExtra("id", -1));
        assertEquals("1", intent.getStringExtra("isckqy"));
    }

    @Test
    public void so6_urgeService() {
        ServiceOrderActivity orders = serviceOrders(2);
        RecyclerView rv = waitForOrders(orders, 18, 17);
        clickIn(row(rv, 0), R.id.btnServicePay); // "催单" of order 18
        ServiceOrderDetailsActivity detail = next(orders, ServiceOrderDetailsActivity.class);
        TextView number = detail.findViewById(R.id.textSONum);
        waitUntil(() -> number.getText().toString().equals("SO202400000018"));
        assertEquals("催单", text(detail, R.id.btnSOrderPay));
        click(detail, R.id.btnSOrderPay);
        // The urge button on the detail shows the same server message toast as a reminder.
        waitForToast("已提醒商家尽快处理");
    }

    @Test
    public void so7_useService() {
        ServiceOrderActivity orders = serviceOrders(1);
        RecyclerView rv = waitForOrders(orders, 16, 15, 14);
        clickIn(row(rv, 1), R.id.btnServicePay); // "使用" of order 15
        // The use action starts RepairActivity, both from the list row and from the detail button.
        next(orders, RepairActivity.class);

        ServiceOrderDetailsActivity detail = detail(15, "sy", "1");
        click(detail, R.id.btnSOrderPay);
        next(detail, RepairActivity.class);
    }

    @Test
    public void o4_changeAddressOfUnpaidServiceOrder() {
        ServiceOrderDetailsActivity detail = detail(11, "dfk", "0");
        click(detail, R.id.btnSOrderEdit); // orderId as an int
        EditAddressActivity addresses = next(detail, EditAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.rvAddressList);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        waitUntil(addresses::isFinishing);
        // Picking the second saved address for an unpaid service order confirms with a toast, and
        // reopening the detail shows the new consignee and address.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        ServiceOrderDetailsActivity again = detail(11, "dfk", "0");
        assertEquals("陈先生", text(again, R.id.textSOName));
        assertTrue(text(again, R.id.textSOAddress).endsWith("科技园南路88号海景公寓1202"));
    }
}
