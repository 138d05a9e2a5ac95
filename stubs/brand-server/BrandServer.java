package brandserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for www.brand-portal.example (ApiService): the JDK's HTTP server on 127.0.0.1, working
 * over data.json (system property brand.data, default stubs/brand-server/data.json). Brands, banners,
 * conditions and start codes come from the data; SMS codes, members, sessions (JSESSIONID cookie),
 * messages, hit and message counts are kept in memory per started server. The SMS code is printed
 * to System.out instead of being sent. Images (/img/name.png) are solid-colour PNGs made here.
 *
 * Run: java stubs/brand-server/BrandServer.java [port]   (default 8090, 0 = any free port)
 */
public class BrandServer {

    static final int PAGE_SIZE = 10;
    static final String PHONE = "1[3-9]\\d{9}";
    static final SecureRandom RND = new SecureRandom();
    static final int[] PALETTE = {0xF93B00, 0xE4572E, 0x29335C, 0xF3A712, 0x669BBC, 0x2A9D8F,
            0x8AB17D, 0xE76F51, 0x6D597A, 0x355070, 0xB56576, 0x4D908E};

    final Map<String, Object> data;
    final Map<Integer, Map<String, Object>> brands = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();                // mb -> SMS code
    final Map<String, Map<String, Object>> members = new HashMap<>(); // mb -> member
    final Map<String, String> sessions = new HashMap<>();             // JSESSIONID -> mb
    final List<Map<String, Object>> threads = new ArrayList<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    int seq;

