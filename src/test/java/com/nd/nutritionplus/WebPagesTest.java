/*
 * Robolectric checks shared by the two web-page screens: each loads its fixed address in the
 * webview with JavaScript enabled, keeps followed links inside that view, and finishes on back.
 */
package com.nd.nutritionplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	private void checkPage(Class<? extends Activity> screen, String address) {
		Activity page = Robolectric.buildActivity(screen).setup().get();
		WebView web = page.findViewById(R.id.webview);
		assertEquals(address, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());

		// A followed link stays in the same WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next"));
		assertEquals("https://example.org/next", shadowOf(web).getLastLoadedUrl());

		// Back closes the page by finishing the activity.
		page.findViewById(R.id.back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void blogAndVideoPagesLoadTheirAddresses() {
		checkPage(BlogActivity.class, "http://www.healthblog.example/");
		checkPage(YoutubeActivity.class, "https://www.youtube.com/channel/CHANNEL_ID");
	}
}
