/*
 * Runs a match-three board game on an Android View: an 8x8 grid of monster indices is drawn,
 * tapped, swapped, cleared and refilled, with a level-selection page drawn while isLevelPageOpen
 * is set. A first tap selects a cell and a tap on an adjacent cell swaps it. Explode.expl then
 * decides whether the pair slides forward into an explosion (SwipTimer, then spritTimer, then
 * slider's drop and refill) or slides out and back. Four java.util.Timer objects drive frames from
 * their own threads through postInvalidate, and a non-null SwipTimer or spritTimer makes
 * onTouchEvent and the win check wait. A one-second gameTimer counts down gameTime, and checkScore
 * hands the win, fail or game-complete dialog to handler; much of this state is static and shared
 * by every instance.
 */
package pridevan.monsterblast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class gameView extends View{

     /**
      * Full-screen backgrounds. loadimages fills indices 0 to 4 of the six slots, and the random
      * pick in loadimages and fillnewleveljewel uses nextInt(4), so only 0 to 3 are ever shown.
      */
     public static Bitmap GamePlayBg []= null;
     /**
      * One bitmap per cell value 0 to 5 of gameMatrix, each scaled to a single cell; built once
      * and kept until cleargameImages sets the array to null.
      */
     public static Bitmap Monster[] =null;
     /**
      * Board size used by every loop and by the cell-size division; gameMatrix, tempgameMatrix and
      * the level layouts are all indexed as [row][col] within it.
      */
     public static int RowCount=8;
     public static int ColCount=8;
     public static int ScreenHeight=0;
     /**
      * Cell size in pixels. loadimages first derives it from 70% of the screen height, then resets
      * it from the scaled table bitmap, so drawing positions use the second value.
      */
     public static int JewelW=0;
     public static int JewelH=0;
     private Bitmap bitmapObject;
     private boolean isTouch=false;
     private boolean isSelect = false;
     private boolean isMove = false;
     /**
      * Non-null while a swap slide runs; onTouchEvent drops touches and onDraw skips the win check
      * until stopSwipTimer clears it.
      */
     public static Timer SwipTimer = null;
     private boolean isExpoldeMove = false;
     /**
      * The swap target is CurrentRow/CurrentCol, the second tapped cell; selectedRow/selectedCol
      * is the first tapped cell, where every slide starts.
      */
     private int CurrentRow =0;
	 private int CurrentCol =0;
	 private int selectedRow=0;
	 private int selectedCol=0;
	 private float initialX=0;
     private float initialY=0;
     /**
      * deltaX and deltaY pick the swap axis in drawswipElement; onTouchEvent resets both to 0 on
      * each tap inside the board.
      */
     private float deltaX=0;
     private float deltaY=0;
     /**
      * Non-null from the start of the explosion animation until slider's drop and refill finish;
      * it also blocks touches and the win check.
      */
     public static Timer spritTimer = null;
	 /**
	  * One-second countdown of gameTime; null means no countdown runs, which is what lets onDraw
	  * restart it.
	  */
	 public static Timer gameTimer = null;
	 /**
	  * Downtouched_* holds the first tap of a selection and touched_* the latest tap; their
	  * difference gives the axis and direction of every slide animation.
	  */
	 public static float Downtouched_x=0,Downtouched_y=0;
	 public static float touched_x=0,touched_y=0;
	 public static float uptouched_x=0,uptouched_y=0;
	 /**
	  * Ticks of the explosion animation; mycount ends it after the eighth tick and then resets it
	  * to 0.
	  */
	 public static int timecounter=0;
	 mycount mcount;
	 myGamecount gcount;
	 mySwipcount scount;
	 public static int Score=0;
	 int counter=0; 
	 public static Context ctx;
	 public Dialog dialog_lf;
	 /**
	  * Pixel offsets of the two slid jewels, measured from the board origin. movex/movey carry the
	  * selected jewel and revervemovex/revervemovey the other; movexX/moveyY with
	  * revervemovexX/revervemoveyY carry the return leg of a swap that finds no match.
	  */
	 float movex=0,movexX=0,revervemovex=0,revervemovexX=0;
	 float movey=0,moveyY=0,revervemovey=0,revervemoveyY=0;
	 /**
	  * Values of the two swapped cells, held here while both cells are set to -1 so that only the
	  * slide animation draws them.
	  */
	 int tempPrevVal=0;
	 int tempCurVal=0;
	 public static Timer JewelFillTimer = null;
	 mycountFillJewel FillJewelcount;
	 int rowCounter=0;
	 int tempcount=0;
	 /**
	  * Parallel lists filled by slider: tempCountCol holds the column of each empty cell and
	  * tempRandom the new value for it at the same index; both are cleared after the drop.
	  */
	 ArrayList tempCountCol=new ArrayList();
	 ArrayList tempRandom=new ArrayList();
	 
	
	 /**
	  * Drawable for each cell value; index 0 to 5 matches both the gameMatrix values and the
	  * Monster array.
	  */
	 public int[] imageArray = new int[] { R.drawable.m1, R.drawable.m2, R.drawable.m3,   
 			R.drawable.m4, R.drawable.m5,R.drawable.m6}; 
	 public int[] gamePlayimageArray = new int[] { R.drawable.gp1, R.drawable.gp2, R.drawable.gp3,   
	 			R.drawable.gp4, R.drawable.gp5};
	 
	 /**
	  * Board state: 0 to 5 name a monster, and -1 marks an empty or animating cell that onDraw
	  * skips.
	  */
	 int [][] gameMatrix;

	 gameList objgameList=new gameList();
	 
	 /**
	  * When set, onDraw clears it and restarts the game timer; startGameTimer refuses to run while
	  * it is true, so the clear must come first.
	  */
	 public static boolean isPauseCalled=false;
	 /**
	  * Score that must be strictly exceeded to win the level; Newgame sets it per level.
	  */
	 public static int  gameLevelTarget=0;
	 public static int Level=1;
	 public static int TotalScore=0;
	 /**
	  * gameLevelTime is the level's full time, gameTime the seconds left and gameFinishTime the
	  * seconds used, all in whole seconds.
	  */
	 public int gameLevelTime=0;
	 public int gameTime=1;
	 public int gameFinishTime=0;
	 public boolean islevelDraw=false;
	 /**
	  * True while a result dialog is up or requested; it stops onDraw from restarting gameTimer
	  * and from running the win check again.
	  */
	 public boolean isdialogShow=false;

	 public Dialog dialog_lc;
	 
	 int tableW,tableH;
	 
	 public static Bitmap animationimage[] = null;
	 public static boolean isplay=false;
	 public static Bitmap bitmapGamePlay=null;
	 Animation objnimation=new Animation(); 
	 Explode objExplode=new Explode(); 
	 public static Bitmap bitmaptable=null;
	 /**
	  * True while the level-selection page is shown; onDraw draws that page last, over everything
	  * else.
	  */
	 public static boolean isLevelPageOpen=true;
	 LevelPage levelpageObj=new LevelPage();
	 OnTouchLevel ontouch_level_Obj=new OnTouchLevel();

	 /**
	  * 45 dp converted to pixels for the current display.
	  */
	 public static float advHeight;

	 public static int ScreenWidth;
	 public static boolean isLeftArrowPressed=false;
	 public static boolean isRightArrowPressed=false;
	 /**
	  * Set by the level page's touch handling; ACTION_UP consumes it to leave the page and start
	  * the chosen level.
	  */
	 public static boolean validLevelButtonPressed=false;
	 public static Bitmap blue_glow=null;
	 public static Bitmap blue_glow_off=null;
	 public static Bitmap arrow_left=null;
	 public static Bitmap arrow_right=null;
	 public static Bitmap arrow_left_press=null;
	 public static Bitmap arrow_right_press=null;
	 public static Bitmap unlock_level=null;
	 public static int touch_element;
	 
	 private Bitmap bplevel;

	 public ArrayList obArrayList;
	 Random randomGenerator = new Random();
	 /**
	  * Ticks of SwipTimer; mySwipcount ends a slide after 18 ticks, stopSwipTimer resets it, and
	  * checkNullValue only runs while it is 0.
	  */
	 int swipCounter=0;
	 
	 /**
	  * Created on the thread that builds the view, so the work checkScore posts, and the dialogs
	  * it opens, run on that thread's looper.
	  */
	 Handler handler = new Handler();
	 
	 Dbhandler objDb;
	 public static Bitmap brustImage=null;

	 JewelsActivity objMainActivity;
	 public Dialog dialog_gameComplted;

		    /**
		     * The context must be a JewelsActivity, since both constructors cast to it; screen
		     * size and the 45 dp height are read from the display metrics before loadimages needs
		     * them.
		     */
		    public gameView(Context context,AttributeSet attr) {
			super(context,attr);
			setFocusable(false);
			this.requestFocus();
			this.setFocusableInTouchMode(false);
			ctx=context;
			objMainActivity=(JewelsActivity)context;
			DisplayMetrics metrics = getResources().getDisplayMetrics();
		    ScreenWidth = metrics.widthPixels;
			ScreenHeight=metrics.heightPixels;	
			advHeight = TypedValue.applyDimension(
		            TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
			objDb=new Dbhandler(ctx);
			loadimages();
	    }
	    /**
	     * Same as the layout constructor, except that loadimages is only called while the level
	     * page is open.
	     */
	    public gameView(Context context) {
                super(context);
                setFocusable(false);
    			this.requestFocus();
    			this.setFocusableInTouchMode(false);
                ctx=context;
                objMainActivity=(JewelsActivity)context;
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                ScreenWidth = metrics.widthPixels;
                ScreenHeight=metrics.heightPixels;      
                advHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
                objDb=new Dbhandler(ctx);
                if(isLevelPageOpen)
                loadimages();
                       
            }

	    int[][] tempgameMatrix;
	  /**
	   * Loads bitmaps for whichever mode is active: the game set when isplay is true and the
	   * level-page set when isLevelPageOpen is true, each branch first dropping the other mode's
	   * bitmaps.
	   */
	  public void loadimages()
	  {
	    System.out.println("call load images");
	    	
	  if(isplay)
	    	{
	    		clearLevelPageImages();
			    // Fresh arrays start with every cell at 0; Newgame or fillnewleveljewel supplies
			    // the level layout afterwards.
			    gameMatrix=new int[RowCount][ColCount];
			    tempgameMatrix=new int[RowCount][ColCount];
			    brustImage= BitmapFactory.decodeResource(getResources(), R.drawable.brust);
			    JewelW =ScreenWidth/ColCount; 
			    // First cell size, taken from 70% of the screen height; for example 800 px high
			    // gives (800 - 240) / 8 = 70 px, and the monster bitmaps are scaled to this size.
			    JewelH =(ScreenHeight-(int)(ScreenHeight*.3))/RowCount;
				if (Monster==null) {  
					
					Monster = new Bitmap[6];
					GamePlayBg= new Bitmap[6];	

					for (int x = 0; x < 6; x++) { 
						
						Monster[x] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), imageArray[x]), JewelW,  
								JewelH, true);   
					}
					for (int x = 0; x < 5; x++) { 
						
						GamePlayBg[x] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), gamePlayimageArray[x]), ScreenWidth,  
								ScreenHeight, true);   
					}
					
				}
				
				
				 // nextInt(4) picks one of backgrounds 0 to 3.
				 int ranBox = randomGenerator.nextInt(4); 
				 bitmapGamePlay=GamePlayBg[ranBox];
				 Bitmap bitmaptable1=BitmapFactory.decodeResource(getResources(), R.drawable.bgtable);
				 // The table fills the full width and 77% of the screen height, and the cell size
				 // is then taken from it: 800 x 480 gives a 616 px table, JewelH 77 and JewelW 60,
				 // while Monster keeps its earlier 70 px height.
				 tableH=(int)(ScreenHeight*0.77);
				 tableW=ScreenWidth-bitmaptable1.getWidth();
				 bitmaptable=Bitmap.createScaledBitmap(bitmaptable1,ScreenWidth, tableH, true);
				 JewelH=bitmaptable.getHeight()/RowCount;
				 JewelW=bitmaptable.getWidth()/ColCount;
	    	}
	    
	    if(isLevelPageOpen)
	    {
	    	cleargameImages();
	    	// unlock_level doubles as the loaded marker for this set; each arrow and glow image is
	    	// scaled to a ninth of the width and an eleventh of the height, while unlock_level
	    	// keeps its decoded size.
	    	if(unlock_level==null)
	    	{
	    	arrow_left=BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left);
	    	arrow_left=Bitmap.createScaledBitmap(arrow_left, ScreenWidth/9, ScreenHeight/11, true);
	    	arrow_right=BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right);
	    	arrow_right=Bitmap.createScaledBitmap(arrow_right, ScreenWidth/9, ScreenHeight/11, true);
	    	arrow_left_press=BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left_press);
	    	arrow_left_press=Bitmap.createScaledBitmap(arrow_left_press, ScreenWidth/9, ScreenHeight/11, true);
	    	arrow_right_press=BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right_press);
	    	arrow_right_press=Bitmap.createScaledBitmap(arrow_right_press, ScreenWidth/9, ScreenHeight/11, true);
	    	blue_glow=BitmapFactory.decodeResource(getResources(), R.drawable.blue_glow);
	    	blue_glow=Bitmap.createScaledBitmap(blue_glow, ScreenWidth/9, ScreenHeight/11, true);
	    	blue_glow_off=BitmapFactory.decodeResource(getResources(), R.drawable.blue_glowoff);
	    	blue_glow_off=Bitmap.createScaledBitmap(blue_glow_off, ScreenWidth/9, ScreenHeight/11, true);
	    	unlock_level=BitmapFactory.decodeResource(getResources(), R.drawable.unlock_level);
	    	
	    	}
	    }
	    
	 	
	  }
	  
	  
	   /**
	    * Draws one frame and advances the game: the timer threads only call postInvalidate, so
	    * choosing the animation branch, starting timers and the win check all happen here.
	    */
	   @Override
	 	protected void onDraw(Canvas canvas) {
	  
		   
		   	if(isPauseCalled){
		   	System.out.println("in game canvas");
		     isPauseCalled = false;
			 startGameTimer();
			
		   	}
		   	if(isplay)
		   	{
	        
	        canvas.drawBitmap(bitmapGamePlay, 0, 0, null);
	        // The table sits at 12.7% of the screen height, the resting jewels at 12.3%, and the
	        // selection frame and slide animations at 12.7% again.
	        canvas.drawBitmap(bitmaptable, 0, (int)(ScreenHeight*0.127), null);
	     	for (int Row =0; Row < RowCount; Row++) {
				for (int Col =0; Col < ColCount; Col++) {
					// Cells at -1 are empty or lifted out for a slide, and the slide code draws
					// those jewels itself.
					if(gameMatrix[Row][Col]!=-1)
					{
						canvas.drawBitmap(Monster[gameMatrix[Row][Col]], JewelW * Col,      
							JewelH * Row+(int)(ScreenHeight*0.123), null);
					}
				}
				
			}
	     	// The selection frame is decoded and scaled one pixel wider and taller than a cell on
	     	// every frame that shows it.
	     	if (isSelect) {
				
		         Bitmap bitmapSelection=BitmapFactory.decodeResource(getResources(), R.drawable.selection);
		         bitmapSelection=Bitmap.createScaledBitmap(bitmapSelection, JewelW+1, JewelH+1, true);
		         canvas.drawBitmap(bitmapSelection, JewelW * selectedCol,   
							JewelH * selectedRow+(int)(ScreenHeight*0.127), null);
			}
		        
	        
	     	
	     	
	     // An explosion takes priority over a plain swap. With isExpoldeMove the swapped pair
	     // first slides into place and ExplodswipAnimation starts the explosion on arrival;
	     // otherwise the explosion frames draw. Each start call does nothing if its timer already
	     // runs.
	     if (Explode.isReadyToAnimate) {
	     if(isExpoldeMove){
	     startSwipTimer();
		 ExplodswipAnimation(canvas);
	     }else{
	    	 startAnimationTimer();
				objnimation.Drawanimation(canvas);
				DrawPointText(canvas);
	     	}
			
			} else if(isMove){
				// A swap with no match slides out and back under SwipTimer.
				startSwipTimer();
				swipAnimation(canvas);
			}
			
        
     	// Restarts the countdown when none runs, time is not negative and no dialog is up; the HUD
     	// is only drawn on frames that do not start it.
     	if(gameTimer == null && gameTime>=0  && !isdialogShow){
     		System.out.println("start game timer canvas");
	         startGameTimer();
	        
     	} else {
	 		DrawTimeElaspe(canvas);
	 		
	 	   }
		   	}
    
     	// The win check waits until no animation timer runs, so the points of a last cascade
     	// count, and isdialogShow then keeps it from running twice; the 500 ms sleep happens on
     	// the drawing thread.
     	if(Score>gameLevelTarget && !isdialogShow && SwipTimer==null && spritTimer==null){
     		System.out.println("clllllllll");
     		SystemClock.sleep(500);
     		checkScore();
     		isdialogShow=true;
     	}
		  
         if(isLevelPageOpen){
        levelpageObj.levelPage(canvas,ctx); 
    	 	
    	  
      	}
	 }
	 
	 @Override
	 public boolean onTouchEvent(MotionEvent event) {
		 
		 
		 // While either animation timer is non-null the touch is dropped, so the board cannot
		 // change under a running slide, explosion or refill; the event is still consumed and a
		 // redraw requested.
		 if(spritTimer==null && SwipTimer==null){
		 synchronized (event) {
			try {
				@SuppressWarnings("deprecation")
				int action = event.getAction();

				switch (action) {
				
				case MotionEvent.ACTION_DOWN:
					 touched_x= event.getX();
					 touched_y= event.getY();
					 if(isLevelPageOpen)
					 {
						 Downtouched_x=(int) event.getX();
						 Downtouched_y=(int)event.getY();
						 ontouch_level_Obj.onTouchDownMethod();  
					 	 postInvalidate();
					 }
					  if(isplay){
					  // Any -1 cells left on the board get random monsters before the tap is read.
					  checkNullValue();
					  // Only taps inside the board band count: from 12.3% of the screen height
					  // down to 77% of it plus one row.
					  if((touched_y >= (int)(ScreenHeight*0.123) && touched_y <= (int)(ScreenHeight*0.77)+JewelH))
					  {
						initialX = event.getRawX();				
						initialY = event.getRawY();				
						deltaX=0;				
						deltaY=0;		
						
						  if(!isSelect){				
							  isSelect = true;				
							  // Cell under the touch, measured from the 12.7% board offset; with
							  // an 800 px screen, JewelH 77 and JewelW 60, a tap at (130, 300)
							  // gives row (300 - 101) / 77 = 2 and column 130 / 60 = 2.
							  selectedRow = ((int) touched_y-(int)(ScreenHeight*0.127))/JewelH;
							  selectedCol = (int) touched_x/JewelW;
							  isMove = false;				
							  Downtouched_x = touched_x;				
							  Downtouched_y = touched_y;
							  movex=selectedCol*JewelW;
							  movey=selectedRow*JewelH;
							  System.out.println("call select");
							
						  } else if(isSelect){				
							  float X =  touched_x - Downtouched_x;				
							  float Y =  touched_y - Downtouched_y;
							  CurrentRow =((int) touched_y-(int)(ScreenHeight*0.127))/JewelH;
							  CurrentCol =(int) touched_x/JewelW;
							  // Manhattan distance between the two cells; 1 means direct
							  // neighbours.
							  int steps = Math.abs(CurrentRow - selectedRow) + Math.abs(CurrentCol - selectedCol);
							  // A second tap that differs in both row and column is treated as a
							  // new selection. Only a neighbour one step away in the same row or
							  // column swaps.
							  if(selectedRow !=CurrentRow && selectedCol !=CurrentCol)				
							  {				
								  isSelect = true;				
								  selectedRow = ((int) touched_y-(int)(ScreenHeight*0.127))/JewelH;
								  selectedCol =(int) touched_x/JewelW;
								  isMove = false;				
								  Downtouched_x = touched_x;				
								  Downtouched_y = touched_y;
								  movex=selectedCol*JewelW;
								  movey=selectedRow*JewelH;
								
							  } else if(!(Math.abs(X) >20 && steps < 2) && !(Math.abs(Y) >20 && steps<2))
							  {				
								  // If the finger moved 20 px or less on both axes from the first
								  // tap, or the cells are two or more steps apart, this tap
								  // becomes the new selection instead of a swap.
								  isSelect = true;				
								  selectedRow = ((int) touched_y-(int)(ScreenHeight*0.127))/JewelH;
								  selectedCol =(int) touched_x/JewelW;
								  isMove = false;				
								  Downtouched_x = touched_x;				
								  Downtouched_y = touched_y;
								  movex=selectedCol*JewelW;
								  movey=selectedRow*JewelH;
								
							  } else if((Math.abs(X) >20 && steps < 2) || (Math.abs(Y) >20&&steps<2))				
							  {				
								  // Tentative swap so expl can test the board as it would be; the
								  // swip methods below undo it before lifting both jewels out for
								  // the slide.
								  int tempvalue=gameMatrix[CurrentRow][CurrentCol];
								  gameMatrix[CurrentRow][CurrentCol]=gameMatrix[selectedRow][selectedCol];
								  gameMatrix[selectedRow][selectedCol]=tempvalue;
								  isSelect = false;				
								  objExplode.expl(gameMatrix);
								  // Different rows mean a vertical neighbour, handled by the *Row
								  // methods; the same row with different columns is a horizontal
								  // neighbour for the *Col methods.
								  if (Explode.isReadyToAnimate) {
									  if(CurrentRow !=selectedRow)
										{
										  ExplodeswipRow(X,Y);
										}else if(CurrentCol !=selectedCol)
										{
											ExplodeswipCol(X,Y);
										}
									  // Makes onDraw slide the pair into place and then start the
									  // explosion, instead of sliding them back.
									  isExpoldeMove=true;

								 } else {
									if(CurrentRow !=selectedRow)
									{
										swipRow(X,Y);
									}else if(CurrentCol !=selectedCol)
									{
										swipCol(X,Y);
									}
								 }
								
							  }
						} }
				     }
					break;


				case MotionEvent.ACTION_UP:
					  uptouched_x=event.getX();
					  uptouched_y=event.getY();
					  if(isLevelPageOpen)
						  ontouch_level_Obj.onTouchUpMethod();
					 // A level picked on the level page starts play: with isplay set and the page
					 // flag cleared, loadimages frees the page images and builds the game set, and
					 // Newgame loads the layout.
					 if(validLevelButtonPressed)
					 {
						validLevelButtonPressed=false;
						touch_element=-1;
						isLevelPageOpen=false;
						isplay=true;
						Downtouched_x=0;
						Downtouched_y=0;
						loadimages();
					 	 Newgame();
						 postInvalidate(); 
					 }
				
					break;
				}
			} catch (Exception e) {
				return true;
			}
		}
		 }
		 
			postInvalidate();
			 
			return true;
	 }
	 
	 /**
	  * Picks the neighbour from the larger of deltaX and deltaY and the touch direction, then
	  * swaps the pair and runs expl on the result; with equal deltas CurrentRow and CurrentCol
	  * keep their earlier values.
	  */
	 public void drawswipElement() {
		 
		if (Math.abs(deltaX) > Math.abs(deltaY)) {
					
		CurrentRow = selectedRow;				
		if (touched_x > Downtouched_x) {			
		CurrentCol = selectedCol + 1;				
		} else {					
		CurrentCol = selectedCol - 1;				
		}
		
		} else if (Math.abs(deltaY) > Math.abs(deltaX)) {
					
		CurrentCol = selectedCol;	
		if (touched_y > Downtouched_y) {			
			CurrentRow = selectedRow + 1;				
			} else {
		CurrentRow = selectedRow - 1;
		}
		
		}
		
		
		 int tempval=gameMatrix[selectedRow][selectedCol];
		 gameMatrix[selectedRow][selectedCol]=gameMatrix[CurrentRow][CurrentCol];
		 gameMatrix[CurrentRow][CurrentCol]=tempval;
		 objExplode.expl(gameMatrix);
	}
	    
	 
	 /**
	  * Explosion frames: first tick after 10 ms, then every 70 ms; a second call while it runs is
	  * ignored.
	  */
	 public void startAnimationTimer() {
	    
		 if (spritTimer == null) {
	        mcount = new mycount();   
	        spritTimer = new Timer();   
	        spritTimer.schedule(mcount, 10, 70);
	        isTouch=true;
	        } 
	 }
	 	
	/**
	 * Ending the explosion runs slider on the thread that calls this. From mycount that is the
	 * Timer thread, so slider's sleeps do not block the UI. spritTimer stays set until the refill
	 * ends, so taps and the win check wait for it.
	 */
	public void stopAnimationTimer() {
	        if (spritTimer != null) {   
	        	spritTimer.cancel(); 
	        	isTouch=false;
	        	postInvalidate();
	        	slider();
	        	spritTimer = null;   
	        } 
	        
	   }

	 
	public void myRefresh() {
	        postInvalidate();
	    }

	 
	/**
	 * Slide frames every 100 ms after a 10 ms delay; a no-op while one already runs.
	 */
	public void startSwipTimer() {
	    
		 if (SwipTimer == null) {
	        scount = new mySwipcount();   
	        SwipTimer = new Timer();   
	        SwipTimer.schedule(scount, 10, 100);
	        isTouch=true;
	        } 
	 }
	 
	/**
	 * Also zeroes swipCounter, so the next slide gets its full 18 ticks.
	 */
	public void stopSwipTimer() {
	      if (SwipTimer != null) {   
	        SwipTimer.cancel(); 
	        SwipTimer = null;   
	        isTouch=false;
	        swipCounter=0;
	        System.out.println("call stop Swip timer");
	      } 
	 	}
	
	/**
	 * Runs on the Timer thread. After eight ticks, about 560 ms, it clears isReadyToAnimate before
	 * stopping, so onDraw leaves the explosion branch, and timecounter is reset only after the
	 * refill returns.
	 */
	public class mycount extends TimerTask {  
	    public void run() {  
	    	timecounter = timecounter + 1; 
	        if (timecounter > 7) {
	        	Explode.isReadyToAnimate=false;
	        	stopAnimationTimer();
		        myRefresh();
		        timecounter=0;
	        } else {  	
	        myRefresh();
	        }   
	       }   
	        
	   	}
	
	 /**
	  * Caps a slide at 18 ticks, about 1.8 s: past that it stops SwipTimer and writes tempPrevVal
	  * back to the selected cell and tempCurVal to the other, whether or not the animation reached
	  * its end.
	  */
	 public class mySwipcount extends TimerTask {  
		    public void run() {  
		    	swipCounter=swipCounter+1;
		    	System.out.println("swipCounter" + swipCounter);
		        if (swipCounter > 18) {
		        	isMove = false; 
		        	stopSwipTimer();
		        	gameMatrix[selectedRow][selectedCol]=tempPrevVal;
					gameMatrix[CurrentRow][CurrentCol]=tempCurVal;
		        } 	
		        myRefresh();
		        
		       }   
		        
		   	}
	 

	 /**
	  * topRefillRow records the topmost row that had an empty cell during the last refill scan.
	  * lastRow is the last row index, used as the pass counter slot.
	  */
	 int topRefillRow=0;
	 int lastRow=RowCount-1;
	 
	// Drops jewels into emptied cells, then refills the remaining gaps with random jewels from the top.
	public void slider() {
       
	     int[] null_arr = new int[ColCount];
	for(int i=0;i<RowCount;i++){
		null_arr[i] = RowCount;
	}
		// Each pass sweeps rows top to bottom and moves the jewel above an empty cell down into
		// it, lifting the gap one row; RowCount passes bring every gap to the top. A column
		// reading A, B, -1 from row 0 becomes A, -1, B after one pass and -1, A, B after two; row
		// 0 is never filled here.
		while (null_arr[lastRow] != 0) {
				for(int i=0;i<RowCount;i++){
			
					for(int j=0;j<ColCount;j++){
		
						if(gameMatrix[i][j] == -1) {
							
							if(i>0) {
							gameMatrix[i][j]=gameMatrix[i-1][j];
							gameMatrix[i-1][j]=-1;
							
							}
						}
			
					}
					// A redraw and a 5 ms pause per row make the fall visible; both happen on the
					// calling thread.
					postInvalidate();
				SystemClock.sleep(5);
				}
	null_arr[lastRow]=null_arr[lastRow]-1;
		}
	
	// Scanning bottom-up, each empty cell gets a random jewel (0..5) and its column is recorded.
	// topRefillRow ends at the topmost such row.
	for(int i=RowCount-1;i>=0;i--){
		for(int j=ColCount-1;j>=0;j--){
			if(gameMatrix[i][j] == -1) {
				int ranNo = randomGenerator.nextInt(6);
				tempRandom.add(ranNo);
				tempCountCol.add(j);
				topRefillRow=i;
				ismatch=true;
					
			}
			
		}
	
	if(ismatch) {
		// Each pass drops the new jewels one row lower and clears the row above. They fall from
		// row 0 down to row topRefillRow.
		for(int row=0;row<=topRefillRow;row++){
			
			// Clears the row the new jewels occupied on the previous pass.
			if(row>0)
			{
			for(int kk=0;kk<tempCountCol.size();kk++){
	    		int jj=Integer.parseInt(tempCountCol.get(kk).toString());
	    		gameMatrix[row-1][jj]=-1;					    		
	    		}
			}
		// Each pass writes every recorded new value into its column at this row, redrawing with a
		// 7 ms pause after each write.
		for(int km=0;km<tempCountCol.size();km++){
		int pp=Integer.parseInt(tempCountCol.get(km).toString());										    		
		gameMatrix[row][pp]=Integer.parseInt(tempRandom.get(km).toString());
		postInvalidate();
		SystemClock.sleep(7);
		}
		}
		tempRandom.clear();
		tempCountCol.clear();
		ismatch=false;
		tempcount=tempcount+1;
		
		postInvalidate();
	}
		
	}
	
	// After a 300 ms pause the refilled board is checked again, and updateMatrix empties the cells
	// expl recorded in store_explode.
	SystemClock.sleep(300);
	
	objExplode.expl(gameMatrix);
	
	updateMatrix();
	
	}
	
	
	
	/**
	 * Turns each cell whose entry in Explode.store_explode is not -1 into an empty cell;
	 * store_explode must cover RowCount x ColCount.
	 */
	public void updateMatrix(){
		for(int i=0;i<RowCount;i++)
			for(int j=0;j<ColCount;j++)
				if(Explode.store_explode[i][j] != -1)
					gameMatrix[i][j]=-1;
	}
		
	/**
	 * Set by slider when at least one empty cell needs a new jewel, and cleared after the drop.
	 */
	boolean ismatch=false;
	
	/**
	 * Draws the selected jewel rotated about its centre by the next of five angles and translated
	 * to the last touch, then sleeps 500 ms; counter cycles 0 to 4 across calls.
	 */
	private void createAnimation(Canvas canvas) {
		
		Matrix matrix = new Matrix();
		Matrix matrix1 = new Matrix();
	    int[] rotationValues = { 90, 120, 180, 240, 360};
	    matrix.setRotate(rotationValues[counter],    
	      bitmapObject.getWidth() / 2, bitmapObject.getHeight() / 2);
		matrix1.setTranslate(touched_x - (bitmapObject.getWidth() / 2+4), touched_y + bitmapObject.getWidth() / 2);
		canvas.setMatrix(matrix1);
	    canvas.drawBitmap(Monster[gameMatrix[selectedRow][selectedCol]], matrix, new Paint());
	    invalidate();
	    SystemClock.sleep(500);
		counter = counter + 1;
		if (counter > 4) {
			counter = 0;
		}
		
		
		
	}
	
	/**
	 * One frame of a swap with no match. The axis is the larger tap offset; the two jewels move
	 * toward each other's cell until they pass, then the return leg brings them back, and reaching
	 * the start ends the slide and restores both cells from the held values.
	 */
	private void swipAnimation(Canvas canvas) {
		
		float X = touched_x - Downtouched_x;				
		float Y = touched_y - Downtouched_y;
		
		if (Math.abs(X) >Math.abs(Y)) {
			// Pixels per frame grow with screen width; 480 px wide gives 14, so crossing a 60 px
			// cell takes five 100 ms frames.
			float vx = 0;
			if(ScreenWidth < 240){
				vx=9;
			}else if(ScreenWidth < 250){
				vx=9;
			}else if(ScreenWidth < 340){
				vx=11;
			}else if(ScreenWidth < 490){
				vx=14;
			}else{
				vx=15;
			}
			
			if (touched_x> Downtouched_x) {
				
			// The outbound leg runs until the selected jewel has gone past one cell to the right;
			// then the movexX pair, starting at the neighbour's x, runs back.
			if(movex<=selectedCol*JewelW+JewelW)
						
			{	movex=movex+vx;
				revervemovex=revervemovex-vx;			
				canvas.drawBitmap(Monster[tempPrevVal], movex, movey+(int)(ScreenHeight*0.127), null);
				canvas.drawBitmap(Monster[tempCurVal], revervemovex, movey+(int)(ScreenHeight*0.127), null);
				
			}else if(movexX>=selectedCol*JewelW)
			{
				movexX=movexX-vx;
				revervemovexX=revervemovexX+vx;
					
				canvas.drawBitmap(Monster[tempPrevVal], movexX, movey+(int)(ScreenHeight*0.127), null);
				canvas.drawBitmap(Monster[tempCurVal], revervemovexX, movey+(int)(ScreenHeight*0.127), null);
				
				if(movexX<=selectedCol*JewelW )
				{
					isMove = false; 
		        	stopSwipTimer();
					gameMatrix[selectedRow][selectedCol]=tempPrevVal;
					gameMatrix[CurrentRow][CurrentCol]=tempCurVal;
				}
			}
			
		}else{
			if(movex>=selectedCol*JewelW-JewelW)
				
			{	movex=movex-vx;	
				revervemovex=revervemovex+vx;
				
				canvas.drawBitmap(Monster[tempPrevVal], movex, movey+(int)(ScreenHeight*0.127), null);
				canvas.drawBitmap(Monster[tempCurVal], revervemovex, movey+(int)(ScreenHeight*0.127), null);
					
			
			}else if(movexX<=selectedCol*JewelW)
			{
				movexX=movexX+vx;
				revervemovexX=revervemovexX-vx;
					
				canvas.drawBitmap(Monster[tempPrevVal],movexX, movey+(int)(ScreenHeight*0.127), null);
				canvas.drawBitmap(Monster[tempCurVal], revervemovexX, movey+(int)(ScreenHeight*0.127), null);
				
				if(movexX>=selectedCol*JewelW)
				{
					isMove = false; 
		        	stopSwipTimer();
					gameMatrix[selectedRow][selectedCol]=tempPrevVal;
					gameMatrix[CurrentRow][CurrentCol]=tempCurVal;
				}
			}
			
		}
		
	} else if (Math.abs(Y) >Math.abs(X)) {
		
		// Vertical step per frame, chosen by screen height; 800 px tall gives 16.
		float vy = 0;
		 if(ScreenHeight < 320){
				vy=8;
		}else if(ScreenHeight < 330){
				vy=9;
		}else if(ScreenHeight < 490){
				vy=10;
		}else if(ScreenHeight < 801){
				vy=16;
		}else{
			vy=17;
		}		        	
	    
			if (touched_y> Downtouched_y) {
			if(movey<=selectedRow*(JewelH)+JewelH)
			
			{	movey=movey+vy;	
				revervemovey=revervemovey-vy;
				canvas.drawBitmap(Monster[tempPrevVal], movex, movey+(int)(ScreenHeight*0.127), null);
				canvas.drawBitmap(Monster[tempCurVal], movex,revervemovey+(int)(ScreenHeight*0.127), null);
					
			}else if(moveyY>=selectedRow*JewelH)
			{
				moveyY=moveyY-vy;
				revervemoveyY=revervemoveyY+vy;	
				canvas.drawBitmap(Monster[tempPrevVal], movex,moveyY+(int)(ScreenHeight*0.127), null);
				canvas.drawBitmap(Monster[tempCurVal], movex, revervemoveyY+(int)(ScreenHeight*0.127), null);
				if(moveyY<=selectedRow*JewelH )
				{
					isMove = false; 
		        	stopSwipTimer();
					gameMatrix[selectedRow][selectedCol]=tempPrevVal;
					gameMatrix[CurrentRow][CurrentCol]=tempCurVal;
				}
			}
			} else {
			if(movey>=selectedRow*JewelH-JewelH)
			
			{	movey=movey-vy;	
				revervemovey=revervemovey+vy;
				canvas.drawBitmap(Monster[tempPrevVal], movex, movey+(int)(ScreenHeight*0.127), null);
				canvas.drawBitmap(Monster[tempCurVal], movex,revervemovey+(int)(ScreenHeight*0.127), null);
					
			
			}else if(moveyY<=selectedRow*JewelH)
			{
				moveyY=moveyY+vy;
				revervemoveyY=revervemoveyY-vy;	
				canvas.drawBitmap(Monster[tempPrevVal], movex,moveyY+(int)(ScreenHeight*0.127), null);
				canvas.drawBitmap(Monster[tempCurVal], movex, revervemoveyY+(int)(ScreenHeight*0.127), null);
				if(moveyY>=selectedRow*JewelH)
				{
					isMove = false; 
		        	stopSwipTimer();
					gameMatrix[selectedRow][selectedCol]=tempPrevVal;
					gameMatrix[CurrentRow][CurrentCol]=tempCurVal;
				}
			}
			
		}
		
	}
			
	}
	
	/**
	 * One frame of a swap that makes a match, where the pair slides one way only. Once the
	 * selected jewel passes the neighbour's cell, both cells take their swapped values,
	 * updateMatrix empties the matched cells, and the explosion timer starts with its first frame
	 * drawn at once.
	 */
	private void ExplodswipAnimation(Canvas canvas) {
		float X = touched_x - Downtouched_x;				
		float Y = touched_y - Downtouched_y;
		if (Math.abs(X) >Math.abs(Y)) {
			float vx = 0;
			 if(ScreenWidth < 240){
				vx=8;
			}else if(ScreenWidth < 250){
				vx=9;
			}else if(ScreenWidth < 340){
				vx=11;
			}else if(ScreenWidth < 490){
				vx=14;
			}else{
				vx=15;
			}
			
			if (touched_x> Downtouched_x) {
				
			if(movex<=selectedCol*JewelW+JewelW)
						
				{	movex=movex+vx;
					revervemovex=revervemovex-vx;			
					canvas.drawBitmap(Monster[tempPrevVal], movex, movey+(int)(ScreenHeight*0.127), null);
					canvas.drawBitmap(Monster[tempCurVal], revervemovex, movey+(int)(ScreenHeight*0.127), null);
				}
						else{
							isExpoldeMove = false; 
				        	stopSwipTimer();
							gameMatrix[selectedRow][selectedCol]=tempCurVal;
							gameMatrix[CurrentRow][CurrentCol]=tempPrevVal;
							updateMatrix();
							startAnimationTimer();
							objnimation.Drawanimation(canvas);
							DrawPointText(canvas);
						}
				
			}else{
				if(movex>=selectedCol*JewelW-JewelW)

					{	movex=movex-vx;	
						revervemovex=revervemovex+vx;
						
						canvas.drawBitmap(Monster[tempPrevVal], movex, movey+(int)(ScreenHeight*0.127), null);
						canvas.drawBitmap(Monster[tempCurVal], revervemovex, movey+(int)(ScreenHeight*0.127), null);
				}else
				{
						isExpoldeMove = false; 
			        	stopSwipTimer();
						gameMatrix[selectedRow][selectedCol]=tempCurVal;
						gameMatrix[CurrentRow][CurrentCol]=tempPrevVal;
						updateMatrix();
						startAnimationTimer();
						objnimation.Drawanimation(canvas);
						DrawPointText(canvas);
					}
			}
			
		}else if (Math.abs(Y) >Math.abs(X)) {
			float vy = 0;
			if(ScreenHeight < 320){
					vy = 8;
			}else if(ScreenHeight < 330){
					vy = 9;
			}else if(ScreenHeight < 490){
					vy = 10;
			}else if(ScreenHeight < 801){
					vy = 16;
			}else{
					vy = 17;
			}
	        	
			if (touched_y> Downtouched_y) {
				if(movey<=selectedRow*(JewelH)+JewelH)
				
				{	movey=movey+vy;	
					revervemovey=revervemovey-vy;
					canvas.drawBitmap(Monster[tempPrevVal], movex, movey+(int)(ScreenHeight*0.127), null);
					canvas.drawBitmap(Monster[tempCurVal], movex,revervemovey+(int)(ScreenHeight*0.127), null);
						
				}else
				{
						isExpoldeMove = false; 
				        	stopSwipTimer();
						gameMatrix[selectedRow][selectedCol]=tempCurVal;
						gameMatrix[CurrentRow][CurrentCol]=tempPrevVal;
						updateMatrix();
						startAnimationTimer();
						objnimation.Drawanimation(canvas);
						DrawPointText(canvas);
				}
			} else 
			   {
				if(movey>=selectedRow*JewelH-JewelH)
				
				{	movey=movey-vy;	
					revervemovey=revervemovey+vy;
					canvas.drawBitmap(Monster[tempPrevVal], movex, movey+(int)(ScreenHeight*0.127), null);
					canvas.drawBitmap(Monster[tempCurVal], movex,revervemovey+(int)(ScreenHeight*0.127), null);
						
				
				}else
				{
					isExpoldeMove = false; 
		        	stopSwipTimer();
					gameMatrix[selectedRow][selectedCol]=tempCurVal;
					gameMatrix[CurrentRow][CurrentCol]=tempPrevVal;
					updateMatrix();
					startAnimationTimer();
					objnimation.Drawanimation(canvas);
					DrawPointText(canvas);
				}
			}
			
		}
	}

	/**
	 * Chooses the points badge from Explode.tempCount, adding a good banner for 4 to 6 and an
	 * excellent banner for 7 and more; below 3 no badge is chosen. The badge is three cells wide
	 * and the banner four, both one cell high, and both are decoded and scaled on every frame.
	 */
	public void DrawPointText(Canvas canvas)
	{
		Bitmap bitmapPoint = null;
		Bitmap bitmapGood=null;
		int tempSelCol=selectedCol;
		int tempSelrow=selectedRow;
		int tempGoodSelCol=selectedCol;
		int tempGoodSelrow=selectedRow;
		
		if(Explode.tempCount==3)
		{
		bitmapPoint= BitmapFactory.decodeResource(getResources(), R.drawable.point3);
		bitmapPoint = Bitmap.createScaledBitmap(bitmapPoint, JewelW*3, JewelH, true); 
		}else if(Explode.tempCount==4)
		{
		bitmapPoint= BitmapFactory.decodeResource(getResources(), R.drawable.point5);
		bitmapPoint = Bitmap.createScaledBitmap(bitmapPoint, JewelW*3, JewelH, true); 
		bitmapGood= BitmapFactory.decodeResource(getResources(), R.drawable.good);
		bitmapGood = Bitmap.createScaledBitmap(bitmapGood, JewelW*4, JewelH, true); 
		}else if(Explode.tempCount==5)
		{
		bitmapPoint= BitmapFactory.decodeResource(getResources(), R.drawable.point6);
		bitmapPoint = Bitmap.createScaledBitmap(bitmapPoint, JewelW*3, JewelH, true);
		bitmapGood= BitmapFactory.decodeResource(getResources(), R.drawable.good);
		bitmapGood = Bitmap.createScaledBitmap(bitmapGood, JewelW*4, JewelH, true); 
		}else if(Explode.tempCount==6)
		{
		bitmapPoint= BitmapFactory.decodeResource(getResources(), R.drawable.point7);
        bitmapPoint = Bitmap.createScaledBitmap(bitmapPoint, JewelW*3, JewelH, true); 
        bitmapGood= BitmapFactory.decodeResource(getResources(), R.drawable.good);
        bitmapGood = Bitmap.createScaledBitmap(bitmapGood, JewelW*4, JewelH, true); 
		}else if(Explode.tempCount==7)
		{
		bitmapPoint= BitmapFactory.decodeResource(getResources(), R.drawable.point8);
        bitmapPoint = Bitmap.createScaledBitmap(bitmapPoint, JewelW*3, JewelH, true);
        bitmapGood= BitmapFactory.decodeResource(getResources(), R.drawable.excellent);
        bitmapGood = Bitmap.createScaledBitmap(bitmapGood, JewelW*4, JewelH, true); 
		}else if(Explode.tempCount==8)
		{
		bitmapPoint= BitmapFactory.decodeResource(getResources(), R.drawable.point9);
        bitmapPoint = Bitmap.createScaledBitmap(bitmapPoint, JewelW*3, JewelH, true);
        bitmapGood= BitmapFactory.decodeResource(getResources(), R.drawable.excellent);
        bitmapGood = Bitmap.createScaledBitmap(bitmapGood, JewelW*4, JewelH, true); 
		
		}else if(Explode.tempCount>8)
		{
		bitmapPoint = BitmapFactory.decodeResource(getResources(), R.drawable.point10);
        bitmapPoint = Bitmap.createScaledBitmap(bitmapPoint, JewelW*3, JewelH, true);
        bitmapGood= BitmapFactory.decodeResource(getResources(), R.drawable.excellent);
        bitmapGood = Bitmap.createScaledBitmap(bitmapGood, JewelW*4, JewelH, true); 
		}

		// Near the right edge the badge shifts two columns left so its three cells fit; column 7
		// becomes column 5, covering 5 to 7, and the banner moves to column 2.
		if (selectedCol >=6)
		{
			tempSelCol=selectedCol-2;
			tempGoodSelCol=2;
			if (tempSelCol < 2) {
				tempSelCol = 2;
				tempGoodSelCol = 6;
			}
		}
		// Same shift for the lower rows: row 6 becomes row 4, with the banner at row 2. The banner
		// is drawn without the 12.7% board offset.
		if (tempSelrow >=6 )
		{
			tempSelrow=selectedRow-2;
			tempGoodSelrow=2;
			if (tempSelrow < 2) {
				tempSelrow = 2;
				tempGoodSelrow = 6;
			}
		}
		try
		{
			canvas.drawBitmap(bitmapPoint, JewelW*tempSelCol, JewelH*tempSelrow+(int)(ScreenHeight*0.127), null);
			if(bitmapGood != null)
				canvas.drawBitmap(bitmapGood, JewelW*tempGoodSelCol, JewelH*tempGoodSelrow, null);
			
		}catch(Exception e)
		{
			
		}
		
			 
	}
	 
	/**
	 * Draws three panels along the top for target, score and seconds left, decoding and scaling
	 * the panel image on every frame. Each panel is 2.2 cells wide and 11% of the screen tall, for
	 * example 132 x 88 px with 60 px cells on an 800 px screen.
	 */
	public void DrawTimeElaspe(Canvas canvas)
	{
		
		Paint mPaint = new Paint();
		mPaint.setColor(getResources().getColor(R.color.mycolor1));
        mPaint.setAntiAlias(true);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setTextSize(15);
        Bitmap bt1=BitmapFactory.decodeResource(getResources(), R.drawable.gametime1);
        int panelW=(int)( JewelW*2.2);
        Bitmap bt=Bitmap.createScaledBitmap(bt1,panelW , (int)(ScreenHeight*0.11), true);
        
        canvas.drawBitmap(bt, (int)(ScreenWidth*0.01), (int)(ScreenHeight*0.01),null);
        // Labels start at a quarter of the panel width with their baseline at 60% of its height;
        // the values start at 30% with their baseline on the panel's bottom edge.
        canvas.drawText("Target", JewelW*0+ (int)(bt.getWidth()*.25), (int) (bt.getHeight()/2 + bt.getHeight()*0.1),mPaint);
        canvas.drawText(Integer.toString(gameLevelTarget), JewelW*0+ (int)(bt.getWidth()*.3), bt.getHeight(), mPaint);
        
        canvas.drawBitmap(bt, JewelW*3, (int)(ScreenHeight*0.01),null);
        canvas.drawText("Score", JewelW*3+ (int)(bt.getWidth()*.25), (int) (bt.getHeight()/2 + bt.getHeight()*0.1),mPaint);
        canvas.drawText(Integer.toString(Score), JewelW*3+ (int)(bt.getWidth()*.3), bt.getHeight(), mPaint);
        
		// The right panel hugs the right edge with a 1% margin, while its text is placed from
		// column ColCount - 2: on a 480 px screen the panel starts at x 343 and the label at 360 +
		// 33 = 393.
		canvas.drawBitmap(bt, (int)(ScreenWidth-(bt.getWidth()+ScreenWidth*0.01)), (int)(ScreenHeight*0.01),null);
		canvas.drawText("Time", (ColCount-2)*JewelW+ (int)(bt.getWidth()*.25), (int) (bt.getHeight()/2 + bt.getHeight()*0.1),mPaint);
        canvas.drawText(Integer.toString(gameTime), (ColCount-2)*JewelW+ (int)(bt.getWidth()*.3), bt.getHeight(), mPaint);
		
	}
	
	/**
	 * Schedules myGamecount every second after 10 ms, unless isPauseCalled is set. It does not
	 * check gameTimer, so callers guard it; onDraw's main call requires gameTimer to be null.
	 */
	public void startGameTimer() {
        
		if(!isPauseCalled){
	  	gcount = new myGamecount();   
	    gameTimer = new Timer();   
	    gameTimer.schedule(gcount, 10, 1000);
		}
        
   }
   
   public void stopGameTimer() {
        if (gameTimer != null) {   
        	gameTimer.cancel();
        	gameTimer = null; 
        } 
   }
	 	
   /**
    * Each second it redraws and takes one off gameTime; at zero or below it stops the countdown,
    * clamps gameTime to 0 and lets checkScore decide the result.
    */
   public class myGamecount extends TimerTask {  
	    public void run() { 
	    	               
	        myRefresh();
	        gameTime=gameTime-1;  
	        	if(gameTime==0 || gameTime<0){
	        		stopGameTimer();
	        		gameTime=0;
	        		checkScore();
	    
	      }
	}
   	}
  
   /**
    * Sets the target score, time and layout for Level. Level 1 uses level_1 itself as gameMatrix,
    * so play changes that array; levels 2 to 45 copy their layout in row by row through
    * fillnewleveljewel. Any other level returns early and leaves isdialogShow unchanged.
    */
   public void Newgame(){
	   switch(Level){
	   
	   case 1:
		   // Level 1 must pass 5000 points within 90 s; each case also resets gameTime to the full
		   // time.
		   gameLevelTarget=5000;
		   gameLevelTime=90;
		   gameTime=90;
		   gameMatrix=objgameList.level_1;
		   System.out.println("call new game:" + Level);
		   break;
	   case 2:
		   gameLevelTarget=10000;
		   gameLevelTime=130;
		   gameTime=130;
		   fillnewleveljewel(objgameList.level_2);
		   break;
	   case 3:
		   gameLevelTarget=15000;
		   gameLevelTime=150;
		   gameTime=150;
		   fillnewleveljewel(objgameList.level_3);
		   break;
	   case 4:
		   gameLevelTarget=17000;
		   gameLevelTime=180;
		   gameTime=180;
		   fillnewleveljewel(objgameList.level_4);
		   break;
	   case 5:
		   gameLevelTarget=19000;
		   gameLevelTime=210;
		   gameTime=210;
		   fillnewleveljewel(objgameList.level_5);
		   break;
	   case 6:
		   gameLevelTarget=21000;
		   gameLevelTime=220;
		   gameTime=220;
		   fillnewleveljewel(objgameList.level_6);
		   break;
	   case 7:
		   gameLevelTarget=24000;
		   gameLevelTime=240;
		   gameTime=240;
		   fillnewleveljewel(objgameList.level_7);
		   break;
	   case 8:
		   gameLevelTarget=28000;
		   gameLevelTime=270;
		   gameTime=270;
		   fillnewleveljewel(objgameList.level_8);
		   break;
	   case 9:
		   gameLevelTarget=30000;
		   gameLevelTime=300;
		   gameTime=300;
		   fillnewleveljewel(objgameList.level_9);
		   break;
	   case 10:
		   gameLevelTarget=32000;
		   gameLevelTime=330;
		   gameTime=330;
		   fillnewleveljewel(objgameList.level_10);
		   break;
	   case 11:
		   gameLevelTarget=35000;
		   gameLevelTime=360;
		   gameTime=360;
		   fillnewleveljewel(objgameList.level_11);
		   break;
	   case 12:
		   gameLevelTarget=37000;
		   gameLevelTime=390;
		   gameTime=390;
		   fillnewleveljewel(objgameList.level_12);
		   break;
	   case 13:
		   gameLevelTarget=39000;
		   gameLevelTime=420;
		   gameTime=420;
		   fillnewleveljewel(objgameList.level_13);
		   break;
	   case 14:
		   gameLevelTarget=41000;
		   gameLevelTime=450;
		   gameTime=450;
		   fillnewleveljewel(objgameList.level_14);
		   break;
	   case 15:
		   gameLevelTarget=43000;
		   gameLevelTime=480;
		   gameTime=480;
		   fillnewleveljewel(objgameList.level_15);
		   break;
	   case 16:
		   gameLevelTarget=45000;
		   gameLevelTime=510;
		   gameTime=510;
		   fillnewleveljewel(objgameList.level_16);
		   break;
	   case 17:
		   gameLevelTarget=47000;
		   gameLevelTime=540;
		   gameTime=540;
		   fillnewleveljewel(objgameList.level_17);
		   break;
	   case 18:
		   gameLevelTarget=49000;
		   gameLevelTime=570;
		   gameTime=570;
		   fillnewleveljewel(objgameList.level_18);
		   break;
	   case 19:
		   gameLevelTarget=51000;
		   gameLevelTime=600;
		   gameTime=600;
		   fillnewleveljewel(objgameList.level_19);
		   break;
	   case 20:
		   gameLevelTarget=53000;
		   gameLevelTime=630;
		   gameTime=630;
		   fillnewleveljewel(objgameList.level_20);
		   break;   
	   case 21:
		   gameLevelTarget=55000;
		   gameLevelTime=660;
		   gameTime=660;
		   fillnewleveljewel(objgameList.level_21);
		   break;
	   case 22:
		   gameLevelTarget=57000;
		   gameLevelTime=670;
		   gameTime=670;
		   fillnewleveljewel(objgameList.level_22);
		   break;
	   case 23:
		   gameLevelTarget=59000;
		   gameLevelTime=690;
		   gameTime=690;
		   fillnewleveljewel(objgameList.level_23);
		   break;
	   case 24:
		   gameLevelTarget=61000;
		   gameLevelTime=700;
		   gameTime=700;
		   fillnewleveljewel(objgameList.level_24);
		   break;
	   case 25:
		   gameLevelTarget=63000;
		   gameLevelTime=710;
		   gameTime=710;
		   fillnewleveljewel(objgameList.level_25);
		   break;
	   case 26:
		   gameLevelTarget=65000;
		   gameLevelTime=730;
		   gameTime=730;
		   fillnewleveljewel(objgameList.level_26);
		   break;
	   case 27:
		   gameLevelTarget=68000;
		   gameLevelTime=750;
		   gameTime=750;
		   fillnewleveljewel(objgameList.level_27);
		   break;
	   case 28:
		   gameLevelTarget=71000;
		   gameLevelTime=770;
		   gameTime=770;
		   fillnewleveljewel(objgameList.level_28);
		   break;
	   case 29:
		   gameLevelTarget=73000;
		   gameLevelTime=780;
		   gameTime=780;
		   fillnewleveljewel(objgameList.level_29);
		   break;
	   case 30:
		   gameLevelTarget=75000;
		   gameLevelTime=800;
		   gameTime=800;
		   fillnewleveljewel(objgameList.level_30);
		   break;
	   case 31:
		   gameLevelTarget=77000;
		   gameLevelTime=810;
		   gameTime=810;
		   fillnewleveljewel(objgameList.level_31);
		   break;
	   case 32:
		   gameLevelTarget=80000;
		   gameLevelTime=830;
		   gameTime=830;
		   fillnewleveljewel(objgameList.level_32);
		   break;
	   case 33:
		   gameLevelTarget=82000;
		   gameLevelTime=840;
		   gameTime=840;
		   fillnewleveljewel(objgameList.level_33);
		   break;
	   case 34:
		   gameLevelTarget=84000;
		   gameLevelTime=850;
		   gameTime=850;
		   fillnewleveljewel(objgameList.level_34);
		   break;
	   case 35:
		   gameLevelTarget=86000;
		   gameLevelTime=870;
		   gameTime=870;
		   fillnewleveljewel(objgameList.level_35);
		   break;
	   case 36:
		   gameLevelTarget=88000;
		   gameLevelTime=900;
		   gameTime=900;
		   fillnewleveljewel(objgameList.level_36);
		   break;
	   case 37:
		   gameLevelTarget=91000;
		   gameLevelTime=910;
		   gameTime=910;
		   fillnewleveljewel(objgameList.level_37);
		   break;
	   case 38:
		   gameLevelTarget=95000;
		   gameLevelTime=920;
		   gameTime=920;
		   fillnewleveljewel(objgameList.level_38);
		   break;
	   case 39:
		   gameLevelTarget=98000;
		   gameLevelTime=930;
		   gameTime=930;
		   fillnewleveljewel(objgameList.level_39);
		   break;
	   case 40:
		   gameLevelTarget=101000;
		   gameLevelTime=940;
		   gameTime=940;
		   fillnewleveljewel(objgameList.level_40);
		   break;
	   case 41:
		   gameLevelTarget=103000;
		   gameLevelTime=950;
		   gameTime=950;
		   fillnewleveljewel(objgameList.level_41);
		   break;
	   case 42:
		   gameLevelTarget=105000;
		   gameLevelTime=960;
		   gameTime=960;
		   fillnewleveljewel(objgameList.level_42);
		   break;
	   case 43:
		   gameLevelTarget=107000;
		   gameLevelTime=970;
		   gameTime=970;
		   fillnewleveljewel(objgameList.level_43);
		   break;
	   case 44:
		   gameLevelTarget=110000;
		   gameLevelTime=980;
		   gameTime=980;
		   fillnewleveljewel(objgameList.level_44);
		   break;
	   case 45:
		   gameLevelTarget=113000;
		   gameLevelTime=990;
		   gameTime=990;
		   fillnewleveljewel(objgameList.level_45);
		   break;
	   default:
		   return;
	   }
	
	    isdialogShow=false;
		postInvalidate();
	   
   }
   
   /**
    * Called from the game timer's thread and from onDraw; a new thread posts the decision to
    * handler, so the dialogs are built on the handler's thread.
    */
   public void checkScore()
   {
   Runnable runnable=new Runnable() {		
		
		public void run() {
			handler.post(new Runnable() {
				
				public void run() {
					// At level 45 every call ends the game with the completion dialog, whatever
					// the score or time.
					if(Level==45)
					{
						stopGameTimer();
						// Not guarded by isdialogShow: onDraw sets it as soon as the score passes
						// the target, before this runs.
						isdialogShow=true;
						dialog_GameComplted();
						
					}
					else
					{
						// Win: time left and score above target. A score that a last swap passed
						// while time ran out is checked by onDraw once the swap ends, and onDraw
						// sets isdialogShow first. The level score is added to TotalScore once.
						// gameFinishTime is the seconds used, for example 90 - 35 = 55.
						if((gameTime>0 || isdialogShow) && Score>gameLevelTarget)
						{
							gameFinishTime=gameLevelTime - gameTime;
					    	stopGameTimer();
					    	TotalScore=TotalScore+Score;
					    	if(Level<=45)
					    	{
						    	dialog_levelCompleted();   	
						    	
					    	}
					    
						}

						else if(Score<=gameLevelTarget && gameTime<=0)
					    { 
					       // Time is up without passing the target. dialog_levelfail has already
					       // copied Score into its text by the time Score is zeroed below.
					       stopGameTimer();
					        if(!isdialogShow)
					        {
					        	isdialogShow=true;
					        	dialog_levelfail();
					        	
					        	
					        }
					        Score=0;
					    	
					    } 
						
						
					}

				}
			});
		}
	};

	new Thread(runnable).start();

	
   }
   
  /**
   * Full-screen, non-cancelable result dialog; its images are half or a third of the screen width
   * and one cell high, and it shows the seconds used, the level and TotalScore.
   */
  public void dialog_levelCompleted()
	{

		dialog_lc=new Dialog(getContext(),android.R.style.Theme_Wallpaper_NoTitleBar_Fullscreen);
		dialog_lc.setCancelable(false);
        dialog_lc.setContentView(R.layout.customdialog);
        dialog_lc.setTitle("Congratulation");
        ImageView imglevelcompleted = (ImageView) dialog_lc.findViewById(R.id.level_completed);
		Bitmap objbtlevelcomp=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.level_completed_img), ScreenWidth/2, JewelH, true);
		imglevelcompleted.setImageBitmap(objbtlevelcomp);
		ImageView imglevelCTime = (ImageView) dialog_lc.findViewById(R.id.imglCtime);
		Bitmap objbtCtime=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.imgctime), ScreenWidth/2, JewelH, true);
		imglevelCTime.setImageBitmap(objbtCtime);
		ImageView imgYscore = (ImageView) dialog_lc.findViewById(R.id.imgYourscore);
		Bitmap objbtYscore=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.imgyourscore), ScreenWidth/2, JewelH, true);
		imgYscore.setImageBitmap(objbtYscore);
		ImageView imglevel = (ImageView) dialog_lc.findViewById(R.id.imglevel);
		Bitmap objbtlscore=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.level), ScreenWidth/3, JewelH, true);
		imglevel.setImageBitmap(objbtlscore);
		Bitmap objbt=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.next), ScreenWidth/3, JewelH, true);
		ImageView btn_NextLevel = (ImageView) dialog_lc.findViewById(R.id.button_nextLevel);
		btn_NextLevel.setImageBitmap(objbt);
		ImageView btn_menu = (ImageView) dialog_lc.findViewById(R.id.button_Menu);
		Bitmap objbtMenu=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.menu), ScreenWidth/3, JewelH, true);
		btn_menu.setImageBitmap(objbtMenu);
		TextView LevelCTime = (TextView) dialog_lc.findViewById(R.id.LevelCTime);
		TextView Levels = (TextView) dialog_lc.findViewById(R.id.Levels);
		TextView YourScore = (TextView) dialog_lc.findViewById(R.id.YourScore);
		LevelCTime.setText(Integer.toString(gameFinishTime));
		Levels.setText(Integer.toString(Level));
		YourScore.setText(Integer.toString(TotalScore));
		// Next starts Level + 1 in this view; Newgame also clears isdialogShow, so onDraw restarts
		// the stopped countdown.
		btn_NextLevel.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				Level=Level+1;
				Score=0;
		        Newgame();
				dialog_lc.dismiss();
			}
			});
		// Menu saves Level + 1 as reached when it beats the first stored level, resets state and
		// timers, and finishes the activity.
		btn_menu.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				String maxLevel="0";
				objDb. GetRecordFromDb();
				
				if(Dbhandler.local_Level_List.size()>0)
				{
					// The first entry of local_Level_List is read as the highest stored level;
					// with no entries, 0 is used.
					maxLevel=Dbhandler.local_Level_List.get(0);
				}
				
				if(Integer.parseInt(maxLevel)<Level+1)
				{
					objDb.saveLevel(Level+1);
				}
				
				clearvalues();
				cleartimers();
				clearLevelPageImages();
				isplay=false;
				isLevelPageOpen=false;
				
				dialog_lc.cancel();
	
				dialog_lc.dismiss();
				objMainActivity.finish();
			}
			});
		
			dialog_lc.show();

	
	}
   
  /**
   * Built the same way as the level-complete dialog, showing this level's Score and TotalScore.
   */
  public void dialog_levelfail()
	{ 
	    System.out.println("call fail dialog");
	    dialog_lf=new Dialog(getContext(), android.R.style.Theme_Wallpaper_NoTitleBar_Fullscreen);
        dialog_lf.setCancelable(false);
        dialog_lf.setContentView(R.layout.level_fail);
        ImageView imglevlefail = (ImageView) dialog_lf.findViewById(R.id.level_fail);
		Bitmap objbtlevelfail=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.level_failed), ScreenWidth/2, JewelH, true);
		imglevlefail.setImageBitmap(objbtlevelfail);
		ImageView imgYscore = (ImageView) dialog_lf.findViewById(R.id.imgYourscore);
		Bitmap objbtYscore=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.imgyourscore), ScreenWidth/2, JewelH, true);
		imgYscore.setImageBitmap(objbtYscore);
		ImageView imglscore = (ImageView) dialog_lf.findViewById(R.id.imglevelscore);
		Bitmap objbtlscore=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.imglevelscore), ScreenWidth/2, JewelH, true);
		imglscore.setImageBitmap(objbtlscore);
		Bitmap objbt=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.tryagian), ScreenWidth/3, JewelH, true);
		ImageView btn_NextLevel = (ImageView) dialog_lf.findViewById(R.id.button_nextLevel);
		btn_NextLevel.setImageBitmap(objbt);
		ImageView btn_menu = (ImageView) dialog_lf.findViewById(R.id.button_Menu);
		Bitmap objbtMenu=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.menu), ScreenWidth/3, JewelH, true);
		btn_menu.setImageBitmap(objbtMenu);
		TextView Levelscore = (TextView) dialog_lf.findViewById(R.id.Levelscore);
		TextView YourScore = (TextView) dialog_lf.findViewById(R.id.YourScore);
		Levelscore.setText(Integer.toString(Score));
		YourScore.setText(Integer.toString(TotalScore));
		// Try Again replays the same level with Score reset; clearvalues also clears the selection
		// and animation flags.
		btn_NextLevel.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				Score=0;
				Newgame();
				isdialogShow=false;
				isplay=true;
				isLevelPageOpen=false;
				clearvalues();
				clearLevelPageImages();
				dialog_lf.cancel();
				dialog_lf.dismiss();
				System.out.println("call try again" + isplay);
			}
		});
		btn_menu.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				String maxLevel="0";
				objDb. GetRecordFromDb();
				
				if(Dbhandler.local_Level_List.size()>0)
				{
					maxLevel=Dbhandler.local_Level_List.get(0);
				}
				
				// The failed level itself, not the next one, is saved as reached.
				if(Integer.parseInt(maxLevel)<Level)
				{
					objDb.saveLevel(Level);
				}
				
				clearvalues();
				Score=0;
				cleartimers();
				clearLevelPageImages();
				isplay=false;
				isLevelPageOpen=false;
				dialog_lf.cancel();
				dialog_lf.dismiss();
				objMainActivity.finish();

			}
			});
		
			dialog_lf.show();

	}
   
   /**
    * Final dialog, opened by checkScore at level 45.
    */
   public void dialog_GameComplted()
	{

		dialog_gameComplted=new Dialog(getContext(),android.R.style.Theme_Wallpaper_NoTitleBar_Fullscreen);
		dialog_gameComplted.setCancelable(false);
        dialog_gameComplted.setContentView(R.layout.level_cleared_dialog);

		Bitmap objbt=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.newgame), ScreenWidth/3, JewelH, true);
		ImageView btn_Newgame = (ImageView) dialog_gameComplted.findViewById(R.id.button_nextLevel);
		btn_Newgame.setImageBitmap(objbt);
		ImageView btn_menu = (ImageView) dialog_gameComplted.findViewById(R.id.button_Menu);
		Bitmap objbtMenu=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.menu), ScreenWidth/3, JewelH, true);
		btn_menu.setImageBitmap(objbtMenu);
		TextView CongrateMsg = (TextView) dialog_gameComplted.findViewById(R.id.Congratemsg);
		TextView textMsg = (TextView) dialog_gameComplted.findViewById(R.id.txtmsg);
		CongrateMsg.setText("Congratulations!!");
		textMsg.setText("You have achieve highest level.");
		// New Game restarts at level 1 and clears the saved levels through ClearTable.
		btn_Newgame.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				Score=0;
				Level=1;
				objDb.ClearTable();
				isdialogShow=false;
				isplay=true;
				isLevelPageOpen=false;
				Newgame();
				dialog_gameComplted.dismiss();
				clearvalues();
				clearLevelPageImages();
				
			}
			});
		btn_menu.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				clearvalues();
				cleartimers();
				clearLevelPageImages();
				isplay=false;
				isLevelPageOpen=false;

				dialog_gameComplted.cancel();
	
				dialog_gameComplted.dismiss();
				objMainActivity.finish();
			}
			});
		
			dialog_gameComplted.show();

	
	}
   /**
    * Starts a level by blanking the board and letting mycountFillJewel copy the layout in, bottom
    * row first. Only the reference to matrix is kept, and the copy goes into gameMatrix's own
    * array, so play does not change the layout itself.
    */
   public void fillnewleveljewel(int [][] matrix)
   {
	   
	   int ranBox = randomGenerator.nextInt(4); 
	   bitmapGamePlay=GamePlayBg[ranBox];
	   for(int i=RowCount-1;i>=0;i--)
	   {
		 
		   for(int j=0;j<ColCount;j++)
		   {
			   gameMatrix[i][j]=-1; 
		   }
	   }

	   postInvalidate();
	   tempgameMatrix=matrix;
	   rowCounter=RowCount;
	   startFillJewelTimer();
	   
	   
   }
   
   /**
    * Copies row rowCounter of the level layout into the board; rowCounter must lie in 0 to
    * RowCount - 1.
    */
   public void fillLeveljewel()
   {
	   for(int j=0;j<ColCount;j++)
	   {
		   gameMatrix[rowCounter][j]=tempgameMatrix[rowCounter][j]; 
	   }


		
   }
   
   /**
    * First tick after 500 ms, then every 100 ms; ignored while a fill already runs.
    */
   public void startFillJewelTimer() {
       if (JewelFillTimer == null) {     
    	   FillJewelcount = new mycountFillJewel();     
    	   JewelFillTimer = new Timer();     
    	   JewelFillTimer.schedule(FillJewelcount, 500, 100);    
       } 
   }
   
   public void stopFillJewelTimer() {
     if (JewelFillTimer != null) {   
    	 JewelFillTimer.cancel();   
    	 JewelFillTimer = null;   
      } 
   }
   
   /**
    * Counts rowCounter down from RowCount and copies that row each tick: rows 7 down to 0 on an
    * 8-row board, eight ticks in all, with the timer stopped on row 0.
    */
   public class mycountFillJewel extends TimerTask {  
	    public void run() {
	    	         
	        rowCounter=rowCounter-1;
	           
	        if (rowCounter <= 0) {  
			        stopFillJewelTimer();
			        fillLeveljewel();
			        myRefresh();
	        
	    } else { 
		    	fillLeveljewel();
		    	myRefresh();
		    	
	        }
	       }
	  	}
   
  
   
   

