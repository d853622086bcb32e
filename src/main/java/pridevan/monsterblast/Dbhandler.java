package pridevan.monsterblast;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Keeps the unlocked levels in an SQLite table and fills the shared static local_Level_List with
 * them, highest first, so get(0) is the highest level unlocked and an empty list means none.
 */
public class Dbhandler {

	public static ArrayList<String> local_Level_List = new ArrayList<String>();
	String _Level_Key = "Level";

	private static final String DATABASE_NAME = "PridevanLevelDb";
	private static final String Table_Name = "level";
	private static final String CREATE_TABLE = "create table if not exists "
			+ Table_Name
			+ "(_id integer primary key autoincrement, "
			+ " Level integer )";

	private SQLiteDatabase db = null;

	Context ctx;

	/**
	 * Every method opens the database itself and closes it before returning, so no connection is
	 * held between calls.
	 */
	public Dbhandler(Context pctx) {
		this.ctx = pctx;
		try {
			open();
			db.execSQL(CREATE_TABLE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Runs even when creating the table threw, so a failed constructor leaves nothing open.
		close();
	}

	private void open() {
		// Opens again only when there is no handle yet or the last one was closed.
		if (db == null || db.isOpen() != true) {
			db = ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
		}
	}

	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	/** Loads the stored levels, highest first, into local_Level_List **/
	public void GetRecordFromDb() {
		// Cleared before the query, so a failing query leaves the list empty rather than holding
		// the previous levels.
		local_Level_List.clear();
		try {
			open();
			// Level is an integer column, so DESC sorts by number (17 before 5); getString hands
			// each back as text, such as "17".
			Cursor c = db.query(Table_Name, new String[] { _Level_Key }, null, null, null, null, _Level_Key + " DESC");
			while (c.moveToNext()) {
				local_Level_List.add(c.getString(0));
			}
			c.close();
		} catch (Exception ex) {
			System.out.println(ex);
		}
		close();
	}

	public void saveLevel(int level) {
		try {
			open();
			ContentValues cdata = new ContentValues();
			cdata.put(_Level_Key, level);
			// Every call adds a row, and an equal level is not merged, so saving 5 twice stores
			// two rows.
			db.insert(Table_Name, null, cdata);
		} catch (Exception ex) {
			System.out.println(ex);
		}
		close();
	}

	public void ClearTable() {
		try {
			open();
			// Removes every row; after the next GetRecordFromDb the list is empty, which means no
			// level is unlocked.
			db.delete(Table_Name, null, null);
		} catch (Exception ex) {
			System.out.println(ex);
		}
		close();
	}
}
