/*
 * Covers the service tab and the shared detail screen for services and goods against the test
 * backend. detail builds the id/type intent that ServiceDetailsActivity reads, openDetail starts
 * it and waits for the title, and OrderPayJobsTest reuses openDetail. The tests check which fields
 * each type shows; the guards for no specs, empty stock and removed goods; like and favourite
 * toggles kept by the backend; sharing a poster; the review list; and cart lines. Each step
 * asserts the state the previous step left on the screen or in the backend.
 */
package com.dorvedex.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.ServiceItemBean;
import com.dorvedex.android.home.ui.EvaluationListActivity;
import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mall.bean.CartGoodsBean;
import com.dorvedex.android.mall.ui.ShoppingCartActivity;
import com.dorvedex.android.mine.bean.PjzxAddBean;
import com.dorvedex.android.widget.dialog.DialogBottomShareCode;
import com.dorvedex.android.widget.dialog.ServiceFormatDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Service tab, service/goods detail, like, favourite, share, reviews, add to cart (jobs V1, D1-D6). */
public class ServiceGoodsJobsTest extends AppTest {

    /**
     * In these tests type is service or goods, and it decides which prices, buttons and sections
     * the detail screen shows, as d1 checks.
     */
    static Intent detail(int id, String type) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Waits until the title matches, which shows the detail reply has arrived. Callers read the
     * other detail fields right after this returns.
     */
    static ServiceDetailsActivity openDetail(int id, String type, String title) {
        ServiceDetailsActivity a = start(ServiceDetailsActivity.class, detail(id, type));
        TextView name = a.findViewById(R.id.textServiceName);
        waitUntil(() -> title.equals(name.getText().toString()));
        return a;
    }

