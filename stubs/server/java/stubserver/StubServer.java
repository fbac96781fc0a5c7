package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's two backends, for tests and local runs: the worker backend (/app/..., token
 * in the form field "token") and the dealer portal (...Controller.do?action, JSESSIONID cookie).
 * JDK HttpServer on 127.0.0.1 plus Gson; state in memory (State), loaded from seed.json. Routes on the
 * path (portal: on the raw query) and ignores the host. Replies are always HTTP 200 with
 * {"code":"200",...} or an error code with msg and message. Stored files are served at GET /files/name.
 */
public class StubServer implements HttpHandler {
    private static final Gson GSON = new Gson();
    /** Reports per portal list page. */
    public static final int PAGE = 5;
    public final HttpServer http;
    public volatile State state;
    private final String seed;
    private final Random random = new Random();
    private int seq;

    private StubServer(int port, String seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this);
        state = load();
        http.start();
    }

    /** Starts on a free port with the default seed. */
    public static StubServer start() throws IOException {
        return new StubServer(0, null);
    }

    /**
     * Port 0 picks a free one. Seed null: -Dstubserver.seed, else stubs/server/seed.json under the
     * working directory, else /seed.json on the class path.
     */
    public static StubServer start(int port, String seed) throws IOException {
        return new StubServer(port, seed);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String portalUrl() {
        return baseUrl() + "erp/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops every change: a new state from the seed. */
    public synchronized void reset() throws IOException {
        state = load();
    }

    /** Args: [port [seed file]]. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        System.out.println("-Dredinapril.baseUrl=" + s.baseUrl() + " -Dredinapril.portalUrl=" + s.portalUrl());
    }

    private State load() throws IOException {
        String path = seed != null ? seed : System.getProperty("stubserver.seed", "stubs/server/seed.json");
        InputStream in = new File(path).isFile() ? new FileInputStream(path) : StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new FileNotFoundException(path);
        // Seed file references ("files/x.png") become absolute URLs of this server.
        String json = new String(readAll(in), UTF_8).replace("\"files/", "\"" + baseUrl() + "files/");
        State s = GSON.fromJson(json, State.class);
        for (Map.Entry<String, String> e : s.seedFiles.entrySet()) {
            s.files.put(e.getKey(), Base64.getDecoder().decode(e.getValue()));
        }
        return s;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json;charset=utf-8";
        int status = HttpURLConnection.HTTP_OK;
        byte[] out;
        try {
            if (ex.getRequestMethod().equals("GET")) {
                out = file(path);
                type = URLConnection.guessContentTypeFromName(path);
                if (type == null) type = "application/octet-stream";
                if (out == null) {
                    status = HttpURLConnection.HTTP_NOT_FOUND;
                    out = new byte[0];
                }
            } else {
                Map<String, String> q = new HashMap<>();
                List<String[]> ups = new ArrayList<>();
                parse(ex, q, ups);
                int i = path.indexOf("/app");
                Object r = path.endsWith(".do") ? portal(path, ex.getRequestURI().getRawQuery(), q, cookie(ex))
                        : app(i < 0 ? path : path.substring(i), q, ups);
                out = GSON.toJson(r).getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            String code = e instanceof Fail ? ((Fail) e).code : "500";
            out = GSON.toJson(map("code", code, "msg", e.getMessage(), "message", e.getMessage())).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object app(String p, Map<String, String> q, List<String[]> ups) {
        State s = state;
        switch (p) {
            case "/app/worker/login": {
                State.Worker w = s.worker(q.get("loginName"));
                if (w == null || !w.pwd.equals(q.get("loginPwd"))) throw fail("用户名或密码错误");
                String token = "T" + Long.toHexString(random.nextLong());
                s.tokens.put(token, w.userId);
                return ok("sessionId", token, "rtoken", "IM-" + w.userId, "worker", map("type", w.type, "phone", w.phone,
                        "headUrl", w.headUrl, "userId", w.userId, "userName", w.userName, "userLoginName", w.loginName));
            }
            case "/app/worker/toCode": {
                String phone = q.get("phone");
                if (byPhone(phone) == null) throw fail("手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                s.codes.put(phone, code);
                System.out.println("[stubserver] verification code for " + phone + ": " + code);
                return ok();
            }
            case "/app/worker/toUpdPwd": {
                String phone = q.get("phone"), code = s.codes.get(phone);
                if (code == null || !code.equals(q.get("code"))) throw fail("验证码错误");
                s.codes.remove(phone);
                s.verified.add(phone);
                return ok();
            }
            case "/app/worker/updPwd": {
                String pwd = need(q, "userPwd");
                State.Worker w = byPhone(q.get("phone"));
                if (w == null || !s.verified.remove(w.phone)) throw fail("请先验证手机号");
                w.pwd = pwd;
                return ok();
            }
        }
        String uid = s.tokens.get(q.get("token"));
        if (uid == null) throw new Fail("401", "登录失效");
        State.Worker w = null;
        for (State.Worker x : s.workers) {
            if (x.userId.equals(uid)) w = x;
        }
        List<Object> list = new ArrayList<>();
        switch (p) {
            case "/app":
                for (State.Notice n : s.notices) {
                    list.add(map("ID", n.ID, "TITLE", n.TITLE, "UPDATETIME", n.UPDATETIME, "CONTENT", n.CONTENT,
                            "READSTATUS", n.readBy.contains(uid) ? 1 : 0));
                }
                return ok("data", list);
            case "/app/notice/detail":
                for (State.Notice n : s.notices) {
                    if (String.valueOf(n.ID).equals(q.get("noticeId"))) {
                        n.readBy.add(uid);
                        return ok("notice", map("TITLE", n.TITLE, "UPDATE_TIME", n.UPDATETIME, "CONTENT", n.CONTENT));
                    }
                }
                throw fail("公告不存在");
            case "/app/worker":
                return ok("phone", w.phone, "headUrl", w.headUrl, "userName", w.userName, "userId", w.userId, "loginname", w.loginName);
            case "/app/worker/settleName":
                w.userName = need(q, "nickName");
                return ok();
            case "/app/worker/settlePhone":
                w.phone = need(q, "phone");
                return ok();
            case "/app/worker/upload":
                w.headUrl = uploads(ups, "a").get(0);
                return ok("filePath", w.headUrl);
            case "/app/worker/account": {
                State.Account a = account(uid);
                return ok("amount", a.amount, "txSumAmount", a.txSumAmount, "txCounts", a.txCounts, "fCounts", a.fCounts);
            }
            case "/app/worker/accountDetail":
                return ok("data", account(uid).entries);
            case "/app/sendOrder": {
                // "2" offered to this worker; tabs: "0" open, "1" done (refunds too), "ALL" both.
                String f = need(q, "orderStatus");
                String set = f.equals("0") ? ",4,9," : f.equals("1") ? ",6,7,10,11,12," : f.equals("ALL") ? ",4,9,6,7,10,11,12," : "," + f + ",";
                for (State.Order o : s.orders) {
                    if (uid.equals(o.workerId) && set.contains("," + o.status + ",")) {
                        list.add(map("ORDERID", o.orderId, "ORDERSTATUS", o.status, "SENDTIME", o.sendTime, "LINKMAN", o.linkMan,
                                "LINKPHONE", o.phone, "SERVICETIME", o.serviceTime, "ADDRESS", o.address));
                    }
                }
                return ok("list", list);
            }
            case "/app/sendOrder/receivingOrder": {
                State.Order o = order(uid, q, "2");
                String st = need(q, "status");
                if (!st.equals("4") && !st.equals("5")) throw fail("状态错误");
                o.status = st;
                if (st.equals("4")) o.acceptTime = now();
                return ok();
            }
            case "/app/sendOrder/detail": {
                State.Order o = order(uid, q, null);
                return ok("orderDetail", map("orderId", o.orderId, "orderStatus", o.status, "linkMan", o.linkMan, "phone", o.phone,
                        "orderTime", o.sendTime, "acceptTime", o.acceptTime, "address", o.address, "serviceTime", o.serviceTime,
                        "proList", o.products), "itemJson", visit(o), "gradeJson", o.grade == null ? map() : o.grade);
            }
            case "/app/sendOrder/serviceDetail": {
                State.Order o = order(uid, q, "4");
                State.Visit v = new State.Visit();
                v.createTime = now();
                v.address = q.get("address");
                v.x = q.get("x");
                v.y = q.get("y");
                v.imgList = uploads(ups, "file");
                o.visit = v;
                o.status = "9";
                return ok();
            }
            case "/app/sendOrder/serviceDetailItem":
                return ok("itemJson", visit(order(uid, q, null)));
            case "/app/sendOrder/updOrderStatus": {
                // Each file is named "<projectId>_<name>"; every product needs three photos.
                State.Order o = order(uid, q, "9");
                Map<String, State.Visit> imgs = new LinkedHashMap<>();
                for (State.OrderProduct pr : o.products) {
                    State.Visit v = new State.Visit();
                    v.createTime = now();
                    for (String[] u : ups) {
                        if (u[0].equals("file") && u[1].startsWith(pr.projectId + "_")) v.imgList.add(u[2]);
                    }
                    if (v.imgList.size() < 3) throw fail("请上传图片每个商品不少于3张");
                    imgs.put(pr.projectId, v);
                }
                o.proImgs = imgs;
                o.status = "6";
                return ok();
            }
            case "/app/sendOrder/proImgDetail": {
                State.Order o = order(uid, q, null);
                for (State.OrderProduct pr : o.products) {
                    State.Visit v = o.proImgs.get(pr.projectId);
                    list.add(map("createTime", v == null ? "" : v.createTime, "projectId", pr.projectId, "projectName", pr.projectName,
                            "projectNum", pr.projectNum, "imgList", v == null ? new ArrayList<String>() : v.imgList));
                }
                return ok("proImgJson", list);
            }
            case "/app/toll/workerForm": {
                boolean done = need(q, "confirmState").equals("1");
                for (State.Form f : s.forms) {
                    if (uid.equals(f.workerId) && done == f.confirmState().equals("2")) {
                        list.add(map("SALE_CODE", f.SALE_CODE, "CONFIRM_STATE", f.confirmState(), "PHONE", f.PHONE, "ADDRESS", f.ADDRESS,
                                "FORM_TYPE", f.FORM_TYPE, "CONTACTS", f.CONTACTS, "DEPART_NAME", f.DEPART_NAME, "DOOR_TIME", f.DOOR_TIME));
                    }
                }
                return ok("workerform", list);
            }
            case "/app/toll/workerForm/workerFormDetails": {
                State.Form f = form(uid, q.get("saleCode"));
                JsonObject wf = GSON.toJsonTree(f).getAsJsonObject();
                wf.remove("workerId");
                wf.remove("surcharge");
                wf.remove("formItems");
                wf.addProperty("NOT_INSTALL", f.notInstall());
                wf.addProperty("CONFIRM_STATE", f.confirmState());
                return ok("surcharge", Math.round(f.surcharge), "wf", wf);
            }
            case "/app/toll/workerForm/chargeItem":
                form(uid, q.get("saleCode"));
                for (State.ChargeItem c : s.chargeItems) {
                    list.add(map("ID", c.ID, "ITEM_NAME", c.ITEM_NAME, "TYPE", c.TYPE, "PRICE", c.PRICE, "number", "0"));
                }
                return ok("chargeItem", list);
            case "/app/toll/workerForm/confirmWorkerForm":
                apply(form(uid, q.get("saleCode")), count(q), 0, null, new ArrayList<Map<String, String>>());
                return ok();
            case "/app/toll/workerForm/confirmItemForm": {
                // Cash ("0") is applied at once; QR ("1") waits for the billing service (Payment.paid).
                State.Form f = form(uid, q.get("saleCode"));
                int n = count(q);
                double money = Double.parseDouble(need(q, "fi.collectMoney"));
                List<Map<String, String>> lines = lines(need(q, "item"));
                if (!"1".equals(q.get("fi.collectType"))) {
                    apply(f, n, money, q.get("fi.collectType"), lines);
                    return ok();
                }
                check(f, n);
                State.Payment pay = new State.Payment();
                pay.outTradeNo = "OT" + Long.toHexString(random.nextLong());
                pay.saleCode = f.SALE_CODE;
                pay.userId = uid;
                pay.money = money;
                pay.count = n;
                pay.lines = lines;
                s.payments.put(pay.outTradeNo, pay);
                return ok("codeUrl", baseUrl() + "qr/" + pay.outTradeNo + ".png", "money", q.get("fi.collectMoney"), "outTradeNo", pay.outTradeNo);
            }
            case "/app/toll/workerForm/confirmReceipt": {
                State.Payment pay = s.payments.get(q.get("outTradeNo"));
                if (pay == null || !pay.userId.equals(uid)) throw fail("支付单不存在");
                if (pay.paid && !pay.applied) {
                    apply(form(uid, pay.saleCode), pay.count, pay.money, "1", pay.lines);
                    pay.applied = true;
                }
                return ok("payState", pay.paid ? "1" : "0");
            }
            case "/app/toll/workerForm/formItemDetails":
                for (State.FormItem i : form(uid, q.get("saleCode")).formItems) {
                    list.add(map("collectType", i.collectType, "confirmTime", i.confirmTime, "confirmCount", i.confirmCount,
                            "collectMoney", Math.round(i.collectMoney), "formItemChildList", i.formItemChildList));
                }
                return ok("formItem", list);
            case "/app/chat/getGroup":
                for (State.Group g : s.groups) {
                    if (g.members.contains(uid)) list.add(map("groupId", g.groupId, "groupName", g.groupName, "headPhoto", g.headPhoto));
                }
                return ok("group", list);
            case "/app/chat/addressBook":
                for (State.Worker x : s.workers) {
                    if (!x.userId.equals(uid)) list.add(map("USER_ID", x.userId, "USER_NAME", x.userName, "HEAD_URL", x.headUrl));
                }
                return ok("data", list);
        }
        throw new Fail("404", "接口不存在 " + p);
    }

    private Object portal(String path, String action, Map<String, String> q, String sid) {
        State s = state;
        if (path.endsWith("/tWxLoginController.do") && "authLoginOther".equals(action)) {
            State.Dealer d = dealer(q.get("no"));
            if (d == null) throw fail("经销商不存在");
            String id = "JS" + Long.toHexString(random.nextLong());
            s.sessions.put(id, d.no);
            return ok("sessionid", id);
        }
        State.Dealer d = sid == null ? null : dealer(s.sessions.get(sid));
        if (d == null) throw new Fail("401", "会话失效");
        List<Object> list = new ArrayList<>();
        switch (String.valueOf(action)) {
            case "getJxsXlsbList": {
                int page = Integer.parseInt(q.containsKey("page") ? q.get("page") : "1"), i = 0;
                for (State.Report r : s.reports) {
                    if (r.jxsbm.equals(d.jxsbm) && i++ >= (page - 1) * PAGE && list.size() < PAGE) {
                        list.add(map("sbdh", r.sbdh, "jxsbm", r.jxsbm, "jxsmc", r.jxsmc, "custName", r.custName, "phoneNum", r.phoneNum,
                                "sbrq", String.valueOf(r.sbrq), "bz", r.bz, "location", r.location, "address", r.address));
                    }
                }
                return ok("jxsbm", d.jxsbm, "jxsmc", d.jxsmc, "list", list);
            }
            case "getJxsXlsbzbList":
                for (State.Report r : s.reports) {
                    if (r.jxsbm.equals(d.jxsbm) && r.sbdh.equals(q.get("sbdh"))) return ok("statusCode", "200", "list", r.items);
                }
                throw fail("上报单不存在");
            case "spxxsearchOther": {
                String name = q.containsKey("spmc") ? q.get("spmc") : "";
                for (State.Product pr : s.products) {
                    if (pr.jxsbm.equals(d.jxsbm) && pr.spmc.contains(name)) list.add(pr);
                }
                return ok("list", list);
            }
            case "addrecOther": {
                State.Report r = new State.Report();
                r.sbdh = "SB" + (9000 + ++seq);
                r.jxsbm = d.jxsbm;
                r.jxsmc = d.jxsmc;
                r.custName = need(q, "custName");
                r.phoneNum = need(q, "phoneNum");
                r.bz = q.get("bz");
                r.location = q.get("location");
                r.address = q.get("address");
                try {
                    // Sent as "yyyy/MM/dd HH:mm:ss", listed as epoch milliseconds.
                    r.sbrq = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(need(q, "sbrq")).getTime();
                } catch (ParseException e) {
                    throw fail("上报日期格式错误");
                }
                r.items = new ArrayList<>(Arrays.asList(GSON.fromJson(need(q, "list"), State.Line[].class)));
                if (r.items.isEmpty()) throw fail("请选择商品");
                for (State.Line l : r.items) {
                    l.sbdh = r.sbdh;
                    l.id = r.sbdh + "-" + (r.items.indexOf(l) + 1);
                }
                s.reports.add(0, r);
                return ok();
            }
        }
        throw new Fail("404", "接口不存在 " + action);
    }

    private void apply(State.Form f, int n, double money, String type, List<Map<String, String>> lines) {
        check(f, n);
        f.CONFIRMED_INSTALL += n;
        f.surcharge += money;
        State.FormItem i = new State.FormItem();
        i.collectType = type;
        i.confirmTime = now();
        i.confirmCount = n;
        i.collectMoney = money;
        i.formItemChildList = lines;
        f.formItems.add(i);
    }

    private static void check(State.Form f, int n) {
        if (n < 1 || n > f.notInstall()) throw fail("确认数量错误");
    }

    /** The "item" JSON {"chargeItemList":[{"ID":..,"number":..}]} priced from the catalog. */
    private List<Map<String, String>> lines(String item) {
        List<Map<String, String>> lines = new ArrayList<>();
        for (JsonElement e : GSON.fromJson(item, JsonObject.class).getAsJsonArray("chargeItemList")) {
            JsonObject j = e.getAsJsonObject();
            State.ChargeItem c = null;
            for (State.ChargeItem x : state.chargeItems) {
                if (x.ID.equals(j.get("ID").getAsString())) c = x;
            }
            if (c == null) throw fail("收费项目不存在");
            double n = j.get("number").getAsDouble();
            lines.add(map("ID", c.ID, "TYPE", c.TYPE, "PRICE", num(c.PRICE), "ITEM_COUNT", num(n), "ITEM_NAME", c.ITEM_NAME, "MONEY", num(c.PRICE * n)));
        }
        return lines;
    }

    private static String num(double d) {
        return BigDecimal.valueOf(Math.round(d * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    private static int count(Map<String, String> q) {
        return Integer.parseInt(need(q, "fi.confirmCount"));
    }

    private State.Form form(String uid, String saleCode) {
        for (State.Form f : state.forms) {
            if (f.SALE_CODE.equals(saleCode) && uid.equals(f.workerId)) return f;
        }
        throw fail("工单不存在");
    }

    private State.Order order(String uid, Map<String, String> q, String status) {
        for (State.Order o : state.orders) {
            if (o.orderId.equals(q.get("orderId")) && uid.equals(o.workerId)) {
                if (status != null && !status.equals(o.status)) throw fail("订单状态已变更");
                return o;
            }
        }
        throw fail("订单不存在");
    }

    private static State.Visit visit(State.Order o) {
        return o.visit != null ? o.visit : new State.Visit();
    }

    private State.Account account(String uid) {
        State.Account a = state.accounts.get(uid);
        if (a == null) throw fail("账户不存在");
        return a;
    }

    private State.Worker byPhone(String phone) {
        for (State.Worker w : state.workers) {
            if (w.phone.equals(phone)) return w;
        }
        return null;
    }

    private State.Dealer dealer(String no) {
        for (State.Dealer d : state.dealers) {
            if (d.no.equals(no)) return d;
        }
        return null;
    }

    /** URLs of the files uploaded under field; at least one. */
    private static List<String> uploads(List<String[]> ups, String field) {
        List<String> urls = new ArrayList<>();
        for (String[] u : ups) {
            if (u[0].equals(field)) urls.add(u[2]);
        }
        if (urls.isEmpty()) throw fail("请上传图片");
        return urls;
    }

    /** Form fields into q; multipart files are stored and listed in ups as {field, file name, URL}. */
    private void parse(HttpExchange ex, Map<String, String> q, List<String[]> ups) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!ct.startsWith("multipart/")) {
            for (String kv : new String(body, UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            return;
        }
        String sep = "--" + ct.substring(ct.indexOf("boundary=") + 9);
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(sep))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(part.substring(0, h).getBytes(ISO_8859_1), UTF_8);
            byte[] data = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file == null) {
                q.put(name, new String(data, UTF_8));
            } else {
                int dot = file.lastIndexOf('.');
                String stored = "f" + (++seq) + (dot < 0 ? "" : file.substring(dot));
                state.files.put(stored, data);
                ups.add(new String[]{name, file, baseUrl() + "files/" + stored});
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String cookie(HttpExchange ex) {
        Matcher m = Pattern.compile("JSESSIONID=([^;]*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
        return m.find() ? m.group(1) : null;
    }

    /** GET: a stored file, or the QR picture of a pending payment. */
    private byte[] file(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/files/")) return state.files.get(name);
        if (!path.startsWith("/qr/") || !state.payments.containsKey(name.replace(".png", ""))) return null;
        // Not a scannable code (the JDK has no QR encoder): modules drawn from the payment number.
        BufferedImage img = new BufferedImage(29, 29, BufferedImage.TYPE_INT_RGB);
        Random r = new Random(name.hashCode());
        for (int i = 0; i < 29 * 29; i++) {
            img.setRGB(i % 29, i / 29, r.nextBoolean() ? 0 : 0xffffff);
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    private static String need(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw fail("缺少参数 " + key);
        return v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], (V) kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("code", "200", "msg", "ok", "message", "ok");
        m.putAll(StubServer.<Object>map(kv));
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static Fail fail(String msg) {
        return new Fail("500", msg);
    }

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
