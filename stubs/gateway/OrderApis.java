/* Part of the gateway replacement (see Gateway): the order part's APIs (orders, payment links, the signed doctor), state in gateway/order.json. */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "orders" holds the orders of each user (owner userId, service type 1 video, 2 image/text, 3 phone,
 * 4-6 family-doctor services, status, fee, patient, doctor); "statuses" the texts shown for each
 * status; "doctors" the doctor catalogue; "signedServices" the doctor services a user signed for
 * himself or a member, with their expiry dates. An order's status changes only through the close,
 * cancel and refund calls; the pay-link call answers with a link only for an unpaid order.
 */
final class OrderApis {
    private static final List<String> UNPAID = Arrays.asList("INIT", "SUBMITED_WAITPAY");
    private static final List<String> BEFORE_VISIT = Arrays.asList("WAIT_DIAGNOSE", "INQUEUE", "CONFIRM_SUCCESS");

    static void register() {
        Gateway.register("mtop.briretec.order.getUserServiceOrderList", OrderApis::list);
        Gateway.register("mtop.briretec.order.gettradeorderdetail", req -> {
            JsonObject out = new JsonObject();
            out.add("mainOrder", detail(order(req, req.param("bizOrderId"), null)));
            return out;
        });
        Gateway.register("mtop.briretec.order.closeTradeOrder", req -> {
            JsonObject order = order(req, req.param("bizOrderId"), null);
            if (!UNPAID.contains(str(order, "status"))) {
                throw new GatewayException("FAIL_BIZ_CANCEL", "订单当前状态不能关闭");
            }
            return done(order, "CANCELED");
        });
        Gateway.register("mtop.webmedical.visit.cancelVisit", req -> {
            JsonObject order = visit(req);
            String status = str(order, "status");
            if (order.get("serviceType").getAsInt() != 1 || !(UNPAID.contains(status) || BEFORE_VISIT.contains(status))) {
                throw new GatewayException("FAIL_BIZ_RESPONSE", "订单当前状态不能取消");
            }
            return done(order, UNPAID.contains(status) ? "CANCELED" : "REFUNDING");
        });
        Gateway.register("mtop.briretec.order.refund", req -> {
            JsonObject order = order(req, req.param("bizOrderId"), null);
            if (order.get("serviceType").getAsInt() != 3 || !BEFORE_VISIT.contains(str(order, "status"))) {
                throw new GatewayException("FAIL_BIZ_REFUND", "订单当前状态不能退款");
            }
            return done(order, "REFUNDING");
        });
        Gateway.register("mtop.webmedical.queue.queuePrecheck", OrderApis::queuePrecheck);
        Gateway.register("mtop.briretec.order.inservice.ishave", req -> {
            JsonObject order = order(req, null, req.param("visitId"));
            boolean inService = "DIAGNOSING".equals(str(order, "status"))
                    && str(doctor(str(order, "doctorId")), "nickName").equals(req.param("doctorNick"));
            JsonObject out = new JsonObject();
            out.addProperty("result", String.valueOf(inService));
            return out;
        });
        Gateway.register("mtop.briretec.order.doPay", OrderApis::payLink);
        Gateway.register("mtop.fmhealth.customer.owndoctor.getDoctorServiceInfo", OrderApis::signedDoctors);
    }

