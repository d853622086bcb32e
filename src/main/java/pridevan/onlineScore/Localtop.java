/*
 * Shows the top ten local scores as a two-column name and score table. onCreate builds a Dbhandler
 * and calls GetRecordFromDb, which fills the static Dbhandler.localScoreList before returning.
 * Process then adds a header row and up to ten data rows to score_table. All of it runs on the
 * main thread, with no progress dialog.
 */
package pridevan.onlineScore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import pridevan.monsterblast.R;

public class Localtop extends Activity {
	/**
	 * table_name and table_score set these before building rows so createTextView can flatten a
	 * row and column into a list index.
	 */
	private static int ROW_COUNT = -1;
	private static int COL_COUNT = -1;
	private  Context context;
	
	/** Gui components that draw screen **/
	TextView txtView;
	TableLayout tl,tl_name;
	public TableRow tr;
	
	/** object variable create **/
	XMLParser xmlparserObj = new XMLParser();
	ScoreGet scoregetObj = new ScoreGet();
	Dbhandler dbhandlerObj;
	/** Main Variable define **/
	int m=0,n=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.first);
	    
	    dbhandlerObj = new Dbhandler(this);
	    dbhandlerObj.GetRecordFromDb();
	    	    
		tl = (TableLayout) findViewById(R.id.score_table);
		tl.setStretchAllColumns(true);
		
	    // tl_name looks up the same score_table as tl, so the header and the score rows end up in
	    // one table.
	    tl_name = (TableLayout) findViewById(R.id.score_table);
		tl_name.setStretchAllColumns(true);
		
		Process();	
    }
	private void Process() {
			int rows = 10; 
			// Each record is two strings, so half the list size is the record count. For example,
			// 14 entries give 7 rows; 30 entries give 15, capped to 10.
			int r_row = Dbhandler.localScoreList.size()/2;
			
			if(r_row < rows)
			{
				rows = r_row;
			}						
			table_name(1,2);
			table_score(rows,2);
			System.out.println("rows is "+rows);
		}
	private void table_name(int y, int x) {

		ROW_COUNT = y;
		COL_COUNT = x;		
		context = tl_name.getContext();
		for (int i = 0; i < ROW_COUNT; i++) {
			tr = new TableRow(context);
			for (int j = 0; j < COL_COUNT; j++) {
				tr.addView(createTextView_tablename(i, j));
			}
			// Added through tl, which is the same view as tl_name.
			tl.addView(tr);
		}		
	}
	private View createTextView_tablename(int a, int b) {

		txtView = new TextView(context);		
		int ele = (COL_COUNT * a) + b;		
		if(ele == 0)
		{
			txtView.setText("NAME");
		}
		else
		{
			txtView.setText("SCORE");
		}
		txtView.setGravity(Gravity.CENTER);
		txtView.setTextColor(Color.WHITE);
		txtView.setTextSize(20);
		txtView.setClickable(false);
		return txtView;
	}
	
	private void table_score(int y, int x) {

		ROW_COUNT = y;
		COL_COUNT = x;		
		context = tl.getContext();
		for (int i = 0; i < ROW_COUNT; i++) {
			tr = new TableRow(context);			
			for (int j = 0; j < COL_COUNT; j++) {
				tr.addView(createTextView(i, j));
			}
			tl.addView(tr);
		}
	}
	private View createTextView(int a, int b) {

		txtView = new TextView(context);
		// Row a, column b maps to 2*a+b, so even indices hold names and odd ones scores; for
		// example, row 3, column 1 reads index 7.
		int ele = (COL_COUNT * a) + b;
		txtView.setText(Dbhandler.localScoreList.get(ele));		
		txtView.setGravity(Gravity.CENTER);
		txtView.setTextColor(Color.parseColor("#3F3A3A"));
		txtView.setTextSize(20);
		txtView.setClickable(false);
		return txtView;
	}
	
	
}
