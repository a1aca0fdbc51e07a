/*
 * Robolectric tests for the home screen's entry points, the message center and search, together
 * with static helpers that GroupBuyJobsTest also uses. home starts the main activity and waits for
 * the residential tile grid, so every flow begins after the home feed has loaded. page finds a
 * pager fragment's view by one of its arguments, and confirmPopup presses confirm in the newest
 * popup window and runs the main looper. The search tests chain several searches on one
 * SearchActivity, then start new instances to check what the history keeps across them.
 */
package com.dorvedex.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.home.ui.AboutQfjActivity;
import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.home.ui.ZzServiceActivity;
import com.dorvedex.android.home.ui.ZzServiceFragment;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.main.ui.MsgActivity;
import com.dorvedex.android.main.ui.MsgFragment;
import com.dorvedex.android.main.ui.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/** Home entries (H3, H4), the message center (N1) and search (M3). */
public class HomeJobsTest extends AppTest {

    // ---- helpers ----

    static MainActivity home() {
        // The intent carries no extras, so the activity opens on its default home page.
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView zhuzhai = main.findViewById(R.id.rv_Residential_services);
        // Checks only that the grid is non-empty, since callers just need the feed loaded before
        // they click.
        waitUntil(() -> count(zhuzhai) > 0);
        return main;
    }