///**************************************SwipCode**********************************************    
public void swipRow(float X,float Y) {
	
	// Prepares a vertical slide with no match: undoes onTouchEvent's tentative swap, lifts both
	// jewels into tempPrevVal and tempCurVal, blanks their cells and sets isMove.
	System.out.println("Swip Row section");
	int tempvalue1=gameMatrix[CurrentRow][CurrentCol];
	 gameMatrix[CurrentRow][CurrentCol]=gameMatrix[selectedRow][selectedCol];
	 gameMatrix[selectedRow][selectedCol]=tempvalue1;
	 tempPrevVal=gameMatrix[selectedRow][selectedCol];
	 tempCurVal=gameMatrix[CurrentRow][CurrentCol];
	  gameMatrix[CurrentRow][CurrentCol]=-1;
	  gameMatrix[selectedRow][selectedCol]=-1;
	 isMove = true; 
	 
	// Start positions for the vertical slide: revervemovey and moveyY at the neighbour's y,
	// revervemoveyY at the selected jewel's y; with 20 px or less of vertical movement none are
	// set.
	if (Math.abs(Y) > 20) { 
	
	if (touched_y > Downtouched_y) {
			revervemovey=selectedRow*JewelH+JewelH;	
			moveyY=revervemovey;
			revervemoveyY=movey;
			movex=selectedCol*JewelW;	
	} else {
			revervemovey=selectedRow*JewelH-JewelH;	
			moveyY=revervemovey;
			revervemoveyY=movey;
			movex=selectedCol*JewelW;	
	}
	
}
}

