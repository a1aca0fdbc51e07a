/*
 * Drives the account screens end to end under Robolectric against the backend server from the base
 * class: each test builds activities, types into fields, clicks, and follows started intents to
 * the next screen, then checks a toast, the saved preferences or backend rows. Validation tests
 * fix one field after each expected toast, so their order also records the order of the screen's
 * checks. Several flows go through openSetting, which logs in the customer token and waits for the
 * profile to load, and backTo runs onResume again so refreshed data can be asserted. The @After
 * hook clears the picture properties that the avatar test sets.
 */
package com.dorvedex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.main.ui.MainActivity;
import com.dorvedex.android.mine.ui.AddNewAddressActivity;
import com.dorvedex.android.mine.ui.AuthCodeLoginActivity;
import com.dorvedex.android.mine.ui.BindPhoneActivity;
import com.dorvedex.android.mine.ui.ChangeUserNameActivity;
import com.dorvedex.android.mine.ui.EditAddressActivity;
import com.dorvedex.android.mine.ui.FindPwdActivity;
import com.dorvedex.android.mine.ui.InputAuthCodeActivity;
import com.dorvedex.android.mine.ui.ModifyPwdActivity;
import com.dorvedex.android.mine.ui.PwdLoginActivity;
import com.dorvedex.android.mine.ui.SettingActivity;
import com.dorvedex.android.mine.ui.VersionMsgActivity;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.PreferenceProvider;
import com.dorvedex.android.widget.VerifyCodeView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import backend.BackendServer;

/** Sign-in and account jobs (jobs.md §A1, §A2). */
public class AccountJobsTest extends AppTest {
    /**
     * A number no account uses yet, so the bind flow is expected to issue a code for it.
     */
    private static final String NEW_MOBILE = "13900000099";

    private static PreferenceProvider prefs() {
        return MyApplication.mPreferenceProvider;
    }

