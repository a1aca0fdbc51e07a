/*
 * Exercises the wallet and card package: the backend balance, recharge by both payment options,
 * withdrawal to WeChat, coupon filters, gift and expired cards, redeeming codes and gift cards,
 * and the redemption history. Tests reach screens through the Mine tab or start them directly with
 * the extras they need. They check both the screens and the rows BackendServer stores, such as
 * recharges and withdraws. One WithdrawActivity serves both recharge and withdrawal; its title and
 * visible options tell the two modes apart.
 */
package com.dorvedex.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mine.ui.AuthCodeLoginActivity;
import com.dorvedex.android.mine.ui.BalanceWithdrawActivity;
import com.dorvedex.android.mine.ui.CardExchangeActivity;
import com.dorvedex.android.mine.ui.CardPackageActivity;
import com.dorvedex.android.mine.ui.ExchangeRecordActivity;
import com.dorvedex.android.mine.ui.MyWalletActivity;
import com.dorvedex.android.mine.ui.WithdrawActivity;
import com.dorvedex.android.widget.dialog.ExchangeGiftSuccessDialog;
import com.dorvedex.android.widget.dialog.ExchangeSuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;

/** A11: wallet, coupons and cards. */
public class WalletJobsTest extends AppTest {

    @Before
    public void signIn() {
        // Every test starts signed in as user 1 without a WeChat sign-in. w3_withdrawChecks relies
        // on that.
        Ui.signInCustomer();
    }

    /** Main › Mine › 我的钱包, as a person reaches it. */
    private MyWalletActivity openWallet() {
        // A fresh MainActivity on each call means a reopened wallet shows a balance reloaded from
        // the backend.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutMine);
        click(main, R.id.layoutWdqb);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        // The balance text starts with 余额 (balance) only once the reply has been shown, so callers
        // can read it right away.
        waitUntil(() -> text(wallet, R.id.textBalance).startsWith("余额"));
        return wallet;
    }

