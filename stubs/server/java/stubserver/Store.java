// Stand-in for the app's backend (the real one can't be had): the in-memory data and every server act.
// Seeded from stubs/server/seed.json; replies are built in the shapes of /work/shared/SERVER_API.md.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class Store {
    static final String IMG = "http://img.recruit.example";
    private final JsonObject db;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1;

    public Store(JsonObject seed) { this.db = seed; }

    public static Store load(String path) {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(r).getAsJsonObject());
        } catch (Exception e) {
            throw new RuntimeException("cannot read seed " + path, e);
        }
    }

    // ---- public helpers for tests ----
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }
    public synchronized byte[] image(String path) { return images.get(path); }
    public synchronized JsonObject company(String guid) { return find("companies", "memberguid", guid); }
    public synchronized JsonObject talent(String guid) { return find("talents", "memberguid", guid); }
    public synchronized JsonObject job(int id) { return find("jobs", "id", "" + id); }
    public synchronized JsonObject appointment(int id) { return find("appointments", "id", "" + id); }
    public synchronized JsonObject account(String mobile) { return find("accounts", "mobile", mobile); }
    public synchronized JsonArray all(String collection) { return arr(collection); }

    public String versionCode() {
        return System.getProperty("stub.versioncode", s(db.getAsJsonObject("version"), "versioncode"));
    }
    public String version() { return s(db.getAsJsonObject("version"), "version"); }

    // ---- JSON helpers ----
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }
    static void put(JsonObject j, String k, Object v) {
        if (v == null) j.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) j.add(k, (JsonElement) v);
        else if (v instanceof Number) j.addProperty(k, (Number) v);
        else j.addProperty(k, v.toString());
    }
    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static int n(JsonObject j, String k) { return toInt(s(j, k), 0); }
    static int toInt(String v, int def) {
        try { return (int) Double.parseDouble(v.trim()); } catch (Exception e) { return def; }
    }
    private JsonArray arr(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) { a = new JsonArray(); db.add(name, a); }
        return a;
    }
    private List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) l.add(e.getAsJsonObject());
        return l;
    }
    private JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonObject x : list(name)) if (value.equals(s(x, key))) return x;
        return null;
    }
    private static JsonObject st(int state, String info) { return o("state", state, "info", info); }
    private static JsonObject code(String code, String msg, JsonArray data) {
        JsonObject r = o("code", code, "msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }
    private static JsonObject ok(JsonArray data) {
        return data.size() > 0 ? code("0001", "成功", data) : code("0002", "暂无数据", data);
    }
    private static JsonArray one(JsonObject x) { JsonArray a = new JsonArray(); a.add(x); return a; }
    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()); }
    private static String money(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }
    private static BigDecimal dec(String v) {
        try { return new BigDecimal(v.trim()); } catch (Exception e) { return null; }
    }
    private static BigDecimal dec0(String v) {
        BigDecimal b = dec(v);
        return b == null ? BigDecimal.ZERO : b;
    }
    private static JsonArray page(List<JsonObject> rows, String pageNum, String pageSize) {
        int p = Math.max(1, toInt(pageNum, 1)), size = toInt(pageSize, 10);
        if (size <= 0) size = 10;
        JsonArray a = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(rows.size(), p * size); i++) a.add(rows.get(i));
        return a;
    }
    private static boolean blank(String v) { return v == null || v.trim().isEmpty() || "null".equals(v); }

    // ---- lookups ----
    private String label(String name, String id) {
        JsonObject x = find(name, "id", id);
        return x == null ? "" : s(x, "value");
    }
    /** "北京朝阳区" for a district id or an area in it, "北京" for a city id. */
    String areaName(String id) {
        String district = districtOf(id);
        for (JsonObject c : list("cities")) {
            if (s(c, "id").equals(id)) return s(c, "value");
            for (JsonElement d : c.getAsJsonArray("districts"))
                if (s(d.getAsJsonObject(), "id").equals(district)) return s(c, "value") + s(d.getAsJsonObject(), "value");
        }
        return "";
    }
    private String cityOf(String areaId) {
        String district = districtOf(areaId);
        for (JsonObject c : list("cities")) {
            if (s(c, "id").equals(areaId)) return areaId;
            for (JsonElement d : c.getAsJsonArray("districts"))
                if (s(d.getAsJsonObject(), "id").equals(district)) return s(c, "id");
        }
        return "";
    }
    /** The district that holds an area (the third level of getdiqu); any other id is returned as it is. */
    private String districtOf(String areaId) {
        for (JsonObject c : list("cities"))
            for (JsonElement d : c.getAsJsonArray("districts"))
                for (JsonElement a : areas(d.getAsJsonObject()))
                    if (s(a.getAsJsonObject(), "id").equals(areaId)) return s(d.getAsJsonObject(), "id");
        return areaId;
    }
    private static JsonArray areas(JsonObject district) {
        JsonArray a = district.getAsJsonArray("areas");
        return a == null ? new JsonArray() : a;
    }
    private boolean inArea(String areaId, String filter) {
        return blank(filter) || filter.equals(areaId) || filter.equals(districtOf(areaId)) || filter.equals(cityOf(areaId));
    }
    private JsonObject position(String id) {
        for (JsonObject c : list("positionCategories"))
            for (JsonElement p : c.getAsJsonArray("positions"))
                if (s(p.getAsJsonObject(), "id").equals(id)) {
                    JsonObject r = p.getAsJsonObject().deepCopy();
                    r.addProperty("category", s(c, "id"));
                    r.addProperty("categorycn", s(c, "zhiweilb"));
                    return r;
                }
        return null;
    }
    private String positionName(String id) { return s(position(id), "zhiwei"); }
    private String rewardValue(String key) {
        for (JsonObject r : list("rewardLevels")) if (s(r, "key").equals(key)) return s(r, "value");
        return "0";
    }
    private String rateLabel(String key) {
        for (JsonObject r : list("rateLabels")) if (s(r, "key").equals(key)) return s(r, "value");
        return key;
    }
    private JsonObject companyFor(String guid) { return guid == null ? null : find("companies", "memberguid", guid); }

    // ---- row builders ----
    private JsonObject talentRow(JsonObject t) {
        return o("memberguid", s(t, "memberguid"), "touxiang", s(t, "touxiang"), "realname", s(t, "realname"),
                "sex", s(t, "sex"), "diquid", s(t, "diquid"), "diqucn", areaName(s(t, "diquid")),
                "xueli", label("xueli", s(t, "xueli")), "gongzuonianfen", s(t, "gongzuonianfen"),
                "qiwangyuexin", s(t, "qiwangyuexin"), "zhiwei", s(t, "zhiwei"), "zhiweicn", positionName(s(t, "zhiwei")),
                "jieshao", s(t, "jieshao"), "xingji", s(t, "xingji"), "refreshtime", s(t, "refreshtime"));
    }
    private JsonObject nearbyRow(JsonObject t, double dist) {
        JsonObject p = position(s(t, "zhiwei"));
        return o("id", n(t, "id"), "memberguid", s(t, "memberguid"), "realname", s(t, "realname"), "sex", s(t, "sex"),
                "chushengnianfen", n(t, "chushengnianfen"), "gongzuonianfen", s(t, "gongzuonianfen"),
                "touxiang", s(t, "touxiang"), "video", s(t, "video"), "videoimg", s(t, "videoimg"),
                "category", s(p, "category"), "categorycn", s(p, "categorycn"), "zhiwei", s(t, "zhiwei"),
                "zhiweicn", s(p, "zhiwei"), "diquid", s(t, "diquid"), "diqucn", areaName(s(t, "diquid")),
                "zhuangtai", s(t, "zhuangtai"), "zhuangtaicn", s(t, "zhuangtaicn"), "qiwangyuexin", s(t, "qiwangyuexin"),
                "jieshao", s(t, "jieshao"), "checked", s(t, "checked"), "xingji", s(t, "xingji"),
                "xueli", s(t, "xueli"), "xuelicn", label("xueli", s(t, "xueli")),
                "baiduzuobiao", s(t, "baiduzuobiao"), "distinct", String.valueOf(Math.round(dist)));
    }
    private int rewardMax(JsonObject job) {
        String f = s(job, "rewardflag");
        return blank(f) || "0".equals(f) ? 0 : toInt(rewardValue(f), 0);
    }
    private JsonObject jobRow(JsonObject j) {
        JsonObject c = companyFor(s(j, "memberguid"));
        return o("id", s(j, "id"), "biaoti", s(j, "biaoti"), "zhiwei", s(j, "zhiwei"), "zhiweicn", positionName(s(j, "zhiwei")),
                "gongzuonianxian", s(j, "gongzuonianxian"), "yuexinqishi", s(j, "yuexinqishi"), "yuexinjiezhi", s(j, "yuexinjiezhi"),
                "xueli", label("xueli", s(j, "xueli")), "biaoqian", s(j, "biaoqian"), "rewardflag", s(j, "rewardflag"),
                "rewardmoneymax", String.valueOf(rewardMax(j)), "membertype", s(c, "membertype"), "gongsming", s(c, "gongsiming"),
                "qiyelogo", s(c, "qiyelogo"), "isxiaxian", s(j, "isxiaxian"), "updatetime", s(j, "updatetime"),
                "diqucn", areaName(s(c, "diquid")));
    }
    private JsonObject apptRow(JsonObject a) {
        JsonObject t = talent(s(a, "rencaiid")), j = job(n(a, "jobid")), c = companyFor(s(a, "memberguid"));
        return o("id", n(a, "id"), "rencaiid", s(a, "rencaiid"), "qiyeid", s(a, "memberguid"), "jobid", n(a, "jobid"),
                "biaoti", s(j, "biaoti"), "yuyuetime", s(a, "yuyuetime"), "touxiang", s(t, "touxiang"),
                "status", n(a, "status"), "qystatus", n(a, "qystatus"), "fanxianstatus", 0, "videostatus", 0,
                "newstatus", s(a, "newstatus"), "realname", s(t, "realname"), "shijianchuo", 0, "sex", s(t, "sex"),
                "zhuangtaicn", s(t, "zhuangtaicn"), "membertype", toInt(s(c, "membertype"), 0), "videorcstatus", 0,
                "videoqystatus", 0, "o2ostatus", n(a, "o2ostatus"), "gongzuonianfen", s(t, "gongzuonianfen"),
                "xueli", label("xueli", s(t, "xueli")), "diqucn", areaName(s(t, "diquid")),
                "rewardflag", toInt(s(j, "rewardflag"), 0), "rewardmoney", toInt(s(a, "rewardmoney"), 0),
                "rewardmoneymax", rewardMax(j), "yuexinqishi", s(j, "yuexinqishi"), "yuexinjiezhi", s(j, "yuexinjiezhi"),
                "zhiwei", s(j, "zhiwei"), "zhiweicn", positionName(s(j, "zhiwei")));
    }

    // ---- acts ----
    /** Runs one act; p holds the decoded parameters (without parm). */
    public synchronized JsonObject act(String act, Map<String, String> p) {
        Params q = new Params(p);
        switch (act == null ? "" : act.toLowerCase(Locale.ROOT)) {
            // requestUrl
            case "getdiqu": return getdiqu(q.get("diqu"));
            case "getcategory": return o("state", "1", "info", "成功", "list", arr("industries"));
            case "getzhiwei": {
                JsonArray a = new JsonArray();
                for (JsonObject c : list("positionCategories"))
                    for (JsonElement e : c.getAsJsonArray("positions"))
                        a.add(o("id", s(e.getAsJsonObject(), "id"), "value", s(e.getAsJsonObject(), "zhiwei")));
                return o("state", "1", "info", "成功", "list", a);
            }
            case "getzhiweilb": {
                JsonArray a = new JsonArray();
                for (JsonObject c : list("positionCategories")) a.add(o("id", s(c, "id"), "zhiweilb", s(c, "zhiweilb")));
                return o("state", 1, "info", "成功", "list", a);
            }
            case "getzhiweimc": {
                JsonObject c = find("positionCategories", "id", q.get("id"));
                return c == null ? o("state", 0, "info", "暂无数据", "list", new JsonArray())
                        : o("state", 1, "info", "成功", "list", c.getAsJsonArray("positions"));
            }
            case "jpushid": {
                JsonObject a = find("accounts", "memberguid", q.get("memberguid"));
                if (a == null) return st(0, "账号不存在");
                a.addProperty("regid", q.get("regid"));
                return st(1, "成功");
            }
            case "login": return login(q.get("name"), q.get("pwd"));
            case "sendmobilevcode": return sendCode(q.get("mobile"), true);
            case "sendzhaohuipassword": return sendCode(q.get("mobile"), false);
            case "chongzhipassword": {
                JsonObject a = account(q.get("mobile"));
                if (a == null) return st(0, "账号不存在");
                if (!checkCode(q.get("mobile"), q.get("validCode"))) return st(0, "验证码错误");
                if (blank(q.get("password"))) return st(0, "密码不能为空");
                a.addProperty("password", q.get("password"));
                return st(1, "密码重置成功");
            }
            case "updatepassword": {
                JsonObject a = account(q.get("account"));
                if (a == null) return st(0, "账号不存在");
                if (!s(a, "password").equals(q.get("oldpwd"))) return st(0, "原密码错误");
                if (blank(q.get("newpwd"))) return st(0, "新密码不能为空");
                a.addProperty("password", q.get("newpwd"));
                return st(1, "密码修改成功");
            }
            // requestCompanyUrl
            case "companyregist": return register(q);
            case "addinvoiceaddress": return addInvoice(q);
            case "addreadmobile": return addReadMobile(q);
            case "cancelyaoqing": {
                JsonObject a = appointment(toInt(q.get("id"), -1));
                if (a == null || n(a, "type") != 0) return st(0, "邀约不存在");
                if (n(a, "status") != 6) return st(0, "该邀约已不能取消");
                a.addProperty("status", 8);
                return st(1, "取消邀约成功");
            }
            case "deljob": {
                JsonObject j = job(toInt(q.get("id"), -1));
                if (j == null) return st(0, "职位不存在");
                arr("jobs").remove(j);
                return st(1, "删除成功");
            }
            case "getallpack": return o("state", 1, "info", "成功", "list", arr("packs"));
            case "getfujinrencai": return nearby(q);
            case "getmianshishipingmanagenew": return interviews(q);
            case "getpicsy": return o("state", "1", "info", "成功", "list", one(db.getAsJsonObject("splash")));
            case "getqybanben": return o("state", "1", "info", "成功", "versioncode", versionCode(), "version", version());
            case "getrencaiinfobymeguidnew": return resume(q.get("memberguid"), q.get("qymemberguid"));
            case "myyaoqinglist": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : list("appointments"))
                    if (n(a, "type") == 0 && n(a, "status") != 8 && s(a, "memberguid").equals(q.get("memberguid"))) rows.add(a);
                return pagedState(rows, q.get("pageNum"), q.get("pageSize"));
            }
            case "savecompany": return saveCompany(q);
            case "selectinvoiceaddress": {
                JsonArray a = new JsonArray();
                for (JsonObject x : list("invoiceAddresses"))
                    if (s(x, "memberguid").equals(q.get("memberguid")))
                        a.add(o("id", n(x, "id"), "recipient", s(x, "recipient"), "memberguid", s(x, "memberguid"),
                                "diquid", s(x, "diquid"), "diqucn", areaName(s(x, "diquid")), "address", s(x, "address"),
                                "phoneno", s(x, "phoneno"), "zip", s(x, "zip"), "gongsming", s(x, "gongsming")));
                return o("state", a.size() > 0 ? 1 : 0, "info", a.size() > 0 ? "成功" : "暂无地址", "list", a);
            }
            case "setcompany": {
                JsonObject c = companyFor(q.get("memberguid"));
                if (c == null) return o("state", 0, "info", "企业不存在", "list", new JsonArray());
                return o("state", 1, "info", "返回成功", "list", one(companyRow(c)));
            }
            case "setorder": return orders(q);
            case "showenvironmental": {
                JsonObject c = companyFor(q.get("memberguid"));
                JsonArray a = new JsonArray();
                if (c != null) {
                    JsonArray env = c.getAsJsonArray("environment");
                    int last = -1;
                    for (int i = 0; i < env.size(); i++) if (!env.get(i).getAsString().isEmpty()) last = i;
                    for (int i = 0; i <= last; i++)
                        a.add(o("environmentalkey", "" + i, "environmentalvalue", env.get(i).getAsString(),
                                "environmentalytkey", "" + i, "environmentalytvalue", s(c, "qiyehuanjinyt")));
                }
                return o("state", a.size() > 0 ? 1 : 0, "info", a.size() > 0 ? "成功" : "暂无数据", "list", a);
            }
            case "updatejingweidu": {
                JsonObject c = companyFor(q.get("memberguid"));
                if (c == null) return st(0, "企业不存在");
                if (lngLat(q.get("BaiduZuobiao")) == null) return st(0, "坐标有误");
                c.addProperty("baiduzuobiao", q.get("BaiduZuobiao"));
                return st(1, "更新成功");
            }
            case "updateqystatus": {
                JsonObject a = appointment(toInt(q.get("id"), -1));
                if (a == null) return st(0, "面试记录不存在");
                if (!"3".equals(q.get("qyStatus"))) return st(0, "状态有误");
                if (n(a, "type") != 4) return st(0, "该面试当前不能确认未到");
                a.addProperty("type", 3); a.addProperty("status", 3); a.addProperty("qystatus", 3);
                return st(1, "确认成功");
            }
            case "updateshangxiaxian": {
                JsonObject j = job(toInt(q.get("Id"), -1));
                String v = q.get("IsXiaXian");
                if (j == null) return st(0, "职位不存在");
                if (!"0".equals(v) && !"1".equals(v)) return st(0, "参数有误");
                j.addProperty("isxiaxian", v);
                return st(1, "更新成功");
            }
            case "yaoqingmianshi": return invite(q);
            case "buypack": return buyPack(q);
            // requestCompanyUrlNew
            case "addjob": return addJob(q);
            case "addrateduser": return rate(q);
            case "getcompaninfo": {
                JsonObject c = companyFor(q.get("memberguid"));
                return c == null ? code("0002", "企业不存在", new JsonArray()) : ok(one(dashboard(c)));
            }
            case "getcompanyrewardmoney": {
                JsonObject c = companyFor(q.get("memberGuid"));
                return c == null ? code("0002", "企业不存在", new JsonArray())
                        : ok(one(o("balancemoney", s(c, "balancemoney"), "totalmoney", s(c, "totalmoney"))));
            }
            case "dashangchongzhi": {
                JsonObject c = companyFor(q.get("memberGuid"));
                BigDecimal m = dec(q.get("money"));
                if (c == null) return code("0002", "企业不存在", null);
                if (m == null || m.signum() <= 0) return code("0002", "充值金额有误", null);
                c.addProperty("totalmoney", money(dec0(s(c, "totalmoney")).add(m)));
                c.addProperty("balancemoney", money(dec0(s(c, "balancemoney")).add(m)));
                return code("0001", "充值成功", null);
            }
            case "getentcommentinfo": {
                for (JsonObject a : list("appointments"))
                    if (n(a, "type") == 5 && s(a, "jobid").equals(q.get("jobID")) && s(a, "rencaiid").equals(q.get("userID"))
                            && s(a, "memberguid").equals(q.get("entID"))) {
                        StringBuilder lab = new StringBuilder();
                        for (String k : s(a, "commentlable").split(","))
                            if (!k.trim().isEmpty()) lab.append(lab.length() > 0 ? "," : "").append(rateLabel(k.trim()));
                        return ok(one(o("flower", String.valueOf(toInt(s(a, "flower"), 0)), "rewardmoney", s(a, "rewardmoney"),
                                "content", s(a, "content"), "commentlable", lab.toString())));
                    }
                return code("0002", "暂无评价", new JsonArray());
            }
            case "getjobchoose": {
                JsonArray a = new JsonArray();
                for (JsonObject j : list("jobs"))
                    if (s(j, "memberguid").equals(q.get("memberguid")) && "1".equals(s(j, "isxiaxian"))) a.add(jobRow(j));
                return ok(a);
            }
            case "getjobinfo": {
                JsonObject j = job(toInt(q.get("jobid"), -1));
                if (j == null) return code("0002", "职位不存在", new JsonArray());
                return ok(one(o("id", s(j, "id"), "biaoti", s(j, "biaoti"), "gongzuonianxian", s(j, "gongzuonianxian"),
                        "yuexinqishi", s(j, "yuexinqishi"), "yuexinjiezhi", s(j, "yuexinjiezhi"), "xueli", s(j, "xueli"),
                        "xuelicn", label("xueli", s(j, "xueli")), "renshu", s(j, "renshu"), "biaoqian", s(j, "biaoqian"),
                        "zhiweimiaoshu", s(j, "zhiweimiaoshu"), "zhuanye", s(j, "zhuanye"), "rewardflag", s(j, "rewardflag"),
                        "zhiwei", s(j, "zhiwei"), "zhiweicn", positionName(s(j, "zhiwei")),
                        "balancemoney", s(companyFor(s(j, "memberguid")), "balancemoney"))));
            }
            case "getjoblist": {
                JsonArray a = new JsonArray();
                for (JsonObject j : list("jobs")) if (s(j, "memberguid").equals(q.get("memberguid"))) a.add(jobRow(j));
                return ok(a);
            }
            case "getratelable": return ok(arr("rateLabels"));
            case "getrewarllevel": return ok(arr("rewardLevels"));
            case "getsearchjobname": {
                JsonArray a = new JsonArray();
                String key = q.get("searchName").trim();
                if (!key.isEmpty())
                    for (JsonObject c : list("positionCategories"))
                        for (JsonElement e : c.getAsJsonArray("positions"))
                            if (s(e.getAsJsonObject(), "zhiwei").contains(key))
                                a.add(o("zhiweiname", s(e.getAsJsonObject(), "zhiwei"), "zid", s(e.getAsJsonObject(), "id")));
                return ok(a);
            }
            case "getnewuserlist": return talents(q.get("diquId"), null, null, null, false, q.get("pageIndex"), q.get("pageSize"));
            case "gettuijianrencailist": return talents(q.get("diquId"), null, null, null, true, q.get("startNum"), q.get("endNum"));
            case "getsearchresume":
                return talents(q.get("areaid"), q.get("jobid"), q.get("jobname"), q.get("starlevel"), false, q.get("startnum"), q.get("endnum"));
            default: return st(0, "unknown act");
        }
    }

    private JsonObject getdiqu(String parent) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list("cities")) {
            if ("0".equals(parent)) a.add(o("id", s(c, "id"), "value", s(c, "value")));
            else for (JsonElement d : c.getAsJsonArray("districts")) {
                if (s(c, "id").equals(parent)) a.add(o("id", s(d.getAsJsonObject(), "id"), "value", s(d.getAsJsonObject(), "value")));
                else if (s(d.getAsJsonObject(), "id").equals(parent)) {
                    // a district's list starts with the district as a whole, then its areas
                    a.add(o("id", s(d.getAsJsonObject(), "id"), "value", s(d.getAsJsonObject(), "value")));
                    a.addAll(areas(d.getAsJsonObject()));
                }
            }
        }
        return o("state", a.size() > 0 ? "1" : "0", "info", a.size() > 0 ? "成功" : "暂无数据", "list", a);
    }

    private JsonObject login(String name, String pwd) {
        JsonObject a = account(name);
        if (a == null) return st(0, "账号不存在");
        if (!s(a, "password").equals(pwd)) return st(0, "用户名或密码错误");
        return o("state", 2, "info", "登录成功", "utype", s(a, "utype"), "memberguid", s(a, "memberguid"),
                "mobile", s(a, "mobile"), "touxiang", s(a, "touxiang"));
    }

    private JsonObject sendCode(String mobile, boolean forRegister) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return st(0, "手机号格式不正确");
        if (forRegister && account(mobile) != null) return st(0, "该手机号已注册");
        if (!forRegister && account(mobile) == null) return st(0, "账号不存在");
        String c = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, c);
        System.out.println("SMS code for " + mobile + ": " + c);
        return st(1, "验证码已发送，请注意查收");
    }
    private boolean checkCode(String mobile, String code) {
        String c = smsCodes.get(mobile);
        if (c == null || !c.equals(code)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private JsonObject register(Params q) {
        String mobile = q.get("mobile");
        if (!mobile.matches("1\\d{10}")) return st(0, "手机号格式不正确");
        if (account(mobile) != null) return st(0, "该手机号已注册");
        if (blank(q.get("pwd"))) return st(0, "密码不能为空");
        if (!checkCode(mobile, q.get("code"))) return st(0, "验证码错误");
        String guid;
        int k = 3;
        do guid = String.format("qy-%04d", k++); while (find("accounts", "memberguid", guid) != null || companyFor(guid) != null);
        arr("accounts").add(o("mobile", mobile, "password", q.get("pwd"), "utype", "2", "memberguid", guid,
                "touxiang", "", "regid", "", "comfrom", q.get("comfrom")));
        int id = 100;
        for (JsonObject c : list("companies")) id = Math.max(id, n(c, "id"));
        JsonObject c = o("id", id + 1, "memberguid", guid, "gongsiming", "", "membertype", "0", "packname", "普通会员",
                "totalmoney", "0", "balancemoney", "0", "tote", "0", "alreadynum", "0", "resumecount", "0",
                "yaoyuealldaycount", "0", "yaoyueallcount", "0", "creditscore", "100", "qiyelogo", "", "hangye", "",
                "renshu", "", "diquid", "", "dizhi", "", "baiduzuobiao", "", "jieshao", "", "tel", "", "hrtel", "",
                "hrmobile", mobile, "hrlianxiren", "", "lianxiren", "", "fazhanjieduan", "", "qiyehuanjinyt", "");
        c.add("environment", new JsonArray());
        c.add("unlocked", new JsonArray());
        arr("companies").add(c);
        return o("state", 1, "info", "注册成功", "memberguid", guid, "mobile", mobile);
    }

    private JsonObject companyRow(JsonObject c) {
        StringBuilder env = new StringBuilder();
        for (JsonElement e : c.getAsJsonArray("environment"))
            if (!e.getAsString().isEmpty()) env.append(env.length() > 0 ? "," : "").append(e.getAsString());
        return o("id", n(c, "id"), "qiyelogo", s(c, "qiyelogo"), "qiyehuanjin", env.toString(),
                "qiyehuanjinyt", s(c, "qiyehuanjinyt"), "gongsiming", s(c, "gongsiming"), "hangye", s(c, "hangye"),
                "hangyecn", label("industries", s(c, "hangye")), "renshu", s(c, "renshu"),
                "renshucn", label("companySizes", s(c, "renshu")), "diquid", s(c, "diquid"), "diqucn", areaName(s(c, "diquid")),
                "xiangxidizi", s(c, "dizhi"), "dizhi", s(c, "dizhi"), "baiduzuobiao", s(c, "baiduzuobiao"),
                "jieshao", s(c, "jieshao"), "membertype", s(c, "membertype"), "lianxiren", s(c, "lianxiren"),
                "tel", s(c, "tel"), "hrtel", s(c, "hrtel"), "hrmobile", s(c, "hrmobile"),
                "hrlianxiren", s(c, "hrlianxiren"), "fazhanjieduan", s(c, "fazhanjieduan"));
    }

    private JsonObject dashboard(JsonObject c) {
        int jobs = 0;
        for (JsonObject j : list("jobs")) if (s(j, "memberguid").equals(s(c, "memberguid"))) jobs++;
        return o("gongsming", s(c, "gongsiming"), "tote", s(c, "tote"), "alreadynum", s(c, "alreadynum"),
                "many", String.valueOf(Math.max(0, n(c, "tote") - n(c, "alreadynum"))), "resumecount", s(c, "resumecount"),
                "yaoyuealldaycount", s(c, "yaoyuealldaycount"), "yaoyueallcount", s(c, "yaoyueallcount"),
                "totalmoney", s(c, "totalmoney"), "balancemoney", s(c, "balancemoney"), "creditscore", s(c, "creditscore"),
                "membertype", s(c, "membertype"), "packname", s(c, "packname"), "qiyelogo", s(c, "qiyelogo"),
                "jobcount", String.valueOf(jobs));
    }

    private JsonObject saveCompany(Params q) {
        JsonObject c = companyFor(q.get("MemberGuid"));
        if (c == null) return st(0, "企业不存在");
        if (blank(q.get("Gongsiming"))) return st(0, "企业名称不能为空");
        String[][] map = {{"Gongsiming", "gongsiming"}, {"FazhanJieduan", "fazhanjieduan"}, {"Hangye", "hangye"},
                {"DiquId", "diquid"}, {"Dizhi", "dizhi"}, {"Jieshao", "jieshao"}, {"Renshu", "renshu"}, {"Tel", "tel"},
                {"HrLianxiren", "hrlianxiren"}, {"HrTel", "hrtel"}};
        for (String[] m : map) if (!blank(q.get(m[0]))) c.addProperty(m[1], q.get(m[0]));
        if (!blank(q.get("HrLianxiren"))) c.addProperty("lianxiren", q.get("HrLianxiren"));
        return st(1, "保存成功");
    }

    private JsonObject talents(String area, String jobId, String keyword, String star, boolean recommended, String pageNum, String pageSize) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : list("talents")) {
            if (!inArea(s(t, "diquid"), area)) continue;
            if (recommended && !"1".equals(s(t, "tuijian"))) continue;
            if (!blank(jobId) && !jobId.equals(s(t, "zhiwei"))) continue;
            if (!blank(keyword) && !s(t, "realname").contains(keyword.trim()) && !positionName(s(t, "zhiwei")).contains(keyword.trim()))
                continue;
            if (!blank(star) && toInt(s(t, "xingji"), -1) != toInt(star, -2)) continue;
            rows.add(t);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) { return s(b, "refreshtime").compareTo(s(a, "refreshtime")); }
        });
        JsonArray a = new JsonArray();
        for (JsonElement e : page(rows, pageNum, pageSize)) a.add(talentRow(e.getAsJsonObject()));
        return ok(a);
    }

    private static double[] lngLat(String v) {
        try {
            String[] x = v.split(",");
            return new double[]{Double.parseDouble(x[0].trim()), Double.parseDouble(x[1].trim())};
        } catch (Exception e) { return null; }
    }
    static double haversine(double[] a, double[] b) {
        double r = 6371000, la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double dla = la2 - la1, dlo = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private JsonObject nearby(Params q) {
        final double[] c = lngLat(q.get("jingweidu"));
        if (c == null) return o("state", 0, "info", "坐标有误", "list", new JsonArray());
        double max = toInt(q.get("distance"), 5000);
        String zw = q.get("Zhiwei");
        final Map<JsonObject, Double> dist = new HashMap<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : list("talents")) {
            double[] p = lngLat(s(t, "baiduzuobiao"));
            if (p == null) continue;
            double d = haversine(c, p);
            if (d > max || (!blank(zw) && !zw.equals(s(t, "zhiwei")))) continue;
            dist.put(t, d);
            rows.add(t);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) { return Double.compare(dist.get(a), dist.get(b)); }
        });
        JsonArray a = new JsonArray();
        for (JsonElement e : page(rows, q.get("pageNum"), q.get("pageSize")))
            a.add(nearbyRow(e.getAsJsonObject(), dist.get(e.getAsJsonObject())));
        return o("state", a.size() > 0 ? 1 : 0, "info", a.size() > 0 ? "成功" : "附近暂无人才", "list", a);
    }

    private JsonObject pagedState(List<JsonObject> rows, String pageNum, String pageSize) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) { return n(b, "id") - n(a, "id"); }
        });
        JsonArray a = new JsonArray();
        for (JsonElement e : page(rows, pageNum, pageSize)) a.add(apptRow(e.getAsJsonObject()));
        return o("state", a.size() > 0 ? 1 : 0, "info", a.size() > 0 ? "成功" : "暂无数据", "dataCount", rows.size(), "list", a);
    }

    private JsonObject interviews(Params q) {
        int type = toInt(q.get("type"), -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : list("appointments"))
            if (type > 0 && n(a, "type") == type && s(a, "memberguid").equals(q.get("memberguid"))) rows.add(a);
        return pagedState(rows, q.get("pagenum"), q.get("pagesize"));
    }

    private JsonObject resume(String guid, String companyGuid) {
        JsonObject t = talent(guid);
        if (t == null) return o("state", 0, "info", "人才不存在", "list", null);
        JsonObject c = companyFor(companyGuid);
        boolean unlocked = c != null && c.getAsJsonArray("unlocked").contains(new JsonPrimitive(guid));
        JsonObject p = position(s(t, "zhiwei"));
        JsonObject r = o("category", toInt(s(p, "category"), 0), "categorycn", s(p, "categorycn"), "zhiwei", s(t, "zhiwei"),
                "zhiweicn", s(p, "zhiwei"), "diquid", s(t, "diquid"), "diqucn", areaName(s(t, "diquid")),
                "zhuangtai", n(t, "zhuangtai"), "zhuangtaicn", s(t, "zhuangtaicn"), "qiwangyuexin", s(t, "qiwangyuexin"),
                "xueli", n(t, "xueli"), "xuelicn", label("xueli", s(t, "xueli")), "video", s(t, "video"),
                "videoimg", s(t, "videoimg"), "xingji", s(t, "xingji"), "checked", s(t, "checked"),
                "refreshtime", s(t, "refreshtime"), "realname", s(t, "realname"), "sex", s(t, "sex"),
                "chushengnianfen", n(t, "chushengnianfen"), "gongzuonianfen", s(t, "gongzuonianfen"),
                "touxiang", s(t, "touxiang"), "alertcontent", "查看该求职者的联系方式将使用1次查看次数，确认查看吗？",
                "mobile", s(t, "mobile"), "mobilestatus", unlocked ? 1 : 0, "jieshao", s(t, "jieshao"),
                "memberguid", guid);
        JsonArray gz = new JsonArray(), jy = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("resumegongzuos")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("memberguid", guid);
            x.addProperty("diqucn", areaName(s(x, "diquid")));
            x.addProperty("createtime", 0);
            gz.add(x);
        }
        for (JsonElement e : t.getAsJsonArray("resumejiaoyus")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("memberguid", guid);
            x.addProperty("istongzhao", 1);
            x.addProperty("createtime", "");
            jy.add(x);
        }
        r.add("resumegongzuos", gz);
        r.add("resumejiaoyus", jy);
        return o("state", 1, "info", "成功", "list", r);
    }

    private JsonObject addReadMobile(Params q) {
        JsonObject c = companyFor(q.get("qyid")), t = talent(q.get("rcid"));
        if (c == null) return st(0, "企业不存在");
        if (t == null) return st(0, "人才不存在");
        String mt = s(c, "membertype");
        if ("0".equals(mt) || "-10".equals(mt) || mt.isEmpty()) return st(0, "您不是会员企业，没有权限查看");
        JsonArray u = c.getAsJsonArray("unlocked");
        if (!u.contains(new JsonPrimitive(q.get("rcid")))) {
            u.add(q.get("rcid"));
            c.addProperty("alreadynum", String.valueOf(n(c, "alreadynum") + 1));
        }
        return st(1, "成功");
    }

    private int nextApptId() {
        int id = 300;
        for (JsonObject a : list("appointments")) id = Math.max(id, n(a, "id"));
        return id + 1;
    }

    private JsonObject invite(Params q) {
        JsonObject c = companyFor(q.get("qyid")), t = talent(q.get("rcid")), j = job(toInt(q.get("jobid"), -1));
        if (c == null) return st(0, "企业不存在");
        if (t == null) return st(0, "人才不存在");
        if (j == null || !s(j, "memberguid").equals(q.get("qyid"))) return st(0, "职位不存在");
        if (blank(q.get("time"))) return st(0, "请选择面试时间");
        for (JsonObject a : list("appointments"))
            if (n(a, "type") == 0 && n(a, "status") == 6 && s(a, "rencaiid").equals(q.get("rcid")) && n(a, "jobid") == n(j, "id")
                    && s(a, "memberguid").equals(q.get("qyid")))
                return st(0, "您已邀请过该求职者，请等待对方回复");
        arr("appointments").add(o("id", nextApptId(), "type", 0, "status", 6, "qystatus", 0, "newstatus", "0",
                "memberguid", q.get("qyid"), "rencaiid", q.get("rcid"), "jobid", n(j, "id"), "yuyuetime", q.get("time"),
                "o2ostatus", toInt(q.get("o2ostatus"), 0), "createtime", now()));
        c.addProperty("yaoyueallcount", String.valueOf(n(c, "yaoyueallcount") + 1));
        return st(1, "邀请成功");
    }

    private JsonObject rate(Params q) {
        JsonObject a = appointment(toInt(q.get("appointmentid"), -1));
        if (a == null) return code("0002", "面试记录不存在", null);
        if (n(a, "type") != 4) return code("0002", "该面试已评价或不能评价", null);
        JsonObject c = companyFor(s(a, "memberguid"));
        if (c == null || !s(a, "memberguid").equals(q.get("entguid"))) return code("0002", "企业信息有误", null);
        int flower = toInt(q.get("flower"), 0);
        if (flower < 1 || flower > 5) return code("0002", "请选择评价星级", null);
        BigDecimal reward = dec(q.get("rewardmoney"));
        if (reward == null || reward.signum() < 0) reward = BigDecimal.ZERO;
        BigDecimal balance = dec0(s(c, "balancemoney"));
        if (reward.compareTo(balance) > 0) return code("0002", "打赏余额不足，请先充值", null);
        c.addProperty("balancemoney", money(balance.subtract(reward)));
        a.addProperty("type", 5); a.addProperty("status", 5); a.addProperty("qystatus", 1);
        a.addProperty("flower", String.valueOf(flower));
        a.addProperty("rewardmoney", money(reward));
        a.addProperty("content", q.get("content"));
        a.addProperty("commentlable", q.get("commentLable"));
        return code("0001", "评价成功", null);
    }

    private JsonObject addJob(Params q) {
        JsonObject c = companyFor(q.get("memberGuid"));
        if (c == null) return code("0002", "企业不存在", null);
        if (blank(q.get("biaoti"))) return code("0002", "职位名称不能为空", null);
        if (blank(q.get("zhiwei")) || position(q.get("zhiwei")) == null) return code("0002", "请选择职位类别", null);
        int jobid = toInt(q.get("jobid"), 0);
        JsonObject j;
        if (jobid == 0) {
            int id = 200;
            for (JsonObject x : list("jobs")) id = Math.max(id, n(x, "id"));
            j = o("id", id + 1, "memberguid", s(c, "memberguid"), "isxiaxian", "1");
            arr("jobs").add(j);
        } else {
            j = job(jobid);
            if (j == null || !s(j, "memberguid").equals(s(c, "memberguid"))) return code("0002", "职位不存在", null);
        }
        String[][] map = {{"biaoti", "biaoti"}, {"gongzuoNianxian", "gongzuonianxian"}, {"yuexinQishi", "yuexinqishi"},
                {"yuexinJiezhi", "yuexinjiezhi"}, {"xueLi", "xueli"}, {"renShu", "renshu"}, {"biaoQian", "biaoqian"},
                {"zhiwei", "zhiwei"}, {"zhiweiMiaoshu", "zhiweimiaoshu"}, {"zhuanYe", "zhuanye"}, {"rewardFlag", "rewardflag"}};
        for (String[] m : map) j.addProperty(m[1], blank(q.get(m[0])) ? (m[1].equals("rewardflag") ? "0" : "") : q.get(m[0]));
        j.addProperty("updatetime", now().substring(0, 16));
        return code("0001", jobid == 0 ? "发布成功" : "修改成功", null);
    }

    private JsonObject orders(Params q) {
        int type = toInt(q.get("type"), 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : list("orders"))
            if (s(x, "memberguid").equals(q.get("memberguid")) && (type != 2 || n(x, "paidstatus") == 1)) rows.add(x);
        Collections.reverse(rows);
        JsonArray a = new JsonArray();
        for (JsonElement e : page(rows, q.get("pageNum"), q.get("pageSize"))) {
            JsonObject x = e.getAsJsonObject();
            a.add(o("orderno", s(x, "orderno"), "memberguid", s(x, "memberguid"), "packname", s(x, "packname"),
                    "fee", s(x, "fee"), "paiddate", s(x, "paiddate"), "paidstatus", n(x, "paidstatus"),
                    "isinvoice", s(x, "isinvoice"), "paidstatuscn", s(x, "paidstatuscn")));
        }
        return o("state", a.size() > 0 ? 1 : 0, "info", a.size() > 0 ? "成功" : "暂无数据", "dataCount", rows.size(), "list", a);
    }

    private JsonObject addInvoice(Params q) {
        JsonObject c = companyFor(q.get("memberguid"));
        if (c == null) return st(0, "企业不存在");
        JsonObject order = find("orders", "orderno", q.get("strOrderNo"));
        if (order == null || !s(order, "memberguid").equals(q.get("memberguid"))) return st(0, "订单不存在");
        if (n(order, "paidstatus") != 1) return st(0, "订单未支付，不能索要发票");
        if ("0".equals(s(order, "isinvoice"))) return st(0, "该订单已索要过发票");
        if (blank(q.get("recipient")) || blank(q.get("Address")) || blank(q.get("phoneno"))) return st(0, "请填写完整的收件信息");
        int id = toInt(q.get("id"), 0);
        JsonObject addr = id > 0 ? find("invoiceAddresses", "id", "" + id) : null;
        if (addr == null) {
            int max = 0;
            for (JsonObject x : list("invoiceAddresses")) max = Math.max(max, n(x, "id"));
            addr = o("id", max + 1, "memberguid", q.get("memberguid"), "diquid", s(c, "diquid"));
            arr("invoiceAddresses").add(addr);
        }
        addr.addProperty("recipient", q.get("recipient"));
        addr.addProperty("address", q.get("Address"));
        addr.addProperty("phoneno", q.get("phoneno"));
        addr.addProperty("zip", q.get("zip"));
        addr.addProperty("gongsming", q.get("strCompanyName"));
        order.addProperty("isinvoice", "0");
        order.add("invoice", o("title", q.get("strCompanyName"), "item", q.get("strItemName"), "fee", q.get("strFee"),
                "addressid", n(addr, "id"), "time", now()));
        return st(1, "提交成功");
    }

    private JsonObject buyPack(Params q) {
        JsonObject c = companyFor(q.get("memberguid"));
        if (c == null) return st(0, "企业不存在");
        String name = q.get("packname").trim();
        if (name.endsWith("会员")) name = name.substring(0, name.length() - 2);
        JsonObject pack = find("packs", "packname", name);
        if (pack == null) return st(0, "套餐不存在");
        String orderno = "DD" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format("%03d", seq++ % 1000);
        arr("orders").add(o("orderno", orderno, "memberguid", s(c, "memberguid"), "packname", name + "会员",
                "fee", s(pack, "packprice"), "paiddate", now(), "paidstatus", 1, "paidstatuscn", "已支付", "isinvoice", "1"));
        c.addProperty("packname", name + "会员");
        c.addProperty("membertype", "1");
        return o("state", 1, "info", orderno, "orderno", orderno);
    }

    /** Upload of a logo or an environment photo; the caller has already decoded the image bytes. */
    public synchronized JsonObject upload(Map<String, String> form, byte[] bytes) {
        Params q = new Params(form);
        String act = q.get("parm");
        boolean logo = "SetQiyeLogo".equalsIgnoreCase(act);
        if (!logo && !"SetQiyeHuanjin".equalsIgnoreCase(act)) return st(0, "unknown act");
        JsonObject c = companyFor(q.get("memberguid"));
        if (c == null) return st(0, "企业不存在");
        if (bytes == null || bytes.length == 0) return st(0, "图片数据有误");
        int slot = logo ? 0 : toInt(q.get("type"), -1);
        if (slot < 0 || slot > 3) return st(0, "参数有误");
        String path = "/upload/" + s(c, "memberguid") + "-" + (logo ? "logo" : "env" + slot) + "-" + (seq++)
                + (bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
        images.put(path, bytes);
        String url = IMG + path;
        if (logo) {
            c.addProperty("qiyelogo", url);
            JsonObject a = find("accounts", "memberguid", s(c, "memberguid"));
            if (a != null) a.addProperty("touxiang", url);
            return o("state", 1, "info", "上传成功", "touxiangUrl", url);
        }
        JsonArray env = c.getAsJsonArray("environment");
        while (env.size() <= slot) env.add("");
        env.set(slot, new JsonPrimitive(url));
        return o("state", 1, "info", "上传成功", "qiyehuanjingUrl", url);
    }

    // ---- data for the web pages ----
    synchronized String[] jobPage(int id) {
        JsonObject j = job(id);
        if (j == null) return null;
        String a = s(j, "yuexinqishi"), b = s(j, "yuexinjiezhi");
        String salary = (toInt(a, 0) == 0 && toInt(b, 0) == 0) ? "面议" : a + "K-" + b + "K";
        return new String[]{s(j, "biaoti"), salary, s(j, "zhiweimiaoshu"), s(companyFor(s(j, "memberguid")), "gongsiming"),
                s(j, "zhuanye"), s(j, "biaoqian")};
    }
    synchronized List<String[]> packs() {
        List<String[]> l = new ArrayList<>();
        for (JsonObject p : list("packs")) l.add(new String[]{s(p, "packname"), s(p, "packprice")});
        return l;
    }

    /** Parameter lookup: exact name first, then case-insensitive; missing gives "". */
    static class Params {
        final Map<String, String> m;
        Params(Map<String, String> m) { this.m = m; }
        String get(String k) {
            String v = m.get(k);
            if (v == null) for (Map.Entry<String, String> e : m.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
            return v == null ? "" : v;
        }
    }
}
