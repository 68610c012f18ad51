package com.sohu.yundian.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own web server (accounts, forum, diaries, profile, feedback, update
 * check, recommended apps, cartoons, recipes, image and file download), which is not part of this
 * tree. A small working replacement on the JDK's com.sun.net.httpserver, listening on 127.0.0.1:
 * it keeps what it is sent in memory and answers from that; nothing is canned. SHAppContext
 * reaches it through the string resource server_url (http://127.0.0.1:18080/).
 *
 * Requests: POST (or GET) BASE/api with form fields or multipart/form-data, chosen by "action"
 * and "func" (see ServerStore for each). Files: GET BASE/file/NAME serves what was uploaded or
 * added by a test. Start with start(port) or start(baseUrl), stop with stop(); the static hooks
 * (setLatestVersion, addFile, addCartoon, ...) let tests set the server's state.
 */
public final class AppServer
{
	private static HttpServer server;
	private static ServerStore store;
	private static java.util.concurrent.ExecutorService executor;

	private AppServer()
	{}

	/** Starts on 127.0.0.1:port with an empty store; a running server is stopped first. */
	public static synchronized void start(int port) throws IOException
	{
		stop();
		store = new ServerStore("http://127.0.0.1:" + port + "/");
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/api", new HttpHandler()
		{
			@Override
			public void handle(HttpExchange exchange) throws IOException
			{
				Map<String, String> fields = new HashMap<String, String>();
				Map<String, byte[]> files = new HashMap<String, byte[]>();
				readRequest(exchange, fields, files);
				String body;
				synchronized (AppServer.class)
				{
					body = store.handle(fields, files);
				}
				send(exchange, 200, body.startsWith("<") ? "text/xml; charset=utf-8"
					: "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
			}
		});
		s.createContext("/file/", new HttpHandler()
		{
			@Override
			public void handle(HttpExchange exchange) throws IOException
			{
				String name = exchange.getRequestURI().getPath().substring("/file/".length());
				byte[] data;
				synchronized (AppServer.class)
				{
					data = store.files.get(name);
				}
				if (data == null)
					send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				else
					send(exchange, 200, contentType(name), data);
			}
		});
		executor = java.util.concurrent.Executors.newFixedThreadPool(4);
		s.setExecutor(executor);
		s.start();
		server = s;
	}

	/** Starts on the port of a base URL such as the resource server_url. */
	public static void start(String baseUrl) throws IOException
	{
		start(URI.create(baseUrl).getPort());
	}

	public static synchronized void stop()
	{
		if (server != null)
		{
			server.stop(0);
			server = null;
			executor.shutdownNow();
		}
	}

	public static void main(String[] args) throws IOException
	{
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("server on " + store.base);
	}

	// ---- test hooks ----

	/** The version the update check reports, its message and the apk it points at. */
	public static synchronized void setLatestVersion(String version, String message, byte[] apk)
	{
		store.latestVersion = version;
		store.updateMsg = message;
		store.updateUrl = apk == null ? "" : addFile("app-" + version + ".apk", apk);
	}

	/** Update check answers errorCode "99" (forced update) when true. */
	public static synchronized void setForceUpdate(boolean force)
	{
		store.forceUpdate = force;
	}

	/** Stores a file and returns its download URL. */
	public static synchronized String addFile(String name, byte[] data)
	{
		store.files.put(name, data);
		return store.base + "file/" + name;
	}

	public static synchronized void addCartoon(String title, byte[] image, int width, int height)
	{
		store.addCartoon(title, image, width, height);
	}

	public static synchronized void addRecommendedApp(String name, String content, String url, byte[] icon)
	{
		store.addApp(name, content, url, icon);
	}

	public static synchronized void putRecipe(int id, String html)
	{
		store.recipes.put(id, html);
	}

	/** Recorded feedback, each "title\ncontent". */
	public static synchronized List<String> feedback()
	{
		return new ArrayList<String>(store.feedback);
	}

	/** Titles of the forum threads, newest first. */
	public static synchronized List<String> threadTitles()
	{
		return store.threadTitles();
	}

	/** Replies of a forum thread by its title, oldest first. */
	public static synchronized List<String> replies(String threadTitle)
	{
		return store.replies(threadTitle);
	}

	/** Titles of the diaries, newest first. */
	public static synchronized List<String> diaryTitles()
	{
		return store.diaryTitles();
	}

	/** The place (address) a diary was sent with, by its title, or null. */
	public static synchronized String diaryAddress(String diaryTitle)
	{
		for (ServerStore.Diary d : store.diaries)
			if (d.title.equals(diaryTitle))
				return d.address;
		return null;
	}

	/** Comments of a diary by its title, oldest first. */
	public static synchronized List<String> comments(String diaryTitle)
	{
		return store.comments(diaryTitle);
	}

	/** A user's profile fields (account, nickname, sex, birthday, delivery_address, head_img, token), or null. */
	public static synchronized Map<String, String> profile(String account)
	{
		return store.profile(account);
	}

	public static synchronized byte[] file(String name)
	{
		return store.files.get(name);
	}

	// ---- HTTP plumbing ----

	private static void readRequest(HttpExchange exchange, Map<String, String> fields,
		Map<String, byte[]> files) throws IOException
	{
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null)
			parseForm(query, fields);
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;)
			buf.write(b, 0, n);
		byte[] body = buf.toByteArray();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data"))
		{
			String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length());
			// ISO-8859-1 maps each byte to one char, so the parts can be cut as text and turned
			// back into the same bytes.
			String text = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary)))
			{
				int headerEnd = part.indexOf("\r\n\r\n");
				if (headerEnd < 0)
					continue;
				String headers = part.substring(0, headerEnd);
				String value = part.substring(headerEnd + 4);
				if (value.endsWith("\r\n"))
					value = value.substring(0, value.length() - 2);
				String name = attribute(headers, "name");
				if (name == null)
					continue;
				byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
				if (attribute(headers, "filename") != null)
					files.put(name, bytes);
				else
					fields.put(name, new String(bytes, StandardCharsets.UTF_8));
			}
		}
		else if (body.length > 0)
		{
			parseForm(new String(body, StandardCharsets.UTF_8), fields);
		}
	}

	private static String attribute(String headers, String key)
	{
		String marker = " " + key + "=\"";
		int i = headers.indexOf(marker);
		if (i < 0)
			marker = ";" + key + "=\"";
		i = headers.indexOf(marker);
		if (i < 0)
			return null;
		int start = i + marker.length();
		return headers.substring(start, headers.indexOf('"', start));
	}

	private static void parseForm(String form, Map<String, String> fields)
		throws IOException
	{
		for (String pair : form.split("&"))
		{
			if (pair.length() == 0)
				continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private static String contentType(String name)
	{
		String n = name.toLowerCase();
		if (n.endsWith(".png"))
			return "image/png";
		if (n.endsWith(".jpg") || n.endsWith(".jpeg"))
			return "image/jpeg";
		if (n.endsWith(".apk"))
			return "application/vnd.android.package-archive";
		return "application/octet-stream";
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] data)
		throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	static int[] imageSize(byte[] data)
	{
		try
		{
			java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(data));
			if (image != null)
				return new int[] { image.getWidth(), image.getHeight() };
		}
		catch (Throwable e)
		{}
		return new int[] { 0, 0 };
	}

	static String newId()
	{
		return UUID.randomUUID().toString().replace("-", "");
	}

	static Map<String, String> map()
	{
		return new LinkedHashMap<String, String>();
	}
}
