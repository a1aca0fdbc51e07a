/*
 * Robolectric tests that drive the service master's workbench, reached from the main screen after
 * a master login, through its order pages, popups, dialogs and the activities it starts. Most
 * tests open the workbench with openWorkbench and find an order's row with masterRow. A few start
 * an activity directly from an intent built in the test. Each test checks what the UI shows
 * (toasts, the current pager page, row texts) and the rows BackendServer holds afterwards. System
 * properties that point stub pickers at local files are set only around the step that uses them
 * and cleared in a finally block, so later tests never see them.
 */
package com.dorvedex.android.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mine.adapter.MasterOrderAdapter;
import com.dorvedex.android.mine.bean.MasterOrderBean;
import com.dorvedex.android.mine.ui.AfterSaleActivity;
import com.dorvedex.android.mine.ui.FittingCenterActivity;
import com.dorvedex.android.mine.ui.PjzxGoodsDetailsActivity;
import com.dorvedex.android.mine.ui.PjzxListActivity;
import com.dorvedex.android.mine.ui.ScanActivity;
import com.dorvedex.android.mine.ui.ScanResultActivity;
import com.dorvedex.android.mine.ui.SeeMasterActivity;
import com.dorvedex.android.mine.ui.ServiceMasterActivity;
import com.dorvedex.android.mine.ui.SettingActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** A10: the service master's workbench. */
public class MasterJobsTest extends RepairTestBase {

