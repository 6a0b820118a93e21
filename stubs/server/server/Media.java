/*
 * Part of the stand-in for the app's servers (see StubServer): the files host
 * (files.magazine.example) that the seed's URLs point at. Every file is made on request from the
 * store: plain placeholder PNGs, a tone as WAV audio, zip packages (ReadRoutes), an
 * APK-shaped zip, and simple help and share pages.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

import static server.StubServer.Resp;
import static server.StubServer.err;
import static server.StubServer.route;

final class Media {
    static void register() {
        route("GET", "/img/{name}", r -> Resp.file(r, "image/png", png(r.p("name"))));
        route("GET", "/audio/{id}.wav", r -> {
            JSONObject a = Routes.article(r);
            return Resp.file(r, "audio/wav", wav(a.getIntValue("duration"), r.id()));
        });
        route("GET", "/packages/{kind}-{id}.zip", r -> {
            JSONObject m = r.store.magazines.get(r.id());
            if (m == null || !r.store.kind(m).equals(r.p("kind"))) throw err(404, "未找到", "not_found");
            return Resp.file(r, "application/zip", zip(ReadRoutes.packageFiles(r.store, m)));
        });
        route("GET", "/apk/{name}", r -> {
            Map<String, byte[]> files = new LinkedHashMap<>();
            files.put("version.txt", r.store.seed.getJSONObject("app").getString("version").getBytes(StandardCharsets.UTF_8));
            return Resp.file(r, "application/vnd.android.package-archive", zip(files));
        });
        route("GET", "/help/pages/{page}/index.html", r -> {
            JSONArray page = r.store.seed.getJSONObject("pages").getJSONArray(r.p("page"));
            if (page == null) throw err(404, "未找到", "not_found");
            // magazine.toAppScene() is the app's JavaScript bridge to its feedback screen.
            return html(page.getString(0), "<p>" + page.getString(1) + "</p><p><a href=\"javascript:magazine.toAppScene()\">意见反馈</a></p>");
        });
        route("GET", "/share/{kind}/{id}.html", r -> {
            JSONObject o = ("articles".equals(r.p("kind")) ? r.store.articles : r.store.magazines).get(r.id());
            if (o == null) throw err(404, "未找到", "not_found");
            return html(Objects.toString(o.get("title"), o.getString("name")), "<p>" + o.get("summary") + "</p>");
        });
    }

    static Resp html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain placeholder: a colour taken from the name, one darker block in the middle. */
    static byte[] png(String name) throws IOException {
        Matcher m = Pattern.compile("(.*)_(\\d{1,4})x(\\d{1,4})\\.\\w+").matcher(name);
        boolean sized = m.matches();
        int w = sized ? Math.max(1, Integer.parseInt(m.group(2))) : 300, h = sized ? Math.max(1, Integer.parseInt(m.group(3))) : 200;
        float hue = ((sized ? m.group(1) : name).hashCode() & 0xffff) / 65536f;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.35f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.6f, 0.6f));
        g.fillRect(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** 8 kHz 8-bit mono PCM WAV: a quiet tone as long as the article's duration (at most 10 min). */
    static byte[] wav(int seconds, int id) {
        int n = 8000 * Math.max(1, Math.min(600, seconds));
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 40 * Math.sin(2 * Math.PI * (220 + 55 * (id % 5)) * i / 8000)));
        return b.array();
    }

    static byte[] zip(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
