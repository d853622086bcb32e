package pridevan.monsterblast;

/**
 * The game's own settings: where its links go and what it asks of the score server.
 */
public class Defaultdata {
	/** The "more apps" page, also opened by an ad tap while no ad is served. */
	public static final String defaultUrl = "http://www.moreapps.example/";
	/** This app's store page. */
	public static final String RateUrl = "market://details?id=pridevan.monsterblast";
	/** The game's number on the score server; UserName parses it as an int. */
	public static final String pid_game = "1";
	/** How many rows the top-score tabs ask of the score server. */
	public static final String score_row = "10";
}