/**
 * Same preparation as swipRow for a vertical swap that makes a match, but without isMove;
 * onTouchEvent sets isExpoldeMove instead.
 */
public void ExplodeswipRow(float X,float Y){
	System.out.println("Explde Swip Row section");
	int tempvalue1=gameMatrix[CurrentRow][CurrentCol];
	 gameMatrix[CurrentRow][CurrentCol]=gameMatrix[selectedRow][selectedCol];
	 gameMatrix[selectedRow][selectedCol]=tempvalue1;
	 tempPrevVal=gameMatrix[selectedRow][selectedCol];
	 tempCurVal=gameMatrix[CurrentRow][CurrentCol];
	  gameMatrix[CurrentRow][CurrentCol]=-1;
	  gameMatrix[selectedRow][selectedCol]=-1;
	 
	if (Math.abs(Y) > 20) { 
	
	if (touched_y > Downtouched_y) {
			revervemovey=selectedRow*JewelH+JewelH;	
			moveyY=revervemovey;
			revervemoveyY=movey;
			movex=selectedCol*JewelW;	
	} else {
			revervemovey=selectedRow*JewelH-JewelH;	
			moveyY=revervemovey;
			revervemoveyY=movey;
			movex=selectedCol*JewelW;	
	}
	
}	
}
/**
 * Horizontal counterpart of ExplodeswipRow: revervemovex and movexX start at the neighbour's x and
 * revervemovexX at the selected jewel's.
 */
