/* Part of the gateway replacement (see Gateway): the archive part's APIs (health records, diabetes archive, habits, diagnoses, doctor advice, knowledge), state in gateway/archive.json. */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Each family member (the signed-in user when a request names none) has one archive record in
 * "archives": the profile (health record and diabetes archive), the diabetes history and the
 * habits; every create call writes the fields it sends, every get call reads them back. The
 * member's region is also written to the family part's member, which shows it. Diagnose records
 * and doctor advice are kept per member, knowledge articles as one catalogue; lists are paged.
 */
final class ArchiveApis {
    private static final String[] PROFILE = {"userName", "gender", "birthDate", "height", "weight",
            "workStrength", "diabetesType", "idType", "idNo"};
    private static final String[] CASES = {"diabetesType", "clinicDate", "symptom", "treatMethod",
            "hypoglyciTimes", "hypoglyciRate", "otherDisease", "gestationFlag", "operationFlag"};
    private static final String[] HABITS = {"breakfastTime", "lunchTime", "dinnerTime", "workStrength"};

    static void register() {
        Gateway.register("mtop.fmhealth.customer.userinfo.getUserArchive", req -> profile(req, req.param("memberUserId")));
        Gateway.register("mtop.fmhealth.diabetes.person.getPersonArchive", req -> profile(req, req.param("memberUserId")));
        Gateway.register("mtop.fmhealth.customer.userinfo.createUserArchive", ArchiveApis::saveProfile);
        Gateway.register("mtop.fmhealth.diabetes.person.createSubjoinArchive", ArchiveApis::saveProfile);
        Gateway.register("mtop.fmhealth.customer.userinfo.getDiabetesCases", req -> read(req, CASES));
        Gateway.register("mtop.fmhealth.customer.userinfo.createDiabetesCases", req -> write(req, CASES));
        Gateway.register("mtop.fmhealth.customer.userinfo.getLifeHabit", req -> read(req, HABITS));
        Gateway.register("mtop.fmhealth.customer.userinfo.createLifeHabit", req -> write(req, HABITS));
        Gateway.register("mtop.fmhealth.diabetes.person.getPersonDetailArchive", ArchiveApis::detail);
        Gateway.register("mtop.webmedical.diagnose.findDiagnoseByPage", ArchiveApis::diagnoses);
        Gateway.register("mtop.fmhealth.doctor.advice.queryDoctorAdviceByUser", ArchiveApis::advice);
        Gateway.register("mtop.fmhealth.customer.wiki.queryDiabetesKnowledge", req -> {
            JsonArray all = data().getAsJsonArray("knowledge");
            JsonObject reply = new JsonObject();
            reply.addProperty("totalNum", all.size());
            reply.add("data", page(all, req.intParam("curPage", 1), req.intParam("pageSize", 20)));
            return reply;
        });
    }

    private static JsonObject data() {
        return Gateway.data("archive");
    }

    /** The member a request names, or the signed-in user; refused when the family has no such member. */
    private static String memberId(GatewayRequest req, String id) throws GatewayException {
        if (id == null || id.isEmpty() || id.equals(req.userId())) {
            return req.userId();
        }
        if (familyMember(id) == null && !data().getAsJsonObject("archives").has(id)) {
            throw new GatewayException("MEMBER_NOT_EXIST", "家庭成员不存在");
        }
        return id;
    }

    /** The family part's record of a member (the user's own included), or null. */
    private static JsonObject familyMember(String id) {
        JsonObject family = Gateway.data("family");
        JsonObject user = family.has("user") ? family.getAsJsonObject("user") : null;
        if (user != null && user.has("userId") && id.equals(user.get("userId").getAsString())) {
            return user;
        }
        JsonArray members = family.has("members") ? family.getAsJsonArray("members") : new JsonArray();
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("memberUserId") && id.equals(m.get("memberUserId").getAsString())) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject record(String id) {
        JsonObject archives = data().getAsJsonObject("archives");
        if (!archives.has(id)) {
            archives.add(id, new JsonObject());
        }
        return archives.getAsJsonObject(id);
    }

    private static String regionCode(String id) {
        JsonObject r = record(id);
        JsonObject m = familyMember(id);
        if (r.has("regionCode")) {
            return r.get("regionCode").getAsString();
        }
        return m != null && m.has("regionCode") ? m.get("regionCode").getAsString() : null;
    }

    /** Province, city and district names of a division code joined, or null for an unknown code. */
    private static String regionName(String code) {
        JsonObject regions = data().getAsJsonObject("regions");
        if (code == null || !regions.has(code)) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        for (JsonElement part : regions.getAsJsonArray(code)) {
            name.append(part.getAsString());
        }
        return name.toString();
    }

