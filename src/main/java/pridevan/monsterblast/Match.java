/*
 * Prints "match" when the current cell is one step left, right, above or below the previous cell.
 * A diagonal step or the same cell prints nothing.
 */
package pridevan.monsterblast;

public class Match {

	
	public void checkAdjecent(int curX,int curY,int prevX,int prevY,int[][] updateMatrix)
	{
		if((curX == prevX-1) && curY == prevY)
		{
			System.out.println("match");
		}
		else if((curX == prevX+1) && curY == prevY)
		{
			System.out.println("match");
		}
		else if((curY == prevY-1) && curX == prevX)
		{
			System.out.println("match");
		}
		else if((curY == prevY+1) && curX == prevX)
		{
			System.out.println("match");
		}
		
	}
}
