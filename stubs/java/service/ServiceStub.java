/*
 * Stand-in for the web service that the app calls, as the README says: it answers the app's
 * form-encoded POSTs at the address of R.string.apiurllink, with the master lists and job postings
 * of stubs/data.json and the workers kept in memory while it runs. A wrong api_key gets Status
 * "Failed" (the Error call, which the app sends without one, is taken as it comes). Each industry
 * type's picture (stubs/images/) is served at apiurllink + its "Images" path, the address it sends.
 * A new worker's OTP goes to the phone alone, as by SMS: the stand-in prints it, and its reply
 * leaves the "OTP" field empty.
 * Start (the two arguments: apiurllink and apikey of src/main/res/values/strings.xml):
 *   mvn test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=service.ServiceStub \
 *       -Dexec.arguments=http://127.0.0.1:8087/service.asmx/,shramiksetu-key
 */
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs one HTTP server per process: start binds the host and port of the base URL, and every
 * request under its path goes to handle, with the rest of the path as the call name. Picture paths
 * are answered with the file from stubs, while other calls have their form body decoded, are
 * checked against the key under the object's lock, and are dispatched by answer, where an unknown
 * name gets an empty 404. A new worker is held under its four-digit OTP until
 * Validate_TanData_Otp_V2 gives it the next numeric ID, and only then do the list, picture and
 * edit calls find it. Names for saved codes come from the data.json lists, and a code with no
 * match gives an empty string. Nothing is written to disk, so workers and error reports last only
 * while the process runs.
 */
public class ServiceStub {

    private static ServiceStub running;

    private final String apiKey;
    private final JSONObject data;
    private final Map<String, Map<String, String>> workers = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> pendingByOtp = new HashMap<>();
    private final Map<String, String> otpByPhone = new HashMap<>();
    private final List<Map<String, String>> errorReports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int lastWorkerId = 0;

