/*
 * Creates the app's SQLite database and fills it from two raw comma-separated resources.
 * SQLiteOpenHelper calls onCreate the first time the database is opened; it creates the
 * nutrition_values and nutrition_needs tables and loads one row per resource line. onUpgrade runs
 * when DATABASE_VERSION is higher than the stored version, drops both tables and repeats onCreate.
 * The Context kept by the constructor lets the loaders reach the raw resources during that
 * deferred creation.
 */
package com.nd.nutritionplus.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nd.nutritionplus.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NutritionDbHelper extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME = "nutrition_database_3";
	/**
	 * Raising this number is the only way the shown code reloads data on an installed app:
	 * onUpgrade then discards both tables and reads the raw files again.
	 */
	private static final int DATABASE_VERSION = 13;
	
	/**
	 * Kept so that onCreate, which runs later on the first getWritableDatabase call, can open raw
	 * resources.
	 */
	private Context context;

	
	
	//NUTRITION VALUES TABLE
	private static final String NVALUES_TABLE_NAME = "nutrition_values";
	/**
	 * NVALUES_COLn takes token n-1 of each nutrition_data line, so the file's field order must
	 * follow COL1 to COL22; _id is generated.
	 */
	private static final String NVALUES_COL0 = "_id";
	private static final String NVALUES_COL1 = "NAME";
	private static final String NVALUES_COL2 = "TYPE";
	private static final String NVALUES_COL3 = "MOISTURE";
	private static final String NVALUES_COL4 = "PROTEIN";
	private static final String NVALUES_COL5 = "FAT";
	private static final String NVALUES_COL6 = "MINERALS";
	private static final String NVALUES_COL7 = "CRUDE_FIBER";
	private static final String NVALUES_COL8 = "CARBOHYDRATES";
	private static final String NVALUES_COL9 = "ENERGY";
	private static final String NVALUES_COL10 = "CALCIUM";
	private static final String NVALUES_COL11 = "PHOSPHORUS";
	private static final String NVALUES_COL12 = "IRON";
	private static final String NVALUES_COL13 = "CAROTENE";
	private static final String NVALUES_COL14 = "THIAMINE";
	private static final String NVALUES_COL15 = "RIBOFLAVIN";
	private static final String NVALUES_COL16 = "NIACIN";
	private static final String NVALUES_COL17 = "TOTAL_B6";
	private static final String NVALUES_COL18 = "FOLIC_ACID_FREE";
	private static final String NVALUES_COL19 = "FOLIC_ACID_TOTAL";
	private static final String NVALUES_COL20 = "VITAMIN_C";
	private static final String NVALUES_COL21 = "ISVEG";
	private static final String NVALUES_COL22="OTHERNAME";
	
	
	
	
	/**
	 * Every nutrient column is REAL NOT NULL. The loaders put strings, and SQLite's REAL affinity
	 * stores numeric text as numbers. An insert that lacks any of these columns is rejected, so no
	 * partial row is stored.
	 */
	private static final String NVALUES_TABLE_CREATE =
	                "create table " + NVALUES_TABLE_NAME + " (" +
	                NVALUES_COL0 + " integer primary key autoincrement, " +
	                NVALUES_COL1 + " text not null, " +
	                NVALUES_COL2 + " text not null, " +
	                NVALUES_COL3 + " real not null, " +
	                NVALUES_COL4 + " real not null, " +
	                NVALUES_COL5 + " real not null, " +
	                NVALUES_COL6 + " real not null, " +
	                NVALUES_COL7 + " real not null, " +
	                NVALUES_COL8 + " real not null, " +
	                NVALUES_COL9 + " real not null, " +
	                NVALUES_COL10 + " real not null, " + 
	                NVALUES_COL11 + " real not null, " +
	                NVALUES_COL12 + " real not null, " +
	                NVALUES_COL13 + " real not null, " +
	                NVALUES_COL14 + " real not null, " +
	                NVALUES_COL15 + " real not null, " +
	                NVALUES_COL16 + " real not null, " +
	                NVALUES_COL17 + " real not null, " +
	                NVALUES_COL18 + " real not null, " +
	                NVALUES_COL19 + " real not null, " +
	                NVALUES_COL20 + " real not null, " +
	                NVALUES_COL21 + " text not null," +
	                NVALUES_COL22 + " text not null )";


	
	//NUTRITION NEEDS TABLE
	
	
	private static final String NEEDS_TABLE_NAME = "nutrition_needs";
	/**
	 * Token n-1 of each nutrient_needs line goes to NEEDS_COLn, so SPECIAL is the 21st field and
	 * the mineral and omega columns come after it.
	 */
	private static final String NEEDS_COL0 = "_id";
	private static final String NEEDS_COL1 = "GROUPNAME";
	private static final String NEEDS_COL2 = "WORK";
	private static final String NEEDS_COL3 = "WEIGHT";
	private static final String NEEDS_COL4 = "NETCAL";
	private static final String NEEDS_COL5 = "PROTEIN";
	private static final String NEEDS_COL6 = "FAT";
	private static final String NEEDS_COL7 = "CALCIUM";
	private static final String NEEDS_COL8 = "IRON";
	private static final String NEEDS_COL9 = "ZINC";
	private static final String NEEDS_COL10 = "MAGNESIUM";
	private static final String NEEDS_COL11 = "RATINOL";
	private static final String NEEDS_COL12 = "BCAROTENE";
	private static final String NEEDS_COL13 = "THIAMINE";
	private static final String NEEDS_COL14 = "RIBOFLAVIN";
	private static final String NEEDS_COL15 = "NICOTINICACID";
	private static final String NEEDS_COL16 = "VITAMINB6";
	private static final String NEEDS_COL17= "ASCORBICACID";
	private static final String NEEDS_COL18= "FOLICACID";
	private static final String NEEDS_COL19= "VITAMINB12";
	private static final String NEEDS_COL20="VITAMIND";
	private static final String NEEDS_COL21="SPECIAL";
	private static final String NEEDS_COL22 = "MANGANESE";
	private static final String NEEDS_COL23 = "SULPHUR";
	private static final String NEEDS_COL24 = "POTASSIUM";
	private static final String NEEDS_COL25 = "OMEGA6";
	private static final String NEEDS_COL26 = "OMEGA3";
	
	
	/**
	 * Unlike the values table, every needs column is TEXT, so numbers are kept as the text read
	 * from the file; the DAO's SPECIAL='-' filter relies on a literal dash in that data.
	 */
	private static final String NEEDS_TABLE_CREATE =
	                "create table " + NEEDS_TABLE_NAME + " (" +
	                NEEDS_COL0 + " integer primary key autoincrement, " +
	                NEEDS_COL1 + " text not null, " +
	                NEEDS_COL2 + " text not null, " +
	                NEEDS_COL3 + " text not null, " +
	                NEEDS_COL4 + " text not null, " +
	                NEEDS_COL5 + " text not null, " +
	                NEEDS_COL6 + " text not null, " +
	                NEEDS_COL7 + " text not null, " +
	                NEEDS_COL8 + " text not null, " +
	                NEEDS_COL9 + " text not null, " +
	                NEEDS_COL10 + " text not null, " + 
	                NEEDS_COL11 + " text not null, " +
	                NEEDS_COL12 + " text not null, " +
	                NEEDS_COL13 + " text not null, " +
	                NEEDS_COL14 + " text not null, " +
	                NEEDS_COL15 + " text not null, " +
	                NEEDS_COL16 + " text not null, " +
	                NEEDS_COL17 + " text not null, " +
	                NEEDS_COL18 + " text not null, " +
	                NEEDS_COL19 + " text not null, " +
	                NEEDS_COL20 + " text not null, " +
	                NEEDS_COL21 + " text not null, " +
	                NEEDS_COL22 + " text not null," +
	                NEEDS_COL23 + " text not null," +
	                NEEDS_COL24 + " text not null,\t" + //Potassium
	                NEEDS_COL25 + " text not null,\t" + //Omega 6
	                NEEDS_COL26 + " text not null"+  //Omega 3
	                "\t)";
	
	/**
	 * Passes a null CursorFactory so the default cursors are used.
	 */
	public NutritionDbHelper(Context context){
		super(context,DATABASE_NAME,null,DATABASE_VERSION);
		this.context=context;
	}
	
	
	/**
	 * SQLiteOpenHelper runs this inside a transaction, so the new tables and the loaded rows are
	 * committed together.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i(NVALUES_TABLE_NAME + "_TABLE", "Creating Table: " + NVALUES_TABLE_CREATE);
		db.execSQL(NVALUES_TABLE_CREATE);
		Log.i(NEEDS_TABLE_NAME + "_TABLE","Creating Table: "+ NEEDS_TABLE_CREATE);
		db.execSQL(NEEDS_TABLE_CREATE);
		
		// The tables must exist before the loaders run. Each loader catches and logs its own
		// exceptions, so a failure in the first still lets the second run, and onCreate commits
		// whatever rows were inserted.
		insertNutritionValues(db);
		insertNutrientNeeds(db);

	}

	
	/**
	 * Reads nutrition_data line by line and inserts one row per line, mapping token i to column
	 * i+1. A line with fewer than 22 fields throws out of bounds, and the catch then ends the load
	 * while keeping the rows already inserted. This includes a blank line, and a line whose last
	 * fields are empty, because split drops trailing empty strings.
	 */
	private void insertNutritionValues(SQLiteDatabase db) {
		try{
			InputStream inputStream = context.getResources().openRawResource(R.raw.nutrition_data);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			String line = null; 
			
			while(true){
				line =  reader.readLine();
				if(line == null){
					break;
				}
				line=line.trim();
				
				// A plain comma split, so a comma inside a food name would shift every later field
				// by one.
				String[] tokens = line.split(",");
				
				ContentValues values = new ContentValues();
				values.put(NVALUES_COL1, tokens[0].trim());
				values.put(NVALUES_COL2, tokens[1].trim());
				values.put(NVALUES_COL3, tokens[2].trim());

				values.put(NVALUES_COL4, tokens[3].trim());
				values.put(NVALUES_COL5, tokens[4].trim());
				values.put(NVALUES_COL6, tokens[5].trim());

				values.put(NVALUES_COL7, tokens[6].trim());
				values.put(NVALUES_COL8, tokens[7].trim());
				values.put(NVALUES_COL9, tokens[8].trim());

				values.put(NVALUES_COL10, tokens[9].trim());
				values.put(NVALUES_COL11, tokens[10].trim());
				values.put(NVALUES_COL12, tokens[11].trim());

				values.put(NVALUES_COL13, tokens[12].trim());
				values.put(NVALUES_COL14, tokens[13].trim());
				values.put(NVALUES_COL15, tokens[14].trim());

				values.put(NVALUES_COL16, tokens[15].trim());
				values.put(NVALUES_COL17, tokens[16].trim());
				values.put(NVALUES_COL18, tokens[17].trim());

				values.put(NVALUES_COL19, tokens[18].trim());
				values.put(NVALUES_COL20, tokens[19].trim());
				values.put(NVALUES_COL21, tokens[20].trim());
				values.put(NVALUES_COL22, tokens[21].trim());

				// insert returns -1 instead of throwing when SQLite rejects the row, so that line
				// is skipped and loading continues with the next.
				db.insert(NVALUES_TABLE_NAME, null, values);	           
			}

			inputStream.close();

		}
		catch (Exception exc){
			Log.i(NVALUES_TABLE_NAME + "_TABLE", "Error while inserting common names into table");
			exc.printStackTrace();
		}
	}
	
	/**
	 * Uses the same scheme as insertNutritionValues, with 26 fields per nutrient_needs line. The
	 * 21st field lands in SPECIAL, which queryNutritionNeeds matches against a special case or a
	 * dash.
	 */
	private void insertNutrientNeeds(SQLiteDatabase db) {
		try{
			InputStream inputStream = context.getResources().openRawResource(R.raw.nutrient_needs);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			String line = null; 
			
			while(true){
				line =  reader.readLine();
				if(line == null){
					break;
				}
				line=line.trim();
				
				String[] tokens = line.split(",");
				
				ContentValues values = new ContentValues();
				values.put(NEEDS_COL1, tokens[0].trim());
				values.put(NEEDS_COL2, tokens[1].trim());
				values.put(NEEDS_COL3, tokens[2].trim());

				values.put(NEEDS_COL4, tokens[3].trim());
				values.put(NEEDS_COL5, tokens[4].trim());
				values.put(NEEDS_COL6, tokens[5].trim());

				values.put(NEEDS_COL7, tokens[6].trim());
				values.put(NEEDS_COL8, tokens[7].trim());
				values.put(NEEDS_COL9, tokens[8].trim());

				values.put(NEEDS_COL10, tokens[9].trim());
				values.put(NEEDS_COL11, tokens[10].trim());
				values.put(NEEDS_COL12, tokens[11].trim());

				values.put(NEEDS_COL13, tokens[12].trim());
				values.put(NEEDS_COL14, tokens[13].trim());
				values.put(NEEDS_COL15, tokens[14].trim());

				values.put(NEEDS_COL16, tokens[15].trim());
				values.put(NEEDS_COL17, tokens[16].trim());
				values.put(NEEDS_COL18, tokens[17].trim());

				values.put(NEEDS_COL19, tokens[18].trim());
				values.put(NEEDS_COL20, tokens[19].trim());
				values.put(NEEDS_COL21, tokens[20].trim());
				values.put(NEEDS_COL22, tokens[21].trim());
				values.put(NEEDS_COL23, tokens[22].trim());
				values.put(NEEDS_COL24, tokens[23].trim());
				values.put(NEEDS_COL25, tokens[24].trim());
				values.put(NEEDS_COL26, tokens[25].trim());

				db.insert(NEEDS_TABLE_NAME, null, values);	           
			}

			inputStream.close();

		}
		catch (Exception exc){
			Log.i(NEEDS_TABLE_NAME + "_TABLE", "Error while inserting common names into table");
			exc.printStackTrace();
		}
	}
		

	
	
	/**
	 * Dropping first lets onCreate's plain create table statements succeed. The rows are then
	 * rebuilt entirely from the raw resources, so nothing written to either table since creation
	 * survives.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(NVALUES_TABLE_NAME + "_TABLE", "Upgrading database from version " + oldVersion + " to "
	            + newVersion + ", which will destroy all old data");
	        db.execSQL("DROP TABLE IF EXISTS " + NVALUES_TABLE_NAME);
	        db.execSQL("DROP TABLE IF EXISTS " + NEEDS_TABLE_NAME);

	        onCreate(db);
	}
	

}
