/*
 * Drives the mall screens against the test backend as a logged-in customer, checking what each
 * list shows and which screen a tap opens. The m1 test reads the three lists of the mall tab on
 * MainActivity. The m2 test checks the sort orders, the list/grid toggle and paging on
 * MallActivity. The two m4 tests edit, delete and check out cart lines, and check that settling is
 * refused without a default address. Lists are compared whole by mapping each adapter item to a
 * string, and several steps change backend rows (cart lines, goods copies, addresses) that later
 * steps in the same test depend on.
 */
package com.dorvedex.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mall.bean.CartGoodsBean;
import com.dorvedex.android.mall.bean.GoodsBean;
import com.dorvedex.android.mall.bean.MallGoodsData;
import com.dorvedex.android.mall.ui.MallActivity;
import com.dorvedex.android.mall.ui.ShoppingCartActivity;
import com.dorvedex.android.mine.ui.PayTypeActivity;
import com.dorvedex.android.service.bean.CategoryBean;
import com.dorvedex.android.utils.OKHttpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer;

/** Mall home, category goods list and the cart (jobs M1, M2, M4). */
public class MallJobsTest extends AppTest {

    /**
     * Maps each item of a BaseQuickAdapter-backed list to a string with f, in adapter order,
     * casting each item to type first. An empty adapter gives an empty list, and an item of
     * another bean type throws ClassCastException.
     */
    static <T> List<String> data(RecyclerView rv, Class<T> type, Function<T, String> f) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(f.apply(type.cast(o)));
        return out;
    }

    @Test
    public void m1_mallTabShowsCategoriesAndGoods() {
        login(CUSTOMER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutMall);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_shop_car).getVisibility());
        RecyclerView sort = main.findViewById(R.id.rvMallSort);
        RecyclerView choosy = main.findViewById(R.id.rv_Jtxx);
        RecyclerView recommend = main.findViewById(R.id.rvJptj);
        // All three lists fill asynchronously, so the test waits for all three expected sizes
        // before reading any of them; reading earlier could see an empty or half-filled adapter.
        waitUntil(() -> count(sort) == 2 && count(choosy) == 3 && count(recommend) == 2);
        assertEquals(List.of("生活用品", "家居建材"), data(sort, CategoryBean.class, CategoryBean::getName));
        assertEquals(List.of("不锈钢保温杯", "LED吸顶灯", "空气炸锅"), data(choosy, GoodsBean.class, GoodsBean::getTitle));
        assertEquals(List.of("棉麻收纳箱", "智能门锁"), data(recommend, GoodsBean.class, GoodsBean::getTitle));

        // Row 1 is the second category, 家居建材. Its intent must carry id 12, the same id m2 uses to
        // open this category directly in MallActivity.
        tap(row(sort, 1));
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(12, category.getIntExtra("id", -1));
        // Recommended goods open the shared ServiceDetailsActivity, and the type extra goods tells
        // it apart from a service.
        tap(row(recommend, 1));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(204, goods.getIntExtra("id", -1));
        assertEquals("goods", goods.getStringExtra("type"));
    }

    /**
     * Price strings of the rvMall list in display order. The sort checks compare whole lists of
     * these, so both order and count matter.
     */
    private static List<String> prices(MallActivity a) {
        return data(a.findViewById(R.id.rvMall), MallGoodsData.class, MallGoodsData::getPrice);
    }

    /**
     * Taps a sort header, then waits until the list equals expected. Because each expected order
     * differs from the step before, the old list can never satisfy the wait by accident.
     */
    private static void sortBy(MallActivity a, int id, List<String> expected) {
        click(a, id);
        waitUntil(() -> expected.equals(prices(a)));
    }

    @Test
    public void m2_categoryGoodsSortOrders() {
        login(CUSTOMER);
        MallActivity a = start(MallActivity.class, new Intent().putExtra("id", 12));
        waitUntil(() -> List.of("129.00", "899.00", "399.00").equals(prices(a))); // 综合
        // Pulling up asks for page 2, which comes back empty. The next wait lasts until the latest
        // dialog is no longer showing, so that request has finished before the first sort tap.
        pull(a.findViewById(R.id.refreshLayout), -400); // page 2, empty: the sorts below start again from page 1
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // each step's order differs from the one before, so each wait sees its own reply
        sortBy(a, R.id.layoutPrice, List.of("899.00", "399.00", "129.00")); // 价格, first tap: high to low
        sortBy(a, R.id.layoutXl, List.of("129.00", "399.00", "899.00")); // 销量 45, 33, 10
        sortBy(a, R.id.layoutZh, List.of("129.00", "899.00", "399.00"));
        sortBy(a, R.id.layoutPrice, List.of("129.00", "399.00", "899.00")); // 价格 tapped again: low to high
        click(a, R.id.layoutShowType); // the grid turns into a list on the first tap
        assertFalse(((RecyclerView) a.findViewById(R.id.rvMall)).getLayoutManager() instanceof GridLayoutManager);

        // Category 11 holds two goods, priced 59.00 and 39.90. This lets the sales order and the
        // free-shipping filter be checked on a second category.
        MallActivity daily = start(MallActivity.class, new Intent().putExtra("id", 11));
        waitUntil(() -> List.of("59.00", "39.90").equals(prices(daily)));
        sortBy(daily, R.id.layoutXl, List.of("39.90", "59.00"));
        sortBy(daily, R.id.layoutBy, List.of("59.00")); // 包邮: only the cup ships free

        // After the 包邮 filter only the 59.00 cup is left, so row 0 is goods 201.
        tap(row(daily.findViewById(R.id.rvMall), 0));
        Intent detail = shadowOf(daily).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(201, detail.getIntExtra("id", -1));
        assertEquals("goods", detail.getStringExtra("type"));

        // 22 goods: the second page adds its rows once to each layout
        for (int i = 0; i < 20; i++) {
            // Twenty copies of goods 201 plus the two existing goods make 22 in category 11. That
            // is more than the 20 rows the first page shows, so a second page with 2 rows exists.
            BackendServer.copyRow("goods", 201);
        }
        MallActivity more = start(MallActivity.class, new Intent().putExtra("id", 11));
        RecyclerView rows = more.findViewById(R.id.rvMall);
        waitUntil(() -> count(rows) == 20);
        pullUpAtEnd(rows, more.findViewById(R.id.refreshLayout));
        waitUntil(() -> count(rows) > 20);
        // Exactly 22 means the second page appended its 2 rows once. The layout toggle that
        // follows must keep 22, so switching layout neither reloads nor appends the page again.
        assertEquals(22, count(rows));
        click(more, R.id.layoutShowType);
        assertEquals(22, count(rows));
    }

    /**
     * Cart lines as goods id x quantity; for example, 201x2 is two of goods 201.
     */
    private static List<String> lines(ShoppingCartActivity cart) {
        return data(cart.findViewById(R.id.rvShoppingCartList), CartGoodsBean.class,
                c -> c.getGoods_id() + "x" + c.getGoods_num());
    }

    @Test
    public void m4_cartEditDeleteAndCheckout() {
        login(CUSTOMER);
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent());
        RecyclerView rv = cart.findViewById(R.id.rvShoppingCartList);
        waitUntil(() -> List.of("201x2", "202x1").equals(lines(cart)));

        // The top-right button switches edit mode on and off. It reads 完成 while editing, and the
        // same button ends editing before checkout.
        click(cart, R.id.textTopRight);
        assertEquals("完成", text(cart, R.id.textTopRight));
        clickIn(row(rv, 0), R.id.btnIncrease);
        waitForToast("修改成功");
        clickIn(row(rv, 1), R.id.imageCartSelect);
        click(cart, R.id.tv_shop_car_del);
        waitForToast("删除成功");
        waitUntil(() -> List.of("201x3").equals(lines(cart))); // reloaded from the backend's cart

        click(cart, R.id.textTopRight);
        clickIn(row(rv, 0), R.id.imageCartSelect);
        // With only 201x3 selected, the total is 3 × 59.00 = 177.00, which matches the 59.00 cup
        // price listed in category 11.
        assertEquals("177.00", text(cart, R.id.textAllMoney));
        click(cart, R.id.btnSettlement);
        PayTypeActivity pay = next(cart, PayTypeActivity.class);
        assertEquals("¥177.00", text(pay, R.id.textYfje));
        // Settling passes the total on to PayTypeActivity and closes the cart.
        assertTrue(cart.isFinishing());

        ShoppingCartActivity after = start(ShoppingCartActivity.class, new Intent());
        RecyclerView emptied = after.findViewById(R.id.rvShoppingCartList);
        // An item count of 1 together with no data items means the adapter shows only its empty
        // view.
        waitUntil(() -> emptied.getAdapter().getItemCount() == 1 && lines(after).isEmpty()); // the empty view: the order took the lines out of the cart
    }

    @Test
    public void m4_noDefaultAddress() {
        login(MASTER);
        // A bare Activity is enough to host the request here, since the test only needs the
        // callback.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Map<String, String> del = new HashMap<>();
        del.put("id", "3"); // the master's only address
        boolean[] done = new boolean[1];
        // Deletes the master's only address with the same form request the app uses, leaving no
        // default address. The callback just flags that a reply arrived, so the test can wait for
        // it.
        new OKHttpHelper() {
            @Override
            public void onResult(String value) {
                done[0] = true;
            }
        }.executeForm(host, "https://api.shop.example/api/user_address/del", del); // the call AddNewAddressActivity's delete makes
        waitUntil(() -> done[0]);

        ShoppingCartActivity noAddress = start(ShoppingCartActivity.class, new Intent());
        // The cart warns about the missing address as soon as it opens. Settling is then refused
        // with a different message and starts no activity.
        waitForToast("请先设置默认收货地址");
        click(noAddress, R.id.btnSettlement);
        assertEquals("请先确定默认收货地址!", ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertNull(shadowOf(noAddress).getNextStartedActivity());
    }
}
