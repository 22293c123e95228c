/*
 * Stand-in for the training SOAP web service (OnlineTrainingWebService.asmx), which can't be had
 * here: a small HTTP server on loopback that answers the eight methods webservice/SoapWebservice
 * calls, as an ASMX service does, from training-data.json and from what it has been sent.
 */
package trainingservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class TrainingWebService {
    public static final String NAMESPACE = "http://tempuri.org/";
    private static final String OK = "[{\"Status\":\"1\"}]";
    private static final String NOT_SAVED = "[{\"Status\":\"0\"}]";

    private final HttpServer server;
    private final JsonObject data;
    private final List<Map<String, String>> calls = new ArrayList<>();

    private TrainingWebService(HttpServer server) throws IOException {
        this.server = server;
        try (InputStreamReader reader = new InputStreamReader(
                TrainingWebService.class.getResourceAsStream("/training-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server.createContext("/", this::handle);
    }

    /** Starts a fresh service, with the data file's state, on a free loopback port. */
    public static TrainingWebService start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TrainingWebService service = new TrainingWebService(server);
        server.start();
        return service;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/OnlinetrainingAPI/OnlineTrainingWebService.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    /** The parameters of each call of that method it answered, oldest first. */
    public synchronized List<Map<String, String>> sent(String method) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> call : calls) {
            if (method.equals(call.get("method"))) {
                found.add(call);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element call = firstElement(firstElement(factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement()));
            String method = call.getLocalName();
            String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
            if (!"POST".equals(exchange.getRequestMethod()) || !action.equals(NAMESPACE + method)) {
                throw new IllegalArgumentException("Server did not recognize the value of HTTP Header SOAPAction: " + action);
            }
            Map<String, String> params = new LinkedHashMap<>();
            params.put("method", method);
            for (Element p = firstElement(call); p != null; p = nextElement(p)) {
                params.put(p.getLocalName(), p.getTextContent());
            }
            String result = answer(method, params);
            body = "<" + method + "Response xmlns=\"" + NAMESPACE + "\"><" + method + "Result>" + escape(result)
                    + "</" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            code = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String method, Map<String, String> p) throws ParseException {
        String answer;
        switch (method) {
            case "GetLogin": answer = login(p.get("EmployeeCode"), p.get("Password")); break;
            case "GetDepartment": answer = departments(p.get("UserID"), p.get("CompanyID"), p.get("LocalUser")); break;
            case "GetTopic": answer = topics(p.get("DepartmentID"), p.get("UserID"), p.get("LocalUser"), p.get("Status")); break;
            case "GetQuestionDetails": answer = questions(p.get("TopicID")); break;
            case "GetDashBoardDetails": answer = dashboard(p.get("FromDate"), p.get("ToDate"), p.get("UserID"), p.get("CompanyId"), p.get("LocalUser")); break;
            case "SaveTestDetails": answer = save(p.get("UserID"), p.get("TopicID"), "TopicStatus", p.get("TopicStatus"), "tests", p.get("PassPercentage")); break;
            case "TrainingDetails": answer = save(p.get("UserID"), p.get("TopicID"), "TopicStatus", p.get("TopicStatus"), "trainings", null); break;
            case "SaveSignatureDetails": answer = save(p.get("UserId"), p.get("TopicId"), "Signature", p.get("Signature"), null, null); break;
            default: throw new IllegalArgumentException("Unknown method " + method);
        }
        calls.add(p);
        return answer;
    }

    private String login(String employeeCode, String password) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "0");
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (str(u, "EmployeeCode").equals(employeeCode) && str(u, "Password").equals(password)) {
                answer = u.deepCopy();
                answer.remove("Password");
                answer.addProperty("Status", "1");
            }
        }
        return answer.toString();
    }

    private String departments(String userId, String companyId, String localUser) {
        JsonArray answer = new JsonArray();
        for (JsonElement department : data.getAsJsonArray("departments")) {
            String departmentId = str(department.getAsJsonObject(), "DepartmentID");
            int[] counts = new int[4];
            int total = 0;
            for (JsonObject status : statuses(userId, departmentId)) {
                counts[Integer.parseInt(str(status, "TopicStatus"))]++;
                total++;
            }
            if (total > 0) {
                JsonObject row = department.getAsJsonObject().deepCopy();
                row.addProperty("UserID", userId);
                row.addProperty("CompanyIDUser", companyId);
                row.addProperty("LocalUser", localUser);
                row.addProperty("TotalTopic", String.valueOf(total));
                row.addProperty("YettoStartCount", String.valueOf(counts[0]));
                row.addProperty("WIP", String.valueOf(counts[1]));
                row.addProperty("Complete", String.valueOf(counts[2]));
                row.addProperty("CompletePercentage", String.valueOf(counts[2] * 100 / total));
                answer.add(row);
            }
        }
        return answer.toString();
    }

    private String topics(String departmentId, String userId, String localUser, String filter) {
        JsonArray answer = new JsonArray();
        for (JsonObject status : statuses(userId, departmentId)) {
            if (filter.equals("4") || filter.equals(str(status, "TopicStatus"))) {
                JsonObject row = topic(str(status, "TopicID")).deepCopy();
                int remaining = Integer.parseInt(str(row, "Attempts")) - records("tests", userId, str(row, "TopicID")).size();
                row.addProperty("UserID", userId);
                row.addProperty("LocalUser", localUser);
                row.addProperty("TopicStatus", str(status, "TopicStatus"));
                row.addProperty("Status", "1");
                row.addProperty("RemainingAttempts", String.valueOf(Math.max(remaining, 0)));
                row.addProperty("CheckAttempt", String.valueOf(remaining > 0));
                answer.add(row);
            }
        }
        return answer.toString();
    }

    private String questions(String topicId) {
        JsonArray answer = new JsonArray();
        for (JsonElement question : data.getAsJsonArray("questions")) {
            if (str(question.getAsJsonObject(), "TopicID").equals(topicId)) {
                JsonObject row = question.getAsJsonObject().deepCopy();
                row.addProperty("Status", "1");
                answer.add(row);
            }
        }
        return answer.toString();
    }

    private String dashboard(String fromDate, String toDate, String userId, String companyId, String localUser) throws ParseException {
        Date from = date(fromDate), to = date(toDate);
        int tests = 0, cleared = 0, trainings = 0;
        for (JsonObject test : records("tests", userId, null)) {
            if (within(str(test, "Date"), from, to)) {
                tests++;
                if (Integer.parseInt(str(test, "PassPercentage")) >= Integer.parseInt(str(topic(str(test, "TopicID")), "PassPercentage"))) {
                    cleared++;
                }
            }
        }
        for (JsonObject training : records("trainings", userId, null)) {
            if (within(str(training, "Date"), from, to)) {
                trainings++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("CompanyID", companyId);
        answer.addProperty("LocalUser", localUser);
        answer.addProperty("UserId", userId);
        answer.addProperty("FromDate", fromDate);
        answer.addProperty("ToDate", toDate);
        answer.addProperty("TotalTest", String.valueOf(tests));
        answer.addProperty("TotalTestCleared", String.valueOf(cleared));
        answer.addProperty("TotalTestNotCleared", String.valueOf(tests - cleared));
        answer.addProperty("TotalTrainingAttempt", String.valueOf(trainings));
        return answer.toString();
    }

    /**
     * Sets that field of the user's status row for the topic and, unless records is null, adds a
     * row dated today to "tests" (with its score) or "trainings".
     */
    private String save(String userId, String topicId, String field, String value, String records, String passPercentage) {
        JsonObject status = status(userId, topicId);
        if (status == null) {
            return NOT_SAVED;
        }
        status.addProperty(field, value);
        if (records != null) {
            JsonObject record = new JsonObject();
            record.addProperty("UserID", userId);
            record.addProperty("TopicID", topicId);
            record.addProperty("Date", format().format(new Date()));
            if (passPercentage != null) {
                record.addProperty("PassPercentage", String.valueOf(Integer.parseInt(passPercentage)));
            }
            data.getAsJsonArray(records).add(record);
        }
        return OK;
    }

    /** The user's status row for that topic, or null when the topic is not theirs. */
    private JsonObject status(String userId, String topicId) {
        for (JsonElement status : data.getAsJsonArray("statuses")) {
            JsonObject s = status.getAsJsonObject();
            if (str(s, "UserID").equals(userId) && str(s, "TopicID").equals(topicId)) {
                return s;
            }
        }
        return null;
    }

    private List<JsonObject> statuses(String userId, String departmentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement status : data.getAsJsonArray("statuses")) {
            JsonObject s = status.getAsJsonObject();
            if (str(s, "UserID").equals(userId) && str(topic(str(s, "TopicID")), "DepartmentID").equals(departmentId)) {
                found.add(s);
            }
        }
        return found;
    }

    private JsonObject topic(String topicId) {
        for (JsonElement topic : data.getAsJsonArray("topics")) {
            if (str(topic.getAsJsonObject(), "TopicID").equals(topicId)) {
                return topic.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("Unknown topic " + topicId);
    }

    /** The user's rows of "tests" or "trainings", for one topic or, with null, for all. */
    private List<JsonObject> records(String name, String userId, String topicId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement record : data.getAsJsonArray(name)) {
            JsonObject r = record.getAsJsonObject();
            if (str(r, "UserID").equals(userId) && (topicId == null || str(r, "TopicID").equals(topicId))) {
                found.add(r);
            }
        }
        return found;
    }

    private static boolean within(String day, Date from, Date to) throws ParseException {
        Date date = date(day);
        return !date.before(from) && !date.after(to);
    }

    private static Date date(String text) throws ParseException {
        return format().parse(text);
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US);
        format.setLenient(false);
        return format;
    }

    private static String str(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    private static Element firstElement(Node parent) {
        return next(parent.getFirstChild());
    }

    private static Element nextElement(Node node) {
        return next(node.getNextSibling());
    }

    private static Element next(Node node) {
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
