/*
 * Shows the fixed food groups as a list, with an icon and an arrow on each row, and opens the item
 * list for the group the user taps. getGroupNames and getGroupIcons supply parallel arrays that
 * GroupAdapter pairs by index. The tapped group's name is passed as the "group" extra to
 * FoodItemListActivity, which hands it to queryByType to load that group's items.
 */
package com.nd.nutritionplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Activity class to display a list of groups upon selecting the group tab from {@link NutritionPlusActivity}
 * @uml.dependency   supplier="android.app.Activity"
 */
public class GroupListActivity extends Activity {
	
	/**
	 * @uml.property  name="listView"
	 * @uml.associationEnd  
	 */
	ListView listView;
	private ImageView backButton;
		
	/**
	 * Static lists of categories' names
	 * @return Array of String containing categories' names.
	 * @uml.property  name="groupNames"
	 */
	private String[] getGroupNames() {
		// The order of these names must match getGroupIcons, because row i shows name i beside
		// icon i.
		return new String[] {	"CEREAL GRAINS AND PRODUCTS", 
								"PULSES AND LEGUMES", 
								"LEAFY VEGETABLES",
								"ROOTS AND TUBERS",
								"OTHER VEGETABLES",
								"NUTS AND OIL SEEDS",
								"CONDIMENTS AND SPICES",
								"FRUITS",
								"FISHES AND SEA FOODS",
								"MEAT AND POULTRY",
								"MILK AND MILK PRODUCTS",
								"FATS AND EDIBLE OILS",
								"SUGARS",		
								"BEVERAGES ALCOHOLIC",
		};
	}
	
	/**
	 * Static lists of icons for categories
	 * @return Array of ints containing categories' icons ID
	 * @uml.property  name="groupIcons"
	 */
	private int[] getGroupIcons() {
		
		// This array must hold at least as many entries as getGroupNames returns, because getView
		// indexes it by row position while getCount follows the names.
		return new int[] {		R.drawable.ico_cereals, 
								R.drawable.ico_pulses,	
								R.drawable.ico_leafyveg, 
								R.drawable.ico_rootsveg, 
								R.drawable.ico_otherveg, 
								R.drawable.ico_nuts,
								R.drawable.ico_spices, 
								R.drawable.ico_fruits,	
								R.drawable.ico_fish,
								R.drawable.ico_poultry,
								R.drawable.ico_milk,
								R.drawable.ico_oil,
								R.drawable.ico_sugar,			
								R.drawable.ico_alcohol,
								R.drawable.notfound,
		};
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupview);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(new GroupAdapter(getGroupNames(),getGroupIcons()));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapterView, View list, int index,
					long id) {
				Intent intent = new Intent(getApplicationContext(),FoodItemListActivity.class);
				// getItem returns the group name, so this exact string becomes the type key that
				// the item list queries with.
				intent.putExtra("group", adapterView.getItemAtPosition(index).toString());
				startActivity(intent);
			}
		});
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {		
	        public void onClick(View v) {
	             // Starts a new NutritionPlusActivity instead of finishing this screen.
	             Intent intent = new Intent(getBaseContext(),NutritionPlusActivity.class);
	             startActivity(intent);	        	
	        }
		});
	}
	
	/**
	 * Adapter classl for list view UI {@link ListView}
	 * @uml.dependency   supplier="android.widget.BaseAdapter"
	 */
	class GroupAdapter extends BaseAdapter {
		String[] names;
		/**
		 * Every row shows the same arrow image, the only entry in arrowIcons.
		 */
		int[] icons, arrowIcons={R.drawable.arrow_right};
		
		GroupAdapter(String[] initNames, int[] initImages) {
        names = initNames;
        icons = initImages;
    }
    
    public String nameAt(int position) {
        return names[position]; 
    }
    
    /**
     * The row count comes from names alone.
     */
    public int getCount() {
        return names.length; 
    }
    
    public Object getItem(int position) {
        return nameAt(position); 
    }
    
    public long getItemId(int position) {
        return position; 
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        // A fresh row is inflated on each call, and convertView is ignored.
        row = getLayoutInflater().inflate(R.layout.listview, parent, false);
        TextView title;
        ImageView i1,i2;
        title = (TextView) row.findViewById(R.id.TextView01);
        i1 = (ImageView) row.findViewById(R.id.ImageView01); 
        i2 = (ImageView) row.findViewById(R.id.ImageView02);
        title.setText(names[position]);
        i1.setImageResource(icons[position]);
        i2.setImageResource(arrowIcons[0]);
       
        return row;
    }
	}
}
