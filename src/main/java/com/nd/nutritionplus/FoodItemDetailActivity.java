/*
 * Shows the nutrient values of one food item, whose name arrives as the "item" extra from the food
 * list screen. onCreate adds that name to the header text, starts an ad, opens a NutritionDao and
 * copies the rows that queryByName returns into a fixed set of text views. onDestroy then closes
 * the cursor and the DAO that onCreate opened.
 */
package com.nd.nutritionplus;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nd.nutritionplus.database.NutritionDao;

/**
 * Activity class to load a specific food item details in an activity after clicking a item in the
 * food item list activity, {@link FoodItemListActivity}.
 * @uml.dependency   supplier="android.app.Activity"
 */
public class FoodItemDetailActivity extends Activity {
	
	private TextView headerView = null;
	private TextView spareView = null;
	private TextView infoView2 = null;
	private TextView infoView4 = null;
	private TextView infoView6 = null;
	private TextView infoView8 = null;
	private TextView infoView10 = null;
	private TextView infoView12 = null;
	private TextView infoView14 = null;
	private TextView infoView16 = null;
	private TextView infoView18 = null;
	private TextView infoView20 = null;
	private TextView infoView22 = null;
	private TextView infoView24 = null;
	private TextView infoView26 = null;
	private TextView infoView28 = null;
	private TextView infoView30 = null;
	private TextView infoView32 = null;
	private TextView localNamesView = null;
	private ImageView backButton = null;
	private AdView adView = null;
	/**
	 * Created and opened in openDatabase and closed in onDestroy, so openDatabase must run before
	 * any query is made.
	 */
	private NutritionDao nutritionDao;
	private String itemName = null;
	Cursor itemCursor = null;
	
	private void openDatabase(){
		nutritionDao = new NutritionDao();
		nutritionDao.open(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fooditemdetail);
		itemName = getIntent().getStringExtra("item");
		headerView = (TextView)findViewById(R.id.headerDetail);
		// The header keeps its layout text and gains a suffix. For example, a layout text of
		// "Nutrients" and an item of "Rice" gives "Nutrients for Rice", and a missing extra gives
		// "Nutrients for null".
		String headerText = headerView.getText().toString();
		headerView.setText(headerText + " for " + itemName);
		backButton = (ImageView) findViewById(R.id.back);
		adView = (AdView) findViewById(R.id.ad2);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				onBackPressed();
			}
		});
		// Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);
		openDatabase();
		itemCursor = nutritionDao.queryByName(itemName);
		// startManagingCursor ties the cursor to the activity lifecycle, and onDestroy also closes
		// it directly.
		startManagingCursor(itemCursor);
		// Cursor columns 2 to 17 go in order to textView2, textView4 and so on up to textView32,
		// and column 18 goes to the local names view. If no row matches, the views keep their
		// layout text. If several rows match, each pass overwrites the views, so the last row is
		// what stays on screen.
		while(itemCursor.moveToNext()){
			infoView2 = (TextView) findViewById(R.id.textView2);
			infoView2.setText(itemCursor.getString(2));
			infoView4 = (TextView) findViewById(R.id.textView4);
			infoView4.setText(itemCursor.getString(3));
			infoView6 = (TextView) findViewById(R.id.textView6);
			infoView6.setText(itemCursor.getString(4));
			infoView8 = (TextView) findViewById(R.id.textView8);
			infoView8.setText(itemCursor.getString(5));
			infoView10 = (TextView) findViewById(R.id.textView10);
			infoView10.setText(itemCursor.getString(6));
			infoView12 = (TextView) findViewById(R.id.textView12);
			infoView12.setText(itemCursor.getString(7));
			infoView14 = (TextView) findViewById(R.id.textView14);
			infoView14.setText(itemCursor.getString(8));
			infoView16 = (TextView) findViewById(R.id.textView16);
			infoView16.setText(itemCursor.getString(9));
			infoView18 = (TextView) findViewById(R.id.textView18);
			infoView18.setText(itemCursor.getString(10));
			infoView20 = (TextView) findViewById(R.id.textView20);
			infoView20.setText(itemCursor.getString(11));
			infoView22 = (TextView) findViewById(R.id.textView22);
			infoView22.setText(itemCursor.getString(12));
			infoView24 = (TextView) findViewById(R.id.textView24);
			infoView24.setText(itemCursor.getString(13));
			infoView26 = (TextView) findViewById(R.id.textView26);
			infoView26.setText(itemCursor.getString(14));
			infoView28 = (TextView) findViewById(R.id.textView28);
			infoView28.setText(itemCursor.getString(15));
			infoView30 = (TextView) findViewById(R.id.textView30);
			infoView30.setText(itemCursor.getString(16));
			infoView32 = (TextView) findViewById(R.id.textView32);
			infoView32.setText(itemCursor.getString(17));
			localNamesView = (TextView) findViewById(R.id.localnames);
			localNamesView.setText(itemCursor.getString(18));
		}
		
    }
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// The cursor is closed before the DAO it was read from.
		if(itemCursor != null)itemCursor.close();
		if(nutritionDao!= null)nutritionDao.close();
	}
}
