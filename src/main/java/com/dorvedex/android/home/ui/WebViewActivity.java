/*
 * Shows a web page with a back button and a title bar. The intent's "data" extra gives the
 * address, and its "title" extra gives a fixed title; without one, the header follows the loaded
 * page's own title. onCreate sets the layout, the translucent status bar and the spacer height,
 * then sets up the page.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.utils.TypeHelper;

/**
 * 网页(用户协议、隐私政策、广告链接)
 */
public class WebViewActivity extends BaseAppCompatActivity {

    View viewStatus;
    ImageView imageBack;
    WebView webView;
    TextView textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("data");
        String title = intent.getStringExtra("title");
        if (!TypeHelper.isNullOrEmpty(title)) {
            textTitle.setText(title);
        } else {
            // Only when no title is passed does the page title update the header, each time the
            // WebView reports one.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    textTitle.setText(pageTitle);
                }
            });
        }
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // With no address, nothing loads and the page stays blank.
        if (!TypeHelper.isNullOrEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
