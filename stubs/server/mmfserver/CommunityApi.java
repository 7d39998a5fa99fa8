package mmfserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Community search, follows and the followed communities' houses. */
final class CommunityApi {
	/** Most communities one user may follow (more gives 50002). */
	static final int CONCERN_LIMIT = 5;

	private CommunityApi() {
	}

	static void register(StubServer s) {
		Store st = s.store;

		s.route("search_communityname_android", r -> {
			String name = r.get("community_name").trim();
			List<Map<String, String>> out = new ArrayList<>();
			for (Store.Community c : st.communities) {
				if (c.mingcheng.contains(name)) {
					Store.Area a = st.area(c.area_id);
					Store.Region g = a == null ? null : st.region(a.region_id);
					Map<String, String> m = new LinkedHashMap<>();
					m.put("quyu", g == null ? "" : g.name);
					m.put("jiequ", a == null ? "" : a.name);
					m.put("mingcheng", c.mingcheng);
					m.put("community_id", c.id);
					m.put("region_id", g == null ? "" : g.id);
					m.put("area_id", a == null ? "" : a.id);
					out.add(m);
				}
			}
			return StubServer.ok(out);
		});

		s.route("add_concern_community", r -> {
			Store.User u = st.user(r.uid());
			String id = r.get("community_id");
			if (u == null || st.community(id) == null) {
				return StubServer.fail("10014");
			}
			if (u.concerns.contains(id)) {
				return StubServer.fail("50001");
			}
			if (u.concerns.size() >= CONCERN_LIMIT) {
				return StubServer.fail("50002");
			}
			u.concerns.add(id);
			return StubServer.done();
		});

		s.route("del_concern_community", r -> {
			Store.User u = st.user(r.uid());
			if (u == null || !u.concerns.remove(r.get("id"))) {
				return StubServer.fail("10014");
			}
			return StubServer.done();
		});

		s.route("suggest_community_list", r -> {
			Store.User u = st.user(r.uid());
			List<Map<String, String>> out = new ArrayList<>();
			for (Store.Community c : st.communities) {
				if (u == null || !u.concerns.contains(c.id)) {
					out.add(simple(st, c));
				}
			}
			return StubServer.ok(out);
		});

		s.route("concern_community_list", r -> {
			Store.User u = st.user(r.uid());
			List<Map<String, String>> out = new ArrayList<>();
			if (u != null) {
				for (String id : u.concerns) {
					Store.Community c = st.community(id);
					if (c != null) {
						out.add(simple(st, c));
					}
				}
			}
			return StubServer.ok(out);
		});

		// Looking at the first page clears the "new houses in followed communities" count.
		s.signedRoute("concern_community_house", r -> {
			Store.User u = st.user(r.uid());
			if (u == null) {
				return StubServer.fail("10014");
			}
			List<Store.House> list = HouseApi.newestFirst(
					st.houses(h -> "1".equals(h.state) && u.concerns.contains(h.community_id)));
			if (r.page() == 1) {
				u.concernSeen = Store.now();
			}
			return StubServer.ok(Store.page(st.simple(list), r.page(), 10));
		});
	}

	/** SimpleCommunity. */
	static Map<String, String> simple(Store st, Store.Community c) {
		Store.Area a = st.area(c.area_id);
		Store.Region g = a == null ? null : st.region(a.region_id);
		List<Store.House> onSale = st.houses(h -> "1".equals(h.state) && c.id.equals(h.community_id));
		Map<String, String> m = new LinkedHashMap<>();
		m.put("id", c.id);
		m.put("mingcheng", c.mingcheng);
		m.put("junjia", String.valueOf(HouseApi.avgUnitPrice(onSale)));
		m.put("quyu", g == null ? "" : g.name);
		m.put("jiequ", a == null ? "" : a.name);
		m.put("house_num", String.valueOf(onSale.size()));
		m.put("thumb_image", st.abs(c.thumb));
		m.put("dizhi", c.dizhi);
		return m;
	}
}
