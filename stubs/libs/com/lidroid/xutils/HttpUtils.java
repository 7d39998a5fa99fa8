// Stand-in for xUtils 2.x HttpUtils (not served by any registry): send() makes a real HTTP request
// with HttpURLConnection on a background thread and calls the RequestCallBack on the main looper.
// POST bodies are urlencoded forms (UTF-8), or multipart/form-data when a file part is present;
// GET carries the fields in the query. When the system property mmf.server is set (for example
// http://127.0.0.1:40123), every request, http or https, goes to that origin, keeping path and query.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * send posts onStart to the main looper, then runs perform on a shared pool of daemon threads, so
 * onStart is queued ahead of the request's other callbacks on the same handler. perform redirects
 * the URL, writes the body for POST and reads the whole response as UTF-8 text. It then posts
 * onSuccess for a status below 300, with the text cast to T whatever T is. It posts onFailure for
 * a status of 300 or above, carrying the reason phrase or else the code, and also for an
 * IOException, carrying its message. For POST, onLoading is posted once, after the body is sent,
 * with the body length as both total and current. GET sends no files and appends the fields to the
 * URL with ? or with & when a query is already there.
 */
public class HttpUtils {

    public static final String SERVER_PROPERTY = "mmf.server";

    private static final int TIMEOUT_MILLIS = 15 * 1000;
    private static final String CHARSET = "UTF-8";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "HttpUtils");
            t.setDaemon(true);
            return t;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    public <T> void send(final HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                perform(method, url, params == null ? new RequestParams() : params, callBack);
            }
        });
    }

    private <T> void perform(HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        HttpURLConnection conn = null;
        try {
            String target = redirect(url);
            boolean post = method == HttpMethod.POST;
            if (!post && !params.getBodyParams().isEmpty()) {
                target += (target.indexOf('?') < 0 ? "?" : "&") + formEncode(params.getBodyParams());
            }
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setRequestMethod(post ? "POST" : "GET");
            if (post) {
                final byte[] body;
                if (params.getFileParams().isEmpty()) {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
                    body = formEncode(params.getBodyParams()).getBytes(CHARSET);
                } else {
                    String boundary = UUID.randomUUID().toString().replace("-", "");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    body = multipart(params, boundary);
                }
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onLoading(body.length, body.length, true);
                        }
                    }
                });
            }
            final int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            final String text = in == null ? "" : new String(readAll(in), CHARSET);
            if (status < 300) {
                @SuppressWarnings("unchecked")
                final ResponseInfo<T> info = new ResponseInfo<T>(status, (T) text);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess(info);
                        }
                    }
                });
            } else {
                String reason = conn.getResponseMessage();
                final String msg = reason == null ? String.valueOf(status) : reason;
                deliverFailure(callBack, new HttpException(status, msg), msg);
            }
        } catch (IOException e) {
            deliverFailure(callBack, new HttpException(e), String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private <T> void deliverFailure(final RequestCallBack<T> callBack, final HttpException error, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }

    /** Applies the mmf.server setting: same path and query, on the configured origin. */
    static String redirect(String url) throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return url;
        }
        URL u = new URL(url);
        String origin = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        String path = u.getPath() == null || u.getPath().length() == 0 ? "/" : u.getPath();
        return origin + path + (u.getQuery() == null ? "" : "?" + u.getQuery());
    }

    private static String formEncode(List<Map.Entry<String, String>> fields) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : fields) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(field.getKey(), CHARSET)).append('=');
            if (field.getValue() != null) {
                sb.append(URLEncoder.encode(field.getValue(), CHARSET));
            }
        }
        return sb.toString();
    }

    private static byte[] multipart(RequestParams params, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> field : params.getBodyParams()) {
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n"
                    + "Content-Type: text/plain; charset=" + CHARSET + "\r\n\r\n").getBytes(CHARSET));
            if (field.getValue() != null) {
                out.write(field.getValue().getBytes(CHARSET));
            }
            out.write("\r\n".getBytes(CHARSET));
        }
        for (Map.Entry<String, File> part : params.getFileParams()) {
            File file = part.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes(CHARSET));
            InputStream in = new FileInputStream(file);
            out.write(readAll(in));
            out.write("\r\n".getBytes(CHARSET));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return buf.toByteArray();
        } finally {
            in.close();
        }
    }
}
