/*
 * Shows a video channel page in a WebView with JavaScript enabled. A WebViewClient keeps each
 * clicked link loading inside the same WebView rather than handing it to another app. The back
 * image behaves like the system back key.
 */
package com.nd.nutritionplus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

public class YoutubeActivity extends Activity{

	private WebView webView;
	private ImageView backButton;



	@Override
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtube);

		webView=(WebView)findViewById(R.id.webview);
		backButton=(ImageView)findViewById(R.id.back);
		
		webView.getSettings().setJavaScriptEnabled(true);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// onBackPressed finishes this activity and returns to whichever screen started it.
				YoutubeActivity.this.onBackPressed();
			}
		});
		
		 webView.setWebViewClient(new WebViewClient() {
		        @Override
		        public boolean shouldOverrideUrlLoading(WebView view, String url) {
		            view.loadUrl(url);
		            return true;
		        }
		    });
		 webView.loadUrl("https://www.youtube.com/channel/CHANNEL_ID");

	}
}
