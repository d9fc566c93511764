/* Part of the gateway replacement (see Gateway): the family part's APIs (family members, the user's profile, health configs, SMS codes, health services), state in gateway/family.json. */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

final class FamilyApis {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        Gateway.register("mtop.health.healthmanager.healthInfoList", req -> healthInfoList());
        Gateway.register("mtop.health.healthconfig.queryHealthConfig", req -> queryHealthConfig(req));
        Gateway.register("mtop.health.healthconfig.configHealth", req -> configHealth(req));
        Gateway.register("mtop.fmhealth.customer.userinfo.getUserBaseInfo", req -> {
            // A tbUserId in a profile marks a member's linked account; the user's own has none.
            JsonObject out = profile(user());
            out.remove("tbUserId");
            return out;
        });
        Gateway.register("mtop.fmhealth.customer.userinfo.modifyUserBaseInfo", req -> modifyUser(req));
        Gateway.register("mtop.fmhealth.customer.family.getFamilyMember", req -> profile(member(req.param("memberUserId"))));
        Gateway.register("mtop.fmhealth.customer.family.removeFamilyMember", req -> removeMember(req));
        Gateway.register("mtop.fmhealth.customer.family.createFamilyMember", req -> createMember(req));
        Gateway.register("mtop.fmhealth.customer.family.modifyFamilyMember", req -> modifyMember(req));
        Gateway.register("mtop.fmhealth.customer.userinfo.getSmsCode", req -> sendSmsCode(req));
        Gateway.register("mtop.selvodor.fmhealth.user.modifyphonenum", req -> {
            setUserPhone(req);
            return result(true);
        });
        Gateway.register("mtop.fmhealth.care.familymember.createMemberInfo", req -> {
            setUserPhone(req);
            JsonObject out = new JsonObject();
            out.addProperty("result", "success");
            return out;
        });
        Gateway.register("mtop.fmhealth.customer.family.sendmessage", req -> notifyMember(req));
        Gateway.register("mtop.fmhealth.customer.family.applyfindtbuser", req -> findAccount(req));
        Gateway.register("mtop.fmhealth.customer.family.applyrelationsend", req -> sendApplication(req));
        Gateway.register("mtop.fmhealth.customer.family.ownmemberlist", req -> ownMemberList());
        Gateway.register("mtop.fmhealth.customer.family.applyrelationcancel", req -> cancelApplication(req));
        Gateway.register("mtop.selvodor.fmhealth.homepage.healthservice.get", req -> {
            JsonObject out = new JsonObject();
            out.add("measureList", state().getAsJsonArray("healthServices").deepCopy());
            return out;
        });
        Gateway.register("mtop.health.healthapp.weather", req -> weather(req));
        Gateway.register("mtop.health.healthmanager.healthInfos", req -> {
            JsonObject group = group(person(req.param("memberId")));
            JsonObject out = new JsonObject();
            out.add("memberUserId", group.get("memberUserId"));
            out.add("healthList", group.get("healthList"));
            return out;
        });
    }

    private static JsonObject state() {
        return Gateway.data("family");
    }

    private static JsonObject user() {
        return state().getAsJsonObject("user");
    }

    private static JsonArray members() {
        return state().getAsJsonArray("members");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject result(boolean ok) {
        JsonObject out = new JsonObject();
        out.addProperty("result", ok);
        return out;
    }

    /** The signed-in user or one of the family members, by id. */
    private static JsonObject person(String memberUserId) throws GatewayException {
        JsonObject user = user();
        if (user != null && str(user, "memberUserId").equals(memberUserId)) {
            return user;
        }
        return member(memberUserId);
    }

    private static JsonObject member(String memberUserId) throws GatewayException {
        for (JsonElement e : members()) {
            if (str(e.getAsJsonObject(), "memberUserId").equals(memberUserId)) {
                return e.getAsJsonObject();
            }
        }
        throw new GatewayException("MEMBER_NOT_EXIST", "该家庭成员不存在");
    }

    private static JsonObject profile(JsonObject person) {
        JsonObject out = person.deepCopy();
        out.remove("healthServices");
        return out;
    }

    private static void checkPhone(String phone) throws GatewayException {
        if (phone == null || !phone.matches("^1\\d{10}$")) {
            throw new GatewayException("PHONE_ERROR", "请输入正确的手机号码");
        }
    }

    private static String regionName(String regionCode) throws GatewayException {
        JsonElement name = state().getAsJsonObject("regions").get(regionCode);
        if (name == null) {
            throw new GatewayException("REGION_ERROR", "所在地区不存在");
        }
        return name.getAsString();
    }

    private static JsonObject config(String code) {
        for (JsonElement e : state().getAsJsonArray("healthConfigs")) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The health services this person may be given: the self-only ones only for the user. */
    private static boolean offered(JsonObject config, JsonObject person) {
        JsonElement selfOnly = config.get("selfOnly");
        return selfOnly == null || !selfOnly.getAsBoolean() || "00".equals(str(person, "relationCode"));
    }

    // ---------------------------------------------------------------- family page

    private static JsonObject healthInfoList() {
        JsonArray groups = new JsonArray();
        if (user() != null) {
            groups.add(group(user()));
        }
        for (JsonElement e : members()) {
            groups.add(group(e.getAsJsonObject()));
        }
        JsonObject out = new JsonObject();
        out.addProperty("remainTime", str(state(), "remainTime"));
        out.add("healthLists", groups);
        return out;
    }

    private static JsonObject group(JsonObject person) {
        JsonObject g = new JsonObject();
        for (String key : new String[]{"memberUserId", "photoUrl", "relationCode", "relationName", "phoneNum"}) {
            g.addProperty(key, str(person, key));
        }
        g.add("age", person.get("age"));
        g.add("tbUserId", person.get("tbUserId"));
        JsonArray items = new JsonArray();
        for (JsonElement code : person.getAsJsonArray("healthServices")) {
            JsonObject config = config(code.getAsString());
            if (config != null) {
                items.add(childItem(person, config));
            }
        }
        g.add("healthList", items);
        return g;
    }

    private static JsonObject childItem(JsonObject person, JsonObject config) {
        String type = str(config, "code");
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("typeName", str(config, "name"));
        if ("0".equals(type)) {
            JsonObject w = weatherOf(str(person, "regionCode"));
            item.addProperty("status", "1");
            if (w == null) {
                item.addProperty("desc1", "暂无当地天气");
            } else {
                item.addProperty("city", str(w, "city"));
                item.addProperty("situations", str(w, "situations"));
                item.addProperty("temperature", str(w, "temperature"));
                item.addProperty("airquality", str(w, "airquality"));
            }
            return item;
        }
        String member = str(person, "memberUserId");
        String action = str(config, "buttonAction").replace("{m}", member);
        item.addProperty("status", "0");
        item.addProperty("desc1", str(config, "desc"));
        item.addProperty("buttonValue", str(config, "buttonValue"));
        item.addProperty("buttonAction", action);
        item.addProperty("actionUrl", action);
        if ("2".equals(type)) {
            List<JsonObject> readings = DiabetesApis.readings(member);
            if (!readings.isEmpty()) {
                JsonObject last = readings.get(0);
                item.addProperty("status", "1");
                item.addProperty("date", str(last, "measureDate") + " " + DiabetesApis.hhmm(last));
                item.addProperty("desc1", DiabetesApis.periodName(str(last, "bloodSugerType")));
                item.addProperty("bloodSugarCount", DiabetesApis.value(last));
                item.addProperty("level", DiabetesApis.status(last));
            }
        } else if ("3".equals(type)) {
            List<JsonObject> doctors = signedDoctors(member);
            if (doctors.size() == 1) {
                item.addProperty("status", "1");
                item.addProperty("doctorName", str(doctors.get(0), "doctorName"));
                item.addProperty("professional", str(doctors.get(0), "doctorTitle"));
                item.addProperty("buttonValue", "查看");
            } else if (doctors.size() > 1) {
                item.addProperty("status", "2");
                item.addProperty("desc1", "已签约");
                item.addProperty("signCount", String.valueOf(doctors.size()));
                item.addProperty("desc2", "位家庭医生");
            }
        } else if ("5".equals(type)) {
            List<JsonObject> babies = babies(user().get("memberUserId").getAsString());
            if (!babies.isEmpty()) {
                item.addProperty("status", "2");
                item.addProperty("desc1", "已添加" + babies.size() + "个宝宝");
                item.addProperty("babyId", str(babies.get(0), "babyId"));
                item.addProperty("babyCount", String.valueOf(babies.size()));
            }
        }
        return item;
    }

    /** The doctors (from the order part's catalogue) this member has signed a service with. */
    private static List<JsonObject> signedDoctors(String memberUserId) {
        List<JsonObject> doctors = new ArrayList<JsonObject>();
        JsonObject order = Gateway.data("order");
        if (!order.has("signedServices")) {
            return doctors;
        }
        for (JsonElement e : order.getAsJsonArray("signedServices")) {
            if (memberUserId.equals(str(e.getAsJsonObject(), "memberUserId"))) {
                for (JsonElement d : order.getAsJsonArray("doctors")) {
                    if (str(d.getAsJsonObject(), "doctorId").equals(str(e.getAsJsonObject(), "doctorId"))) {
                        doctors.add(d.getAsJsonObject());
                    }
                }
            }
        }
        return doctors;
    }

    /** The user's children (the baby part's state). */
    private static List<JsonObject> babies(String userId) {
        List<JsonObject> babies = new ArrayList<JsonObject>();
        JsonObject baby = Gateway.data("baby");
        if (baby.has("babies")) {
            for (JsonElement e : baby.getAsJsonArray("babies")) {
                if (userId.equals(str(e.getAsJsonObject(), "userId"))) {
                    babies.add(e.getAsJsonObject());
                }
            }
        }
        return babies;
    }

    private static JsonObject weatherOf(String regionCode) {
        if (regionCode == null || regionCode.length() < 4) {
            return null;
        }
        for (JsonElement e : state().getAsJsonArray("weather")) {
            if (regionCode.startsWith(str(e.getAsJsonObject(), "cityCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject weather(GatewayRequest req) throws GatewayException {
        double lat = parse(req.param("latitude"));
        double lng = parse(req.param("longitude"));
        JsonObject best = null;
        if (lat == -1.0 && lng == -1.0 || Double.isNaN(lat) || Double.isNaN(lng)) {
            best = weatherOf(str(user(), "regionCode"));
        } else {
            double bestDistance = Double.MAX_VALUE;
            for (JsonElement e : state().getAsJsonArray("weather")) {
                JsonObject w = e.getAsJsonObject();
                double d = Math.pow(w.get("latitude").getAsDouble() - lat, 2) + Math.pow(w.get("longitude").getAsDouble() - lng, 2);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = w;
                }
            }
        }
        if (best == null) {
            throw new GatewayException("WEATHER_NOT_FOUND", "暂无当地天气");
        }
        JsonObject out = new JsonObject();
        out.addProperty("city", str(best, "city"));
        out.addProperty("situations", str(best, "situations"));
        out.addProperty("currentTemperature", str(best, "temperature"));
        out.addProperty("airQuality", str(best, "airquality"));
        out.add("aqiValue", best.get("aqiValue"));
        return out;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static JsonObject queryHealthConfig(GatewayRequest req) throws GatewayException {
        JsonObject person = person(req.param("memberId"));
        JsonArray chosen = person.getAsJsonArray("healthServices");
        JsonArray items = new JsonArray();
        for (JsonElement e : state().getAsJsonArray("healthConfigs")) {
            JsonObject config = e.getAsJsonObject();
            if (offered(config, person)) {
                JsonObject item = new JsonObject();
                item.addProperty("code", str(config, "code"));
                item.addProperty("name", str(config, "name"));
                item.addProperty("status", chosen.contains(config.get("code")) ? "1" : "0");
                items.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("result", items);
        return out;
    }

    private static JsonObject configHealth(GatewayRequest req) throws GatewayException {
        JsonObject person = person(req.param("memberId"));
        String codes = req.param("codes");
        JsonArray chosen = new JsonArray();
        for (String code : empty(codes) ? new String[0] : codes.split(",")) {
            JsonObject config = config(code.trim());
            if (config == null || !offered(config, person)) {
                throw new GatewayException("CONFIG_ERROR", "不支持的健康服务");
            }
            if (!chosen.contains(new JsonPrimitive(code.trim()))) {
                chosen.add(code.trim());
            }
        }
        if (chosen.size() != 3) {
            throw new GatewayException("CONFIG_COUNT_ERROR", "请选择3项健康服务");
        }
        person.add("healthServices", chosen);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- members and profile

    private static JsonObject modifyUser(GatewayRequest req) throws GatewayException {
        JsonObject user = user();
        String phone = req.param("phoneNum");
        String region = req.param("regionCode");
        if (!empty(phone)) {
            checkPhone(phone);
        }
        String name = empty(region) ? null : regionName(region);
        if (!empty(phone)) {
            user.addProperty("phoneNum", phone);
        }
        if (name != null) {
            user.addProperty("regionCode", region);
            user.addProperty("regionName", name);
        }
        if (!empty(req.param("photoUrl"))) {
            user.addProperty("photoUrl", req.param("photoUrl"));
        }
        return result(true);
    }

    private static void checkMember(GatewayRequest req, boolean create) throws GatewayException {
        int age = req.intParam("age", 0);
        if (age < 1 || age > 120) {
            throw new GatewayException("AGE_ERROR", "请输入1-120之间的年龄");
        }
        checkPhone(req.param("phoneNum"));
        if (create && state().getAsJsonObject("relations").get(req.param("relationCode") == null ? "" : req.param("relationCode")) == null) {
            throw new GatewayException("RELATION_ERROR", "请选择与您的关系");
        }
    }

    private static JsonObject accountByPhone(String phone) {
        for (JsonElement e : state().getAsJsonArray("accounts")) {
            if (phone.equals(str(e.getAsJsonObject(), "phoneNum"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Version 2.0 first asks whether the phone belongs to an account user; 1.0 creates the member. */
    private static JsonObject createMember(GatewayRequest req) throws GatewayException {
        checkMember(req, true);
        String phone = req.param("phoneNum");
        String regionName = regionName(req.param("regionCode"));
        JsonObject out = new JsonObject();
        out.addProperty("result", true);
        JsonObject account = accountByPhone(phone);
        if ("2.0".equals(req.version()) && account != null) {
            out.addProperty("tbUserFlag", "1");
            out.addProperty("tbUserId", str(account, "tbUserId"));
            out.addProperty("tbNickName", str(account, "nickName"));
            return out;
        }
        JsonObject state = state();
        int id = state.get("nextMemberId").getAsInt();
        state.addProperty("nextMemberId", id + 1);
        String relationCode = req.param("relationCode");
        JsonObject m = new JsonObject();
        m.addProperty("memberUserId", String.valueOf(id));
        m.addProperty("relationCode", relationCode);
        m.addProperty("relationName", state.getAsJsonObject("relations").get(relationCode).getAsString());
        m.addProperty("phoneNum", phone);
        m.addProperty("age", req.intParam("age", 0));
        m.addProperty("regionCode", req.param("regionCode"));
        m.addProperty("regionName", regionName);
        m.addProperty("photoUrl", req.param("photoUrl") == null ? "" : req.param("photoUrl"));
        m.addProperty("tbUserId", 0);
        JsonArray services = new JsonArray();
        for (String code : new String[]{"2", "6", "3"}) {
            services.add(code);
        }
        m.add("healthServices", services);
        members().add(m);
        // each new member brings the family free call minutes
        int minutes = state.get("freeCallMinutesPerMember").getAsInt();
        state.addProperty("remainTime", String.valueOf(Integer.parseInt(str(state, "remainTime")) + minutes));
        out.addProperty("tbUserFlag", "0");
        out.addProperty("sendTime", String.valueOf(minutes));
        return out;
    }

    private static JsonObject modifyMember(GatewayRequest req) throws GatewayException {
        JsonObject m = member(req.param("memberUserId"));
        checkMember(req, false);
        String regionName = regionName(req.param("regionCode"));
        m.addProperty("phoneNum", req.param("phoneNum"));
        m.addProperty("age", req.intParam("age", 0));
        m.addProperty("regionCode", req.param("regionCode"));
        m.addProperty("regionName", regionName);
        if (!empty(req.param("photoUrl"))) {
            m.addProperty("photoUrl", req.param("photoUrl"));
        }
        return result(true);
    }

    private static JsonObject removeMember(GatewayRequest req) throws GatewayException {
        members().remove(member(req.param("memberUserId")));
        return result(true);
    }

    private static JsonObject notifyMember(GatewayRequest req) throws GatewayException {
        JsonObject m = member(String.valueOf(req.longParam("memberUserId", 0)));
        JsonObject notice = new JsonObject();
        notice.addProperty("memberUserId", str(m, "memberUserId"));
        notice.addProperty("text", "请补充手机号码");
        state().getAsJsonArray("notices").add(notice);
        return result(true);
    }

    // ---------------------------------------------------------------- SMS codes and phone numbers

    /**
     * Stand-in for the SMS service: the code goes to the phone only, which here is the log
     * (standard output, "SMS to <phone>: <code>"); the reply does not carry it.
     */
    private static JsonObject sendSmsCode(GatewayRequest req) throws GatewayException {
        String phone = req.param("phoneNum");
        checkPhone(phone);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state().getAsJsonObject("smsCodes").addProperty(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return new JsonObject();
    }

    private static void setUserPhone(GatewayRequest req) throws GatewayException {
        String phone = req.param("phoneNum");
        checkPhone(phone);
        JsonObject codes = state().getAsJsonObject("smsCodes");
        String code = req.param("securityCode");
        if (code == null || !codes.has(phone) || !code.equals(codes.get(phone).getAsString())) {
            throw new GatewayException("SECURITY_CODE_ERROR", "验证码错误");
        }
        codes.remove(phone);
        user().addProperty("phoneNum", phone);
    }

    // ---------------------------------------------------------------- account users and applications

    private static JsonObject account(String tbUserId) {
        for (JsonElement e : state().getAsJsonArray("accounts")) {
            if (str(e.getAsJsonObject(), "tbUserId").equals(tbUserId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String userTbId() {
        return str(user(), "tbUserId");
    }

    /** The user's last application to this account user that is not cancelled, or null. */
    private static JsonObject sentApplication(String tbUserId) {
        JsonObject last = null;
        for (JsonElement e : state().getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (userTbId().equals(str(a, "applyTbUserId")) && tbUserId.equals(str(a, "memberTbuserId"))
                    && !"cancelled".equals(str(a, "state"))) {
                last = a;
            }
        }
        return last;
    }

    private static boolean linked(String tbUserId) {
        for (JsonElement e : members()) {
            if (tbUserId.equals(str(e.getAsJsonObject(), "tbUserId"))) {
                return true;
            }
        }
        return false;
    }

    /** applyFlag toward an account user: "1" a linked family member, "0" an application is pending, "-1" none. */
    private static String applyFlag(String tbUserId) {
        if (linked(tbUserId)) {
            return "1";
        }
        return sentApplication(tbUserId) == null ? "-1" : "0";
    }

    private static JsonObject findAccount(GatewayRequest req) {
        String key = req.param("tbAccount");
        String field = "1".equals(req.param("accountType")) ? "phoneNum" : "nickName";
        JsonObject out = new JsonObject();
        for (JsonElement e : state().getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (key != null && key.trim().equals(str(a, field)) && !str(a, "tbUserId").equals(req.userId())) {
                for (String k : new String[]{"tbUserId", "nickName", "tbUserName", "tbHeadImgUrl"}) {
                    out.addProperty(k, str(a, k));
                }
                out.addProperty("applyFlag", applyFlag(str(a, "tbUserId")));
                out.addProperty("applyName", str(user(), "userName"));
            }
        }
        return out;
    }

    private static JsonObject sendApplication(GatewayRequest req) throws GatewayException {
        String tbUserId = req.param("memberTbuserId");
        JsonObject account = tbUserId == null ? null : account(tbUserId);
        if (account == null) {
            throw new GatewayException("USER_NOT_EXIST", "该用户不存在");
        }
        JsonObject out = new JsonObject();
        String flag = applyFlag(tbUserId);
        if ("1".equals(flag) || "0".equals(flag)) {
            out.addProperty("loginFlag", "-1");
            return out;
        }
        String relationCode = req.param("relationCode");
        JsonElement relationName = state().getAsJsonObject("relations").get(relationCode == null ? "" : relationCode);
        if (relationName == null) {
            throw new GatewayException("RELATION_ERROR", "请选择与您的关系");
        }
        JsonObject state = state();
        int id = state.get("nextApplyId").getAsInt();
        state.addProperty("nextApplyId", id + 1);
        JsonObject a = new JsonObject();
        a.addProperty("applyId", String.valueOf(id));
        a.addProperty("applyUserId", req.userId());
        a.addProperty("applyTbUserId", userTbId());
        a.addProperty("applyNickName", str(user(), "nickName"));
        a.addProperty("applyHeadUrl", str(user(), "photoUrl"));
        a.addProperty("memberTbuserId", tbUserId);
        a.addProperty("applyName", req.param("applyName"));
        a.addProperty("relationCode", relationCode);
        a.addProperty("relationName", relationName.getAsString());
        a.addProperty("state", "pending");
        a.addProperty("updateDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        state.getAsJsonArray("applications").add(a);
        out.addProperty("loginFlag", account.get("loggedIn").getAsBoolean() ? "1" : "0");
        return out;
    }

    /** Cancels an application the user sent or received (a received one is the user's authorization). */
    private static JsonObject cancelApplication(GatewayRequest req) throws GatewayException {
        String applyId = req.param("applyId");
        for (JsonElement e : state().getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            boolean mine = userTbId().equals(str(a, "applyTbUserId")) || userTbId().equals(str(a, "memberTbuserId"));
            if (str(a, "applyId").equals(applyId) && mine && !"cancelled".equals(str(a, "state"))) {
                a.addProperty("state", "cancelled");
                return new JsonObject();
            }
        }
        throw new GatewayException("APPLY_NOT_EXIST", "该申请不存在");
    }

    /** The members kept here, and the account users who applied to the user (each with the user's applyFlag toward them). */
    private static JsonObject ownMemberList() {
        JsonArray local = new JsonArray();
        for (JsonElement e : members()) {
            local.add(profile(e.getAsJsonObject()));
        }
        JsonArray tb = new JsonArray();
        for (JsonElement e : state().getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (userTbId().equals(str(a, "memberTbuserId")) && !"cancelled".equals(str(a, "state"))) {
                JsonObject item = a.deepCopy();
                item.remove("state");
                item.addProperty("applyFlag", applyFlag(str(a, "applyTbUserId")));
                tb.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("memberLocal", local);
        out.add("memberTb", tb);
        out.addProperty("userName", str(user(), "userName"));
        return out;
    }
}