    /**
     * Resets recorded toasts first, so the assertion sees one raised by this click rather than an
     * earlier step; the check is synchronous, which suits local validation, while answers from the
     * backend need waitForToast.
     */
    private static void toastAfterClick(Activity a, int id, String toast) {
        ShadowToast.reset();
        click(a, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Main › Mine tab [gate] › imageSetting, logged in as the seeded customer. */
    private static ActivityController<SettingActivity> openSetting() {
        // Logging in before MainActivity is built makes the Mine tab open the profile instead of
        // the login gate popup that l1 meets.
        login(CUSTOMER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutMine);
        click(main, R.id.imageSetting);
        // Read directly instead of through next(), which skips intents without a component; here
        // the first started intent must already be the settings screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Keeps the controller, not just the activity, so callers can pass it to backTo.
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        // Waits until the customer's name is shown, so callers begin after the profile request has
        // answered.
        waitUntil(() -> "陈小姐".equals(text(setting.get(), R.id.textUserName)));
        return setting;
    }

    /** The user comes back to the screen: it runs onResume again. */
    private static void backTo(ActivityController<?> controller) {
        // Runs onPause and onResume on the same instance without recreating it, so any refresh
        // done in onResume happens again.
        controller.pause().resume();
    }

    @After
    public void clearPictureStub() {
        // While set, these properties decide what the picture picker returns; clearing them keeps
        // a later test from receiving this file.
        System.clearProperty("stub.picture.files");
        System.clearProperty("stub.picture.camera");
    }

    // ---- A1 sign-in ----

    @Test
    public void l1_smsLogin_fromTheLoginGate() {
        // Built with no token set, so tapping Mine shows the login gate popup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layoutMine);
        PopupWindow gate = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gate.isShowing());
        // Clicked without idling the looper; next() idles while it polls for the started intent.
        gate.getContentView().findViewById(R.id.textConfirm).performClick();
        AuthCodeLoginActivity login = next(main, AuthCodeLoginActivity.class);

        type(login, R.id.editPhone, "13800000003");
        click(login, R.id.btnGetAuthCode);
        // Requesting a code is asynchronous; the test waits until the backend has issued one for
        // this number and types that exact code.
        waitUntil(() -> BackendServer.lastCode("13800000003") != null);
        type(login, R.id.editAuthCode, BackendServer.lastCode("13800000003"));
        // The agreement box must be checked or login stops at the agreement toast, as the checks
        // test shows.
        click(login, R.id.CheckBoxLogin);
        click(login, R.id.btnLogin);
        // Success shows as the login screen finishing; the saved token is then compared with user
        // 3's backend record.
        waitUntil(login::isFinishing);

        // check() is false after a successful login and true after logout or a refused login, so
        // it reports a missing login.
        assertFalse(LoginCheckUtils.check());
        assertEquals(BackendServer.userField(3, "token"), prefs().getToken());
        assertEquals("王阿姨", prefs().getNickname());
        assertEquals("13800000003", prefs().getMobile());
    }

    @Test
    public void l1_smsLoginChecks() {
        AuthCodeLoginActivity login = start(AuthCodeLoginActivity.class, new Intent());
        // Ten digits, one short, so both buttons stop at the phone check before any request is
        // made.
        type(login, R.id.editPhone, "1380000000");
        toastAfterClick(login, R.id.btnGetAuthCode, "请输入正确的手机号码");
        toastAfterClick(login, R.id.btnLogin, "请输入正确的手机号码");
        type(login, R.id.editPhone, "13800000001");
        // Five digits fail the local code check; the six-digit value that follows passes it but
        // was never issued.
        type(login, R.id.editAuthCode, "12345");
        toastAfterClick(login, R.id.btnLogin, "请输入正确的验证码");
        type(login, R.id.editAuthCode, "123456");
        // The toasts come in the order phone, code, agreement, the order in which the screen
        // checks its fields.
        toastAfterClick(login, R.id.btnLogin, "请同意用户协议与隐私政策");
        // A wrong code passes the screen's checks and is refused by the backend.
        click(login, R.id.CheckBoxLogin);
        click(login, R.id.btnLogin);
        // The backend's refusal arrives on another thread, so the toast is polled for rather than
        // checked right after the click.
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        assertTrue(LoginCheckUtils.check());
    }

    @Test
    public void l2_wechatLogin_newOpenidMakesAUser() throws Exception {
        // lastAuthPlatform is a static field of UMShareAPI, changed through reflection so the null
        // assertion below proves that no auth request was made in this test.
        Field asked = UMShareAPI.class.getDeclaredField("lastAuthPlatform");
        asked.setAccessible(true);
        asked.set(null, null); // the stand-in's record is static: forget earlier tests' requests
        AuthCodeLoginActivity login = start(AuthCodeLoginActivity.class, new Intent());
        // The agreement check comes before the app looks for the WeChat package.
        toastAfterClick(login, R.id.imageWechatLogin, "请同意用户协议与隐私政策");
        click(login, R.id.CheckBoxLogin);
        toastAfterClick(login, R.id.imageWechatLogin, "您的手机上没有安装微信!");
        // The missing-app check stops the flow before any profile request.
        assertNull(UMShareAPI.getLastAuthPlatform());

        // With WeChat installed the app asks U-Share for the profile and signs in with it.
        weChat("oWx-new", "微信新人");
        // Once weChat() has installed the package and set the profile properties, the same click
        // requests the profile and signs in.
        click(login, R.id.imageWechatLogin);
        waitUntil(login::isFinishing);
        assertEquals(SHARE_MEDIA.WEIXIN, UMShareAPI.getLastAuthPlatform());
        assertFalse(LoginCheckUtils.check());
        assertEquals("oWx-new", MyApplication.mPreferenceProvider.getOpenid());
        assertEquals("微信新人", MyApplication.mPreferenceProvider.getNickname());
        // A new openid must add a user row; the last row of the users table is taken as the one
        // just created.
        com.alibaba.fastjson.JSONArray users = BackendServer.rows("users");
        assertEquals("oWx-new", users.getJSONObject(users.size() - 1).getString("openid"));
    }

    @Test
    public void l3_resetForgottenPassword_thenPasswordLogin() {
        AuthCodeLoginActivity codeLogin = start(AuthCodeLoginActivity.class, new Intent());
        // The top-right text switches to password login, whose forgot-password link opens the
        // reset flow.
        click(codeLogin, R.id.textTopRight);
        PwdLoginActivity pwdLogin = next(codeLogin, PwdLoginActivity.class);
        click(pwdLogin, R.id.textForgetPwd);
        FindPwdActivity find = next(pwdLogin, FindPwdActivity.class);

        type(find, R.id.editPhone, "13800000001");
        click(find, R.id.btnGetCode);
        InputAuthCodeActivity input = next(find, InputAuthCodeActivity.class);
        // Read without waiting: the test relies on the code already existing once the code input
        // screen is open.
        String code = BackendServer.lastCode("13800000001");
        // Four digits, the code view's fixed length, so setting the text triggers its completion
        // callback.
        assertEquals(4, code.length());
        VerifyCodeView codeView = input.findViewById(R.id.codeView);
        ((EditText) codeView.getChildAt(1)).setText(code);
        // Setting the hidden field (child 1 of the code view) fills all boxes and fires
        // inputComplete, which leads to the new-password screen.
        ModifyPwdActivity modify = next(input, ModifyPwdActivity.class);

        type(modify, R.id.editPwd, "newpass88");
        click(modify, R.id.btnConfirm);
        waitUntil(modify::isFinishing);
        // Checked on the backend record of user 1, the account behind this phone number.
        assertEquals("newpass88", BackendServer.userField(1, "password"));

        // The earlier password login instance is used again, as a user returning to it would.
        type(pwdLogin, R.id.editPhone, "13800000001");
        type(pwdLogin, R.id.editPwd, "newpass88");
        click(pwdLogin, R.id.btnLogin);
        waitUntil(pwdLogin::isFinishing);
        // Signing in as user 1 yields the CUSTOMER token, linking this number to the customer the
        // settings tests log in as.
        assertEquals(CUSTOMER, prefs().getToken());
        assertEquals("陈小姐", prefs().getNickname());
    }

    @Test
    public void l3_resetPasswordChecks() {
        FindPwdActivity find = start(FindPwdActivity.class, new Intent());
        // Nine digits fail the local format check before any request.
        type(find, R.id.editPhone, "138000000");
        toastAfterClick(find, R.id.btnGetCode, "请输入正确的手机号码");
        // An unregistered number gets no code and no next screen.
        type(find, R.id.editPhone, "13899999999");
        click(find, R.id.btnGetCode);
        waitForToast("该手机号未注册");
        // Checked after the refusal toast has arrived, so no code screen can still be on its way.
        assertNull(shadowOf(find).getNextStartedActivity());

        Intent intent = new Intent().putExtra("phone", "13800000001");
        // Started directly with the phone extra, skipping the code request, so the backend is
        // expected to refuse 0000.
        InputAuthCodeActivity input = start(InputAuthCodeActivity.class, intent);
        VerifyCodeView codeView = input.findViewById(R.id.codeView);
        ((EditText) codeView.getChildAt(1)).setText("0000");
        waitForToast("验证码错误");
        assertNull(shadowOf(input).getNextStartedActivity());

        // Started directly with phone and code extras; the seven-character password is refused
        // locally and user 1 keeps the password it started with.
        ModifyPwdActivity modify = start(ModifyPwdActivity.class,
                new Intent().putExtra("phone", "13800000001").putExtra("code", "1234"));
        type(modify, R.id.editPwd, "short7c");
        toastAfterClick(modify, R.id.btnConfirm, "请输入符合规则的密码");
        assertEquals("12345678", BackendServer.userField(1, "password"));
    }

    @Test
    public void l4_logOut() {
        ActivityController<SettingActivity> setting = openSetting();
        // Logout waits on no request: the screen finishes at once and the saved profile is cleared
        // to empty strings and -1 for isShifu.
        click(setting.get(), R.id.btnQuitLogin);
        assertTrue(setting.get().isFinishing());
        assertTrue(LoginCheckUtils.check());
        assertEquals("", prefs().getNickname());
        assertEquals("", prefs().getMobile());
        assertEquals(-1, prefs().getIsShifu());
    }

    // ---- A2 profile and settings ----

    @Test
    public void s1_viewProfile() {
        SettingActivity setting = openSetting().get();
        assertEquals("陈小姐", text(setting, R.id.textUserName));
        // openSetting already waited for the name, so this assertion on it cannot race; the phone
        // is read from the same profile load.
        assertEquals("13800000001", text(setting, R.id.textUserPhone));
    }

    @Test
    public void s2_changeAvatar_galleryAndCamera() throws Exception {
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        picture.deleteOnExit();
        // The picker returns this path while the property is set; clearPictureStub removes it
        // afterwards.
        System.setProperty("stub.picture.files", picture.getPath());

        SettingActivity setting = openSetting().get();
        click(setting, R.id.layoutChangeAvatar);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's items are found by their tag text, the gallery item here and the camera item
        // below.
        sheet.getWindow().getDecorView().findViewWithTag("相册选择").performClick();
        // An avatar URL containing /uploads/ shows that the upload answered and the saved profile
        // was updated.
        waitUntil(() -> prefs().getAvatar().contains("/uploads/"));
        waitForToast("修改成功");
        assertEquals(prefs().getAvatar(), BackendServer.userField(1, "avatar"));

        // the camera item: the picture comes back through onActivityResult (request 188)
        String fromGallery = prefs().getAvatar();
        // The camera property is set and the gallery URL kept, so the wait below can tell the
        // second upload from the first.
        System.setProperty("stub.picture.camera", picture.getPath());
        click(setting, R.id.layoutChangeAvatar);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("拍照").performClick();
        // Requires a different URL, otherwise the gallery result would satisfy the wait at once.
        waitUntil(() -> prefs().getAvatar().contains("/uploads/") && !prefs().getAvatar().equals(fromGallery));
        assertEquals(prefs().getAvatar(), BackendServer.userField(1, "avatar"));
    }

    @Test
    public void s3_changeNickname() {
        ActivityController<SettingActivity> setting = openSetting();
        click(setting.get(), R.id.layoutEditNickName);
        ChangeUserNameActivity change = next(setting.get(), ChangeUserNameActivity.class);
        // Whitespace-only input counts as empty for the nickname check.
        type(change, R.id.editUserName, "  ");
        toastAfterClick(change, R.id.textTopRight, "请输入昵称");

        type(change, R.id.editUserName, "小陈");
        click(change, R.id.textTopRight);
        waitUntil(change::isFinishing);
        assertEquals("小陈", prefs().getNickname());
        // The settings screen shows the new name only after its onResume runs again.
        backTo(setting);
        waitUntil(() -> "小陈".equals(text(setting.get(), R.id.textUserName)));
    }

    @Test
    public void s4_changeBoundPhone() {
        ActivityController<SettingActivity> setting = openSetting();
        click(setting.get(), R.id.layoutBindPhone);
        BindPhoneActivity bind = next(setting.get(), BindPhoneActivity.class);

        type(bind, R.id.editPhone, NEW_MOBILE);
        click(bind, R.id.textGetAuth);
        // Waits for the issued code as in the SMS login test.
        waitUntil(() -> BackendServer.lastCode(NEW_MOBILE) != null);
        type(bind, R.id.editAuthCode, BackendServer.lastCode(NEW_MOBILE));
        click(bind, R.id.btnBind);
        waitUntil(bind::isFinishing);
        // The new number reaches the settings screen only through a resume.
        backTo(setting);
        waitUntil(() -> NEW_MOBILE.equals(text(setting.get(), R.id.textUserPhone)));
    }

    @Test
    public void s4_changeBoundPhoneChecks() {
        // The bind screen is started directly, so the token is set here instead of through
        // openSetting.
        login(CUSTOMER);
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent());
        // Ten digits: both the code button and the bind button stop at the format check.
        type(bind, R.id.editPhone, "1390000009");
        toastAfterClick(bind, R.id.textGetAuth, "请输入正确的手机号码");
        toastAfterClick(bind, R.id.btnBind, "请输入正确的手机号码");
        type(bind, R.id.editPhone, NEW_MOBILE);
        type(bind, R.id.editAuthCode, "12345");
        toastAfterClick(bind, R.id.btnBind, "请输入正确的验证码");
        // A number another account uses gets no code.
        type(bind, R.id.editPhone, "13800000002");
        click(bind, R.id.textGetAuth);
        waitForToast("该手机号已被绑定");
        // No code is recorded for a number that is already bound, so the refusal happens before
        // sending.
        assertNull(BackendServer.lastCode("13800000002"));
    }

