package mmfserver;

/** Code → text tables shared with the app's pickers (SellOneActivity, AdminHouse). */
final class Names {
	static final String[] DIRECTIONS = { "朝南", "朝北", "朝东", "朝西", "南北", "东西", "西南", "西北", "东南", "东北" };
	static final String[] HOUSE_TYPES = { "别墅", "砖房", "高层", "底商", "写字楼" };
	static final String[] CHANQUAN = { "私产房", "公产房", "其他", "企业产" };

	private Names() {
	}

	static String direction(String code) {
		return pick(DIRECTIONS, code);
	}

	static String houseType(String code) {
		return pick(HOUSE_TYPES, code);
	}

	static String chanquan(String code) {
		return pick(CHANQUAN, code);
	}

	/** 1-based code into the table; "" when out of range. */
	private static String pick(String[] table, String code) {
		try {
			int i = Integer.parseInt(code.trim()) - 1;
			return i >= 0 && i < table.length ? table[i] : "";
		} catch (RuntimeException e) {
			return "";
		}
	}
}
