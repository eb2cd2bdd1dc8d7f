// Server stand-in: the app's top-up server (every ApiClient.SERVER_API call) on the JDK alone, on in-memory data
// seeded from data.txt beside it. From the project root: java stubs/server/TopupServer.java [port] [data file]
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * In-memory top-up server listening on loopback only. Every read and change of its state happens
 * while holding this object's lock, both in handle and in the test accessors below.
 */
public class TopupServer {

    /**
     * Compared by identity in handle and turned into a 401 there, so route can refuse a request
     * without building the reply itself.
     */
    private static final Object DENIED = new Object();
    /**
     * Paths answered without a verified login. Every other path reaches route only with a non-null
     * me, so those cases dereference me freely.
     */
    private static final Set<String> PUBLIC = Set.of("/api/login", "/api/otp/verify", "/api/otp/resend", "/api/controller",
            "/api/register", "/api/reseller/types", "/api/operators", "/api/offers", "/api/notices");

    private final HttpServer http;
    private final Map<String, Map<String, Object>> resellers = new LinkedHashMap<>();
    private final List<Map<String, Object>> types = new ArrayList<>(), operators = new ArrayList<>(), offers = new ArrayList<>(),
            packages = new ArrayList<>(), billers = new ArrayList<>(), banks = new ArrayList<>(), mbGateways = new ArrayList<>(),
            mbOptions = new ArrayList<>(), addGateways = new ArrayList<>(), manualGateways = new ArrayList<>(),
            notices = new ArrayList<>(), modules = new ArrayList<>();
    private final Map<String, Object> settings = new LinkedHashMap<>();
    // access token -> {phone, OTP code still to be verified or null}
    private final Map<String, String[]> tokens = new HashMap<>();
    private final List<Map<String, Object>> ledger = new ArrayList<>(), flexi = new ArrayList<>(), bills = new ArrayList<>(),
            banking = new ArrayList<>(), mobile = new ArrayList<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    /**
     * Transaction ids already credited by add balance; a repeated id is refused.
     */
    private final Set<String> trxIds = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * One counter shared by reseller ids, photo versions, and banking, mobile and recharge ids, so
     * these values never repeat within a run.
     */
    private int nextId = 1;

    public TopupServer(int port) throws IOException {
        this(port, Paths.get("stubs/server/data.txt"));
    }

