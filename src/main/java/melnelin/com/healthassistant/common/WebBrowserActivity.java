/*
 * Loads one page into a WebView and titles the screen from the intent, so callers pass both the
 * address and the title as extras; the up arrow closes it through BaseActivity.
 */
package melnelin.com.healthassistant.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import melnelin.com.healthassistant.R;

/**
 * Shows the page at the "Url" extra, titled with the "Title" extra.
 */
public class WebBrowserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebView webView = (WebView) findViewById(R.id.wv_content);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("Url"));
    }

    @Override
    public String getMobTitle() {
        // Called from BaseActivity.onCreate, so the title comes from the intent before any layout
        // exists.
        return getIntent().getStringExtra("Title");
    }
}
