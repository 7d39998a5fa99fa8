// Stand-in for xUtils 2.x HttpRequest (not served by any registry): only its nested HttpMethod enum,
// the request method that HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        /**
         * Only GET and POST here; the real enum also has PUT, DELETE and other methods.
         */
        GET, POST
    }
}
