/*
 * Robolectric tests that follow the food-browsing path: the group list opens a food list for the
 * clicked group, a search box filters that list, and a clicked food opens a detail screen. Each
 * step builds the next activity from the intent the previous one started, so the extras passed
 * between screens are exercised. A second test compares the raw nutrition CSV with the per-group
 * database queries.
 */
package com.nd.nutritionplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.nutritionplus.database.NutritionDao;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodGroupsTest {

	/**
	 * Builds the row view itself and passes the position as both position and id, so it works
	 * without laying out the list. Returns the intent the click started, or null if none.
	 */
	private static Intent clickRow(Activity screen, int listId, int position) {
		ListView list = screen.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(screen).getNextStartedActivity();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the button and returns the class name of the activity it started. It fails with an
	 * exception if nothing was started.
	 */
	private static String nextScreen(Activity screen, int buttonId) {
		screen.findViewById(buttonId).performClick();
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Robolectric records which resource a drawable was loaded from, which lets icons be compared
	 * by resource id.
	 */
	private static int drawnFrom(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Reads the adapter's current items, so after filtering it reflects only the matching rows.
	 */
	private static String[] names(ListView list) {
		ListAdapter adapter = list.getAdapter();
		String[] names = new String[adapter.getCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = adapter.getItem(i).toString();
		}
		return names;
	}

	@Test
	public void groupListFilterAndFoodDetails() {
		GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class).setup().get();
		ListView groupList = groups.findViewById(R.id.ListView01);
		// Fourteen groups. Row 1 is pulses and legumes, with its own icon and a right arrow.
		assertEquals(14, groupList.getAdapter().getCount());
		View row = groupList.getAdapter().getView(1, null, groupList);
		assertEquals("PULSES AND LEGUMES", ((TextView) row.findViewById(R.id.TextView01)).getText());
		assertEquals(R.drawable.ico_pulses, drawnFrom((ImageView) row.findViewById(R.id.ImageView01)));
		assertEquals(R.drawable.arrow_right, drawnFrom((ImageView) row.findViewById(R.id.ImageView02)));

		Intent open = clickRow(groups, R.id.ListView01, 1);
		FoodItemListActivity foods = Robolectric.buildActivity(FoodItemListActivity.class, open).setup().get();
		ListView foodList = foods.findViewById(R.id.expandableListView1);
		String[] all = { "Bengal gram dal", "Black gram dal", "Green gram dal", "Red gram dal" };
		assertEquals(String.join(",", all), String.join(",", names(foodList)));

		EditText search = foods.findViewById(R.id.search_box);
		// Mixed case and part of a word still match, so matching ignores case and accepts part of
		// a name.
		search.setText("bLACK gr");
		assertEquals("Black gram dal", String.join(",", names(foodList)));
		search.setText("milk");
		assertEquals(0, foodList.getAdapter().getCount());
		// Clearing the box restores the full list in its first order.
		search.setText("");
		assertEquals(String.join(",", all), String.join(",", names(foodList)));

		// Position 1 of the unfiltered list is Black gram dal, as the header check below confirms.
		Intent detailIntent = clickRow(foods, R.id.expandableListView1, 1);
		FoodItemDetailActivity detail = Robolectric.buildActivity(FoodItemDetailActivity.class, detailIntent).setup().get();
		assertTrue(text(detail, R.id.headerDetail).endsWith(" for Black gram dal"));
		// Energy, protein, calcium and iron of black gram dal, in their own rows
		assertEquals(347.0, Double.parseDouble(text(detail, R.id.textView2)), 0);
		assertEquals(24.0, Double.parseDouble(text(detail, R.id.textView4)), 0);
		assertEquals(154.0, Double.parseDouble(text(detail, R.id.textView14)), 0);
		assertEquals(3.8, Double.parseDouble(text(detail, R.id.textView18)), 0);
		assertTrue(text(detail, R.id.localnames).startsWith("Urad dal"));

		// The detail screen's back button finishes it. The food list and group list back buttons
		// instead start their parent screens.
		detail.findViewById(R.id.back).performClick();
		assertTrue(detail.isFinishing());
		assertEquals(GroupListActivity.class.getName(), nextScreen(foods, R.id.back));
		assertEquals(NutritionPlusActivity.class.getName(), nextScreen(groups, R.id.back));
	}

	@Test
	public void everyDataLineIsLoadedAndEveryGroupHasFoods() throws Exception {
		GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class).setup().get();
		BufferedReader csv = new BufferedReader(new InputStreamReader(
				groups.getResources().openRawResource(R.raw.nutrition_data)));
		// Each CSV line must become one database row for the totals to match, so a header or blank
		// line in the file would fail the test.
		long lines = csv.lines().count();
		NutritionDao dao = new NutritionDao().open(groups);
		int rows = 0;
		// Group names come from the list's adapter, so a listed group with no data fails the count
		// > 0 check.
		for (String group : names((ListView) groups.findViewById(R.id.ListView01))) {
			int count = dao.queryByType(group).getCount();
			assertTrue(group, count > 0);
			rows += count;
		}
		assertEquals(lines, rows);
		csv.close();
		dao.close();
	}
}
