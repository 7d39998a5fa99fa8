package mmfserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: every path the app calls, answered on a loopback HTTP server.
 * Answers are computed from the in-memory {@link Store}, seeded from stubs/server/seed.json.
 * App paths are /apiv3/api_for_android/&lt;name&gt; (the host is ignored); each area class registers its names.
 */
public class StubServer {

	public interface Handler {
		String handle(Req r) throws Exception;
	}

	/** One request: form fields (urlencoded or multipart, plus the query string) and file parts. */
	public static final class Req {
		public final String method;
		public final String name;
		public final Map<String, String> params = new LinkedHashMap<>();
		public final Map<String, byte[]> files = new LinkedHashMap<>();

		Req(String method, String name) {
			this.method = method;
			this.name = name;
		}

		/** The parameter's value, "" when absent. */
		public String get(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}

		public boolean has(String key) {
			return !get(key).isEmpty();
		}

		/** The uid the request names: "uid" or "user_id". */
		public String uid() {
			return has("uid") ? get("uid") : get("user_id");
		}

		/** A JSON object parameter (send_info); empty when absent or not an object. */
		public JsonObject json(String key) {
			try {
				return JsonParser.parseString(get(key)).getAsJsonObject();
			} catch (RuntimeException e) {
				return new JsonObject();
			}
		}

		public int page() {
			try {
				return Math.max(1, Integer.parseInt(get("page").trim()));
			} catch (NumberFormatException e) {
				return 1;
			}
		}
	}

	public static final String PREFIX = "/apiv3/api_for_android/";
	static final Gson GSON = new Gson();

	public final Store store;
	private final Map<String, Handler> routes = new HashMap<>();
	private final Set<String> signed = new HashSet<>();
	private HttpServer http;

	public StubServer() throws IOException {
		this(Paths.get("stubs/server/seed.json"));
	}

	public StubServer(Path seed) throws IOException {
		store = Store.load(seed);
		store.server = this;
		AuthApi.register(this);
		RefApi.register(this);
		HouseApi.register(this);
		PushApi.register(this);
		CommunityApi.register(this);
		SellApi.register(this);
		AgentApi.register(this);
		CustomApi.register(this);
	}

	public void route(String name, Handler h) {
		routes.put(name, h);
	}

	/** A route whose POST requests carry RequestSigner's fields. */
	public void signedRoute(String name, Handler h) {
		routes.put(name, h);
		signed.add(name);
	}

	public StubServer start() throws IOException {
		return start(0);
	}

	public StubServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.start();
		return this;
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	/** The SMS code last sent to this phone, or null: what the user reads in the message. */
	public String smsCode(String phone) {
		synchronized (store) {
			return store.smsCodes.get(phone);
		}
	}

	// ---- envelope helpers ----

	/** Success: the payload serialized to JSON text, carried as a string in "result". */
	public static String ok(Object payload) {
		return okJson(GSON.toJson(payload));
	}

	/** Success with payload JSON text as given. */
	public static String okJson(String payloadJson) {
		JsonObject o = new JsonObject();
		o.addProperty("responsecode", "30001");
		o.addProperty("result", payloadJson);
		return o.toString();
	}

	/** Success with an empty result, for requests whose answer is only the code. */
	public static String done() {
		return okJson("");
	}

	public static String fail(String code) {
		JsonObject o = new JsonObject();
		o.addProperty("responsecode", code);
		o.addProperty("result", "");
		return o.toString();
	}

	/** RequestSigner contract: sign = md5(timestamp + nonce + "mmf"), lowercase hex. */
	static boolean signOk(Req r) {
		return r.has("timestamp") && r.has("nonce")
				&& Store.md5(r.get("timestamp") + r.get("nonce") + "mmf").equals(r.get("sign"));
	}

	// ---- HTTP ----

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
			if (path.startsWith(PREFIX)) {
				String name = path.substring(PREFIX.length());
				Handler h = routes.get(name);
				if (h == null) {
					send(ex, 404, "text/plain", ("unknown path " + path).getBytes(StandardCharsets.UTF_8));
					return;
				}
				Req r = new Req(ex.getRequestMethod(), name);
				parseForm(ex.getRequestURI().getRawQuery(), r);
				parseBody(ex, r);
				String body;
				synchronized (store) {
					if (signed.contains(name) && !"GET".equals(r.method) && !signOk(r)) {
						body = fail("10014");
					} else {
						body = h.handle(r);
					}
				}
				send(ex, 200, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/img/")) {
				byte[] img;
				synchronized (store) {
					img = store.images.get(path.substring(5));
				}
				String type = path.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "image/png";
				send(ex, 200, img != null ? type : "image/png", img != null ? img : Assets.png(path));
			} else if (path.matches("/api(v2)?/api_for_android/\\w+_agrement")) {
				send(ex, 200, "text/html; charset=UTF-8",
						Assets.page(path.substring(path.lastIndexOf('/') + 1)).getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 404, "text/plain", ("unknown path " + path).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static void parseBody(HttpExchange ex, Req r) throws IOException {
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (body.length == 0) {
			return;
		}
		if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
			String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
			parseMultipart(body, boundary, r);
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8), r);
		}
	}

	private static void parseForm(String s, Req r) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			r.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Req r) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the delimiter
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, delim, start);
			if (headerEnd < 0 || next < 0) {
				break;
			}
			String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			int dataStart = headerEnd + 4;
			int dataEnd = next - 2; // CRLF before the next delimiter
			byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
			System.arraycopy(body, dataStart, data, 0, data.length);
			String name = headers.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
			if (headers.matches("(?is).*\\bfilename=\".*")) {
				r.files.put(name, data);
			} else {
				r.params.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) {
				if (a[i + j] != b[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** Manual runs: java mmfserver.StubServer [port] (from the project root). */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 40123;
		StubServer s = new StubServer().start(port);
		System.out.println("mmf stub server on " + s.url());
		Thread.currentThread().join();
	}
}
