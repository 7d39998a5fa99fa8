package mmfserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom house requests ("定制", and the my-custom list). The layout and floor fields arrive as
 * the index WheelView reports, which counts its blank top row, so it is already the number picked (1室 = 1).
 */
final class CustomApi {
	/** Most requests one user may keep (more gives 30009). */
	static final int LIMIT = 5;

	private CustomApi() {
	}

	static void register(StubServer s) {
		Store st = s.store;

		// Both answer styles of the app: status/msg (CustomActivity) and responsecode (AddHousePreferCallback).
		s.route("add_house_prefer_android_sec", r -> {
			Store.User u = st.user(r.uid());
			if (u == null) {
				return answer("10014", 0, "缺少参数");
			}
			if (u.customs.size() >= LIMIT) {
				return answer("30009", 0, "定制房源数量已达上限");
			}
			Store.Custom c = new Store.Custom();
			List<String> ids = new ArrayList<>();
			for (Store.User x : st.users) {
				for (Store.Custom y : x.customs) {
					ids.add(y.id);
				}
			}
			c.id = st.nextId(ids, 0);
			c.phone = r.get("phone");
			c.weixin = r.get("weixin");
			c.region_id = r.get("region_id");
			c.area_id = r.get("area_id");
			c.min_price = r.get("min_price");
			c.max_price = r.get("max_price");
			c.chamber_num = r.get("chamber_num");
			c.hall_num = r.get("hall_num");
			c.toilet_num = r.get("toilet_num");
			c.min_floor = r.get("min_floor");
			c.max_floor = r.get("max_floor");
			c.create_time = Store.now();
			u.customs.add(c);
			return answer("30001", 1, "提交成功");
		});

		s.route("show_house_prefer_android", r -> {
			Store.User u = st.user(r.uid());
			if (u == null) {
				return StubServer.fail("10014");
			}
			List<Map<String, String>> out = new ArrayList<>();
			for (Store.Custom c : u.customs) {
				out.add(view(st, c));
			}
			return StubServer.ok(out);
		});

		s.route("del_house_prefer_android", r -> {
			Store.User u = st.user(r.uid());
			if (u == null || !u.customs.removeIf(c -> c.id.equals(r.get("id")))) {
				return StubServer.fail("30008");
			}
			return StubServer.done();
		});
	}

	static String answer(String code, int status, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("responsecode", code);
		o.addProperty("status", status);
		o.addProperty("msg", msg);
		o.addProperty("result", "");
		return o.toString();
	}

	/** MyCustom. */
	static Map<String, String> view(Store st, Store.Custom c) {
		Store.Region g = st.region(c.region_id);
		Store.Area a = st.area(c.area_id);
		Map<String, String> m = new LinkedHashMap<>();
		m.put("id", c.id);
		m.put("type", c.chamber_num);
		m.put("max_floor", c.max_floor);
		m.put("min_floor", c.min_floor);
		m.put("min_size", "");
		m.put("max_size", "");
		m.put("max_price", c.max_price);
		m.put("min_price", c.min_price);
		m.put("area_name", a == null ? "" : a.name);
		m.put("hall_num", c.hall_num);
		m.put("community_name", "");
		m.put("toilet_num", c.toilet_num);
		m.put("forward", "");
		m.put("region_name", g == null ? "" : g.name);
		m.put("create_time", c.create_time);
		m.put("weixin", c.weixin);
		m.put("content", "");
		return m;
	}

	/** A house fits a request by region, street, price (万) and number of rooms. */
	static boolean matches(Store.Custom c, Store.House h, Store.Area a) {
		if (!c.region_id.isEmpty() && (a == null || !c.region_id.equals(a.region_id))) {
			return false;
		}
		if (!c.area_id.isEmpty() && (a == null || !c.area_id.equals(a.id))) {
			return false;
		}
		double money = Store.num(h.money);
		if (money < Store.num(c.min_price) || (Store.num(c.max_price) > 0 && money > Store.num(c.max_price))) {
			return false;
		}
		return c.chamber_num.equals(h.chamber_num);
	}
}
