package mmfserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Selling: uploads add a house waiting for an agent's review. */
final class SellApi {
	private SellApi() {
	}

	static void register(StubServer s) {
		Store st = s.store;

		// The owner's phone is proved by the SMS code, except for agents (UploadHouseTwo sends ifadmin "1").
		s.route("upload_house_info_android_sec", r -> {
			JsonObject info = r.json("send_info");
			Store.User u = st.user(AuthApi.str(info, "uid"));
			boolean agent = u != null && "1".equals(u.ifadmin) && "1".equals(AuthApi.str(info, "ifadmin"));
			if (!agent && !AuthApi.codeOk(st, AuthApi.str(info, "phone_number"), AuthApi.str(info, "phone_sign"))) {
				return StubServer.fail("10021");
			}
			addHouse(st, info, r.get("house_content"), r.files.get("img"));
			return StubServer.done();
		});

		s.signedRoute("upload_house_info_android_new", r -> {
			addHouse(st, r.json("send_info"), r.get("house_content"), r.files.get("img"));
			return StubServer.done();
		});
	}

	static Store.House addHouse(Store st, JsonObject info, String content, byte[] zip) throws IOException {
		Store.House h = new Store.House();
		h.id = st.nextHouseId();
		h.community_name = AuthApi.str(info, "community_name");
		Store.Community c = st.community(AuthApi.str(info, "community_id"));
		if (c == null) {
			c = st.communityByName(h.community_name);
		}
		h.community_id = c == null ? "" : c.id;
		if (c != null) {
			h.community_name = c.mingcheng;
			h.lat = c.lat;
			h.lng = c.lng;
		}
		h.square = AuthApi.str(info, "square");
		h.money = AuthApi.str(info, "money");
		h.chamber_num = AuthApi.str(info, "chamber_num");
		h.hall_num = AuthApi.str(info, "hall_num");
		h.toilet_num = AuthApi.str(info, "toilet_num");
		h.floor = AuthApi.str(info, "floor");
		h.total_floor = AuthApi.str(info, "total_floor");
		h.direction = AuthApi.str(info, "direction");
		h.chanquan = AuthApi.str(info, "chanquan");
		h.type = info.has("type") ? AuthApi.str(info, "type") : "3";
		h.zhuangxiu = "";
		h.tags = AuthApi.str(info, "tags");
		h.content = content;
		h.owner_name = AuthApi.str(info, "phone_name");
		h.tel = AuthApi.str(info, "phone_number");
		h.uid = AuthApi.str(info, "uid");
		h.state = "0";
		h.create_time = Store.now();
		h.title = (h.community_name + " " + (h.chamber_num.isEmpty() ? "" : h.chamber_num + "室" + h.hall_num + "厅")
				+ (h.square.isEmpty() ? "" : " " + h.square + "平米")).trim();
		if (h.title.isEmpty()) {
			h.title = "新发布房源";
		}
		if (zip != null) {
			try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
				ZipEntry e;
				while ((e = in.getNextEntry()) != null) {
					String n = e.getName().toLowerCase();
					if (!e.isDirectory() && (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png"))) {
						String name = "u" + h.id + "_" + (h.pics.size() + 1) + n.substring(n.lastIndexOf('.'));
						st.images.put(name, in.readAllBytes());
						h.pics.add("/img/" + name);
					}
				}
			}
		}
		st.houses.add(h);
		return h;
	}
}
