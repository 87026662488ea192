/*
 * Robolectric tests for the nutrient search screen, where a spinner picks a nutrient and a list
 * shows the foods ranked by it. Each row is reduced to its name, its amount with unit, and a veg
 * or non-veg mark read from the icon's resource.
 */
package com.nd.nutritionplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NutrientSearchActivityTest {

	private final NutrientSearchActivity screen = Robolectric.buildActivity(NutrientSearchActivity.class).setup().get();

	/** Picks the spinner entry and returns the name, amount and icon of each row, one string a row. */
	private String[] pick(int entry) {
		((Spinner) screen.findViewById(R.id.spinner)).setSelection(entry);
		// Idling lets the spinner's selection listener refill the list before the adapter is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = screen.findViewById(R.id.listView1);
		String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			ImageView icon = row.findViewById(R.id.imageView001);
			// Trimming makes the comparison ignore surrounding spaces. Any icon other than vg1
			// counts as NVG.
			rows[i] = ((TextView) row.findViewById(R.id.textView001)).getText().toString().trim() + "|"
					+ ((TextView) row.findViewById(R.id.textView002)).getText().toString().trim() + "|"
					+ (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.vg1 ? "VG" : "NVG");
		}
		return rows;
	}

	@Test
	public void richestFoodsFirstWithUnitAndVegIcon() {
		String[] protein = pick(0);
		// The list holds exactly 50 foods, ordered from the richest down.
		assertEquals(50, protein.length);
		assertEquals("Skimmed milk powder|38 g|VG", protein[0]);
		assertEquals("Chicken|25.9 g|NVG", protein[1]);

		// Vitamin C reads the VITAMIN_C column, under the unit getUnit gives it
		String[] vitaminC = pick(6);
		assertEquals("Guava country|212 mg|VG", vitaminC[0]);
		assertEquals("Cabbage|124 mg|VG", vitaminC[1]);
	}

	@Test
	public void backOpensHomeScreen() {
		// Unlike the web pages, this back button starts the home screen instead of only finishing.
		screen.findViewById(R.id.back).performClick();
		assertEquals(NutritionPlusActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
