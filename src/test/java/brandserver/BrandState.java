package brandserver;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What a started brand server holds (SMS codes, members, message threads), for tests.
 */
public final class BrandState {
    private final BrandServer bs;
    public final HttpServer server;

    /** A brand server with fresh state on a free port of 127.0.0.1. */
    public BrandState() throws Exception {
        bs = BrandServer.load();
        server = BrandServer.serve(bs, 0);
    }

    /** The SMS code last sent to mb, or null. */
    public String code(String mb) {
        synchronized (bs) {
            return bs.codes.get(mb);
        }
    }

    /** The member's stored properties (mb, name, zone, industry, money), or null. */
    public Map<String, Object> member(String mb) {
        synchronized (bs) {
            return bs.members.get(mb);
        }
    }

    /** A member the server already knows, as after an earlier registration. */
    public void addMember(String mb) {
        synchronized (bs) {
            bs.members.put(mb, BrandServer.m("mb", mb, "name", "", "zone", "", "industry", "", "money", ""));
        }
    }

    /** Takes every brand off the premium list (searchYXBrand then finds none). */
    public void clearPremium() {
        synchronized (bs) {
            BrandServer.list(bs.data, "premium").clear();
        }
    }

    /** The ads of a banner group (img, showname, link) that searchAds answers with. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> ads(String group) {
        synchronized (bs) {
            return (List<Map<String, Object>>) (List<?>) BrandServer.list(bs.data.get("ads"), group);
        }
    }

    /** The message threads: owner, bid, cost and msgs (each with name, mb, content, ...). */
    public List<Map<String, Object>> threads() {
        synchronized (bs) {
            return new ArrayList<>(bs.threads);
        }
    }
}
