/*
 * Robolectric tests for the app's start and its main screen: launch pop-ups and coupon claims, the
 * home feed, the bottom tabs, the login gate for logged-out users, the location title and the push
 * alias. Each test logs in through AppTest or the SMS login screen, starts MainActivity and waits
 * for backend data. Helpers collect the shown ActivityDialogs from ShadowDialog, read a dialog's
 * private image field by reflection and find views in popup windows through the shadow window
 * manager. Two more helpers walk the view tree to gather texts or find the first view of a type.
 */
package com.dorvedex.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.ui.WebViewActivity;
import com.dorvedex.android.housewarranty.ui.RepairActivity;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.main.ui.MsgActivity;
import com.dorvedex.android.main.ui.SearchActivity;
import com.dorvedex.android.mall.ui.ShoppingCartActivity;
import com.dorvedex.android.mine.ui.AuthCodeLoginActivity;
import com.dorvedex.android.widget.dialog.ActivityDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

/** The app's start and the main screen's jobs (H1, H2, tabs and top bar with the login gate, location, C2). */
public class StartTest extends AppTest {
    /**
     * The backend's claim message as shown in a toast, checked after both claims.
     */
    private static final String CLAIMED = "领取成功，优惠券已放入卡包";

    @Test
    public void h1_newUserSeesLaunchPopups_tapClaimsCoupon_secondStartShowsOnlyUnclaimed() throws Exception {
        // A new mobile logs in through the app's SMS login (the screen LoginPromptDialog opens).
        AuthCodeLoginActivity login = start(AuthCodeLoginActivity.class, new Intent());
        // The code is read back from BackendServer once requested, so the login uses the code the
        // backend issued for this number.
        String mobile = "13912345678";
        ((EditText) login.findViewById(R.id.editPhone)).setText(mobile);
        click(login, R.id.btnGetAuthCode);
        waitUntil(() -> BackendServer.lastCode(mobile) != null);
        ((EditText) login.findViewById(R.id.editAuthCode)).setText(BackendServer.lastCode(mobile));
        click(login, R.id.CheckBoxLogin);
        click(login, R.id.btnLogin);
        // The login screen finishing is the sign that the login went through.
        waitUntil(login::isFinishing);

        start(MainActivity.class, null);
        // A new user gets three pop-ups at the first start.
        waitUntil(() -> popups(0).size() == 3);
        List<ActivityDialog> first = popups(0);
        assertEquals("https://app.example/static/pop_new_user.png", image(first.get(0)));
        // Tapping the new-user image claims it (coupons/newPeople): the backend's msg, then the pop-up closes.
        first.get(0).findViewById(R.id.imageActivity).performClick();
        waitUntil(() -> !first.get(0).isShowing());
        assertEquals(CLAIMED, ShadowToast.getTextOfLatestToast());
        // The close icon only closes.
        int toasts = ShadowToast.shownToastCount();
        first.get(1).findViewById(R.id.imageClose).performClick();
        first.get(2).findViewById(R.id.imageClose).performClick();
        assertFalse(first.get(1).isShowing() || first.get(2).isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The backend recorded the claim: the next start shows only the two unclaimed pop-ups.
        start(MainActivity.class, null);
        // getShownDialogs keeps the dialogs of both starts, so the first start's three are skipped
        // and only the second start's two remain.
        waitUntil(() -> popups(3).size() == 2);
        List<ActivityDialog> second = popups(3);
        assertEquals("https://app.example/static/pop_huodong.png", image(second.get(0)));
        assertEquals("https://app.example/static/pop_meiyue.png", image(second.get(1)));
        // Tapping the activity pop-up claims it too (coupons/receiveCoupons).
        second.get(0).findViewById(R.id.imageActivity).performClick();
        waitUntil(() -> !second.get(0).isShowing());
        assertEquals(CLAIMED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h2_homeFeedShowsBannerAndThreeGridsFromBackend() {
        MainActivity main = start(MainActivity.class, null);
        waitForHomeFeed(main);
        // The banner widget holds a ViewPager2, which is found by its type.
        ViewPager2 banner = find(main.findViewById(R.id.homeBanner), ViewPager2.class);
        assertEquals(3, banner.getAdapter().getItemCount());
        // Collects every TextView in the grid, titles and subtitles alike.
        List<String> texts = texts(main.findViewById(R.id.rv_Residential_services));
        assertTrue(texts.toString(), texts.contains("居家保洁") && texts.contains("日常、深度保洁"));
        RecyclerView zulin = main.findViewById(R.id.rv_Rental_service);
        assertEquals(4, zulin.getAdapter().getItemCount());
        assertTrue(texts(zulin).contains("保洁服务"));
        RecyclerView xianshi = main.findViewById(R.id.rv_limit_time);
        assertEquals(3, xianshi.getAdapter().getItemCount());
        // The third banner is a web page, opened with no title: the bar shows the page's own title.
        banner.setCurrentItem(2, false);
        clickIn(row(find(banner, RecyclerView.class), 2), R.id.bannerImg);
        WebView page = next(main, WebViewActivity.class).findViewById(R.id.webView);
        // Calling the registered chrome client directly makes the page title arrive; the bar must
        // then show it.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "服务条款");
        assertEquals("服务条款", text(page.getRootView(), R.id.textTitle));
    }

    @Test
    public void tabs_loggedInEachTabShowsItsFragment_topBarOpensScreens() {
        login(CUSTOMER);
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.vpMain);
        TextView title = main.findViewById(R.id.textTitle);

        click(main, R.id.layoutService);
        // The tab pages are indexed home 0, service 1, mall 2 and mine 3; the title follows the
        // tab.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("服务", title.getText().toString());
        waitUntil(() -> texts(main.findViewById(R.id.tab_service_type)).contains("家电清洗"));
        assertTrue(texts(main.findViewById(R.id.tab_service_type)).containsAll(List.of("保洁服务", "维修服务")));

        click(main, R.id.layoutMall);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("商城", title.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_shop_car).getVisibility());
        RecyclerView choosy = main.findViewById(R.id.rv_Jtxx);
        waitUntil(() -> choosy.getAdapter() != null && choosy.getAdapter().getItemCount() == 3);

        click(main, R.id.layoutMine);
        assertEquals(3, pager.getCurrentItem());
        // The mine tab hides the top bar, and going back to home shows it again.
        assertEquals(View.GONE, main.findViewById(R.id.layoutTop).getVisibility());
        TextView name = main.findViewById(R.id.textUserName);
        waitUntil(() -> "陈小姐".equals(name.getText().toString()));

        click(main, R.id.layoutHome);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutTop).getVisibility());

