/*
 * Holds one leaderboard entry's name, score and country as strings. The no-argument constructor
 * starts all three as empty strings for the setters to fill later.
 */
package pridevan.onlineScore;

public class ScoreRecord {

	private String name;
	private String Score;
	private String Country;
	
	public ScoreRecord(String Name, String score, String country)
	{
		this.name = Name;
		this.Score = score;
		this.Country = country;
	}
	public ScoreRecord()
	{
		this.name = "";
		this.Score = "";
		this.Country = "";
	}
	public void SetName(String value)
	{
		this.name = value;
	}
	public void SetScore(String value)
	{
		this.Score = value;
	}
	public void SetCountry(String value)
	{
		this.Country = value;
	}	
	public String GetName()
	{
		return this.name;
	}
	public String GetScore()
	{
		return this.Score;
	}
	public String GetCountry()
	{
		return this.Country;
	}	
}
