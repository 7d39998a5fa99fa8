package mmfserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reference data the app caches at start: regions, filters, rates, tags, hot words. */
final class RefApi {
	private RefApi() {
	}

	static void register(StubServer s) {
		Store st = s.store;

		// GET from MainActivity carries nothing; the POST from ChooseActivity is signed.
		s.signedRoute("search_region_area_android", r -> {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("region", st.regions);
			m.put("area", areas(st));
			return StubServer.ok(m);
		});

		s.route("get_house_filter_list", r -> {
			Map<String, Object> m = new LinkedHashMap<>(st.filters);
			m.put("region", st.regions);
			m.put("area", areas(st));
			return StubServer.ok(m);
		});

		s.route("tool_lilv", r -> StubServer.ok(st.loans));

		s.route("get_house_tag_android", r -> {
			List<Map<String, String>> tags = new ArrayList<>();
			for (String t : st.tags) {
				Map<String, String> m = new LinkedHashMap<>();
				m.put("name", t);
				tags.add(m);
			}
			return StubServer.ok(tags);
		});

		s.route("search_hotword_android", r -> StubServer.ok(st.hotwords));
	}

	/** Area with both region_id and pid (CustomActivity reads pid). */
	static List<Map<String, String>> areas(Store st) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Store.Area a : st.areas) {
			Map<String, String> m = new LinkedHashMap<>();
			m.put("id", a.id);
			m.put("name", a.name);
			m.put("region_id", a.region_id);
			m.put("pid", a.region_id);
			out.add(m);
		}
		return out;
	}
}