public void ExplodeswipCol(float X,float Y){
	int tempvalue1=gameMatrix[CurrentRow][CurrentCol];
	 gameMatrix[CurrentRow][CurrentCol]=gameMatrix[selectedRow][selectedCol];
	 gameMatrix[selectedRow][selectedCol]=tempvalue1;
	 tempPrevVal=gameMatrix[selectedRow][selectedCol];
	 tempCurVal=gameMatrix[CurrentRow][CurrentCol];
	  gameMatrix[CurrentRow][CurrentCol]=-1;
	  gameMatrix[selectedRow][selectedCol]=-1;
	
	if (Math.abs(X) > 20) { 
			
				
				if (touched_x  > Downtouched_x) {
					
					revervemovex=selectedCol*JewelW+JewelW;	
					movexX=revervemovex;
					revervemovexX=movex;
					movey=selectedRow*JewelH;
				} else {
					revervemovex=selectedCol*JewelW-JewelW;	
					movexX=revervemovex;
					revervemovexX=movex;
					movey=selectedRow*JewelH;
				}
				
			}
}

/**
 * Horizontal counterpart of swipRow, setting isMove for the out-and-back slide.
 */
public void swipCol(float X,float Y) {
	
	int tempvalue1=gameMatrix[CurrentRow][CurrentCol];
	 gameMatrix[CurrentRow][CurrentCol]=gameMatrix[selectedRow][selectedCol];
	 gameMatrix[selectedRow][selectedCol]=tempvalue1;
	 isMove = true; 
	 tempPrevVal=gameMatrix[selectedRow][selectedCol];
	 tempCurVal=gameMatrix[CurrentRow][CurrentCol];
	  gameMatrix[CurrentRow][CurrentCol]=-1;
	  gameMatrix[selectedRow][selectedCol]=-1;
	 
	if (Math.abs(X) > 20) { 
			
		if (touched_x  > Downtouched_x) {
			
				revervemovex=selectedCol*JewelW+JewelW;	
				movexX=revervemovex;
				revervemovexX=movex;
				movey=selectedRow*JewelH;
				
		} else {
				revervemovex=selectedCol*JewelW-JewelW;	
				movexX=revervemovex;
				revervemovexX=movex;
				movey=selectedRow*JewelH;				
				
			}
	} 
} 

