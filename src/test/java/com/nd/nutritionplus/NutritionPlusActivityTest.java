/*
 * Robolectric tests for the home screen's buttons. Each feature button starts its activity, the
 * contact button wraps a mail intent in a chooser, and the about button opens a dialog whose Rate
 * button starts a store link or a web link. The tests read the started intents from the shadow
 * activity rather than launching them.
 */
package com.nd.nutritionplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NutritionPlusActivityTest {

	private final NutritionPlusActivity home = Robolectric.buildActivity(NutritionPlusActivity.class).setup().get();

	/**
	 * Each call consumes the next started intent, so a loop reads exactly one intent per click, in
	 * order.
	 */
	private Intent click(int id) {
		home.findViewById(id).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void eachButtonOpensItsScreen() {
		// ids and screens are parallel arrays: index i in one pairs with index i in the other.
		int[] ids = { R.id.search_name, R.id.searh_nutrient_type, R.id.calorieNeeds, R.id.nutNeeds,
				R.id.blog_button, R.id.youtube_button };
		Class<?>[] screens = { GroupListActivity.class, NutrientSearchActivity.class, CalorieNeedsActivity.class,
				DailyNutrientReqActivity.class, BlogActivity.class, YoutubeActivity.class };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(screens[i].getName(), click(ids[i]).getComponent().getClassName());
		}
	}

	@Test
	public void contactOffersMailChooser() {
		Intent chooser = click(R.id.contact_button);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(home.getString(R.string.chooser), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the real send intent as an extra. Its first recipient must be the
		// contact address.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void aboutDialogClosesOnOkAndRatesInStoreOrOnWeb() {
		home.findViewById(R.id.about_button).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());

		// By default Robolectric does not check for a matching activity, so the market link is
		// started as it is.
		about.findViewById(R.id.rate).performClick();
		assertEquals("market://details?id=com.nd.nutritionplus",
				shadowOf(home).getNextStartedActivity().getDataString());

		// With no store app to take the market link, Rate falls back to the web page.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
		// Only https links now resolve, to the registered browser. checkActivities makes starting
		// an intent that no activity handles fail, and the market link is now such an intent.
		shadowOf(home.getApplication()).checkActivities(true);
		about.findViewById(R.id.rate).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.nd.nutritionplus",
				shadowOf(home).getNextStartedActivity().getDataString());

		// The OK button closes the dialog.
		about.findViewById(R.id.dialogButtonOK).performClick();
		assertFalse(about.isShowing());
	}
}
