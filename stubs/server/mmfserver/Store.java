package mmfserver;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The stand-in's state: seeded from seed.json (Gson maps the file onto these fields), changed by requests. */
public final class Store {

	public static class Region {
		public String id, name;
	}

	public static class Area {
		public String id, name, region_id;
	}

	public static class Community {
		public String id, mingcheng, area_id, dizhi, jungong, jiaotong, thumb;
		public List<String> mating = new ArrayList<>();
		public double lat, lng;
	}

	public static class House {
		public String id, title, community_id, community_name, square, money, chamber_num, hall_num, toilet_num,
				floor, total_floor, direction, chanquan, type, zhuangxiu, tags, content, owner_name, tel, uid,
				state, create_time;
		public int tuijian;
		public List<String> pics = new ArrayList<>();
		/** Reasons given when the house was taken down, latest last. */
		public List<String> records = new ArrayList<>();
		public double lat, lng;
	}

	public static class User {
		public String uid, username, password, name, ifadmin, weixin, type, live, get_news, regtime;
		/** house id -> time, for favourites, called and viewed houses. */
		public LinkedHashMap<String, String> collects = new LinkedHashMap<>();
		public LinkedHashMap<String, String> called = new LinkedHashMap<>();
		public LinkedHashMap<String, String> viewed = new LinkedHashMap<>();
		public LinkedHashSet<String> concerns = new LinkedHashSet<>();
		/** pushed house id -> status ("0" unread, "1" read). */
		public LinkedHashMap<String, String> pushed = new LinkedHashMap<>();
		public List<Custom> customs = new ArrayList<>();
		/** When the user last looked at the followed communities' houses (create_time text). */
		public String concernSeen = "";
	}

	public static class Custom {
		public String id, region_id, area_id, phone, weixin, min_price, max_price, chamber_num, hall_num, toilet_num,
				min_floor, max_floor, create_time;
	}

	public static class Agent {
		public String name, phone, image;
	}

	public static class Loan {
		public String name;
		public double daikuan1, daikuan3, daikuan5, daikuan10, gongjijin5, gongjijin10;
	}

	public List<Region> regions = new ArrayList<>();
	public List<Area> areas = new ArrayList<>();
	public List<Community> communities = new ArrayList<>();
	public List<House> houses = new ArrayList<>();
	public List<User> users = new ArrayList<>();
	public Agent agent = new Agent();
	public List<Loan> loans = new ArrayList<>();
	public List<String> tags = new ArrayList<>();
	public List<String> hotwords = new ArrayList<>();
	public List<String> down_reasons = new ArrayList<>();
	public LinkedHashMap<String, List<Map<String, String>>> filters = new LinkedHashMap<>();

	/** Not seeded. */
	public transient Map<String, String> smsCodes;
	public transient Map<String, Integer> smsCounts;
	/** push client id -> uid it was bound to ("" when bound logged out). */
	public transient Map<String, String> cids;
	/** Pushes to devices with no user: cid -> (house id -> status). */
	public transient Map<String, LinkedHashMap<String, String>> cidPushed;
	/** Uploaded photos, served under /img/<name>. */
	public transient Map<String, byte[]> images;
	public transient StubServer server;

