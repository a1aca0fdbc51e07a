/*
 * Drives a user profile screen. It fetches profile data and pending-item counts from two server
 * endpoints, shows the avatar and nickname, and sets the counters and dot indicators, while taps
 * on the entries open other activities. Both network callbacks write straight into the
 * ButterKnife-bound views, so binding in onViewCreated must already have happened when a response
 * arrives. The avatar, nickname and status data are kept in MyApplication.mPreferenceProvider, and
 * setUserVisibleHint reads the stored vip flag back to choose a skin. onResume refreshes both
 * requests, and becoming visible refreshes the counts only.
 */
package com.dorvedex.android.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseFragment;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.StringUtils;
import com.dorvedex.android.widget.CircleImageView;
import com.dorvedex.android.widget.dialog.LoginPromptDialog;

import java.util.HashMap;

import skin.support.SkinCompatManager;

public class MineFragment extends BaseFragment {
    @BindView(R.id.imageVip)
    ImageView imageVip;
    @BindView(R.id.imageSetting)
    ImageView imageSetting;
    @BindView(R.id.imageAvatar)
    CircleImageView imageAvatar;
    @BindView(R.id.textUserName)
    TextView textUserName;
    @BindView(R.id.textFavoritesNum)
    TextView textFavoritesNum;
    @BindView(R.id.layoutFavoritesList)
    RelativeLayout layoutFavoritesList;
    @BindView(R.id.textReservationNum)
    TextView textReservationNum;
    @BindView(R.id.layoutReservation)
    RelativeLayout layoutReservation;
    @BindView(R.id.textRepairNum)
    TextView textRepairNum;
    @BindView(R.id.layoutRepair)
    RelativeLayout layoutRepair;
    /**
     * Each imageHas* view below is a dot indicator whose visibility getMsgNum sets from a server
     * count; the matching layout* view is the tap target handled in onViewClicked.
     */
    @BindView(R.id.layoutFwDfk)
    RelativeLayout layoutFwDfk;
    @BindView(R.id.imageHasDfk)
    ImageView imageHasDfk;
    @BindView(R.id.layoutFwDfw)
    RelativeLayout layoutFwDfw;
    @BindView(R.id.imageHasDfw)
    ImageView imageHasDfw;
    @BindView(R.id.layoutFwFwz)
    RelativeLayout layoutFwFwz;
    @BindView(R.id.imageHasFwz)
    ImageView imageHasFwz;
    @BindView(R.id.layoutFwYfw)
    RelativeLayout layoutFwYfw;
    @BindView(R.id.imageHasYfw)
    ImageView imageHasYfw;
    @BindView(R.id.layoutMallDfk)
    RelativeLayout layoutMallDfk;
    @BindView(R.id.imageHasMallDfk)
    ImageView imageHasMallDfk;
    @BindView(R.id.layoutMallDfh)
    RelativeLayout layoutMallDfh;
    @BindView(R.id.imageHasMallDfh)
    ImageView imageHasMallDfh;
    @BindView(R.id.layoutMallDsh)
    RelativeLayout layoutMallDsh;
    @BindView(R.id.imageHasMallDsh)
    ImageView imageHasMallDsh;
    @BindView(R.id.layoutMallShpj)
    RelativeLayout layoutMallShpj;
    @BindView(R.id.imageHasMallShpj)
    ImageView imageHasMallShpj;
    @BindView(R.id.layoutWdqb)
    RelativeLayout layoutWdqb;
    @BindView(R.id.layoutZyfw)
    RelativeLayout layoutZyfw;
    @BindView(R.id.imageHasZyfw)
    ImageView imageHasZyfw;
    @BindView(R.id.layoutZnfw)
    RelativeLayout layoutZnfw;
    @BindView(R.id.layoutWdht)
    RelativeLayout layoutWdht;
    @BindView(R.id.imageHasWdht)
    ImageView imageHasWdht;
    @BindView(R.id.layoutQykb)
    RelativeLayout layoutQykb;
    @BindView(R.id.layoutTsjy)
    RelativeLayout layoutTsjy;
    @BindView(R.id.layoutYqhy)
    RelativeLayout layoutYqhy;
    @BindView(R.id.imageHasReservation)
    ImageView imageHasReservation;

