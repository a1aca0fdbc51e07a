/*
 * Runs the invite-friends screen. On creation it starts two requests: team statistics (invited
 * count, commission, gift total) for three text views, and a QR image reference that is loaded
 * into iv_invite_code and kept in qrCodeImg. The click handler relies on the fields those
 * callbacks fill. The detail screen receives the count and commission, and the invite button opens
 * the share dialog only once qrCodeImg is non-empty; otherwise it requests the code again. When
 * sharing, the dialog's layout is drawn into a bitmap, written to a timestamped PNG and handed to
 * ShareUtils.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.config.SystemDir;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.BitmapUtils;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.JSONUtils;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.ShareUtils;
import com.dorvedex.android.utils.StringUtils;
import com.dorvedex.android.widget.dialog.DialogBottomShareCode;
import com.dorvedex.android.widget.dialog.LoginPromptDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友页面
 */
public class InviteBuddyActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.iv_invite_code)
    ImageView iv_invite_code;
    @BindView(R.id.tv_invite_user_num)
    TextView tv_invite_user_num;
    @BindView(R.id.tv_invite_get_money)
    TextView tv_invite_get_money;
    @BindView(R.id.tv_invite_get_gift)
    TextView tv_invite_get_gift;


    //邀请人数
    private String total_user;
    //奖励
    private String total_commission;
    /**
     * QR image reference taken from the response's data node; empty until getAuthCode succeeds,
     * and the invite button checks it before opening the share dialog.
     */
    private String qrCodeImg;
    /**
     * Path of the most recent PNG written for sharing; replaced on every share of type 0 or 1.
     */
    private String mFilePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitebuddy);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initData();
    }

    /**
     * The statistics request is started before the QR request; each callback writes only its own
     * fields, so neither depends on the other finishing first.
     */
    private void initData() {
        getInviteFriendDetail();
        getAuthCode();
    }

    @OnClick({R.id.iv_back, R.id.tv_see_invite_detail, R.id.btn_invite_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_see_invite_detail:
                // When check() returns true, the login prompt is shown in place of navigation, and
                // the detail screen is not opened.
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog dialog = new LoginPromptDialog(InviteBuddyActivity.this);
                    dialog.showAtLocation(tv_invite_user_num, Gravity.CENTER, 0, 0);
                } else {
                    // The totals are passed as they are at tap time; if the teaminfo response has
                    // not set them yet, null extras are sent.
                    Intent intent1= new Intent(InviteBuddyActivity.this, InviteBuddyDetailActivity.class);
                    intent1.putExtra("total_user",total_user);
                    intent1.putExtra("total_commission",total_commission);
                    startActivity(intent1);
                }
                break;
            case R.id.btn_invite_friend:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog dialog = new LoginPromptDialog(InviteBuddyActivity.this);
                    dialog.showAtLocation(tv_invite_user_num, Gravity.CENTER, 0, 0);
                } else {
                    // Without a QR image the tap only refetches it; the user must tap again after
                    // it loads to get the dialog.
                    if (StringUtils.isEmpty(qrCodeImg)) {
                        getAuthCode();
                    } else {
                        DialogBottomShareCode dialogBottomShare = new DialogBottomShareCode(context, qrCodeImg, MyApplication.mPreferenceProvider.getAvatar(),
                                MyApplication.mPreferenceProvider.getNickname(),
                                MyApplication.mPreferenceProvider.getInBg(), null, null);
                        dialogBottomShare.show();
                        dialogBottomShare.setonClickChanged(new DialogBottomShareCode.ClickChanged() {
                            @Override
                            public void setonClickChanged(int type, RelativeLayout relativeLayout) {
                                // Only types 0 and 1 save and share an image; any other type
                                // reported by the dialog does nothing here.
                                if (type == 0 || type == 1){
                                    ShareUtils shareUtils=new ShareUtils(context);
                                    if (!StringUtils.isEmpty(mFilePath)) {
                                        mFilePath = null;
                                    }
                                    // A millisecond timestamp gives each share its own file name,
                                    // so repeated shares do not overwrite one another unless they
                                    // happen within the same millisecond.
                                    mFilePath = SystemDir.DIR_IMAGE + "/" + (System.currentTimeMillis()) + ".png";
                                    BitmapUtils.saveBitmap2(loadBitmapFromView(relativeLayout), mFilePath);
                                    shareUtils.shareFive(type, mFilePath);
                                }
                            }
                        });
                    }
                }
                break;

        }

    }

    private void getAuthCode() {
        // hideLoading is called on the success, error-code and exception paths of the callback, so
        // the indicator is dismissed whenever a response arrives.
        showLoading("");
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Integer.valueOf throws NumberFormatException here, before any request is sent, if the
        // stored id is not a decimal integer.
        jsonObject.put("user_id", Integer.valueOf(MyApplication.mPreferenceProvider.getId()));
        jsonObject.put("inviter_code", MyApplication.mPreferenceProvider.getInviteCode());
        map.put("type", "index");
        // The body nests user_id and inviter_code inside a data object next to type "index".
        map.put("data", jsonObject);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    hideLoading();
                    if (ajaxResult.getCode() == 1) {
                        // The QR reference is read from the raw response text's data node rather
                        // than through ajaxResult.
                        qrCodeImg = JSONUtils.getNoteJson(result, "data");
                        ImageUtils.getPic(qrCodeImg, iv_invite_code, context);
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    hideLoading();
                }
            }
        }.executeJSONObjectForm(this, "https://api.shop.example/api/user/qrcodeParameters", map);
    }

    private void getInviteFriendDetail() {
        HashMap<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // The statistics are applied only when data is non-empty; otherwise the
                        // views keep their current text and the two fields stay null.
                        if (!StringUtils.isEmpty(ajaxResult.getDataString())) {
                            total_user = JSONUtils.getNoteJson(ajaxResult.getDataString(), "total_user");
                            total_commission = JSONUtils.getNoteJson(ajaxResult.getDataString(), "total_commission");
                            String total_gift = JSONUtils.getNoteJson(ajaxResult.getDataString(), "total_gift");
                            tv_invite_user_num.setText(total_user);
                            tv_invite_get_money.setText(total_commission);
                            tv_invite_get_gift.setText(total_gift);
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        }.executeForm(this, "https://api.shop.example/api/user/teaminfo", map);
    }

    /**
     * Renders a laid-out view into a new bitmap of its current width and height, and returns null
     * for a null view. Bitmap.createBitmap rejects a zero width or height, so the view must
     * already have been measured and laid out.
     */
    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        // Translating by the negative scroll offsets draws the view's visible part at the bitmap's
        // origin.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }
}
