/*
 * Handles phone login with an SMS code, and also login through UMShareAPI authorization. Each
 * click first copies the phone, code and invite fields into instance fields. The switch then
 * checks them for the clicked view: the get-code button posts the number to the SMS endpoint and
 * starts a countdown on the button, and the login button posts number, code and an optional
 * inviter code as a form. The agreement toggle in isSelect gates both code login and WEIXIN login.
 * WEIXIN authorization returns through umAuthListener to thirdLogin, which posts tokens and
 * profile as JSON; every successful login saves the returned userinfo through LoginCheckUtils and
 * closes the screen.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.ui.WebViewActivity;
import com.dorvedex.android.main.bean.UserInfo;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.PlatformUtils;
import com.dorvedex.android.utils.TypeHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class AuthCodeLoginActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editAuthCode)
    EditText editAuthCode;
    @BindView(R.id.btnGetAuthCode)
    Button btnGetAuthCode;
    @BindView(R.id.editYqCode)
    EditText editYqCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.imageWechatLogin)
    ImageView imageWechatLogin;
    @BindView(R.id.imageAliLogin)
    ImageView imageAliLogin;
    @BindView(R.id.CheckBoxLogin)
    ImageView CheckBoxLogin;
    @BindView(R.id.textUserTerms)
    TextView textUserTerms;
    @BindView(R.id.textPrivacyTerms)
    TextView textPrivacyTerms;
    @BindView(R.id.textTopRight)
    TextView textTopRight;
    /**
     * Trimmed copies of the three inputs, refreshed at the top of every click, so the request
     * builders read the text as it was at that click.
     */
    private String phone, authCode, yqCode;
    /**
     * Agreement state, kept in step with CheckBoxLogin's selected flag; it starts false, so the
     * user must tap the box before either login path proceeds.
     */
    private boolean isSelect = false;
    private UMShareAPI mShareAPI;
    private CountDownTimer cdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authcodelogin);
        // The config is applied before mShareAPI is taken, so the instance used at the WEIXIN
        // click already asks for authorization during getPlatformInfo and can return the token
        // fields thirdLogin reads.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
        mShareAPI = UMShareAPI.get(context);
        // Binding must come before the status bar setup and initView because those use the bound
        // views; until this call every @BindView field is null.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithRelativeLayout(viewStatus);
        initView();
    }

    @OnClick({R.id.imageBack, R.id.btnGetAuthCode, R.id.btnLogin, R.id.textUserTerms, R.id.textPrivacyTerms, R.id.CheckBoxLogin, R.id.textTopRight, R.id.imageWechatLogin})
    public void onViewClicked(View view) {
        // Read on every click, including back or terms taps, so phone, authCode and yqCode always
        // hold the latest trimmed text.
        phone = editPhone.getText().toString().trim();
        authCode = editAuthCode.getText().toString().trim();
        yqCode = editYqCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack: //返回
                this.onBackPressed();
                break;
            case R.id.btnGetAuthCode: //获取验证码
                // Only the length is checked: any 11 trimmed characters pass, while 10 or 12 show
                // a toast and send nothing.
                if (phone.length() != 11){
                    showToast("请输入正确的手机号码");
                    return;
                }
                // The countdown starts at the click, right after the request is queued and before
                // any reply arrives.
                getAuthCode();
                countDown();
                break;
            case R.id.textTopRight: //密码登录
                startActivity(new Intent(this, PwdLoginActivity.class));
                // finish removes this screen so the password login replaces it rather than
                // stacking above it.
                finish();
                break;
            case R.id.btnLogin: //登录
                // Checks run in the order phone, code, agreement, and the first failure returns
                // with its own toast; the code must be exactly six characters after trimming.
                if (phone.length() != 11){
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (authCode.length() != 6){
                    showToast("请输入正确的验证码");
                    return;
                }
                if (!isSelect){
                    showToast("请同意用户协议与隐私政策");
                    return;
                }
                sendLogin();
                break;
            case R.id.CheckBoxLogin: //选择
                // Flips the view's selected state and isSelect together so the two always agree.
                if (!isSelect) {
                    CheckBoxLogin.setSelected(true);
                    isSelect = true;
                } else {
                    CheckBoxLogin.setSelected(false);
                    isSelect = false;
                }
                break;
            case R.id.textUserTerms: //用户协议
                // Both terms links open WebViewActivity with the page address under "data" and the
                // screen title under "title".
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("data", "https://app.example/privacy/terms_of_service.html");
                intent1.putExtra("title", "用户使用条款");
                startActivity(intent1);
                break;
            case R.id.textPrivacyTerms: //隐私政策
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("data", "https://app.example/privacy/privacy_agreement.html");
                intent.putExtra("title", "隐私保护政策");
                startActivity(intent);
                break;
            case R.id.imageWechatLogin: //微信授权登录
                // Agreement is checked before the install check, so without agreement the user
                // sees the agreement toast even when WEIXIN is not installed.
                if (isSelect){
                    if (!PlatformUtils.isWeixinAvilible(context)){
                        showToast("您的手机上没有安装微信!");
                        return;
                    }
                    // The result arrives later in umAuthListener; onActivityResult forwards
                    // activity results to the SDK so that callback can fire.
                    mShareAPI.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    showToast("请同意用户协议与隐私政策");
                }
                break;
        }
    }

    /**
     * Posts the SMS login as a form; loading is shown here and hidden first thing in onResult,
     * whatever the outcome.
     */
    private void sendLogin() {
        showLoading("正在登录");
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("captcha",authCode);
        // The inviter code is optional: an empty field leaves the key out of the form instead of
        // sending an empty value.
        if (!TypeHelper.isNullOrEmpty(yqCode)){
            map.put("inviter_code",yqCode);
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // Code 1 means success; any other code only shows the server message and keeps
                    // the screen open for another try.
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        // The data payload is serialized and parsed again to reach its nested
                        // userinfo object, which is mapped to UserInfo and stored before the
                        // screen closes.
                        JSONObject object = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        UserInfo userInfo = JSONObject.parseObject(JSON.toJSONString(object.getJSONObject("userinfo")), UserInfo.class);
                        LoginCheckUtils.saveLoginInfo(userInfo);
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("登录失败");
                }
            }
        }.executeForm(this, "https://app.example/api/user/mobilelogin", map);

    }

    /**
     * Requests an SMS code for the current phone, tagged with the event "mobilelogin"; no loading
     * view is shown for this request.
     */
    private void getAuthCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", "mobilelogin");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // Code 1 means the SMS request was accepted; the message is toasted and
                    // countDown is called from here as well as from the click.
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        countDown();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("获取验证码失败");
                }
            }
        }.executeForm(this, "https://app.example/api/sms/send", map);
    }

    //获取验证码倒计时
    private void countDown() {
        // Runs 5 × 60 × 1000 = 300000 ms with a tick each second; each tick disables the button
        // and shows the whole seconds left, e.g. 299500 ms shows "299s".
        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(5 * 60 * 1000, 1000) {//第一个参数表示总时间，第二个参数表示间隔时间。
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetAuthCode.setEnabled(false);
                btnGetAuthCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Only onFinish enables the button again, so a new code can be requested once the
                // five minutes have run out.
                btnGetAuthCode.setEnabled(true);
                btnGetAuthCode.setText("重新获取");
            }
        };
        cdt.start();
    }

    private void initView() {

    }

    /**
     * Receives the outcome of getPlatformInfo; only the WEIXIN branch acts, while errors and
     * cancels are only logged and leave the screen unchanged.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("TAG", "onStart=" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform == SHARE_MEDIA.QQ) {

            } else if (platform == SHARE_MEDIA.WEIXIN) {
                // data is the SDK's key-value map of token and profile fields, which thirdLogin
                // reads by key.
                thirdLogin(data);
            } else if (platform == SHARE_MEDIA.SINA){

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("TAG", "onError=" + action);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("TAG", "onCancel=");
        }
    };

    //微信登录接口
    private void thirdLogin(Map<String, String> data) {
        // Builds authResult from the token fields and userInfo from the profile fields of the SDK
        // map; any key missing from data is stored as null.
        showLoading("正在登录");
        Map<String, Object> map = new HashMap<>();
        JSONObject object1 = new JSONObject();
        object1.put("access_token", data.get("access_token"));
        object1.put("expires_in", data.get("expires_in"));
        object1.put("refresh_token", data.get("refreshToken"));
        object1.put("openid", data.get("openid"));
        // scope is always sent as an empty string.
        object1.put("scope", "");
        object1.put("unionid", data.get("unionid"));

        JSONObject object2 = new JSONObject();
        object2.put("nickName",data.get("name"));
        // Gender becomes "1" only when the SDK reports "男"; any other value, or a missing key,
        // gives "0".
        object2.put("gender","男".equals(data.get("gender")) ? "1" : "0");
        object2.put("city",data.get("city"));
        object2.put("openId",data.get("openid"));
        object2.put("province",data.get("province"));
        object2.put("unionId",data.get("unionid"));
        object2.put("country",data.get("country"));
        object2.put("avatarUrl",data.get("iconurl"));
        map.put("authResult", object1);
        map.put("userInfo",object2);
        // Same optional inviter rule as sendLogin: the key is added only when the field is not
        // empty.
        if (!TypeHelper.isNullOrEmpty(yqCode)){
            map.put("inviter_code",yqCode);
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code33",result + "------------------微信登录结果------------------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // On success the openid is also stored in the preference provider before the
                    // userinfo is saved and the screen closes.
                    if (ajaxResult.getCode() == 1){
                        hideLoading();
                        showToast(ajaxResult.getMsg());
                        MyApplication.mPreferenceProvider.setOpenid(data.get("openid"));
                        JSONObject object = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        UserInfo userInfo = JSONObject.parseObject(JSON.toJSONString(object.getJSONObject("userinfo")), UserInfo.class);
                        LoginCheckUtils.saveLoginInfo(userInfo);
                        finish();
                    } else {
                        hideLoading();
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e){
                    hideLoading();
                    showToast("登录失败");
                }
            }
        }.executeJSONObjectForm(this,"https://app.example/api/user/wxOpenPlatformLogin",map);

    }

    @Override
    protected void onDestroy() {
        if (cdt != null) {
            cdt.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the SDK, which needs it to complete the authorization
        // flow and call umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
