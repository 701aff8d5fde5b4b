// Stand-in for the rewards backend: answers the app's form posts from in-memory state seeded by rewards-data.json.
package rewardsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class RewardsServer {

    public static class User {
        public String id, username, email, image, gid, fbid, referid, adjoeid = "", useinvitecode = "";
        public String registerdate = now();
        public int coins, referwallets, offerwallApps, offerwallReported;
        public boolean blocked, renamed, hit5000, hit10000;
        public Set<String> loginDays = new HashSet<>(), claimed = new HashSet<>();
        public Map<String, Integer> earnings = new HashMap<>();
        public List<Map<String, Object>> redemptions = new ArrayList<>(), referrals = new ArrayList<>(), moves = new ArrayList<>();
        private Map<Integer, Integer> earnedDaysAgo;

        public void earn(int amount) {
            coins += amount;
            earnings.merge(LocalDate.now().toString(), amount, Integer::sum);
        }
    }

    static class Option { String id, price, coins, description; }

    static class Card { String id, giftcashname, giftcashstatus, countryid; List<Option> options; }

    static class Data {
        String version, faq, privacyPolicy, termCondition;
        int referBonus;
        List<Map<String, String>> banners;
        List<Card> giftcards;
        List<User> users;
    }

    // key, display name, metric, threshold, reward
    static final Object[][] BADGES = {
            {"Champion", "Champion", "coins", 240001, 10000}, {"Diamond", "Diamond", "coins", 60001, 6000},
            {"Platinum", "Platinum", "coins", 20001, 2000}, {"Gold", "Gold", "coins", 10001, 1000},
            {"Silver", "Silver", "coins", 5001, 500}, {"Bronze", "Bronze", "coins", 500, 50},
            {"Crewmate", "Crewmate", "referrals", 15, 1000}, {"Team", "Team", "referrals", 5, 300},
            {"Colleague", "Colleague", "referrals", 2, 100}, {"Bountyhunter", "Bounty hunter", "gifts", 5, 1000},
            {"GiftSpree", "Gift Spree", "gifts", 3, 500}, {"1stRedeemer", "1st Redeemer", "gifts", 1, 100},
            {"ThePlayer", "The Player", "logins", 7, 200}};
    static final int[] PLAYED = {2, 3, 5, 10, 15, 20, 25, 30, 35};
    static final String[] PLAYED_FLAGS = {"Two", "Three", "Five", "Ten", "Fiften", "Twenty", "TwentyFive", "Thirty", "ThirtyFive"};
    static final Map<String, String[]> FIELDS = new HashMap<>();

    static {
        for (String a : new String[]{"get_faq", "get_home_banners", "get_top_users", "get_version", "api_get_termcondition", "api_get_privacypolicy"})
            FIELDS.put(a, new String[]{"para"});
        for (String a : new String[]{"get_user_wallet", "get_redeem_wallet", "add_redeem_coins", "get_refer_history", "get_refer_wallet",
                "api_get_rewarduserscoins", "api_get_useridornot", "api_get_offerwallappcount", "api_get_usersrichfirsttime5000coins",
                "api_get_allredeemgiftcash", "api_hit_10000coins", "api_get_referid", "get_user_profile", "get_profile_badges"})
            FIELDS.put(a, new String[]{"userid"});
        FIELDS.put("get_LeaderBoardDeta", new String[]{"flag", "start"});
        FIELDS.put("get_sub_card", new String[]{"giftcashid"});
        FIELDS.put("api_get_installedappusers", new String[]{"deviceid"});
        FIELDS.put("api_get_giftcash", new String[]{"countryid"});
        FIELDS.put("api_add_userdrewardcoins", new String[]{"userid", "Badgesname"});
        FIELDS.put("api_add_referId", new String[]{"userid", "referid"});
        FIELDS.put("fb_login", new String[]{"username", "email", "fbid", "image"});
        FIELDS.put("google_login", new String[]{"username", "email", "gid", "image"});
        FIELDS.put("api_update_username", new String[]{"userid", "username"});
        FIELDS.put("api_update_adjoeuserid", new String[]{"userid", "adjoeid"});
        FIELDS.put("api_add_redeemgiftcard", new String[]{"userid", "giftcardid", "name", "email", "country", "age"});
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final String baseUrl = setting("REWARDS_BASE_URL", "http://localhost:18080/");
    final String secret = setting("REWARDS_SECRET", "rewards-stub-secret");
    final Map<String, User> users = new LinkedHashMap<>();
    final Set<String> devices = new HashSet<>();
    Data data;
    HttpServer http;

    public static RewardsServer start() throws IOException {
        RewardsServer s = new RewardsServer();
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/rewards-data.json")), StandardCharsets.UTF_8);
        s.data = GSON.fromJson(text.replace("{baseUrl}", s.baseUrl), Data.class);
        for (User u : s.data.users) {
            if (u.referid == null) u.referid = String.format("GP%04d", Integer.parseInt(u.id));
            if (u.earnedDaysAgo != null)
                u.earnedDaysAgo.forEach((d, c) -> u.earnings.put(LocalDate.now().minusDays(d).toString(), c));
            s.users.put(u.id, u);
        }
        s.http = HttpServer.create(new InetSocketAddress("localhost", URI.create(s.baseUrl).getPort()), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Rewards server stand-in on " + start().baseUrl);
        Thread.currentThread().join();
    }

    static String setting(String name, String fallback) {
        String v = System.getProperty(name);
        if (v == null || v.isEmpty()) v = System.getenv(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] instanceof Integer ? String.valueOf(kv[i + 1]) : kv[i + 1]);
        return m;
    }

    static Map<String, Object> reply(Object... kv) {
        return row("response", List.of(row(kv)));
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] out;
        if (path.contains("/img/") && name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.9f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            out = png.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            Object answer;
            synchronized (this) {
                try {
                    answer = answer(name, form);
                } catch (RuntimeException e) {
                    answer = null;
                }
            }
            out = (answer == null ? "[]" : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    boolean signed(String action, Map<String, String> f) throws Exception {
        StringBuilder s = new StringBuilder(baseUrl);
        for (String field : FIELDS.get(action))
            if (!(field.equals("start") && !f.containsKey("start"))) s.append(f.get(field));
        s.append(f.get("timestamp")).append(secret).append(action);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8)))
            hex.append(String.format("%02x", b));
        return hex.toString().equals(f.get("hashkey"));
    }

    Object answer(String action, Map<String, String> f) {
        try {
            if (!FIELDS.containsKey(action) || !signed(action, f)) return null;
        } catch (Exception e) {
            return null;
        }
        User u = users.get(f.get("userid"));
        if (FIELDS.get(action)[0].equals("userid") && u == null) return null;
        switch (action) {
            case "google_login":
            case "fb_login":
                return login(action.equals("fb_login") ? "fbid" : "gid", f);
            case "get_user_profile":
                boolean pending = false;
                int rewards = 0;
                for (Object[] b : BADGES) {
                    pending |= earned(u, b) && !u.claimed.contains(b[0]);
                    if (u.claimed.contains(b[0])) rewards += (Integer) b[4];
                }
                return reply("id", u.id, "username", u.username, "FBid", str(u.fbid), "googleid", str(u.gid), "image", str(u.image),
                        "email", str(u.email), "coin", u.coins, "useinvitecode", u.useinvitecode, "referid", u.referid,
                        "referwallets", u.referwallets, "block", u.blocked ? 1 : 0, "adjoeid", u.adjoeid,
                        "registerdate", u.registerdate, "deleteflag", 0, "Badges", u.claimed.size(),
                        "noofreferrals", u.referrals.size(), "noofgiftcard", u.redemptions.size(), "reward", rewards,
                        "loginclamflag", u.claimed.contains("ThePlayer") ? 1 : 0,
                        "usernameupdateornot", u.renamed ? "YES" : "NO", "myBadges", pending ? "YES" : "NO");
            case "api_update_username":
                String name = str(f.get("username")).trim();
                if (name.isEmpty()) return reply("status", "Username can not be empty");
                if (u.renamed) return reply("status", "Username can be changed only once");
                u.username = name;
                u.renamed = true;
                return reply("status", "Record updated successfully", "username", name);
            case "get_user_wallet":
                return reply("coin", u.coins, "myGiftcard", u.redemptions.isEmpty() ? "No" : "Yes", "message", "Wallet found");
            case "api_get_installedappusers":
                boolean seen = !devices.add(f.get("deviceid"));
                return reply("flag", seen ? "Yes" : "No", "message", seen ? "Device already installed" : "New install " + f.get("deviceid"));
            case "get_version":
                return reply("version", data.version);
            case "api_get_useridornot":
                return reply("flag", "Success", "blockornot", u.blocked ? 1 : 0);
            case "api_hit_10000coins":
            case "api_get_usersrichfirsttime5000coins":
                boolean ten = action.equals("api_hit_10000coins");
                boolean first = u.coins >= (ten ? 10000 : 5000) && !(ten ? u.hit10000 : u.hit5000);
                if (ten) u.hit10000 |= first;
                else u.hit5000 |= first;
                return reply("flag", first ? "Yes" : "No", "message", "User " + u.id + " has " + u.coins + " coins");
            case "api_get_offerwallappcount":
                String flag = "No", appsflyer = "No";
                for (int i = PLAYED.length - 1; i >= 0; i--)
                    if (u.offerwallApps >= PLAYED[i] && u.offerwallReported < PLAYED[i]) {
                        flag = PLAYED_FLAGS[i];
                        if (PLAYED[i] >= 25) appsflyer = flag;
                        u.offerwallReported = PLAYED[i];
                        break;
                    }
                return reply("flag", flag, "appflyerflag", appsflyer, "message", "User " + u.id + " played " + u.offerwallApps + " apps");
            case "api_update_adjoeuserid":
                u.adjoeid = str(f.get("adjoeid"));
                return reply("status", "success", "message", "Privonor id updated");
            case "get_home_banners":
                return row("response", data.banners);
            case "get_faq":
                return reply("faq", data.faq);
            case "api_get_privacypolicy":
                return reply("privacyPolicy", data.privacyPolicy);
            case "api_get_termcondition":
                return reply("termCondition", data.termCondition);
            case "api_get_giftcash":
                return row("response", data.giftcards.stream().filter(c -> c.countryid.equals(f.get("countryid")))
                        .map(c -> row("id", c.id, "giftcashname", c.giftcashname, "giftcashstatus", c.giftcashstatus,
                                "countryid", c.countryid, "deleteflag", "0")).collect(Collectors.toList()));
            case "get_sub_card":
                for (Card c : data.giftcards)
                    if (c.id.equals(f.get("giftcashid")))
                        return row("status", "success", "response", c.options.stream().map(o -> row("id", o.id,
                                "giftcashname", c.giftcashname, "price", o.price, "coins", o.coins, "description", o.description))
                                .collect(Collectors.toList()));
                return row("status", "fail", "message", "No sub card found", "response", List.of());
            case "api_add_redeemgiftcard":
                for (Card c : data.giftcards)
                    for (Option o : c.options)
                        if (o.id.equals(f.get("giftcardid"))) {
                            if (u.coins < Integer.parseInt(o.coins)) return reply("status", "Not enough coins");
                            u.coins -= Integer.parseInt(o.coins);
                            u.redemptions.add(row("status", "one", "giftCardName", c.giftcashname, "giftcardPrice", o.price,
                                    "couponcodes", "", "giftcardstatus", "Pending", "datetime", now(), "name", f.get("name"),
                                    "email", f.get("email"), "country", f.get("country"), "age", f.get("age")));
                            return reply("status", "Success");
                        }
                return reply("status", "Gift card not found");
            case "api_get_allredeemgiftcash":
                if (u.redemptions.isEmpty()) return row("response", List.of(row("status", "zero", "message", "No redeem found")), "totalGiftcardRedeem", 0);
                return row("response", u.redemptions, "totalGiftcardRedeem", u.redemptions.size());
            case "get_top_users":
                return row("response", users.values().stream().sorted(Comparator.comparingInt((User x) -> -x.coins))
                        .limit(10).map(x -> x.username).collect(Collectors.toList()));
            case "get_LeaderBoardDeta":
                return leaderboard(str(f.get("flag")), f.containsKey("start") ? Integer.parseInt(f.get("start")) : 0);
            case "api_get_rewarduserscoins":
                Map<String, Object> badges = new LinkedHashMap<>();
                for (Object[] b : BADGES) {
                    badges.put(b[0] + "Badgesname", b[1]);
                    badges.put("clickornot" + b[0], u.claimed.contains(b[0]) ? "1" : "0");
                    badges.put(b[0] + "Clamreward", earned(u, b) ? String.valueOf(b[4]) : "0");
                }
                return row("response", List.of(badges));
            case "api_add_userdrewardcoins":
                for (Object[] b : BADGES)
                    if (((String) b[1]).equalsIgnoreCase(str(f.get("Badgesname")))) {
                        if (u.claimed.contains(b[0])) return reply("status", "Reward already collected");
                        if (!earned(u, b)) return reply("status", "Badge not earned yet");
                        u.claimed.add((String) b[0]);
                        u.earn((Integer) b[4]);
                        return reply("status", "success", "message", b[4] + " coins added");
                    }
                return reply("status", "Badge not found");
            case "get_profile_badges":
                List<Object> mine = new ArrayList<>();
                for (Object[] b : BADGES)
                    if (u.claimed.contains(b[0])) mine.add(row("Badges", b[1], "badgesimage", badgeImage(b)));
                return row("status", mine.isEmpty() ? "0" : "1", "response", mine);
            case "api_get_referid":
                return reply("referid", u.referid);
            case "api_add_referId":
                String code = str(f.get("referid")).trim();
                User owner = users.values().stream().filter(x -> x.referid.equalsIgnoreCase(code)).findFirst().orElse(null);
                if (owner == null) return reply("status", "fail", "message", "Invalid refer code");
                if (owner == u) return reply("status", "fail", "message", "You can not use your own refer code");
                if (!u.useinvitecode.isEmpty()) return reply("status", "fail", "message", "You have already used a refer code");
                u.useinvitecode = owner.referid;
                owner.referwallets += data.referBonus;
                owner.referrals.add(row("id", owner.referrals.size() + 1, "invite_userid", u.id, "useinvitecode", owner.referid,
                        "datetime", now(), "referwallets", data.referBonus, "deleteflag", "0", "UseMyInvitecode", u.username));
                return reply("status", "success", "message", "Refer code applied");
            case "get_refer_history":
                if (u.referrals.isEmpty()) return row("status", "fail", "message", "No refer history", "response", List.of());
                return row("status", "success", "response", u.referrals);
            case "get_refer_wallet":
                return reply("referwallets", u.referwallets, "message", "Refer wallet found");
            case "add_redeem_coins":
                if (u.referwallets <= 0) return reply("flag", "fail", "message", "Refer wallet is empty");
                u.moves.add(row("status", "success", "datetime", now(), "referwallet", u.referwallets));
                u.earn(u.referwallets);
                u.referwallets = 0;
                return reply("flag", "success", "message", "Refer wallet moved to coins");
            case "get_redeem_wallet":
                if (u.moves.isEmpty()) return reply("status", "fail", "message", "No redeem history");
                return row("response", u.moves);
            default:
                return null;
        }
    }

    Object login(String idField, Map<String, String> f) {
        String accountId = f.get(idField);
        if (accountId == null || accountId.isEmpty()) return null;
        User u = users.values().stream().filter(x -> accountId.equals(idField.equals("gid") ? x.gid : x.fbid)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(users.keySet().stream().mapToInt(Integer::parseInt).max().orElse(0) + 1);
            u.referid = String.format("GP%04d", Integer.parseInt(u.id));
            if (idField.equals("gid")) u.gid = accountId;
            else u.fbid = accountId;
            users.put(u.id, u);
        }
        if (!u.renamed) u.username = f.get("username");
        u.email = f.get("email");
        u.image = f.get("image");
        u.loginDays.add(LocalDate.now().toString());
        return reply("status", "one", "id", u.id, "username", str(u.username), "image", str(u.image), "email", str(u.email));
    }

    Object leaderboard(String flag, int start) {
        int days = flag.equals("daily") ? 1 : flag.equals("weekly") ? 7 : flag.equals("monthly") ? 30 : 0;
        String from = LocalDate.now().minusDays(days - 1).toString();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : users.values()) {
            int reward = u.earnings.entrySet().stream().filter(e -> e.getKey().compareTo(from) >= 0).mapToInt(Map.Entry::getValue).sum();
            List<String> images = new ArrayList<>();
            for (Object[] b : BADGES) if (u.claimed.contains(b[0])) images.add(badgeImage(b));
            if (reward > 0) rows.add(row("username", u.username, "reward", reward, "image", u.image, "badges", images));
        }
        rows.sort(Comparator.comparingInt(r -> -Integer.parseInt((String) r.get("reward"))));
        if (days == 0 || start >= rows.size()) return row("status", "fail", "message", "No more data", "response", List.of());
        return row("status", "success", "response", rows.subList(start, Math.min(start + 10, rows.size())));
    }

    boolean earned(User u, Object[] b) {
        int have = b[2].equals("coins") ? u.coins : b[2].equals("referrals") ? u.referrals.size()
                : b[2].equals("gifts") ? u.redemptions.size() : u.loginDays.size();
        return u.claimed.contains(b[0]) || have >= (Integer) b[3];
    }

    String badgeImage(Object[] b) {
        return baseUrl + "img/badge" + b[0] + ".png";
    }

    static String str(String s) {
        return s == null ? "" : s;
    }
}
