/*
 * Stand-in for the client's ERP server and for the directory that tells on which client a mobile
 * number is registered (neither can be had here). One small HTTP server on a loopback port serves
 * every call the app makes under /strategicerp/, from the seed data in erp-seed.json: it makes and
 * checks OTPs (the SMS gateway's part is a line in its log), issues tokens, answers each user's
 * own data, and keeps what the app saves so that later reads show it.
 *
 * Run: mvn -q test-compile exec:java -Dexec.args=PORT
 */
package erp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ErpServer {

    /** The left-menu codes 604 to 611, in the order the contractor's menu lists them. */
    private static final String[] CONTRACTOR_MENU = {"Contractor Details", "Comparison Qty Wise", "Work Order Qty Wise",
            "Advance Contractor Payment", "SRN Measurement and Abstract", "Contractor GRN", "Material Bills by Contractor",
            "Service Bill Qty Wise"};

    /** A comparison row's keys and the form 606 field ids they are submitted under. */
    private static final String[][] COMPARISON_COLUMNS = {{"description", "10300"}, {"detaildesc", "33438"}, {"woqty", "10225"},
            {"labourrate", "34259"}, {"materialrate", "34260"}, {"rate", "10226"}, {"saccode", "40898"}, {"taxcode", "40899"},
            {"taxcodeamount", "40900"}, {"unit", "10227"}, {"amount", "10228"}, {"totalamount", "10232"}};

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, JsonObject[]> tokens = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private int recordNo = 1000;

    private ErpServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(ErpServer.class.getResourceAsStream("/erp-seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/strategicerp/", this::handle);
        server.start();
    }

    public static ErpServer start(int port) throws IOException {
        return new ErpServer(port);
    }

    public static void main(String[] args) throws IOException {
        ErpServer erp = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ERP stand-in at " + erp.baseUrl());
    }

    /** The base URL the app stores as Client_Server_URL; the directory answers on it too. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/strategicerp/";
    }

    /** What the server has logged, the SMS lines among it. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** The forms kept as they came (SRN, service bill and the like), oldest first, of every client. */
    public synchronized List<JsonObject> records() {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement client : seed.getAsJsonArray("clients")) {
            client.getAsJsonObject().getAsJsonArray("records").forEach(record -> records.add(record.getAsJsonObject()));
        }
        return records;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), query);
        }
        int status = 200;
        Object answer;
        synchronized (this) {
            try {
                answer = answer(exchange.getRequestURI().getPath(), exchange.getRequestMethod(), query);
            } catch (HttpError e) {
                status = e.status;
                answer = e.getMessage();
            }
        }
        byte[] out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof String ? "text/plain; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(String path, String method, Map<String, String> q) throws HttpError {
        String page = path.substring("/strategicerp/".length());
        String act = q.containsKey("actn") ? q.get("actn") : q.getOrDefault("action", "");
        if (page.equals("getFunction.do") && act.equals("getsqljsondatawebsite")) {
            return directory(q.get("valuestring").split("@j@")[0]);
        }
        if (page.equals("login.do") && act.equals("generateotpapp")) {
            return method.equals("POST") ? validateOtp(q) : sendOtp(q);
        }
        JsonObject[] session = tokens.get(q.getOrDefault("token", ""));
        if (session == null || !session[0].get("cloudcode").getAsString().equals(q.get("cloudcode"))) {
            throw new HttpError(401, "Invalid token");
        }
        JsonObject client = session[0];
        JsonObject user = session[1];
        switch (page + "?" + act) {
            case "getFormLink.do?getChartLinkLeft":
                return leftMenu(user);
            case "pages/sqls/customerappsqls.jsp?getchartid":
                return userInfo(user);
            case "SaveFormField.do?retrieveDComboList":
                return filter(q.get("fieldid").equals("3687") ? projectNames(client) : client.getAsJsonArray("attendedby"), q.get("filtervalue"));
            case "SaveFormField.do?getRepeats":
                String[] ids = q.get("idvalues").split("@@");
                return countEnquiries(client, ids[0], ids.length > 1 ? ids[1] : "") > 0 ? "" : "flashmessage('UNIQUE');";
            case "getFunction.do?getsqljsondata":
                if ("10000258".equals(q.get("sqlfieldid"))) {
                    String[] values = q.get("valuestring").split("@j@");
                    JsonObject count = new JsonObject();
                    count.addProperty("mobile", String.valueOf(countEnquiries(client, values[0], values.length > 1 ? values[1] : "")));
                    return list(count);
                }
                // The payment summary: user_id/pr_id, where $customercode stands for the signed-in user.
                String[] ids34216 = q.get("valuestring").split("@j@");
                return unit("$customercode".equals(ids34216[0]) ? user : member(client, ids34216[0]), ids34216[1]).get("payments");
            case "getFunction.do?getapphtmljs":
                JsonElement fields = client.getAsJsonObject("forms").get(q.get("chartid"));
                if (fields == null) {
                    throw new HttpError(404, "No form " + q.get("chartid"));
                }
                JsonObject json = new JsonObject();
                json.add("fields", fields);
                JsonObject form = new JsonObject();
                form.add("json", json);
                return form;
            case "pages/sqlrequests.jsp?combofieldslist":
                JsonArray values = new JsonArray();
                for (JsonElement value : client.getAsJsonObject("dropdowns").getAsJsonArray(q.get("fieldid"))) {
                    JsonObject display = new JsonObject();
                    display.add("display", value);
                    values.add(display);
                }
                return values;
            case "pages/sqls/customerappsqls.jsp?customerjourney":
                JsonObject member = member(client, q.get("customerid"));
                return list("customerdetails".equals(q.get("type")) ? member.get("customer") : unit(member, q.get("unitcode")).get("dues"));
            case "pages/sqls/customerappsqls.jsp?servicedetails":
                return unit(member(client, q.get("membercode")), q.get("unitcode")).get("services");
            case "pages/sqls/customerappsqls.jsp?projectlist":
                return client.get("projects");
            case "pages/sqls/customerappsqls.jsp?projectdetails":
                return list(client.getAsJsonObject("projectdetails").get(q.get("project_code")));
            case "pages/sqls/customerappsqls.jsp?storeageingreport":
            case "pages/sqls/customerappsqls.jsp?monthwiseworkorders":
            case "pages/sqls/customerappsqls.jsp?brokeragereport":
                return user.getAsJsonObject("reports").get(act);
            case "pages/sqls/customerappsqls.jsp?getpartnerdetails":
                JsonObject about = client.getAsJsonObject("about").deepCopy();
                about.add("partnerdetails", list(user.get("partnerdetails")));
                return list(about);
            case "pages/sqls/contractorappsqls.jsp?vendorinfo":
                return list(user(client, q.get("mobileno")).get("vendor"));
            case "pages/sqls/contractorappsqls.jsp?workorderlist":
                return user(client, q.get("mobileno")).get("workorders");
            case "pages/sqls/contractorappsqls.jsp?grnlist":
                return user(client, q.get("mobileno")).get("grns");
            case "pages/sqls/contractorappsqls.jsp?comparativecontractorlist":
                return user(client, q.get("mobileno")).get("comparisons");
            case "login.do?generateotpappadmin":
                return otp(q.get("mobileno"));
            case "SaveFormField.do?SaveData":
                return save(client, user, q);
            default:
                throw new HttpError(404, "Unknown call " + page + " " + act);
        }
    }

    /** The clients on which the number is registered, each pointing at this server. */
    private JsonArray directory(String mobile) {
        JsonArray servers = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("clients")) {
            JsonObject client = element.getAsJsonObject();
            if (findUser(client, "mobile", mobile) != null) {
                JsonObject server = new JsonObject();
                server.addProperty("Client_Server_URL", baseUrl());
                server.addProperty("Client_Server_Cloud_Code", client.get("cloudcode").getAsString());
                server.addProperty("Mobile_Client_Name", client.get("name").getAsString());
                server.addProperty("Client_Logo_For_Login_Screen", client.get("logo").getAsString());
                server.addProperty("Client_Logo_For_Home_Screen", client.get("logo").getAsString());
                servers.add(server);
            }
        }
        return servers;
    }

    private String sendOtp(Map<String, String> q) throws HttpError {
        user(client(q.get("cloudcode")), q.get("mobileno"));
        otps.put(q.get("cloudcode") + "/" + q.get("mobileno"), otp(q.get("mobileno")));
        return "OTP sent";
    }

    private Object validateOtp(Map<String, String> q) throws HttpError {
        JsonObject client = client(q.get("cloudcode"));
        JsonObject user = user(client, q.get("mobileno"));
        String otp = otps.get(q.get("cloudcode") + "/" + q.get("mobileno"));
        if (otp == null || !otp.equals(q.get("otp"))) {
            return "OTP does not match!";
        }
        otps.remove(q.get("cloudcode") + "/" + q.get("mobileno"));
        String token = String.format("%032x", new java.math.BigInteger(128, random));
        tokens.put(token, new JsonObject[]{client, user});
        JsonObject auth = new JsonObject();
        auth.addProperty("Auth_token", token);
        auth.addProperty("username", user.get("username").getAsString());
        auth.addProperty("result", "success");
        return auth;
    }

    /** A fresh random 4-digit OTP, "sent" to the mobile as a line in the log. */
    private String otp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        log("SMS to " + mobile + ": " + otp);
        return otp;
    }

    private JsonObject leftMenu(JsonObject user) {
        JsonArray menu = new JsonArray();
        if ("contractor".equals(user.get("role").getAsString())) {
            for (int i = 0; i < CONTRACTOR_MENU.length; i++) {
                menu.add(menuEntry(String.valueOf(604 + i), "Project-->" + CONTRACTOR_MENU[i]));
            }
        } else {
            menu.add(menuEntry(user.get("Enquiry").getAsString(), "Enquiry-->Enquiry Form"));
            menu.add(menuEntry(user.get("Service_Request").getAsString(), "Service-->Service Request"));
        }
        JsonObject parent = new JsonObject();
        parent.add("PrintMenu", menu);
        return parent;
    }

    private static JsonObject menuEntry(String code, String title) {
        JsonObject entry = new JsonObject();
        entry.addProperty("onclick", "openChart('x','" + code + "')");
        entry.addProperty("title", title);
        return entry;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"username", "fullusername", "Enquiry", "Service_Request"}) {
            info.add(key, user.get(key));
        }
        info.addProperty("Enquiry_Form", user.get("Enquiry").getAsString());
        JsonArray units = new JsonArray();
        for (JsonElement unit : user.getAsJsonArray("units")) {
            JsonObject name = new JsonObject();
            name.add("unit", unit.getAsJsonObject().get("unit"));
            units.add(name);
        }
        info.add("units", units);
        return info;
    }

    /** A save of one of the app's forms; the form id comes in the id parameter. */
    private String save(JsonObject client, JsonObject user, Map<String, String> q) throws HttpError {
        for (String id : q.getOrDefault("mandatory", "").split("/")) {
            if (!id.isEmpty() && q.getOrDefault("field" + id, "").trim().isEmpty()) {
                throw new HttpError(400, "Mandatory field " + id + " is empty");
            }
        }
        String recordId = String.valueOf(++recordNo);
        switch (q.get("id")) {
            case "286": // enquiry
                JsonObject enquiry = new JsonObject();
                enquiry.addProperty("Enquiry_No", "ENQ-" + recordId);
                enquiry.addProperty("Date", q.get("field3850"));
                enquiry.addProperty("Party_Name", q.get("field2624"));
                enquiry.addProperty("Mobile_No", q.get("field2633"));
                enquiry.addProperty("Project_Name", q.get("field3687"));
                enquiry.addProperty("Flat_Type", q.get("field2641"));
                enquiry.addProperty("Broker", user.get("fullusername").getAsString());
                enquiry.addProperty("Status", "Open");
                user.getAsJsonObject("reports").getAsJsonArray("storeageingreport").add(enquiry);
                break;
            case "1604": // service request
                JsonObject request = new JsonObject();
                request.addProperty("Request_No", "SR-" + recordId);
                request.addProperty("Request_Received_Date", reformat(q.get("field31335"), "dd/MM/yyyy", "yyyy-MM-dd 00:00:00.0"));
                request.addProperty("Description", q.get("field33833"));
                request.addProperty("Remarks", q.get("field31340"));
                request.addProperty("Status", "Open");
                request.addProperty("Reponsible_Person", "");
                unit(member(client, q.get("field33830")), q.get("field33831")).getAsJsonArray("services").add(request);
                break;
            case "606": // comparison: its rows and totals are replaced by what was submitted
                JsonObject comparison = findRecord(client, "comparisons", q.get("reportid"));
                JsonArray rows = new JsonArray();
                for (int row = 1; row <= Integer.parseInt(q.get("noofrows10253")); row++) {
                    JsonObject line = new JsonObject();
                    line.addProperty("id", q.get("fieldid10253_" + row));
                    for (String[] column : COMPARISON_COLUMNS) {
                        line.addProperty(column[0], q.get("field" + column[1] + "_" + row));
                    }
                    rows.add(line);
                }
                comparison.add("json", rows);
                comparison.addProperty("labouttotalvalue", q.get("field10255"));
                comparison.addProperty("totaltaxcodeamount", q.get("field40904"));
                comparison.addProperty("totalworkorderamount", q.get("field34281"));
                break;
            case "513": // advance payment: lowers the work order's balance
                if (!q.getOrDefault("field6903", "").matches("[0-9]+(\\.[0-9]+)?")) {
                    throw new HttpError(400, "The advance payment is no amount");
                }
                for (JsonElement element : user.getAsJsonArray("workorders")) {
                    JsonObject order = element.getAsJsonObject();
                    if (order.get("workorderno").getAsString().equals(q.get("field6914"))) {
                        double balance = Double.parseDouble(order.get("balamt").getAsString()) - Double.parseDouble(q.get("field6903"));
                        order.addProperty("balamt", String.format("%.2f", balance));
                    }
                }
                break;
            default: // SRN (740), service bill (454) and the rest are only kept as they came
        }
        JsonObject record = new JsonObject();
        q.forEach(record::addProperty);
        client.getAsJsonArray("records").add(record);
        log("Saved form " + q.get("id") + " as record " + recordId);
        return "flashmessage('Record saved " + recordId + "');";
    }

    private static String reformat(String date, String from, String to) {
        try {
            return new SimpleDateFormat(to).format(new SimpleDateFormat(from).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    private static int countEnquiries(JsonObject client, String mobile, String project) {
        int count = 0;
        for (JsonElement element : client.getAsJsonArray("users")) {
            JsonObject reports = element.getAsJsonObject().getAsJsonObject("reports");
            if (reports != null && reports.has("storeageingreport")) {
                for (JsonElement enquiry : reports.getAsJsonArray("storeageingreport")) {
                    JsonObject e = enquiry.getAsJsonObject();
                    if (e.get("Mobile_No").getAsString().equals(mobile) && e.get("Project_Name").getAsString().equalsIgnoreCase(project)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private static JsonArray projectNames(JsonObject client) {
        JsonArray names = new JsonArray();
        for (JsonElement project : client.getAsJsonArray("projects")) {
            names.add(project.getAsJsonObject().get("PROJECT"));
        }
        return names;
    }

    private static JsonArray filter(JsonArray names, String text) {
        JsonArray found = new JsonArray();
        for (JsonElement name : names) {
            if (name.getAsString().toLowerCase().contains(text == null ? "" : text.toLowerCase())) {
                found.add(name);
            }
        }
        return found;
    }

    private JsonObject client(String cloudcode) throws HttpError {
        for (JsonElement element : seed.getAsJsonArray("clients")) {
            if (element.getAsJsonObject().get("cloudcode").getAsString().equals(cloudcode)) {
                return element.getAsJsonObject();
            }
        }
        throw new HttpError(404, "Unknown cloud code " + cloudcode);
    }

    private static JsonObject user(JsonObject client, String mobile) throws HttpError {
        JsonObject user = findUser(client, "mobile", mobile);
        if (user == null) {
            throw new HttpError(404, "Mobile number " + mobile + " is not registered");
        }
        return user;
    }

    private static JsonObject member(JsonObject client, String username) throws HttpError {
        JsonObject user = findUser(client, "username", username);
        if (user == null) {
            throw new HttpError(404, "Unknown member " + username);
        }
        return user;
    }

    private static JsonObject findUser(JsonObject client, String key, String value) {
        for (JsonElement element : client.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject unit(JsonObject user, String unit) throws HttpError {
        for (JsonElement element : user.getAsJsonArray("units")) {
            if (element.getAsJsonObject().get("unit").getAsString().equals(unit)) {
                return element.getAsJsonObject();
            }
        }
        throw new HttpError(404, "Unknown unit " + unit);
    }

    private static JsonObject findRecord(JsonObject client, String kind, String id) throws HttpError {
        for (JsonElement user : client.getAsJsonArray("users")) {
            JsonArray records = user.getAsJsonObject().getAsJsonArray(kind);
            for (int i = 0; records != null && i < records.size(); i++) {
                if (records.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                    return records.get(i).getAsJsonObject();
                }
            }
        }
        throw new HttpError(404, "Unknown record " + id);
    }

    private static JsonArray list(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                query.putIfAbsent(decode(name), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** The parts of a multipart form, each under its name as sent. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split("--" + boundary)) {
            int nameAt = part.indexOf("name=\"");
            int split = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || split < 0) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4);
            into.putIfAbsent(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
