/*
 * Robolectric tests of the customer's side of house repair. The repair hub is reached from the
 * main screen's house tab, and the repair list from the Mine tab, after a customer login. Tests
 * check the chat messages recorded by KfStartHelper, dial intents, toasts, activity results and
 * BackendServer rows. Forms opened for a result are started by hand from the recorded intent, and
 * the result is fed back to the list to check which tab it switches to. Seeded data holds eight
 * repairs, so a new self-help request becomes repair 9.
 */
package com.dorvedex.android.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.housewarranty.ui.RepairActivity;
import com.dorvedex.android.housewarranty.ui.RepairFinishActivity;
import com.dorvedex.android.housewarranty.ui.SelfHelpActivity;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mine.bean.RepairData;
import com.dorvedex.android.mine.adapter.RepairListAdapter;
import com.dorvedex.android.mine.ui.AppraisalOrderActivity;
import com.dorvedex.android.mine.ui.ConfirmOrderActivity;
import com.dorvedex.android.mine.ui.RepairListActivity;
import com.dorvedex.android.widget.CustomRatingBar;
import com.m7.imkfsdk.KfStartHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A9: house repair, the repair list, confirming and rating work orders. */
public class RepairJobsTest extends RepairTestBase {

    private RepairActivity openRepairHub() {
        login(CUSTOMER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutHouse);
        return next(main, RepairActivity.class);
    }

    private RepairListActivity openRepairList() {
        login(CUSTOMER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutMine);
        click(main, R.id.layoutRepair);
        return next(main, RepairListActivity.class);
    }

    /** The row of the list page whose repair has that id. */
    private View repairRow(RepairListActivity list, int page, int repairId) {
        ((ViewPager) list.findViewById(R.id.viewPagerRepair)).setCurrentItem(page);
        // The page is selected first and its list is read only after it has rows. A repair id that
        // is missing from a loaded page ends in the AssertionError below.
        RecyclerView rv = pageList(list, page, R.id.rvRepairList);
        waitUntil(() -> count(rv) > 0);
        java.util.List<RepairData> data = ((RepairListAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == repairId) {
                return row(rv, i);
            }
        }
        throw new AssertionError("repair " + repairId + " not on page " + page);
    }

    @Test
    public void r1_repairHubStartsChatsWithTheServiceAndCallsTheHotline() {
        RepairActivity hub = openRepairHub();
        // Each service button is expected to open a chat whose preset message names that service.
        // The button's id name serves as the assertion message.
        String[][] buttons = {{"btnRepair", "维修"}, {"btnClean", "清洗"}, {"btnJc", "检测"}, {"btnSt", "疏通"}};
        int[] ids = {R.id.btnRepair, R.id.btnClean, R.id.btnJc, R.id.btnSt};
        for (int i = 0; i < ids.length; i++) {
            click(hub, ids[i]);
            assertEquals(buttons[i][0], "您好，我需要" + buttons[i][1] + "服务。", KfStartHelper.getLastMessage());
        }
        // The online-repair entry must open exactly one more chat and send no preset message, so
        // the last message is null.
        int chats = KfStartHelper.getChatCount();
        click(hub, R.id.layoutOnLineRepair);
        assertEquals(chats + 1, KfStartHelper.getChatCount());
        assertNull(KfStartHelper.getLastMessage());
        // The hotline button produces a dial intent to the fixed number.
        click(hub, R.id.btnCall);
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void r2_submitSelfHelpRepairWithTheDefaultAddress() {
        RepairActivity hub = openRepairHub();
        click(hub, R.id.layoutSelfHelp);
        SelfHelpActivity form = next(hub, SelfHelpActivity.class);
        TextView who = form.findViewById(R.id.textNameAndPhone);
        // The form is ready once the contact line holds the customer's mobile. The address row is
        // visible because address 1 is the customer's default.
        waitUntil(() -> who.getText().toString().contains("13800000001"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.layoutSelectAddress).getVisibility());

        ((EditText) form.findViewById(R.id.editGzDes)).setText("阳台水管爆裂");
        click(form, R.id.btnRepair);
        waitUntil(form::isFinishing);
        next(form, RepairFinishActivity.class);

        // The submitted request is stored as repair 9, after the eight seeded ones, with status
        // "1", address 1 and the form's description.
        JSONObject repair = backendRow("repairs", 9);
        assertNotNull(repair);
        assertEquals("阳台水管爆裂", repair.getString("describe"));
        assertEquals("1", repair.getString("status"));
        assertEquals(1, repair.getIntValue("address_id"));
        assertEquals("13800000001", repair.getString("mobile"));
    }

    @Test
    public void r2_checksAddressAndDescription() {
        RepairActivity hub = openRepairHub();
        click(hub, R.id.layoutSelfHelp);
        SelfHelpActivity form = next(hub, SelfHelpActivity.class);
        TextView who = form.findViewById(R.id.textNameAndPhone);
        waitUntil(() -> who.getText().length() > 0);
        // With no description entered, submitting only shows a toast.
        click(form, R.id.btnRepair);
        assertEquals("请输入故障详情", ShadowToast.getTextOfLatestToast());

        // A user without a default address gets the "add address" row and must pick one.
        BackendServer.setField("addresses", 1, "is_default", "0");
        SelfHelpActivity noAddress = start(SelfHelpActivity.class, new Intent());
        waitUntil(() -> noAddress.findViewById(R.id.layoutAddLocation).getVisibility() == View.VISIBLE);
        ((EditText) noAddress.findViewById(R.id.editGzDes)).setText("阳台水管爆裂");
        click(noAddress, R.id.btnRepair);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // The address picker is opened with isRepair "1". The repair count is still 8, so none of
        // the refused submits stored a request.
        click(noAddress, R.id.layoutAddLocation);
        Intent picker = shadowOf(noAddress).getNextStartedActivity();
        assertEquals("1", picker.getStringExtra("isRepair"));
        assertEquals(8, BackendServer.rows("repairs").size());
    }

    @Test
    public void r3_repairListTabsShowRepairsByStatus() {
        RepairListActivity list = openRepairList();
        // Expected repair ids per tab, in the order listed: page 0 holds 2 and 1, page 1 holds 5,
        // 4 and 3, and page 2 holds 7 and 6.
        int[][] expected = {{2, 1}, {5, 4, 3}, {7, 6}};
        for (int page = 0; page < 3; page++) {
            ((ViewPager) list.findViewById(R.id.viewPagerRepair)).setCurrentItem(page);
            RecyclerView rv = pageList(list, page, R.id.rvRepairList);
            // Copied into a local so the lambda below can capture it as effectively final.
            int want = expected[page].length;
            waitUntil(() -> count(rv) == want);
            java.util.List<RepairData> data = ((RepairListAdapter) rv.getAdapter()).getData();
            for (int i = 0; i < want; i++) {
                assertEquals(expected[page][i], data.get(i).getId());
            }
            if (page == 0) {
                View first = row(rv, 0);
                assertEquals("卫生间下水道堵塞", text(first, R.id.textGzms));
            }
        }
    }

    @Test
    public void r4_confirmFinishedWorkOrder() {
        RepairListActivity list = openRepairList();
        // Repair 4 sits on page 1 with the button label "查看". Tapping it opens the confirm page
        // for a result.
        View row = repairRow(list, 1, 4);
        assertEquals("查看", text(row, R.id.btnStatus));
        clickIn(row, R.id.btnStatus);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());

        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, intent);
        TextView estate = confirm.findViewById(R.id.textXqmc);
        waitUntil(() -> "锦绣花园".equals(estate.getText().toString()));
        // The confirm page lists one row in rvGdpj. Confirming sets the backend status to "3" and
        // returns RESULT_OK.
        assertEquals(1, count(confirm.findViewById(R.id.rvGdpj)));
        click(confirm, R.id.btnConfirmMsg);
        waitUntil(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertEquals("3", backendRow("repairs", 4).getString("status"));

        // Feeding RESULT_OK back to the list switches it to page 2.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(2, ((ViewPager) list.findViewById(R.id.viewPagerRepair)).getCurrentItem());
    }

