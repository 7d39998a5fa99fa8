package mmfserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Home tab, lists and searches, house detail, favourites, calls and viewed houses. */
final class HouseApi {
	private HouseApi() {
	}

	static void register(StubServer s) {
		Store st = s.store;

		s.route("recommend_house_android", r -> {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("list", st.simple(newestFirst(st.houses(h -> "1".equals(h.state) && h.tuijian == 1))));
			return StubServer.ok(m);
		});

		s.route("get_house_aveinfo_yester_android", r -> {
			List<Store.House> online = st.online();
			Map<String, String> m = new LinkedHashMap<>();
			m.put("price", String.valueOf(avgUnitPrice(online)));
			m.put("amout", String.valueOf(online.size()));
			return StubServer.ok(m);
		});

		StubServer.Handler filtered = r -> {
			JsonObject c = r.json("send_info");
			int page = parseInt(AuthApi.str(c, "page"), 1);
			int size = parseInt(AuthApi.str(c, "pagenum"), 10);
			List<Store.House> list = search(st, c);
			return StubServer.ok(Store.page(st.simple(list), Math.max(1, page), size));
		};
		s.signedRoute("get_search_house_android", filtered);
		s.signedRoute("get_search_house_android_new", filtered);

		s.signedRoute("search_house_android_new", r -> StubServer.ok(
				Store.page(st.simple(byKeyword(st, r.get("keyword"))), r.page(), 10)));

		// Old keyword search: nothing found gives 30005 with recommendations in result.
		s.signedRoute("search_house_android", r -> {
			List<Store.House> list = byKeyword(st, r.get("keyword"));
			if (list.isEmpty()) {
				List<Store.House> rec = newestFirst(st.houses(h -> "1".equals(h.state) && h.tuijian == 1));
				JsonObject o = new JsonObject();
				o.addProperty("responsecode", "30005");
				o.addProperty("result", StubServer.GSON.toJson(st.simple(rec)));
				return o.toString();
			}
			return StubServer.ok(Store.page(st.simple(list), r.page(), 10));
		});

		s.signedRoute("get_house_info_android", r -> {
			Store.House h = st.house(r.get("house_id"));
			if (h == null) {
				return StubServer.fail("60005");
			}
			Store.User u = st.user(r.uid());
			return StubServer.ok(detail(st, h, u != null && u.collects.containsKey(h.id)));
		});

		s.route("add_user_called_android", r -> mark(st, r, "called"));
		s.route("add_viewed_android", r -> mark(st, r, "viewed"));
		s.route("add_house_collect", r -> mark(st, r, "collects"));
		s.route("del_collect", r -> {
			Store.User u = st.user(r.uid());
			if (u == null) {
				return StubServer.fail("10014");
			}
			u.collects.remove(r.get("house_id"));
			return StubServer.done();
		});

		s.route("show_collect_house", r -> marked(st, r, "collects"));
		s.signedRoute("show_user_called_android", r -> marked(st, r, "called"));
		s.route("show_viewed_android", r -> marked(st, r, "viewed"));

		// The user's own uploads, every state; the list's status is the app's: "1" in review, "2" online,
		// "3" taken down (state 0, 1, 2).
		s.route("show_my_upload_android", r -> {
			String uid = r.uid();
			if (st.user(uid) == null) {
				return StubServer.fail("10014");
			}
			List<Map<String, Object>> list = st.simple(newestFirst(st.houses(h -> uid.equals(h.uid))));
			for (Map<String, Object> m : list) {
				m.put("status", String.valueOf(Integer.parseInt((String) m.get("status")) + 1));
			}
			return StubServer.ok(Store.page(list, r.page(), 10));
		});
	}

