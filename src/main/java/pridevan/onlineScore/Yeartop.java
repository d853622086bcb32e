/*
 * Shows a yearly score table. onCreate opens a progress dialog and starts a worker thread. The
 * thread fetches scores through ScoreGet and copies them from XMLParser's static fields into a
 * flat list. Meanwhile the UI thread polls until isThreadDataFetched is set, then draws a header
 * row and one row per record, each with name, score and country.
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

public class Yeartop extends Activity {
	Thread t;
	ProgressDialog dialog;
	XMLParser xmlparserObj=new XMLParser();
	ScoreGet scoregetObj=new ScoreGet();
	Timer timer;
	/**
	 * Volatile, so the poller on the UI thread sees the write made by the worker thread.
	 */
	public volatile boolean isThreadDataFetched;
	TableLayout tl,tl_name;
		
	public TableRow tr;
	TextView txtView;
	private static int ROW_COUNT=-1;
	private static int COL_COUNT=-1;
	int m=0,n=0;
	/**
	 * Flat list holding three strings per record, in name, score, country order, read at index
	 * 3*row+col.
	 */
	ArrayList<String> list=new ArrayList<String>();	
	private Context context;
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.first);	
		isThreadDataFetched=false;
		
		dialog = ProgressDialog.show(this, "", "Loading. Please wait...", true);
		dialog.setCancelable(false);			
			
		tl=(TableLayout)findViewById(R.id.score_table);
		tl.setStretchAllColumns(true);		
		
		list.clear();		
		
		thread();
		// call() returns at once; its first check runs 100 ms after the thread has been started.
		call();
			
	}
		
public void thread() 
{		
	try
	{		
			t=new Thread(new Runnable()
			{ 
				public void run() 
				{
					synchronized (this) 
					{								
						
					   Process();						
					}				
				}
			});
		  t.start();
    
	}
	catch(Exception e)
	{
		System.out.println("Tinvokeapp: Exception Found = "+e);
	}
}

private void Process()
{
	
  // The loop below reads XMLParser's static results, so it runs only after getScore has returned.
  scoregetObj.getScore("year",Defaultdata.pid_game, Defaultdata.score_row);	 
  
  for(int i=0;i<XMLParser.Arrlen;i++)    	    	
	{				
	    list.add(XMLParser.objScore[i].GetName());
	    list.add(XMLParser.objScore[i].GetScore());
	    list.add(XMLParser.objScore[i].GetCountry());			
	}
	 
  // Set last, after the list is complete, so the poller never draws a partly filled list.
  isThreadDataFetched=true;
	
}

// Polls every 100 ms until the background fetch is done, then draws the table
public void call()
{
	// Created on the UI thread, so the posted check runs there and may change views and cancel the
	// dialog.
	Handler handler = new Handler();
	handler.postDelayed(new Runnable() 
	{
		public void run()
		{		 
	 		if (!isThreadDataFetched) 
	 		   { 		       
	 		    call();
	 		   } 
	 			else 
	 			{ 
	 			 dialog.cancel();	 			       
	 			 drawTable();
	 			}
	 		}      
	    }, 100);
}

public void drawTable()
{
	// score_row is parsed from a string and capped by Arrlen. For example, "10" with Arrlen 4
	// draws 4 rows.
	m=Integer.parseInt(Defaultdata.score_row); 
	
	if(XMLParser.Arrlen<m)
	   m=XMLParser.Arrlen;
	
	 	n=3;
	 	table_name(1, 3);
	 	table_score(m, n);	
}

private void table_name(int r,int c)
{
    
ROW_COUNT=r;
COL_COUNT=c;
context=tl.getContext();

for(int x=0;x<ROW_COUNT;x++)
{
	    tr=new TableRow(context);
	    
	for(int y=0;y<COL_COUNT;y++)
	   {
		 tr.addView(createTextView_tablename(x,y));
	     	     			    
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

private View createTextView_tablename(int x,int y)
{	

  txtView=new TextView(context);		

  // With a single header row, ele equals y: 0 gives NAME, 1 gives SCORE, and anything else gives
  // COUNTRY.
  int ele=((COL_COUNT*x)+y);
  
  if(ele==0)
    txtView.setText("NAME");
  else if(ele==1)
	txtView.setText("SCORE");
  else
	txtView.setText("COUNTRY");
	  
  txtView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
  txtView.setTextColor(Color.WHITE);
  txtView.setTextSize(20);  
  txtView.setClickable(false);

  return txtView;	    		
	   
}

	
	private void table_score(int r, int c) 
	{
		
		// ROW_COUNT and COL_COUNT are shared static fields; createTextView reads COL_COUNT, so
		// they must be set before the loop.
		ROW_COUNT=r;
		COL_COUNT=c;
		context=tl.getContext();
				
		for(int i=0;i<ROW_COUNT;i++)
		{
			tr=new TableRow(context);
						
			for(int j=0;j<COL_COUNT;j++)
			{
				tr.addView(createTextView(i, j));
			}
			
			tl.addView(tr);
					
		 }
			
			
	}

	private View createTextView(int x, int y) 
	{		
		
		  txtView=new TextView(context);		
		  
		  // For example, row 2, column 1 gives 3*2+1=7, which is the score of the third record.
		  int ele=((COL_COUNT*x)+y);	
		  
		  txtView.setText(list.get(ele));	
		  
		  txtView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);					  	 		  
		  txtView.setTextColor(Color.parseColor("#3F3A3A"));  
		  txtView.setTextSize(20);  
		  txtView.setClickable(false);

		 return txtView;

	}
	
	
}
