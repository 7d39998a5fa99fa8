package mmfserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/** Log in, SMS codes, registration, password change, push-id binding. */
final class AuthApi {
	/** More code requests than this per phone are refused with 10018. */
	static final int SMS_LIMIT = 10;
	private static final SecureRandom RANDOM = new SecureRandom();

	private AuthApi() {
	}

	static void register(StubServer s) {
		Store st = s.store;

		s.route("user_enter_android", r -> {
			JsonObject info = r.json("send_info");
			String phone = str(info, "username");
			String password = str(info, "password");
			Store.User u = st.userByPhone(phone);
			if (u == null || !u.password.equalsIgnoreCase(password)) {
				return StubServer.fail("10019");
			}
			return StubServer.ok(st.userView(u));
		});

		// SMS login; a phone with no account gets one (it has proved it owns the number).
		s.route("user_enter_by_phone_android", r -> {
			String phone = r.get("username");
			if (phone.isEmpty() || !codeOk(st, phone, r.get("sign"))) {
				return StubServer.fail("10021");
			}
			Store.User u = st.userByPhone(phone);
			if (u == null) {
				u = newUser(st, phone, "");
			}
			return StubServer.ok(st.userView(u));
		});

		s.route("user_bind_app_android", r -> {
			if (r.has("cid")) {
				st.cids.put(r.get("cid"), r.uid());
			}
			return StubServer.done();
		});

		s.signedRoute("ask_user_sign_android", r -> {
			String phone = str(r.json("send_info"), "tel_num");
			if (st.userByPhone(phone) != null) {
				return StubServer.fail("10017");
			}
			return sendCode(st, phone);
		});

		s.signedRoute("ask_user_sign_android_for_house", r -> sendCode(st, str(r.json("send_info"), "tel_num")));

		s.route("register_user_android_new", r -> {
			String phone = r.get("username");
			if (phone.isEmpty() || !r.has("password")) {
				return StubServer.fail("10014");
			}
			if (st.userByPhone(phone) != null) {
				return StubServer.fail("10017");
			}
			if (!codeOk(st, phone, r.get("sign"))) {
				return StubServer.fail("10021");
			}
			newUser(st, phone, r.get("password"));
			return StubServer.done();
		});

		s.route("modify_password_android_new", r -> {
			String phone = r.get("phone");
			if (phone.isEmpty() || !r.has("new_pwd")) {
				return StubServer.fail("10014");
			}
			Store.User u = st.userByPhone(phone);
			if (u == null) {
				return StubServer.fail("10019");
			}
			if (!codeOk(st, phone, r.get("sign"))) {
				return StubServer.fail("10021");
			}
			u.password = r.get("new_pwd");
			return StubServer.done();
		});
	}

	static String sendCode(Store st, String phone) {
		if (!phone.matches("1\\d{10}")) {
			return StubServer.fail("10014");
		}
		int n = st.smsCounts.getOrDefault(phone, 0);
		if (n >= SMS_LIMIT) {
			return StubServer.fail("10018");
		}
		st.smsCounts.put(phone, n + 1);
		// No SMS goes out here. The four-digit code is only stored in smsCodes for codeOk to
		// compare against, whereas the service this imitates texts the code to the phone.
		st.smsCodes.put(phone, String.format("%04d", RANDOM.nextInt(10000)));
		return StubServer.done();
	}

	/** The code last sent to the phone. */
	static boolean codeOk(Store st, String phone, String code) {
		String sent = st.smsCodes.get(phone);
		return sent != null && sent.equals(code.trim());
	}

	static Store.User newUser(Store st, String phone, String passwordMd5) {
		Store.User u = new Store.User();
		java.util.List<String> ids = new java.util.ArrayList<>();
		for (Store.User x : st.users) {
			ids.add(x.uid);
		}
		u.uid = st.nextId(ids, 1000);
		u.username = phone;
		u.password = passwordMd5;
		u.name = "";
		u.ifadmin = "0";
		u.weixin = "";
		u.type = "1";
		u.live = "1";
		u.get_news = "1";
		u.regtime = Store.today();
		st.users.add(u);
		return u;
	}

	static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}
}
