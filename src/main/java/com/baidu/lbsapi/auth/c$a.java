package com.baidu.lbsapi.auth;

/**
 * Callback of c: receives the licence check's result as a JSON string with a "status".
 */
interface c$a<T> {
	void a(T t);
}