    @Test
    public void r4_askForAfterSales() {
        login(CUSTOMER);
        // The repair id is passed as an int extra named "data". Asking for after-sales sets the
        // status to "4".
        Intent intent = new Intent().putExtra("data", 4);
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, intent);
        TextView estate = confirm.findViewById(R.id.textXqmc);
        waitUntil(() -> "锦绣花园".equals(estate.getText().toString()));
        click(confirm, R.id.btnFk);
        waitForToast("已申请售后，师傅将尽快处理");
        assertEquals("4", backendRow("repairs", 4).getString("status"));
    }

    @Test
    public void r5_rateWorkOrderWithStarsAndPhoto() throws Exception {
        RepairListActivity list = openRepairList();
        View row = repairRow(list, 2, 6);
        assertEquals("评价", text(row, R.id.btnStatus));
        clickIn(row, R.id.btnStatus);
        AppraisalOrderActivity rate = next(list, AppraisalOrderActivity.class);
        TextView estate = rate.findViewById(R.id.textPjddXqmc);
        waitUntil(() -> "锦绣花园".equals(estate.getText().toString()));

        ((CustomRatingBar) rate.findViewById(R.id.crbGryb)).getChildAt(3).performClick();
        ((CustomRatingBar) rate.findViewById(R.id.crbFwzl)).getChildAt(4).performClick();
        ((CustomRatingBar) rate.findViewById(R.id.crbZsdd)).getChildAt(2).performClick();
        ((EditText) rate.findViewById(R.id.editPj)).setText("师傅很专业");
        // The same stub-picker property as in the workbench tests. Submitting before the upload
        // finishes is refused.
        System.setProperty("stub.picture.files", picture().getPath());
        try {
            tap(row(rate.findViewById(R.id.rvPjddImage), 0)); // the photo is picked, its upload runs
            click(rate, R.id.textTopRight);
            assertEquals("图片未上传完成，请稍后提交", ShadowToast.getTextOfLatestToast());
            waitUntil(() -> uploadedCount(rate) == 1);
        } finally {
            System.clearProperty("stub.picture.files");
        }
        click(rate, R.id.textTopRight);
        waitUntil(rate::isFinishing);

        JSONObject repair = backendRow("repairs", 6);
        // The rating marks the repair as rated (is_pingjia 1) and stores the stars, the text and
        // one image under evaluation.
        assertEquals(1, repair.getIntValue("is_pingjia"));
        JSONObject evaluation = repair.getJSONObject("evaluation");
        assertEquals("4.0", evaluation.getString("appearance_star"));
        assertEquals("5.0", evaluation.getString("service_quality_star"));
        assertEquals("3.0", evaluation.getString("on_time_star"));
        assertEquals("5", evaluation.getString("customer_star"));
        assertEquals("师傅很专业", evaluation.getString("evaluate"));
        assertEquals(1, evaluation.getJSONArray("images").size());

        // A freshly opened list shows repair 6 as already rated, and tapping its button now only
        // shows a toast.
        RepairListActivity again = openRepairList();
        View rated = repairRow(again, 2, 6);
        assertEquals("已评价", text(rated, R.id.btnStatus));
        clickIn(rated, R.id.btnStatus);
        assertEquals("已评价", ShadowToast.getTextOfLatestToast());
    }
}
