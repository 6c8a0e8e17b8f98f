/*
 * Fixtures come from a fixed list, each dated relative to the current UTC day, so the same data
 * always falls around the present.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Map;

/**
 * Stand-in for the sports fixtures service (outside code), from stubs/data/sports.json.
 * /sports/sports lists the sports with their leagues; /sports/fixtures?from=MS&to=MS[&sport=][&league=]
 * lists the fixtures starting in [from, to). A fixture's start is its "day" offset from today (UTC)
 * at its "time" (UTC); its score is given only once it has started.
 */
class SportsApi {
    private final JSONObject data;

    SportsApi(HttpServer server, Path dataDir) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataDir.resolve("sports.json")), StandardCharsets.UTF_8));
        server.createContext("/sports/sports", ex -> reply(ex, false));
        server.createContext("/sports/fixtures", ex -> reply(ex, true));
    }

    private void reply(HttpExchange ex, boolean fixtures) throws IOException {
        try {
            JSONArray body = fixtures ? fixtures(StubServer.query(ex)) : data.getJSONArray("sports");
            StubServer.send(ex, 200, "application/json", body.toString());
        } catch (JSONException | NumberFormatException e) {
            StubServer.send(ex, 400, "text/plain", String.valueOf(e.getMessage()));
        }
    }

    JSONArray fixtures(Map<String, String> q) throws JSONException {
        long from = Long.parseLong(q.getOrDefault("from", "0"));
        long to = Long.parseLong(q.getOrDefault("to", String.valueOf(Long.MAX_VALUE)));
        String sport = q.getOrDefault("sport", "");
        String league = q.getOrDefault("league", "");
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        JSONArray all = data.getJSONArray("fixtures");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject f = all.getJSONObject(i);
            long start = today.plusDays(f.getInt("day")).atTime(LocalTime.parse(f.getString("time")))
                    .toInstant(ZoneOffset.UTC).toEpochMilli();
            if (start < from || start >= to || !(sport.isEmpty() || sport.equals(f.getString("sport")))
                    || !(league.isEmpty() || league.equals(f.getString("league")))) {
                continue;
            }
            JSONObject o = new JSONObject(f.toString());
            o.remove("day");
            o.remove("time");
            o.put("start", start);
            o.put("leagueName", leagueName(f.getString("sport"), f.getString("league")));
            if (start > now) {
                o.remove("score");
            }
            out.put(o);
        }
        return out;
    }

    private String leagueName(String sport, String league) throws JSONException {
        JSONArray sports = data.getJSONArray("sports");
        for (int i = 0; i < sports.length(); i++) {
            JSONArray leagues = sports.getJSONObject(i).getJSONArray("leagues");
            for (int j = 0; j < leagues.length() && sports.getJSONObject(i).getString("code").equals(sport); j++) {
                if (leagues.getJSONObject(j).getString("id").equals(league)) {
                    return leagues.getJSONObject(j).getString("name");
                }
            }
        }
        return "";
    }
}