    /**
     * Fails if the newest popup is not showing. After confirm, idling the main looper runs the
     * work the click posted, so a deleted label or a cleared list is already visible when the
     * caller asserts.
     */
    static void confirmPopup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.textConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the attached fragments for one of the given type whose argument under key, turned into
     * a string, equals value and which has a view. String.valueOf lets an int argument match its
     * text, for example id 22 matching "22". Pager fragments without a view are skipped, so the
     * caller must select the page first, and no match throws an AssertionError instead of
     * returning null.
     */
    static <F extends Fragment> View page(FragmentActivity activity, Class<F> type, String key, String value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && value.equals(String.valueOf(f.getArguments().get(key))) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + key + "=" + value);
    }

    // ---- H3 ----

    @Test
    public void h3_homeIntroductionShowsCompanyInfo() {
        MainActivity main = home();
        click(main, R.id.layoutIntroduction);
        AboutQfjActivity about = next(main, AboutQfjActivity.class);
        TextView body = about.findViewById(R.id.textAboutQfj);
        waitUntil(() -> body.getText().toString().contains("我们为社区家庭提供保洁、维修、家电清洗等上门服务"));
        assertEquals("关于示例商城", text(about.getWindow().getDecorView(), R.id.textTitle));
    }

    // ---- H4 ----

    @Test
    public void h4_zhuzhaiTileOpensItsCategoryWithChipsAndServices() {
        MainActivity main = home();
        RecyclerView zhuzhai = main.findViewById(R.id.rv_Residential_services);
        // the second tile, 房屋维修 (link 22, no children)
        row(zhuzhai, 1).performClick();
        ZzServiceActivity zz = next(main, ZzServiceActivity.class);
        ViewPager pager = zz.findViewById(R.id.viewPagerZzService);
        // Tapping the second tile opens the screen with the pager already on page 1, and the title
        // of that page is checked next.
        waitUntil(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        assertEquals("房屋维修", pager.getAdapter().getPageTitle(1).toString());
        View repair = page(zz, ZzServiceFragment.class, "id", "22");
        RecyclerView repairList = repair.findViewById(R.id.rvGoodsMenu);
        waitUntil(() -> count(repairList) == 1);
        assertEquals("水电维修上门", text(row(repairList, 0), R.id.textServiceName));
        // A category with no children keeps its chip row hidden and lists its services directly.
        assertEquals(View.GONE, repair.findViewById(R.id.rvSecondaryMenu).getVisibility());

        // the first tab, 居家保洁 (link 21): chips 日常保洁 / 深度保洁, the first chip loaded
        pager.setCurrentItem(0);
        View clean = page(zz, ZzServiceFragment.class, "id", "21");
        RecyclerView chips = clean.findViewById(R.id.rvSecondaryMenu);
        RecyclerView services = clean.findViewById(R.id.rvGoodsMenu);
        waitUntil(() -> count(chips) == 2 && count(services) == 2);
        assertEquals(List.of("日常保洁", "深度保洁"), texts(chips, R.id.textMenuName));
        assertEquals(List.of("日常保洁 3小时", "空调清洗季卡"), texts(services, R.id.textServiceName));
        // Choosing chip 1 replaces the list with that chip's one service.
        row(chips, 1).performClick();
        waitUntil(() -> count(services) == 1);
        assertEquals("深度保洁", text(row(services, 0), R.id.textServiceName));

        row(services, 0).performClick();
        Intent detail = shadowOf(zz).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The id is sent as an int extra, so the default of -1 would show that it is missing.
        assertEquals(102, detail.getIntExtra("id", -1));
        assertEquals("service", detail.getStringExtra("type"));
    }

    // ---- N1 ----

    @Test
    public void n1_messageCenterListsMessagesByType() {
        login(CUSTOMER);
        MainActivity main = home();
        click(main, R.id.imageMsg);
        MsgActivity msg = next(main, MsgActivity.class);
        // The money page is found before any page change, so its view already exists when the
        // screen opens.
        View money = page(msg, MsgFragment.class, "type", "money");
        RecyclerView moneyList = money.findViewById(R.id.rvMsg);
        // Two rows with the newer one first; the two asserts below check the order through each
        // row's message.
        waitUntil(() -> count(moneyList) == 2);
        // newest first
        assertEquals("消费消息", text(row(moneyList, 0), R.id.tv_msg_title));
        assertTrue(text(row(moneyList, 0), R.id.tv_msg_message).contains("余额支付 79.80 元"));
        assertTrue(text(row(moneyList, 1), R.id.tv_msg_message).contains("充值 500.00 元已到账"));

        ViewPager pager = msg.findViewById(R.id.viewPagerMsg);
        // Page 2 is selected first because page() finds only fragments that have a view.
        pager.setCurrentItem(2);
        View service = page(msg, MsgFragment.class, "type", "service");
        RecyclerView serviceList = service.findViewById(R.id.rvMsg);
        waitUntil(() -> count(serviceList) == 2);
        // The texts are joined so the check passes whichever of the two rows holds the message.
        assertTrue(String.join("|", texts(serviceList, R.id.tv_msg_message)).contains("李师傅已接单"));
    }

    // ---- M3 ----

    static void search(SearchActivity s, String words) {
        ((EditText) s.findViewById(R.id.editSearch)).setText(words);
        // The text is put in as given, without trimming, so the whitespace-only case reaches the
        // app exactly as typed.
        click(s, R.id.btnSearch);
    }

    @Test
    public void m3_searchByKeywordOpensTheResultAsServiceOrGoods() {
        MainActivity main = home();
        click(main, R.id.layoutSearch);
        SearchActivity s = next(main, SearchActivity.class);
        RecyclerView results = s.findViewById(R.id.rvSearchResult);

        search(s, "保洁");
        // The keyword matches three results: two services and one goods item.
        waitUntil(() -> count(results) == 3);
        assertEquals(View.VISIBLE, s.findViewById(R.id.layoutSearchResult).getVisibility());
        List<String> titles = texts(results, R.id.textServiceListName);
        assertEquals(List.of("日常保洁 3小时", "深度保洁", "家用保洁工具套装"), titles);

        // Each result opens its detail with its own type: row 0 as service 101, row 2 as goods
        // 205.
        row(results, 0).performClick();
        Intent service = shadowOf(s).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(101, service.getIntExtra("id", -1));
        assertEquals("service", service.getStringExtra("type"));
        row(results, 2).performClick();
        Intent goods = shadowOf(s).getNextStartedActivity();
        assertEquals(205, goods.getIntExtra("id", -1));
        assertEquals("goods", goods.getStringExtra("type"));

        // A search with no hits shows layoutEmpty, and the earlier three results must not stay in
        // the list.
        search(s, "没有这种东西");
        waitUntil(() -> s.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(results)); // the previous results are gone

        // 13 cleaning goods fill two pages; a new search after a pull-up starts again from page 1
        for (int i = 0; i < 10; i++) {
            // The 3 earlier matches plus 10 copies of goods 205 make 13 matches, which show as 10
            // rows and then 13 after a pull-up.
            BackendServer.copyRow("goods", 205);
        }
        search(s, "保洁");
        waitUntil(() -> count(results) == 10);
        pullUpAtEnd(results, s.findViewById(R.id.refreshLayout));
        waitUntil(() -> count(results) == 13);
        // After paging to the second page, a search with no hits must still leave the list empty.
        search(s, "没有这种东西");
        waitUntil(() -> s.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(results));

        // the same from the history labels
        SearchActivity again = start(SearchActivity.class, new Intent());
        RecyclerView labels = again.findViewById(R.id.rvHistory);
        RecyclerView found = again.findViewById(R.id.rvSearchResult);
        tap(row(labels, history(again).indexOf("保洁")));
        // Tapping a label runs the same search: 10 rows first, then 13 after the pull-up.
        waitUntil(() -> count(found) == 10);
        pullUpAtEnd(found, again.findViewById(R.id.refreshLayout));
        waitUntil(() -> count(found) == 13);
        click(again, R.id.imageDeleteText);
        tap(row(labels, history(again).indexOf("没有这种东西")));
        waitUntil(() -> again.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(found));
    }

    @Test
    public void m3_emptySearchIsRefused() {
        SearchActivity s = start(SearchActivity.class, new Intent());
        // A text of only spaces counts as empty: a toast refuses it and the result layout stays
        // gone.
        search(s, "   ");
        waitForToast("请输入搜索内容");
        assertEquals(View.GONE, s.findViewById(R.id.layoutSearchResult).getVisibility());
    }

    /**
     * The history labels as they appear in rvHistory, in row order.
     */
    static List<String> history(SearchActivity s) {
        return texts(s.findViewById(R.id.rvHistory), R.id.tv_label);
    }

    @Test
    public void m3_historyNewestFirstDedupedAtMostTenDeletableAndClearable() {
        SearchActivity first = start(SearchActivity.class, new Intent());
        // Eleven different words go over the limit of ten, so 词1 is dropped. Searching 词5 again
        // adds no second entry and does not move it, which is why it stays seventh in the expected
        // list.
        for (int i = 1; i <= 11; i++) {
            search(first, "词" + i);
        }
        search(first, "词5");
        // The list is read from a second instance, so the history has to outlast the first
        // activity.
        first.finish();

        SearchActivity s = start(SearchActivity.class, new Intent());
        assertEquals(List.of("词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2"), history(s));

        // a tap on a chip searches it
        RecyclerView chips = s.findViewById(R.id.rvHistory);
        // Tapping chip 0 searches 词11, which has no hits, so the empty layout appears.
        row(chips, 0).performClick();
        waitUntil(() -> s.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);

        // long-press 词10, confirm: gone, the order kept, also after reopening
        row(chips, 1).performLongClick();
        confirmPopup();
        List<String> left = List.of("词11", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2");
        assertEquals(left, history(s));
        s.finish();
        SearchActivity again = start(SearchActivity.class, new Intent());
        assertEquals(left, history(again));

        // the trash icon clears everything
        click(again, R.id.imageDeleteHistory);
        confirmPopup();
        assertEquals(0, count(again.findViewById(R.id.rvHistory)));
        again.finish();
        // A third instance confirms that the cleared history stays cleared.
        assertEquals(0, count(start(SearchActivity.class, new Intent()).findViewById(R.id.rvHistory)));
    }
}
