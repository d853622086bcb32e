/*
 * Shows a three-column name, score and country leaderboard for the month, fetched from the score
 * server away from the main thread. onCreate shows a progress dialog the user can't dismiss,
 * starts a worker thread that calls ScoreGet.getScore with the month sort, and starts a 100 ms
 * poll on the main thread. The worker flattens XMLParser's records into list and then sets
 * isThreadDataFetched. The poller then closes the dialog and drawTable fills score_table with a
 * header and data rows.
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

public class Monthtop extends Activity{
		
	/**
	 * Set by table_name and table_score before rows are built so createTextView can flatten a row
	 * and column into a list index; static, so shared across instances.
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
	 * Set on the worker thread and read on the main thread by the poller; volatile so the write is
	 * seen there.
	 */
	public volatile boolean isThreadDataFetched;
	ProgressDialog dialog;
	Timer timer;
	/**
	 * Three strings per record, name then score then country, so record i begins at index 3*i.
	 */
	ArrayList<String> list  = new ArrayList<String>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.first);    
	    
	    isThreadDataFetched = false;
	   	   
	    // The dialog can't be cancelled, so only call() removes it once the data is in.
	    dialog = ProgressDialog.show(this, "","Loading. Please wait...", true);
	    dialog.setCancelable(false);	    
		tl = (TableLayout) findViewById(R.id.score_table);
		tl.setStretchAllColumns(true);	
		list.clear();
		thread();
		// The worker is started before the poller, whose first check runs 100 ms later.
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
	 * Runs on the worker thread. getScore fills XMLParser's static results for the month sort, and
	 * each of the first Arrlen records adds three strings. The flag is set only after the loop, so
	 * list is complete when the poller sees it.
	 */
	private void Process() {		
		scoregetObj.getScore("month", Defaultdata.pid_game,Defaultdata.score_row);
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
	  // Each pass posts one Runnable 100 ms ahead. That Runnable calls call() again while the flag
	  // is false, so checks repeat with no limit and the main thread is free in between.
	  Handler handler = new Handler(); 
	  handler.postDelayed(new Runnable() { 
	       public void run() { 
	    	   if(!isThreadDataFetched)
	    		{
	    		   call();
	    		}
			   else
			   { 			
				    // Reached once, since this branch schedules no further check.
				    dialog.cancel();
				    drawTable();								
			   }		     
	       
	    } }, 100); 
	}
		
	public void drawTable()
	{		
		// Rows = min(score_row, Arrlen). For example, "10" with 4 records draws 4 rows, and with
		// 12 records draws 10. parseInt throws if score_row is not a whole number.
		int x = Integer.parseInt(Defaultdata.score_row);
		m= x;
		if(XMLParser.Arrlen < x)
		{
			m = XMLParser.Arrlen;
		}
		n=3;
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
		// One header row of three columns yields ele 0, 1 and 2, so every index above 1 is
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
		// Three columns per row means index 3*a+b; for example, row 1, column 2 is index 5, the
		// country of the second record.
		int ele = (COL_COUNT * a) + b;
		txtView.setText(list.get(ele));		
		txtView.setGravity(Gravity.CENTER);
		txtView.setTextColor(Color.parseColor("#3F3A3A"));		
		txtView.setTextSize(20);
		txtView.setClickable(false);
		return txtView;
	}
}
