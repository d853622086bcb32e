/*
 * Keeps local scores in an SQLite table with an auto-increment id, a Name column and a SCORE
 * column, and reads the best ten back for display. The constructor opens or creates the database
 * and creates the table when it's missing. insert_Details writes the current name and score held
 * in UserName. GetRecordFromDb fills the static localScoreList with name and score pairs.
 * insert_Details, isTableExists and GetRecordFromDb reopen db when it is null or closed, and close
 * it before returning.
 */
package pridevan.onlineScore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import pridevan.monsterblast.UserName;

public class Dbhandler {

	/**
	 * Static so that Localtop can read it after GetRecordFromDb returns. It alternates name,
	 * score, name, score, with the highest score first.
	 */
	public static ArrayList<String> localScoreList  = new ArrayList<String>();
	String _id_key = "_id";
	String _Score_Key = "SCORE";
	String _User_Name = "Name";
	
	private static final String DATABASE_NAME = "PridevanZombieSamsherDb";
	private static final String Table_Name = "fruit";
	private static final int DATABASE_MODE = Context.MODE_WORLD_READABLE;
	/**
	 * Column order matters: GetRecordFromDb reads the name at position 1 and the score at position
	 * 2.
	 */
	private static final String CREATE_TABLE = "create table "
			+ Table_Name
			+ "(_id integer primary key autoincrement, "
			+ " Name String , "+" SCORE integer )";
		
	private SQLiteDatabase db = null;

	Context ctx;

	public Dbhandler(Context pctx) {
				
		this.ctx = pctx;	
		
		try{
			// dbExists reports true whenever the open returns a database, so the table is normally
			// checked through the else branch. isTableExists closes db before returning, which is
			// why the inner check then reopens it before CREATE_TABLE.
			if(!dbExists()){
				if (db == null || db.isOpen() != true) {
					db = pctx.openOrCreateDatabase(DATABASE_NAME,
							DATABASE_MODE, null);
					
					db.execSQL(CREATE_TABLE);
				}
			}else{
				if(!isTableExists(Table_Name)){
					 if (db == null || db.isOpen() != true) {
						db = pctx.openOrCreateDatabase(DATABASE_NAME,
								DATABASE_MODE, null);
						db.execSQL(CREATE_TABLE);
					} 
				}
				
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}	
				
	}
	/**
	 * Opens the database, creating it if absent, and leaves it in db. The result only says whether
	 * that open returned a database, not whether the file was already there.
	 */
	public boolean dbExists(){
		boolean isexist = false;
		try{
			db = this.ctx.openOrCreateDatabase(DATABASE_NAME,DATABASE_MODE, null);
			if(db == null){
				System.out.println("Database not exists");
			}else{
				System.out.println("Database already exists");
				isexist = true;
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return isexist;
	}
	public boolean isTableExists(String tableName) {
		boolean isExist = false;
		
		try{
			if (db == null || db.isOpen() != true) {
			db = ctx.openOrCreateDatabase(DATABASE_NAME,DATABASE_MODE, null);
			}
		// Looks the name up in sqlite_master, SQLite's schema table. The ? binding passes
		// tableName as a value rather than SQL text, and any matching row counts as existing.
		Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{tableName});
		        
		        if(cursor!=null) {
		                if(cursor.getCount()>0) {
		                	isExist = true;
		                }
		                cursor.close();
		        }
		}catch(Exception ex){
			System.out.println(ex);
			this.close();
		}
		
		// db is closed on every path; after the catch this is a second call, which close() allows
		// because it checks isOpen first.
		this.close();
		System.out.println("Calling from IsTable Exists function");
		return isExist;
	}
	
	
	
	public void close() {

		if (db != null && db.isOpen()) {
			db.close();			
		}
	}
	
	
	/**
	 * Returns the id from SQLiteDatabase.insert, which is -1 when the insert fails. It returns 0
	 * if an exception was thrown before insert ran.
	 */
	public long insert_Details(){
			long rowId = 0;
			
			 try{
				 if (db == null || db.isOpen() != true) {
					 db = ctx.openOrCreateDatabase(DATABASE_NAME,DATABASE_MODE, null);
					}

				 
				 ContentValues cdata = new ContentValues();
				 
				 cdata.put(_User_Name, UserName.userName);
				 cdata.put(_Score_Key, UserName.score_);
				 
				 rowId =  db.insert(Table_Name, null, cdata);
				 close();
			 }catch(Exception ex){
				 
				 this.close();
			 }			
			return rowId;
	  }	
	
	
	/** Loads the top 10 local scores as name/score pairs into localScoreList **/
	public void GetRecordFromDb(){
		
		try{			
			System.out.println("Call record from db1");
			localScoreList.clear();
			 if (db != null && db.isOpen()) {
				 System.out.println("else part");
				
				 // Ordering by SCORE descending with a limit of "10" gives at most ten rows,
				 // highest first.
				 Cursor c = db.query(Table_Name, null, null, null, null, null,_Score_Key+" DESC", "10");
				
				if(c.getCount() > 0)
				{
					c.moveToFirst();
					
					for(int i=0;i<c.getCount();i++){
					
						// Positions follow CREATE_TABLE: 1 is Name and 2 is SCORE, which getString
						// returns as text.
						String local_name = c.getString(1);	
						
						String local_score = c.getString(2);	
						
						localScoreList.add(local_name);
						
						localScoreList.add(local_score);
						
						c.moveToNext();	
					
					}
	
					
				}
	    		c.close();
	    				 
			 }else{
				// Same read as the branch above, after opening db first.
				db = ctx.openOrCreateDatabase(DATABASE_NAME,DATABASE_MODE, null);	
				
				Cursor c = db.query(Table_Name, null, null, null, null, null,_Score_Key+" DESC", "10");
				
				if(c.getCount() > 0)
				{
					c.moveToFirst();
					
					for(int i=0;i<c.getCount();i++){
					
						String local_name = c.getString(1);	
						
						String local_score = c.getString(2);	
						
						localScoreList.add(local_name);
						
						localScoreList.add(local_score);
						
						c.moveToNext();	
					
					}
	
					
				}
	    		c.close();
			 }
			 
			
				// db is closed after either branch, so the next call takes the reopening branch.
				this.close();
				
		}catch(Exception ex){
			System.out.println(ex);
			this.close();
		}
		
	}
}
