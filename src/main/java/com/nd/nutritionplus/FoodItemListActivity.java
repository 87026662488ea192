/*
 * Lists the food items of one group and filters them as the user types. onCreate opens a
 * NutritionDao, loads the item names for the group given in the "group" extra into allItems, and
 * shows them through ItemAdapter. Each edit of the search box builds filteredItems from allItems
 * and installs a new adapter. Tapping a row sends its name as the "item" extra to
 * FoodItemDetailActivity, and onDestroy closes the cursors and the DAO.
 */
package com.nd.nutritionplus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nd.nutritionplus.database.NutritionDao;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity class to display a filtered-list/search list upon selection a group in {@link GroupListActivity}.
 * @uml.dependency   supplier="android.app.Activity"
 */
public class FoodItemListActivity extends Activity {
			
	NutritionDao nutritionDao;
	Cursor savedCursor = null;
	Cursor itemCursor = null;
	ArrayList<String> allItems, filteredItems;
	private ItemAdapter adapter;
	private EditText searchBox = null;
	private ListView listView = null;
	int filterLength = 0;
	private ImageView backButton = null;
	private AdView adView = null;
	
	/**
	 * Reads column 1 of every row that queryByType returns into a list. The DAO must already be
	 * open, which is why openDatabase runs first in onCreate. The cursor is kept in itemCursor so
	 * that onDestroy can close it.
	 */
	private ArrayList<String> loadItems(String type){
		ArrayList<String> items = new ArrayList<String>();
		itemCursor = nutritionDao.queryByType(type);
		startManagingCursor(itemCursor);
		while(itemCursor.moveToNext()){
			items.add(itemCursor.getString(1));
		}
		return items;
	}
	
	private void openDatabase(){
		nutritionDao = new NutritionDao();
		nutritionDao.open(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		openDatabase();
		setContentView(R.layout.namesrchlist);		
		listView = (ListView) findViewById(R.id.expandableListView1);
		listView.setTextFilterEnabled(true);
		searchBox = (EditText)findViewById(R.id.search_box);
		adView = (AdView) findViewById(R.id.ad3);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {		
	        public void onClick(View v) {
	             // The back image starts a new GroupListActivity instead of finishing this one.
	             Intent intent = new Intent(getBaseContext(),GroupListActivity.class);
	             startActivity(intent);	        	
	        }
	});
		// Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);
		String cat = getIntent().getStringExtra("group");
		allItems = loadItems(cat);		
		adapter = new ItemAdapter(allItems);
		listView.setAdapter(adapter);
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View list, int index,
					long id) {
				Intent intent = new Intent(getApplicationContext(),FoodItemDetailActivity.class);
				intent.putExtra("item", adapter.getItemAtPosition(index).toString());
				startActivity(intent);
			}
		});
		searchBox.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable arg0) {
				// Filtering always starts again from allItems, so deleting characters widens the
				// result again. An empty box matches every name, because any string contains the
				// empty string. Typing "ric" keeps "RICE" and "Rice flour" but drops "Maize".
				String currentText = searchBox.getText().toString();
				filterLength  = currentText.length();
				filteredItems = new ArrayList<String>();	
				for(int i = 0; i < allItems.size(); i++){
					String name = allItems.get(i);
					// A name shorter than the query cannot contain it, so such a name is skipped
					// without running the substring test.
					if(filterLength <= name.length()){
						if(StringUtils.containsIgnoreCase(name, currentText)){
							filteredItems.add(name);
						}
					}
					
				}
				// A fresh adapter replaces the list's adapter. Item clicks still resolve correctly
				// because the click listener reads the name from whichever adapter is currently
				// set.
				ItemAdapter adapter = new ItemAdapter(filteredItems);
				listView.setAdapter(adapter);				
				
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}	

		});
		

	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(savedCursor != null)savedCursor.close();
		if(itemCursor != null)itemCursor.close();
		if(nutritionDao != null)nutritionDao.close();
	}

	/**
	 * Adapter class for filtered-list UI. 
	 * @uml.dependency   supplier="android.widget.BaseAdapter"
	 */
	class ItemAdapter extends BaseAdapter{
		String[] items;
		
		/**
		 * Copies the list into an array, so later changes to the list that was passed in do not
		 * change what this adapter shows.
		 */
		ItemAdapter(ArrayList<String> list){
			items = new String[list.size()];
			for(int i = 0; i < list.size(); i++){
				items[i] = list.get(i);
			}
		}
		public String itemAt(int position){
			return items[position];
		}

		@Override
		public int getCount() {
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			return itemAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
	        View row;
	        // A new row is inflated on every call, and convertView is not reused.
	        row = getLayoutInflater().inflate(R.layout.db_view_row, parent, false);
	        TextView title;
	        title = (TextView) row.findViewById(R.id.tvDBViewRow);	        
	        title.setText(items[position]);	        	       
	        return row;
	    }				
		
	}

	
}