    /**
     * Unlike openWallet, this does not wait. Callers wait on whichever list they read.
     */
    private CardPackageActivity openCardPackage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutMine);
        click(main, R.id.layoutQykb);
        return next(main, CardPackageActivity.class);
    }

    @Test
    public void w1_walletShowsTheBackendBalance() {
        MyWalletActivity wallet = openWallet();
        // 500.00 is the seeded balance that w3 withdraws in full.
        assertEquals("余额: ¥500.00", text(wallet, R.id.textBalance));
    }

    @Test
    public void w2_rechargeByAlipayEndsUnpaid_andItsChecks() {
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.btnRecharge);
        WithdrawActivity recharge = next(wallet, WithdrawActivity.class);
        assertEquals("充值到余额", text(recharge, R.id.textTitle));

        // The payment method is checked before the amount.
        click(recharge, R.id.btnConfirmWithdraw);
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        click(recharge, R.id.layoutWithdrawAli);
        click(recharge, R.id.btnConfirmWithdraw);
        waitForToast("请输入充值金额");

        type(recharge, R.id.editWitndrawMoney, "100");
        click(recharge, R.id.btnConfirmWithdraw);
        // The Alipay path ends with a payment-failed toast and the form stays open for another
        // try.
        waitForToast("支付失败");
        assertTrue(!recharge.isFinishing());
        click(recharge, R.id.btnConfirmWithdraw); // a second try: an order number of its own
        // Each try stores its own recharge row, and the two sn values differ, so a retry does not
        // reuse the first order number.
        waitUntil(() -> BackendServer.rows("recharges").size() == 2);
        assertNotEquals(BackendServer.rows("recharges").getJSONObject(0).getString("sn"),
                BackendServer.rows("recharges").getJSONObject(1).getString("sn"));

        // unpaid: the balance stays
        MyWalletActivity again = openWallet();
        // Both recharges stayed unpaid, so the balance is unchanged.
        assertEquals("余额: ¥500.00", text(again, R.id.textBalance));
    }

    @Test
    public void w2_rechargeByWeChat_sendsThePayRequest() {
        weChat("oWx-customer", "陈小姐");
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.btnRecharge);
        WithdrawActivity recharge = next(wallet, WithdrawActivity.class);
        click(recharge, R.id.layoutWithdrawWechat);
        type(recharge, R.id.editWitndrawMoney, "100");
        click(recharge, R.id.btnConfirmWithdraw);
        // With the WeChat option the app sends a pay request and stays open instead of finishing.
        // The backend records paytype "wechat".
        waitUntil(AppTest::payReqSent);
        assertEquals("wechat", BackendServer.rows("recharges").getJSONObject(0).getString("paytype"));
        assertTrue(!recharge.isFinishing());
    }

    @Test
    public void w3_withdrawAllToWechat_balanceDrops() {
        // 陈小姐 signs in with the WeChat that her account knows; the withdrawal needs its openid
        weChat("oWx-customer", "陈小姐");
        AuthCodeLoginActivity login = start(AuthCodeLoginActivity.class, new Intent());
        // The checkbox is ticked before the WeChat button is clicked. The login screen finishing
        // marks the end of the sign-in.
        click(login, R.id.CheckBoxLogin);
        click(login, R.id.imageWechatLogin);
        waitUntil(login::isFinishing);

        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.btnWithdraw);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        assertEquals("余额提现", text(withdraw, R.id.textTitle));
        // In withdraw mode the Alipay option is hidden.
        assertEquals(View.GONE, withdraw.findViewById(R.id.layoutWithdrawAli).getVisibility());

        // In this mode, textWithdrawAli fills in the whole balance.
        click(withdraw, R.id.textWithdrawAli); // 全部提现
        assertEquals("500.00", text(withdraw, R.id.editWitndrawMoney));
        click(withdraw, R.id.btnConfirmWithdraw);
        // On success the form finishes and opens the result page.
        waitUntil(withdraw::isFinishing);
        BalanceWithdrawActivity result = next(withdraw, BalanceWithdrawActivity.class);
        assertEquals("500.00元", text(result, R.id.textTxQs));
        assertEquals("¥500.00", text(result, R.id.textTxje));
        // The start time and the creation time shown are equal.
        assertEquals(text(result, R.id.textFqsj), text(result, R.id.textTxcjsj)); // created when it was sent
        assertEquals("oWx-customer", BackendServer.rows("withdraws").getJSONObject(0).getString("bank"));

        MyWalletActivity after = openWallet();
        // 500.00 − 500.00 leaves 0.00. With a zero balance the withdraw button refuses with a
        // toast instead of opening the form.
        assertEquals("余额: ¥0.00", text(after, R.id.textBalance));
        click(after, R.id.btnWithdraw);
        waitForToast("余额为0无法提现");
    }

    @Test
    public void w3_withdrawChecks() {
        MyWalletActivity wallet = openWallet();
        // Without a WeChat sign-in the wallet's button refuses before the form opens.
        click(wallet, R.id.btnWithdraw); // no WeChat sign-in
        waitForToast("请先使用微信登录");

        Intent intent = new Intent().putExtra("isWithdraw", "1").putExtra("money", "500.00");
        // Starting the form directly with the isWithdraw and money extras reaches its own checks,
        // which the wallet's button would block.
        WithdrawActivity withdraw = start(WithdrawActivity.class, intent);
        click(withdraw, R.id.btnConfirmWithdraw);
        waitForToast("请输入提现金额");
        type(withdraw, R.id.editWitndrawMoney, "10");
        click(withdraw, R.id.btnConfirmWithdraw);
        // With an amount entered, submitting still stops at the WeChat sign-in check.
        waitForToast("请先使用微信登录");
    }

    @Test
    public void w4_couponsByType() {
        CardPackageActivity cards = openCardPackage();
        RecyclerView rv = cards.findViewById(R.id.rvCardList);
        waitUntil(() -> count(rv) == 4);
        assertEquals(Arrays.asList("代金券", "满减券", "折扣券", "兑换券"), texts(rv, R.id.textCardName));
        // The effect is split into an amount and a unit. The first coupon (代金券, cash) shows "10"
        // and "元". The third (折扣券, discount) has the unit "折".
        assertEquals("10", texts(rv, R.id.textCardEffect).get(0)); // the amount beside the layout's own unit
        assertEquals("元", texts(rv, R.id.textCardEffect1).get(0));
        assertEquals("折", texts(rv, R.id.textCardEffect1).get(2));

        // The filters and the expected names are paired by index.
        int[] filters = {R.id.textDhq, R.id.textDjq, R.id.textMjq, R.id.textZkq};
        String[] names = {"兑换券", "代金券", "满减券", "折扣券"};
        for (int i = 0; i < filters.length; i++) {
            cards.findViewById(filters[i]).performClick();
            // A lambda cannot capture the changing loop variable i, so the name is copied into an
            // effectively final local first.
            String want = names[i];
            // Each filter leaves exactly one coupon, the one of its type.
            waitUntil(() -> count(rv) == 1 && want.equals(texts(rv, R.id.textCardName).get(0)));
        }
        click(cards, R.id.textAll);
        // textAll brings back all four coupons.
        waitUntil(() -> count(rv) == 4);
    }

    @Test
    public void w5_giftCards() {
        CardPackageActivity cards = openCardPackage();
        ((ViewPager) cards.findViewById(R.id.viewPagerCardPackage)).setCurrentItem(1);
        // Page 1 of the ViewPager holds the gift cards. setCurrentItem switches to it without a
        // swipe.
        RecyclerView rv = cards.findViewById(R.id.rvGiftCardList);
        waitUntil(() -> count(rv) == 2);
        assertEquals(Arrays.asList("家政权益卡", "家电清洗年卡"), texts(rv, R.id.textCardName));
        // One card has 2 uses left and the other has no limit.
        assertEquals(Arrays.asList("剩余次数:2", "剩余次数: 不限次"), texts(rv, R.id.textCardSycs));
    }

    @Test
    public void w6_expiredCards() {
        CardPackageActivity cards = openCardPackage();
        ((ViewPager) cards.findViewById(R.id.viewPagerCardPackage)).setCurrentItem(2);
        RecyclerView coupons = cards.findViewById(R.id.rvExpiredCard);
        RecyclerView gifts = cards.findViewById(R.id.rvExpiredCardGift);
        // Page 2 lists expired coupons and expired gift cards in two separate lists, one row each.
        waitUntil(() -> count(coupons) == 1 && count(gifts) == 1);
        assertEquals(Collections.singletonList("编号  UC0005"), texts(coupons, R.id.textCardSn));
        assertEquals(Collections.singletonList("10"), texts(coupons, R.id.textCardEffect));
        assertEquals(Collections.singletonList("元"), texts(coupons, R.id.textCardEffect1));
        assertEquals(Collections.singletonList("开荒保洁卡"), texts(gifts, R.id.textCardName));
        // For an expired gift card, the remaining-uses field shows 已过期 (expired) instead of a
        // count.
        assertEquals(Collections.singletonList("已过期"), texts(gifts, R.id.textCardSycs));
    }

    @Test
    public void w7_redeemCouponCode_andItsChecks() {
        CardPackageActivity cards = openCardPackage();
        click(cards, R.id.textDh);
        CardExchangeActivity exchange = next(cards, CardExchangeActivity.class);

        click(exchange, R.id.btnDh);
        // An empty code is refused before any request is sent.
        waitForToast("请输入兑换码");

        type(exchange, R.id.editYhqCode, "QF10CASH");
        click(exchange, R.id.btnDh);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ExchangeSuccessDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("代金券", ((android.widget.TextView) dialog.findViewById(R.id.textCardType)).getText().toString());
        assertEquals("10", ((android.widget.TextView) dialog.findViewById(R.id.textDjq2)).getText().toString());
        // The dialog shows the coupon's type and amount, and the page's result line reads 兑换成功
        // (redeemed).
        assertEquals("兑换成功", text(exchange, R.id.textDhResult));

        // the coupon is in the card package now
        CardPackageActivity again = openCardPackage();
        RecyclerView rv = again.findViewById(R.id.rvCardList);
        // The redeemed coupon joins the four coupons in w4, making 5.
        waitUntil(() -> count(rv) == 5);

        // a used code: the backend's message
        click(exchange, R.id.btnDh);
        // The earlier exchange page still holds the typed code, so the click resubmits it. The
        // backend's reply, that the code has already been used, is shown in the result line.
        waitUntil(() -> "该兑换码已被使用".equals(text(exchange, R.id.textDhResult)));
    }

    @Test
    public void w8_redeemGiftCard_andItsChecks() {
        CardExchangeActivity exchange = start(CardExchangeActivity.class, new Intent());
        click(exchange, R.id.textLpk);
        // textLpk switches the page to the gift-card form.
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.layoutLpkdh).getVisibility());

        click(exchange, R.id.btnLpkDh);
        waitForToast("请输入兑换码");
        type(exchange, R.id.editLpkCode, "88000003");
        click(exchange, R.id.btnLpkDh);
        // The card number is checked before the password.
        waitForToast("请输入兑换密码");

        type(exchange, R.id.editLpkPwd, "000000");
        click(exchange, R.id.btnLpkDh);
        // A wrong password gets the backend's message that the card number or password is wrong.
        waitUntil(() -> "卡号或密码错误".equals(text(exchange, R.id.textLpkDhResult)));

        type(exchange, R.id.editLpkPwd, "654321");
        click(exchange, R.id.btnLpkDh);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ExchangeGiftSuccessDialog);
        assertEquals("兑换成功", text(exchange, R.id.textLpkDhResult));
        // The success dialog names the card and what it grants.
        assertEquals("兑换成功：维修权益卡（上门维修3次）",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textGift));

        // the card is among the user's gift cards now
        CardPackageActivity cards = openCardPackage();
        ((ViewPager) cards.findViewById(R.id.viewPagerCardPackage)).setCurrentItem(1);
        RecyclerView rv = cards.findViewById(R.id.rvGiftCardList);
        // The redeemed card joins the two gift cards in w5, making 3.
        waitUntil(() -> count(rv) == 3);
        assertTrue(texts(rv, R.id.textCardName).contains("维修权益卡"));
    }

    @Test
    public void w9_redemptionHistory() {
        CardExchangeActivity exchange = start(CardExchangeActivity.class, new Intent());
        click(exchange, R.id.textLpk);
        type(exchange, R.id.editLpkCode, "88000003");
        type(exchange, R.id.editLpkPwd, "654321");
        click(exchange, R.id.btnLpkDh);
        // A gift card is redeemed first so that the history gains a new entry.
        waitUntil(() -> "兑换成功".equals(text(exchange, R.id.textLpkDhResult)));

        click(exchange, R.id.textDhjl);
        ExchangeRecordActivity record = next(exchange, ExchangeRecordActivity.class);
        RecyclerView rv = record.findViewById(R.id.rvDhjl);
        waitUntil(() -> count(rv) == 3);
        // The list is the reverse of w5's gift-card order, with the newly redeemed card on top.
        assertEquals(Arrays.asList("维修权益卡", "家电清洗年卡", "家政权益卡"), texts(rv, R.id.textDhName));
    }
}