    /**
     * Titles of a service list in adapter order. Every item must be a ServiceItemBean or the cast
     * throws.
     */
    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((ServiceItemBean) o).getTitle());
        return out;
    }

    @Test
    public void v1_serviceTabShowsCategoriesAsTabsAndOpensAService() {
        // Not logged in yet, so tapping the service tab leaves the main pager on page 0.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager vpMain = main.findViewById(R.id.vpMain);
        click(main, R.id.layoutService); // logged out: the gate keeps the home tab
        assertEquals(0, vpMain.getCurrentItem());

        login(CUSTOMER);
        click(main, R.id.layoutService);
        assertEquals(1, vpMain.getCurrentItem());
        ViewPager pager = main.findViewById(R.id.viewpager_service);
        // Categories come from the backend and each becomes a pager page, so three categories give
        // three titled tabs.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("保洁服务", pager.getAdapter().getPageTitle(0));
        assertEquals("维修服务", pager.getAdapter().getPageTitle(1));
        assertEquals("家电清洗", pager.getAdapter().getPageTitle(2));

        RecyclerView first = list(pager, 0);
        waitUntil(() -> count(first) == 2);
        assertEquals(List.of("日常保洁 3小时", "深度保洁"), titles(first));

        // The pager is moved to page 1 before its list is read, so that page's fragment is the one
        // being shown.
        pager.setCurrentItem(1);
        RecyclerView second = list(pager, 1);
        waitUntil(() -> count(second) == 1);
        assertEquals(List.of("水电维修上门"), titles(second));
        tap(row(second, 0));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(104, started.getIntExtra("id", -1));
        assertEquals("service", started.getStringExtra("type"));
    }

    /**
     * Gets the page's fragment through the adapter's getItem and waits until that fragment has a
     * view, since the list lives inside it.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        waitUntil(() -> f.getView() != null);
        return f.getView().findViewById(R.id.rvServiceList);
    }

    @Test
    public void d1_detailShowsServiceAndGoodsFields() {
        login(CUSTOMER);
        ServiceDetailsActivity s = openDetail(101, "service", "日常保洁 3小时");
        // A service with specs shows a price range, 99.00 to 520.00 per time, plus the original
        // price. Services hide both cart buttons and show the add-on section with its two add-ons.
        assertEquals("¥99.00-520.00元/次", text(s, R.id.textServicePrice));
        assertEquals("原价 ¥129.00元/次", text(s, R.id.textServiceYj));
        RecyclerView reviews = s.findViewById(R.id.rvServicePj);
        assertEquals(3, count(reviews));
        assertEquals(View.GONE, s.findViewById(R.id.btnAddCart).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.layoutGwc).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.layoutJg).getVisibility());
        assertEquals(2, count(s.findViewById(R.id.rvJg)));

        // Goods 201 shows a single price and the cart buttons, and has no add-on section.
        ServiceDetailsActivity g = openDetail(201, "goods", "不锈钢保温杯");
        assertEquals("¥59.00元", text(g, R.id.textServicePrice));
        assertEquals(View.VISIBLE, g.findViewById(R.id.btnAddCart).getVisibility());
        assertEquals(View.VISIBLE, g.findViewById(R.id.layoutGwc).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.layoutJg).getVisibility());
    }

    @Test
    public void d1_checks_noSpecAddOnStockAndRemovedGoods() {
        login(CUSTOMER);
        ServiceDetailsActivity s = openDetail(102, "service", "深度保洁");
        // Service 102 and goods 202 have no specs, so the spec selector only toasts, with wording
        // that depends on the type.
        click(s, R.id.layoutSelectService);
        assertEquals("该服务暂无规格", ShadowToast.getTextOfLatestToast());
        ServiceDetailsActivity g = openDetail(202, "goods", "棉麻收纳箱");
        click(g, R.id.layoutSelectService);
        assertEquals("该商品暂无规格", ShadowToast.getTextOfLatestToast());

        ServiceDetailsActivity withAddOns = openDetail(101, "service", "日常保洁 3小时");
        RecyclerView addOns = withAddOns.findViewById(R.id.rvJg);
        waitUntil(() -> count(addOns) == 2);
        tap(row(addOns, 1)); // 角阀, stock 0
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        tap(row(addOns, 0)); // 水龙头阀芯: selected
        // The checked flag on the item's bean confirms the tap really selected add-on 0, not only
        // redrew the row.
        PjzxAddBean chosen = (PjzxAddBean) ((BaseQuickAdapter<?, ?>) addOns.getAdapter()).getData().get(0);
        assertTrue(chosen.isChecked());

        // Goods 999 does not exist, so the screen toasts 商品已下架 and finishes itself.
        ServiceDetailsActivity gone = start(ServiceDetailsActivity.class, detail(999, "goods"));
        waitForToast("商品已下架");
        assertTrue(gone.isFinishing());
    }

    @Test
    public void d2_likeCountsAndUnlikes() {
        login(CUSTOMER);
        ServiceDetailsActivity s = openDetail(101, "service", "日常保洁 3小时"); // the customer likes it already
        // The screen starts at 18 with the red icon because the customer already likes this
        // service. Each tap flips the state and moves the count by one: 18 → 17 → 18.
        assertEquals("18", text(s, R.id.textLikeNum));
        assertEquals(R.mipmap.icon_great_red, likeIcon(s));
        click(s, R.id.layoutServiceLike);
        waitForToast("已取消点赞");
        assertEquals("17", text(s, R.id.textLikeNum));
        assertEquals(R.mipmap.icon_great_gray, likeIcon(s));
        click(s, R.id.layoutServiceLike);
        waitForToast("点赞成功");
        assertEquals("18", text(s, R.id.textLikeNum));
        assertEquals(R.mipmap.icon_great_red, likeIcon(s));
    }

    /**
     * Returns the drawable resource id the like icon was created from, which tells red from gray.
     */
    private static int likeIcon(ServiceDetailsActivity s) {
        return shadowOf(((android.widget.ImageView) s.findViewById(R.id.imageGreat)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void d3_favouriteToggles() {
        login(CUSTOMER);
        ServiceDetailsActivity g = openDetail(203, "goods", "LED吸顶灯");
        assertEquals("收藏", text(g, R.id.textSc));
        click(g, R.id.layoutSc);
        waitForToast("收藏成功");
        assertEquals("取消收藏", text(g, R.id.textSc));
        // A fresh detail screen still reads 取消收藏, so the favourite was stored by the backend and
        // not only on the first screen.
        ServiceDetailsActivity again = openDetail(203, "goods", "LED吸顶灯");
        assertEquals("取消收藏", text(again, R.id.textSc)); // the backend kept it
        click(again, R.id.layoutSc);
        waitForToast("已取消收藏");
        assertEquals("收藏", text(again, R.id.textSc));
    }

    @Test
    public void d4_sharePosterToWeChat() {
        login(CUSTOMER);
        ServiceDetailsActivity g = openDetail(201, "goods", "不锈钢保温杯");
        // The poster is saved as a PNG in the image dir. Counting PNGs before and after the share
        // shows one new file was written.
        java.io.File dir = new java.io.File(com.dorvedex.android.config.SystemDir.DIR_IMAGE);
        int pngs = pngCount(dir);
        click(g, R.id.imageShare);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogBottomShareCode);
        assertEquals("不锈钢保温杯", ((TextView) dialog.findViewById(R.id.textShareGoodsName)).getText().toString());
        RecyclerView board = dialog.findViewById(R.id.rv_share);
        // Without WeChat the share fails with 请先安装微信！. Even so, WEIXIN was the platform handed to
        // ShareAction, and the poster file was already written.
        tap(row(board, 0)); // 微信
        waitForToast("请先安装微信！");
        assertEquals(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.ShareAction.getLastPlatform());
        assertEquals(pngs + 1, pngCount(dir));

        weChat("oWx-customer", "陈小姐"); // with WeChat installed the share goes through
        tap(row(board, 0));
        waitForToast("分享成功");
    }

    /**
     * Counts .png files in dir; listFiles returns null for a missing dir, which is counted as 0.
     */
    private static int pngCount(java.io.File dir) {
        java.io.File[] files = dir.listFiles((d, n) -> n.endsWith(".png"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void d5_reviewsListAndEmpty() {
        login(CUSTOMER);
        ServiceDetailsActivity s = openDetail(101, "service", "日常保洁 3小时");
        click(s, R.id.layoutPj);
        EvaluationListActivity list = next(s, EvaluationListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvAllEvaluation);
        waitUntil(() -> count(rv) == 3);
        assertTrue(texts(rv, R.id.textContent).contains("阿姨很细心，打扫得很干净。"));

        ServiceDetailsActivity none = openDetail(102, "service", "深度保洁");
        // Service 102 has no reviews. Its detail shows the no-reviews label, and the reviews row
        // only toasts without starting any activity.
        assertEquals(View.VISIBLE, none.findViewById(R.id.textNoEva).getVisibility());
        click(none, R.id.layoutPj);
        assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void d6_addToCartWithSpecDialogAndWithoutSpec() {
        login(CUSTOMER);
        ServiceDetailsActivity g = openDetail(201, "goods", "不锈钢保温杯");
        click(g, R.id.btnAddCart);
        ServiceFormatDialog dialog = (ServiceFormatDialog) ShadowDialog.getLatestDialog();
        // Confirming before any value is chosen is refused with 请选择完整规格, and the cart is left
        // unchanged.
        dialog.findViewById(R.id.btnServiceGgConfirm).performClick();
        assertEquals("请选择完整规格", ShadowToast.getTextOfLatestToast());
        RecyclerView groups = dialog.findViewById(R.id.rvServiceGgList);
        RecyclerView values = row(groups, 0).findViewById(R.id.rvNormChild);
        clickIn(row(values, 1), R.id.btnNormName); // the second colour: sku_price 2002
        dialog.findViewById(R.id.btnServiceGgConfirm).performClick();
        waitForToast("已加入购物车");

        ServiceDetailsActivity plain = openDetail(202, "goods", "棉麻收纳箱");
        // Goods 202 has no specs, so 加入购物车 goes straight to the backend. Comparing the toast count
        // makes sure the wait sees a new toast, not the first add's 已加入购物车.
        int toasts = ShadowToast.shownToastCount();
        click(plain, R.id.btnAddCart);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts && "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));

        click(plain, R.id.layoutGwc);
        ShoppingCartActivity cart = next(plain, ShoppingCartActivity.class);
        RecyclerView rv = cart.findViewById(R.id.rvShoppingCartList);
        // The cart held 201/2001x2 and 202/2003x1 (the m4 start). Adding 202 again raised it to
        // x2, while the second colour 2002 of goods 201 became a separate third line.
        waitUntil(() -> count(rv) == 3);
        List<String> lines = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            CartGoodsBean c = (CartGoodsBean) o;
            lines.add(c.getGoods_id() + "/" + c.getSku_price_id() + "x" + c.getGoods_num());
        }
        assertEquals(List.of("201/2001x2", "202/2003x2", "201/2002x1"), lines);
        clickIn(row(rv, 0), R.id.imageCartSelect); // the black cup
        clickIn(row(rv, 2), R.id.imageCartSelect); // the white cup, a row of its own
        // The two cup lines make three cups at 59.00: 2 × 59.00 + 59.00 = 177.00.
        assertEquals("177.00", text(cart, R.id.textAllMoney));
    }
}