    private static JsonObject data() {
        return Gateway.data("order");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The signed-in user's order with this order id (or, when null, this visit id); refused when there is none. */
    private static JsonObject order(GatewayRequest req, String orderId, String visitId) throws GatewayException {
        for (JsonElement e : data().getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "userId").equals(req.userId())
                    && (orderId != null ? orderId.equals(str(order, "orderId")) : str(order, "visitId").equals(visitId))) {
                return order;
            }
        }
        throw new GatewayException("FAIL_BIZ_ORDER_NOT_EXIST", "订单不存在");
    }

    /** The signed-in user's order of the request's visit; refused when the request also names another order. */
    private static JsonObject visit(GatewayRequest req) throws GatewayException {
        JsonObject order = order(req, null, req.param("visitId"));
        if (!empty(req.param("bizOrderId")) && !req.param("bizOrderId").equals(str(order, "orderId"))) {
            throw new GatewayException("FAIL_BIZ_PARAM_ERROR", "订单与就诊信息不符");
        }
        return order;
    }

    private static JsonObject doctor(String doctorId) {
        for (JsonElement e : data().getAsJsonArray("doctors")) {
            if (str(e.getAsJsonObject(), "doctorId").equals(doctorId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signed-in user or a family member (family part's data), or null. */
    private static JsonObject person(String userId) {
        JsonObject family = Gateway.data("family");
        JsonObject user = family.getAsJsonObject("user");
        if (user != null && userId != null && userId.equals(str(user, "memberUserId"))) {
            return user;
        }
        JsonArray members = family.getAsJsonArray("members");
        for (int i = 0; members != null && i < members.size(); i++) {
            if (str(members.get(i).getAsJsonObject(), "memberUserId").equals(userId)) {
                return members.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    private static String name(JsonObject person) {
        if (person == null) {
            return null;
        }
        return empty(str(person, "userName")) ? str(person, "relationName") : str(person, "userName");
    }

    private static JsonObject done(JsonObject order, String status) {
        order.addProperty("status", status);
        JsonObject out = new JsonObject();
        out.addProperty("result", "true");
        return out;
    }

    private static String statusText(String status, int index) {
        JsonArray texts = data().getAsJsonObject("statuses").getAsJsonArray(status);
        return texts == null ? status : texts.get(index).getAsString();
    }

    /** The user's orders, newest first, one page of them. */
    private static Object list(GatewayRequest req) {
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonElement e : data().getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "userId").equals(req.userId())) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        int pageNo = Math.max(1, req.intParam("pageNo", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < mine.size() && i < pageNo * pageSize; i++) {
            rows.add(row(mine.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageNo", pageNo);
        out.addProperty("totalCount", mine.size());
        out.add("result", rows);
        return out;
    }

    private static JsonObject row(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"visitId", "orderId", "serviceName", "serviceTypeName", "serviceType",
                "appointmentStarttime", "appointmentEndtime", "totalFee", "status", "outPayId", "doctorId",
                "patientId", "categoryCode", "isReply"}) {
            if (order.has(key)) {
                row.add(key, order.get(key));
            }
        }
        row.addProperty("statusTip1", statusText(str(order, "status"), 0));
        row.addProperty("patientName", name(person(str(order, "patientId"))));
        JsonObject doctor = doctor(str(order, "doctorId"));
        if (doctor != null) {
            row.addProperty("deptId", str(doctor, "departId"));
            JsonObject vo = new JsonObject();
            vo.addProperty("doctorName", str(doctor, "doctorName"));
            vo.addProperty("departName", str(doctor, "departName"));
            vo.addProperty("nickName", str(doctor, "nickName"));
            vo.addProperty("docPicUrl", str(doctor, "photoUrl"));
            vo.addProperty("avatorOriginal", str(doctor, "photoUrl"));
            JsonObject ext = new JsonObject();
            ext.add("doctorBaseVO", vo);
            row.add("ext", ext);
        }
        return row;
    }

    private static JsonObject detail(JsonObject order) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"createTime", "payTime", "serviceName", "tips", "rateStatus", "rxUrl",
                "totalFee", "outPayId", "reward", "categoryCode"}) {
            if (order.has(key)) {
                info.add(key, order.get(key));
            }
        }
        info.addProperty("bizOrderId", order.get("orderId").getAsLong());
        info.addProperty("outOrderId", str(order, "visitId"));
        info.addProperty("serviceType", str(order, "serviceType"));
        info.addProperty("appointTime", str(order, "appointmentStarttime"));
        info.addProperty("appointTimeText", "预约时间");
        JsonObject item = new JsonObject();
        item.addProperty("categoryCode", str(order, "categoryCode"));
        info.add("itemInfo", item);
        JsonObject disease = new JsonObject();
        disease.addProperty("diseaseDesc", str(order, "diseaseDesc"));
        disease.add("imgUrls", order.has("imgUrls") ? order.get("imgUrls") : new JsonArray());
        info.add("diseaseInfo", disease);

        JsonObject status = new JsonObject();
        status.addProperty("statusCode", str(order, "status"));
        status.addProperty("statusText", statusText(str(order, "status"), 0));
        status.addProperty("statusExt", statusText(str(order, "status"), 1));

        JsonObject main = new JsonObject();
        main.add("orderInfo", info);
        main.add("statusInfo", status);
        JsonObject person = person(str(order, "patientId"));
        JsonObject patient = new JsonObject();
        patient.addProperty("patientId", str(order, "patientId"));
        patient.addProperty("name", name(person));
        patient.addProperty("mobilePhone", person == null ? null : str(person, "phoneNum"));
        main.add("patient", patient);
        JsonObject doctor = doctor(str(order, "doctorId"));
        if (doctor != null) {
            JsonObject d = doctor.deepCopy();
            d.addProperty("avatorOriginal", str(doctor, "photoUrl"));
            d.addProperty("docPicUrl", str(doctor, "photoUrl"));
            main.add("doctor", d);
        }
        return main;
    }

    /**
     * A video order before the visit may queue from the device it was booked on: the first
     * precheck records the device; another device is asked to switch (SWITCH_DEVICE).
     */
    private static Object queuePrecheck(GatewayRequest req) throws GatewayException {
        JsonObject order = visit(req);
        JsonObject out = new JsonObject();
        String device = str(order, "deviceUniqueId");
        if (order.get("serviceType").getAsInt() != 1 || !BEFORE_VISIT.contains(str(order, "status"))) {
            out.addProperty("success", false);
            out.addProperty("errCode", "STATUS_ERROR");
            out.addProperty("errMessage", "当前订单不能排队就诊");
        } else if (!empty(device) && !device.equals(req.param("deviceUniqueId"))) {
            out.addProperty("success", false);
            out.addProperty("errCode", "SWITCH_DEVICE");
            out.addProperty("errMessage", "您已在其他设备上排队，是否切换到本设备？");
        } else {
            order.addProperty("deviceUniqueId", req.param("deviceUniqueId"));
            out.addProperty("success", true);
        }
        return out;
    }

    /** The payment link of an unpaid order, or the reason it can't be paid. */
    private static Object payLink(GatewayRequest req) throws GatewayException {
        JsonObject order = order(req, req.param("bizOrderId"), null);
        JsonObject out = new JsonObject();
        if (!UNPAID.contains(str(order, "status"))) {
            out.addProperty("canPay", "false");
            out.addProperty("reason", "订单当前状态不能支付");
            return out;
        }
        out.addProperty("canPay", "true");
        out.addProperty("alipayUrl", "pay://trade?bizOrderId=" + str(order, "orderId") + "&totalFee=" + str(order, "totalFee"));
        out.addProperty("securityPay", "true");
        JsonArray ids = new JsonArray();
        ids.add(str(order, "orderId"));
        out.add("orderIds", ids);
        JsonArray outIds = new JsonArray();
        outIds.add(str(order, "visitId"));
        out.add("orderOutIds", outIds);
        return out;
    }

    /**
     * The doctor services the user signed, for himself and the members, grouped by member; the
     * request's member, doctor and category narrow them. Days left count from today to the stored
     * expiry date.
     */
    private static Object signedDoctors(GatewayRequest req) throws GatewayException {
        String member = req.param("memberUserId");
        String doctorId = req.param("doctorId");
        String category = req.param("categoryCode");
        JsonArray groups = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("signedServices")) {
            JsonObject service = e.getAsJsonObject();
            if (!str(service, "userId").equals(req.userId()) || (!empty(member) && !member.equals(str(service, "memberUserId")))
                    || (!empty(doctorId) && !doctorId.equals(str(service, "doctorId")))
                    || (!empty(category) && !category.equals(str(service, "categoryCode")))) {
                continue;
            }
            JsonObject doctor = doctor(str(service, "doctorId"));
            JsonObject info = new JsonObject();
            info.addProperty("doctorId", str(doctor, "doctorId"));
            info.addProperty("nickName", str(doctor, "nickName"));
            info.addProperty("doctorName", str(doctor, "doctorName"));
            info.addProperty("doctorTitle", str(doctor, "doctorTitle"));
            info.addProperty("hospitalName", str(doctor, "hospitalName"));
            info.addProperty("departmentId", str(doctor, "departId"));
            info.addProperty("departmentName", str(doctor, "departName"));
            info.addProperty("headPhotoUrl", str(doctor, "photoUrl"));
            info.addProperty("serviceName", str(service, "serviceName"));
            info.add("serviceType", service.get("serviceType"));
            info.add("doctorAdvice", service.get("doctorAdvice"));
            info.addProperty("serviceLeftDays", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(service, "expireDate"))));
            JsonObject group = null;
            for (JsonElement g : groups) {
                if (str(g.getAsJsonObject(), "userId").equals(str(service, "memberUserId"))) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                JsonObject person = person(str(service, "memberUserId"));
                group = new JsonObject();
                group.addProperty("userId", str(service, "memberUserId"));
                group.addProperty("groupName", name(person));
                group.addProperty("phoneNum", person == null ? null : str(person, "phoneNum"));
                group.add("doctorInfos", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("doctorInfos").add(info);
        }
        if (groups.size() == 0) {
            throw new GatewayException("FAIL_BIZ_NO_SIGNED_DOCTOR", "您还没有签约医生");
        }
        JsonObject user = person(req.userId());
        JsonObject out = new JsonObject();
        out.addProperty("userId", req.userId());
        out.addProperty("userName", name(user));
        out.addProperty("phoneNum", user == null ? null : str(user, "phoneNum"));
        out.add("doctorGroups", groups);
        return out;
    }
}