        // These controls open activities instead of switching pages; the mall tab is selected
        // again before the cart icon, which that tab shows.
        click(main, R.id.layoutHouse);
        next(main, RepairActivity.class);
        click(main, R.id.layoutSearch);
        next(main, SearchActivity.class);
        click(main, R.id.imageMsg);
        next(main, MsgActivity.class);
        click(main, R.id.layoutMall);
        click(main, R.id.iv_shop_car);
        next(main, ShoppingCartActivity.class);
    }

    @Test
    public void gate_loggedOutTabShowsLoginPrompt_confirmOpensLogin() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.layoutMine);
        // The gate keeps the pager on page 0 instead of switching to the mine tab.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());
        View confirm = popupView(main, R.id.textConfirm);
        assertNotNull("LoginPromptDialog shown", confirm);
        confirm.performClick();
        // Confirming closes the prompt and opens the SMS login screen.
        assertNull(popupView(main, R.id.textConfirm));
        next(main, AuthCodeLoginActivity.class);
    }

    @Test
    public void gate_emptyAndZeroTokenBlockEveryGatedButton_searchAndCartStayOpen() {
        // Every control in this array must show the login prompt instead of acting.
        int[] gated = {R.id.layoutHome, R.id.layoutService, R.id.layoutMall, R.id.layoutMine, R.id.layoutHouse,
                R.id.imageMsg, R.id.kfMsg};
        // Both token values are tried, and each must act like a logged-out user.
        for (String token : new String[]{"", "0"}) {
            login(token);
            MainActivity main = start(MainActivity.class, null);
            ViewPager pager = main.findViewById(R.id.vpMain);
            // Each evaluation of the condition removes one queued intent, so the queue is empty
            // and the null checks below see only what the clicks started.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // the permission requests at start
            }
            for (int id : gated) {
                click(main, id);
                // Cancelling must close the prompt, leave page 0 selected and start no activity.
                View cancel = popupView(main, R.id.tv_cancel);
                assertNotNull("prompt for " + main.getResources().getResourceEntryName(id) + " with token '" + token + "'", cancel);
                cancel.performClick();
                assertNull(popupView(main, R.id.tv_cancel));
                assertEquals(0, pager.getCurrentItem());
                assertNull(shadowOf(main).getNextStartedActivity());
            }
            // Search and the cart open without a prompt, and none is left open afterwards.
            click(main, R.id.layoutSearch);
            next(main, SearchActivity.class);
            main.findViewById(R.id.iv_shop_car).performClick();
            next(main, ShoppingCartActivity.class);
            assertNull(popupView(main, R.id.tv_cancel));
        }
    }

    @Test
    public void location_titleShowsDistrict_tapTitleLocatesAgain() {
        // Location permission is granted before start so the app locates as soon as it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            // The test sets the district through this property before start and changes it before
            // the tap; the title must follow each value.
            System.setProperty("stub.location.district", "武侯区");
            MainActivity main = start(MainActivity.class, null);
            TextView title = main.findViewById(R.id.textTitle);
            waitUntil(() -> "武侯区".equals(title.getText().toString()));
            System.setProperty("stub.location.district", "锦江区");
            click(main, R.id.textTitle);
            // Checked without waiting, so the title changes right after the tap.
            assertEquals("锦江区", title.getText().toString());
        } finally {
            // Cleared in finally so the district is removed even when an assertion fails.
            System.clearProperty("stub.location.district");
        }
    }

    @Test
    public void c2_pushAliasIsTheUserId() {
        login(CUSTOMER);
        // User id 1 is stored before start, and the alias is expected as its string form "1".
        MyApplication.mPreferenceProvider.setId(1);
        start(MainActivity.class, null);
        assertEquals("1", JPushInterface.getAlias());
    }

    // ---- helpers ----

    private static void waitForHomeFeed(Activity main) {
        RecyclerView zhuzhai = main.findViewById(R.id.rv_Residential_services);
        // Only the residential grid is waited on; the test then checks the other grids' counts
        // directly.
        waitUntil(() -> zhuzhai.getAdapter().getItemCount() > 0);
    }

    /** The launch pop-ups shown so far, after the first skip ones. */
    private static List<ActivityDialog> popups(int skip) {
        // Keeps the shown order. Math.min lets a skip larger than the list return an empty list
        // instead of throwing, so waitUntil can poll before all dialogs appear; for example, 3
        // shown with skip 3 gives an empty list.
        List<ActivityDialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ActivityDialog) {
                out.add((ActivityDialog) d);
            }
        }
        return out.subList(Math.min(skip, out.size()), out.size());
    }

    private static String image(ActivityDialog dialog) throws Exception {
        // Reads the private image field by reflection: the image URL the dialog was given.
        Field f = ActivityDialog.class.getDeclaredField("image");
        f.setAccessible(true);
        return (String) f.get(dialog);
    }

    /** The view with that id in a popup window (LoginPromptDialog) open over the activity, or null. */
    private static View popupView(Activity activity, int id) {
        // Goes through every window root the shadow window manager holds and skips the activity's
        // own decor, so a match can only come from a popup or dialog window.
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
        for (View root : wm.getViews()) {
            if (root != activity.getWindow().getDecorView()) {
                View v = root.findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, a parent's text before its children's; empty texts are kept.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Checks the view itself first, then its children depth-first; returns the first match, or
     * null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
