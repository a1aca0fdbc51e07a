/*
 * Drives the Mine tab's secondary screens under Robolectric against BackendServer: the dashboard
 * and VIP skin, favorites, the VIP purchase and identity data, invites, feedback photos and the
 * customer-service chat. Each test signs in the seeded customer and then moves through the app as
 * a user would. It clicks views, takes the activity each click launched with next, and waits with
 * waitUntil or waitForToast for replies that arrive asynchronously. Assertions check both what the
 * screens show and the rows BackendServer ends up holding. After each test the picture-path system
 * property set by the feedback tests is cleared.
 */
package com.dorvedex.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.housewarranty.ui.RepairActivity;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mine.ui.CollectionListActivity;
import com.dorvedex.android.mine.ui.CompleteDataActivity;
import com.dorvedex.android.mine.ui.InviteBuddyActivity;
import com.dorvedex.android.mine.ui.InviteBuddyDetailActivity;
import com.dorvedex.android.mine.ui.PayTypeActivity;
import com.dorvedex.android.mine.ui.SuggestionsActivity;
import com.dorvedex.android.mine.ui.VipPrivilegeActivity;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.widget.dialog.DialogBottomShareCode;
import com.m7.imkfsdk.KfStartHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import skin.support.SkinCompatManager;

/** A12: the Mine tab's other jobs and the customer-service chat. */
public class MineJobsTest extends AppTest {

