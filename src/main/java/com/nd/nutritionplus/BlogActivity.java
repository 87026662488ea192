/*
 * Shows a web page inside the app. onCreate inflates the blog layout, turns on JavaScript and
 * installs a WebViewClient so that every link the user follows opens in the same WebView.
 */
package com.nd.nutritionplus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

/**
 * Activity class to load Website imbedded to app within a WebView.
 * @uml.dependency   supplier="android.app.Activity"
 */
public class BlogActivity extends Activity {
	
	private WebView webView;
	private ImageView backButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog);
        webView = (WebView)findViewById(R.id.webview);
        backButton = (ImageView) findViewById(R.id.back);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        backButton.setOnClickListener(new View.OnClickListener() {		
            public void onClick(View v) {
                // The back image calls onBackPressed on the activity, so it leaves this screen
                // rather than stepping back through the WebView's page history.
                onBackPressed();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
        	@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // load the original url into host's webview
                view.loadUrl(url);
                // Returning true after loading the URL tells the WebView that the host has handled
                // the navigation, so the page is not handed to an external browser.
                return true;
            }
        });
        webView.loadUrl("http://www.healthblog.example/");
        
    }

}