    /** Main › Mine › settings › 服务师傅, as a master reaches it. */
    private ServiceMasterActivity openWorkbench() {
        login(MASTER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutMine);
        // The next steps assert that the workbench row in settings is visible, so the test waits
        // until the stored preference marks the logged-in user as a master (value 1) before going
        // on.
        waitUntil(() -> MyApplication.mPreferenceProvider.getIsShifu() == 1);
        click(main, R.id.imageSetting);
        SettingActivity setting = next(main, SettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layoutServiceMaster).getVisibility());
        click(setting, R.id.layoutServiceMaster);
        return next(setting, ServiceMasterActivity.class);
    }

    /**
     * Tests navigate the workbench by page index through this pager and compare getCurrentItem
     * with the expected page, for example 1 after a service starts and 3 after a transfer to
     * after-sales.
     */
    private static ViewPager pager(ServiceMasterActivity sm) {
        return sm.findViewById(R.id.viewPagerWxsf);
    }

    /**
     * Casts the list's adapter. A null adapter makes getData throw NullPointerException, which is
     * why masterRow checks for a non-null adapter before calling this.
     */
    private static List<MasterOrderBean> orders(RecyclerView rv) {
        return ((MasterOrderAdapter) rv.getAdapter()).getData();
    }

    /** The row of the workbench page whose repair has that id. */
    private View masterRow(ServiceMasterActivity sm, int page, int repairId) {
        // Selects the page before reading its list, so the row belongs to the page the test asked
        // for.
        pager(sm).setCurrentItem(page);
        RecyclerView rv = pageList(sm, page, R.id.rvMasterOrderList);
        // Waits until both the adapter exists and the data holds the wanted id, because pages load
        // their orders asynchronously.
        waitUntil(() -> rv.getAdapter() != null && orders(rv).stream().anyMatch(o -> o.getId() == repairId));
        List<MasterOrderBean> data = orders(rv);
        // Linear search for the id's index, which is then turned into the row view at that same
        // position.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == repairId) {
                return row(rv, i);
            }
        }
        // Reached only if the id has left the data between the wait and this second read.
        throw new AssertionError();
    }

    /**
     * Returns whichever popup window was shown most recently in the application, so it must be
     * read right after the click that opens the popup in question.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Depth-first, pre-order search for the first TextView whose text equals the argument exactly.
     * A view is tested before its children, and children are tested in index order. Returns null
     * when nothing matches, so a missing label surfaces when the caller taps null.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void t1_taskListFilteredByDateRange() {
        ServiceMasterActivity sm = openWorkbench();
        RecyclerView waiting = pageList(sm, 0, R.id.rvMasterOrderList);
        // Page 0 starts with two waiting orders in the seeded data. The filter below must narrow
        // this to one.
        waitUntil(() -> count(waiting) == 2);

        click(sm, R.id.layoutSelectTime);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View calendar = dialog.findViewById(R.id.calendar_select);
        // Tomorrow is used as both the start and the end of the range, so tapping the same day
        // cell twice selects a one-day range.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(day.getTime());
        // On the last day of a month, tomorrow's cell is not in the shown month, so the calendar
        // is moved one month forward first. Cells are looked up by a yyyyMMdd tag.
        if (calendar.findViewWithTag(tomorrow) == null) {
            tap(findByText(calendar, ">"));
        }
        tap(calendar.findViewWithTag(tomorrow));
        tap(calendar.findViewWithTag(tomorrow));
        tap(findByText(calendar, "确定"));

        String shown = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        // The chosen range is shown as two yyyy-MM-dd dates joined by the separator in the
        // literal. After the filter, only order 1 is left on the page.
        assertEquals(shown + "至" + shown, text(sm, R.id.textTime));
        waitUntil(() -> count(waiting) == 1);
        assertEquals(1, orders(waiting).get(0).getId());
    }

    @Test
    public void t1_placeholderDateAsksForTheRange() {
        ServiceMasterActivity sm = openWorkbench();
        RecyclerView waiting = pageList(sm, 0, R.id.rvMasterOrderList);
        waitUntil(() -> count(waiting) == 2);
        String range = text(sm, R.id.textTime);
        click(sm, R.id.layoutSelectTime);
        View calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendar_select);
        // Steps back one month at a time until the header text in the literal is shown. No day is
        // tapped, so confirming has no range to send.
        while (findByText(calendar, "2021年01月") == null) {
            tap(findByText(calendar, "<"));
        }
        tap(findByText(calendar, "确定"));
        assertEquals("请选择起止时间", ShadowToast.getTextOfLatestToast());
        // No range is sent: the shown range stays and the calendar stays open.
        assertEquals(range, text(sm, R.id.textTime));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The list still holds both orders, which shows that no filter request went out.
        waitUntil(() -> count(waiting) == 2);
    }

    @Test
    public void t2_startServiceMovesTheOrderToInService() {
        ServiceMasterActivity sm = openWorkbench();
        // Starting service on order 1 switches the workbench to page 1, sets the backend status to
        // "2" and lists the order there. masterRow throws if the order does not appear on page 1.
        View row = masterRow(sm, 0, 1);
        clickIn(row, R.id.btnStartService);
        waitForToast("已开始服务");
        assertEquals(1, pager(sm).getCurrentItem());
        assertEquals("2", backendRow("repairs", 1).getString("status"));
        masterRow(sm, 1, 1);
    }

    @Test
    public void t3_callOrNavigateToTheCustomer() {
        ServiceMasterActivity sm = openWorkbench();
        View row = masterRow(sm, 0, 1);
        // The call icon gives a dial intent with the customer's number. The location icon gives a
        // navigation URI that carries the estate name and coordinates.
        clickIn(row, R.id.imageCall);
        Intent dial = shadowOf(sm).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        clickIn(row, R.id.imageLocation);
        Intent navi = shadowOf(sm).getNextStartedActivity();
        assertEquals("androidamap://navi?sourceApplication=sampleapp&poiname=锦绣花园&lat=30.6415&lon=104.0437&dev=0&style=2",
                navi.getDataString());
    }

    @Test
    public void t4_dispatchAnOrderToAnotherMaster() {
        ServiceMasterActivity sm = openWorkbench();
        View row = masterRow(sm, 0, 2);
        // Order 2 is expected to show the dispatch icon. Its popup offers both dispatching the
        // order to another master and returning it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageFpdd).getVisibility());
        clickIn(row, R.id.imageFpdd);
        tap(latestPopup().getContentView().findViewById(R.id.tv_order_give));
        // Robolectric only records started intents, so the master list is started by hand from the
        // recorded intent. Its extras mark it as a dispatch ("1") for repair "2".
        Intent intent = shadowOf(sm).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("shareOrder"));
        assertEquals("2", intent.getStringExtra("rId"));
        SeeMasterActivity masters = start(SeeMasterActivity.class, intent);
        RecyclerView rv = masters.findViewById(R.id.rv_master_list);
        waitUntil(() -> count(rv) == 2);

        // Confirming with no master selected is refused with a toast.
        click(masters, R.id.tv_right);
        assertEquals("请选择师傅进行派单", ShadowToast.getTextOfLatestToast());
        // Row 1 is a master who is currently serving. Selecting that master is also refused, with
        // a toast of its own.
        View busy = row(rv, 1);
        assertEquals("赵师傅", text(busy, R.id.tv_master_name));
        assertEquals("服务中", text(busy, R.id.tv_server_status));
        tap(busy);
        click(masters, R.id.tv_right);
        assertEquals("该师傅正在服务中", ShadowToast.getTextOfLatestToast());

        // Row 0 is a free master. Dispatching to that master succeeds, closes the list, and the
        // backend moves repair 2 to master id 5.
        View free = row(rv, 0);
        assertEquals("张师傅", text(free, R.id.tv_master_name));
        tap(free);
        click(masters, R.id.tv_right);
        waitForToast("派单成功");
        assertTrue(masters.isFinishing());
        assertEquals(5, backendRow("repairs", 2).getIntValue("shifu_id"));
    }

    @Test
    public void t5_returnAnOrderWithAReason() {
        ServiceMasterActivity sm = openWorkbench();
        View row = masterRow(sm, 0, 1);
        clickIn(row, R.id.imageFpdd);
        tap(latestPopup().getContentView().findViewById(R.id.tv_order_back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.rvCancelOrder);
        // The return dialog loads four reasons. Finishing without picking one only shows a toast.
        waitUntil(() -> count(reasons) == 4);
        tap(dialog.findViewById(R.id.btnFinish));
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());

        // Reason row 1 is saved as back_remark. The repair loses its master (shifu_id 0) and drops
        // off page 0.
        tap(row(reasons, 1));
        tap(dialog.findViewById(R.id.btnFinish));
        waitForToast("回退成功");
        JSONObject repair = backendRow("repairs", 1);
        assertEquals(0, repair.getIntValue("shifu_id"));
        assertEquals("距离太远", repair.getString("back_remark"));
        RecyclerView waiting = pageList(sm, 0, R.id.rvMasterOrderList);
        waitUntil(() -> orders(waiting).stream().noneMatch(o -> o.getId() == 1));

        // The next order's return asks for a reason of its own.
        clickIn(masterRow(sm, 0, 2), R.id.imageFpdd);
        // A second return on order 2 must not inherit the reason chosen for order 1, so finishing
        // at once still asks for a reason.
        tap(latestPopup().getContentView().findViewById(R.id.tv_order_back));
        Dialog next = ShadowDialog.getLatestDialog();
        RecyclerView nextReasons = next.findViewById(R.id.rvCancelOrder);
        waitUntil(() -> count(nextReasons) == 4);
        tap(next.findViewById(R.id.btnFinish));
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t6_addPartsToARepairOrderAndListThem() {
        ServiceMasterActivity sm = openWorkbench();
        // Order 3 on page 1 already holds one part, which the part center shows as the count "(1)"
        // and the backend shows as a parts array of size one.
        View row = masterRow(sm, 1, 3);
        clickIn(row, R.id.btnPjzx);
        FittingCenterActivity center = next(sm, FittingCenterActivity.class);
        RecyclerView goods = center.findViewById(R.id.rvPjList);
        waitUntil(() -> count(goods) == 3);
        assertEquals("(1)", text(center, R.id.textSelectNum));

        tap(row(goods, 1));
        PjzxGoodsDetailsActivity detail = next(center, PjzxGoodsDetailsActivity.class);
        TextView title = detail.findViewById(R.id.textPjzxGoodsName);
        waitUntil(() -> "插座面板".equals(title.getText().toString()));
        // Liking the part updates the count shown on the detail page to the backend's value of
        // "4".
        click(detail, R.id.layoutLike);
        waitForToast("点赞成功");
        assertEquals("4", text(detail, R.id.textLikeNum));

        click(detail, R.id.layoutSelectFormat);
        Dialog format = ShadowDialog.getLatestDialog();
        // The spec option is found by its label anywhere in the dialog's decor view. Confirming
        // copies the label into the detail page.
        tap(findByText(format.getWindow().getDecorView(), "USB款"));
        tap(format.findViewById(R.id.btnGgConfirm));
        assertEquals("USB款", text(detail, R.id.textGgxz));
        click(detail, R.id.btnPjzxAdd);
        waitForToast("添加成功");
        assertTrue(detail.isFinishing());
        // Adding the spec appends a second part whose sku_price_id is 3003, the price id of the
        // chosen spec.
        JSONArray parts = backendRow("repairs", 3).getJSONArray("parts");
        assertEquals(2, parts.size());
        assertEquals(3003, parts.getJSONObject(1).getIntValue("sku_price_id"));

        // The added-parts list shows both parts. Deleting row 0 leaves one part, both in the list
        // and in the backend.
        click(center, R.id.layoutAddList);
        PjzxListActivity added = next(center, PjzxListActivity.class);
        RecyclerView list = added.findViewById(R.id.rvPjList);
        waitUntil(() -> count(list) == 2);
        clickIn(row(list, 0), R.id.imageDelete);
        waitForToast("删除成功");
        waitUntil(() -> count(list) == 1);
        assertEquals(1, backendRow("repairs", 3).getJSONArray("parts").size());
        click(center, R.id.layoutPjShowType); // the grid turns into a list on the first tap
        assertFalse(goods.getLayoutManager() instanceof GridLayoutManager);

        // 21 parts: the second page adds its row once to each layout; a sort starts again from page 1
        for (int i = 0; i < 18; i++) {
            // 3 seeded goods plus 18 copies of goods 303 make 21 goods. A page holds 20, so the
            // first load shows 20 and the pull-up loads the last one.
            BackendServer.copyRow("goods", 303);
        }
        // A fresh activity with the same intent is started so that it loads the enlarged catalogue
        // from page 1.
        FittingCenterActivity more = start(FittingCenterActivity.class, center.getIntent());
        RecyclerView rows = more.findViewById(R.id.rvPjList);
        waitUntil(() -> count(rows) == 20);
        pullUpAtEnd(rows, more.findViewById(R.id.refreshLayout));
        waitUntil(() -> count(rows) > 20);
        assertEquals(21, count(rows));
        click(more, R.id.layoutPjShowType);
        // Switching layouts keeps exactly 21 rows, so the second page is not appended a second
        // time.
        assertEquals(21, count(rows));
        // Changing the sort reloads from page 1, which brings the list back to 20 rows.
        click(more, R.id.layoutPjXl);
        waitUntil(() -> count(rows) == 20);
    }

    @Test
    public void t6_partSpecChecks() {
        // The detail page is started directly for repair 3. Goods 302 has specs, and goods 301 has
        // none.
        Intent intent = new Intent().putExtra("repairId", 3).putExtra("goodsId", 302);
        login(MASTER);
        PjzxGoodsDetailsActivity detail = start(PjzxGoodsDetailsActivity.class, intent);
        TextView title = detail.findViewById(R.id.textPjzxGoodsName);
        waitUntil(() -> "插座面板".equals(title.getText().toString()));
        // Adding before a spec is chosen is refused. Confirming the spec dialog with nothing
        // picked asks for a complete spec.
        click(detail, R.id.btnPjzxAdd);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.layoutSelectFormat);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnGgConfirm));
        assertEquals("请选择完整规格", ShadowToast.getTextOfLatestToast());

        PjzxGoodsDetailsActivity plain = start(PjzxGoodsDetailsActivity.class,
                new Intent().putExtra("repairId", 3).putExtra("goodsId", 301));
        TextView plainTitle = plain.findViewById(R.id.textPjzxGoodsName);
        waitUntil(() -> "水龙头阀芯".equals(plainTitle.getText().toString()));
        click(plain, R.id.layoutSelectFormat);
        assertEquals("该商品暂无规格", ShadowToast.getTextOfLatestToast());
        // None of these refused steps added a part, so repair 3 still holds its single seeded
        // part.
        assertEquals(1, backendRow("repairs", 3).getJSONArray("parts").size());
    }

    @Test
    public void t7_fillAWorkOrderWithAPhoto() throws Exception {
        ServiceMasterActivity sm = openWorkbench();
        View row = masterRow(sm, 1, 3);
        clickIn(row, R.id.btnTxgd);
        // The work-order form is opened for a result with name "tjgd", and the test starts it by
        // hand from the recorded intent.
        Intent intent = shadowOf(sm).getNextStartedActivityForResult().intent;
        assertEquals("tjgd", intent.getStringExtra("name"));
        AfterSaleActivity form = start(AfterSaleActivity.class, intent);
        TextView estate = form.findViewById(R.id.textCommunityName);
        waitUntil(() -> "锦绣花园".equals(estate.getText().toString()));
        // The stub picker reads this property to pick a file. It is cleared in finally whether or
        // not the steps inside succeed.
        System.setProperty("stub.picture.files", picture().getPath());
        try {
            tap(row(form.findViewById(R.id.rvPhotos), 0)); // the photo is picked, its upload runs
            click(form, R.id.btnTj);
            // Submitting while the photo is still uploading is refused. The test then waits until
            // one upload has finished.
            assertEquals("图片未上传完成，请稍后提交", ShadowToast.getTextOfLatestToast());
            waitUntil(() -> uploadedCount(form) == 1);
        } finally {
            System.clearProperty("stub.picture.files");
        }
        ((EditText) form.findViewById(R.id.editRemark)).setText("更换插座面板");
        click(form, R.id.btnTj);
        waitForToast("工单提交成功");
        assertTrue(form.isFinishing());
        // The submitted form sets status_type 5, stores the remark, and stores one image.
        JSONObject repair = backendRow("repairs", 3);
        assertEquals(5, repair.getIntValue("status_type"));
        assertEquals("更换插座面板", repair.getString("remarks"));
        assertEquals(1, repair.getJSONArray("images").size());
    }

    @Test
    public void t7_transferToAfterSalesMovesToTheLastTab() {
        ServiceMasterActivity sm = openWorkbench();
        View row = masterRow(sm, 1, 3);
        clickIn(row, R.id.btnZdsh);
        Intent intent = shadowOf(sm).getNextStartedActivityForResult().intent;
        // The same form opened with name "sh" turns the order into an after-sales case. The
        // backend status becomes "4", and the form returns RESULT_OK.
        assertEquals("sh", intent.getStringExtra("name"));
        AfterSaleActivity form = start(AfterSaleActivity.class, intent);
        TextView estate = form.findViewById(R.id.textCommunityName);
        waitUntil(() -> "锦绣花园".equals(estate.getText().toString()));
        click(form, R.id.btnTj);
        waitForToast("已转为售后");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("4", backendRow("repairs", 3).getString("status"));
        // The result is delivered to the workbench by hand. On RESULT_OK the workbench switches to
        // page 3, where order 3 is now listed.
        shadowOf(sm).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(3, pager(sm).getCurrentItem());
        masterRow(sm, 3, 3);
    }

    @Test
    public void t8_scanAndVerifyACustomerOrder() throws Exception {
        File png = File.createTempFile("voucher", ".png");
        png.deleteOnExit();
        // Builds a 240 by 240 QR code of the voucher text with ZXing. The stub scanner is later
        // pointed at this image.
        BitMatrix matrix = new QRCodeWriter().encode("V20240014", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // A set module becomes a black pixel and an unset module a white one, giving a
                // plain two-tone PNG that can be decoded again.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", png);

        ServiceMasterActivity sm = openWorkbench();
        click(sm, R.id.iv_see_master);
        tap(latestPopup().getContentView().findViewById(R.id.textScan));
        // The scan item of the popup starts ScanActivity for a result. The test checks the target
        // class before starting it by hand.
        Intent scanIntent = shadowOf(sm).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scan;
        // The stub scanner reads the image path from this property while the activity runs. The
        // property is cleared afterwards so that later tests are not affected.
        System.setProperty("stub.qrcode.image", png.getAbsolutePath());
        try {
            scan = start(ScanActivity.class, scanIntent);
            waitUntil(scan::isFinishing);
        } finally {
            System.clearProperty("stub.qrcode.image");
        }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // Passing the scan's result intent back to the workbench makes it open the result page,
        // which loads the order the voucher refers to.
        shadowOf(sm).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());

        ScanResultActivity result = next(sm, ScanResultActivity.class);
        TextView number = result.findViewById(R.id.textOrderNumber);
        waitUntil(() -> "SO202400000014".equals(number.getText().toString()));
        assertEquals("确认", ((Button) result.findViewById(R.id.btnConfirm)).getText().toString());
        // Confirming marks order 14 as verified (is_determine "1") and closes the page.
        click(result, R.id.btnConfirm);
        waitForToast("核销成功");
        assertTrue(result.isFinishing());
        assertEquals("1", backendRow("orders", 14).getString("is_determine"));
    }

    @Test
    public void t8_unknownOrAlreadyVerifiedCodes() {
        login(MASTER);
        // A code that matches no order shows the no-result layout.
        ScanResultActivity unknown = start(ScanResultActivity.class, new Intent().putExtra("data", "NOT-AN-ORDER"));
        waitUntil(() -> unknown.findViewById(R.id.layoutNoResult).getVisibility() == View.VISIBLE);

        // Order 17 is already verified, so its button reads that instead of the confirm label.
        // Tapping it only closes the page, and the flag stays "1".
        ScanResultActivity done = start(ScanResultActivity.class, new Intent().putExtra("data", "V20240017"));
        Button confirm = done.findViewById(R.id.btnConfirm);
        waitUntil(() -> "该订单已核销".equals(confirm.getText().toString()));
        click(done, R.id.btnConfirm);
        assertTrue(done.isFinishing());
        assertEquals("1", backendRow("orders", 17).getString("is_determine"));
    }

    @Test
    public void t9_viewTheMasterListReadOnly() {
        ServiceMasterActivity sm = openWorkbench();
        click(sm, R.id.iv_see_master);
        // Opened from the popup's view item, the master list is read-only. Its confirm action is
        // hidden, and row 0 shows a master with no current service.
        tap(latestPopup().getContentView().findViewById(R.id.tv_see_master));
        SeeMasterActivity masters = next(sm, SeeMasterActivity.class);
        RecyclerView rv = masters.findViewById(R.id.rv_master_list);
        waitUntil(() -> count(rv) == 2);
        assertEquals(View.GONE, masters.findViewById(R.id.tv_right).getVisibility());
        assertEquals("张师傅", text(row(rv, 0), R.id.tv_master_name));
        assertEquals("无服务", text(row(rv, 0), R.id.tv_server_status));
    }
}
