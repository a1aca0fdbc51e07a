/*
 * Robolectric tests that reach the group-buy and bargain screens from the home screen or start
 * them directly, then check what they show and what they open next. The helpers groupBuy, details
 * and orderScreen each return only after waitUntil sees the screen's loaded data, so a test can
 * index rows or read texts right away. Clicks are checked through the intent the Robolectric
 * shadow has queued, or by reading backend tables through BackendServer.rows. Login state from
 * AppTest's login carries into every screen started after it. Some tests depend on earlier steps
 * in the same test having changed the backend, such as a like, a joined team or a new order.
 */
package com.dorvedex.android.home;

import static com.dorvedex.android.home.HomeJobsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.home.ui.BargainActivity;
import com.dorvedex.android.home.ui.BargainCkxqActivity;
import com.dorvedex.android.home.ui.BargainDoingActivity;
import com.dorvedex.android.home.ui.CyptListActivity;
import com.dorvedex.android.home.ui.GroupDetailsActivity;
import com.dorvedex.android.home.ui.JoinGroupActivity;
import com.dorvedex.android.home.ui.JoinTheGroupActivity;
import com.dorvedex.android.home.ui.MyJoinActivity;
import com.dorvedex.android.home.ui.PtOrderDetailsActivity;
import com.dorvedex.android.home.ui.WdptDetailsActivity;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mine.ui.PayTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/** Group buy (G1..G6) and bargain (B1). */
public class GroupBuyJobsTest extends AppTest {

