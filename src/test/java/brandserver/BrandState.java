package brandserver;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What a started brand server holds (SMS codes, members, message threads), for tests. The JDK
 * keeps an HttpServer's handler out of reach, so this puts a fresh BrandServer over the same data
 * behind the root context; call it right after the server starts, before any request.
 */
public final class BrandState {
    private final BrandServer bs;

    public BrandState(HttpServer server) throws Exception {
        String file = System.getProperty("brand.data", "stubs/brand-server/data.json");
        bs = new BrandServer(BrandServer.map(new BrandServer.Json(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).value()));
        server.removeContext("/");
        server.createContext("/", bs::handle);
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

    /** The message threads: owner, bid, cost and msgs (each with name, mb, content, ...). */
    public List<Map<String, Object>> threads() {
        synchronized (bs) {
            return new ArrayList<>(bs.threads);
        }
    }
}
