package mmfserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Agent review ("我的管理"). House states: "0" waiting for review, "1" online, "2" taken down;
 * changes need the uid of an agent user (ifadmin "1").
 */
final class AgentApi {
	static final String[] EDIT_FIELDS = { "title", "name", "tel", "money", "chamber_num", "hall_num", "toilet_num",
			"square", "floor", "total_floor", "forward", "content" };

	private AgentApi() {
	}

	static void register(StubServer s) {
		Store st = s.store;

		s.signedRoute("get_agent_house_list", r -> {
			String type = r.has("type") ? r.get("type") : "0";
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Store.House h : HouseApi.newestFirst(st.houses(h -> type.equals(h.state)))) {
				rows.add(adminHouse(st, h));
			}
			return StubServer.ok(Store.page(rows, r.page(), 10));
		});

		StubServer.Handler detail = r -> {
			Store.House h = st.house(r.get("id"));
			return h == null ? StubServer.fail("60005") : StubServer.ok(detail(st, h));
		};
		s.route("get_agent_house_detail", detail);
		s.route("get_agent_online_house_detail", detail);
		s.route("get_agent_down_house_detail", detail);

		s.route("down_house_reason", r -> StubServer.ok(st.down_reasons));

		s.route("agent_down_house", r -> {
			if (!r.has("uid") || !r.has("id") || !r.has("reason")) {
				return StubServer.fail("10014");
			}
			if (!isAgent(st, r)) {
				return StubServer.fail("60001");
			}
			Store.House h = st.house(r.get("id"));
			if (h == null || !"1".equals(h.state)) {
				return StubServer.fail("60005");
			}
			h.state = "2";
			h.records.add(r.get("reason"));
			return StubServer.done();
		});

		s.route("del_agent_house_by_id", r -> {
			if (!isAgent(st, r)) {
				return StubServer.fail("60001");
			}
			Store.House h = st.house(r.get("id"));
			if (h == null) {
				return StubServer.fail("60005");
			}
			st.houses.remove(h);
			return StubServer.done();
		});

		// Review puts the house online (and pushes it to matching custom requests); an unknown community is added.
		s.route("agent_reviewed_house_by_id", r -> {
			if (missing(r, "community_name")) {
				return StubServer.fail("10014");
			}
			if (!isAgent(st, r)) {
				return StubServer.fail("60001");
			}
			Store.House h = st.house(r.get("id"));
			if (h == null || !"0".equals(h.state)) {
				return StubServer.fail("60002");
			}
			edit(h, r);
			Store.Community c = st.communityByName(r.get("community_name"));
			if (c == null) {
				c = new Store.Community();
				List<String> ids = new ArrayList<>();
				for (Store.Community x : st.communities) {
					ids.add(x.id);
				}
				c.id = st.nextId(ids, 300);
				c.mingcheng = r.get("community_name");
				c.area_id = "";
				c.dizhi = "";
				c.jungong = "";
				c.jiaotong = "";
				c.thumb = "";
				st.communities.add(c);
			}
			h.community_id = c.id;
			h.community_name = c.mingcheng;
			if (h.lat <= 0) {
				h.lat = c.lat;
				h.lng = c.lng;
			}
			h.state = "1";
			h.create_time = Store.now();
			PushApi.pushToMatching(st, h);
			return StubServer.done();
		});

		s.route("agent_update_online_house", r -> {
			if (missing(r)) {
				return StubServer.fail("10014");
			}
			if (!isAgent(st, r)) {
				return StubServer.fail("60001");
			}
			Store.House h = st.house(r.get("id"));
			if (h == null || !"1".equals(h.state)) {
				return StubServer.fail("60004");
			}
			edit(h, r);
			return StubServer.done();
		});

		s.route("return_online_house", r -> {
			if (!isAgent(st, r)) {
				return StubServer.fail("60001");
			}
			Store.House h = st.house(r.get("id"));
			if (h == null || !"2".equals(h.state)) {
				return StubServer.fail("60005");
			}
			h.state = "1";
			return StubServer.done();
		});
	}

	static boolean isAgent(Store st, StubServer.Req r) {
		Store.User u = st.user(r.get("uid"));
		return u != null && "1".equals(u.ifadmin);
	}

	static boolean missing(StubServer.Req r, String... extra) {
		if (!r.has("uid") || !r.has("id")) {
			return true;
		}
		for (String f : EDIT_FIELDS) {
			if (f.equals("content") ? !r.params.containsKey(f) : !r.has(f)) {
				return true;
			}
		}
		for (String f : extra) {
			if (!r.has(f)) {
				return true;
			}
		}
		return false;
	}

	static void edit(Store.House h, StubServer.Req r) {
		h.title = r.get("title");
		h.owner_name = r.get("name");
		h.tel = r.get("tel");
		h.money = r.get("money");
		h.chamber_num = r.get("chamber_num");
		h.hall_num = r.get("hall_num");
		h.toilet_num = r.get("toilet_num");
		h.square = r.get("square");
		h.floor = r.get("floor");
		h.total_floor = r.get("total_floor");
		h.direction = r.get("forward");
		h.content = r.get("content");
	}

	/** AdminHouse: string is the state text shown under the row. */
	static Map<String, Object> adminHouse(Store st, Store.House h) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", h.id);
		m.put("title", h.title);
		m.put("house_type", h.chamber_num + "室" + h.hall_num + "厅" + h.toilet_num + "卫");
		m.put("floor", h.floor + "/" + h.total_floor + "层");
		m.put("square", h.square);
		m.put("money", h.money);
		String text;
		if ("0".equals(h.state)) {
			text = "提交于" + h.create_time;
		} else if ("1".equals(h.state)) {
			text = "已上线 " + h.create_time;
		} else {
			text = "下架原因：" + (h.records.isEmpty() ? "" : h.records.get(h.records.size() - 1));
		}
		m.put("string", text);
		m.put("tag", h.tags);
		m.put("img_url", h.pics.isEmpty() ? "" : st.abs(h.pics.get(0)));
		return m;
	}

	/** The agent detail read by AdminHouse (forward is "1".."10"; "Id" with a capital I). */
	static Map<String, Object> detail(Store st, Store.House h) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("Id", h.id);
		m.put("title", h.title);
		m.put("community_name", h.community_name);
		m.put("if_exist_community", st.communityByName(h.community_name) != null ? "1" : "0");
		m.put("name", h.owner_name);
		m.put("tel", h.tel);
		m.put("money", h.money);
		m.put("chamber_num", h.chamber_num);
		m.put("hall_num", h.hall_num);
		m.put("toilet_num", h.toilet_num);
		m.put("square", h.square);
		m.put("floor", h.floor);
		m.put("total_floor", h.total_floor);
		m.put("forward", Names.direction(h.direction).isEmpty() ? "1" : h.direction.trim());
		m.put("content", h.content);
		List<String> imgs = new ArrayList<>();
		for (String p : h.pics) {
			imgs.add(st.abs(p));
		}
		m.put("imgs", imgs);
		for (int i = 1; i <= 3; i++) {
			int k = h.records.size() - i;
			m.put("record" + i, k >= 0 ? h.records.get(k) : "");
		}
		return m;
	}
}
