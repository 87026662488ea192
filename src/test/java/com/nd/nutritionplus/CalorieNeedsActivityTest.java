/*
 * Robolectric tests that drive the calorie-needs screen through its real views: they fill the
 * height and weight fields, pick spinner entries, click Calculate and read the result text. Each
 * test gets a freshly built and set-up activity from the field initializer, because JUnit creates
 * a new test instance for each test method.
 */
package com.nd.nutritionplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalorieNeedsActivityTest {

	private final CalorieNeedsActivity screen = Robolectric.buildActivity(CalorieNeedsActivity.class).setup().get();

	/**
	 * Matches by the entry's text rather than by position, so reordering the spinner does not
	 * break the tests. An absent entry leaves the selection unchanged. Idling the main looper lets
	 * any work posted by the selection change run before Calculate is clicked.
	 */
	private void select(int spinnerId, String entry) {
		Spinner spinner = screen.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(entry)) {
				spinner.setSelection(i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the result text after one click. It reads the view even when the click failed
	 * validation, so callers check visibility separately.
	 */
	private String calculate() {
		screen.findViewById(R.id.btnCalculate).performClick();
		return ((TextView) screen.findViewById(R.id.resultCal)).getText().toString();
	}

	@Test
	public void caloriesFollowSexActivityAndWeightUnit() {
		((EditText) screen.findViewById(R.id.txtHeight)).setText("170");
		((EditText) screen.findViewById(R.id.txtWeight)).setText("70");
		select(R.id.age_spinner, "30");
		select(R.id.activity_spinner, "Sedentary");

		// Female is checked at the start: (447.593 + 9.247*70 + 3.098*170 - 4.330*30) * 1.2
		assertEquals("1789", calculate());
		// A successful calculation makes the result view visible.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.resultCal).getVisibility());

		screen.findViewById(R.id.male).performClick();
		// (88.362 + 13.397*70 + 4.799*170 - 5.677*30) * 1.2
		assertEquals("2006", calculate());

		// Only the activity level changes here. The male base that gave 2006 under the 1.2 factor
		// now gives 2883.
		select(R.id.activity_spinner, "Very Active");
		assertEquals("2883", calculate());

		// lbs converts at 0.4536 kg to the pound: 13.397*31.752 instead of 13.397*70
		select(R.id.wt_spinner, "lbs");
		// The weight field still reads 70, and only its conversion changes. 70 lb times 0.4536 is
		// 31.752 kg, so the Very Active male total drops from 2883 to 1999.
		assertEquals("1999", calculate());
	}

	@Test
	public void emptyFieldShowsItsErrorAndNoResult() {
		((EditText) screen.findViewById(R.id.txtHeight)).setText("170");
		// Only height is filled, so the weight check must fail and no result may be shown.
		calculate();
		// The filled height field carries no error, so errors are set field by field.
		assertNull(((EditText) screen.findViewById(R.id.txtHeight)).getError());
		assertNotNull(((EditText) screen.findViewById(R.id.txtWeight)).getError());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.resultCal).getVisibility());
	}

	@Test
	public void backOpensHomeScreen() {
		screen.findViewById(R.id.back).performClick();
		assertEquals(NutritionPlusActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
