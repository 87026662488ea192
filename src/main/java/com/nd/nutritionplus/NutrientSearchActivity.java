/*
 * Lists up to fifty foods richest in the nutrient picked from a spinner. onCreate opens the DAO,
 * points the back image at the home screen and fills the spinner from the nutrient string array.
 * Each selection runs queryTopByNutrient and copies name, amount and veg flag from the cursor into
 * three parallel lists. NutrientListAdapter then shows one row per food, with an icon chosen from
 * the flag. The DAO and the latest cursor are shared fields, and onDestroy closes both.
 */
package com.nd.nutritionplus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.nd.nutritionplus.database.NutritionDao;

import java.util.ArrayList;

public class NutrientSearchActivity extends Activity {

	private NutritionDao nutritionDao;
	private Spinner categorySpinner;
	private ListView resultsList;
	private ImageView backButton;
	/**
	 * Holds the cursor from the latest selection; each new selection overwrites it, and onDestroy
	 * closes whichever one is held last.
	 */
	Cursor cursor = null;

	/**
	 * Must run before any spinner selection, because the listener queries through nutritionDao;
	 * onCreate calls it before the listener is attached.
	 */
	private void initNutritionDao() {
		nutritionDao = new NutritionDao();
		nutritionDao.open(this);
	}

	/**
	 * Returns the resource identifiers for the icons on this view.
	 * 
	 * @return 0 - NVG 1 - VG
	 */
	private int[] getIconResources() {

		// Order matters: NutrientListAdapter picks index 1 for rows flagged VG and index 0 for any
		// other flag.
		int[] iconResourceIds = { R.drawable.nvg1, R.drawable.vg1 };
		return iconResourceIds;
	}

	/**
	 * Maps a spinner label to its display unit, ignoring case; for example "Iron" gives "mg", and
	 * any label outside these seven gives null.
	 */
	private String getUnit(String name) {
		String unit = null;
		if (name.equalsIgnoreCase("protein")) {
			unit = "g";
		} else if (name.equalsIgnoreCase("fat")) {
			unit = "g";
		} else if (name.equalsIgnoreCase("carbohydrates")) {
			unit = "g";
		} else if (name.equalsIgnoreCase("iron")) {
			unit = "mg";
		} else if (name.equalsIgnoreCase("calcium")) {
			unit = "mg";
		} else if (name.equalsIgnoreCase("folic acid")) {
			unit = "mcg";
		} else if (name.equalsIgnoreCase("vitamin c")) {
			unit = "mg";
		}
		return unit;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initNutritionDao();
		setContentView(R.layout.food_items_by_nutrienttype);
		categorySpinner = (Spinner) findViewById(R.id.spinner);
		resultsList = (ListView) findViewById(R.id.listView1);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Starts the home screen as a new activity rather than finishing this one.
				Intent myIntent = new Intent(getBaseContext(),
						NutritionPlusActivity.class);
				startActivity(myIntent);
			}
		});

		// Set the array adapter to the spinner
		ArrayAdapter<CharSequence> categorySpinnerAdapter = ArrayAdapter
				.createFromResource(this, R.array.nutrient,
						R.layout.spinner_item);
		categorySpinnerAdapter
				.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(categorySpinnerAdapter);

		// Set the selection listener
		categorySpinner.setOnItemSelectedListener(new NutrientSelectionListener());
	}

	class NutrientSelectionListener implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
				int position, long id) {

			ArrayList<String> foodNames = new ArrayList<String>();
			ArrayList<String> foodDescriptions = new ArrayList<String>();
			ArrayList<String> isVeg = new ArrayList<String>();

			// The label text is also the nutrient name that the DAO turns into a column, so the
			// entries in the spinner array must match those names.
			String nutrientSelected = parentView.getItemAtPosition(position)
					.toString();

			cursor = nutritionDao.queryTopByNutrient(nutrientSelected);
			startManagingCursor(cursor);

			while (cursor.moveToNext()) {
				// Indexes follow the DAO projection (_id, NAME, TYPE, nutrient, ISVEG): 1 is the
				// name, 3 the amount and 4 the veg flag. The leading spaces indent the row text,
				// so for Iron an amount of 12.5 shows as "12.5 mg" after the indent.
				foodNames.add("       " + cursor.getString(1));
				foodDescriptions.add("      " + cursor.getString(3) + " "
						+ getUnit(nutrientSelected));
				isVeg.add(cursor.getString(4));
			}

			resultsList.setAdapter(new NutrientListAdapter(foodNames,
					foodDescriptions, isVeg));
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}

	class NutrientListAdapter extends BaseAdapter {

		/**
		 * Resolved once per adapter from the enclosing activity; index 1 is the VG icon.
		 */
		int[] icons = NutrientSearchActivity.this.getIconResources();
		String[] names;
		String[] descriptions;
		int[] iconResIds;

		/**
		 * The three lists are parallel, and the loop length follows nameList. A flag equal to VG,
		 * in any case, picks icons[1]; every other value picks icons[0].
		 */
		NutrientListAdapter(ArrayList<String> nameList,
				ArrayList<String> descriptionList, ArrayList<String> isVeg) {
			names = new String[nameList.size()];
			descriptions = new String[descriptionList.size()];
			iconResIds = new int[isVeg.size()];

			for (int i = 0; i < nameList.size(); i++) {
				names[i] = nameList.get(i);
				descriptions[i] = descriptionList.get(i);
				if (isVeg.get(i).equalsIgnoreCase("VG")) {
					iconResIds[i] = icons[1];
				} else {
					iconResIds[i] = icons[0];
				}
			}
		}

		public String getNameAt(int position) {
			return null;
		}

		public int getCount() {
			return names.length;
		}

		public Object getItem(int position) {
			return getNameAt(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a fresh row on each call without reusing convertView, then fills it from the
		 * three arrays at the same position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = NutrientSearchActivity.this
					.getLayoutInflater();
			View rowView = inflater
					.inflate(R.layout.listview_row, parent, false);
			ImageView imageView = (ImageView) rowView
					.findViewById(R.id.imageView001);
			TextView textView1 = (TextView) rowView
					.findViewById(R.id.textView001);
			TextView textView2 = (TextView) rowView
					.findViewById(R.id.textView002);

			imageView.setImageResource(iconResIds[position]);
			textView1.setText(names[position]);
			textView2.setText(descriptions[position]);

			return rowView;
		}
	}

	/**
	 * Closes the last cursor before the database it came from.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cursor != null) {
			cursor.close();
		}
		if (nutritionDao != null) {
			nutritionDao.close();
		}
	}
}
