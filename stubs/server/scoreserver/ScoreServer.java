/*
 * STAND-IN for the game's score server, which can't be had here and is not rebuilt: a small HTTP
 * server on 127.0.0.1 port 80 (stubs/hosts points the app's score hosts at it). It keeps each
 * score submitted to /misc/SubScore.aspx with the day it came, and answers
 * /misc/androidgetscore.aspx with that game's scores of the same day, month or year as the query's
 * date, highest first, at most totalRec, as name#score#country records joined by '~' (country NA,
 * since the app sends none); an empty body when there are none.
 */
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ScoreServer {
	private static HttpServer server;
	private static final List<Submission> scores = new ArrayList<>();

	private static class Submission {
		final String pid, name;
		final int score;
		final LocalDate day;

		Submission(String pid, String name, int score, LocalDate day) {
			this.pid = pid;
			this.name = name;
			this.score = score;
			this.day = day;
		}
	}

	/** Starts the server once; a second call while it runs does nothing. */
	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/misc/SubScore.aspx", ScoreServer::submit);
		server.createContext("/misc/androidgetscore.aspx", ScoreServer::top);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	private static void submit(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		synchronized (scores) {
			scores.add(new Submission(q.get("Pid"), q.get("name"), Integer.parseInt(q.get("score")), LocalDate.now()));
		}
		reply(ex, "OK");
	}

	private static void top(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		LocalDate date = LocalDate.parse(q.get("date"));
		String sort = q.get("sort");
		String body;
		synchronized (scores) {
			body = scores.stream()
					.filter(s -> s.pid.equals(q.get("Pid")) && s.day.getYear() == date.getYear()
							&& (sort.equals("year") || s.day.getMonth() == date.getMonth())
							&& (!sort.equals("day") || s.day.equals(date)))
					.sorted(Comparator.comparingInt((Submission s) -> s.score).reversed())
					.limit(Integer.parseInt(q.get("totalRec")))
					.map(s -> s.name + "#" + s.score + "#NA")
					.collect(Collectors.joining("~"));
		}
		reply(ex, body);
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	private static void reply(HttpExchange ex, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
