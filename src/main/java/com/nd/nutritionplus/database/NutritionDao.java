/*
 * Wraps the app's SQLite database and answers four kinds of read query against the
 * nutrition_values and nutrition_needs tables. Each query returns a raw cursor, which the caller
 * must close. open must run first, since it creates the helper and the shared db handle that every
 * query uses; close releases that handle.
 */
package com.nd.nutritionplus.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

public class NutritionDao {
	
	private NutritionDbHelper dbHelper;
	private SQLiteDatabase db;
	
	
	
	public Cursor queryTopByNutrient(String requestedNutrient){
		
		// Labels other than the two mapped below are used as the column name unchanged; for
		// example "Iron" sorts on IRON, since SQLite column names ignore case. The result is the
		// 50 rows with the highest value.
		String columnName = requestedNutrient;
		if(requestedNutrient.equalsIgnoreCase("folic acid")){
			columnName = "FOLIC_ACID_TOTAL";
		}
		else if(requestedNutrient.equalsIgnoreCase("vitamin c")){
			columnName = "VITAMIN_C";
		}
	
		Cursor topLimitedCursor = db.query("nutrition_values", 
						new String[] {"_id","NAME","TYPE", columnName, "ISVEG"}, 
			               null, null, null, null, 
			               columnName + " DESC", "50");
		return topLimitedCursor;
	}
	public Cursor queryNutritionNeeds(String gender, String work, String special ){
		String sqlStatement;
		String[] selectionArgs;
		// Only a Woman with a non-empty special case matches that SPECIAL value; every other
		// request matches rows whose SPECIAL is a literal dash. The args array must hold one value
		// per ?, so it has three entries or two. The branch test ignores case, but GROUPNAME=?
		// binds with SQLite's case-sensitive equality.
		if(gender.equalsIgnoreCase("Woman")){
			if(!special.equals("")){
				sqlStatement="GROUPNAME=?  AND WORK=? AND SPECIAL=?";
				selectionArgs=new String[] {gender, work, special};
			}
			else{
				sqlStatement="GROUPNAME=?  AND WORK=? AND SPECIAL='-'";
				selectionArgs=new String[] {gender, work};
			}
		}
		else{
			sqlStatement="GROUPNAME=?  AND WORK=? AND SPECIAL='-'";
			selectionArgs=new String[] {gender, work};
		}
		
		
		
		// The leading true makes the query DISTINCT.
		String query=SQLiteQueryBuilder.buildQueryString(true, 
				"nutrition_needs", 
				new String[] {"_id","GROUPNAME","WORK","WEIGHT","NETCAL","PROTEIN","FAT","CALCIUM","IRON","ZINC","MAGNESIUM","RATINOL","BCAROTENE","THIAMINE","RIBOFLAVIN",
				"NICOTINICACID","VITAMINB6","ASCORBICACID","FOLICACID","VITAMINB12","VITAMIND","MANGANESE","SULPHUR","POTASSIUM","OMEGA6","OMEGA3"}, 
	               sqlStatement, 
	               null, null, null, null);
		System.out.println(query);//test code
		Cursor desiredNutritionCursor = db.rawQuery(query, selectionArgs);
		
		
		return desiredNutritionCursor;
	}
	
	
	public NutritionDao open(Context ctx) 
    { 
    	Log.i("FoodItemDBHelper","Opening DataBase Connection....");
        dbHelper = new NutritionDbHelper(ctx);
        Log.i("nutdbHelper"+dbHelper,"got dbhelper...");
        // On the first call on a device this builds and fills the tables through the helper's
        // onCreate; after a version bump it rebuilds them.
        db = dbHelper.getWritableDatabase();
        return this; 
    } 
    
    public void close() 
    { 
        db.close(); 
    } 


    public Cursor queryByName(String nameOfTheItem) {
    	
        // Exact name match, distinct rows, no ordering.
        return db.query(true, "nutrition_values", 
        		new String[] {"_id","NAME","ENERGY","PROTEIN","FAT","MINERALS","CRUDE_FIBER","CARBOHYDRATES","CALCIUM","PHOSPHORUS",
				"IRON","CAROTENE","THIAMINE","RIBOFLAVIN","NIACIN","TOTAL_B6","FOLIC_ACID_TOTAL","VITAMIN_C", "OTHERNAME" }, 
	               "NAME=?", new String[] {nameOfTheItem},
	               null, null, null, null);
    	
    } 
    
    public Cursor queryByType(String type) {
    	System.out.println("Type inside fetchFoodItemsByType"+type);//test code
    	
    	Cursor myCursor = db.query(true, "nutrition_values", 
        		new String[] {"_id","NAME","ENERGY","PROTEIN","CARBOHYDRATES","FAT","MINERALS", "VITAMIN_C" }, 
	               "TYPE=?", new String[] {type},
	               null, null, "NAME ASC", null);
    	System.out.println(myCursor);
        return myCursor;
    	
    }



}
