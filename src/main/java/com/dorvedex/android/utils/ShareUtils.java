/*
 * Wraps the Umeng share SDK for one Activity, sending web links, WeChat mini programs or local
 * images to social platforms. share() stores the link fields and opens a share board with the two
 * WEIXIN targets. The board listener turns the chosen platform into 0 or 1 for shareFiveWithUrl,
 * which passes the stored fields to shareLink. Direct calls to shareFiveWithUrl or
 * shareWexinOrCIRCLE read the same fields, so they see whatever the last share() call stored.
 * Every share except shareToPlatform reports its outcome as a toast through the shared
 * umShareListener.
 */
package com.dorvedex.android.utils;

import android.app.Activity;
import android.widget.Toast;

import com.dorvedex.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

public class ShareUtils {
    /**
     * Set only by share(); null until share() has been called once.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareImg;
    private String shareMsg;

    private String mImg = "";

    /**
     * Used by every ShareAction, UMImage and Toast call; the listeners below read it when they
     * fire, not when they are built.
     */
    private Activity activity;
    public ShareUtils(Activity activity) {
        this.activity = activity;
    }

    /*
     *    share
     *    用户点击按钮调用的分享
     *
     * */
    public void share(String shareUrl, String shareTitle, String shareImg, String shareMsg){
        // The fields must be filled before open(), because the board callback runs later and reads
        // them instead of these parameters.
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareImg = shareImg;
        this.shareMsg = shareMsg;

        // Only these two platforms appear on the board, matching the two names the click listener
        // handles.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE};
        new ShareAction(activity).setDisplayList(displaylist)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    /* 分享公司展示的分享dialog的监听事件 */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
            // A null platform, or any platform other than the two below, is ignored and nothing is
            // shared.
            if (platform != null){
                // Matching on toString() maps the board choice to the index shareFiveWithUrl
                // expects: WEIXIN to 0, WEIXIN_CIRCLE to 1.
                if ("WEIXIN".equals(platform.toString())){
                    shareFiveWithUrl(0);
                }else if("WEIXIN_CIRCLE".equals(platform.toString())){
                    shareFiveWithUrl(1);
                }
            }

        }
    };


    /*
     *     call shareWexinOrCIRCLE
     *
     *     分享到微信好友或朋友圈
     *
     * */
    public void shareWexinOrCIRCLE(SHARE_MEDIA platform, String title, String desc) {
        //分享小程序
        UMMin umMin = new UMMin("http://www.baidu.com");
        //兼容低版本的网页链接
        UMImage umImage = new UMImage(activity, "" + shareImg);
        // The thumbnail comes from the shareImg field set by share(), not from a parameter;
        // concatenating with "" turns a null field into the text "null".
        umMin.setThumb(umImage);
        umMin.setTitle("" + title);

        //小程序的标题
        umMin.setDescription("" + desc);
        //小程序的描述
        umMin.setUserName("gh_xxxxxxxxxxxx");
        //小程序原始id,在微信平台查询

        new ShareAction(activity).setPlatform(platform)//传入平台
                .withMedia(umMin)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /*
     *    call shareLink
     *
     *    判断点击的那个分享布局，发起分享
     * */
    public void shareFiveWithUrl(int i){
        // Any index other than 0 or 1 falls through and shares nothing.
        switch (i){
            case 0:
                shareLink(SHARE_MEDIA.WEIXIN,shareUrl,shareTitle,shareImg,shareMsg);
                break;
            case 1:
                shareLink(SHARE_MEDIA.WEIXIN_CIRCLE,shareUrl,shareTitle,shareImg,shareMsg);
                break;
            }
    }

    /*
     *    call shareFiveWithUrl
     *
     *    用户点击分享按钮分享网页链接
     * */
    private void shareLink(SHARE_MEDIA platform, String url, String title, String image, String description) {
        //url 尽量加上 http:// 有些微信或qq等会直接在app内置浏览器打开
        UMWeb web = new UMWeb(url);
        // Title, thumbnail and description come straight from the arguments; the thumbnail is
        // built through UMImage from the image string.
        web.setTitle(title);
        //标题
        web.setThumb(new UMImage(activity, image));
        //封面
        web.setDescription(description);
        //描述
        new ShareAction(activity)
                .withMedia(web).setPlatform(platform).setCallback(umShareListener).share();
    }

    /*
     *   分享小程序到微信好友
     *  img     分享的小程序的图片
     *  miniProgramTitle    分享的小程序的标题
     *
     * */
    public void shareWechat(String url, String img, String miniProgramTitle) {
        //分享小程序
        UMMin umMin = new UMMin("http://www.baidu.com");
        //兼容低版本的网页链接
        UMImage umImage = new UMImage(activity, "" + img);
        // Always targets WEIXIN with a fixed description; only img and miniProgramTitle change
        // what is sent.
        umMin.setThumb(umImage);
        umMin.setTitle(miniProgramTitle);

        //小程序的标题
        umMin.setDescription("内容");
        //小程序的描述
        umMin.setUserName("gh_xxxxxxxxxxxx");
        //小程序原始id,在微信平台查询

        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withMedia(umMin)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /*
     *     call shareToPlatform
     *
     *     调用分享具体业务的功能
     * */
    /*
     *   @param what
     *              0,微信
     *              1,微信朋友圈
     *              2,QQ
     *              3,新浪微博
     *
     *   @param path,分享的图片地址
     * */
    public void shareFive(int what, String path) {
        // Values outside 0 to 3 do nothing, and only case 0 logs the path; new File(path) throws a
        // NullPointerException when path is null.
        switch (what) {
            case 0://分享到微信
                LogUtils.i("code30", new File(path) + "-------------  图片路径-------------------");
                shareToPlatform(SHARE_MEDIA.WEIXIN, new File(path));
                break;
            case 1://分享微信朋友圈
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, new File(path));
                break;
            case 2://分享到QQ
                shareToPlatform(SHARE_MEDIA.QQ, new File(path));
                break;
            case 3://分享新浪微博
                shareToPlatform(SHARE_MEDIA.SINA, new File(path));
                break;
        }

    }

    /**
     * 用户自定义的分享弹窗的分享
     *
     * @param platform 分享平台
     * @param file     要分享的图片路径
     */
    public void shareToPlatform(SHARE_MEDIA platform, File file) {
        // Wraps the local file; the image is also set as its own thumbnail below.
        UMImage image = new UMImage(activity, file);//本地文件

        // The title is the app_name string resource, and the description is fixed.
        image.setTitle(activity.getResources().getString(R.string.app_name));
        image.setThumb(image);
        //缩略图
        image.setDescription("推荐好友");//描述
        // Uses its own inline listener rather than umShareListener, so a failure shows the
        // throwable's message instead of a fixed text.
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        String error = t.getMessage();
                        // The emptiness check runs before contains(), so a null message cannot
                        // throw here; a message containing "2008" gets the please-install-WeChat
                        // prompt.
                        if (!StringUtils.isEmpty(error) && error.contains("2008")) {
                            Toast.makeText(activity, "请先安装微信！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }

    /*
       *   友盟的监听合集
       *
       *   分享的监听
       * */
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        //分享失败时的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Same check as the inline listener in shareToPlatform, but any other error shows a
            // fixed failure text.
            String error = t.getMessage();
            if (!StringUtils.isEmpty(error) && error.contains("2008")) {
                Toast.makeText(activity, "请先安装微信！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };


}
