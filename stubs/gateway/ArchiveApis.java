/* Part of the gateway replacement (see Gateway): the archive part's APIs (health records, diabetes archive, habits, diagnoses, doctor advice, knowledge), state in gateway/archive.json. */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Each family member (the signed-in user when a request names none) has one archive record in
 * "archives": the profile (health record and diabetes archive), the diabetes history and the
 * habits; every create call writes the fields it sends, every get call reads them back. The
 * member's region (and the user's name, until the archive holds one) are the family part's:
 * they are read from and written to its member, with its region names. Diagnose records and
 * doctor advice are kept per member, knowledge articles as one catalogue; lists are paged.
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
        if (req.userId() == null) {
            throw new GatewayException(MtopResponse.SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        if (id == null || id.isEmpty() || id.equals(req.userId())) {
            return req.userId();
        }
        if (familyMember(id) == null) {
            throw new GatewayException("MEMBER_NOT_EXIST", "家庭成员不存在");
        }
        return id;
    }

    /** The family part's record of a member (the user's own included), or null. */
    private static JsonObject familyMember(String id) {
        JsonObject family = Gateway.data("family");
        JsonObject user = family.has("user") ? family.getAsJsonObject("user") : null;
        if (user != null && user.has("memberUserId") && id.equals(user.get("memberUserId").getAsString())) {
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

    /** A member's archive record; an empty one, not kept, when nothing was saved for the member. */
    private static JsonObject record(String id) {
        JsonObject archives = data().getAsJsonObject("archives");
        return archives.has(id) ? archives.getAsJsonObject(id) : new JsonObject();
    }

    /** A member's archive record, kept from now on (the diabetes panel counts it as the member's archive). */
    private static JsonObject stored(String id) {
        JsonObject archives = data().getAsJsonObject("archives");
        if (!archives.has(id)) {
            archives.add(id, new JsonObject());
        }
        return archives.getAsJsonObject(id);
    }

    /** A field of the family part's member, or null. */
    private static String familyField(String id, String field) {
        JsonObject m = familyMember(id);
        return m != null && m.has(field) && !m.get(field).isJsonNull() ? m.get(field).getAsString() : null;
    }

    /** The family part's name of a division code, or null for an unknown code. */
    private static String regionName(String code) {
        JsonObject family = Gateway.data("family");
        JsonObject regions = family.has("regions") ? family.getAsJsonObject("regions") : new JsonObject();
        return code != null && regions.has(code) ? regions.get(code).getAsString() : null;
    }

    private static JsonObject profile(GatewayRequest req, String member) throws GatewayException {
        String id = memberId(req, member);
        JsonObject reply = copy(record(id), PROFILE);
        reply.addProperty("userId", id);
        if (!reply.has("userName")) {
            reply.addProperty("userName", familyField(id, "userName"));
        }
        String code = familyField(id, "regionCode");
        reply.addProperty("regionCode", code == null ? "" : code);
        reply.addProperty("regionName", code == null ? "" : familyField(id, "regionName"));
        return reply;
    }

    private static Object saveProfile(GatewayRequest req) throws GatewayException {
        String id = memberId(req, req.param("memberUserId"));
        JsonObject record = stored(id);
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
        JsonObject member = familyMember(id);
        if (code != null && !code.isEmpty() && member != null) {
            if (regionName(code) == null) {
                throw new GatewayException("REGION_NOT_EXIST", "所在地区不存在");
            }
            member.addProperty("regionCode", code);
            member.addProperty("regionName", regionName(code));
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
        JsonObject record = stored(memberId(req, req.param("memberUserId")));
        for (String field : fields) {
            if (req.param(field) != null) {
                record.addProperty(field, req.param(field));
            }
        }
        return new JsonObject();
    }

    /** A relative's whole profile, history and habits (the name as in profile); regionCode is "code;name". */
    private static JsonObject detail(GatewayRequest req) throws GatewayException {
        String id = memberId(req, req.param("userId"));
        JsonObject reply = copy(record(id), PROFILE);
        if (!reply.has("userName")) {
            reply.addProperty("userName", familyField(id, "userName"));
        }
        for (String field : CASES) {
            reply.add(field, record(id).get(field));
        }
        for (String field : HABITS) {
            reply.add(field, record(id).get(field));
        }
        String code = familyField(id, "regionCode");
        if (code != null) {
            reply.addProperty("regionCode", code + ";" + familyField(id, "regionName"));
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
