/*
 * Routes taps on eight image buttons of the home screen to other screens or actions. onCreate
 * inflates the main layout and registers the activity itself as click listener for every button.
 * onClick then dispatches on the view id: six ids start activities, the contact id opens a chooser
 * for a send intent addressed to one recipient, and the about id shows a custom dialog with
 * dismiss and rate buttons.
 */
package com.nd.nutritionplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

public class NutritionPlusActivity extends Activity implements OnClickListener{	

	private ImageButton searchNameButton;
	private ImageButton searchNutrientTypeButton;
	private ImageButton calorieNeedsButton;
	private ImageButton aboutButton;
	private ImageButton contactButton;
	private ImageButton nutNeedsButton;
	private ImageButton blogButton;
	private ImageButton youtubeButton;



	@Override
	public void onClick(View v) {
		// Ids without a case pass through the switch with no effect, so a new button needs both a
		// case here and a registration in onCreate.
		switch (v.getId()) {

		case R.id.searh_nutrient_type:
			Intent i1 = new Intent(this, NutrientSearchActivity.class);
			startActivity(i1);
			break;
		case R.id.search_name:
			Intent i = new Intent(this, GroupListActivity.class);
			startActivity(i);
			break;
		case R.id.calorieNeeds:
			Intent i3 = new Intent(this, CalorieNeedsActivity.class);
			startActivity(i3);
			break;
		case R.id.nutNeeds:
			Intent i4 = new Intent(this, DailyNutrientReqActivity.class);
			startActivity(i4);
			break;
			
		case R.id.blog_button:
			Intent g= new Intent(this,BlogActivity.class);
			startActivity(g);
			break;
		
		case R.id.youtube_button:
			Intent k= new Intent(this,YoutubeActivity.class);
			startActivity(k);
			
			break;
			
			
		case R.id.contact_button:
			// ACTION_SEND with EXTRA_EMAIL pre-fills the recipient, and wrapping it in
			// createChooser lets the user pick the sending app on each tap.
			Intent intent = new Intent (Intent.ACTION_SEND);
		    intent.setType("plain/text");
		    intent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{ "contact@mail.example"});
		    startActivity(Intent.createChooser(intent, getResources().getString(R.string.chooser)));
		    break;

		case R.id.about_button:
			// A new dialog is built on every tap; requestFeature must come before setContentView,
			// or the window throws.
			final Dialog dialog = new Dialog(NutritionPlusActivity.this);
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_box);
			dialog.setContentView(R.layout.layout_toast);
			dialog.getWindow().setTitleColor(getResources().getColor(R.color.card_color));
			Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
			Button rate = (Button) dialog.findViewById(R.id.rate);
			dialogButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			rate.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// Tries the store app's market URI for this package first; if no activity
					// handles it, the same intent is pointed at the store's web page and started
					// again.
					Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse("market://details?id="+NutritionPlusActivity.this.getBaseContext().getPackageName()));
					try{
						startActivity( browse );
					}
					catch(ActivityNotFoundException e){

						///to go on direct download link on browser
						browse.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nd.nutritionplus"));
						startActivity( browse );
					}

				}
			});
			dialog.show();

			break;




		}
	}




	/**
	 * Every button shares this activity as its listener, so the ids looked up here must match the
	 * case labels in onClick.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        
        aboutButton = (ImageButton) findViewById(R.id.about_button);
        aboutButton.setOnClickListener(this);
        
        searchNameButton = (ImageButton) findViewById(R.id.search_name);
        searchNameButton.setOnClickListener(this);
        
        calorieNeedsButton=(ImageButton)findViewById(R.id.calorieNeeds);
        calorieNeedsButton.setOnClickListener(this);
        
        searchNutrientTypeButton = (ImageButton) findViewById(R.id.searh_nutrient_type);
        searchNutrientTypeButton.setOnClickListener(this);
        
        contactButton=(ImageButton) findViewById(R.id.contact_button);
        contactButton.setOnClickListener(this);
        
        nutNeedsButton=(ImageButton) findViewById(R.id.nutNeeds);
        nutNeedsButton.setOnClickListener(this);
        
        blogButton=(ImageButton)findViewById(R.id.blog_button);
        blogButton.setOnClickListener(this);
        
        youtubeButton=(ImageButton)findViewById(R.id.youtube_button);
        youtubeButton.setOnClickListener(this);
        

    }




   
}
