package com.welderel.net.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** The weekly version's HTTP calls: GET, a form POST, a posted stream, answered with the body as text. */
public class HttpClientUtil {
	private static final int TIMEOUT = 15000;

	/** The body of a GET; "" when the server cannot be reached. */
	public String sendGet(String url) {
		try {
			return get(url);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Sends a GET (an ad click's tracking request) on a new thread, as the UI thread may not use the network. */
	public static void sendGetInBackground(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				new HttpClientUtil().sendGet(url);
			}
		}).start();
	}

	/** The body of a form POST; "" when the server cannot be reached. */
	public String sendPost(String url, Map<String, String> params) {
		try {
			return post(url, params);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The user service's command line ("cloud name=... key=[...]") posted as the body; "" on failure. */
	public String sendStreamPost(String cmd) {
		try {
			return stream(STREAM_URL, cmd.getBytes("UTF-8"), "text/plain; charset=UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** A JPEG photo posted to the user service for the given auth and file name. */
	public void sendPhotoStreamPost(ByteArrayOutputStream photo, String auth, String name) {
		try {
			stream(STREAM_URL + "?auth=" + URLEncoder.encode(auth, "UTF-8") + "&name=" + URLEncoder.encode(name, "UTF-8"),
					photo.toByteArray(), "image/jpeg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Where the user service's commands go (the code names no address for them). */
	private static final String STREAM_URL = "http://www.news-portal.example/v/cloud_api";

	private static String stream(String url, byte[] body, String type) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", type);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body);
		}
		return read(conn);
	}

	private static String get(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return read(conn);
	}

	private static String post(String url, Map<String, String> params) throws IOException {
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (body.length() > 0) body.append('&');
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		return read(conn);
	}

	private static String read(HttpURLConnection conn) throws IOException {
		int code = conn.getResponseCode();
		InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			try (InputStream i = in) {
				byte[] buf = new byte[4096];
				int n;
				while ((n = i.read(buf)) != -1) out.write(buf, 0, n);
			}
		}
		conn.disconnect();
		return out.toString("UTF-8");
	}
}
