package server;

/*
 * STAND-IN. This program's servers (http://ime.example and the downloads it names) cannot be had:
 * this small server replaces them for the runs and tests, on the loopback interface only. It
 * serves what its folder holds: a file as it is, a sub-folder as a zip of its files, and answers a
 * download-info query (GET /info/<key>) from the folder's downloads.properties (key = file name)
 * with the file's address and size, and an update check (GET /update?version=<installed>) from
 * update.properties: the version it offers, its release note and its package (a file here).
 * It answers the cloud's calls from the folder's cloud/ files:
 * candidates for the pinyin typed (GET /cloud/suggest?py=..., from phrases.txt) and a word sent
 * (GET /cloud/upload?word=...&lat=...&lon=...), each with the error code codes.properties gives
 * the pinyin or word, else 0; and the scene words of a place (GET /words/<lat>/<lon>[?md5=...],
 * from scene/<scene key>.txt: status 200 with the list's md5 and words, 304 when the md5 asked
 * is the list's, 404 when the place has no list). It takes the users' feedback (POST /feedback, a
 * form of content, contact and device) and keeps it in its list "feedback" while it runs.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ReplacementServer implements HttpHandler {

	private final HttpServer http;
	private final File folder;
	/** The server's address, such as http://127.0.0.1:41234. */
	public final String address;
	/** The feedback received, one form (content, contact, device) each. */
	public final List<Map<String, String>> feedback = new java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>();

	private ReplacementServer(File folder) throws IOException {
		this.folder = folder;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this);
		http.start();
		address = "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** Starts a server for the folder on a free loopback port. */
	public static ReplacementServer start(File folder) throws IOException {
		return new ReplacementServer(folder);
	}

	public void stop() {
		http.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.startsWith("/info/")) {
				info(exchange, path.substring("/info/".length()));
			} else if (path.equals("/update")) {
				update(exchange, exchange.getRequestURI().getQuery());
			} else if (path.equals("/cloud/suggest") || path.equals("/cloud/upload")) {
				cloud(exchange, path.substring("/cloud/".length()), query(exchange));
			} else if (path.equals("/feedback") && exchange.getRequestMethod().equals("POST")) {
				Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
				boolean kept = form.get("content") != null && form.get("content").trim().length() > 0;
				if (kept) {
					feedback.add(form);
				}
				sendJson(exchange, "{\"status\": " + (kept ? 0 : 1) + "}");
			} else if (path.startsWith("/words/")) {
				sceneWords(exchange, path.substring("/words/".length()).split("/"), query(exchange));
			} else if (path.startsWith("/files/")) {
				byte[] body = read(path.substring("/files/".length()));
				if (body == null) {
					send(exchange, 404, new byte[0], "text/plain");
				} else {
					send(exchange, 200, body, "application/octet-stream");
				}
			} else {
				send(exchange, 404, new byte[0], "text/plain");
			}
		} finally {
			exchange.close();
		}
	}

	private void info(HttpExchange exchange, String key) throws IOException {
		Properties downloads = new Properties();
		InputStream in = new FileInputStream(new File(folder, "downloads.properties"));
		downloads.load(in);
		in.close();
		String name = downloads.getProperty(key);
		byte[] file = name == null ? null : read(name);
		String answer = file == null ? "{\"status\": 404}"
				: "{\"status\": 0, \"url\": \"\", \"size\": " + file.length + ", \"path\": \"" + address + "/files/" + name + "\"}";
		send(exchange, 200, answer.getBytes("UTF-8"), "application/json");
	}

	/** Offers the folder's version when it is newer than the one the query names. */
	private void update(HttpExchange exchange, String query) throws IOException {
		String installed = "";
		for (String pair : (query == null ? "" : query).split("&")) {
			if (pair.startsWith("version=")) {
				installed = java.net.URLDecoder.decode(pair.substring("version=".length()), "UTF-8");
			}
		}
		Properties update = new Properties();
		InputStream in = new FileInputStream(new File(folder, "update.properties"));
		update.load(new InputStreamReader(in, "UTF-8"));
		in.close();
		String version = update.getProperty("version");
		byte[] file = read(update.getProperty("package"));
		String answer = "{\"update\": \"" + (newer(version, installed) ? "Yes" : "No") + "\", \"version\": " + quote(version)
				+ ", \"update_log\": " + quote(update.getProperty("log")) + ", \"delta\": false, \"size\": \"" + file.length
				+ "\", \"target_size\": \"" + file.length + "\", \"path\": " + quote(address + "/files/" + update.getProperty("package")) + "}";
		send(exchange, 200, answer.getBytes("UTF-8"), "application/json");
	}

	/** Whether the dotted version a is newer than b, number by number. */
	private static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? number(x[i]) : 0;
			int q = i < y.length ? number(y[i]) : 0;
			if (p != q) {
				return p > q;
			}
		}
		return false;
	}

	/** The number a version part starts with (0 when none). */
	private static int number(String part) {
		String digits = part.replaceFirst("^(\\d{0,9}).*$", "$1");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException {
		return form(exchange.getRequestURI().getRawQuery());
	}

	/** The pairs of a query or a form ("a=1&b=2"). */
	private static Map<String, String> form(String raw) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return query;
	}

	private static void sendJson(HttpExchange exchange, String answer) throws IOException {
		send(exchange, 200, answer.getBytes("UTF-8"), "application/json");
	}

	/** The cloud: candidates for a pinyin ("suggest") or a word sent ("upload"). */
	private void cloud(HttpExchange exchange, String call, Map<String, String> query) throws IOException {
		Properties codes = new Properties();
		Reader in = new InputStreamReader(new FileInputStream(new File(folder, "cloud/codes.properties")), "UTF-8");
		codes.load(in);
		in.close();
		String asked = call.equals("suggest") ? query.get("py") : query.get("word");
		int code = asked == null ? 744 : Integer.parseInt(codes.getProperty(asked, "0"));
		if (code != 0) {
			sendJson(exchange, "{\"status\": " + code + "}");
		} else if (call.equals("upload")) {
			sendJson(exchange, "{\"status\": 0, \"url\": " + quote(address + "/words/" + query.get("lat") + "/" + query.get("lon")) + "}");
		} else {
			StringBuilder words = new StringBuilder();
			for (String line : new String(Files.readAllBytes(new File(folder, "cloud/phrases.txt").toPath()), "UTF-8").split("\n")) {
				String[] parts = line.trim().split("\\s+");
				if (!line.startsWith("#") && parts[0].equals(asked)) {
					for (int i = 1; i < parts.length; i++) {
						words.append(words.length() > 0 ? ", " : "").append("{\"word\": " + quote(parts[i]) + ", \"hint\": \"\"}");
					}
				}
			}
			sendJson(exchange, "{\"status\": 0, \"words\": [" + words + "]}");
		}
	}

	/**
	 * The scene words of a place. Its scene key is the grid square of a tenth of a degree that
	 * holds it, "latitude_longitude" in tenths of a degree, as the app names it.
	 */
	private void sceneWords(HttpExchange exchange, String[] place, Map<String, String> query) throws IOException {
		String key = (int) Math.floor(Float.parseFloat(place[0]) * 10) + "_" + (int) Math.floor(Float.parseFloat(place[1]) * 10);
		File list = new File(folder, "scene/" + key + ".txt");
		if (!list.isFile()) {
			sendJson(exchange, "{\"status\": 404}");
			return;
		}
		byte[] bytes = Files.readAllBytes(list.toPath());
		String md5;
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
				hex.append(String.format("%02x", b));
			}
			md5 = hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		if (md5.equals(query.get("md5"))) {
			sendJson(exchange, "{\"status\": 304}");
			return;
		}
		StringBuilder words = new StringBuilder();
		for (String word : new String(bytes, "UTF-8").split("\n")) {
			if (word.trim().length() > 0 && !word.startsWith("#")) {
				words.append(words.length() > 0 ? ", " : "").append(quote(word.trim()));
			}
		}
		sendJson(exchange, "{\"status\": 200, \"md5\": " + quote(md5) + ", \"words\": [" + words + "]}");
	}

	/** The named file, or the zip of the folder it names without ".zip"; null when there is neither. */
	private byte[] read(String name) throws IOException {
		File file = new File(folder, name);
		if (name.contains("..")) {
			return null;
		}
		if (file.isFile()) {
			return Files.readAllBytes(file.toPath());
		}
		File dir = new File(folder, name.replaceFirst("\\.zip$", ""));
		if (!name.endsWith(".zip") || !dir.isDirectory()) {
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (File entry : dir.listFiles()) {
			zip.putNextEntry(new ZipEntry(entry.getName()));
			zip.write(Files.readAllBytes(entry.toPath()));
			zip.closeEntry();
		}
		zip.close();
		return bytes.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
	}
}
