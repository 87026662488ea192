/*
 * Shows the daily nutrient requirement for a chosen population group, read through NutritionDao.
 * On start the activity opens a search dialog. In it the user picks a group with radio buttons, a
 * work type or age group in a spinner, and, for women, optionally a lactation or pregnancy
 * condition. These choices collect in the fields selectedGroup, selectedWork and specialCondition,
 * which the anonymous listeners share. The Calculate button checks that a real spinner entry was
 * picked, queries the DAO with the three values and copies result columns 3 to 25 into text views
 * on the main layout. Each nutrient row also has a button that opens its own information dialog,
 * and the DAO is opened on the first spinner selection and closed in onDestroy.
 */
package com.nd.nutritionplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.nutritionplus.database.NutritionDao;

import java.util.ArrayList;
import java.util.List;

/**
 * All listeners are anonymous classes created in onCreate that read and write the fields below;
 * this class does not save or restore those fields, so the dialog choices start over whenever
 * onCreate runs again.
 */
public class DailyNutrientReqActivity extends Activity {
	// Define Variables here
	private NutritionDao nutrientDataSource;
	/**
	 * Looked up again on every result row rather than once in onCreate; it receives cursor column
	 * 3, and energyNeedView receives column 4.
	 */
	private TextView bodyWeightView = null;
	private TextView energyNeedView = null;
	/**
	 * Each valueViewN receives cursor column N, for N from 5 to 25; the number names the column,
	 * not the order of the view ids in the layout.
	 */
	private TextView valueView5 = null;
	private TextView valueView6 = null;
	private TextView valueView7 = null;
	private TextView valueView8 = null;
	private TextView valueView9 = null;
	private TextView valueView10 = null;
	private TextView valueView11 = null;
	private TextView valueView12 = null;
	private TextView valueView13 = null;
	private TextView valueView14 = null;
	private TextView valueView15 = null;
	private TextView valueView16 = null;
	private TextView valueView17 = null;
	private TextView valueView18 = null;
	private TextView valueView19 = null;
	private TextView valueView22 = null;
	private TextView valueView21 = null;
	private TextView valueView23 = null;
	private TextView valueView20 = null;
	private TextView valueView24 = null;
	private TextView valueView25 = null;
	/**
	 * One of Man, Woman, Child, Infant, Boy or Girl. It is set to Man in onCreate and is passed
	 * both to populateCategorySpinner and unchanged as the group argument of the query, so these
	 * strings must match the branches there.
	 */
	private String selectedGroup = null;
	/**
	 * Text of the spinner's current item, prompt entries included; it is null until the first
	 * onItemSelected, and the Calculate check relies on that.
	 */
	private String selectedWork = null;
	/**
	 * Holds only the most recent query result; each Calculate overwrites it, so onDestroy can
	 * close only the last one and earlier ones rely on startManagingCursor.
	 */
	Cursor cursor = null;
	/**
	 * Lives in the activity layout, not the dialog, and gets its click listener only inside
	 * onItemSelected.
	 */
	private Button openDialogButton = null;
	RadioButton manRadio = null;
	RadioButton womanRadio = null;
	RadioButton childRadio = null;
	RadioButton infantRadio = null;
	RadioButton boyRadio = null;
	RadioButton girlRadio = null;
	/**
	 * Contains the six group radio buttons; its listener keeps selectedGroup and the spinner list
	 * in step.
	 */
	RadioGroup groupRadioGroup = null;
	/**
	 * Holds the two lactation choices and the pregnancy choice inside checkBoxLayout.
	 */
	RadioGroup specialRadioGroup = null;
	RadioButton lactating6Radio = null;
	RadioButton lactating12Radio = null;
	RadioButton pregnantRadio = null;
	/**
	 * Display text derived from specialCondition when Calculate is pressed; it appears only in the
	 * heading for Woman.
	 */
	String lactationLabel = "";
	/**
	 * Container of the special-condition radio group; the group listener makes it visible for
	 * Woman and hides it for every other group.
	 */
	private LinearLayout checkBoxLayout = null;
	/**
	 * Holds "", Lactation6, Lactation12 or Pregnancy. An empty value means no special condition
	 * and is sent to the query as it is.
	 */
	String specialCondition = "";
	private Button cancelButton = null;
	private Button calculateButton = null;
	private Button proteinRecommendButton = null;
	private Button fatRecommendButton = null;
	private Button calciumRecommendButton = null;
	private Button ironRecommendButton = null;
	private Button zincRecommendButton = null;
	private Button magnesiumRecommendButton = null;
	private Button retinolRecommendButton = null;
	private Button betaCaroteneRecommendButton = null;
	private Button thiamineRecommendButton = null;
	private Button riboflavinRecommendButton = null;
	private Button niacinRecommendButton = null;
	private Button vitaminB6RecommendButton = null;
	private Button vitaminCRecommendButton = null;
	private Button folateRecommendButton = null;
	private Button vitaminB12RecommendButton = null;
	private Button vitaminDRecommendButton = null;
	private Button sulphurRecommendButton = null;
	private Button manganeseRecommendButton = null;
	private Button potassiumRecommendButton = null;
	private Button omega6RecommendButton = null;
	private Button omega3RecommendButton = null;
	private ImageView backImage = null;
	/**
	 * Heading view in the activity layout; it is looked up again on each Calculate click.
	 */
	private TextView groupTextView;
	/**
	 * Lives inside the search dialog; its adapter is replaced every time the group changes.
	 */
	private Spinner categorySpinner;

