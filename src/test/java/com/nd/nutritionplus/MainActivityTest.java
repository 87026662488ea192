/*
 * Robolectric tests for the splash screen, which opens the home screen after a delay and then
 * finishes itself. The second test shows that this hand-off waits while the splash is stopped and
 * happens once the splash returns to the foreground.
 */
package com.nd.nutritionplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void splashOpensHomeScreenAfterDelay() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The splash layout inflates the ad banner view.
		assertNotNull(splash.findViewById(R.id.ad));
		assertFalse(splash.isFinishing());

		// Fifteen seconds of fake clock covers the delay. The test fixes only that the delay fits
		// within this window, not its exact length.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(NutritionPlusActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingSplashHoldsHomeScreenUntilItReturns() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Stopped before the delay ends, the splash must start nothing, even after the clock has
		// passed the delay.
		controller.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		// Once the splash is resumed and the clock advanced again, the home screen is started.
		controller.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertEquals(NutritionPlusActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