/**
 * Resets score and flags for a fresh start; the board and timers are left as they are.
 */
public void clearvalues(){
	Score=0;
	isSelect=false;
	Explode.isReadyToAnimate=false;
	isMove=false;
	isdialogShow=false;
	
}
/**
 * Cancels every timer and sets each reference to null, so later start calls create new ones.
 */
public void cleartimers(){
	if (SwipTimer != null) {   
	SwipTimer.cancel();  
	SwipTimer= null;
	}
	if (spritTimer != null) {   
	spritTimer.cancel();   
	spritTimer = null;
	}
	if (gameTimer != null) {   
	gameTimer.cancel();  
	gameTimer= null;
	}
	if (JewelFillTimer != null) {   
		 JewelFillTimer.cancel();   
		 JewelFillTimer = null;   
	}
}

/**
 * Dropping these references makes the next loadimages on the level page decode them again, since
 * it checks unlock_level.
 */
public static void clearLevelPageImages()
{
	arrow_left=null;
	arrow_right=null;
	arrow_left_press=null;
	arrow_right_press=null;
	blue_glow=null;
	blue_glow_off=null;
	unlock_level=null;
}

/**
 * Same for the game set: loadimages rebuilds Monster and GamePlayBg when Monster is null.
 */
public static void cleargameImages()
{
  brustImage=null;	
  bitmapGamePlay=null;
  Monster=null;
  GamePlayBg=null;
  bitmaptable=null;
  animationimage=null;
}

/**
 * Only while nothing animates, every empty cell gets a random monster from 0 to 4, whereas slider
 * draws from 0 to 5.
 */
public void checkNullValue()
{
	if(swipCounter==0&&spritTimer==null&&SwipTimer==null)
	{
		for(int i=0;i<RowCount;i++)
		{
			for(int j=0;j<ColCount;j++)
			{
				if(gameMatrix[i][j]==-1){
					int ranNo = randomGenerator.nextInt(5);
					gameMatrix[i][j]=ranNo;
				}
			}
		}
	}
}
}