	static Store load(Path seed) throws IOException {
		Store s;
		try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
			s = StubServer.GSON.fromJson(in, Store.class);
		}
		s.smsCodes = new HashMap<>();
		s.smsCounts = new HashMap<>();
		s.cids = new HashMap<>();
		s.cidPushed = new HashMap<>();
		s.images = new HashMap<>();
		for (House h : s.houses) {
			Community c = s.community(h.community_id);
			if (h.community_name == null) {
				h.community_name = c != null ? c.mingcheng : "";
			}
		}
		return s;
	}

	// ---- lookups ----

	public User user(String uid) {
		for (User u : users) {
			if (u.uid.equals(uid)) {
				return u;
			}
		}
		return null;
	}

	public User userByPhone(String phone) {
		for (User u : users) {
			if (u.username.equals(phone)) {
				return u;
			}
		}
		return null;
	}

	public House house(String id) {
		for (House h : houses) {
			if (h.id.equals(id)) {
				return h;
			}
		}
		return null;
	}

	public Community community(String id) {
		for (Community c : communities) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}

	public Community communityByName(String name) {
		for (Community c : communities) {
			if (c.mingcheng.equals(name)) {
				return c;
			}
		}
		return null;
	}

	public Area area(String id) {
		for (Area a : areas) {
			if (a.id.equals(id)) {
				return a;
			}
		}
		return null;
	}

	public Region region(String id) {
		for (Region r : regions) {
			if (r.id.equals(id)) {
				return r;
			}
		}
		return null;
	}

	Area areaOf(House h) {
		Community c = community(h.community_id);
		return c == null ? null : area(c.area_id);
	}

	Region regionOf(House h) {
		Area a = areaOf(h);
		return a == null ? null : region(a.region_id);
	}

	String nextId(List<String> ids, int base) {
		int max = base;
		for (String id : ids) {
			try {
				max = Math.max(max, Integer.parseInt(id));
			} catch (NumberFormatException e) {
				// not numeric
			}
		}
		return String.valueOf(max + 1);
	}

	String nextHouseId() {
		List<String> ids = new ArrayList<>();
		for (House h : houses) {
			ids.add(h.id);
		}
		return nextId(ids, 0);
	}

	List<House> houses(Predicate<House> p) {
		List<House> out = new ArrayList<>();
		for (House h : houses) {
			if (p.test(h)) {
				out.add(h);
			}
		}
		return out;
	}

	List<House> online() {
		return houses(h -> "1".equals(h.state));
	}

	/** The user's pushed houses: by uid when logged in, else by push client id. */
	LinkedHashMap<String, String> pushedFor(String uid, String cid) {
		User u = user(uid);
		if (u != null) {
			return u.pushed;
		}
		return cidPushed.computeIfAbsent(cid, k -> new LinkedHashMap<>());
	}

	// ---- JSON views ----

	/** The SimpleHouse keys the app reads. */
	Map<String, Object> simple(House h, String time) {
		Map<String, Object> m = new LinkedHashMap<>();
		Area a = areaOf(h);
		Region r = regionOf(h);
		m.put("id", h.id);
		m.put("title", h.title);
		m.put("floor", h.floor + "/" + h.total_floor + "层");
		m.put("square", h.square);
		m.put("area_name", a == null ? "" : a.name);
		m.put("region_name", r == null ? "" : r.name);
		m.put("community_name", h.community_name);
		m.put("chamber_num", h.chamber_num);
		m.put("hall_num", h.hall_num);
		m.put("toilet_num", h.toilet_num);
		m.put("forward", Names.direction(h.direction));
		m.put("money", h.money);
		m.put("img_url", h.pics.isEmpty() ? "" : abs(h.pics.get(0)));
		m.put("status", h.state);
		m.put("tel", h.tel);
		m.put("zhuanxiu", h.zhuangxiu);
		m.put("tag", h.tags);
		m.put("create_time", time != null ? time : h.create_time);
		m.put("createTime", time != null ? time : h.create_time);
		m.put("tuijian", h.tuijian);
		return m;
	}

	List<Map<String, Object>> simple(List<House> list) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (House h : list) {
			out.add(simple(h, null));
		}
		return out;
	}

	/** PageInfo: TotalRec is the total across pages. */
	static Map<String, Object> page(List<?> all, int page, int size) {
		if (size <= 0) {
			size = 10;
		}
		int from = Math.min(all.size(), (page - 1) * size);
		int to = Math.min(all.size(), from + size);
		List<?> rows = all.subList(from, to);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("TotalRec", all.size());
		m.put("CurrPageIndex", page);
		m.put("PageSize", size);
		m.put("TotalPage", (all.size() + size - 1) / size);
		m.put("CurrPageNum", rows.size());
		m.put("list", new ArrayList<Object>(rows));
		return m;
	}

	/** Image paths in the seed are server-relative; the app needs absolute http:// URLs. */
	String abs(String url) {
		if (url == null || url.isEmpty() || url.startsWith("http")) {
			return url == null ? "" : url;
		}
		return server.url() + url;
	}

	public Map<String, Object> userView(User u) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("uid", u.uid);
		m.put("username", u.username);
		m.put("name", u.name);
		m.put("ifadmin", u.ifadmin);
		m.put("weixin", u.weixin);
		m.put("type", u.type);
		m.put("live", u.live);
		m.put("get_news", u.get_news);
		m.put("regtime", u.regtime);
		return m;
	}

	// ---- utilities ----

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	public static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static double num(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** "a_b" range test; "none", "" or unparsable mean any. */
	static boolean inRange(String range, String value) {
		if (range == null || range.isEmpty() || "none".equals(range)) {
			return true;
		}
		String[] ab = range.split("_");
		if (ab.length != 2) {
			return true;
		}
		try {
			double lo = Double.parseDouble(ab[0]), hi = Double.parseDouble(ab[1]), v = num(value);
			return v >= lo && v <= hi;
		} catch (NumberFormatException e) {
			return true;
		}
	}
}