    @Test
    public void s5_areaPickerNamesTheLastCityPicked() {
        login(CUSTOMER);
        AddNewAddressActivity add = start(AddNewAddressActivity.class, new Intent());
        click(add, R.id.layoutArea);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView provinces = picker.findViewById(R.id.rvProvince);
        RecyclerView cities = picker.findViewById(R.id.rvCity);
        RecyclerView districts = picker.findViewById(R.id.rvArea);
        // count() reads the adapter's data list, so footers and empty views are not counted.
        waitUntil(() -> count(provinces) == 3);
        row(provinces, 1).performClick(); // 广东省
        waitUntil(() -> count(cities) == 2);
        row(cities, 0).performClick(); // 深圳市
        waitUntil(() -> count(districts) == 2);
        // Picking a second city replaces the district list, two entries becoming one, and the
        // final text must name this city, not the first.
        row(cities, 1).performClick(); // 广州市
        waitUntil(() -> count(districts) == 1);
        row(districts, 0).performClick(); // 天河区
        // The expected text keeps the screen's spacing: three spaces after the province and four
        // after the city.
        assertEquals("广东省   广州市    天河区", text(add, R.id.textSzdq));
    }

    @Test
    public void s5_manageShippingAddresses() {
        SettingActivity setting = openSetting().get();
        click(setting, R.id.layoutAddressManage);
        // Read directly so the isRepair extra can be checked; opened from settings it is "0".
        Intent listIntent = shadowOf(setting).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), listIntent.getComponent().getClassName());
        assertEquals("0", listIntent.getStringExtra("isRepair"));
        ActivityController<EditAddressActivity> listScreen =
                Robolectric.buildActivity(EditAddressActivity.class, listIntent).setup();
        EditAddressActivity list = listScreen.get();
        RecyclerView rv = list.findViewById(R.id.rvAddressList);
        // The customer starts with two addresses.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);

        // add, with the area picker
        click(list, R.id.btnAddAddress);
        AddNewAddressActivity add = next(list, AddNewAddressActivity.class);
        type(add, R.id.editShr, "周女士");
        type(add, R.id.editPhone, "13700000007");
        click(add, R.id.layoutArea);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView provinces = picker.findViewById(R.id.rvProvince);
        RecyclerView cities = picker.findViewById(R.id.rvCity);
        RecyclerView districts = picker.findViewById(R.id.rvArea);
        // Each level is awaited before clicking into it; row() lays the list out so the row views
        // exist.
        waitUntil(() -> provinces.getAdapter().getItemCount() > 0);
        row(provinces, 0).performClick(); // 四川省
        waitUntil(() -> cities.getAdapter().getItemCount() > 0);
        row(cities, 0).performClick(); // 成都市
        waitUntil(() -> districts.getAdapter().getItemCount() == 2);
        row(districts, 1).performClick(); // 高新区
        // Idles so the dismissal posted by the district click runs before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals("四川省   成都市    高新区", text(add, R.id.textSzdq));
        type(add, R.id.editXxdz, "天府大道100号");
        click(add, R.id.btnSave);
        waitUntil(add::isFinishing);
        // Returning to the list reloads it on resume; the new address lands last, at position 2.
        backTo(listScreen);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        // The details line joins area names and street with no separators.
        assertEquals("四川省成都市高新区天府大道100号", text(row(rv, 2), R.id.textAddressDetails));

        // edit the default address: it stays the default
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.textDefault).getVisibility());
        // A row's edit link opens AddNewAddressActivity filled with that address, as the name
        // check below shows.
        row(rv, 0).findViewById(R.id.textEdit).performClick();
        AddNewAddressActivity edit = next(list, AddNewAddressActivity.class);
        assertEquals("陈小姐", text(edit, R.id.editShr));
        type(edit, R.id.editXxdz, "锦绣花园5栋101");
        click(edit, R.id.btnSave);
        waitUntil(edit::isFinishing);
        backTo(listScreen);
        // After editing, the default address is still first and keeps its area; only the street
        // changed.
        waitUntil(() -> text(row(rv, 0), R.id.textAddressDetails)
                .equals("四川省成都市武侯区锦绣花园5栋101"));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.textDefault).getVisibility());

        // delete it
        row(rv, 2).findViewById(R.id.textEdit).performClick();
        AddNewAddressActivity delete = next(list, AddNewAddressActivity.class);
        // On an edit screen the top-right action deletes the address.
        click(delete, R.id.textTopRight);
        waitUntil(delete::isFinishing);
        backTo(listScreen);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void s5_newAddressChecks() {
        login(CUSTOMER);
        AddNewAddressActivity add = start(AddNewAddressActivity.class, new Intent());
        // With an empty form the name check fires first; fixing one field per step shows the order
        // name, phone, area.
        toastAfterClick(add, R.id.btnSave, "请输入收货人姓名");
        type(add, R.id.editShr, "周女士");
        type(add, R.id.editPhone, "1370000000");
        toastAfterClick(add, R.id.btnSave, "请输入正确的电话号码");
        type(add, R.id.editPhone, "13700000007");
        toastAfterClick(add, R.id.btnSave, "请选择收货地址");
        assertFalse(add.isFinishing());

        // Editing (the list's intent for seeded address 2), with the detail cleared.
        AddNewAddressActivity edit = start(AddNewAddressActivity.class, new Intent()
                .putExtra("name", "陈先生").putExtra("phone", "13900000011").putExtra("province", "广东省")
                .putExtra("city", "深圳市").putExtra("area", "南山区").putExtra("address", "科技园南路88号海景公寓1202")
                .putExtra("areaId", 440305).putExtra("isDefault", "0").putExtra("id", 2));
        // Clearing only the detail on an otherwise complete edit intent isolates the detail check.
        type(edit, R.id.editXxdz, "");
        toastAfterClick(edit, R.id.btnSave, "请输入详细地址");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void s6_appVersion() {
        SettingActivity setting = openSetting().get();
        click(setting, R.id.layoutVersionMsg);
        VersionMsgActivity version = next(setting, VersionMsgActivity.class);
        // Matched as one string, prefix included.
        assertEquals("版本:1.0", text(version, R.id.textVersion));
    }
}
