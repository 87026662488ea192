/*
 * Robolectric tests for the daily nutrient requirement screen, which shows a group dialog on
 * start. A chosen group, a work type and, for women, a pregnancy or lactation option select one
 * line, whose values fill the screen's text views. The tests reach the dialog through
 * ShadowDialog.getLatestDialog and read the activity's cursor field directly, so that field must
 * stay visible to this package. The last test walks every offered combination and checks that each
 * one finds a single line.
 */
package com.nd.nutritionplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyNutrientReqActivityTest {

	private final DailyNutrientReqActivity screen = Robolectric.buildActivity(DailyNutrientReqActivity.class).setup().get();
	/**
	 * Captured right after setup, so it holds the group dialog shown on start. Later info dialogs
	 * become the latest dialog, but this field keeps the first one.
	 */
	private final Dialog groupDialog = ShadowDialog.getLatestDialog();

	/**
	 * Idles the main looper after the click so posted work, such as a dialog dismissal, runs
	 * before the assertions.
	 */
	private void click(View parent, int id) {
		parent.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Position 0 is the prompt row, which Calculate rejects, so real work types start at 1.
	 */
	private void selectWork(int position) {
		((Spinner) groupDialog.findViewById(R.id.categorySpin)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void groupDialogShowsTheChosenLine() {
		assertTrue(groupDialog.isShowing());
		// The group is left at its starting choice, so work type 1 gives the man, sedentary line
		// checked below.
		selectWork(1);
		click(groupDialog.getWindow().getDecorView(), R.id.dialogButtonCalc);
		assertFalse(groupDialog.isShowing());
		assertEquals("Man - Sedentary work", text(R.id.groupText));
		assertEquals("60", text(R.id.bodywt));
		assertEquals("2320", text(R.id.eneryneed));
		assertEquals("60", text(R.id.textView4));
		assertEquals("17", text(R.id.textView12));
		assertEquals("2.3", text(R.id.textView181));
		assertEquals("600", text(R.id.textView180));
		assertEquals("1.6", text(R.id.textView304));

		// Reopening shows the same dialog object, so the captured field stays valid.
		click(screen.getWindow().getDecorView(), R.id.openDialog);
		assertTrue(groupDialog.isShowing());
		View dialogView = groupDialog.getWindow().getDecorView();
		// Choosing woman shows the pregnancy and lactation checkbox row. Choosing boy at the end
		// hides it again.
		click(dialogView, R.id.woman);
		assertEquals(View.VISIBLE, dialogView.findViewById(R.id.chkBoxLayout).getVisibility());
		selectWork(2);
		// Pregnancy adds its own part to the group label and raises the energy value to 2580.
		click(dialogView, R.id.pregnant);
		click(dialogView, R.id.dialogButtonCalc);
		assertEquals("Woman - Pregnancy - Moderate work", text(R.id.groupText));
		assertEquals("2580", text(R.id.eneryneed));
		assertEquals("35", text(R.id.textView12));

		click(dialogView, R.id.boy);
		assertEquals(View.INVISIBLE, dialogView.findViewById(R.id.chkBoxLayout).getVisibility());
	}

	@Test
	public void promptRowAsksForWorkTypeAndLooksUpNothing() {
		// Nothing has been chosen yet, so the spinner still shows its prompt row at position 0.
		click(groupDialog.getWindow().getDecorView(), R.id.dialogButtonCalc);
		assertEquals("Please select Work Type or Age Group", ShadowToast.getTextOfLatestToast());
		assertTrue(groupDialog.isShowing());
		// No query ran: the cursor stays null and the fields keep their empty text.
		assertNull(screen.cursor);
		assertEquals("", text(R.id.bodywt));
	}

	@Test
	public void everyNutrientButtonOpensItsInfoDialog() {
		// Twenty-one info buttons. Each must open a new dialog, which is checked against the
		// previous one so that a reused or unopened dialog fails.
		int[] buttons = { R.id.recommend1, R.id.recommend2, R.id.recommend3, R.id.recommend4, R.id.recommend5,
				R.id.recommend6, R.id.recommend7, R.id.recommend8, R.id.recommend9, R.id.recommend10,
				R.id.recommend11, R.id.recommend12, R.id.recommend13, R.id.recommend14, R.id.recommend15,
				R.id.recommend16, R.id.recommend60, R.id.recommend61, R.id.recommend62, R.id.recommend301,
				R.id.recommend302 };
		Dialog previous = groupDialog;
		for (int button : buttons) {
			click(screen.getWindow().getDecorView(), button);
			Dialog info = ShadowDialog.getLatestDialog();
			assertNotSame(previous, info);
			assertTrue(info.isShowing());
			// Cancel must close each info dialog before the next button is tried.
			click(info.getWindow().getDecorView(), R.id.dialogButtonCancel);
			assertFalse(info.isShowing());
			previous = info;
		}
	}

	@Test
	public void everyOfferedChoiceFindsExactlyOneLine() {
		int[] groups = { R.id.man, R.id.woman, R.id.child, R.id.infant, R.id.boy, R.id.girl };
		int[] specials = { R.id.pregnant, R.id.lactating6, R.id.lactating12 };
		View dialogView = groupDialog.getWindow().getDecorView();
		Spinner works = groupDialog.findViewById(R.id.categorySpin);
		int lines = 0;
		for (int group : groups) {
			click(dialogView, group);
			for (int work = 1; work < works.getCount(); work++) {
				selectWork(work);
				// The loop runs once per work type with no option (special = -1). For woman it
				// runs three more times, one pass for each option clicked.
				for (int special = -1; special < (group == R.id.woman ? specials.length : 0); special++) {
					if (special >= 0) {
						click(dialogView, specials[special]);
					}
					click(dialogView, R.id.dialogButtonCalc);
					// The group label serves as the assertion message, so a failing combination
					// names itself.
					assertEquals(text(R.id.groupText), 1, screen.cursor.getCount());
					lines++;
				}
			}
		}
		// The total fixes how many combinations are offered, so adding or removing a group, work
		// type or option must update it.
		assertEquals(26, lines);
	}
}