    BrandServer(Map<String, Object> data) {
        this.data = data;
        for (Object o : list(data, "brands")) {
            Map<String, Object> b = map(o);
            brands.put(num(b, "bid"), b);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("brand server: http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts a server with fresh state on 127.0.0.1; port 0 takes any free port. */
    public static HttpServer start(int port) throws IOException {
        return serve(load(), port);
    }

    static BrandServer load() throws IOException {
        String file = System.getProperty("brand.data", "stubs/brand-server/data.json");
        return new BrandServer(map(new Json(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).value()));
    }

    static HttpServer serve(BrandServer bs, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", bs::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "brand-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path.substring(5, path.length() - 4)));
                return;
            }
            if (path.startsWith("/page/") && map(data.get("pages")).containsKey(path.substring(6))) {
                send(ex, 200, "text/html;charset=UTF-8", str(data.get("pages"), path.substring(6)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> q = params(ex);
            Map<String, Object> r;
            synchronized (this) {
                r = api(ex, path.substring(path.lastIndexOf('/') + 1), q, host);
            }
            if (r == null) {
                send(ex, 404, "text/plain;charset=UTF-8", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            StringBuilder b = new StringBuilder();
            write(b, r);
            send(ex, 200, "application/json;charset=UTF-8", b.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    Map<String, Object> api(HttpExchange ex, String name, Map<String, String> q, String host) {
        switch (name) {
            case "searchBrand.do": return searchBrand(q, host, false);
            case "searchYXBrand.do": return searchBrand(q, host, true);
            case "showBrand.do": return showBrand(q, host);
            case "searchAds.do": return searchAds(q, host);
            case "searchConditon.do": return searchCondition(q);
            case "getIndustryInfoForApp.do": return industryInfo();
            case "sendMsgForMb.do": return sendMsg(q);
            case "memberLoginApp.do": return login(ex, q);
            case "getMemberInfo.do": return memberInfo(ex);
            case "submitMemberIndustry.do":
            case "submitMemberMoney.do":
            case "submitMemberProperty.do": return submitMember(ex, name, q);
            case "leavMsgForBrand.do": return leaveMsg(ex, q, true);
            case "leavMsgNoBrand.do": return leaveMsg(ex, q, false);
            case "getBrandMessageForApp.do": return brandMessages(ex, q, host);
            case "getMessageInfo.do": return messageInfo(ex, q, host);
            case "seekIPZone.do": return seekZone(ex);
            case "qidong_ppjmw.jsp": return feed("ppjmw", host);
            case "yyb_qidong.jsp": return feed("yyb", host);
            case "fankui.jsp": return feed("feedback", host);
            default: return null;
        }
    }

    // ---- brands ----

    Map<String, Object> searchBrand(Map<String, String> q, String host, boolean premium) {
        Set<Integer> inds = new LinkedHashSet<>();
        for (String id : q.getOrDefault("b", "").split(",")) {
            if (id.trim().isEmpty()) continue;
            Integer i = toInt(id.trim());
            if (i == null || industry(i) == null) return err("400", "没有该行业: " + id);
            inds.add(i);
        }
        Integer sub = null;
        if (!q.getOrDefault("s", "").isEmpty()) {
            sub = toInt(q.get("s"));
            if (sub == null) return err("400", "行业参数有误: " + q.get("s"));
        }
        double[] range = null;
        if (!q.getOrDefault("m", "").isEmpty()) {
            if (amount(q.get("m")) == null) return err("400", "没有该投资金额: " + q.get("m"));
            range = range(q.get("m"));
        }
        String k = q.getOrDefault("k", "").trim().toLowerCase();
        Integer p = toInt(q.getOrDefault("p", "1"));
        if (p == null) return err("400", "页码有误: " + q.get("p"));
        List<Map<String, Object>> pool = new ArrayList<>();
        if (premium) {
            List<Object> yx = new ArrayList<>(list(data, "premium"));
            yx.sort((a, b) -> num(map(a), "level") - num(map(b), "level"));
            for (Object o : yx) pool.add(brands.get(num(map(o), "bid")));
        } else {
            pool.addAll(brands.values());
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> b : pool) {
            if (!inds.isEmpty() && !inds.contains(num(b, "industry"))) continue;
            if (sub != null && sub != num(b, "sub")) continue;
            if (range != null) {
                double low = range(str(b, "suminvest"))[0];
                if (low < range[0] || low >= range[1]) continue;
            }
            if (!k.isEmpty() && !str(b, "name").toLowerCase().contains(k) && !str(b, "service").toLowerCase().contains(k)) continue;
            hits.add(b);
        }
        int page = Math.max(p, 1); // 首页传 0 或 1
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(hits.size(), page * PAGE_SIZE); i++) {
            Map<String, Object> b = hits.get(i);
            int bid = num(b, "bid");
            Map<String, Object> row = premium
                    ? m("bid", bid, "bigIndustryId", num(b, "industry"), "smallIndustryId", String.valueOf(num(b, "sub")),
                        "brandname", b.get("name"), "companyname", b.get("company"), "province", b.get("province"),
                        "city", b.get("city"), "runtype", b.get("runtype"), "service", b.get("service"),
                        "suminvest", b.get("suminvest"), "logo", img(host, "logo_" + bid), "shopLogo", img(host, "shop_" + bid),
                        "hitn", num(b, "hitn"), "messageNum", num(b, "messageNum"), "shopqts", num(b, "direct") + num(b, "join"),
                        "directshopqts", num(b, "direct"), "joinshopqts", num(b, "join"), "level", level(bid))
                    : m("bid", bid, "vip", b.get("vip"), "logo", img(host, "logo_" + bid), "brandname", b.get("name"),
                        "service", b.get("service"), "city", b.get("city"), "suminvest", b.get("suminvest"),
                        "messageNum", num(b, "messageNum"), "shopqts", num(b, "direct") + num(b, "join"), "hitn", num(b, "hitn"));
            rows.add(row);
        }
        Map<String, Object> r = ok();
        if (premium) r.put("p", page);
        r.put("total", hits.size());
        r.put("object", rows);
        return r;
    }

    Map<String, Object> showBrand(Map<String, String> q, String host) {
        Integer bid = toInt(q.get("bid"));
        Map<String, Object> b = bid == null ? null : brands.get(bid);
        if (b == null) return err("404", "品牌不存在: " + q.get("bid"));
        b.put("hitn", num(b, "hitn") + 1L);
        List<Object> imgs = new ArrayList<>();
        for (int i = 1; i <= num(b, "imgs"); i++) imgs.add(img(host, "show_" + bid + "_" + i));
        Map<String, Object> r = ok();
        r.put("object", m("brandname", b.get("name"), "origin", b.get("origin"), "runtype", b.get("runtype"),
                "hitn", num(b, "hitn"), "messageNum", num(b, "messageNum"), "shopquts", num(b, "direct") + num(b, "join"),
                "directshopquts", num(b, "direct"), "joinshopquts", num(b, "join"), "suminvest", b.get("suminvest"),
                "introduce", b.get("introduce"), "showimgs", imgs));
        return r;
    }

    int level(int bid) {
        for (Object o : list(data, "premium")) if (num(map(o), "bid") == bid) return num(map(o), "level");
        return 0;
    }

    // ---- banners, conditions, industries ----

    Map<String, Object> searchAds(Map<String, String> q, String host) {
        Integer group = toInt(q.get("group_orgin"));
        if (group == null) return err("400", "广告组参数有误: " + q.get("group_orgin"));
        List<Object> rows = new ArrayList<>();
        Object ads = map(data.get("ads")).get(String.valueOf(group));
        if (ads != null) for (Object o : (List<?>) ads) {
            Map<String, Object> a = map(o);
            rows.add(m("imgurl", img(host, str(a, "img")), "showname", a.get("showname"), "link", String.valueOf(a.get("link"))));
        }
        Map<String, Object> r = ok();
        r.put("object", rows);
        return r;
    }

    Map<String, Object> searchCondition(Map<String, String> q) {
        String type = q.getOrDefault("managetype", "");
        String fid = q.getOrDefault("fid", "");
        List<Object> rows = new ArrayList<>();
        if (type.equals("money")) {
            for (Object o : list(data, "amounts")) {
                Map<String, Object> a = map(o);
                rows.add(m("id", num(a, "id"), "name", a.get("name"), "value", a.get("value")));
            }
        } else if (type.equals("industry") && fid.isEmpty()) {
            for (Object o : list(data, "industries")) {
                Map<String, Object> a = map(o);
                rows.add(m("id", num(a, "id"), "name", a.get("name"), "value", a.get("name")));
            }
        } else if (type.equals("industry")) {
            Integer f = toInt(fid);
            Map<String, Object> ind = f == null ? null : industry(f);
            if (ind == null) return err("400", "没有该行业: " + fid);
            for (Object o : list(ind, "subs")) {
                Map<String, Object> s = map(o);
                rows.add(m("id", num(s, "id"), "name", s.get("name"), "value", s.get("name")));
            }
        } else {
            return err("400", "未知的条件类型: " + type);
        }
        Map<String, Object> r = ok();
        r.put("object", rows);
        return r;
    }

    Map<String, Object> industryInfo() {
        List<Object> inds = new ArrayList<>();
        for (Object o : list(data, "industries")) {
            Map<String, Object> ind = map(o);
            int id = num(ind, "id");
            List<Object> sons = new ArrayList<>();
            sons.add(m("name", "全部" + ind.get("name"), "b", id, "s", 0)); // s 0 = 该行业全部
            for (Object so : list(ind, "subs")) sons.add(m("name", map(so).get("name"), "b", id, "s", num(map(so), "id")));
            inds.add(m("name", ind.get("name"), "sonIndustrys", sons));
        }
        Map<String, Object> r = ok();
        r.put("industrys", inds);
        return r;
    }

    Map<String, Object> industry(int id) {
        for (Object o : list(data, "industries")) if (num(map(o), "id") == id) return map(o);
        return null;
    }

    Map<String, Object> amount(String name) {
        for (Object o : list(data, "amounts")) if (name.equals(map(o).get("name"))) return map(o);
        return null;
    }

    /** "5-10" -> [5, 10]; "50-" -> [50, inf]; "8" -> [8, 8]. */
    static double[] range(String s) {
        String[] p = s.split("-", -1);
        double low = Double.parseDouble(p[0].trim());
        if (p.length == 1) return new double[]{low, low};
        return new double[]{low, p[1].trim().isEmpty() ? Double.MAX_VALUE : Double.parseDouble(p[1].trim())};
    }

    // ---- SMS, login, member ----

    Map<String, Object> sendMsg(Map<String, String> q) {
        String mb = q.getOrDefault("mb", "");
        if (!mb.matches(PHONE)) return err("400", "手机号码格式不正确");
        String code = String.format("%04d", RND.nextInt(10000));
        codes.put(mb, code);
        System.out.println("[brand-server] SMS to " + mb + ": 验证码 " + code);
        Map<String, Object> r = ok();
        r.put("msg", "验证码已发送");
        return r;
    }

    Map<String, Object> login(HttpExchange ex, Map<String, String> q) {
        String mb = q.getOrDefault("mb", "");
        if (!mb.matches(PHONE)) return err("400", "手机号码格式不正确");
        String code = codes.get(mb);
        if (code == null || !code.equals(q.get("verifyCode"))) return err("400", "验证码错误");
        codes.remove(mb);
        boolean known = members.containsKey(mb);
        if (!known) members.put(mb, m("mb", mb, "name", "", "zone", "", "industry", "", "money", ""));
        byte[] sid = new byte[16];
        RND.nextBytes(sid);
        String id = String.format("%032X", new BigInteger(1, sid));
        sessions.put(id, mb);
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
        // 本设备登录前的留言归到该会员
        String dev = "dev:" + q.getOrDefault("deviceId", "");
        if (!q.getOrDefault("deviceId", "").isEmpty())
            for (Map<String, Object> t : threads) if (dev.equals(t.get("owner"))) t.put("owner", mb);
        Map<String, Object> r = ok();
        r.put("total", known ? 1 : 0);
        return r;
    }

    String member(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) return null;
        for (String c : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID") && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
        }
        return null;
    }

    Map<String, Object> memberInfo(HttpExchange ex) {
        String mb = member(ex);
        Map<String, Object> r = ok();
        r.put("total", mb == null ? 0 : 1);
        if (mb != null) r.put("object", m("name", members.get(mb).get("name")));
        return r;
    }

    Map<String, Object> submitMember(HttpExchange ex, String name, Map<String, String> q) {
        String mb = member(ex);
        if (mb == null) return err("300", "未登录");
        Map<String, Object> mem = members.get(mb);
        if (name.equals("submitMemberIndustry.do")) {
            String ids = q.getOrDefault("industry", "");
            if (ids.isEmpty()) return err("400", "请至少选择一种行业");
            for (String id : ids.split(",")) {
                Integer i = toInt(id.trim());
                if (i == null || industry(i) == null) return err("400", "没有该行业: " + id);
            }
            mem.put("industry", ids);
        } else if (name.equals("submitMemberMoney.do")) {
            String money = q.getOrDefault("money", "");
            if (amount(money) == null) return err("400", "没有该投资金额: " + money);
            mem.put("money", money);
        } else {
            String n = q.getOrDefault("m_name", "").trim();
            if (n.isEmpty()) return err("400", "请输入姓名");
            mem.put("name", n);
            mem.put("zone", q.getOrDefault("m_zone", "").trim());
        }
        return ok();
    }

    // ---- messages ----

    Map<String, Object> leaveMsg(HttpExchange ex, Map<String, String> q, boolean forBrand) {
        String name = q.getOrDefault("m_name", "").trim(), content = q.getOrDefault("m_content", "").trim();
        if (name.isEmpty()) return err("400", "请输入姓名");
        if (!q.getOrDefault("m_mb", "").matches(PHONE)) return err("400", "手机号码格式不正确");
        if (content.isEmpty()) return err("400", "请输入咨询内容");
        int bid = 0;
        String cost;
        Map<String, Object> adv = map(data.get("advisor"));
        String reply = str(adv, "reply");
        if (forBrand) {
            Integer b = toInt(q.get("bid"));
            if (b == null || !brands.containsKey(b)) return err("400", "品牌不存在: " + q.get("bid"));
            bid = b;
            Map<String, Object> brand = brands.get(bid);
            brand.put("messageNum", num(brand, "messageNum") + 1L);
            cost = "¥" + brand.get("suminvest") + "万";
            reply = str(data, "autoReply").replace("{brand}", str(brand, "name"));
        } else {
            Map<String, Object> a = amount(q.getOrDefault("cost", ""));
            cost = a == null ? q.getOrDefault("cost", "") : str(a, "value");
        }
        String mb = member(ex);
        String owner = mb != null ? mb : "dev:" + q.getOrDefault("deviceId", "");
        Map<String, Object> thread = null;
        for (Map<String, Object> t : threads)
            if (owner.equals(t.get("owner")) && num(t, "bid") == bid) thread = t;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        if (thread == null) {
            thread = m("id", threads.size() + 1, "owner", owner, "bid", bid, "cost", cost, "msgs", new ArrayList<>());
            threads.add(thread);
        }
        List<Object> msgs = list(thread, "msgs");
        msgs.add(m("location", "right", "content", content, "pubitme", now, "img", "member",
                "name", name, "mb", q.get("m_mb"), "industryId", q.get("industryId"), "zone", q.get("zone"),
                "marketOrgin", q.get("marketOrgin")));
        if (msgs.size() == 1) // 新会话: 品牌方自动回复
            msgs.add(m("location", "left", "content", reply, "pubitme", now, "img", bid == 0 ? str(adv, "logo") : "logo_" + bid));
        thread.put("last", ++seq);
        return ok();
    }

    Map<String, Object> brandMessages(HttpExchange ex, Map<String, String> q, String host) {
        Set<Object> owners = new LinkedHashSet<>();
        String mb = member(ex);
        if (mb != null) owners.add(mb);
        if (!q.getOrDefault("deviceId", "").isEmpty()) owners.add("dev:" + q.get("deviceId"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> t : threads) if (owners.contains(t.get("owner"))) mine.add(t);
        mine.sort((a, b) -> num(b, "last") - num(a, "last"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : mine) {
            List<Object> msgs = list(t, "msgs");
            Map<String, Object> last = map(msgs.get(msgs.size() - 1));
            rows.add(m("id", num(t, "id"), "brandlogo", img(host, threadLogo(t)), "brandname", threadName(t),
                    "pubtime", last.get("pubitme"), "content", last.get("content")));
        }
        Map<String, Object> r = ok();
        r.put("object", rows);
        return r;
    }

    Map<String, Object> messageInfo(HttpExchange ex, Map<String, String> q, String host) {
        String mb = member(ex);
        if (mb == null) return err("300", "未登录");
        Integer mid = toInt(q.get("mid"));
        Map<String, Object> thread = null;
        for (Map<String, Object> t : threads) if (mid != null && num(t, "id") == mid && mb.equals(t.get("owner"))) thread = t;
        if (thread == null) return err("404", "没有该消息: " + q.get("mid"));
        List<Object> models = new ArrayList<>();
        for (Object o : list(thread, "msgs")) {
            Map<String, Object> msg = map(o);
            models.add(m("location", msg.get("location"), "content", msg.get("content"), "pubitme", msg.get("pubitme"),
                    "logo", img(host, str(msg, "img"))));
        }
        Map<String, Object> r = ok();
        r.put("object", m("logo", img(host, threadLogo(thread)), "name", threadName(thread), "cost", thread.get("cost"),
                "messgeModels", models));
        return r;
    }

    String threadLogo(Map<String, Object> t) {
        return num(t, "bid") == 0 ? str(data.get("advisor"), "logo") : "logo_" + num(t, "bid");
    }

    String threadName(Map<String, Object> t) {
        return num(t, "bid") == 0 ? str(data.get("advisor"), "name") : str(brands.get(num(t, "bid")), "name");
    }

    // ---- zone, start, feedback ----

    Map<String, Object> seekZone(HttpExchange ex) {
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        String zone = null, best = null;
        for (Object o : list(data, "zones")) {
            String prefix = str(o, "prefix");
            if (ip.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
                zone = str(o, "zone");
            }
        }
        if (zone == null) return err("404", "未知地区: " + ip);
        Map<String, Object> r = ok();
        r.put("zone", zone);
        return r;
    }

    Map<String, Object> feed(String key, String host) {
        Map<String, Object> f = map(map(data.get("start")).get(key));
        String link = str(f, "link");
        return m("code", str(f, "code"), "link", link.startsWith("/") ? "http://" + host + link : link);
    }

    // ---- images: solid-colour PNG, size by name prefix ----

    String img(String host, String name) {
        return "http://" + host + "/img/" + name + ".png";
    }

    byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            int w = 200, h = 200;
            if (name.startsWith("banner") || name.startsWith("show")) { w = 750; h = 400; }
            else if (name.startsWith("row") || name.startsWith("shop")) { w = 400; h = 260; }
            png = png(w, h, PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)]);
            images.put(name, png);
        }
        return png;
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] d) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        o.writeInt(d.length);
        o.write(t);
        o.write(d);
        o.writeInt((int) crc.getValue());
    }

    // ---- HTTP helpers ----

    /** Query and form fields together (form wins); the form's charset comes from Content-Type. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(p, ex.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Charset cs = StandardCharsets.UTF_8;
        if (ct != null && ct.toLowerCase().contains("charset="))
            cs = Charset.forName(ct.substring(ct.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim());
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length > 0) decode(p, new String(body, cs), cs);
        return p;
    }

    static void decode(Map<String, String> p, String raw, Charset cs) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], cs), kv.length > 1 ? URLDecoder.decode(kv[1], cs) : "");
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    static Map<String, Object> ok() {
        return m("code", "200");
    }

    static Map<String, Object> err(String code, String msg) {
        return m("code", code, "msg", msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o, String key) {
        Object v = map(o).get(key);
        return v == null ? new ArrayList<>() : (List<Object>) v;
    }

    static String str(Object o, String key) {
        Object v = map(o).get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static int num(Map<String, Object> o, String key) {
        Object v = o.get(key);
        return v == null ? 0 : ((Number) v).intValue();
    }

    static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- JSON ----

    static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) b.append(',');
                first = false;
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
            }
            b.append('}');
        } else if (v instanceof Collection || v instanceof Object[]) {
            b.append('[');
            boolean first = true;
            for (Object o : v instanceof Object[] ? Arrays.asList((Object[]) v) : (Collection<?>) v) {
                if (!first) b.append(',');
                first = false;
                write(b, o);
            }
            b.append(']');
        } else if (v instanceof String) {
            b.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else {
            b.append(v); // Number, Boolean, null
        }
    }

    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (peek() == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    if (peek() != ':') throw new IllegalArgumentException("':' expected at " + i);
                    i++;
                    m.put(k, value());
                    char e = peek();
                    i++;
                    if (e == '}') return m;
                    if (e != ',') throw new IllegalArgumentException("',' or '}' expected at " + i);
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (peek() == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    char e = peek();
                    i++;
                    if (e == ']') return l;
                    if (e != ',') throw new IllegalArgumentException("',' or ']' expected at " + i);
                }
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new IllegalArgumentException("value expected at " + i);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : Double.valueOf(n);
        }

        String string() {
            if (s.charAt(i++) != '"') throw new IllegalArgumentException("string expected at " + i);
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
            return b.toString();
        }

        char peek() {
            ws();
            return s.charAt(i);
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
