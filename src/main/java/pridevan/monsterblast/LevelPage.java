/*
 * Draws the level-selection page onto a Canvas and turns a touched cell into a chosen level. The
 * grid is 7 columns by 10 rows, and only cells in an odd row and an odd column hold levels, 5 by 3
 * = 15 per page. The static flag picks the page: 0, 1 or 2 holds levels 1–15, 16–30 or 31–45. Each
 * call reloads the saved highest level from Dbhandler and draws the arrows and three page dots.
 * Unlocked cells take a frame from the gameView.unlock_level sprite sheet; locked cells use a
 * scaled lock bitmap. checkTouch then writes gameView.Level from gameView.touch_element.
 */
package pridevan.monsterblast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class LevelPage {

	/**
	 * Screen height minus twice gameView.advHeight. The grid is drawn within this height.
	 */
	float height1;
	gameView drawviewObj;
	int spriteHeight;
	int spriteWidth;
	/**
	 * width is one of 7 columns and height one of 10 rows. For example, ScreenWidth 490 and
	 * height1 700 give 70 by 70 cells.
	 */
	float width,height;
	/**
	 * Loop indices kept as fields so drawUnlockLevel can read the cell being drawn.
	 */
	int i,j;
	Rect sourceRect;
	Rect destRect;
	Bitmap key, lock,unlock;
	Dbhandler dbhandlerObj;
	public int unlockedLevelNo=-1;
	public static boolean isDraw = false;
	int currentFrame = 3;
	/**
	 * The sprite sheet is cut into 9 columns and 5 rows of frames.
	 */
	int frameCount_wide = 9;
	int frameCount_high = 5;
	/**
	 * The sprite frame row (x) and column (y). Each page resets them, so each page starts on a
	 * different frame.
	 */
	int framecount_x = 0;
	int framecount_y = -1;
	/**
	 * The current page index. It is static so JewelsActivity.exit can reset it to 0.
	 */
	public static int flag=0;


	/**
	 * An empty level list gives 1, so level 1 is always open. Otherwise the first entry is parsed,
	 * and a non-numeric entry makes parseInt throw.
	 */
	public void getLevelNo()
	{
		int size = Dbhandler.local_Level_List.size();
		String tempUnlock;
		if(size<=0)
		{
			System.out.println("default one");
			unlockedLevelNo=1;
		}
		else
		{
			tempUnlock = Dbhandler.local_Level_List.get(0);
			unlockedLevelNo = Integer.parseInt(tempUnlock);
		}
	}

	public void levelPage(Canvas c,Context ctx)
	{
		// A new Dbhandler and gameView are made and the records are reread on every draw.
		dbhandlerObj = new Dbhandler(ctx);
		drawviewObj = new gameView(ctx);
		dbhandlerObj.GetRecordFromDb();

		getLevelNo();//Get level number from the level list

		height1 = gameView.ScreenHeight - gameView.advHeight;
		height1 = height1-gameView.advHeight;
		width = gameView.ScreenWidth/7;
		height = height1/10;

		if(gameView.isLeftArrowPressed)
		{
			c.drawBitmap(gameView.arrow_left_press, 0, height1/2,null);
		}
		else
		{
			c.drawBitmap(gameView.arrow_left, 0, height1/2,null);
		}

		if(gameView.isRightArrowPressed)
		{
			c.drawBitmap(gameView.arrow_right_press, gameView.ScreenWidth-(gameView.ScreenWidth/9), height1/2,null);
		}
		else
		{
			c.drawBitmap(gameView.arrow_right, gameView.ScreenWidth-(gameView.ScreenWidth/9), height1/2,null);
		}

		if(flag==0)
		{
			// Three dots centred on ScreenWidth/2, ScreenWidth/9 apart, just below the grid at
			// height*10 + height/4. The lit dot matches flag, and any flag other than 0 or 1
			// lights the third.
			c.drawBitmap(gameView.blue_glow, (gameView.ScreenWidth/2)- (gameView.ScreenWidth/9),height*10+(height/4),null);
			c.drawBitmap(gameView.blue_glow_off, (gameView.ScreenWidth/2),height*10+(height/4),null);
			c.drawBitmap(gameView.blue_glow_off, (gameView.ScreenWidth/2)+ (gameView.ScreenWidth/9),height*10+(height/4),null);
		}
		else if(flag==1)
		{
			c.drawBitmap(gameView.blue_glow_off, (gameView.ScreenWidth/2)- (gameView.ScreenWidth/9),height*10+(height/4),null);
			c.drawBitmap(gameView.blue_glow, (gameView.ScreenWidth/2),height*10+(height/4),null);
			c.drawBitmap(gameView.blue_glow_off, (gameView.ScreenWidth/2)+ (gameView.ScreenWidth/9),height*10+(height/4),null);
		}
		else
		{
			c.drawBitmap(gameView.blue_glow_off, (gameView.ScreenWidth/2)- (gameView.ScreenWidth/9),height*10+(height/4),null);
			c.drawBitmap(gameView.blue_glow_off, (gameView.ScreenWidth/2),height*10+(height/4),null);
			c.drawBitmap(gameView.blue_glow, (gameView.ScreenWidth/2)+ (gameView.ScreenWidth/9),height*10+(height/4),null);
		}

		if(flag==0)// this is for first 15 elements
		{
			framecount_x = 0;
			framecount_y = -1;
			// ele is the level slot, counted from the page start. A cell is unlocked when
			// unlockedLevelNo > ele, that is when level ele+1 ≤ unlockedLevelNo. With
			// unlockedLevelNo 3 on page 0, slots 0–2 are open and slots 3–14 are locked.
			int ele = 0;
			for( i = 0 ; i < 10 ; i++)
			{
				for(j = 0 ; j < 7 ; j++)
				{
					if(i%2!=0 && j%2!=0)
					{
						if(unlockedLevelNo>ele)
						{
							drawUnlockLevel();
							c.drawBitmap(gameView.unlock_level, sourceRect, destRect, null);
						}
						else
						{
							// The lock image is decoded and scaled again for each locked cell on
							// every draw.
							key = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.lock_level);
							key = Bitmap.createScaledBitmap(key, gameView.ScreenWidth/7, (int)(height1/10), true);
							c.drawBitmap(key, width*j, height*i, null);	
						}
						ele++;
					}
				}
			}
		}	
		else if(flag==1)//this is for 15 to 30 elements
		{
			framecount_x = 1;
			framecount_y = 5;
			int ele = 15;
			for( i = 0 ; i < 10 ; i++)
			{
				for(j = 0 ; j < 7 ; j++)
				{
					if(i%2!=0 && j%2!=0)
					{
						if(unlockedLevelNo>ele)
						{
							drawUnlockLevel();
							c.drawBitmap(gameView.unlock_level, sourceRect, destRect, null);
						}
						else{
							key = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.lock_level);
							key = Bitmap.createScaledBitmap(key, gameView.ScreenWidth/7, (int)(height1/10), true);
							c.drawBitmap(key, width*j, height*i, null);
						}
						ele++;
					}
				}
			}
		}
		else if(flag==2)//this is for 30 to 45 elements
		{
			// With any flag other than 0, 1 or 2, no cells are drawn.
			framecount_x = 3;
			framecount_y = 2;
			int ele = 30;
			for( i = 0 ; i < 10 ; i++)
			{
				for(j = 0 ; j < 7 ; j++)
				{
					if(i%2!=0 && j%2!=0)
					{
						if(unlockedLevelNo>ele)
						{
							drawUnlockLevel();
							c.drawBitmap(gameView.unlock_level, sourceRect, destRect, null);
						}
						else{
							key = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.lock_level);
							key = Bitmap.createScaledBitmap(key, gameView.ScreenWidth/7, (int)(height1/10), true);
							c.drawBitmap(key, width*j, height*i, null);
						}
						ele++;
					}
				}
			}
		}
		// Runs after drawing, so a touch is checked against the unlockedLevelNo just loaded.
		checkTouch();
		isDraw = true;
	}

	private void drawUnlockLevel()
	{
		// framecount_y goes 0–8, matching the 9 frame columns. After 8 it moves to the next row
		// and starts again at 0. Once framecount_x passes 3, the frame stops advancing. On page 1
		// the first call moves (1,5) to row 1, column 6.
		if(framecount_y<=7)
		{
			framecount_y++;
		}
		else if(framecount_x<=3)
		{
			framecount_x++;
			framecount_y=0;

		}
		float temp_j , temp_i;
		temp_j = (j*width);
		temp_i = (i*height);

		int temp_left = (int)temp_j;
		int temp_top = (int)temp_i;

		spriteWidth = gameView.unlock_level.getWidth()  / frameCount_wide;
		spriteHeight = gameView.unlock_level.getHeight() / frameCount_high; 
		sourceRect = new Rect(0,0,0,0);
		// Frame column framecount_y times spriteWidth, and frame row framecount_x times
		// spriteHeight. The frame is drawn into the cell at column j, row i.
		sourceRect.left = framecount_y * spriteWidth;
		sourceRect.right = sourceRect.left + spriteWidth;
		sourceRect.top = framecount_x * spriteHeight;
		sourceRect.bottom = sourceRect.top + spriteHeight; 
		destRect = new Rect(temp_left, temp_top, (int)(width+temp_left) , (int)(height+temp_top));

	}

	/**
	 * touch_element is the cell index row*7+col. For example 8 is row 1, column 1, the first level
	 * cell, and 68 is row 9, column 5, the fifteenth. Level = flag*15 + position, and is accepted
	 * only if it does not exceed unlockedLevelNo.
	 */
	public void checkTouch()
	{
		// A touch that is not one of the 15 cells, or a level above unlockedLevelNo, leaves
		// gameView.Level and validLevelButtonPressed as they were. For example, flag 1 and touch
		// 24 give level 20, taken only if unlockedLevelNo is 20 or more.
		if(flag==0 || flag==1 || flag==2)
		{
			if(gameView.touch_element==8)
			{
				if(((flag*15)+1) <=unlockedLevelNo)
				{
					gameView.Level = ((flag*15)+1);
					gameView.validLevelButtonPressed = true;
				}
			}
			else if(gameView.touch_element==10)
			{
				if((flag*15)+2<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+2;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==12)
			{
				if((flag*15)+3<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+3;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==22)
			{
				if((flag*15)+4<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+4;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==24)
			{
				if((flag*15)+5<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+5;
					gameView.validLevelButtonPressed = true;
				}

			}

			else if(gameView.touch_element==26)
			{
				if((flag*15)+6<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+6;
					gameView.validLevelButtonPressed = true;
				}

			}

			else if(gameView.touch_element==36)
			{
				if((flag*15)+7<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+7;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==38)
			{
				if((flag*15)+8<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+8;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==40)
			{
				if((flag*15)+9<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+9;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==50)
			{
				if((flag*15)+10<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+10;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==52)
			{
				if((flag*15)+11<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+11;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==54)
			{
				if((flag*15)+12<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+12;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==64)
			{
				if((flag*15)+13<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+13;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==66)
			{
				if((flag*15)+14<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+14;
					gameView.validLevelButtonPressed = true;
				}

			}
			else if(gameView.touch_element==68)
			{
				if((flag*15)+15<=unlockedLevelNo)
				{
					gameView.Level = (flag*15)+15;
					gameView.validLevelButtonPressed = true;
				}

			}
		}
	}
}
