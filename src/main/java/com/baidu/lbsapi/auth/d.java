package com.baidu.lbsapi.auth;

/**
 * The licence check that c runs on its own thread. No licence server can be reached from here,
 * so the answer is always a refusal, made without any network call.
 */
class d implements Runnable {

	private final c owner;

	d(c owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.a("{\"status\":-1,\"message\":\"licence server unreachable: refused\"}");
	}
}
