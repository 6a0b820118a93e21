package com.welderel.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class WXPayUtil {
	/** The body at the URL; null when it cannot be read. */
	public static byte[] httpGet(String url) {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}
}
