package server;

/*
 * STAND-IN. This program's servers (http://ime.example and the downloads it names) cannot be had:
 * this small server replaces them for the runs and tests, on the loopback interface only. It
 * serves what its folder holds: a file as it is, a sub-folder as a zip of its files, and answers a
 * download-info query (GET /info/<key>) from the folder's downloads.properties (key = file name)
 * with the file's address and size, and an update check (GET /update?version=<installed>) from
 * update.properties: the version it offers, its release note and its package (a file here).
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ReplacementServer implements HttpHandler {

	private final HttpServer http;
	private final File folder;
	/** The server's address, such as http://127.0.0.1:41234. */
	public final String address;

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