    private static JsonObject profile(GatewayRequest req, String member) throws GatewayException {
        String id = memberId(req, member);
        JsonObject reply = copy(record(id), PROFILE);
        reply.addProperty("userId", id);
        String code = regionCode(id);
        reply.addProperty("regionCode", code == null ? "" : code);
        reply.addProperty("regionName", code == null ? "" : regionName(code));
        return reply;
    }

    private static Object saveProfile(GatewayRequest req) throws GatewayException {
        String id = memberId(req, req.param("memberUserId"));
        JsonObject record = record(id);
        for (String field : PROFILE) {
            String value = req.param(field);
            if (value == null) {
                continue;
            }
            if (field.equals("height") || field.equals("weight")) {
                record.addProperty(field, req.intParam(field, 0));
            } else {
                record.addProperty(field, value);
            }
        }
        String code = req.param("regionCode");
        if (code != null && !code.isEmpty()) {
            if (regionName(code) == null) {
                throw new GatewayException("REGION_NOT_EXIST", "所在地区不存在");
            }
            record.addProperty("regionCode", code);
            JsonObject m = familyMember(id);
            if (m != null) {
                m.addProperty("regionCode", code);
                m.addProperty("regionName", regionName(code));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", true);
        return reply;
    }

    private static JsonObject read(GatewayRequest req, String[] fields) throws GatewayException {
        JsonObject reply = copy(record(memberId(req, req.param("memberUserId"))), fields);
        reply.addProperty("userId", req.userId());
        reply.addProperty("memberUserId", req.param("memberUserId"));
        return reply;
    }

    private static JsonObject write(GatewayRequest req, String[] fields) throws GatewayException {
        JsonObject record = record(memberId(req, req.param("memberUserId")));
        for (String field : fields) {
            if (req.param(field) != null) {
                record.addProperty(field, req.param(field));
            }
        }
        return new JsonObject();
    }

    /** A relative's whole profile, history and habits; regionCode is "code;name". */
    private static JsonObject detail(GatewayRequest req) throws GatewayException {
        String id = memberId(req, req.param("userId"));
        JsonObject reply = copy(record(id), PROFILE);
        for (String field : CASES) {
            reply.add(field, record(id).get(field));
        }
        for (String field : HABITS) {
            reply.add(field, record(id).get(field));
        }
        String code = regionCode(id);
        if (code != null) {
            reply.addProperty("regionCode", code + ";" + regionName(code));
        }
        return reply;
    }

    private static JsonObject diagnoses(GatewayRequest req) throws GatewayException {
        JsonArray all = list("diagnoses", memberId(req, req.param("memberUserId")));
        int pageNo = Math.max(1, req.intParam("pageNo", 1));
        JsonObject reply = new JsonObject();
        reply.addProperty("pageNo", pageNo);
        reply.addProperty("totalCount", all == null ? 0 : all.size());
        reply.add("result", page(all == null ? new JsonArray() : all, pageNo, req.intParam("pageSize", 10)));
        return reply;
    }

    /** A member with no advice list has no doctor: its data is null. doctorId narrows to one doctor. */
    private static JsonObject advice(GatewayRequest req) throws GatewayException {
        JsonArray all = list("advice", memberId(req, req.param("memberUserId")));
        JsonObject reply = new JsonObject();
        if (all == null) {
            reply.addProperty("totalNum", 0);
            return reply;
        }
        String doctorId = req.param("doctorId");
        JsonArray chosen = new JsonArray();
        for (JsonElement e : all) {
            if (doctorId == null || doctorId.equals(e.getAsJsonObject().get("doctorId").getAsString())) {
                chosen.add(e);
            }
        }
        reply.addProperty("totalNum", chosen.size());
        reply.add("data", page(chosen, req.intParam("curPage", 1), req.intParam("pageSize", 10)));
        return reply;
    }

    private static JsonArray list(String name, String id) {
        JsonObject lists = data().getAsJsonObject(name);
        return lists.has(id) ? lists.getAsJsonArray(id) : null;
    }

    /** Page n (from 1) of a list, pageSize items a page. */
    private static JsonArray page(JsonArray all, int n, int pageSize) {
        JsonArray page = new JsonArray();
        int from = (Math.max(1, n) - 1) * Math.max(1, pageSize);
        for (int i = from; i < all.size() && i < from + Math.max(1, pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject copy(JsonObject from, String[] fields) {
        JsonObject to = new JsonObject();
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
        return to;
    }
}