	// Initiate Database Adapter, once; later selections reuse it
	private void initNutrientDataSource() {
		// open is given this activity as its context; the matching close is in onDestroy, guarded
		// by the same null test.
		if (nutrientDataSource == null) {
			nutrientDataSource = new NutritionDao();
			nutrientDataSource.open(this);
		}
	}

	//This method populates spinner based on the values passed
	private void populateCategorySpinner(String value, Spinner spin) {
		// A fresh list and a fresh adapter are built on every call, so the clear() calls in each
		// branch act on an already empty list. A value matching no branch leaves the spinner with
		// no entries.
		List<String> categories = new ArrayList<String>();
		//Fill Spinner with values based on the values passed
		if (value.equals("Man")) {
			categories.clear();
			categories.add("Select Work type");
			categories.add("Sedentary work");
			categories.add("Moderate work");
			categories.add("Heavy work");
		} else if (value.equals("default")) {
			categories.clear();
			categories.add("Select Work/Age Group");
		} else if (value.equals("Woman")) {
			categories.clear();
			categories.add("Select Work type");
			categories.add("Sedentary work");
			categories.add("Moderate work");
			categories.add("Heavy work");
		} else if (value.equals("Infant")) {
			categories.clear();
			categories.add("Select Age Group");
			categories.add("0-6 months");
			categories.add("6-12 months");
		} else if (value.equals("Child")) {
			categories.clear();
			categories.add("Select Age Group");
			categories.add("1-3 years");
			categories.add("4-6 years");
			categories.add("7-9 years");
		} else if (value.equals("Boy")) {
			categories.clear();
			categories.add("Select Age Group");
			categories.add("10-12 years");
			categories.add("13-15 years");
			categories.add("16-17 years");
		} else if (value.equals("Girl")) {
			categories.clear();
			categories.add("Select Age Group");
			categories.add("10-12 years");
			categories.add("13-15 years");
			categories.add("16-17 years");
		}

		// spinner_item draws the closed spinner; the drop-down rows use the layout set on the next
		// statement.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item, categories);
		// Drop down layout style
		dataAdapter
				.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

		// Only onItemSelected updates selectedWork, so right after this swap selectedWork can
		// still hold text from the previous list until the spinner reports a selection.
		spin.setAdapter(dataAdapter);
	}

	//Reset the selection of special condition group
	private void resetSpecialSelection() {
		// Reset the selection of special condition radio button
		System.out.println("Inside resetSpecial");
		// clearCheck makes the group's listener fire with id -1, which matches no case there, so
		// the two assignments below are what actually empty the condition.
		specialRadioGroup.clearCheck();
		lactationLabel = "";
		specialCondition = "";
	}

