/*
 * Fetches one leaderboard over HTTP and hands the response text to XMLParser. getScore builds a
 * GET URL from the sort type, the date, the game id and the row count, and sends it with
 * AppUserAgent as the User-Agent header. On a 200 reply it passes the body to ReadXML. On any
 * other status, or when an exception is caught, it passes an empty string instead, so the parser
 * is called even when the fetch fails.
 */
package pridevan.onlineScore;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ScoreGet {
	
	/** object variable create **/
	XMLParser xmlparserObj = new XMLParser();
	/** Date Time variable define **/
    public final static String DATE_FORMAT_NOW = "yyyy-MM-dd";    
    Calendar cal = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);    
    /**
     * The date is formatted in yyyy-MM-dd form once, when the object is created, so a long-lived
     * instance keeps sending that same day.
     */
    String DATE = sdf.format(cal.getTime());
    /** User Agent variable define **/
    public static String AppUserAgent ;
 
    public void getScore(String SortType,String Pid,String Row){
    	
    	HttpClient hc ;
		HttpGet request ;
		HttpResponse rp;
		String getURL = null;
		String xml;
			// Only "day", "month" and "year" produce a URL, and they differ only in the sort
			// parameter. Any other value leaves getURL null.
			if (SortType.equals("day"))
			{
				getURL = "http://www.gamescores.example/misc/androidgetscore.aspx?date="+DATE+"&Pid="+Pid+"&sort=day&totalRec="+Row;
			}
			else if (SortType.equals("month"))
			{
				getURL = "http://www.gamescores.example/misc/androidgetscore.aspx?date="+DATE+"&Pid="+Pid+"&sort=month&totalRec="+Row;
			}
			else if (SortType.equals("year"))
			{
				getURL = "http://www.gamescores.example/misc/androidgetscore.aspx?date="+DATE+"&Pid="+Pid+"&sort=year&totalRec="+Row;
			}		
		
		try
		{
			System.out.println(" scoreGet internet connection available");
			hc = new DefaultHttpClient();
			request = new HttpGet(getURL);
			request.setHeader("User-Agent", AppUserAgent);
			rp = hc.execute(request);
			if (rp.getStatusLine().getStatusCode() == 200){
				xml = EntityUtils.toString(rp.getEntity());
				xmlparserObj.ReadXML(xml);
				
			}
			else{
				xml = "";
				xmlparserObj.ReadXML(xml);
				
			}
			// Releases the client's connections; this line is skipped when execute or parsing
			// throws.
			hc.getConnectionManager().shutdown();
		}
		catch(Exception e){
			xml = "";
			xmlparserObj.ReadXML(xml);
			System.out.println("Error in GetScore :"+e);
			e.printStackTrace();
		}		
    }
 
}
