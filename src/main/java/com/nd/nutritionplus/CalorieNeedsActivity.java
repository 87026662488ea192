package com.nd.nutritionplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity to display UI for calorie needs calculator and to use back-end logic 
 * to calculate calories needed by individuals.
 * @uml.dependency   supplier="android.app.Activity"
 * @uml.dependency   supplier="android.os.Bundle"
 * @uml.dependency   supplier="android.view.Menu"
 */
public class CalorieNeedsActivity extends Activity {
	
	private EditText heightInput, weightInput;
	private Spinner ageSpinner, activitySpinner, weightSpinner;
	private RadioGroup sexGroup;
	private ImageView backButton;
	private String sex, activityLevel, age;
	private double weightFactor = 1;
	private Button calculateButton;
	private AdView adView;
	
	/**
	 * Initiate spinner for weight.
	 */
	private void initWeightSpinner(){
		weightSpinner = (Spinner) findViewById(R.id.wt_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, R.array.weight, R.layout.spinner_item);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		weightSpinner.setAdapter(adapter);
	}
	
	/**
	 * Initiate sopinner for age.
	 */
	private void initAgeSpinner(){
		ageSpinner = (Spinner) findViewById(R.id.age_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, R.array.age, R.layout.spinner_item);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		ageSpinner.setAdapter(adapter);
	}

	/**
	 * Initiate spinner for activity status.
	 */
	private void initActivitySpinner(){
		activitySpinner = (Spinner) findViewById(R.id.activity_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, R.array.lifestyle, R.layout.spinner_item);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		activitySpinner.setAdapter(adapter);		
	}
	