    /**
     * Runs before every test so that each one starts from the same signed-in, non-VIP user and the
     * default skin.
     */
    @Before
    public void signIn() {
        // Saves the login of user id 1 with is_vip "0" and the nickname and mobile that later
        // assertions compare against.
        Ui.signInCustomer();
        // SkinCompatManager is a process-wide singleton. Loading the built-in skin here undoes the
        // "night" skin x1 switches to, so x1's first check on the skin name does not see a skin
        // left over from an earlier test.
        SkinCompatManager.getInstance().loadSkin("", SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
    }

    /**
     * System properties live for the whole JVM.
     */
    @After
    public void clearPictures() {
        // Without this, the picture paths listed by an x6 test would still be set when a later
        // test opens a photo pick.
        System.clearProperty("stub.picture.files");
    }

    /**
     * setup() takes MainActivity through create, start and resume before the Mine button is
     * clicked. The tab's fields fill in only when the backend replies, so callers wait on them.
     */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutMine);
        return main;
    }

    /** Buys the VIP membership on the VIP screen and pays it from the wallet. */
    private static void buyVipWithWallet(VipPrivilegeActivity vip) {
        // The price appears only once the VIP page's data has loaded. The pay screen is then
        // expected to carry the same amount.
        waitUntil(() -> text(vip, R.id.textHyjg).equals("¥199.00"));
        click(vip, R.id.layoutGmhy);
        // Payment happens on PayTypeActivity, which the buy click launches, so the amount and
        // method are checked and chosen there.
        PayTypeActivity pay = next(vip, PayTypeActivity.class);
        assertEquals("¥199.00", text(pay, R.id.textYfje));
        // The balance option pays from the wallet.
        click(pay, R.id.layoutYePay);
        click(pay, R.id.btnConfirmPay);
        // The payment reply is asynchronous, so the success toast marks the end of the purchase.
        waitForToast("支付成功");
    }

    @Test
    public void x1_mineDashboardBadgesAndVipSkin_loggedOutClears() {
        MainActivity main = mineTab();
        // The name and the favorites count come from the backend. The count of 3 matches the lists
        // in x2: one service favorite plus two goods favorites.
        waitUntil(() -> "陈小姐".equals(text(main, R.id.textUserName)));
        waitUntil(() -> "3".equals(text(main, R.id.textFavoritesNum)));
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
        // Before the purchase the user has no skin name set and is not flagged as a worker
        // (getIsShifu 0).
        assertEquals(0, MyApplication.mPreferenceProvider.getIsShifu());

        // a VIP user (from the backend's user/index) gets the "night" skin when the tab shows
        buyVipWithWallet(start(VipPrivilegeActivity.class, new Intent()));
        // Setting the cached flag back to "0" means the wait below can only pass if the new
        // MainActivity reads is_vip from the backend again and stores "1".
        MyApplication.mPreferenceProvider.setisVip("0");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> "1".equals(MyApplication.mPreferenceProvider.getisVip()));
        // The skin changes only when the Mine tab is shown with the flag already at "1", so the
        // click comes after the wait.
        click(again, R.id.layoutMine);
        assertEquals("night", SkinCompatManager.getInstance().getCurSkinName());

        // logged out: the name is cleared on resume
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The controller is kept so that this same activity can be paused and resumed after the
        // logout.
        MainActivity third = controller.get();
        click(third, R.id.layoutMine);
        waitUntil(() -> "陈小姐".equals(text(third, R.id.textUserName)));
        // Clears the saved login while the screen still shows the name.
        LoginCheckUtils.exit();
        // Only this lifecycle step makes the screen re-read the login. Without it the old name
        // would stay on screen.
        controller.pause().resume();
        assertEquals("", text(third, R.id.textUserName));
    }

    @Test
    public void x2_favoritesBatchRemoval() {
        MainActivity main = mineTab();
        // The list opens on the service favorites, which hold one row.
        click(main, R.id.layoutFavoritesList);
        CollectionListActivity favs = next(main, CollectionListActivity.class);
        RecyclerView rv = favs.findViewById(R.id.rvSclist);
        waitUntil(() -> count(rv) == 1);
        assertEquals(Collections.singletonList("日常保洁 3小时"), texts(rv, R.id.textGoodsName));

        // textScsp switches the list to the goods favorites, which hold two rows.
        click(favs, R.id.textScsp);
        waitUntil(() -> count(rv) == 2);
        assertEquals(Arrays.asList("棉麻收纳箱", "不锈钢保温杯"), texts(rv, R.id.textGoodsName));

        click(favs, R.id.textEdit);
        assertEquals(View.VISIBLE, favs.findViewById(R.id.layoutEdit).getVisibility());
        // In edit mode, tapping a row's layoutScView selects it. Here that is row 0, the storage
        // box, which is the row removed, leaving 2 − 1 = 1 row.
        row(rv, 0).findViewById(R.id.layoutScView).performClick();
        click(favs, R.id.textDelete);
        waitForToast("删除成功");
        assertEquals(Collections.singletonList("不锈钢保温杯"), texts(rv, R.id.textGoodsName));

        // the backend forgot it: a pull reloads the list, which shows one row
        pull(favs.findViewById(R.id.refreshLayout), 400);
        // getLatestDialog returns the most recently created dialog. Seeing it showing right after
        // the pull proves that a reload started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the list's loading spinner
        // The spinner closes when the reload's reply has been applied.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, count(rv));
        assertEquals(Collections.singletonList("不锈钢保温杯"), texts(rv, R.id.textGoodsName));
        // The backend still holds two favorites: the dashboard's 3 minus the one deleted. The
        // service favorite is not on this goods list.
        assertEquals(2, BackendServer.rows("favorites").size());
    }

    @Test
    public void x3_buyVip_thenCompleteData() {
        MainActivity main = mineTab();
        // The VIP badge on the Mine tab opens the VIP page.
        click(main, R.id.imageVip);
        VipPrivilegeActivity vip = next(main, VipPrivilegeActivity.class);
        waitUntil(() -> text(vip, R.id.textHyjg).equals("¥199.00"));
        assertTrue(text(vip, R.id.textHyqy).length() > 0);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.layoutGmhy).getVisibility());
        // For a non-member the buy row shows and the complete-data link (textWszl) is hidden.
        // After the purchase these two swap.
        assertEquals(View.GONE, vip.findViewById(R.id.textWszl).getVisibility());

        click(vip, R.id.layoutGmhy);
        // Reads the Intent the buy click fired: vip "1", the price without the currency sign, and
        // an order number beginning with "VO".
        Intent order = nextIntent(vip);
        assertEquals(PayTypeActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("vip"));
        assertEquals("199.00", order.getStringExtra("price"));
        assertTrue(order.getStringExtra("orderSn").startsWith("VO"));
        // The order from the first click is never paid. A fresh VIP page creates its own order and
        // pays it from the wallet.
        buyVipWithWallet(start(VipPrivilegeActivity.class, new Intent()));
        // The purchase shows both in the backend's user row and in the locally cached flag.
        assertEquals("1", BackendServer.userField(1, "is_vip"));
        assertEquals("1", com.dorvedex.android.base.MyApplication.mPreferenceProvider.getisVip());

        // A reopened page reflects membership: the complete-data link appears, the buy row goes,
        // and an expiry line ends with 到期 (expires).
        VipPrivilegeActivity member = start(VipPrivilegeActivity.class, new Intent());
        waitUntil(() -> member.findViewById(R.id.textWszl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, member.findViewById(R.id.layoutGmhy).getVisibility());
        assertTrue(text(member, R.id.textHydate).endsWith("到期"));

        click(member, R.id.textWszl);
        CompleteDataActivity data = next(member, CompleteDataActivity.class);
        // Validation runs in order. An empty name is refused first, then an ID number of the wrong
        // form ("1234"). The 18-character number passes.
        click(data, R.id.btnSubmit);
        waitForToast("请输入真实姓名");
        type(data, R.id.editName, "陈晓");
        type(data, R.id.editIdCard, "1234");
        click(data, R.id.btnSubmit);
        waitForToast("请输入正确的身份证号");
        type(data, R.id.editIdCard, "510100199001011234");
        click(data, R.id.btnSubmit);
        // The page finishing is the sign that the submission was accepted.
        waitUntil(data::isFinishing);
        assertEquals("陈晓", BackendServer.userField(1, "real_name"));
        assertEquals("510100199001011234", BackendServer.userField(1, "id_card"));
        // Saving the real name leaves the nickname untouched.
        assertEquals("陈小姐", BackendServer.userField(1, "nickname")); // the Mine tab's name stays
    }

    @Test
    public void x4_inviteFriends_shareQrPoster() throws IOException {
        MainActivity main = mineTab();
        click(main, R.id.layoutYqhy);
        InviteBuddyActivity invite = next(main, InviteBuddyActivity.class);
        // Two invited users and 13.50 earned. x5 shows this sum as 5.00 + 8.50 over the two.
        waitUntil(() -> "2".equals(text(invite, R.id.tv_invite_user_num)));
        assertEquals("13.50", text(invite, R.id.tv_invite_get_money));
        assertEquals("2", text(invite, R.id.tv_invite_get_gift));

        // The QR code's spinner must be gone first. Otherwise getLatestDialog could still return
        // the spinner instead of the share dialog that the next lines wait for.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the QR code's loading spinner went
        // The count is read beforehand so that the assertion below is relative to it.
        int shares = ShareAction.getShareCount();
        click(invite, R.id.btn_invite_friend);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogBottomShareCode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("陈小姐", text(dialog.getWindow().getDecorView(), R.id.tv_user_name));
        RecyclerView board = dialog.findViewById(R.id.rv_share);
        // The toast says WeChat must be installed first, yet the share was still dispatched once
        // with platform WEIXIN.
        row(board, 0).performClick(); // 微信
        waitForToast("请先安装微信！");
        assertEquals(shares + 1, ShareAction.getShareCount());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastPlatform());
        // The shared media is a UMImage backed by a non-empty file on disk.
        File poster = ((UMImage) ShareAction.getLastMedia()).getFile();
        assertTrue(poster.isFile() && poster.length() > 0);
    }

    @Test
    public void x5_inviteEarnings() {
        // Starts the invite page directly, without going through the Mine tab.
        InviteBuddyActivity invite = start(InviteBuddyActivity.class, new Intent());
        waitUntil(() -> "2".equals(text(invite, R.id.tv_invite_user_num)));
        click(invite, R.id.tv_see_invite_detail);
        InviteBuddyDetailActivity detail = next(invite, InviteBuddyDetailActivity.class);
        // The detail page wraps the same totals in parentheses and adds a unit.
        assertEquals("(13.50)元", text(detail, R.id.tv_invite_get_money_num));
        assertEquals("(2)人", text(detail, R.id.tv_invite_people_num));
        RecyclerView rv = detail.findViewById(R.id.rv_invite_people_detail);
        waitUntil(() -> count(rv) == 2);
        List<String> money = texts(rv, R.id.tv_invite_get_money);
        // containsAll leaves the row order unchecked. The two amounts add up to the 13.50 total:
        // 5.00 + 8.50.
        assertTrue(money.containsAll(Arrays.asList("+5.00元", "+8.50元")));
    }

    @Test
    public void x6_feedbackWithPhotos_andItsCheck() throws Exception {
        File a = picture();
        File b = picture();
        // The comma-separated paths are what the photo pick in this test yields. After the tap the
        // grid holds three rows: the two pictures and one more.
        System.setProperty("stub.picture.files", a.getPath() + "," + b.getPath());

        MainActivity main = mineTab();
        click(main, R.id.layoutTsjy);
        SuggestionsActivity page = next(main, SuggestionsActivity.class);
        click(page, R.id.btnSubmit);
        // The empty-content check answers at once, so the latest toast is read without waiting.
        assertEquals("请输入您需要反馈的内容", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = page.findViewById(R.id.rvTsjy);
        row(photos, 0).performClick();
        waitUntil(() -> count(photos) == 3);
        // Submitting before both upload replies have returned is refused, as the next test shows,
        // so this waits for 2.
        waitUntil(() -> uploadedCount(page) == 2); // the two upload replies came back
        type(page, R.id.editQuestion, "楼道灯坏了");
        click(page, R.id.btnSubmit);
        waitForToast("提交成功，感谢您的反馈");
        // The page finishes right after the success toast.
        assertTrue(page.isFinishing());

        JSONArray feedbacks = BackendServer.rows("feedbacks");
        assertEquals(1, feedbacks.size());
        JSONObject fb = feedbacks.getJSONObject(0);
        assertEquals("楼道灯坏了", fb.getString("content"));
        // The phone comes from the saved login, not from anything typed on the page.
        assertEquals("13800000001", fb.getString("phone"));
        assertEquals(2, fb.getJSONArray("images").size());
        // The images are sent as backend upload URLs, not as local file paths.
        assertTrue(fb.getJSONArray("images").getString(0).contains("/uploads/"));
    }

    @Test
    public void x6_aDeletedPhotoIsNotSent() throws Exception {
        System.setProperty("stub.picture.files", picture().getPath() + "," + picture().getPath());
        MainActivity main = mineTab();
        click(main, R.id.layoutTsjy);
        SuggestionsActivity page = next(main, SuggestionsActivity.class);
        RecyclerView photos = page.findViewById(R.id.rvTsjy);
        tap(row(photos, 0)); // the photos are picked, their uploads run
        type(page, R.id.editQuestion, "楼道灯坏了");
        click(page, R.id.btnSubmit);
        // Right after the pick the uploads have not returned, so the submission is refused with a
        // toast asking to wait for the pictures.
        assertEquals("图片未上传完成，请稍后提交", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> uploadedCount(page) == 2);
        clickIn(row(photos, 0), R.id.imageDelete);
        // Deleting one photo takes the grid from 3 rows to 2.
        assertEquals(2, count(photos));
        click(page, R.id.btnSubmit);
        waitForToast("提交成功，感谢您的反馈");
        // Only the remaining photo's URL is sent, so there is 1 image instead of 2.
        assertEquals(1, BackendServer.rows("feedbacks").getJSONObject(0).getJSONArray("images").size());
    }

    @Test
    public void c1_customerServiceChat_fromEachEntry() {
        // Main's kfMsg: plain chat as the signed-in user
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count is read beforehand so that the check is relative to it.
        int chats = KfStartHelper.getChatCount();
        click(main, R.id.kfMsg);
        assertEquals(chats + 1, KfStartHelper.getChatCount());
        assertEquals("YOUR_ACCESS_ID", KfStartHelper.getLastAccessId());
        // The user name and id come from the saved login (user 1). A plain chat opens with no
        // first message and no goods card.
        assertEquals("陈小姐", KfStartHelper.getLastUserName());
        assertEquals("1", KfStartHelper.getLastUserId());
        assertNull(KfStartHelper.getLastMessage());
        assertNull(KfStartHelper.getLastCard());

        // RepairActivity's service buttons: with a first message
        RepairActivity repair = start(RepairActivity.class, new Intent());
        click(repair, R.id.btnRepair);
        assertEquals("您好，我需要维修服务。", KfStartHelper.getLastMessage());
        assertEquals("1", KfStartHelper.getLastUserId());
        // Each repair button sets its own opening message, and the second click replaces the one
        // before it.
        click(repair, R.id.btnSt);
        assertEquals("您好，我需要疏通服务。", KfStartHelper.getLastMessage());

        // ServiceDetails' layoutKf: with the goods card
        Intent intent = new Intent().putExtra("id", 101).putExtra("type", "service");
        ServiceDetailsActivity details = start(ServiceDetailsActivity.class, intent);
        // The card is built from the loaded service, so the click waits until the name is shown.
        waitUntil(() -> "日常保洁 3小时".equals(text(details, R.id.textServiceName)));
        click(details, R.id.layoutKf);
        assertEquals("日常保洁 3小时", KfStartHelper.getLastCard().getTitle());
        // The message is null here, so the repair page's opening message does not carry over into
        // this chat.
        assertNull(KfStartHelper.getLastMessage());
        assertEquals("陈小姐", KfStartHelper.getLastUserName());
    }
}