	/** Filters of ChooseHttp: type (rooms, "above" = more than 5), region, area, price (万), square (m²), keyword. */
	static List<Store.House> search(Store st, JsonObject c) {
		String type = AuthApi.str(c, "type"), region = AuthApi.str(c, "region"), area = AuthApi.str(c, "area");
		String price = AuthApi.str(c, "price"), square = AuthApi.str(c, "square");
		List<Store.House> out = new ArrayList<>();
		for (Store.House h : byKeyword(st, AuthApi.str(c, "keyword"))) {
			Store.Area a = st.areaOf(h);
			if (!any(type) && !("above".equals(type) ? Store.num(h.chamber_num) > 5 : type.equals(h.chamber_num))) {
				continue;
			}
			if (!any(region) && (a == null || !region.equals(a.region_id))) {
				continue;
			}
			if (!any(area) && (a == null || !area.equals(a.id))) {
				continue;
			}
			if (!Store.inRange(price, h.money) || !Store.inRange(square, h.square)) {
				continue;
			}
			out.add(h);
		}
		return out;
	}

	/** Online houses whose title, community, region, street or tags contain the keyword; newest first. */
	static List<Store.House> byKeyword(Store st, String keyword) {
		String k = keyword == null ? "" : keyword.trim();
		return newestFirst(st.houses(h -> {
			if (!"1".equals(h.state)) {
				return false;
			}
			if (k.isEmpty()) {
				return true;
			}
			Store.Area a = st.areaOf(h);
			Store.Region g = st.regionOf(h);
			String text = h.title + " " + h.community_name + " " + (a == null ? "" : a.name) + " "
					+ (g == null ? "" : g.name) + " " + h.tags;
			return text.contains(k);
		}));
	}

	static boolean any(String v) {
		return v.isEmpty() || "none".equals(v);
	}

	static List<Store.House> newestFirst(List<Store.House> list) {
		list.sort(Comparator.comparing((Store.House h) -> h.create_time).reversed());
		return list;
	}

	static int parseInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	static long avgUnitPrice(List<Store.House> list) {
		double sum = 0;
		int n = 0;
		for (Store.House h : list) {
			if (Store.num(h.square) > 0) {
				sum += Store.num(h.money) * 10000 / Store.num(h.square);
				n++;
			}
		}
		return n == 0 ? 0 : Math.round(sum / n);
	}

	static LinkedHashMap<String, String> marks(Store.User u, String kind) {
		switch (kind) {
		case "called":
			return u.called;
		case "viewed":
			return u.viewed;
		default:
			return u.collects;
		}
	}

	/** Records a house in one of the user's lists (moved to the newest place if already there). */
	static String mark(Store st, StubServer.Req r, String kind) {
		Store.User u = st.user(r.uid());
		String id = r.get("house_id");
		if (u == null || st.house(id) == null) {
			return StubServer.fail("10014");
		}
		LinkedHashMap<String, String> m = marks(u, kind);
		m.remove(id);
		m.put(id, Store.now());
		return StubServer.done();
	}

	/** One of the user's lists, newest first, as PageInfo; createTime is when the user marked the house. */
	static String marked(Store st, StubServer.Req r, String kind) {
		Store.User u = st.user(r.uid());
		if (u == null) {
			return StubServer.fail("10014");
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map.Entry<String, String> e : marks(u, kind).entrySet()) {
			Store.House h = st.house(e.getKey());
			if (h != null) {
				rows.add(st.simple(h, e.getValue()));
			}
		}
		Collections.reverse(rows);
		return StubServer.ok(Store.page(rows, r.page(), 10));
	}