	/**
	 * Carry out calculations of the number of calories for the user.
	 */
	private void calculate(){
		// Computes a base figure from weight, height and age by sex, then scales it by the chosen
		// activity level. Age comes from the age spinner and must parse as a number.
		Double calories = 0.0;
		//based on gender
		String height = heightInput.getText().toString();
		String weight = weightInput.getText().toString();
		if (getSex().equalsIgnoreCase("Male")){
			 // Weight is multiplied by weightFactor so a non-kg unit is scaled first; e.g. 80 at
			 // factor 0.4536 enters the formula as 36.288. An empty or non-numeric field throws
			 // NumberFormatException, so validateInput must pass first.
			 calories = 88.362 + 13.397 * Double.valueOf(weight) * 
					 	weightFactor + 4.799 * Double.valueOf(height) - 
					 	5.677 * Double.valueOf(getAge());
			
		}else{
			 // Every value other than "Male" (case-insensitive) takes this branch, including the
			 // default "Female".
			 calories = 447.593 + 9.247 * Double.valueOf(weight) * 
					 	weightFactor + 3.098 * Double.valueOf(height) - 
					 	4.330 * Double.valueOf(getAge());
		}
		Double totalCalories = 0.0;
		//adjust based on activity level
		if (getActivityLevel().equalsIgnoreCase("Sedentary")){
			totalCalories = calories * 1.2 ;
		} else if (getActivityLevel().equalsIgnoreCase("Light Active")){
			totalCalories = calories * 1.375;
		} else if (getActivityLevel().equalsIgnoreCase("Moderately Active")){
			totalCalories = calories * 1.55;
		} else if (getActivityLevel().equalsIgnoreCase("Very Active")){
			totalCalories = calories * 1.725;
		} else {
			// Any level not matched above, including an unexpected spinner text, gets the highest
			// multiplier.
			totalCalories = calories * 1.9;
		}
		//display result
		TextView resultText = (TextView) findViewById(R.id.resultCal);
		// intValue truncates rather than rounds; e.g. 2150.9 shows as 2150.
		resultText.setText("" + totalCalories.intValue());
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      INPUT_METHOD_SERVICE);
			// Hides the keyboard so the result text that follows is not covered.
			imm.hideSoftInputFromWindow(resultText.getWindowToken(), 0);
		resultText.setVisibility(View.VISIBLE);
		
	}

	/**
	 * Validate input values to ensure all input data are valid.
	 */
	
	private boolean validateInput(){
		// Checks every field rather than stopping at the first failure, so each empty field shows
		// its own error at once.
		boolean validation = true;
		String height = heightInput.getText().toString();
		// A field holding no digit, such as a lone decimal point, does not parse as a number.
		if (height == null || !height.matches(".*[0-9].*")){
			heightInput.setError("Please enter your height");
			validation = false;
		}
		String weight = weightInput.getText().toString();
		if (weight == null || !weight.matches(".*[0-9].*")){
			weightInput.setError("Please enter your weight");
			validation = false;
		}
		// sex is set to "Female" in onCreate, so this check only fails if that default is removed.
		if(getSex() == null){
			validation = false;
		}
		return validation;
	}
	
	/**
	 * Returns the age input value
	 * @return age
	 * @uml.property  name="age"
	 */
	public String getAge() {
		return age;
	}

	/**
	 * Sets the age value to input value.
	 * @param age
	 * @uml.property  name="age"
	 */
	public void setAge(String age) {
		this.age = age;
	}

	/**
	 * Returns the activity level value.
	 * @return activityLevel
	 * @uml.property  name="activityLevel"
	 */
	public String getActivityLevel() {
		return activityLevel;
	}

	/**
	 * Sets the activity level to input value.
	 * @param activityLevel
	 * @uml.property  name="activityLevel"
	 */
	public void setActivityLevel(String activityLevel) {
		this.activityLevel = activityLevel;
	}

	/**
	 * Returns the sex for input value.
	 * @return sex
	 * @uml.property  name="sex"
	 */
	public String getSex() {
		return sex;
	}

	/**
	 * Sets the sex to input value.
	 * @param sex
	 * @uml.property  name="sex"
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calorie_calculations);
		//initialise weight spinner
		initWeightSpinner();
		//initialise age spinner
		initAgeSpinner();
		//initialise activity spinner
		initActivitySpinner();
		//initialise calculate button
		calculateButton = (Button) findViewById(R.id.btnCalculate);
		//initialise weight input
		weightInput = (EditText) findViewById(R.id.txtWeight);
		//initialise height input
		heightInput = (EditText) findViewById(R.id.txtHeight);
		//initialise Ad
		adView = (AdView) findViewById(R.id.ad1);
		// Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);
	    backButton = (ImageView) findViewById(R.id.back);
		//initiate onclicklistener for calculate button
		calculateButton.setOnClickListener(new View.OnClickListener() {		
			public void onClick(View v){
				//validate first
				if(validateInput()){
					//calculate calories needed
					calculate();
				}
				
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {		
			public void onClick(View v) {
				 // Starts a new NutritionPlusActivity rather than finishing this one, so this
				 // screen stays on the back stack.
				 Intent intent = new Intent(getBaseContext(),NutritionPlusActivity.class);
				 startActivity(intent);
				
			}
		});
		//initialise spinner for age
		ageSpinner = (Spinner) findViewById(R.id.age_spinner);
		//initialise onItemSelectedListener for age
		ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, 
            		int i, long l) {
            	setAge(adapterView.getItemAtPosition(i).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(adapterView.getContext(), 
                        "Please select your age", Toast.LENGTH_SHORT).show();
            }
        });
		//initialise activity spinner
		activitySpinner = (Spinner) findViewById(R.id.activity_spinner);
		//initialise onItemSelectedListener for activity spinner
		activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, 
            		int i, long l) {
            	setActivityLevel(adapterView.getItemAtPosition(i).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(adapterView.getContext(), 
                        "Please select your activity", Toast.LENGTH_SHORT).show();
            }
        });
		//initialise weight spinner
		weightSpinner = (Spinner) findViewById(R.id.wt_spinner);
		//initialies onItemSelectedListener for weight spinner
		weightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, 
            		int i, long l) {
            	// Any unit other than "kg" is taken as pounds and converted to kilograms.
            	if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("kg")){
            		weightFactor = 1.0;
            	}else{
            		// 0.4536 kg to the pound is applied for every non-kg choice, whatever its text.
            		weightFactor = 0.4536;
            	}	
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(adapterView.getContext(), 
                        "Please select your weight", Toast.LENGTH_SHORT).show();
            }
        });
		//initialise radio group
		sexGroup = (RadioGroup) findViewById(R.id.sex);
		//set default value for sex radio group
		setSex("Female");
		//initialis onCheckedChangeListener for radio group
		sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int id) {
		        
		        // The first child of the group (index 0) means Male; any other index means Female,
		        // so reordering the buttons swaps the result.
		        if(radioGroup.indexOfChild(findViewById(id)) == 0){
		        	setSex("Male");
		        }else{
		        	setSex("Female");
		        }
		        
		    }
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.calorie_needs, menu);
		return true;
	}

}