    /**
     * Inflates without attaching (false) because the fragment framework attaches the returned view
     * to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding fills every @BindView field and wires the @OnClick handler; the callbacks in
        // getMsgNum and getUserMsg dereference these fields, so they rely on this having run.
        ButterKnife.bind(this, view);
    }


    /**
     * Posts an empty form to the notice endpoint and, on code 1, spreads the nested counts across
     * the counters and indicator dots. Missing integer keys read as 0 through getIntValue, so
     * their dots hide. A missing nested object gives null, and the first access to it throws into
     * the catch below, leaving the views that come after it unchanged.
     */
    private void getMsgNum() {
        HashMap<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    // The whole body is parsed into AjaxResult first; only code 1 counts as
                    // success, and any other code goes to the toast branch.
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // The data payload is serialized and parsed again so it can be read as a
                        // JSONObject whatever type getData returns.
                        JSONObject data = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        // The is_shifu value from the nested user object is only stored in
                        // preferences here; nothing in this class reads it back.
                        int is_shifu = data.getJSONObject("user").getIntValue("is_shifu");
                        MyApplication.mPreferenceProvider.setIsShifu(is_shifu);
                        JSONObject inventory = data.getJSONObject("inventory");
                        // Counts are shown as plain numbers. For inventory
                        // {"collect":3,"appointment":0,"repair":2} the views read "3", "0" and
                        // "2", and the reservation dot is set INVISIBLE.
                        int collect = inventory.getIntValue("collect");
                        textFavoritesNum.setText(collect + "");
                        int appointment = inventory.getIntValue("appointment");
                        textReservationNum.setText(appointment + "");
                        if (appointment > 0) {
                            // INVISIBLE, not GONE, in every dot toggle keeps the dot's layout
                            // space, so surrounding views do not shift when the count changes.
                            imageHasReservation.setVisibility(View.VISIBLE);
                        } else {
                            imageHasReservation.setVisibility(View.INVISIBLE);
                        }
                        int repair = inventory.getIntValue("repair");
                        textRepairNum.setText(repair + "");

                        // The service object holds four status counts (nopay, nosend, noget,
                        // finish), each mapped to one dot over the four service order entries in
                        // that order.
                        JSONObject service = data.getJSONObject("service");
                        if (service.getIntValue("nopay") > 0) { //待付款
                            imageHasDfk.setVisibility(View.VISIBLE);
                        } else {
                            imageHasDfk.setVisibility(View.INVISIBLE);
                        }
                        if (service.getIntValue("nosend") > 0) {
                            imageHasDfw.setVisibility(View.VISIBLE);
                        } else {
                            imageHasDfw.setVisibility(View.INVISIBLE);
                        }
                        if (service.getIntValue("noget") > 0) {
                            imageHasFwz.setVisibility(View.VISIBLE);
                        } else {
                            imageHasFwz.setVisibility(View.INVISIBLE);
                        }
                        if (service.getIntValue("finish") > 0) {
                            imageHasYfw.setVisibility(View.VISIBLE);
                        } else {
                            imageHasYfw.setVisibility(View.INVISIBLE);
                        }

                        // The order object uses the same first three keys as service but drives
                        // the mall order dots instead.
                        JSONObject order = data.getJSONObject("order");
                        if (order.getIntValue("nopay") > 0) {
                            imageHasMallDfk.setVisibility(View.VISIBLE);
                        } else {
                            imageHasMallDfk.setVisibility(View.INVISIBLE);
                        }
                        if (order.getIntValue("nosend") > 0) {
                            imageHasMallDfh.setVisibility(View.VISIBLE);
                        } else {
                            imageHasMallDfh.setVisibility(View.INVISIBLE);
                        }
                        if (order.getIntValue("noget") > 0) {
                            imageHasMallDsh.setVisibility(View.VISIBLE);
                        } else {
                            imageHasMallDsh.setVisibility(View.INVISIBLE);
                        }

                        int nocomment = order.getIntValue("nocomment");
                        int aftersale = order.getIntValue("aftersale");
                        // The last mall dot merges two counts. With nocomment 0 and aftersale 2,
                        // the sum condition holds and the dot shows; it hides only when both are 0
                        // or below.
                        if (nocomment > 0 || aftersale > 0) {
                            imageHasMallShpj.setVisibility(View.VISIBLE);
                        } else {
                            imageHasMallShpj.setVisibility(View.INVISIBLE);
                        }

                        // The other object drives two more dots: lease for the Zyfw entry and
                        // agreement for the Wdht entry.
                        JSONObject other = data.getJSONObject("other");
                        if (other.getIntValue("lease") > 0) {
                            imageHasZyfw.setVisibility(View.VISIBLE);
                        } else {
                            imageHasZyfw.setVisibility(View.INVISIBLE);
                        }
                        if (other.getIntValue("agreement") > 0) {
                            imageHasWdht.setVisibility(View.VISIBLE);
                        } else {
                            imageHasWdht.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A non-1 code shows the server's message and leaves every counter and dot
                        // as it was.
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    // Any failure (unparseable body, missing nested object, unbound view) is only
                    // logged under the code27 tag; the user sees nothing.
                    LogUtils.i("code27", "notice response handling failed: " + e);
                }
            }
        }.executeForm(getActivity(), "https://app-server.example/api/user/notice", map);
    }

    //获取用户信息
    private void getUserMsg() {
        // Posts an empty form to the user index endpoint and, on code 1, stores is_vip, avatar and
        // invitation_image in preferences before updating the avatar and nickname views. The
        // stored is_vip is what setUserVisibleHint later checks, so the skin decision follows the
        // last successful response here.
        HashMap<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                // Logs the raw response body before parsing, so the body is logged even when
                // parsing later fails.
                LogUtils.i("code27", result + "-----------------------用户信息-----------------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject data = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        String avatar = data.getString("avatar");
                        String isVip = data.getString("is_vip");
                        String invitation_image = data.getString("invitation_image");
                        MyApplication.mPreferenceProvider.setisVip(isVip);
                        MyApplication.mPreferenceProvider.setAvatar(avatar);
                        MyApplication.mPreferenceProvider.setInBg(invitation_image);
                        // Image loading is delegated to ImageUtils with the fragment's context;
                        // the preference write above happens first, so the avatar is stored even
                        // if the loading call throws.
                        ImageUtils.getPic(avatar, imageAvatar, getContext());
                        textUserName.setText(data.getString("nickname"));
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    // Failures are logged only; the stored preferences may already be updated if
                    // the exception came after those writes.
                    LogUtils.i("code27", "user info response handling failed: " + e);
                }
            }
        }.executeForm(getActivity(), "https://app-server.example/api/user/index", map);
    }

    @OnClick({R.id.imageAvatar, R.id.imageSetting, R.id.imageVip, R.id.layoutFavoritesList
            , R.id.layoutFwDfk, R.id.layoutFwDfw, R.id.layoutFwFwz, R.id.layoutFwYfw
            , R.id.layoutMallDfk, R.id.layoutMallDfh, R.id.layoutMallDsh, R.id.layoutMallShpj, R.id.layoutWdqb, R.id.layoutQykb, R.id.layoutTsjy, R.id.layoutYqhy, R.id.layoutRepair})
    public void onViewClicked(View view) {
        // Most branches follow one pattern. When LoginCheckUtils.check() returns true, a
        // LoginPromptDialog is shown centered with zero offsets and the method returns; otherwise
        // the target activity starts. The dialog always receives layoutFwDfk as its parent view,
        // whichever entry was tapped.
        switch (view.getId()) {
            case R.id.layoutWdqb:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;
            // The avatar branch inverts the pattern. It starts AuthCodeLoginActivity only when
            // check() returns true and otherwise does nothing, with no dialog.
            case R.id.imageAvatar:
                if (!LoginCheckUtils.check()) {
                    return;
                }
                startActivity(new Intent(getContext(), AuthCodeLoginActivity.class));
                break;
            case R.id.imageSetting:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.imageVip:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(getContext(), VipPrivilegeActivity.class));
                break;
            case R.id.layoutFavoritesList://收藏列表
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(getContext(), CollectionListActivity.class));
                break;
            case R.id.layoutFwDfk:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                // The four service entries open the same ServiceOrderActivity and differ only in
                // the "position" extra: Dfk 0, Dfw 1, Fwz 2, Yfw 3.
                Intent intent = new Intent(getContext(), ServiceOrderActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.layoutFwDfw:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                Intent intent1 = new Intent(getContext(), ServiceOrderActivity.class);
                intent1.putExtra("position", 1);
                startActivity(intent1);
                break;
            case R.id.layoutFwFwz:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                Intent intent2 = new Intent(getContext(), ServiceOrderActivity.class);
                intent2.putExtra("position", 2);
                startActivity(intent2);
                break;
            case R.id.layoutFwYfw:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                Intent intent3 = new Intent(getContext(), ServiceOrderActivity.class);
                intent3.putExtra("position", 3);
                startActivity(intent3);
                break;
            case R.id.layoutMallDfk:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                // The mall entries mirror the service ones with MallOrderActivity: Dfk 0, Dfh 1,
                // Dsh 2, Shpj 3.
                Intent intent4 = new Intent(getContext(), MallOrderActivity.class);
                intent4.putExtra("position", 0);
                startActivity(intent4);
                break;
            case R.id.layoutMallDfh:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                Intent intent5 = new Intent(getContext(), MallOrderActivity.class);
                intent5.putExtra("position", 1);
                startActivity(intent5);
                break;
            case R.id.layoutMallDsh:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                Intent intent6 = new Intent(getContext(), MallOrderActivity.class);
                intent6.putExtra("position", 2);
                startActivity(intent6);
                break;
            case R.id.layoutMallShpj:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                Intent intent7 = new Intent(getContext(), MallOrderActivity.class);
                intent7.putExtra("position", 3);
                startActivity(intent7);
                break;
            case R.id.layoutQykb://我的卡包
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(getContext(), CardPackageActivity.class));
                break;
            case R.id.layoutTsjy://投诉建议
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(getContext(), SuggestionsActivity.class));
                break;
            case R.id.layoutYqhy:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(getContext(), InviteBuddyActivity.class));
                break;
            case R.id.layoutRepair:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(getActivity());
                    loginPromptDialog.showAtLocation(layoutFwDfk, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(getContext(), RepairListActivity.class));
                break;
        }
    }

    /**
     * Runs when a pager changes this fragment's visibility; work happens only when it becomes
     * visible. The counts are refreshed each time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getMsgNum();
            // The vip flag comes from preferences, not from a fresh request, so it reflects the
            // last getUserMsg result.
            if (!StringUtils.isEmpty(MyApplication.mPreferenceProvider.getisVip())) {
                String isVip = MyApplication.mPreferenceProvider.getisVip();
                // Only the exact string "1" loads the built-in "night" skin through
                // SkinCompatManager. Any other non-empty value leaves the current skin as it is;
                // no default skin is restored here.
                if ("1".equals(isVip)) { //判断是否是vip，vip改变皮肤
                    SkinCompatManager.getInstance().loadSkin("night", SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                }
            }
        }
    }

    /**
     * Colors the status bar of any given activity. Below API 19 nothing happens. On 19 and 20 the
     * bar is only made translucent, and the color argument is ignored.
     */
    public static void setBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On API 21 and up the translucent flag set just above is cleared again. The layout
            // flags let content extend under the status bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // is needed for setStatusBarColor to take effect.
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * Runs on every return to the screen, so both requests repeat each time. When check() returns
     * true, the name and avatar are first reset to defaults, so stale profile data is not shown
     * before the responses arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginCheckUtils.check()) {
            textUserName.setText("");
            // Clearing the Glide target cancels any pending avatar load, so an earlier request
            // cannot overwrite the default background set next.
            Glide.with(getActivity()).clear(imageAvatar);
            imageAvatar.setBackgroundResource(R.mipmap.icon_livesdk_comment_user_default);
        }
        // Both requests run whatever check() returned; getMsgNum can also run from
        // setUserVisibleHint, so two count requests may be in flight at once, and the last
        // response to arrive wins.
        getUserMsg();
        getMsgNum();

    }
}
