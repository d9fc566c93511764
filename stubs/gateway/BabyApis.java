/* Part of the gateway replacement (see Gateway): the baby part's APIs (children, vaccines, child checks, growth knowledge), state in gateway/baby.json. */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Each user has up to four children in "babies" (name, gender, birthday, photo). A child's
 * vaccine doses and health checks are the catalogues' ("vaccines": the months of each dose;
 * "checks": the month of each check) dated from the child's birthday; a date the user set is kept
 * in the child's "injects" / "checks" by dose or check id and replaces the planned one. A dose or
 * check whose set date is today or earlier is done; the next ones are those left with the
 * earliest date from today on. Knowledge articles are chosen by the child's age in months.
 */
final class BabyApis {
    private static final int MAX_BABIES = 4;
    private static final int DETAIL_KNOWLEDGE = 3;

    static void register() {
        Gateway.register("mtop.fmhealth.customer.baby.findBaby", req -> {
            JsonArray result = new JsonArray();
            for (JsonObject baby : babies(req.userId())) {
                JsonObject info = new JsonObject();
                info.add("babyId", baby.get("babyId"));
                info.add("babyName", baby.get("babyName"));
                info.addProperty("ageStage", ageStage(baby.get("birthDay").getAsString()));
                info.add("headPhotoUrl", baby.get("headPhotoUrl"));
                result.add(info);
            }
            return withList("result", result);
        });
        Gateway.register("mtop.fmhealth.customer.baby.createBaby", req -> {
            String userId = user(req);
            if (babies(userId).size() >= MAX_BABIES) {
                throw new GatewayException("BABY_COUNT_LIMIT", "最多只能添加" + MAX_BABIES + "个宝宝");
            }
            JsonObject baby = new JsonObject();
            int id = data().get("nextBabyId").getAsInt();
            data().addProperty("nextBabyId", id + 1);
            baby.addProperty("babyId", String.valueOf(id));
            baby.addProperty("userId", userId);
            baby.add("injects", new JsonObject());
            baby.add("checks", new JsonObject());
            write(baby, req);
            data().getAsJsonArray("babies").add(baby);
            return withList("result", ids(userId, baby));
        });
        Gateway.register("mtop.fmhealth.customer.baby.modifyBaby", req -> {
            JsonObject baby = baby(req);
            write(baby, req);
            return withList("result", ids(req.userId(), baby));
        });
        Gateway.register("mtop.fmhealth.customer.baby.removeBaby", req -> {
            JsonObject baby = baby(req);
            data().getAsJsonArray("babies").remove(baby);
            return withList("result", ids(req.userId(), null));
        });
        Gateway.register("mtop.fmhealth.customer.baby.getBabyHealth", BabyApis::health);
        Gateway.register("mtop.fmhealth.customer.vaccine.findVaccineInfo", BabyApis::vaccines);
        Gateway.register("mtop.fmhealth.customer.vaccine.modifyInjectDate", req -> {
            JsonObject baby = baby(req);
            String injectId = req.param("injectId");
            if (dose(injectId) == null) {
                throw new GatewayException("VACCINE_NOT_EXIST", "疫苗不存在");
            }
            baby.getAsJsonObject("injects").addProperty(injectId, date(req.param("injectDate")));
            return new JsonObject();
        });
        Gateway.register("mtop.fmhealth.customer.health.modifyHealthDate", req -> {
            JsonObject baby = baby(req);
            String healthId = req.param("healthId");
            if (check(healthId) == null) {
                throw new GatewayException("HEALTH_NOT_EXIST", "体检项目不存在");
            }
            baby.getAsJsonObject("checks").addProperty(healthId, date(req.param("healthDate")));
            return new JsonObject();
        });
        Gateway.register("mtop.fmhealth.customer.vaccine.getVaccineInfo", req -> {
            for (JsonElement e : data().getAsJsonArray("vaccines")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("vaccineCatalogId").getAsString().equals(req.param("vaccineId"))) {
                    JsonObject reply = new JsonObject();
                    reply.add("vaccineCatalogId", v.get("vaccineCatalogId"));
                    reply.add("vaccineName", v.get("vaccineName"));
                    reply.add("detailList", v.get("detailList"));
                    reply.add("infos", v.get("infos"));
                    return reply;
                }
            }
            throw new GatewayException("VACCINE_NOT_EXIST", "疫苗不存在");
        });
        Gateway.register("mtop.fmhealth.customer.wiki.queryBabyKnowledge", req -> {
            List<JsonObject> all = knowledge(req.intParam("monthAge", 0));
            int pageSize = Math.max(1, req.intParam("pageSize", 20));
            int from = (Math.max(1, req.intParam("curPage", 1)) - 1) * pageSize;
            JsonArray page = new JsonArray();
            for (int i = from; i < all.size() && i < from + pageSize; i++) {
                page.add(all.get(i));
            }
            JsonObject reply = withList("data", page);
            reply.addProperty("totalNum", all.size());
            return reply;
        });
    }

    private static JsonObject data() {
        return Gateway.data("baby");
    }

    private static String user(GatewayRequest req) throws GatewayException {
        if (req.userId() == null) {
            throw new GatewayException(MtopResponse.SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return req.userId();
    }

    private static List<JsonObject> babies(String userId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : data().getAsJsonArray("babies")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The signed-in user's child the request names by babyId. */
    private static JsonObject baby(GatewayRequest req) throws GatewayException {
        for (JsonObject baby : babies(user(req))) {
            if (baby.get("babyId").getAsString().equals(req.param("babyId"))) {
                return baby;
            }
        }
        throw new GatewayException("BABY_NOT_EXIST", "宝宝不存在");
    }

    /** The user's children's ids, the given child first. */
    private static JsonArray ids(String userId, JsonObject first) {
        JsonArray ids = new JsonArray();
        if (first != null) {
            ids.add(first.get("babyId"));
        }
        for (JsonObject baby : babies(userId)) {
            if (baby != first) {
                ids.add(baby.get("babyId"));
            }
        }
        return ids;
    }

    /** Stores the name, gender, birthday and the photo (when sent) of a create or modify call. */
    private static void write(JsonObject baby, GatewayRequest req) throws GatewayException {
        String name = req.param("babyName");
        if (name == null || name.trim().isEmpty()) {
            throw new GatewayException("BABY_NAME_EMPTY", "请填写宝宝的名字");
        }
        baby.addProperty("babyName", name.trim());
        baby.addProperty("gender", "1".equals(req.param("gender")) ? "1" : "0");
        baby.addProperty("birthDay", date(req.param("birthDay")));
        if (req.param("headPhotoUrl") != null) {
            baby.addProperty("headPhotoUrl", req.param("headPhotoUrl"));
        }
    }

    private static JsonObject health(GatewayRequest req) throws GatewayException {
        JsonObject reply = new JsonObject();
        String birthDay = null;
        JsonObject injects = new JsonObject();
        JsonObject checks = new JsonObject();
        if (req.param("babyId") != null && !req.param("babyId").isEmpty()) {
            JsonObject baby = baby(req);
            birthDay = baby.get("birthDay").getAsString();
            injects = baby.getAsJsonObject("injects");
            checks = baby.getAsJsonObject("checks");
            reply.add("babyName", baby.get("babyName"));
            reply.add("gender", baby.get("gender"));
            reply.addProperty("birthday", birthDay);
            reply.add("headPhotoUrl", baby.get("headPhotoUrl"));
            reply.addProperty("ageStage", ageStage(birthDay));
        }
        int months = birthDay == null ? 0 : monthAge(birthDay);
        reply.addProperty("serviceAge", months);

        // Without a child the page shows what comes first: the doses at birth and the first check, undated.
        JsonArray vaccineList = new JsonArray();
        for (JsonObject dose : next(allDoses(birthDay, injects))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"babyRefVaccineId", "vaccineCatalogId", "vaccineName",
                    "inoculateTimesOrder", "preventIllness", "necessaryFlag", "freeGoods", "preventActualDate"}) {
                row.add(key, dose.get(key));
            }
            vaccineList.add(row);
        }
        reply.add("vaccineList", vaccineList);
        JsonArray healthList = new JsonArray();
        for (JsonObject check : next(allChecks(birthDay, checks))) {
            healthList.add(check);
        }
        reply.add("healthList", healthList);
        JsonArray knowledge = new JsonArray();
        for (JsonObject k : knowledge(months)) {
            if (knowledge.size() < DETAIL_KNOWLEDGE) {
                knowledge.add(k);
            }
        }
        reply.add("babyKnowledgeList", knowledge);
        return reply;
    }

    private static JsonObject vaccines(GatewayRequest req) throws GatewayException {
        JsonObject baby = baby(req);
        List<JsonObject> doses = allDoses(baby.get("birthDay").getAsString(), baby.getAsJsonObject("injects"));
        JsonArray groups = new JsonArray();
        for (int month = 0; month <= 72; month++) {
            JsonArray list = new JsonArray();
            for (JsonObject dose : doses) {
                if (dose.get("serviceAge").getAsInt() == month) {
                    dose.remove("set");
                    dose.addProperty("babyId", baby.get("babyId").getAsString());
                    dose.addProperty("userId", req.userId());
                    list.add(dose);
                }
            }
            if (list.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("group", list.get(0).getAsJsonObject().get("group").getAsString());
                group.addProperty("serviceAge", month);
                group.add("list", list);
                groups.add(group);
            }
        }
        return withList("data", groups);
    }

    /** Every dose of the catalogue, dated from the birthday (undated without one) or by the user's date. */
    private static List<JsonObject> allDoses(String birthDay, JsonObject injects) {
        List<JsonObject> doses = new ArrayList<JsonObject>();
        for (JsonElement e : data().getAsJsonArray("vaccines")) {
            JsonObject v = e.getAsJsonObject();
            JsonArray months = v.getAsJsonArray("months");
            for (int i = 0; i < months.size(); i++) {
                int month = months.get(i).getAsInt();
                if (birthDay == null && month > 0) {
                    continue;
                }
                JsonObject dose = new JsonObject();
                String id = v.get("vaccineCatalogId").getAsString() + "-" + (i + 1);
                for (String key : new String[]{"vaccineCatalogId", "vaccineName", "preventIllness",
                        "necessaryFlag", "freeGoods", "catalogType"}) {
                    dose.add(key, v.get(key));
                }
                dose.addProperty("babyRefVaccineId", id);
                dose.addProperty("catalogLittle", String.valueOf(i + 1));
                dose.addProperty("inoculateTimesOrder", "第" + (i + 1) + "剂");
                dose.addProperty("serviceAge", month);
                dose.addProperty("group", group(month));
                if (birthDay != null) {
                    boolean set = injects.has(id);
                    String date = set ? injects.get(id).getAsString() : plusMonths(birthDay, month);
                    dose.addProperty("preventActualDate", date);
                    dose.addProperty("preventActualDateString", date);
                    dose.addProperty("set", set);
                }
                doses.add(dose);
            }
        }
        return doses;
    }

    private static List<JsonObject> allChecks(String birthDay, JsonObject checks) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : data().getAsJsonArray("checks")) {
            JsonObject check = e.getAsJsonObject().deepCopy();
            int month = check.remove("month").getAsInt();
            String id = check.get("healthCatalogId").getAsString();
            check.addProperty("serviceAge", String.valueOf(month));
            if (birthDay != null) {
                boolean set = checks.has(id);
                check.addProperty("babyRefHealthId", id);
                check.addProperty("healthActualDate", set ? checks.get(id).getAsString() : plusMonths(birthDay, month));
                check.addProperty("set", set);
            } else if (!list.isEmpty()) {
                continue;
            }
            list.add(check);
        }
        return list;
    }

    /**
     * The items still to come with the earliest date: a planned date from today on, or a date the
     * user set after today. Undated items (no child) are all next.
     */
    private static List<JsonObject> next(List<JsonObject> items) {
        String today = format(Calendar.getInstance().getTime());
        String first = null;
        List<JsonObject> next = new ArrayList<JsonObject>();
        for (JsonObject item : items) {
            JsonElement set = item.remove("set");
            String date = item.has("preventActualDate") ? item.get("preventActualDate").getAsString()
                    : item.has("healthActualDate") ? item.get("healthActualDate").getAsString() : null;
            if (date == null) {
                next.add(item);
                continue;
            }
            int c = date.compareTo(today);
            if (c < 0 || (c == 0 && set.getAsBoolean())) {
                continue;
            }
            if (first == null || date.compareTo(first) < 0) {
                first = date;
                next.clear();
            }
            if (date.equals(first)) {
                next.add(item);
            }
        }
        return next;
    }

    private static JsonObject dose(String id) {
        for (JsonObject dose : allDoses("2000-01-01", new JsonObject())) {
            if (dose.get("babyRefVaccineId").getAsString().equals(id)) {
                return dose;
            }
        }
        return null;
    }

    private static JsonObject check(String id) {
        for (JsonElement e : data().getAsJsonArray("checks")) {
            if (e.getAsJsonObject().get("healthCatalogId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The articles for an age in months, in catalogue order. */
    private static List<JsonObject> knowledge(int monthAge) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : data().getAsJsonArray("knowledge")) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("fromMonth").getAsInt() <= monthAge && monthAge <= k.get("toMonth").getAsInt()) {
                JsonObject article = k.deepCopy();
                article.remove("fromMonth");
                article.remove("toMonth");
                list.add(article);
            }
        }
        return list;
    }

    private static JsonObject withList(String key, JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add(key, list);
        return reply;
    }

    private static String group(int month) {
        if (month == 0) {
            return "出生时";
        }
        return month < 24 || month % 12 != 0 ? month + "月龄" : month / 12 + "岁";
    }

    /** A date sent as year-month-day (month and day with or without a leading zero), as yyyy-MM-dd. */
    private static String date(String text) throws GatewayException {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.US);
        in.setLenient(false);
        try {
            return format(in.parse(text == null ? "" : text.trim()));
        } catch (ParseException e) {
            throw new GatewayException("DATE_ERROR", "日期格式不正确");
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static Calendar calendar(String date) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        return c;
    }

    private static String plusMonths(String birthDay, int months) {
        Calendar c = calendar(birthDay);
        c.add(Calendar.MONTH, months);
        return format(c.getTime());
    }

    /** Whole months from the birthday to today, 0 before birth. */
    private static int monthAge(String birthDay) {
        Calendar b = calendar(birthDay);
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - b.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return Math.max(0, months);
    }

    private static String ageStage(String birthDay) {
        String today = format(Calendar.getInstance().getTime());
        if (birthDay.compareTo(today) > 0) {
            return "未出生";
        }
        int months = monthAge(birthDay);
        if (months == 0) {
            long days = (calendar(today).getTimeInMillis() - calendar(birthDay).getTimeInMillis() + 43200000L) / 86400000L;
            return days + "天";
        }
        if (months < 12) {
            return months + "个月";
        }
        return months / 12 + "岁" + (months % 12 > 0 ? months % 12 + "个月" : "");
    }
}