	/**
	 * The search dialog is a final local variable captured by the cancel, calculate and spinner
	 * listeners, which is how they all dismiss or reopen the same instance.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailynutrientreq);

		// Create Dialog Box as soon as activity is opened
		final Dialog searchDialog = new Dialog(this);
		// Android requires a window feature to be requested before content is added, so this must
		// stay ahead of setContentView on the dialog.
		searchDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// These parameters belong to the activity's own window, not to the dialog, and make the
		// activity fill the screen.
		LayoutParams p = getWindow().getAttributes();
		p.width = LayoutParams.FILL_PARENT;
		p.height = LayoutParams.FILL_PARENT;
		getWindow().setAttributes(p);

		searchDialog.getWindow().setBackgroundDrawableResource(
				R.drawable.dialog_box);
		searchDialog.setContentView(R.layout.search_box);

		// Populate Variables with values from Dialog Box
		manRadio = (RadioButton) searchDialog.findViewById(R.id.man);
		womanRadio = (RadioButton) searchDialog.findViewById(R.id.woman);
		childRadio = (RadioButton) searchDialog.findViewById(R.id.child);
		infantRadio = (RadioButton) searchDialog.findViewById(R.id.infant);
		boyRadio = (RadioButton) searchDialog.findViewById(R.id.boy);
		girlRadio = (RadioButton) searchDialog.findViewById(R.id.girl);
		groupRadioGroup = (RadioGroup) searchDialog
				.findViewById(R.id.radioGroup);
		specialRadioGroup = (RadioGroup) searchDialog
				.findViewById(R.id.radioGroup2);
		lactating6Radio = (RadioButton) searchDialog
				.findViewById(R.id.lactating6);
		lactating12Radio = (RadioButton) searchDialog
				.findViewById(R.id.lactating12);
		pregnantRadio = (RadioButton) searchDialog.findViewById(R.id.pregnant);
		checkBoxLayout = (LinearLayout) searchDialog
				.findViewById(R.id.chkBoxLayout);
		categorySpinner = (Spinner) searchDialog
				.findViewById(R.id.categorySpin);
		cancelButton = (Button) searchDialog.findViewById(R.id.dialogButtonCancel);
		calculateButton = (Button) searchDialog
				.findViewById(R.id.dialogButtonCalc);
		// Unlike the controls above, backImage is in the activity layout, so it is found through
		// the activity and not the dialog.
		backImage = (ImageView) findViewById(R.id.back1);

		// Default spinner values showed as soon as activity is opened
		selectedGroup = "Man";
		// Presetting Man makes selectedGroup and the spinner list agree before any radio button is
		// touched.
		populateCategorySpinner("Man", categorySpinner);

		// Each case stores the group string and rebuilds the spinner list. Hiding the
		// special-condition block for other groups does not clear specialCondition itself; only
		// resetSpecialSelection does that.
		groupRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						// Use the ID of the selected radio button and do what
						// you need depending on which is selected.
						case R.id.man:
							if (checkBoxLayout.getVisibility() == View.VISIBLE)
								checkBoxLayout.setVisibility(View.INVISIBLE);
							selectedGroup = "Man";
							populateCategorySpinner(selectedGroup,
									categorySpinner);
							break;
						case R.id.woman:
							// Only INVISIBLE is turned into VISIBLE here. The other cases set
							// INVISIBLE, never GONE, which keeps this test working after switching
							// groups.
							if (checkBoxLayout.getVisibility() == View.INVISIBLE)
								checkBoxLayout.setVisibility(View.VISIBLE);
							selectedGroup = "Woman";
							populateCategorySpinner(selectedGroup,
									categorySpinner);
							break;
						case R.id.child:
							if (checkBoxLayout.getVisibility() == View.VISIBLE)
								checkBoxLayout.setVisibility(View.INVISIBLE);
							selectedGroup = "Child";
							populateCategorySpinner(selectedGroup,
									categorySpinner);
							break;
						case R.id.infant:
							if (checkBoxLayout.getVisibility() == View.VISIBLE)
								checkBoxLayout.setVisibility(View.INVISIBLE);
							selectedGroup = "Infant";
							populateCategorySpinner(selectedGroup,
									categorySpinner);
							break;
						case R.id.boy:
							if (checkBoxLayout.getVisibility() == View.VISIBLE)
								checkBoxLayout.setVisibility(View.INVISIBLE);
							selectedGroup = "Boy";
							populateCategorySpinner(selectedGroup,
									categorySpinner);
							break;
						case R.id.girl:
							if (checkBoxLayout.getVisibility() == View.VISIBLE)
								checkBoxLayout.setVisibility(View.INVISIBLE);
							selectedGroup = "Girl";
							populateCategorySpinner(selectedGroup,
									categorySpinner);
							break;
						}
					}
				});

		specialRadioGroup
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Stores a code rather than display text; Calculate maps the code to
						// lactationLabel.
						switch (checkedId) {
						// Use the ID of the selected radio button and do what
						// you need depending on which is selected.
						case R.id.lactating6:
							specialCondition = "Lactation6";
							break;
						case R.id.lactating12:
							specialCondition = "Lactation12";
							break;
						case R.id.pregnant:
							specialCondition = "Pregnancy";
							break;
						}
					}
				});
		// Close Dialog Box when cancel button clicked
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Dismissing keeps the dialog object and every field value, so the openDialog
				// button shows it again with the earlier choices.
				searchDialog.dismiss();
			}
		});

		backImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Starts the home activity with a plain intent; this activity is not finished, so
				// it stays on the back stack.
				Intent backIntent = new Intent(getBaseContext(),
						NutritionPlusActivity.class);
				startActivity(backIntent);
			}
		});

		calculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				System.out.println("Selected values-calculateButton"
						+ selectedGroup + " - " + selectedWork);
				
				// groupText is in the activity layout. The checks that follow map specialCondition
				// to lactationLabel; an empty condition matches no branch and leaves
				// lactationLabel as resetSpecialSelection last set it, which is empty.
				groupTextView = (TextView) findViewById(R.id.groupText);
				// Check Lactation Condition and Show based on selection
				if (specialCondition.equalsIgnoreCase("Lactation6"))
					lactationLabel = "Lactation 0-6 months";
				else if (specialCondition.equalsIgnoreCase("Lactation12"))
					lactationLabel = "Lactation 6-12 months";
				else if (specialCondition.equalsIgnoreCase("Pregnancy"))
					lactationLabel = "Pregnancy";

				
				System.out.println("Group -- " + selectedGroup + "   Work -- "
						+ selectedWork + "special -- " + specialCondition);

				// Rejects a click made before any spinner selection (selectedWork is still null)
				// and a click on either prompt entry. A null selectedWork also means
				// initNutrientDataSource has not run, so this test keeps the query from using a
				// null DAO.
				if ((selectedWork == null) || (selectedWork.equalsIgnoreCase("Select Work type"))
						||(selectedWork.equalsIgnoreCase("Select Age Group"))) {
					Toast.makeText(
							getBaseContext(),
							"Please select Work Type or Age Group",
							Toast.LENGTH_SHORT).show();
				} else {
					// The spinner text is passed exactly as shown. For example Woman, Moderate
					// work and Pregnancy go in as those three strings.
					cursor = nutrientDataSource.queryNutritionNeeds(
							selectedGroup, selectedWork, specialCondition);
					// The heading is set before any row is read. For example Woman with Pregnancy
					// and Moderate work gives "Woman - Pregnancy - Moderate work", and Boy with
					// 13-15 years gives "Boy - 13-15 years".
					if (selectedGroup.equalsIgnoreCase("Woman"))
						groupTextView.setText(selectedGroup + " - " + lactationLabel + " - " + selectedWork);		
					else
						groupTextView.setText(selectedGroup + " - " + selectedWork);
					// Hands the cursor to the activity so the activity manages it across its
					// lifecycle along with every earlier result.
					startManagingCursor(cursor);
					// Each row overwrites the same views, so with several rows the last one stays
					// on screen. With no rows the views keep their old text and the dialog stays
					// open, because dismiss is called only inside the loop.
					while (cursor.moveToNext()) {
						bodyWeightView = (TextView) findViewById(R.id.bodywt);
						bodyWeightView.setText(cursor.getString(3));

						energyNeedView = (TextView) findViewById(R.id.eneryneed);
						energyNeedView.setText(cursor.getString(4));

						// From here on, column N goes to valueViewN. The view ids follow their own
						// numbering (textView4, 6, 8, 12 and so on), so a new column needs both a
						// view id and a matching index.
						valueView5 = (TextView) findViewById(R.id.textView4);
						valueView5.setText(cursor.getString(5));
						valueView6 = (TextView) findViewById(R.id.textView6);
						valueView6.setText(cursor.getString(6));
						valueView7 = (TextView) findViewById(R.id.textView8);
						valueView7.setText(cursor.getString(7));
						valueView8 = (TextView) findViewById(R.id.textView12);
						valueView8.setText(cursor.getString(8));
						valueView9 = (TextView) findViewById(R.id.textView16);
						valueView9.setText(cursor.getString(9));
						valueView10 = (TextView) findViewById(R.id.textView18);
						valueView10.setText(cursor.getString(10));
						valueView11 = (TextView) findViewById(R.id.textView20);
						valueView11.setText(cursor.getString(11));
						valueView12 = (TextView) findViewById(R.id.textView22);
						valueView12.setText(cursor.getString(12));

						valueView13 = (TextView) findViewById(R.id.textView24);
						valueView13.setText(cursor.getString(13));
						valueView14 = (TextView) findViewById(R.id.textView26);
						valueView14.setText(cursor.getString(14));
						valueView15 = (TextView) findViewById(R.id.textView28);
						valueView15.setText(cursor.getString(15));
						valueView16 = (TextView) findViewById(R.id.textView30);
						valueView16.setText(cursor.getString(16));
						valueView17 = (TextView) findViewById(R.id.textView32);
						valueView17.setText(cursor.getString(17));
						valueView18 = (TextView) findViewById(R.id.textView34);
						valueView18.setText(cursor.getString(18));
						valueView19 = (TextView) findViewById(R.id.textView36);
						valueView19.setText(cursor.getString(19));

						valueView20 = (TextView) findViewById(R.id.textView38);
						valueView20.setText(cursor.getString(20));
						// The order swaps here: textView180 takes column 22 and textView181 takes
						// column 21.
						valueView22 = (TextView) findViewById(R.id.textView180);
						valueView22.setText(cursor.getString(22));
						valueView21 = (TextView) findViewById(R.id.textView181);
						valueView21.setText(cursor.getString(21));
						valueView23 = (TextView) findViewById(R.id.textView182);
						valueView23.setText(cursor.getString(23));
						valueView24 = (TextView) findViewById(R.id.textView302);
						valueView24.setText(cursor.getString(24));
						valueView25 = (TextView) findViewById(R.id.textView304);
						valueView25.setText(cursor.getString(25));
						// Runs once per row; after the first call the dialog is already closed.
						searchDialog.dismiss();
					}
				}
			}
		});

		categorySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Also fires for the prompt entries, so selectedWork can hold a prompt string;
			// Calculate filters those out.
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// On selecting a spinner item open the data source if not yet open, clear
				// the special condition and remember the selected work/age group
				initNutrientDataSource();
				// Any spinner change clears the lactation or pregnancy choice. That choice
				// therefore has to be made after the work type for it to reach the query.
				resetSpecialSelection();
				selectedWork = parent.getItemAtPosition(position)
							.toString();
				// The listener is set again on each selection, and each one only shows the same
				// search dialog. Until the first selection, this code gives the button no
				// listener.
				openDialogButton = (Button) findViewById(R.id.openDialog);
				openDialogButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						searchDialog.show();
					}
				});

			}

			public void onNothingSelected(AdapterView<?> parent) {
				// Only shows a message; selectedWork keeps its previous value.
				Toast.makeText(parent.getContext(),
						"Please select Work/Age group", Toast.LENGTH_SHORT)
						.show();
			}
		});

		// Launch Dialog Box when Activity is opened
		searchDialog.show();

		// Launch Protein Information Dialog
		proteinRecommendButton = (Button) findViewById(R.id.recommend1);
		// Each click builds a new Dialog. The final local lets the inner cancel listener dismiss
		// exactly that instance.
		proteinRecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog proteinDialog = new Dialog(
						DailyNutrientReqActivity.this);
				proteinDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				proteinDialog.setContentView(R.layout.recommend_protein);
				// Protein, fat and calcium size their own dialog's window, not the activity's.
				LayoutParams p = proteinDialog.getWindow().getAttributes();
				p.width = LayoutParams.FILL_PARENT;
				p.height = LayoutParams.WRAP_CONTENT;
				proteinDialog.getWindow().setAttributes(p);
				proteinDialog.show();
				// Looked up on the dialog after content is set. Every information layout and the
				// search box reuse the id dialogButtonCancel, and each lookup is scoped to its own
				// dialog, so the ids do not clash.
				Button protDialogCancel = (Button) proteinDialog
						.findViewById(R.id.dialogButtonCancel);
				protDialogCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg1) {
						proteinDialog.dismiss();
					}
				});
			}
		});

		// Launch Fat Information Dialog
		fatRecommendButton = (Button) findViewById(R.id.recommend2);
		// Same pattern as protein, except that the dialog's parameters are applied both before and
		// after its content is set.
		fatRecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog fatDialog = new Dialog(
						DailyNutrientReqActivity.this);
				fatDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutParams q = fatDialog.getWindow().getAttributes();
				q.width = LayoutParams.FILL_PARENT;
				q.height = LayoutParams.WRAP_CONTENT;
				fatDialog.getWindow().setAttributes(q);
				fatDialog.setContentView(R.layout.recommend_fat);
				fatDialog.getWindow().setAttributes(q);
				fatDialog.show();
				Button fatDialogCancel = (Button) fatDialog
						.findViewById(R.id.dialogButtonCancel);
				fatDialogCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg1) {
						fatDialog.dismiss();
					}
				});
			}
		});

		// Launch Calcium Information Dialog
		calciumRecommendButton = (Button) findViewById(R.id.recommend3);
		// Like fat, but the parameters are applied once, before setContentView.
		calciumRecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog calDialog = new Dialog(
								DailyNutrientReqActivity.this);
						calDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = calDialog.getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						q.height = LayoutParams.WRAP_CONTENT;
						calDialog.getWindow().setAttributes(q);
						calDialog.setContentView(R.layout.recommend_calcium);
						calDialog.show();
						Button calDialogCancel = (Button) calDialog
								.findViewById(R.id.dialogButtonCancel);
						calDialogCancel
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View arg1) {
										calDialog.dismiss();
									}
								});
					}
				});

		// Launch Iron Information Dialog
		ironRecommendButton = (Button) findViewById(R.id.recommend4);
		ironRecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog ironDialog = new Dialog(
						DailyNutrientReqActivity.this);
				ironDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				// Only the width is set here, on the activity window.
				LayoutParams q = getWindow().getAttributes();
				// The activity width was already FILL_PARENT from onCreate, so each click writes
				// that same value again.
				q.width = LayoutParams.FILL_PARENT;
				getWindow().setAttributes(q);
				ironDialog.setContentView(R.layout.recommend_iron);
				ironDialog.show();
				Button ironDialogCancel = (Button) ironDialog
						.findViewById(R.id.dialogButtonCancel);
				ironDialogCancel
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg1) {
								ironDialog.dismiss();
							}
						});
			}
		});

		// Launch Zinc Information Dialog
		zincRecommendButton = (Button) findViewById(R.id.recommend5);
		// Same steps as iron, using the zinc layout.
		zincRecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog zincDialog = new Dialog(
						DailyNutrientReqActivity.this);
				zincDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutParams q = getWindow().getAttributes();
				q.width = LayoutParams.FILL_PARENT;
				getWindow().setAttributes(q);
				zincDialog.setContentView(R.layout.recommend_zinc);
				zincDialog.show();
				Button zincDialogCancel = (Button) zincDialog
						.findViewById(R.id.dialogButtonCancel);
				zincDialogCancel
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg1) {
								zincDialog.dismiss();
							}
						});
			}
		});

		// Launch Magnesium Information Dialog
		magnesiumRecommendButton = (Button) findViewById(R.id.recommend6);
		// Same steps as iron, using the magnesium layout. The new dialog is shown before its
		// cancel button is wired.
		magnesiumRecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog magnesiumDialog = new Dialog(
								DailyNutrientReqActivity.this);
						magnesiumDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						getWindow().setAttributes(q);
						magnesiumDialog.setContentView(R.layout.recommend_magnesium);
						magnesiumDialog.show();
						Button magnesiumDialogCancel = (Button) magnesiumDialog
								.findViewById(R.id.dialogButtonCancel);
						magnesiumDialogCancel
								.setOnClickListener(new View.OnClickListener() {

									public void onClick(View arg1) {
										magnesiumDialog.dismiss();
									}
								});
					}
				});

		// Launch Retinol Information Dialog
		retinolRecommendButton = (Button) findViewById(R.id.recommend7);
		retinolRecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog retinolDialog = new Dialog(
						DailyNutrientReqActivity.this);
				retinolDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutParams q = getWindow().getAttributes();
				q.width = LayoutParams.FILL_PARENT;
				getWindow().setAttributes(q);
				retinolDialog.setContentView(R.layout.recommend_ratinol);
				retinolDialog.show();
				Button retinolDialogCancel = (Button) retinolDialog
						.findViewById(R.id.dialogButtonCancel);
				retinolDialogCancel
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg1) {
								retinolDialog.dismiss();
							}
						});
			}
		});

		// Launch Beta Carotene Information Dialog
		betaCaroteneRecommendButton = (Button) findViewById(R.id.recommend8);
		betaCaroteneRecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog carotenDialog = new Dialog(
								DailyNutrientReqActivity.this);
						carotenDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						getWindow().setAttributes(q);
						carotenDialog.setContentView(R.layout.recommend_bcarotene);
						carotenDialog.show();
						Button carotenDialogCancel = (Button) carotenDialog
								.findViewById(R.id.dialogButtonCancel);
						carotenDialogCancel
								.setOnClickListener(new View.OnClickListener() {

									public void onClick(View arg1) {
										carotenDialog.dismiss();
									}
								});
					}
				});

		// Launch Thiamine Information Dialog
		thiamineRecommendButton = (Button) findViewById(R.id.recommend9);
		// Same steps as iron, using the thiamine layout.
		thiamineRecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog thiamineDialog = new Dialog(
						DailyNutrientReqActivity.this);
				thiamineDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutParams q = getWindow().getAttributes();
				q.width = LayoutParams.FILL_PARENT;
				getWindow().setAttributes(q);
				thiamineDialog.setContentView(R.layout.recommend_thiamine);
				thiamineDialog.show();
				Button thiamineDialogCancel = (Button) thiamineDialog
						.findViewById(R.id.dialogButtonCancel);
				thiamineDialogCancel
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg1) {
								thiamineDialog.dismiss();
							}
						});
			}
		});

		// Launch Riboflavin Information Dialog
		riboflavinRecommendButton = (Button) findViewById(R.id.recommend10);
		riboflavinRecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog riboflavinDialog = new Dialog(
								DailyNutrientReqActivity.this);
						riboflavinDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						getWindow().setAttributes(q);
						riboflavinDialog.setContentView(R.layout.recommend_riboflavin);
						riboflavinDialog.show();
						Button riboflavinDialogCancel = (Button) riboflavinDialog
								.findViewById(R.id.dialogButtonCancel);
						riboflavinDialogCancel
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View arg1) {
										riboflavinDialog.dismiss();
									}
								});
					}
				});

		// Launch Nicotinic acid Information Dialog
		niacinRecommendButton = (Button) findViewById(R.id.recommend11);
		niacinRecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog nicoticDialog = new Dialog(
						DailyNutrientReqActivity.this);
				nicoticDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutParams q = getWindow().getAttributes();
				q.width = LayoutParams.FILL_PARENT;
				getWindow().setAttributes(q);
				nicoticDialog.setContentView(R.layout.recommend_nicotinic);
				nicoticDialog.show();
				Button nicoticDialogCancel = (Button) nicoticDialog
						.findViewById(R.id.dialogButtonCancel);
				nicoticDialogCancel
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg1) {
								nicoticDialog.dismiss();
							}
						});
			}
		});

		// Launch Vitamin B6 Information Dialog
		vitaminB6RecommendButton = (Button) findViewById(R.id.recommend12);
		// Same steps as iron, using the vitamin B6 layout.
		vitaminB6RecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog vitaminB6Dialog = new Dialog(
								DailyNutrientReqActivity.this);
						vitaminB6Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						getWindow().setAttributes(q);
						vitaminB6Dialog.setContentView(R.layout.recommend_vitaminb6);
						vitaminB6Dialog.show();
						Button vitaminB6DialogCancel = (Button) vitaminB6Dialog
								.findViewById(R.id.dialogButtonCancel);
						vitaminB6DialogCancel
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View arg1) {
										vitaminB6Dialog.dismiss();
									}
								});
					}
				});

		// Launch Ascorbic acid Information Dialog
		vitaminCRecommendButton = (Button) findViewById(R.id.recommend13);
		vitaminCRecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog vitaminCDialog = new Dialog(
								DailyNutrientReqActivity.this);
						vitaminCDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						getWindow().setAttributes(q);
						vitaminCDialog.setContentView(R.layout.recommend_ascorbic);
						vitaminCDialog.show();
						Button vitaminCDialogCancel = (Button) vitaminCDialog
								.findViewById(R.id.dialogButtonCancel);
						vitaminCDialogCancel
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View arg1) {
										vitaminCDialog.dismiss();
									}
								});
					}
				});

		// Launch Folic acid Information Dialog
		folateRecommendButton = (Button) findViewById(R.id.recommend14);
		folateRecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog folicDialog = new Dialog(
						DailyNutrientReqActivity.this);
				folicDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutParams q = getWindow().getAttributes();
				q.width = LayoutParams.FILL_PARENT;
				getWindow().setAttributes(q);
				folicDialog.setContentView(R.layout.recommend_folic);
				folicDialog.show();
				Button folicDialogCancel = (Button) folicDialog
						.findViewById(R.id.dialogButtonCancel);
				folicDialogCancel
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg1) {
								folicDialog.dismiss();
							}
						});
			}
		});

		// Launch Vitamin B12 Information Dialog
		vitaminB12RecommendButton = (Button) findViewById(R.id.recommend15);
		vitaminB12RecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog vitaminB12Dialog = new Dialog(
								DailyNutrientReqActivity.this);
						vitaminB12Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						getWindow().setAttributes(q);
						vitaminB12Dialog.setContentView(R.layout.recommend_vitaminb12);
						vitaminB12Dialog.show();
						Button vitaminB12DialogCancel = (Button) vitaminB12Dialog
								.findViewById(R.id.dialogButtonCancel);
						vitaminB12DialogCancel
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View arg1) {
										vitaminB12Dialog.dismiss();
									}
								});
					}
				});

		// Launch Vitamin D Information Dialog
		vitaminDRecommendButton = (Button) findViewById(R.id.recommend16);
		vitaminDRecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog vitaminDDialog = new Dialog(
								DailyNutrientReqActivity.this);
						vitaminDDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						getWindow().setAttributes(q);
						vitaminDDialog.setContentView(R.layout.recommend_vitamind);
						vitaminDDialog.show();
						Button vitaminDDialogCancel = (Button) vitaminDDialog
								.findViewById(R.id.dialogButtonCancel);
						vitaminDDialogCancel
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View arg1) {
										vitaminDDialog.dismiss();
									}
								});
					}
				});
		// Launch Potassium Information Dialog
		potassiumRecommendButton = (Button) findViewById(R.id.recommend62);
		// Potassium, sulphur and manganese use the ids recommend62, recommend60 and recommend61,
		// and the omega rows use recommend301 and recommend302, outside the run from recommend1 to
		// recommend16.
		potassiumRecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog potassiumDialog = new Dialog(
								DailyNutrientReqActivity.this);
						potassiumDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						getWindow().setAttributes(q);
						potassiumDialog.setContentView(R.layout.recommend_potassium);
						potassiumDialog.show();
						Button potassiumDialogCancel = (Button) potassiumDialog
								.findViewById(R.id.dialogButtonCancel);
						potassiumDialogCancel
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View arg1) {
										potassiumDialog.dismiss();
									}
								});
					}
				});

		// Launch Sulphur Information Dialog
		sulphurRecommendButton = (Button) findViewById(R.id.recommend60);
		sulphurRecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog sulphurDialog = new Dialog(
						DailyNutrientReqActivity.this);
				sulphurDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutParams q = getWindow().getAttributes();
				q.width = LayoutParams.FILL_PARENT;
				getWindow().setAttributes(q);
				sulphurDialog.setContentView(R.layout.recommend_sulphur);
				sulphurDialog.show();
				Button sulphurDialogCancel = (Button) sulphurDialog
						.findViewById(R.id.dialogButtonCancel);
				sulphurDialogCancel
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg1) {
								sulphurDialog.dismiss();
							}
						});
			}
		});

		// Launch Manganese Information Dialog
		manganeseRecommendButton = (Button) findViewById(R.id.recommend61);
		manganeseRecommendButton
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						final Dialog manganeseDialog = new Dialog(
								DailyNutrientReqActivity.this);
						manganeseDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						LayoutParams q = getWindow().getAttributes();
						q.width = LayoutParams.FILL_PARENT;
						getWindow().setAttributes(q);
						manganeseDialog.setContentView(R.layout.recommend_manganese);
						manganeseDialog.show();
						Button manganeseDialogCancel = (Button) manganeseDialog
								.findViewById(R.id.dialogButtonCancel);
						manganeseDialogCancel
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View arg1) {
										manganeseDialog.dismiss();
									}
								});
					}
				});
		// Launch Omega 6 Information Dialog
		omega6RecommendButton = (Button) findViewById(R.id.recommend301);
		// Same steps as iron, using the omega 6 layout.
		omega6RecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog omega6Dialog = new Dialog(
						DailyNutrientReqActivity.this);
				omega6Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutParams q = getWindow().getAttributes();
				q.width = LayoutParams.FILL_PARENT;
				getWindow().setAttributes(q);
				omega6Dialog.setContentView(R.layout.recommend_omega6);
				omega6Dialog.show();
				Button omega6DialogCancel = (Button) omega6Dialog
						.findViewById(R.id.dialogButtonCancel);
				omega6DialogCancel
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg1) {
								omega6Dialog.dismiss();
							}
						});
			}
		});
		// Launch Omega 3 Information Dialog
		omega3RecommendButton = (Button) findViewById(R.id.recommend302);
		omega3RecommendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				final Dialog omega3Dialog = new Dialog(
						DailyNutrientReqActivity.this);
				omega3Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutParams q = getWindow().getAttributes();
				q.width = LayoutParams.FILL_PARENT;
				getWindow().setAttributes(q);
				omega3Dialog.setContentView(R.layout.recommend_omega3);
				omega3Dialog.show();
				Button omega3DialogCancel = (Button) omega3Dialog
						.findViewById(R.id.dialogButtonCancel);
				omega3DialogCancel
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg1) {
								omega3Dialog.dismiss();
							}
						});
			}
		});
	}

	/**
	 * The data source is closed only here; the activity closes its managed cursors too.
	 */
	protected void onDestroy() {
		super.onDestroy();
		// cursor is null if no Calculate got past the check, and the DAO below is null if the
		// spinner never reported a selection; both guards cover those cases.
		if (cursor != null) {
			cursor.close();
		}
		// Close Database adapter here
		if (nutrientDataSource != null)
			nutrientDataSource.close();
	}
}