    public TopupServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            // The -1 limit keeps trailing empty fields, so a record whose last column is empty
            // still has that index. Records are loaded in file order, so types must come before
            // resellers, operators before packages, and a gateway before its options.
            if (!line.isBlank() && !line.startsWith("#")) load(line.split("\\|", -1));
        }
        settings.put("modulesList", modules);
        // Backlog 0 leaves the queue length to the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        TopupServer server = new TopupServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/data.txt"));
        System.out.println("Top-up server stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Marks an account paid: the only way there is, a test's own call. */
    public synchronized void markPaid(String phone) {
        // Throws NullPointerException for a phone that has no account.
        resellers.get(phone).put("is_paid", true);
    }

    /** The OTP that still waits on this login's access token (null when none): a test's read of what was sent. */
    public synchronized String otp(String access) {
        String[] token = tokens.get(access);
        return token == null ? null : token[1];
    }

    /** An account as the server keeps it (null when none): a test's read. */
    public synchronized Map<String, Object> reseller(String phone) {
        return resellers.get(phone);
    }

    /** The bills, bank transfers or mobile-banking requests ("bill", "banking", "mobile") made so far, oldest first: for tests to read. */
    public synchronized List<Map<String, Object>> payments(String kind) {
        // Any kind other than "bill" or "banking" gives the mobile-banking list. The list is a
        // copy, but its rows are the live maps.
        return new ArrayList<>(kind.equals("bill") ? bills : kind.equals("banking") ? banking : mobile);
    }

    /** The recharges made so far (flexiload, offers, packages and drive offers), oldest first: for tests to read. */
    public synchronized List<Map<String, Object>> recharges() {
        return new ArrayList<>(flexi);
    }

    /** The balance postings so far (send money, add balance, ...; "_phone" and "_balance" say whose), oldest first: for tests to read. */
    public synchronized List<Map<String, Object>> ledger() {
        return new ArrayList<>(ledger);
    }

    private void load(String[] f) {
        switch (f[0]) {
            case "type" -> types.add(map("id", Integer.parseInt(f[1]), "type", f[2], "title", f[3], "stock_balance", num(f[4])));
            case "reseller" -> {
                // Record layout is phone|name|password|pin|type
                // id|balance|drive|bank|enable_otp|parent|email. The balances are set afterwards
                // because newReseller starts them at "0.00".
                Map<String, Object> r = newReseller(f[1], f[2], f[11], f[3], f[4], find(types, "id", f[5]), f[10]);
                r.put("balance", money(num(f[6])));
                r.put("drive_balance", money(num(f[7])));
                r.put("bank_balance", money(num(f[8])));
                r.put("enable_otp", f[9]);
            }
            case "operator" -> operators.add(map("id", Integer.parseInt(f[1]), "name", f[2], "code", f[3], "is_active", true,
                    "amount_off", "", "logo", f[5], "is_selected", false, "commission", num(f[4])));
            case "offer" -> offers.add(map("id", f[1], "title", f[3], "amount", f[4], "commission", f[5], "code", f[2]));
            // The operator is looked up by code at load time, so an operator record that comes
            // later leaves this package with a null operator.
            case "package" -> packages.add(map("amount", f[5], "title", f[4], "commission", f[6], "operator", find(operators, "code", f[2]),
                    "id", f[1], "duration", f[7], "location", f[8], "_drive", f[3]));
            case "biller" -> billers.add(map("id", f[1], "name", f[2], "min_amount", num(f[3]), "max_amount", num(f[4])));
            case "bank" -> banks.add(map("id", f[1], "name", f[2], "logo", f[3], "swift_code", f[4], "max_amount", num(f[6]),
                    "min_amount", num(f[5]), "charge", num(f[7]), "commission", num(f[8])));
            case "mbgateway" -> mbGateways.add(map("name", f[1], "logo", f[2], "is_active", true, "options", new ArrayList<>()));
            case "mboption" -> {
                Map<String, Object> gateway = find(mbGateways, "name", f[1]);
                Map<String, Object> option = map("id", f[2], "name", f[3], "commission", num(f[6]), "charge", num(f[7]),
                        "is_active", true, "max_amount", num(f[5]), "min_amount", num(f[4]), "_gateway", gateway);
                // The same option map sits in its gateway's list, which goes to clients, and in
                // mbOptions, which is used for lookup by id. The back reference is under
                // "_gateway", so json skips it and never loops from gateway to option and back.
                list(gateway.get("options")).add(option);
                mbOptions.add(option);
            }
            case "addgateway" -> addGateways.add(map("id", f[1], "name", f[2], "admin_number", f[4], "description", f[6],
                    "logourl", f[7], "minimum_amount", num(f[5]), "title", f[3]));
            case "manualgateway" -> manualGateways.add(map("name", f[1], "bank_details", f[2], "description", f[3],
                    "bank_logo", f[4], "whatsapp_number", f[5]));
            case "notice" -> notices.add(map("title", f[1], "details", f[2], "image", f[4].isEmpty() ? null : f[4], "time", f[3]));
            // Only "true" and "false" become Booleans; every other value stays a string.
            case "setting" -> settings.put(f[1], f[2].equals("true") || f[2].equals("false") ? (Object) Boolean.valueOf(f[2]) : f[2]);
            case "module" -> modules.add(map("name", f[2], "code", f[1], "status", Boolean.valueOf(f[3])));
            default -> throw new IllegalArgumentException("Unknown record: " + f[0]);
        }
    }

    private Map<String, Object> newReseller(String phone, String name, String email, String password, String pin,
                                            Map<String, Object> type, String parent) {
        // Balances are kept as two-decimal strings. Keys starting with '_' are never sent to
        // clients.
        Map<String, Object> r = map("id", nextId++, "username", phone, "phone", phone, "name", name, "email", email,
                "nid_number", "", "photo", "", "pin", pin, "balance", "0.00", "drive_balance", "0.00", "bank_balance", "0.00",
                "enable_otp", "0", "is_paid", false, "is_active", true, "type", type, "_password", password, "_parent", parent);
        // An existing account with the same phone is replaced.
        resellers.put(phone, r);
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        String contentType = "application/json; charset=utf-8";
        // The body is read and all state is touched under the lock. Only the reply is written
        // after the lock is released.
        synchronized (this) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            System.out.println(ex.getRequestMethod() + " " + path);
            // A missing parameter reads as "", so routes can call equals or isBlank without null
            // checks. HashMap's getOrDefault does not call get, so this override does not recurse.
            Map<String, String> p = new HashMap<>() {
                @Override
                public String get(Object key) {
                    return getOrDefault(key, "");
                }
            };
            // The query is parsed first, then the form body; a body value overwrites a query value
            // with the same name.
            parse(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), p);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // The "Bearer " prefix is optional; a bare token is looked up as is.
            String[] token = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
            // A login still waiting on its OTP has a token but no me.
            Map<String, Object> me = token != null && token[1] == null ? resellers.get(token[0]) : null;
            try {
                if (path.startsWith("/photo/")) {
                    // Photos are served without login. The "?v=" part is not in the path, so every
                    // version gives the current photo. An unknown phone gives null, which becomes
                    // a 404.
                    out = photos.get(path.substring(7));
                    contentType = "image/jpeg";
                } else {
                    out = me == null && !PUBLIC.contains(path) ? DENIED : route(path, p, me, token, ex, type, body);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = fail("Bad request");
                code = 400;
            }
            if (out == DENIED) {
                out = fail("Unauthorized");
                code = 401;
            } else if (out == null) {
                out = fail("Not found");
                code = 404;
            }
        }
        // Only photo bytes are sent raw; everything else is serialised as JSON.
        byte[] bytes = out instanceof byte[] ? (byte[]) out : json(out).getBytes(StandardCharsets.UTF_8);
        // Error replies are JSON even on /photo/ paths.
        ex.getResponseHeaders().set("Content-Type", code == 200 ? contentType : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @SuppressWarnings("unchecked")
    private Object route(String path, Map<String, String> p, Map<String, Object> me, String[] token, HttpExchange ex,
                         String contentType, byte[] body) {
        switch (path) {
            case "/api/login": {
                String phone = p.get("username");
                Map<String, Object> r = resellers.get(phone);
                // An unknown phone, a wrong password and a wrong PIN all get the same reply, with
                // HTTP 200 and status "error".
                if (r == null || !r.get("_password").equals(p.get("password")) || !r.get("pin").equals(p.get("pin"))) {
                    return map("status", "error", "response", "Wrong phone number, password or PIN", "is_otp", false);
                }
                boolean otp = "1".equals(r.get("enable_otp"));
                String access = UUID.randomUUID().toString();
                // The token exists before the OTP is checked; token[1] holds the code until it is
                // verified.
                tokens.put(access, new String[]{phone, otp ? sendOtp(phone) : null});
                return map("status", "success", "response", otp ? "An OTP was sent to " + phone : "Login successful",
                        "access", access, "is_otp", otp);
            }
            case "/api/otp/verify": {
                if (token == null) return DENIED;
                // A token that is already verified just gets its session again.
                if (token[1] != null) {
                    if (!token[0].equals(p.get("phone")) || !token[1].equals(p.get("otp"))) {
                        return map("status", "error", "response", "Wrong OTP");
                    }
                    // Clearing the code makes this token a full login for later requests.
                    token[1] = null;
                }
                return session(resellers.get(token[0]));
            }
            case "/api/otp/resend":
                if (token == null) return DENIED;
                if (token[1] == null) return fail("No OTP is waiting");
                // The new code replaces the old one, which stops being accepted.
                token[1] = sendOtp(token[0]);
                return ok("A new OTP was sent to " + token[0]);
            case "/api/reseller":
                return session(me);
            case "/api/controller":
                return settings;
            case "/api/addbalance/gateways":
                return addGateways;
            case "/api/addbalance/manual":
                return manualGateways;
            case "/api/bill/providers":
                return billers;
            case "/api/banks":
                return banks;
            case "/api/mobilebanking/gateways":
                return mbGateways;
            case "/api/notices":
                return notices;
            case "/api/reseller/types":
                return types;
            case "/api/operators":
                return operators;
            case "/api/offers":
                return offers;
            case "/api/packages": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> item : packages) {
                    // The operator code and the drive flag are compared as exact strings, so a
                    // request without is_drive matches no package.
                    if (((Map<?, ?>) item.get("operator")).get("code").equals(p.get("operator")) && item.get("_drive").equals(p.get("is_drive"))) {
                        found.add(item);
                    }
                }
                return found;
            }
            case "/api/transactions": {
                List<Map<String, Object>> found = new ArrayList<>();
                // A type of 2 gives credits, 3 gives debits, and anything else gives both.
                // balance_type must be "topup", "drive" or "bank" as stored in "_balance".
                String kind = p.get("type").equals("2") ? "credit" : p.get("type").equals("3") ? "debit" : null;
                for (Map<String, Object> row : mine(ledger, me)) {
                    if (row.get("_balance").equals(p.get("balance_type")) && (kind == null || kind.equals(row.get("type")))) found.add(row);
                }
                return found;
            }
            case "/api/bill/history":
                return mine(bills, me);
            case "/api/history/flexiload":
                return mine(flexi, me);
            case "/api/history/banking":
                return mine(banking, me);
            case "/api/history/mobilebanking":
                return mine(mobile, me);
            case "/api/resellers": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> r : resellers.values()) {
                    // Only direct children are listed. Accounts that registered themselves have ""
                    // as parent.
                    if (me.get("phone").equals(r.get("_parent"))) {
                        found.add(map("id", r.get("id"), "name", r.get("name"), "phone", r.get("phone"), "balance", r.get("balance"),
                                "type", r.get("type")));
                    }
                }
                return found;
            }
            case "/api/reseller/search": {
                Map<String, Object> r = resellers.get(p.get("phone"));
                return r == null ? fail("No reseller has this number") : ok((String) r.get("name"));
            }
            case "/api/register": {
                boolean under = "under".equals(p.get("mode"));
                // This path is public, so self-registration arrives with no me; only "under" mode
                // needs a login.
                if (under && me == null) return DENIED;
                String phone = p.get("phone");
                if (!isNumber(phone)) return fail("Give an 11 digit mobile number");
                if (resellers.containsKey(phone)) return fail("This number is already registered");
                if (p.get("name").isBlank() || p.get("password").isBlank() || p.get("pin").isBlank()) return fail("Fill in every field");
                // Self-registration always gets type 1. Under another account the type id must be
                // at least 1 and below that account's own: a type 3 account can register type 1 or
                // 2. An empty type_id throws, giving a 400.
                int typeId = under ? Integer.parseInt(p.get("type_id")) : 1;
                if (typeId < 1 || under && typeId >= (Integer) ((Map<?, ?>) me.get("type")).get("id")) {
                    return fail("This account cannot register this level");
                }
                newReseller(phone, p.get("name"), p.get("email"), p.get("password"), p.get("pin"), find(types, "id", typeId),
                        under ? (String) me.get("phone") : "");
                return ok("Registered " + phone);
            }
            case "/api/profile/name":
                if (p.get("name").isBlank()) return fail("Give a name");
                me.put("name", p.get("name"));
                return ok("Name changed");
            case "/api/profile/password":
                if (!me.get("_password").equals(p.get("old"))) return fail("The old password is wrong");
                if (p.get("new").isBlank()) return fail("Give a new password");
                me.put("_password", p.get("new"));
                return ok("Password changed");
            case "/api/profile/pin":
                if (!me.get("pin").equals(p.get("old"))) return fail("The old PIN is wrong");
                if (p.get("new").isBlank()) return fail("Give a new PIN");
                me.put("pin", p.get("new"));
                return ok("PIN changed");
            case "/api/profile/photo": {
                // ISO-8859-1 maps each byte to one char, so string offsets equal byte offsets and
                // encoding back gives the original bytes.
                String form = new String(body, StandardCharsets.ISO_8859_1);
                // Only the first part is read: its headers end at the first blank line.
                int start = form.indexOf("\r\n\r\n");
                int end = contentType == null || !contentType.contains("boundary=") ? -1
                        : form.indexOf("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9), start + 4);
                // At least one byte of image is required.
                if (start < 0 || end <= start + 4) return fail("No image");
                String phone = (String) me.get("phone");
                photos.put(phone, form.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1));
                // The host comes from the request, so the URL uses whatever address the client
                // used. The v value changes on every upload.
                me.put("photo", "http://" + ex.getRequestHeaders().getFirst("Host") + "/photo/" + phone + "?v=" + nextId++);
                return ok("Photo uploaded");
            }
            case "/api/flexiload": {
                Map<String, Object> operator = find(operators, "id", p.get("operator"));
                if (operator == null) return fail("Select an operator");
                double amount = amount(p.get("amount"));
                // Written as !(...) so that NaN from an unparseable amount is refused too.
                if (!(amount >= 10 && amount <= 10000)) return fail("The amount must be 10 to 10000 taka");
                // Commission is a percentage: 100 taka at 2.5 gives 2.50 commission and a cost of
                // 97.50.
                return recharge(me, p.get("number"), amount, amount * (Double) operator.get("commission") / 100, operator,
                        "Flexiload", "topup", p.get("is_prepaid"));
            }
            case "/api/offer": {
                Map<String, Object> offer = find(offers, "id", p.get("offer_id"));
                if (offer == null) return fail("No such offer");
                // Offer amounts and commissions are fixed sums, not percentages.
                return recharge(me, p.get("number"), amount((String) offer.get("amount")), amount((String) offer.get("commission")),
                        find(operators, "code", offer.get("code")), "Offer", "topup", "1");
            }
            case "/api/package": {
                Map<String, Object> item = find(packages, "id", p.get("package_id"));
                if (item == null) return fail("No such package");
                // Drive packages draw on the drive balance; every other recharge draws on the
                // top-up balance.
                boolean drive = item.get("_drive").equals("1");
                return recharge(me, p.get("number"), amount((String) item.get("amount")), amount((String) item.get("commission")),
                        (Map<String, Object>) item.get("operator"), drive ? "Drive" : "Package", drive ? "drive" : "topup", "1");
            }
            case "/api/bill": {
                Map<String, Object> biller = find(billers, "id", p.get("bill_provider"));
                if (biller == null) return fail("Select a bill provider");
                if (p.get("account_number").isBlank()) return fail("Give the account number");
                double amount = amount(p.get("amount"));
                if (!inRange(amount, biller)) return fail("The amount is out of the provider's range");
                String message = "Bill " + money(amount) + " for " + p.get("account_number") + " (" + biller.get("name") + ")";
                // Bills cost exactly their amount, with no charge or commission.
                double[] b = draw(me, "topup", amount, amount, "Bill Pay", message);
                if (b == null) return fail("Not enough top-up balance");
                bills.add(map("bill_provider", biller, "biller_name", p.get("biller_name"), "account_number", p.get("account_number"),
                        "mobile", p.get("phone"), "amount", money(amount), "charge", "0.00", "status", "1", "time", now(),
                        "bill_date", p.get("bill_date"), "area", p.get("area"), "message", message, "cost", money(amount),
                        "prebalance", money(b[0]), "postbalance", money(b[1]), "_phone", me.get("phone")));
                return ok(message);
            }
            case "/api/banking": {
                Map<String, Object> bank = find(banks, "id", p.get("bank_id"));
                if (bank == null) return fail("Select a bank");
                if (p.get("name").isBlank() || p.get("account_number").isBlank()) return fail("Give the account name and number");
                double amount = amount(p.get("amount"));
                if (!inRange(amount, bank)) return fail("The amount is out of the bank's range");
                // Both are percentages of the amount: 1000 at a 1 charge and a 0.5 commission
                // costs 1005.00.
                double charge = amount * (Double) bank.get("charge") / 100, commission = amount * (Double) bank.get("commission") / 100;
                String message = "Bank transfer " + money(amount) + " to " + p.get("account_number") + " (" + bank.get("name") + ")";
                double[] b = draw(me, "bank", amount, amount + charge - commission, "Banking", message);
                if (b == null) return fail("Not enough bank balance");
                banking.add(map("id", String.valueOf(nextId++), "amount", money(amount), "cost", money(amount + charge - commission),
                        "message", message, "account_number", p.get("account_number"), "bank", bank.get("name"), "status", "1",
                        "time", now(), "pre_balance", money(b[0]), "post_balance", money(b[1]), "commission", money(commission),
                        "charge", money(charge), "accountant_name", p.get("name"), "_phone", me.get("phone")));
                return ok(message);
            }
            case "/api/mobilebanking": {
                Map<String, Object> option = find(mbOptions, "id", p.get("option_id"));
                if (option == null) return fail("Select a service");
                if (!isNumber(p.get("number"))) return fail("Give an 11 digit mobile number");
                double amount = amount(p.get("amount"));
                if (!inRange(amount, option)) return fail("The amount is out of the service's range");
                double charge = amount * (Double) option.get("charge") / 100, commission = amount * (Double) option.get("commission") / 100;
                Map<String, Object> gateway = (Map<String, Object>) option.get("_gateway");
                String message = gateway.get("name") + " " + option.get("name") + " " + money(amount) + " to " + p.get("number");
                double[] b = draw(me, "bank", amount, amount + charge - commission, "Mobile Banking", message);
                if (b == null) return fail("Not enough bank balance");
                mobile.add(map("id", String.valueOf(nextId++), "username", me.get("username"), "amount", money(amount), "option", option,
                        "gateway", gateway, "number", p.get("number"), "message", message, "commission", money(commission),
                        "charge", money(charge), "pre_balance", money(b[0]), "post_balance", money(b[1]),
                        "cost", money(amount + charge - commission), "time", now(), "status", "1", "_phone", me.get("phone")));
                return ok(message);
            }
            case "/api/addbalance": {
                Map<String, Object> gateway = find(addGateways, "id", p.get("gateway_id"));
                if (gateway == null) return fail("Select a gateway");
                if (!isNumber(p.get("number"))) return fail("Give the 11 digit number you sent from");
                // The id is recorded only after every check passes, so a refused request can be
                // retried with the same id.
                if (p.get("trx_id").isBlank() || trxIds.contains(p.get("trx_id"))) return fail("Give a new transaction id");
                // Only the top-up or drive balance can be filled here; the bank balance cannot.
                if (balanceKey(p.get("balance_type")) == null || p.get("balance_type").equals("bank")) return fail("Choose top-up or drive");
                double amount = amount(p.get("amount"));
                if (!(amount >= (Double) gateway.get("minimum_amount"))) return fail("The least amount is " + gateway.get("minimum_amount"));
                trxIds.add(p.get("trx_id"));
                credit(me, p.get("balance_type"), amount, "Add Balance", gateway.get("name") + " " + p.get("trx_id"));
                return ok("Added " + money(amount) + " to the " + p.get("balance_type") + " balance");
            }
            case "/api/sendmoney": {
                Map<String, Object> to = resellers.get(p.get("number"));
                // Compared by identity, which works because resellers holds one map per phone.
                if (to == null || to == me) return fail("No other reseller has this number");
                if (balanceKey(p.get("balance_type")) == null) return fail("Choose a balance");
                double amount = amount(p.get("amount"));
                // Also refuses NaN.
                if (!(amount >= 10)) return fail("The least amount is 10 taka");
                String message = "Sent " + money(amount) + " to " + to.get("phone");
                // The draw comes before the credit, so a sender who is short credits nobody. A
                // successful send leaves two ledger rows.
                if (draw(me, p.get("balance_type"), amount, amount, "Send Money", message) == null) return fail("Not enough balance");
                credit(to, p.get("balance_type"), amount, "Send Money", "Received from " + me.get("phone"));
                return ok(message);
            }
            default:
                // Turns into a 404 in handle.
                return null;
        }
    }

    private Object recharge(Map<String, Object> me, String number, double amount, double commission, Map<String, Object> operator,
                            String service, String balanceType, String prepaid) {
        if (!isNumber(number)) return fail("Give an 11 digit mobile number");
        String message = service + " " + money(amount) + " to " + number;
        double[] b = draw(me, balanceType, amount, amount - commission, service, message);
        if (b == null) return fail("Not enough " + balanceType + " balance");
        flexi.add(map("number", number, "amount", money(amount), "cost", money(amount - commission), "service", service,
                "is_prepaid", prepaid, "sender", me.get("phone"), "prebalance", money(b[0]), "postbalance", money(b[1]),
                "commission", money(commission), "time", now(), "trans_id", "TX" + (100000 + nextId), "status", "1",
                "message", message, "username", me.get("username"), "operator", operator, "id", String.valueOf(nextId++),
                "_phone", me.get("phone")));
        return ok(message);
    }

    /** Takes cost from the balance and records it; null when the balance falls short, else {before, after}. */
    private double[] draw(Map<String, Object> r, String balanceType, double amount, double cost, String module, String message) {
        double before = amount((String) r.get(balanceKey(balanceType)));
        // A balance equal to the cost is allowed and ends at 0.00.
        if (cost > before) return null;
        return post(r, balanceType, amount, -cost, module, message);
    }

    private void credit(Map<String, Object> r, String balanceType, double amount, String module, String message) {
        post(r, balanceType, amount, amount, module, message);
    }

    /**
     * change is signed. The ledger's cost is its absolute value, and a zero change is recorded as
     * a credit.
     */
    private double[] post(Map<String, Object> r, String balanceType, double amount, double change, String module, String message) {
        String key = balanceKey(balanceType);
        double before = amount((String) r.get(key)), after = before + change;
        // Every posting rounds the stored balance to two decimals.
        r.put(key, money(after));
        ledger.add(map("amount", money(amount), "cost", money(Math.abs(change)), "message", message, "type", change < 0 ? "debit" : "credit",
                "module", module, "date", now(), "pre_balance", money(before), "post_balance", money(after),
                "_phone", r.get("phone"), "_balance", balanceType));
        return new double[]{before, after};
    }

    private String sendOtp(String phone) {
        // %06d keeps leading zeros: 42 becomes "000042". Standard output is the only place the
        // code goes.
        String code = String.format("%06d", random.nextInt(1000000));
        System.out.println("OTP sent to " + phone + ": " + code);
        return code;
    }

    private static Map<String, Object> session(Map<String, Object> r) {
        // A copy, so status and response never land in the account itself.
        Map<String, Object> s = new LinkedHashMap<>(r);
        s.put("status", "success");
        s.put("response", "");
        return s;
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> rows, Map<String, Object> me) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            // Inserting at the front gives newest first, unlike the test accessors, which give
            // oldest first.
            if (row.get("_phone").equals(me.get("phone"))) found.add(0, row);
        }
        return found;
    }

    private static String balanceKey(String balanceType) {
        return switch (balanceType) {
            case "topup" -> "balance";
            case "drive" -> "drive_balance";
            case "bank" -> "bank_balance";
            default -> null;
        };
    }

    private static boolean inRange(double amount, Map<String, Object> limits) {
        return amount >= (Double) limits.get("min_amount") && amount <= (Double) limits.get("max_amount");
    }

    private static boolean isNumber(String number) {
        // Exactly 11 digits starting with "01".
        return number.matches("01\\d{9}");
    }

    /**
     * Returns NaN for text that is not a number, including "". Every comparison with NaN is false.
     */
    private static double amount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static Double num(String s) {
        return Double.valueOf(s);
    }

    private static String money(double d) {
        // Locale.US keeps '.' as the decimal separator whatever the default locale is.
        return String.format(Locale.US, "%.2f", d);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static Map<String, Object> ok(String message) {
        return map("status", "success", "response", message, "error", "");
    }

    private static Map<String, Object> fail(String message) {
        return map("status", "error", "response", message, "error", message);
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) {
        for (Map<String, Object> item : items) {
            // String forms are compared, so the Integer id 3 matches the parameter "3".
            if (String.valueOf(item.get(key)).equals(String.valueOf(value))) return item;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys must be Strings and come in pairs. Insertion order is kept, so JSON fields follow
        // the argument order.
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        // A repeated key keeps its last value. A pair without '=' becomes a key with value "".
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** JSON of maps, lists, strings, numbers and booleans; keys starting with '_' stay on the server. */
    private static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringBuilder sb = new StringBuilder();
        if (o instanceof Map<?, ?> m) {
            for (Map.Entry<?, ?> e : m.entrySet()) {
                // The buffer is empty only before the first entry that is kept, so that entry
                // opens the brace.
                if (!((String) e.getKey()).startsWith("_")) sb.append(sb.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return sb.length() == 0 ? "{}" : sb.append('}').toString();
        }
        if (o instanceof Collection<?> c) {
            for (Object item : c) sb.append(sb.length() == 0 ? "[" : ",").append(json(item));
            return sb.length() == 0 ? "[]" : sb.append(']').toString();
        }
        sb.append('"');
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }
}
