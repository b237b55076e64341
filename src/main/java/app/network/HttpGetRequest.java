/*
 * Performs an HTTPS GET: buildUrl merges the stored parameters into the URL, then execute opens
 * the connection, adds every entry of the headers map, reads the whole body as UTF-8 and returns
 * status and body as an HttpResponse. Headers take effect only if they are put into the map before
 * execute runs.
 */
package app.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import strings.AccessibilityStringHelper;
import text.Gs1Joiner;

public final class HttpGetRequest {
	public final String url;
	public final Map<String, String> params;
	public final HashMap headers;

	public HttpGetRequest(HashMap hashMap, String str) {
		this.url = str;
		this.params = hashMap;
		this.headers = new HashMap();
	}

	// Appends the URL-encoded parameters to the URL as a query string.
	public static String buildUrl(String str, Map<String, String> map) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
		boolean z = true;
		// Entries follow the map's iteration order, which is unspecified for a HashMap; keys go in
		// as given and values are encoded, with a null value giving "key=". For {"q": "a b"} the
		// query is "q=a+b".
		if (it.hasNext()) {
			Map.Entry<String, String> next = it.next();
			sb.append(next.getKey());
			sb.append("=");
			sb.append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
		}
		while (it.hasNext()) {
			Map.Entry<String, String> next2 = it.next();
			sb.append("&");
			sb.append(next2.getKey());
			sb.append("=");
			sb.append(next2.getValue() != null ? URLEncoder.encode(next2.getValue(), "UTF-8") : "");
		}
		String sb2 = sb.toString();
		// An empty map returns the URL unchanged, without a "?".
		if (sb2.isEmpty()) {
			return str;
		}
		if (str.contains("?")) {
			if (str.endsWith("&")) {
				z = false;
			}
			return AccessibilityStringHelper.concat(str, z ? "&".concat(sb2) : sb2);
		}
		return Gs1Joiner.join(str, "?", sb2);
	}

	public final HttpResponse execute() throws IOException {
		HttpsURLConnection httpsURLConnection = null;
		InputStream inputStream = null;
		String body = null;
		try {
			String buildUrl = buildUrl(this.url, this.params);
			String message = "GET Request URL: ".concat(buildUrl);
			if (Log.isLoggable("FirebaseCrashlytics", 2)) {
				Log.v("FirebaseCrashlytics", message, null);
			}
			// The cast limits this to https URLs.
			httpsURLConnection = (HttpsURLConnection) new URL(buildUrl).openConnection();
			// Connect and read each time out after 10000 ms with a SocketTimeoutException.
			httpsURLConnection.setReadTimeout(10000);
			httpsURLConnection.setConnectTimeout(10000);
			httpsURLConnection.setRequestMethod("GET");
			for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
				httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
			}
			httpsURLConnection.connect();
			int responseCode = httpsURLConnection.getResponseCode();
			// HttpURLConnection throws here for error status codes, so those reach the catch block
			// instead of returning an HttpResponse; body stays null only if no stream is returned.
			inputStream = httpsURLConnection.getInputStream();
			if (inputStream != null) {
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				char[] cArr = new char[8192];
				StringBuilder sb = new StringBuilder();
				while (true) {
					int read = bufferedReader.read(cArr);
					if (read == -1) {
						break;
					}
					sb.append(cArr, 0, read);
				}
				body = sb.toString();
			}
			if (inputStream != null) {
				inputStream.close();
			}
			httpsURLConnection.disconnect();
			return new HttpResponse(responseCode, body);
		} catch (Throwable th) {
			if (inputStream != null) {
				inputStream.close();
			}
			if (httpsURLConnection != null) {
				httpsURLConnection.disconnect();
			}
			throw th;
		}
	}
}