    private ServiceStub(String baseUrl, String apiKey) throws IOException, JSONException {
        this.apiKey = apiKey;
        this.data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "data.json")), StandardCharsets.UTF_8));
        JSONArray types = data.getJSONArray("industrytypes");
        for (int i = 0; i < types.length(); i++) {
            JSONObject type = types.getJSONObject(i);
            type.put("Images", baseUrl + type.getString("Images"));
        }
    }

    public static void main(String[] args) throws Exception {
        start(args[0], args[1]);
        System.out.println("Service stand-in listening at " + args[0]);
    }

    /** Starts the service once at baseUrl (host, port and path), or returns the one already running. */
    public static synchronized ServiceStub start(String baseUrl, String apiKey) throws IOException, JSONException {
        if (running == null) {
            URI uri = URI.create(baseUrl);
            ServiceStub stub = new ServiceStub(baseUrl, apiKey);
            HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext(uri.getPath(), exchange -> stub.handle(exchange, exchange.getRequestURI().getPath().substring(uri.getPath().length())));
            server.start();
            running = stub;
        }
        return running;
    }

    /** The OTP last sent to this phone: the real service sends it by SMS. */
    public synchronized String otpSentTo(String phone) {
        return otpByPhone.get(phone);
    }

    public synchronized List<Map<String, String>> errorReports() {
        return new ArrayList<>(errorReports);
    }

    private void handle(HttpExchange exchange, String name) throws IOException {
        if (name.startsWith("images/")) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, 200, Files.readAllBytes(Paths.get("stubs", name)));
            return;
        }
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONObject reply;
        synchronized (this) {
            try {
                reply = "Error".equals(name) || apiKey.equals(params.get("api_key")) ? answer(name, params) : failed("Invalid api_key");
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        send(exchange, reply == null ? 404 : 200, (reply == null ? "" : reply.toString()).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] out) throws IOException {
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String name, Map<String, String> p) throws JSONException {
        switch (name) {
            case "Get_Mst_state_All":
                return success(data.getJSONArray("states"));
            case "Get_Mst_District_All":
                return success(filter(data.getJSONArray("districts"), "state_code", p.get("statecode")));
            case "Get_Mst_Skill":
                return success(data.getJSONArray("skills"));
            case "Get_Mst_Distance":
                return success(data.getJSONArray("distances"));
            case "Get_Mst_Industrytype_desired_new":
                return success(industryTypes(p.get("ID"), "IndustryType_des"));
            case "Get_Mst_Industrytype_exp_New":
                return success(industryTypes(p.get("ID"), "IndustryType_exp"));
            case "MstTRAN_New_V2":
                return save(p);
            case "Validate_TanData_Otp_V2": {
                Map<String, String> worker = pendingByOtp.remove(p.get("OTP"));
                if (worker == null) {
                    return failed("Invalid OTP");
                }
                worker.put("ID", String.valueOf(++lastWorkerId));
                workers.put(worker.get("ID"), worker);
                return new JSONObject().put("Status", "Success").put("Message", "Registered Successfully");
            }
            case "Get_Trand_Data": {
                JSONArray list = new JSONArray();
                for (Map<String, String> w : workers.values()) {
                    if (w.get("UserID").equals(p.get("UserId"))) {
                        list.put(describe(w));
                    }
                }
                return success(list);
            }
            case "Get_Trand_Data_With_Img": {
                Map<String, String> worker = workers.get(p.get("ID"));
                return worker == null ? failed("Worker not found")
                        : success(new JSONArray().put(new JSONObject().put("Images", worker.get("Image"))));
            }
            case "Rpt_New_Job_Posting":
                return success(jobs(p.get("State_Code"), p.get("Distric_Code"), p.get("Industory_Type")));
            case "Error":
                errorReports.add(p);
                System.out.println("Error report: " + p);
                return new JSONObject().put("Status", "Success").put("Message", "Saved");
            default:
                return null;
        }
    }

    /** ID "0" keeps a new worker pending under a fresh OTP; any other ID updates that worker. */
    private JSONObject save(Map<String, String> p) throws JSONException {
        if ("0".equals(p.get("ID"))) {
            String otp;
            do {
                otp = String.format("%04d", random.nextInt(10000));
            } while (pendingByOtp.containsKey(otp));
            pendingByOtp.put(otp, new HashMap<>(p));
            otpByPhone.put(p.get("PHONE"), otp);
            System.out.println("OTP " + otp + " sent to " + p.get("PHONE"));
            // The OTP goes to the phone alone: the reply keeps its field empty, and the app sends
            // what the worker types to Validate_TanData_Otp_V2.
            return new JSONObject().put("Status", "Success").put("Message", "OTP sent").put("OTP", "");
        }
        if (!workers.containsKey(p.get("ID"))) {
            return failed("Worker not found");
        }
        workers.put(p.get("ID"), new HashMap<>(p));
        // An update needs no OTP, but the Hindi edit screen reads the field on every success.
        return new JSONObject().put("Status", "Success").put("Message", "Updated Successfully").put("OTP", "");
    }

    /** A worker as Get_Trand_Data lists it: the saved codes with their names from the master lists. */
    private JSONObject describe(Map<String, String> w) throws JSONException {
        JSONArray desired = chosen(w.get("IndustryType_des")), past = chosen(w.get("IndustryType_exp"));
        boolean remarks = !w.get("IndustoryType_Remark").isEmpty() || !w.get("IndustoryTypeSkill_Remark").isEmpty();
        return new JSONObject()
                .put("Id", w.get("ID")).put("Name", w.get("NAME")).put("MobileNo", w.get("PHONE"))
                .put("Dateofbirth", w.get("dateofbirth")).put("HouseNo", w.get("houseno"))
                .put("Village", w.get("village")).put("Tehsil", w.get("tehsil")).put("RationCard", w.get("rationcard"))
                .put("State_Code", w.get("STATECODE")).put("State", lookup("states", "state_code", w.get("STATECODE"), "state_name"))
                .put("District_Code", w.get("DISTRICTCODE")).put("District", lookup("districts", "district_code", w.get("DISTRICTCODE"), "district_name"))
                .put("SkillId", w.get("skill")).put("Skill", lookup("skills", "Id", w.get("skill"), "Skill"))
                .put("experience", w.get("experience"))
                .put("IndustryType_des", join(desired, "Id")).put("IndustryType_Desired", join(desired, "Industrytype"))
                .put("Distaanceid", w.get("distance")).put("distance", lookup("distances", "Id", w.get("distance"), "Distance"))
                .put("IndustryType_expid", join(past, "Id")).put("IndustryType_exp", join(past, "Industrytype"))
                .put("AadharNo", w.get("AADHARNO")).put("RemarkStatus", remarks ? "1" : "0")
                .put("IndustoryType_Remark", w.get("IndustoryType_Remark"))
                .put("IndustoryTypeSkill_Remark", w.get("IndustoryTypeSkill_Remark"));
    }

    /** Every industry type unticked for ID "0", else just the types that worker chose, ticked. */
    private JSONArray industryTypes(String id, String field) throws JSONException {
        if ("0".equals(id)) {
            JSONArray all = new JSONArray();
            JSONArray types = data.getJSONArray("industrytypes");
            for (int i = 0; i < types.length(); i++) {
                all.put(new JSONObject(types.getJSONObject(i).toString()).put("Status", "0"));
            }
            return all;
        }
        Map<String, String> worker = workers.get(id);
        return worker == null ? new JSONArray() : chosen(worker.get(field));
    }

    private JSONArray chosen(String picked) throws JSONException {
        JSONArray types = new JSONArray();
        JSONArray picks = new JSONArray(picked);
        for (int i = 0; i < picks.length(); i++) {
            JSONArray match = filter(data.getJSONArray("industrytypes"), "Id", picks.getJSONObject(i).getString("Industrytype"));
            if (match.length() > 0) {
                types.put(new JSONObject(match.get(0).toString()).put("Status", "1"));
            }
        }
        return types;
    }

    private JSONArray jobs(String state, String district, String type) throws JSONException {
        JSONArray found = new JSONArray();
        JSONArray all = data.getJSONArray("jobs");
        for (int i = 0; i < all.length(); i++) {
            JSONObject job = new JSONObject(all.getJSONObject(i).toString());
            if (matches(job, "state_code", state) && matches(job, "district_code", district) && matches(job, "Industrial_TypeID", type)) {
                found.put(job.put("state_name", lookup("states", "state_code", job.getString("state_code"), "state_name"))
                        .put("district_name", lookup("districts", "district_code", job.getString("district_code"), "district_name"))
                        .put("Industrytype", lookup("industrytypes", "Id", job.getString("Industrial_TypeID"), "Industrytype"))
                        .put("Industrytype_Image", lookup("industrytypes", "Id", job.getString("Industrial_TypeID"), "Images")));
            }
        }
        return found;
    }

    private static boolean matches(JSONObject row, String key, String wanted) throws JSONException {
        return wanted == null || "0".equals(wanted) || wanted.equals(row.getString(key));
    }

    private static JSONArray filter(JSONArray rows, String key, String value) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString(key).equals(value)) {
                found.put(row);
            }
        }
        return found;
    }

    private String lookup(String list, String key, String value, String field) throws JSONException {
        JSONArray found = filter(data.getJSONArray(list), key, value);
        return found.length() == 0 ? "" : found.getJSONObject(0).getString(field);
    }

    private static String join(JSONArray rows, String field) throws JSONException {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            joined.append(joined.length() == 0 ? "" : ",").append(row.getString(field));
        }
        return joined.toString();
    }

    private static JSONObject success(JSONArray rows) throws JSONException {
        return new JSONObject().put("Status", "Success").put("Data", rows);
    }

    private static JSONObject failed(String message) throws JSONException {
        return new JSONObject().put("Status", "Failed").put("Message", message);
    }
}