	/** The 36 keys HouseDetailCallback reads. */
	static Map<String, Object> detail(Store st, Store.House h, boolean collected) {
		Store.Community c = st.community(h.community_id);
		Store.Area a = st.areaOf(h);
		Store.Region g = st.regionOf(h);
		double money = Store.num(h.money), square = Store.num(h.square);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("house_title", h.title);
		m.put("release_time", h.create_time.length() >= 10 ? h.create_time.substring(0, 10) : h.create_time);
		m.put("tuijian", String.valueOf(h.tuijian));
		m.put("shoucang", collected ? "1" : "0");
		m.put("sell_price", h.money);
		m.put("sell_aveprice", (square > 0 ? Math.round(money * 10000 / square) : 0) + "元/平米");
		m.put("pay_first", Math.round(money * 0.3) + "万");
		m.put("pay_month", monthly(st, money * 0.7 * 10000, 20) + "元");
		m.put("size", h.square);
		m.put("type", h.chamber_num + "室" + h.hall_num + "厅" + h.toilet_num + "卫");
		m.put("direction", Names.direction(h.direction));
		m.put("floor", h.floor + "/" + h.total_floor + "层");
		m.put("zhuangxiu", h.zhuangxiu == null ? "" : h.zhuangxiu);
		m.put("chanquan", Names.chanquan(h.chanquan));
		m.put("tags", h.tags == null ? "" : h.tags);
		List<Store.House> same = st.houses(x -> "1".equals(x.state) && !x.id.equals(h.id)
				&& x.community_id != null && x.community_id.equals(h.community_id));
		m.put("other_house", String.valueOf(same.size()));
		m.put("introduction", h.content == null ? "" : h.content);
		m.put("address", c == null ? "" : c.dizhi);
		m.put("longitude", h.lng > 0 ? String.valueOf(h.lng) : c != null ? String.valueOf(c.lng) : "0");
		m.put("latitude", h.lat > 0 ? String.valueOf(h.lat) : c != null ? String.valueOf(c.lat) : "0");
		m.put("phone", h.tel);
		m.put("house_type", Names.houseType(h.type));
		m.put("jungong", c == null ? "" : c.jungong);
		List<Store.House> inCommunity = st.houses(x -> "1".equals(x.state) && x.community_id != null
				&& x.community_id.equals(h.community_id));
		m.put("name", "小区均价" + avgUnitPrice(inCommunity) + "元/平米");
		m.put("community_name", h.community_name);
		m.put("agentname", st.agent.name);
		m.put("agentphone", st.agent.phone);
		m.put("agentimage", st.abs(st.agent.image));
		List<String> pics = new ArrayList<>();
		for (String p : h.pics) {
			pics.add(st.abs(p));
		}
		m.put("house_pics", pics);
		String dir = Names.direction(h.direction);
		m.put("zhuwo", rooms(dir, (int) Store.num(h.chamber_num), square * 0.15));
		m.put("keting", rooms(dir, (int) Store.num(h.hall_num), square * 0.2));
		m.put("bath", rooms(dir, (int) Store.num(h.toilet_num), square * 0.05));
		List<Map<String, String>> mating = new ArrayList<>();
		if (c != null) {
			for (String t : c.mating) {
				mating.add(Map.of("content", t));
			}
		}
		m.put("mating", mating);
		List<Store.House> guess = st.houses(x -> "1".equals(x.state) && !x.id.equals(h.id)
				&& st.regionOf(x) == g);
		m.put("guess_house_list", st.simple(newestFirst(guess).subList(0, Math.min(4, guess.size()))));
		m.put("diqu", (g == null ? "" : g.name) + " " + (a == null ? "" : a.name));
		m.put("jiaotong", Map.of("content", c == null || c.jiaotong == null ? "" : c.jiaotong));
		return m;
	}

	static List<Map<String, String>> rooms(String dir, int n, double size) {
		List<Map<String, String>> out = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			out.add(Map.of("string", dir + " " + Math.round(size * (i == 0 ? 1 : 0.8)) + "㎡"));
		}
		return out;
	}

	/** Equal monthly payment for a commercial loan at the first rate table's 5-year-plus rate. */
	static long monthly(Store st, double principal, int years) {
		double rate = st.loans.isEmpty() ? 0.049 : st.loans.get(0).daikuan10;
		double i = rate / 12;
		int n = years * 12;
		return Math.round(principal * i * Math.pow(1 + i, n) / (Math.pow(1 + i, n) - 1));
	}
}
