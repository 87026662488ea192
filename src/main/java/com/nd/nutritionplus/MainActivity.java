package com.nd.nutritionplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity class for Splash Activity
 * @uml.dependency   supplier="android.app.Activity"
 */
public class MainActivity extends Activity {
	
	/**
	 * Delay in milliseconds: 15000 keeps the splash on screen for 15 seconds.
	 */
	private static int splashDelay = 15000; // Splash screen time out
	private AdView adView;
	private Handler handler;
	private Runnable openMainScreen;

	/** Called when the activity is first created. 
	 * @param savedInstanceState */
	@Override
	protected void onCreate(Bundle savedInstanceState) { 		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		adView = (AdView) findViewById(R.id.ad);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
		// The callback is cancelled when the user leaves during the delay, and posted again on return.
		handler = new Handler();
		openMainScreen = new Runnable(){
			@Override
			public void run(){
				//open the main screen
				Intent newIntent = new Intent(MainActivity.this, NutritionPlusActivity.class);				
				MainActivity.this.startActivity(newIntent);
				// Finishing removes the splash from the back stack so Back does not return to it.
				MainActivity.this.finish();
			}
		};
		handler.postDelayed(openMainScreen, splashDelay);
	    
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		handler.postDelayed(openMainScreen, splashDelay);
	}

	@Override
	protected void onStop() {
		super.onStop();
		handler.removeCallbacks(openMainScreen);
	}
}