    /**
     * Looks the id up from the window's decor view, so any view in the activity window is found,
     * not only those under the content view; text(View, int) is AppTest's.
     */
    private static String root(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Reaches the group-buy screen through the home tile and waits for 2 goods in rvPt and 3
     * categories in rvPtfl, so callers can use goods rows 0 and 1 and category rows 0 to 2 without
     * waiting again.
     */
    private static JoinGroupActivity groupBuy() {
        MainActivity main = home();
        click(main, R.id.imagePt);
        JoinGroupActivity join = next(main, JoinGroupActivity.class);
        RecyclerView goods = join.findViewById(R.id.rvPt);
        // Both lists are checked in one condition because they load separately and can finish in
        // either order.
        waitUntil(() -> count(goods) == 2 && count(join.findViewById(R.id.rvPtfl)) == 3);
        return join;
    }

    /**
     * Starts the group detail for goods 105 in activity 1, with data set to the value the list's
     * open-team button sends. It waits until both the name and the participant line are filled,
     * because these can be set by separate loads.
     */
    private static GroupDetailsActivity details(String data) {
        Intent intent = new Intent().putExtra("data", data).putExtra("id", "105").putExtra("activityId", "1");
        GroupDetailsActivity d = start(GroupDetailsActivity.class, intent);
        waitUntil(() -> root(d, R.id.textName).equals("油烟机深度清洗") && root(d, R.id.textCyhdrs).length() > 0);
        return d;
    }

    // ---- G1 ----

    @Test
    public void g1_groupBuyListsGoodsByCategoryAndDay() {
        JoinGroupActivity join = groupBuy();
        RecyclerView goods = join.findViewById(R.id.rvPt);
        // Row 0 is goods 105 and row 1 is the tool set; the next test depends on this order when
        // it uses row 1 as the activity that has not started.
        assertEquals(List.of("油烟机深度清洗", "家用保洁工具套装"), texts(goods, R.id.textName));
        assertEquals("3人团", text(row(goods, 0), R.id.textTrs));
        assertEquals("¥99.00", text(row(goods, 0), R.id.textPtjg));
        assertEquals("已成功拼团3人", text(row(goods, 0), R.id.textCgrs));
        assertEquals(List.of("保洁服务", "维修服务", "家电清洗"), texts(join.findViewById(R.id.rvPtfl), R.id.textMenuName));

        // category 家电清洗 → only the range-hood cleaning
        row(join.findViewById(R.id.rvPtfl), 2).performClick();
        // Waiting on the count keeps the row from being read before the adapter refreshes for the
        // category at index 2.
        waitUntil(() -> count(goods) == 1);
        assertEquals("油烟机深度清洗", text(row(goods, 0), R.id.textName));
        // 保洁服务 → the tool set, whose activity starts the day after tomorrow; tomorrow's tile shows none
        row(join.findViewById(R.id.rvPtfl), 0).performClick();
        waitUntil(() -> count(goods) == 1 && text(row(goods, 0), R.id.textName).equals("家用保洁工具套装"));
        // The list had one row before this click, so a count of 0 can only come from the reload
        // that the day tile triggers, not from a list that has not loaded yet.
        click(join, R.id.layout2);
        waitUntil(() -> count(goods) == 0);
    }

    @Test
    public void g1_notStartedActivityRefusesAndStartedOneOpensTeamsAndDetail() {
        JoinGroupActivity join = groupBuy();
        RecyclerView goods = join.findViewById(R.id.rvPt);
        // drops what the main screen started before (its permission request)
        while (shadowOf(join).getNextStartedActivity() != null) {
            // The empty body is enough, because each evaluation of the condition removes one
            // queued intent.
            continue;
        }
        // Row 1's activity has not started, so both buttons must refuse: the join button shows a
        // toast and the open-team button starts nothing.
        clickIn(row(goods, 1), R.id.btnCypt);
        waitForToast("未到活动时间,无法参与");
        clickIn(row(goods, 1), R.id.btnFqpt);
        // Null proves that the refused open-team click queued no intent.
        assertNull(shadowOf(join).getNextStartedActivity());

        // Row 0's activity is running, so its join button opens the team list and passes on the
        // goods id and the activity id.
        clickIn(row(goods, 0), R.id.btnCypt);
        Intent teams = shadowOf(join).getNextStartedActivity();
        assertEquals(CyptListActivity.class.getName(), teams.getComponent().getClassName());
        assertEquals("105", teams.getStringExtra("id"));
        assertEquals("1", teams.getStringExtra("activityId"));
        // The open-team button sends "fq" as data, the same value that details("fq") uses in the
        // tests below.
        clickIn(row(goods, 0), R.id.btnFqpt);
        Intent detail = shadowOf(join).getNextStartedActivity();
        assertEquals(GroupDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("fq", detail.getStringExtra("data"));
        assertEquals("105", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("activityId"));
    }

    // ---- G2 ----

    @Test
    public void g2_groupDetailShowsGoodsTeamsAndLikeCount() {
        // Liking requires a logged-in user; g2_likeNeedsLogin covers the logged-out case.
        login(CUSTOMER);
        GroupDetailsActivity d = details("fq");
        assertEquals("¥99.00", root(d, R.id.textPtPrice));
        assertEquals("原价¥149.00元", root(d, R.id.textYj));
        assertEquals("已有3人参与活动", root(d, R.id.textCyhdrs));
        assertEquals(List.of("王阿姨", "刘先生"), texts(d.findViewById(R.id.rvTlist), R.id.textUserName));
        assertEquals("12", root(d, R.id.textDzNum));

        // The count on the screen goes from 12 to 13 without reopening the screen.
        click(d, R.id.layoutDz);
        waitUntil(() -> root(d, R.id.textDzNum).equals("13"));
        // the backend keeps the like: a fresh screen shows 13 too
        GroupDetailsActivity again = details("fq");
        assertEquals("13", root(again, R.id.textDzNum));

        // Opening a team from the detail screen sends no ktId; in g4 an order screen without ktId
        // opens a new team at 89.00, while one with ktId joins that team.
        click(again, R.id.btnFqpt);
        Intent order = shadowOf(again).getNextStartedActivity();
        assertEquals(PtOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("105", order.getStringExtra("id"));
        assertNull(order.getStringExtra("ktId"));
    }

    @Test
    public void g2_likeNeedsLogin() {
        // No login here, so the like click opens a popup gate instead of changing the count.
        GroupDetailsActivity d = details("fq");
        click(d, R.id.layoutDz);
        PopupWindow gate = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gate != null && gate.isShowing());
        assertEquals("12", root(d, R.id.textDzNum));
        // The likes table still holds a single row after the refused click, and the count on the
        // screen stays at 12.
        assertEquals(1, BackendServer.rows("likes").size());
    }

    // ---- G3 ----

    @Test
    public void g3_openTeamsListJoinsATeam() {
        // Uses the same two extras that the list's join button passes, so the team list loads for
        // goods 105.
        Intent intent = new Intent().putExtra("id", "105").putExtra("activityId", "1");
        CyptListActivity list = start(CyptListActivity.class, intent);
        RecyclerView teams = list.findViewById(R.id.rvPtList);
        waitUntil(() -> count(teams) == 2);
        assertEquals("已有3人参与活动", root(list, R.id.textCtrs));
        assertEquals(List.of("王阿姨", "刘先生"), texts(teams, R.id.textUserName));
        // The member count of each team, in the same row order as the names; row 1 has one member.
        assertEquals(List.of("2人", "1人"), texts(teams, R.id.textRs));

        // Joining from row 1 sends ktId "2", that team's id; the customer's g4 case uses team 2 as
        // one she is already in.
        clickIn(row(teams, 1), R.id.btnCypt1);
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(PtOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("105", order.getStringExtra("id"));
        assertEquals("2", order.getStringExtra("ktId"));
    }

    // ---- G4 ----

    private static PtOrderDetailsActivity orderScreen(Intent intent) {
        PtOrderDetailsActivity o = start(PtOrderDetailsActivity.class, intent);
        waitUntil(() -> root(o, R.id.textHj).length() > 0 && root(o, R.id.textUserName).length() > 0);
        return o;
    }

    @Test
    public void g4_newTeamOrderGoesToPaymentAndOpensTheTeam() {
        login(CUSTOMER);
        // No ktId, so this is a new team: the total is 89.00, not the 99.00 join price seen in
        // g4's join case.
        PtOrderDetailsActivity o = orderScreen(new Intent().putExtra("id", "105"));
        assertEquals("陈小姐", root(o, R.id.textUserName));
        assertEquals("四川省成都市武侯区锦绣花园3栋2单元501", root(o, R.id.textXxdz));
        assertEquals("油烟机深度清洗", root(o, R.id.textGoodsName));
        assertEquals("¥89.00", root(o, R.id.textHj));

        // Submitting creates the order and opens payment, with the price passed as a plain number
        // without the currency sign.
        click(o, R.id.btnTjdd);
        Intent pay = nextIntent(o);
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("89.00", pay.getStringExtra("price"));
        JSONArray orders = BackendServer.rows("orders");
        // The newest order is taken to be the last row; its order_sn must equal the orderSn handed
        // to payment, and its buy_type marks it as a group-buy order.
        JSONObject last = orders.getJSONObject(orders.size() - 1);
        assertEquals(pay.getStringExtra("orderSn"), last.getString("order_sn"));
        assertEquals("groupon", last.getString("buy_type"));
        JSONArray groupons = BackendServer.rows("groupons");
        JSONObject team = groupons.getJSONObject(groupons.size() - 1);
        // Three groupon rows, the last one owned by user 1, show that this order opened a team.
        assertEquals(3, groupons.size());
        assertEquals(1, team.getIntValue("user_id"));
        // After a successful submit the order screen finishes itself; the refused case in the next
        // test leaves it open.
        assertTrue(o.isFinishing());
    }

    @Test
    public void g4_joiningATeamPaysTheGroupPriceAndARepeatIsRefused() {
        // MASTER joins team 1, so the total is the group price of 99.00.
        login(MASTER);
        PtOrderDetailsActivity o = orderScreen(new Intent().putExtra("id", "105").putExtra("ktId", "1"));
        assertEquals("¥99.00", root(o, R.id.textHj));
        click(o, R.id.btnTjdd);
        assertEquals("99.00", nextIntent(o).getStringExtra("price"));
        // Team 1 is groupons row 0; after the join its log has two entries.
        assertEquals(2, BackendServer.rows("groupons").getJSONObject(0).getJSONArray("log").size());

        // 陈小姐 is already in team 2
        login(CUSTOMER);
        // Team 2 already contains the customer, so this submit must be refused with a toast.
        PtOrderDetailsActivity again = orderScreen(new Intent().putExtra("id", "105").putExtra("ktId", "2"));
        click(again, R.id.btnTjdd);
        waitForToast("您已参与该团");
        // A refused submit keeps the order screen open instead of finishing it.
        assertTrue(!again.isFinishing());
    }

    // ---- G5 ----

    @Test
    public void g5_myGroupBuysShowStatusAndDetail() {
        login(CUSTOMER);
        JoinGroupActivity join = groupBuy();
        // imageWdpt opens the logged-in user's own group buys.
        click(join, R.id.imageWdpt);
        MyJoinActivity mine = next(join, MyJoinActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rvWdpt);
        waitUntil(() -> count(rows) == 1);
        assertEquals("油烟机深度清洗", text(row(rows, 0), R.id.textName));
        // With two members in the team, one more is missing to complete it, as the detail screen
        // also reports below.
        assertEquals("差1人成功", text(row(rows, 0), R.id.textCjrcg));

        clickIn(row(rows, 0), R.id.btnCkxq);
        WdptDetailsActivity detail = next(mine, WdptDetailsActivity.class);
        waitUntil(() -> root(detail, R.id.textPtGoodsName).equals("油烟机深度清洗"));
        assertEquals("团内人数2人,还差1人拼团成功", root(detail, R.id.textPtrs));
        assertEquals("¥99.00", root(detail, R.id.textPtj));
        // The team section is shown and lists the two current members.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutPtxq).getVisibility());
        assertEquals(2, count(detail.findViewById(R.id.rvTcy)));

        // a team she opens shows the team price she is charged, as its detail does
        PtOrderDetailsActivity open = orderScreen(new Intent().putExtra("id", "105"));
        click(open, R.id.btnTjdd);
        nextIntent(open); // the order is made
        // Started fresh so that the list loads again and includes the team just opened.
        MyJoinActivity again = start(MyJoinActivity.class, new Intent());
        RecyclerView both = again.findViewById(R.id.rvWdpt);
        waitUntil(() -> count(both) == 2);
        // The new team comes first, at the 89.00 it was opened for, and the earlier joined team
        // second at 99.00.
        assertEquals(List.of("¥89.00", "¥99.00"), texts(both, R.id.textPtjg));
    }

    // ---- G6 ----

    @Test
    public void g6_joinListRowOpensTheGroupDetail() {
        JoinGroupActivity join = groupBuy();
        // imageCypt leads to the list of groups to join, which has two rows.
        click(join, R.id.imageCypt);
        JoinTheGroupActivity list = next(join, JoinTheGroupActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvCypt);
        waitUntil(() -> count(rows) == 2);
        assertEquals("油烟机深度清洗", text(row(rows, 0), R.id.textName));
        clickIn(row(rows, 0), R.id.btnCypt);
        // In this list the join button opens the group detail itself; in the goods list a button
        // with the same id opened the team list instead.
        GroupDetailsActivity d = next(list, GroupDetailsActivity.class);
        waitUntil(() -> root(d, R.id.textName).equals("油烟机深度清洗") && root(d, R.id.textCyhdrs).equals("已有3人参与活动"));
    }

    // ---- B1 ----

    @Test
    public void b1_bargainListOpensDoingOrDetailByState() {
        // The bargain list is reached through its tile on the home screen.
        MainActivity main = home();
        click(main, R.id.imageKj);
        BargainActivity bargain = next(main, BargainActivity.class);
        RecyclerView rows = bargain.findViewById(R.id.rvBargain);
        waitUntil(() -> count(rows) == 2);
        assertEquals(List.of("空气炸锅", "智能门锁"), texts(rows, R.id.textName));
        // The button text depends on each row's state: row 0 shows a price and opens the
        // bargaining screen, row 1 shows the details label and opens the bargain detail.
        assertEquals("199.00元抢", text(row(rows, 0), R.id.btnCkxq));
        assertEquals("查看详情", text(row(rows, 1), R.id.btnCkxq));
        assertEquals("已成功砍价35人", text(row(rows, 0), R.id.textCgrs));
        // The amount cut is the original price minus the current one: 399.00 − 199.00 = 200.00.
        assertEquals("已砍200.00元", text(row(rows, 0), R.id.textYkdq)); // 399.00 cut to 199.00

        clickIn(row(rows, 0), R.id.btnCkxq);
        next(bargain, BargainDoingActivity.class);
        clickIn(row(rows, 1), R.id.btnCkxq);
        next(bargain, BargainCkxqActivity.class);
    }
}
