/* Part of the gateway replacement (see Gateway): the diabetes part's APIs (blood-sugar readings, statistics, advice, doctors, devices), state in gateway/diabetes.json. */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DiabetesApis {
    /** Period codes in the order of the statistics tabs (-1 = all) and their names. */
    static final String[] PERIODS = {"-1", "1", "2", "3", "4", "5", "6", "0"};
    static final String[] PERIOD_NAMES = {"全部", "早餐前", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前"};
    static final String HIGH = "偏高", NORMAL = "正常", LOW = "偏低";

    private DiabetesApis() {
    }

    static void register() {
        Gateway.register("mtop.fmhealth.customer.family.getMyFamily", req -> myFamily(req));
        Gateway.register("mtop.selvodor.fmhealth.smart.diabetes.getbasepage", req -> basePage(req));
        Gateway.register("mtop.selvodor.fmhealth.smart.diabetes.getmainpage", req -> mainPage(req));
        Gateway.register("mtop.fmhealth.diabetes.record.saveHealthRecord", req -> saveRecord(req));
        Gateway.register("mtop.selvodor.fmhealth.diabetes.batchmeasuredata", req -> upload(req));
        Gateway.register("mtop.fmhealth.diabetes.report.getAnalysisChartMember", req -> analysis(req));
        Gateway.register("mtop.fmhealth.diabetes.report.findBloodSugerMeasureLogMember", req -> measureLog(req));
        Gateway.register("mtop.fmhealth.diabetes.suggest.queryHealthSuggest", req -> suggest(req));
        Gateway.register("mtop.fmhealth.customer.userinfo.getRegionCode", req -> regionCode(req));
        Gateway.register("mtop.fmhealth.doctor.doctorinfo.queryDiabetesDoctor", req -> doctors(req));
        Gateway.register("mtop.fmhealth.diabetes.device.queryDefaultDevice", req -> page(req, data().getAsJsonArray("deviceModels")));
        Gateway.register("mtop.fmhealth.diabetes.device.createDiabetesDevice", req -> bind(req));
        Gateway.register("mtop.fmhealth.diabetes.device.queryBindDevice", req -> page(req, boundDevices(member(req))));
        Gateway.register("mtop.fmhealth.diabetes.device.queryDeviceDetail", req -> device(req));
        Gateway.register("mtop.fmhealth.diabetes.device.removeDiabetesDevice", req -> unbind(req));
        Gateway.register("mtop.fmhealth.diabetes.device.isBindDiabetesDevice", req -> flag(!boundDevices(member(req)).isEmpty()));
    }

    static JsonObject data() {
        return Gateway.data("diabetes");
    }

    // ---- family ----

    /** The signed-in user's family: the user, then the members (from the family part's state). */
    static List<JsonObject> family() {
        JsonObject family = Gateway.data("family");
        List<JsonObject> all = new ArrayList<JsonObject>();
        if (family.has("user")) {
            all.add(family.getAsJsonObject("user"));
        }
        if (family.has("members")) {
            for (JsonElement e : family.getAsJsonArray("members")) {
                all.add(e.getAsJsonObject());
            }
        }
        return all;
    }

    static String member(GatewayRequest req) throws GatewayException {
        String id = req.param("memberUserId");
        if (id == null || id.isEmpty()) {
            id = req.param("memberId");
        }
        if (id == null || id.isEmpty()) {
            id = req.userId();
        }
        for (JsonObject m : family()) {
            if (m.has("memberUserId") && m.get("memberUserId").getAsString().equals(id)) {
                return id;
            }
        }
        throw new GatewayException("MEMBER_NOT_FOUND", "该家庭成员不存在");
    }

    static JsonObject myFamily(GatewayRequest req) {
        JsonArray result = new JsonArray();
        for (JsonObject m : family()) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"memberUserId", "photoUrl", "relationName", "relationCode", "tbUserId"}) {
                if (m.has(k)) {
                    o.add(k, m.get(k));
                }
            }
            result.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    // ---- readings ----

    /** A member's readings, newest (then last stored) first: {id, measureDate, measureTime (HH:mm:ss), bloodSugerType, value (mmol/L)}. */
    static List<JsonObject> readings(String memberId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonObject all = data().getAsJsonObject("readings");
        if (all.has(memberId)) {
            for (JsonElement e : all.getAsJsonArray(memberId)) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing(DiabetesApis::when).thenComparing(r -> Integer.parseInt(r.get("id").getAsString())).reversed());
        return list;
    }

    static String when(JsonObject r) {
        return r.get("measureDate").getAsString() + " " + r.get("measureTime").getAsString();
    }

    /** Stores a reading unless the member has one with the same time and value; returns it or null. */
    static JsonObject store(String memberId, String date, String time, String type, double value) {
        JsonObject all = data().getAsJsonObject("readings");
        if (!all.has(memberId)) {
            all.add(memberId, new JsonArray());
        }
        for (JsonElement e : all.getAsJsonArray(memberId)) {
            JsonObject r = e.getAsJsonObject();
            if (when(r).equals(date + " " + time) && r.get("value").getAsDouble() == value) {
                return null;
            }
        }
        JsonObject r = new JsonObject();
        int id = data().get("nextReadingId").getAsInt();
        data().addProperty("nextReadingId", id + 1);
        r.addProperty("id", String.valueOf(id));
        r.addProperty("measureDate", date);
        r.addProperty("measureTime", time);
        r.addProperty("bloodSugerType", type);
        r.addProperty("value", value);
        all.getAsJsonArray(memberId).add(r);
        return r;
    }

    /** Before a meal: normal 4.4-7.0 mmol/L; after a meal, at bedtime or at random: 4.4-10.0. */
    static String status(JsonObject r) {
        double v = r.get("value").getAsDouble();
        String type = r.get("bloodSugerType").getAsString();
        double high = "1".equals(type) || "3".equals(type) || "5".equals(type) ? 7.0 : 10.0;
        return v < 4.4 ? LOW : v > high ? HIGH : NORMAL;
    }

    static String periodName(String type) {
        for (int i = 1; i < PERIODS.length; i++) {
            if (PERIODS[i].equals(type)) {
                return PERIOD_NAMES[i];
            }
        }
        return "随机";
    }

    static String value(JsonObject r) {
        return String.format(Locale.US, "%.1f", r.get("value").getAsDouble());
    }

    static String hhmm(JsonObject r) {
        return r.get("measureTime").getAsString().substring(0, 5);
    }

    static JsonObject saveRecord(GatewayRequest req) throws GatewayException {
        String memberId = member(req);
        String date = req.param("measureDate");
        String time = req.param("measureTime");
        String type = req.param("bloodSugerType");
        double value;
        try {
            value = Double.parseDouble(req.param("bloodSugerValue"));
            Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(date + " " + time);
            if (at.after(new Date())) {
                throw new GatewayException("FUTURE_TIME", "测量时间不能晚于当前时间");
            }
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(at);
            time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(at);
        } catch (ParseException | NumberFormatException | NullPointerException e) {
            throw new GatewayException("PARAM_ERROR", "测量日期、时间或血糖值有误");
        }
        if (value <= 0 || value > 50) {
            throw new GatewayException("VALUE_ERROR", "血糖值应在0到50mmol/L之间");
        }
        if (periodName(type).equals("随机") && !"7".equals(type)) {
            throw new GatewayException("PARAM_ERROR", "请选择测量时段");
        }
        JsonObject r = store(memberId, date, time, type, Math.round(value * 10) / 10.0);
        JsonObject out = new JsonObject();
        out.addProperty("result", r != null);
        return out;
    }

    /** The meter's readings (mg/dL) of a member, stored in mmol/L with a period from the time of day. */
    static JsonObject upload(GatewayRequest req) throws GatewayException {
        String memberId = member(req);
        JsonArray list;
        try {
            list = JsonParser.parseString(req.param("bloodSugarList")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new GatewayException("PARAM_ERROR", "血糖数据格式有误");
        }
        List<JsonObject> stored = new ArrayList<JsonObject>();
        for (JsonElement e : list) {
            JsonObject m = e.getAsJsonObject();
            if (!m.has("measureTime") || m.get("measureTime").isJsonNull()) {
                continue;
            }
            String[] at = m.get("measureTime").getAsString().split(" ");
            double mmol = Math.round(m.get("bloodSugerValue").getAsInt() / 18.0 * 10) / 10.0;
            JsonObject r = store(memberId, at[0], at[1], periodOf(at[1]), mmol);
            if (r != null) {
                stored.add(r);
            }
        }
        stored.sort(Comparator.comparing(DiabetesApis::when));
        JsonArray result = new JsonArray();
        for (JsonObject r : stored) {
            JsonObject o = new JsonObject();
            o.addProperty("measureDate", r.get("measureDate").getAsString());
            o.addProperty("measureTime", hhmm(r));
            o.addProperty("bloodSugarMeasureType", periodName(r.get("bloodSugerType").getAsString()));
            o.addProperty("bloodSugarValue", value(r));
            result.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** The period a meter reading falls in by its time of day (HH:mm:ss). */
    static String periodOf(String time) {
        int minutes = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
        int[] starts = {5 * 60, 9 * 60, 11 * 60, 12 * 60 + 30, 16 * 60, 18 * 60 + 30, 21 * 60};
        String[] types = {"1", "2", "3", "4", "5", "6", "0"};
        String type = "0";
        for (int i = 0; i < starts.length; i++) {
            if (minutes >= starts[i]) {
                type = types[i];
            }
        }
        return type;
    }

    // ---- pages, statistics, log, advice ----

    static JsonObject basePage(GatewayRequest req) {
        JsonArray bluetooth = new JsonArray();
        StringBuilder ids = new StringBuilder();
        int bound = 0;
        for (JsonObject m : family()) {
            for (JsonElement e : boundDevices(m.get("memberUserId").getAsString())) {
                JsonObject d = e.getAsJsonObject();
                bound++;
                ids.append(ids.length() == 0 ? "" : ",").append(d.get("deviceId").getAsString());
                if (d.has("macAddress")) {
                    JsonObject b = new JsonObject();
                    b.add("deviceId", d.get("deviceId"));
                    b.add("deviceModel", d.get("deviceModel"));
                    b.add("macAddress", d.get("macAddress"));
                    bluetooth.add(b);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("bindDeviceFlag", bound > 0 ? 1 : 0);
        out.add("blueToothDeviceList", bluetooth);
        out.addProperty("needSetBelongUser", 0);
        out.addProperty("deviceIds", ids.toString());
        out.addProperty("belongDataNum", 0);
        return out;
    }

    static JsonObject mainPage(GatewayRequest req) throws GatewayException {
        String memberId = member(req);
        List<JsonObject> readings = readings(memberId);
        JsonObject out = new JsonObject();
        JsonObject archive = Gateway.data("archive");
        out.addProperty("diabetesInitFlag", archive.has("archives") && archive.getAsJsonObject("archives").has(memberId) ? 1 : 0);
        JsonArray seven = new JsonArray();
        for (JsonObject r : readings.subList(0, Math.min(7, readings.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status(r));
            o.addProperty("measureTime", r.get("measureDate").getAsString().substring(5) + " " + hhmm(r));
            o.addProperty("bloodSugerType", periodName(r.get("bloodSugerType").getAsString()));
            o.addProperty("bloodSugerValue", value(r));
            seven.add(o);
        }
        out.add("bloodSugarList", seven);
        out.add("signDoctorList", signedDoctors(memberId));
        out.add("signLinkUrl", data().get("signLinkUrl"));
        if (!readings.isEmpty()) {
            JsonObject report = new JsonObject();
            String end = readings.get(0).get("measureDate").getAsString();
            report.addProperty("html5Url", data().get("reportUrl").getAsString());
            report.addProperty("reportId", memberId + "-" + end);
            report.addProperty("reportTitle", "血糖报告：近期" + readings.size() + "次测量，" + count(readings, NORMAL) + "次正常");
            report.addProperty("reportDate", end);
            report.addProperty("reportPeriod", readings.get(readings.size() - 1).get("measureDate").getAsString() + " - " + end);
            out.add("bloodSugarReport", report);
        }
        if (archive.has("advice") && archive.getAsJsonObject("advice").has(memberId)) {
            JsonArray advice = archive.getAsJsonObject("advice").getAsJsonArray(memberId);
            if (advice.size() > 0) {
                out.add("doctorAdvice", advice.get(0));
            }
        }
        if (archive.has("knowledge")) {
            out.add("diabetesKnowledgeList", archive.get("knowledge"));
        }
        return out;
    }

    static int count(List<JsonObject> readings, String status) {
        int n = 0;
        for (JsonObject r : readings) {
            n += status.equals(status(r)) ? 1 : 0;
        }
        return n;
    }

    /** The member's signed doctors: the order part's signed services joined with its doctors. */
    static JsonArray signedDoctors(String memberId) {
        JsonArray list = new JsonArray();
        JsonObject order = Gateway.data("order");
        if (!order.has("signedServices") || !order.has("doctors")) {
            return list;
        }
        for (JsonElement e : order.getAsJsonArray("signedServices")) {
            JsonObject s = e.getAsJsonObject();
            if (!memberId.equals(s.get("memberUserId").getAsString())) {
                continue;
            }
            for (JsonElement d : order.getAsJsonArray("doctors")) {
                JsonObject doc = d.getAsJsonObject();
                if (doc.get("doctorId").getAsString().equals(s.get("doctorId").getAsString())) {
                    JsonObject o = new JsonObject();
                    o.add("photoUrl", doc.get("photoUrl"));
                    o.add("doctorName", doc.get("doctorName"));
                    o.add("doctorTitle", doc.get("doctorTitle"));
                    o.add("nickName", doc.get("nickName"));
                    o.addProperty("doctorId", doc.get("doctorId").getAsLong());
                    o.add("departmentId", doc.get("departId"));
                    o.addProperty("expiryDate", daysUntil(s.get("expireDate").getAsString()));
                    list.add(o);
                }
            }
        }
        return list;
    }

    static int daysUntil(String date) {
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
            return (int) Math.max(0, (end - System.currentTimeMillis()) / (24L * 3600 * 1000));
        } catch (ParseException e) {
            return 0;
        }
    }

    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** Latest seven readings per period tab, and the status shares of the last 30 days. */
    static JsonObject analysis(GatewayRequest req) throws GatewayException {
        String memberId = member(req);
        List<JsonObject> readings = readings(memberId);
        JsonArray types = new JsonArray();
        for (String type : PERIODS) {
            JsonArray infos = new JsonArray();
            for (JsonObject r : readings) {
                if (infos.size() < 7 && ("-1".equals(type) || type.equals(r.get("bloodSugerType").getAsString()))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("bloodSugerValue", r.get("value").getAsDouble());
                    m.addProperty("bloodSugerStatus", status(r));
                    m.addProperty("bloodSugerType", r.get("bloodSugerType").getAsString());
                    m.addProperty("status", status(r));
                    infos.add(m);
                }
            }
            JsonObject t = new JsonObject();
            t.addProperty("bloodSugerType", type);
            t.add("bloodSugarInfoList", infos);
            types.add(t);
        }
        String start = daysAgo(29), end = daysAgo(0);
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        int total = 0;
        for (JsonObject r : readings) {
            String day = r.get("measureDate").getAsString();
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                counts.merge(status(r), 1, Integer::sum);
                total++;
            }
        }
        JsonArray shares = new JsonArray();
        for (String s : new String[]{HIGH, NORMAL, LOW}) {
            if (counts.containsKey(s)) {
                JsonObject m = new JsonObject();
                m.addProperty("bloodSugerStatus", s);
                m.addProperty("times", counts.get(s));
                m.addProperty("percentage", Math.round(counts.get(s) * 1000.0 / total) / 10.0);
                shares.add(m);
            }
        }
        JsonObject thirty = new JsonObject();
        thirty.add("bloodSugarStatusList", shares);
        thirty.addProperty("startDay", start);
        thirty.addProperty("endDay", end);
        JsonObject sevenTimes = new JsonObject();
        sevenTimes.add("bloodSugarTypeList", types);
        JsonObject out = new JsonObject();
        out.addProperty("userId", memberId);
        out.add("thirtyDaysReport", thirty);
        out.add("sevenTimesReport", sevenTimes);
        return out;
    }

    /** The readings from startDate to endDate grouped by day, newest first, paged by days. */
    static JsonObject measureLog(GatewayRequest req) throws GatewayException {
        String memberId = member(req);
        String start = req.param("startDate"), end = req.param("endDate");
        Map<String, JsonArray> days = new LinkedHashMap<String, JsonArray>();
        for (JsonObject r : readings(memberId)) {
            String day = r.get("measureDate").getAsString();
            if ((start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                JsonObject m = new JsonObject();
                m.addProperty("status", status(r));
                m.addProperty("bloodSugerStatus", status(r));
                m.addProperty("bloodSugerValue", value(r));
                m.addProperty("measureTime", hhmm(r));
                m.addProperty("bloodSugerType", r.get("bloodSugerType").getAsString());
                days.computeIfAbsent(day, k -> new JsonArray()).add(m);
            }
        }
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("measureDate", d.getKey());
            o.addProperty("isAll", false);
            o.add("measureData", d.getValue());
            all.add(o);
        }
        int curPage = Math.max(1, req.intParam("curPage", 1)), size = Math.max(1, req.intParam("pageSize", 10));
        JsonObject out = new JsonObject();
        out.addProperty("curPage", curPage);
        out.addProperty("totalNum", all.size());
        out.addProperty("userId", memberId);
        out.add("bloodSugerList", slice(all, (curPage - 1) * size, size));
        return out;
    }

    static JsonArray slice(JsonArray all, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** Advice for each reading, newest first, from the advice texts of the data file by status and meal. */
    static JsonObject suggest(GatewayRequest req) throws GatewayException {
        String memberId = member(req);
        JsonObject texts = data().getAsJsonObject("adviceTexts");
        JsonArray all = new JsonArray();
        for (JsonObject r : readings(memberId)) {
            String type = r.get("bloodSugerType").getAsString();
            String key = status(r) + ("1".equals(type) || "3".equals(type) || "5".equals(type) ? "餐前" : "餐后");
            JsonObject a = new JsonObject();
            a.addProperty("advice", texts.get(key).getAsString());
            a.addProperty("measureTime", r.get("measureDate").getAsString() + " " + hhmm(r));
            a.addProperty("bloodSugerType", periodName(type));
            a.addProperty("bloodSugerValue", value(r));
            a.addProperty("bloodSugerStatus", status(r));
            all.add(a);
        }
        int curPage = Math.max(1, req.intParam("curPage", 1)), size = Math.max(1, req.intParam("pageSize", 10));
        JsonObject out = new JsonObject();
        out.addProperty("totalNum", all.size());
        out.add("data", slice(all, (curPage - 1) * size, size));
        return out;
    }

    // ---- doctors ----

    /** The region of the nearest city in the data file. */
    static JsonObject regionCode(GatewayRequest req) throws GatewayException {
        double lat, lng;
        try {
            lat = Double.parseDouble(req.param("latitude"));
            lng = Double.parseDouble(req.param("longitude"));
        } catch (RuntimeException e) {
            throw new GatewayException("PARAM_ERROR", "无法获取您的位置");
        }
        String best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : data().getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            double dLat = c.get("latitude").getAsDouble() - lat, dLng = c.get("longitude").getAsDouble() - lng;
            if (dLat * dLat + dLng * dLng < bestDistance) {
                bestDistance = dLat * dLat + dLng * dLng;
                best = c.get("regionCode").getAsString();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", best);
        return out;
    }

    /** The doctors of the request's city (all doctors when it has none), from start on. */
    static JsonObject doctors(GatewayRequest req) {
        String region = req.param("regionCode");
        String city = region == null || region.length() < 4 ? "" : region.substring(0, 4);
        JsonArray all = new JsonArray(), local = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("doctors")) {
            all.add(e);
            if (e.getAsJsonObject().get("regionCode").getAsString().startsWith(city)) {
                local.add(e);
            }
        }
        JsonArray list = local.size() > 0 ? local : all;
        int start = Math.max(0, req.intParam("start", 0)), size = Math.max(1, req.intParam("pageSize", 10));
        JsonObject next = new JsonObject();
        next.addProperty("start", start + size);
        next.addProperty("indexSql", req.intParam("indexSql", 0) + 1);
        next.addProperty("pageSize", size);
        next.addProperty("regionCode", region);
        JsonObject out = new JsonObject();
        out.add("data", slice(list, start, size));
        out.addProperty("totalNum", String.valueOf(list.size()));
        out.add("dataObj", next);
        return out;
    }

    // ---- devices ----

    static JsonObject page(GatewayRequest req, JsonArray all) {
        int curPage = Math.max(1, req.intParam("curPage", 1)), size = Math.max(1, req.intParam("pageSize", 10));
        JsonObject out = new JsonObject();
        out.addProperty("curPage", curPage);
        out.addProperty("totalNum", all.size());
        out.add("data", slice(all, (curPage - 1) * size, size));
        return out;
    }

    static JsonArray boundDevices(String memberId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("boundDevices")) {
            if (memberId.equals(e.getAsJsonObject().get("memberUserId").getAsString())) {
                list.add(e);
            }
        }
        return list;
    }

    static JsonObject flag(boolean result) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        return out;
    }

    /** Binds the device unit whose printed code is deviceInfo (typed, or the end of a scanned link). */
    static JsonObject bind(GatewayRequest req) throws GatewayException {
        String memberId = member(req);
        String info = req.param("deviceInfo") == null ? "" : req.param("deviceInfo").trim();
        String code = info.replaceAll("^.*[=/]", "");
        for (JsonElement m : data().getAsJsonArray("deviceModels")) {
            JsonObject model = m.getAsJsonObject();
            for (JsonElement u : model.getAsJsonArray("units")) {
                JsonObject unit = u.getAsJsonObject();
                if (!unit.get("code").getAsString().equalsIgnoreCase(code)) {
                    continue;
                }
                for (JsonElement b : data().getAsJsonArray("boundDevices")) {
                    if (b.getAsJsonObject().get("deviceCode").getAsString().equalsIgnoreCase(code)) {
                        throw new GatewayException("DEVICE_BOUND", "该设备已被绑定");
                    }
                }
                int id = data().get("nextDeviceId").getAsInt();
                data().addProperty("nextDeviceId", id + 1);
                JsonObject d = new JsonObject();
                d.addProperty("deviceId", String.valueOf(id));
                d.addProperty("memberUserId", memberId);
                d.addProperty("deviceCode", unit.get("code").getAsString());
                d.add("deviceName", model.get("deviceName"));
                d.add("deviceLogo", model.get("deviceLogo"));
                d.add("deviceModel", model.get("deviceModel"));
                d.add("deviceType", model.get("deviceType"));
                d.add("deviceTypeName", model.get("deviceTypeName"));
                if (unit.has("macAddress")) {
                    d.add("macAddress", unit.get("macAddress"));
                }
                d.addProperty("bindDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
                data().getAsJsonArray("boundDevices").add(d);
                JsonObject out = new JsonObject();
                out.addProperty("result", String.valueOf(id));
                out.addProperty("deviceCode", unit.get("code").getAsString());
                return out;
            }
        }
        throw new GatewayException("DEVICE_NOT_FOUND", "无法识别的设备编码，请核对后重试");
    }

    static JsonObject boundDevice(GatewayRequest req) throws GatewayException {
        String memberId = member(req);
        for (JsonElement e : boundDevices(memberId)) {
            if (e.getAsJsonObject().get("deviceId").getAsString().equals(req.param("deviceId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new GatewayException("DEVICE_NOT_FOUND", "设备不存在或已解绑");
    }

    static JsonObject device(GatewayRequest req) throws GatewayException {
        return boundDevice(req);
    }

    static JsonObject unbind(GatewayRequest req) throws GatewayException {
        JsonObject d = boundDevice(req);
        data().getAsJsonArray("boundDevices").remove(d);
        return flag(true);
    }
}
