package sitebackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: an HTTP server on loopback serving the
 * ten paths of the app's rest.url interfaces. It works in memory on the seed data of
 * stubs/backend/seed.json (or the file that the backend.seed property names): supervisor
 * accounts, sites, their employees and designations; attendance is kept by day.
 * Started by main on the port that the backend.port property names, or a free one.
 */
public class Backend {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final JsonObject data;
    /** day, then employee id, then present (true) or absent (false) */
    private final Map<String, Map<String, Boolean>> attendance = new HashMap<>();
    private final HttpServer server;

    public Backend(int port) throws IOException {
        String seed = System.getProperty("backend.seed", "stubs/backend/seed.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Integer.getInteger("backend.port", 0));
        System.out.println("Backend stand-in: -Dsiteattendance.baseUrl=" + backend.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** 200 with the reply; 401 for a wrong login, 404 for an unknown record, 400 for a bad request. */
    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        JsonElement reply = null;
        int status = 404;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/api/Login/VerifyLogin":
                    params.putAll(parseForm(body));
                    status = 401;
                    reply = login(params.get("userName"), params.get("password"));
                    break;
                case "/api/Login/UpdatePassword":
                    reply = updatePassword(JsonParser.parseString(body).getAsJsonObject());
                    break;
                case "/api/Employee/GetDesignation":
                    reply = wrap("lstDesignation", data.getAsJsonArray("designations"));
                    break;
                case "/api/Employee/GetSiteEmployees":
                    reply = wrap("lstSiteEmployeeDetails", employeesOf(params.get("siteId")));
                    break;
                case "/api/Employee/GetOnBoardingDetails":
                    reply = find("employees", "employeeId", params.get("employeeId"));
                    break;
                case "/api/Employee/PostOnBoarding":
                    reply = onboard(JsonParser.parseString(body).getAsJsonObject());
                    break;
                case "/api/Attendance/GetEmployeeData":
                    reply = employeeData(params.get("siteName"));
                    break;
                case "/api/Attendance/MarkAttendance":
                    JsonArray marked = new JsonArray();
                    for (JsonElement row : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("lstIndividualAttendance")) {
                        marked.add(mark(row.getAsJsonObject()));
                    }
                    reply = wrap("lstIndividualAttendance", marked);
                    break;
                case "/api/Attendance/PostIndividualAttendance":
                    reply = mark(JsonParser.parseString(body).getAsJsonObject());
                    break;
                case "/api/Dashboard/GetDashboardData":
                    reply = dashboard(params.get("siteId"));
                    break;
            }
        } catch (RuntimeException e) {
            reply = null;
            status = 400;
        }
        byte[] out = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply == null ? status : 200, reply == null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject login(String userName, String password) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("employeeNo").getAsString().equals(userName)
                    && account.get("appPassword").getAsString().equals(password)) {
                JsonArray sites = new JsonArray();
                for (JsonElement siteId : account.getAsJsonArray("siteIds")) {
                    sites.add(find("sites", "siteId", siteId.getAsString()));
                }
                JsonArray details = new JsonArray();
                details.add(loginDetail(account));
                JsonObject reply = wrap("lstAppLoginDetails", details);
                reply.add("lstSiteDetails", sites);
                return reply;
            }
        }
        return null;
    }

    private JsonObject updatePassword(JsonObject request) {
        JsonObject account = find("accounts", "employeeId", request.get("employeeId").getAsString());
        if (account == null) {
            return null;
        }
        account.addProperty("appPassword", request.get("appPassword").getAsString());
        account.addProperty("firstUse", false);
        return loginDetail(account);
    }

    private static JsonObject loginDetail(JsonObject account) {
        JsonObject detail = account.deepCopy();
        detail.remove("siteIds");
        detail.addProperty("responseStatus", true);
        return detail;
    }

    /** Without an employeeId a new employee is added; with one, that employee is updated. */
    private JsonObject onboard(JsonObject request) {
        JsonObject employee;
        if (request.has("employeeId")) {
            employee = find("employees", "employeeId", request.get("employeeId").getAsString());
            if (employee == null) {
                return null;
            }
        } else {
            int id = 0;
            for (JsonElement other : data.getAsJsonArray("employees")) {
                id = Math.max(id, other.getAsJsonObject().get("employeeId").getAsInt());
            }
            employee = new JsonObject();
            employee.addProperty("employeeId", ++id);
            employee.addProperty("employeeNo", "E" + id);
            data.getAsJsonArray("employees").add(employee);
        }
        for (String key : new String[]{"siteId", "employeeName", "aadhaarNumber", "designation"}) {
            if (request.has(key)) {
                employee.add(key, request.get(key));
            }
        }
        return employee;
    }

    /** The named site's employees with today's attendance. */
    private JsonObject employeeData(String siteName) {
        JsonObject site = find("sites", "siteName", siteName);
        if (site == null) {
            return null;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement employee : employeesOf(site.get("siteId").getAsString())) {
            rows.add(attendanceRow(employee.getAsJsonObject()));
        }
        return wrap("lstIndividualAttendance", rows);
    }

    /** Stores today's attendance of one employee; an unknown employee is a bad request. */
    private JsonObject mark(JsonObject row) {
        String id = row.get("employeeId").getAsString();
        JsonObject employee = find("employees", "employeeId", id);
        if (employee == null) {
            throw new IllegalArgumentException("no employee " + id);
        }
        boolean present = row.get("present").getAsBoolean();
        attendance.computeIfAbsent(LocalDate.now().format(DAY), day -> new HashMap<>()).put(id, present);
        return attendanceRow(employee);
    }

    private JsonObject attendanceRow(JsonObject employee) {
        String today = LocalDate.now().format(DAY);
        JsonObject row = new JsonObject();
        row.add("employeeId", employee.get("employeeId"));
        row.add("employeeName", employee.get("employeeName"));
        row.addProperty("attendanceDate", today);
        row.addProperty("present", attendance.getOrDefault(today, Collections.emptyMap()).get(employee.get("employeeId").getAsString()));
        return row;
    }

    /** The last five days, oldest first, counted from the stored attendance of the site's employees. */
    private JsonObject dashboard(String siteId) {
        if (find("sites", "siteId", siteId) == null) {
            return null;
        }
        JsonArray employees = employeesOf(siteId);
        JsonArray days = new JsonArray();
        for (int back = 4; back >= 0; back--) {
            String day = LocalDate.now().minusDays(back).format(DAY);
            Map<String, Boolean> marks = attendance.getOrDefault(day, Collections.emptyMap());
            int present = 0, absent = 0;
            for (JsonElement employee : employees) {
                Boolean mark = marks.get(employee.getAsJsonObject().get("employeeId").getAsString());
                if (mark != null && mark) {
                    present++;
                } else if (mark != null) {
                    absent++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("dateValue", day);
            row.addProperty("totalCount", employees.size());
            row.addProperty("presentCount", present);
            row.addProperty("absentCount", absent);
            days.add(row);
        }
        return wrap("lst5DaysData", days);
    }

    private JsonArray employeesOf(String siteId) {
        JsonArray employees = new JsonArray();
        for (JsonElement employee : data.getAsJsonArray("employees")) {
            JsonElement site = employee.getAsJsonObject().get("siteId");
            if (site != null && site.getAsString().equals(siteId)) {
                employees.add(employee);
            }
        }
        return employees;
    }

    private JsonObject find(String array, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(array)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject wrap(String name, JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.add(name, rows);
        return reply;
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
