/*
 * Sends one player's score to a remote scoring service as a single HTTP GET, with the values in
 * the query string, and writes the outcome to standard output.
 */
package pridevan.onlineScore;

import android.content.Context;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ScoreSubmission 
{
	Context context;
	
	
	public void submitScore(String Name,int Pid,int Score)
	{			
		try 
		{					
			
			HttpClient hc = new DefaultHttpClient();
			
			// The name is URL-encoded as UTF-8 so spaces or '&' in it cannot break the query; Pid
			// and Score are ints and are appended as they are.
			HttpGet request = new HttpGet("http://www.scores.example/misc/SubScore.aspx?Pid="+Pid+"&name="+URLEncoder.encode(String.valueOf(Name),"UTF-8")+"&score="+Score);

			HttpResponse rp = hc.execute(request);
		
			// Only status 200 counts as success; any other code is logged and nothing is returned
			// to the caller.
			if(rp.getStatusLine().getStatusCode()==200)
			{
				System.out.println("Score submitted Successfully");
				System.out.println("Status="+rp.getStatusLine().getStatusCode());
			}
			else
			{
				System.out.println("Status="+rp.getStatusLine().getStatusCode());
				System.out.println("error in score submission");
			}
			hc.getConnectionManager().shutdown();
			
		}catch (IOException e) {
			System.out.println("Error in submitScore :"+e.getMessage());
			e.printStackTrace();
		}
		
	}
		
}
