/*
 * Shows a three-column name, score and country leaderboard for the day, fetched from the score
 * server away from the main thread. onCreate shows a progress dialog the user can't dismiss,
 * starts a worker thread, and starts a 100 ms poll on the main thread. The worker calls
 * ScoreGet.getScore and flattens XMLParser's parsed records into list. When the worker sets
 * isThreadDataFetched, the poller closes the dialog and drawTable adds a header row and the data
 * rows to score_table. The volatile flag is the only hand-off between the two threads, so list has
 * to be complete before the flag is set.
 */
package pridevan.onlineScore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import pridevan.monsterblast.Defaultdata;
import pridevan.monsterblast.R;

public class Daytop extends Activity {
	
	/**
	 * table_name and table_score set these before building rows so the createTextView methods can
	 * turn a row and column into a flat index; being static, they are shared by every instance of
	 * this class.
	 */
	private static int ROW_COUNT = -1;
	private static int COL_COUNT = -1;
	private Context context;	
		
	/** Gui components that draw screen **/
	TextView txtView;
	TableLayout tl,tl_name;
	public TableRow tr;
	
	/** object variable create **/
	XMLParser xmlparserObj = new XMLParser();
	ScoreGet scoregetObj = new ScoreGet();
		
	/** Main Variable define **/
	int m=0,n=0;
	
	/** Start Thread Variable define **/
	Thread t;
	/**
	 * Written by the worker thread and read by the polling Runnable on the main thread; volatile
	 * makes the worker's write visible to the poller.
	 */
	public volatile boolean isThreadDataFetched;
	ProgressDialog dialog;
	Timer timer;
	/**
	 * Cells in row order, three per record: name, score, country. Record i therefore starts at
	 * index 3*i.
	 */
	ArrayList<String> list  = new ArrayList<String>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.first);	    
	    isThreadDataFetched = false;
	   	   
	    // The dialog can't be cancelled, so it stays up until call() sees the fetch finish and
	    // cancels it.
	    dialog = ProgressDialog.show(this, "","Loading. Please wait...", true);
	    dialog.setCancelable(false);	    
		tl = (TableLayout) findViewById(R.id.score_table);
		tl.setStretchAllColumns(true);	
		list.clear();
		// The worker starts first; the poller's first check comes 100 ms later.
		thread();
		call();		
    }
	
	public void thread(){
		try{			
			t = new Thread(new Runnable() {			
				@Override
				public void run() {
					// The lock object is the anonymous Runnable, not the activity.
					synchronized (this) {						
						Process();
					}
				}
			});
			t.start();
		}
		catch(Exception ex)
		{
			System.out.println("Tinvokeapp: Exception Found = "+ex);
		}			
	}
	
	/**
	 * Runs on the worker thread. getScore fills XMLParser's static results for the day sort, then
	 * each of the first Arrlen records adds three strings to list. The flag is set last, so the
	 * poller reads list only after every entry is in.
	 */
	private void Process() {		
		scoregetObj.getScore("day", Defaultdata.pid_game,Defaultdata.score_row);
		for(int i=0;i<XMLParser.Arrlen;i++)
		{
			list.add(XMLParser.objScore[i].GetName());
			list.add(XMLParser.objScore[i].GetScore());
			list.add(XMLParser.objScore[i].GetCountry());
		}
		isThreadDataFetched = true;
	}	

	/** Polls every 100 ms until the background fetch is done, then draws the table **/
	public void call()
	{		
	  // Each pass makes a Handler on the main thread and posts a one-shot Runnable. While the flag
	  // is false, that Runnable calls call() again to post the next check, so the main thread is
	  // free between checks and there is no cap on the number of passes.
	  Handler handler = new Handler(); 
	  handler.postDelayed(new Runnable() { 
	       public void run() { 
	    	   if(!isThreadDataFetched)
	    		{
	    		   call();
	    		}
			   else
			   { 			
				    // The else branch posts nothing further, so the dialog is closed and the table
				    // drawn only once.
				    dialog.cancel();
				    drawTable();								
			   }		     
	       
	    } }, 100); 
	}
		
	public void drawTable()
	{				
		// Rows drawn = min(score_row, Arrlen). For example, score_row "10" with 7 records gives 7
		// rows, and with 15 records gives 10. parseInt throws if score_row isn't a whole number.
		int x = Integer.parseInt(Defaultdata.score_row);
		m= x;
		if(XMLParser.Arrlen < x)
		{
			m = XMLParser.Arrlen;
		}
		n=3;
		// The header goes in first so it sits above the data rows in the same table.
		table_name(1,3);
		table_score(m,n);
	}	
	private void table_name(int y, int x) {

		ROW_COUNT = y;
		COL_COUNT = x;		
		context = tl.getContext();
		for (int i = 0; i < ROW_COUNT; i++) {
			tr = new TableRow(context);			
			for (int j = 0; j < COL_COUNT; j++) {
				tr.addView(createTextView_tablename(i, j));
			}
			try
			{
			tl.addView(tr);
			}
			catch(Exception e)
			{   		
				System.out.println("e= "+e);
			}
		}
	}	
	private View createTextView_tablename(int a, int b) {

		txtView = new TextView(context);		
		// With one header row of three columns, ele is 0, 1 or 2, so every index above 1 is
		// labelled COUNTRY.
		int ele = (COL_COUNT * a) + b;		
		if(ele == 0)
		{
			txtView.setText("NAME");
		}
		else if(ele == 1)
		{
			txtView.setText("SCORE");
		}
		else
		{
			txtView.setText("COUNTRY");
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
		// Row a, column b of the three-column table maps to 3*a+b; for example, row 2, column 1 is
		// index 7, the score of the third record.
		int ele = (COL_COUNT * a) + b;
		txtView.setText(list.get(ele));		
		txtView.setGravity(Gravity.CENTER);
		txtView.setTextColor(Color.parseColor("#3F3A3A"));		
		txtView.setTextSize(20);
		txtView.setClickable(false);
		return txtView;
	}
	
}
