/*
 * Runs the signed-in user's settings screen. On create it binds views with ButterKnife, sets up
 * the translucent status bar, shows or hides the service-master row from a stored flag and loads
 * avatar, nickname and phone from the server, loading them again on every resume. Rows dispatch
 * through onViewClicked to other screens or to logout. Changing the avatar goes through a bottom
 * sheet: the camera path returns through onActivityResult with request code 188, the gallery path
 * through a callback. Both end in uploadImg, which shows the uploaded image and then calls
 * editAvatar to store its URL in the profile and in local preferences.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.GlideEngine;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * context, showToast and the status bar helpers used below are not declared here and come from
 * BaseAppCompatActivity.
 */
public class SettingActivity extends BaseAppCompatActivity {

  /**
   * Filled by ButterKnife.bind in onCreate, so none of these views may be touched before that
   * call.
   */
  @BindView(R.id.viewStatus)
  View viewStatus;
  @BindView(R.id.imageBack)
  ImageView imageBack;
  @BindView(R.id.textTitle)
  TextView textTitle;
  @BindView(R.id.layoutChangeAvatar)
  RelativeLayout layoutChangeAvatar;
  @BindView(R.id.layoutEditNickName)
  RelativeLayout layoutEditNickName;
  @BindView(R.id.layoutBindPhone)
  RelativeLayout layoutBindPhone;
  @BindView(R.id.layoutAddressManage)
  RelativeLayout layoutAddressManage;
  @BindView(R.id.layoutVersionMsg)
  RelativeLayout layoutVersionMsg;
  @BindView(R.id.layoutServiceMaster)
  RelativeLayout layoutServiceMaster;
  @BindView(R.id.layoutImLandlord)
  RelativeLayout layoutImLandlord;
  @BindView(R.id.btnQuitLogin)
  Button btnQuitLogin;
  @BindView(R.id.imageUserAvatar)
  ImageView imageUserAvatar;
  @BindView(R.id.textUserName)
  TextView textUserName;
  @BindView(R.id.textUserPhone)
  TextView textUserPhone;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    // bind must follow setContentView, because the views it looks up exist only once the layout
    // has been inflated.
    ButterKnife.bind(this);
    initStatusBarWithTranslucentLight();
    initStatusHeightWithLinearLayout(viewStatus);
    // initView sends the first user-info request and onResume sends another, so a fresh start
    // issues the request twice.
    initView();
  }

  private void initView() {
    textTitle.setText("设置");
    int isShifu = MyApplication.mPreferenceProvider.getIsShifu();
    if (!TypeHelper.isNullOrEmpty(String.valueOf(isShifu))) {
      // Only a stored value of exactly 0 hides the row; any other value, such as 1 or 2, shows it.
      if (isShifu == 0) {
        layoutServiceMaster.setVisibility(View.GONE);
      } else {
        layoutServiceMaster.setVisibility(View.VISIBLE);
      }
    }
    getUserMsg();
  }

  /**
   * Sends an empty form; when the response code is 1 it copies avatar, nickname and mobile from
   * the data into the header views, and other codes leave the views unchanged.
   */
  private void getUserMsg() {
    Map<String, String> map = new HashMap<>();
    new OKHttpHelper() {
      @Override
      public void onResult(String result) {
        try {
          AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
          if (ajaxResult.getCode() == 1) {
            // getData is written back to a JSON string and parsed again so its fields can be read
            // by key with getString, whatever type fastjson produced for it.
            JSONObject data = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
            String avatar = data.getString("avatar");
            ImageUtils.getPic(avatar, imageUserAvatar, context);
            String nickname = data.getString("nickname");
            textUserName.setText(nickname);
            String mobile = data.getString("mobile");
            textUserPhone.setText(mobile);
          }
        } catch (Exception e) {
          LogUtils.i("code30", result + "---------------获取用户信息解析失败-----------------" + e);
        }
      }
    }.executeForm(this, "https://app.example/api/user/index", map);
  }

  @OnClick({R.id.imageBack, R.id.layoutChangeAvatar, R.id.layoutEditNickName, R.id.layoutBindPhone,
      R.id.layoutAddressManage,
      R.id.layoutVersionMsg, R.id.layoutServiceMaster, R.id.layoutImLandlord, R.id.btnQuitLogin})
  public void onViewClicked(View view) {
    // Each case matches one id listed in @OnClick; an id missing from that list never reaches this
    // method.
    switch (view.getId()) {
      case R.id.imageBack:
        onBackPressed();
        break;
      case R.id.layoutChangeAvatar:
        showSelectdialog();
        break;
      case R.id.layoutEditNickName:
        startActivity(new Intent(SettingActivity.this, ChangeUserNameActivity.class));
        break;
      case R.id.layoutBindPhone:
        startActivity(new Intent(SettingActivity.this, BindPhoneActivity.class));
        break;
      case R.id.layoutAddressManage:
        Intent intentManage = new Intent(SettingActivity.this, EditAddressActivity.class);
        // The extra is put as a String, so the receiving screen has to read it as a string and not
        // as an int.
        intentManage.putExtra("isRepair", "0");
        startActivity(intentManage);
        break;
      case R.id.layoutVersionMsg:
        startActivity(new Intent(SettingActivity.this, VersionMsgActivity.class));
        break;
      case R.id.layoutServiceMaster:
        startActivity(new Intent(SettingActivity.this, ServiceMasterActivity.class));
        break;
      case R.id.layoutImLandlord:

        break;
      case R.id.btnQuitLogin:
        LoginCheckUtils.exit();
        finish();
        break;
    }
  }

  /**
   * Builds a two-item bottom sheet in which position 0 opens the camera and every other position
   * opens the gallery, so any item added later would also go to the gallery.
   */
  private void showSelectdialog() {
    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(
        this);
    builder.setGravityCenter(true)
        .setTitle("上传头像")
        .setCancelText("取消")
        .addItem("拍照")
        .addItem("相册选择")
        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
          @Override
          public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
            if (position == 0) {
              // The camera result comes back through onActivityResult, which handles only request
              // code 188, so the two values must stay equal.
              PictureSelector.create(context)
                  .openCamera(PictureMimeType.ofImage())
                  .imageEngine(GlideEngine.createGlideEngine())
                  .forResult(188);
            } else {
              // The gallery allows one image, compresses it at quality 50 and names the file from
              // System.currentTimeMillis followed by .jpg.
              PictureSelector.create(context)
                  .openGallery(PictureMimeType.ofImage())
                  .loadImageEngine(GlideEngine.createGlideEngine())
                  .isCompress(true)
                  .maxSelectNum(1)
                  .compressQuality(50)
                  .renameCompressFile(System.currentTimeMillis() + ".jpg")
                  .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                      // The untyped result list is turned into LocalMedia objects by a JSON round
                      // trip.
                      List<LocalMedia> localMedia = JSONObject
                          .parseArray(JSON.toJSONString(result), LocalMedia.class);
                      for (int i = 0; i < localMedia.size(); i++) {
                        String androidQToPath = localMedia.get(i).getAndroidQToPath();
                        // Uses getAndroidQToPath and falls back to getPath when it is null or
                        // empty; every selected item is uploaded on its own, though maxSelectNum
                        // keeps the list to one.
                        if (TypeHelper.isNullOrEmpty(androidQToPath)) {
                          String path = localMedia.get(i).getPath();
                          uploadImg(path);
                        } else {
                          uploadImg(androidQToPath);
                        }
                      }
                    }

                    @Override
                    public void onCancel() {

                    }
                  });
            }
            // Runs for both choices, so the sheet closes as soon as the picker has been launched.
            dialog.dismiss();
          }
        }).build().show();
  }

  /**
   * Uploads the file under form field name file. On code 1 it shows the returned fullurl at once
   * and only then calls editAvatar, so the image on screen changes even if the profile update
   * later fails.
   */
  private void uploadImg(String path) {
    Map<String, String> map = new HashMap<>();
    new OKHttpHelper() {
      @Override
      public void onResult(String result) {
        LogUtils.i("code30", result + "---------------上传照片结果-----------------");
        AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
        if (ajaxResult.getCode() == 1) {
          JSONObject data = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
          String fullurl = data.getString("fullurl");
          ImageUtils.getPic(fullurl, imageUserAvatar, context);
          editAvatar(fullurl);
        }
      }
    }.executeUpload(this, "https://app.example/api/common/upload", "file", path, map);
  }

  /**
   * Stores the uploaded URL as the profile avatar. The server message is toasted on every parsed
   * reply, but the preference copy is updated only on code 1.
   */
  private void editAvatar(String url) {
    Map<String, String> map = new HashMap<>();
    map.put("avatar", url);
    new OKHttpHelper() {
      @Override
      public void onResult(String result) {
        try {
          AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
          if (ajaxResult.getCode() == 1) {
            showToast(ajaxResult.getMsg());
            MyApplication.mPreferenceProvider.setAvatar(url);
          } else {
            showToast(ajaxResult.getMsg());
          }
        } catch (Exception e) {
          LogUtils.i("code30", result + "---------------修改头像解析失败-----------------" + e);
          // A parse failure shows a fixed failure text instead of a server message.
          showToast("头像修改失败");
        }
      }
    }.executeForm(this, "https://app.example/api/user/profile", map);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads from the server whenever the screen returns, so changes saved on the screens opened
    // from here show up once the server reports them.
    getUserMsg();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored; the camera case uploads only the first returned
    // item, by its getRealPath.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 188:
          // Photo taken with the camera
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          String realPath = selectList.get(0).getRealPath();
          LogUtils.i("code30", realPath + "--------------------照片路径-----------------------");
          uploadImg(realPath);
          break;
      }
    }
  }
}
