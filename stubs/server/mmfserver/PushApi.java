package mmfserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Pushed houses and unread counts. Pushes are kept per user, or per push client id when logged out. */
final class PushApi {
	private PushApi() {
	}

	static void register(StubServer s) {
		Store st = s.store;

		s.route("unread_pushed_num_android", r -> {
			int unread = 0;
			for (String status : st.pushedFor(r.uid(), r.get("cid")).values()) {
				if ("0".equals(status)) {
					unread++;
				}
			}
			Map<String, String> m = new LinkedHashMap<>();
			m.put("push_num", String.valueOf(unread));
			m.put("concern_red", String.valueOf(newInConcerns(st, st.user(r.uid()))));
			return StubServer.ok(m);
		});

		s.signedRoute("show_pushed_android", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map.Entry<String, String> e : st.pushedFor(r.uid(), r.get("cid")).entrySet()) {
				Store.House h = st.house(e.getKey());
				if (h != null) {
					Map<String, Object> row = st.simple(h, null);
					row.put("status", e.getValue());
					rows.add(row);
				}
			}
			Collections.reverse(rows);
			return StubServer.ok(Store.page(rows, r.page(), 10));
		});

		s.route("read_all_pushed_house_android", r -> {
			st.pushedFor(r.uid(), r.get("cid")).replaceAll((k, v) -> "1");
			return StubServer.done();
		});

		s.route("click_pushed_android", r -> {
			LinkedHashMap<String, String> pushed = st.pushedFor(r.uid(), r.get("cid"));
			if (pushed.containsKey(r.get("house_id"))) {
				pushed.put(r.get("house_id"), "1");
			}
			return StubServer.done();
		});
	}

	/** Online houses in the user's followed communities listed since the user last looked at them. */
	static int newInConcerns(Store st, Store.User u) {
		if (u == null) {
			return 0;
		}
		return st.houses(h -> "1".equals(h.state) && u.concerns.contains(h.community_id)
				&& h.create_time.compareTo(u.concernSeen) > 0).size();
	}

	/** A house that has just gone online is pushed to every user whose custom request it matches. */
	static void pushToMatching(Store st, Store.House h) {
		Store.Area a = st.areaOf(h);
		for (Store.User u : st.users) {
			for (Store.Custom c : u.customs) {
				if (CustomApi.matches(c, h, a)) {
					u.pushed.remove(h.id);
					u.pushed.put(h.id, "0");
					break;
				}
			}
		}
	}
}
