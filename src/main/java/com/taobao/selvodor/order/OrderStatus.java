/*
 * Builds a two-level lookup from order type code, then service status, to the actions, styles and
 * client status declared by Action annotations on the fields of several order classes. The
 * constructor fills the table once, and getAction only reads it afterwards.
 */
package com.taobao.selvodor.order;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderStatus {
    /**
     * Outer key is the order type code and inner key is the service status string.
     */
    private Map<Integer, Map<String, OrderActionBean>> statusMap;

    public OrderStatus() {
        try {
            statusMap = new HashMap<>();
            ConsultationNormalOrder consultationNormalOrder = new ConsultationNormalOrder();
            ConsultationImageAndTextOrder consultationImageAndTextOrder = new ConsultationImageAndTextOrder();
            ConsultationTelephoneOrder consultationTelephoneOrder = new ConsultationTelephoneOrder();
            FamilyDoctorVideoOrder familyDoctorVideoOrder = new FamilyDoctorVideoOrder();
            FamilyDoctorOrder familyDoctorOrder = new FamilyDoctorOrder();

            // register each order class's annotated statuses under its order type code
            addOrderData(consultationNormalOrder, 2);
            addOrderData(consultationImageAndTextOrder, 7);
            addOrderData(consultationTelephoneOrder, 3);
            addOrderData(familyDoctorVideoOrder, 1);
            addOrderData(familyDoctorOrder, 4);
            // The same class is registered under codes 4, 5 and 6, so each code gets its own inner
            // map holding its own bean instances with the same content.
            addOrderData(familyDoctorOrder, 5);
            addOrderData(familyDoctorOrder, 6);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    private boolean isAnnotationPresent(Field f) {
        return f.isAnnotationPresent(OrderActionConfigure.Action.class);
    }

    /**
     * Only fields declared by the object's own class are scanned, not those it inherits from a
     * superclass.
     */
    private void addOrderData(Object data, int orderType) throws IllegalAccessException {
        List<Field> fields = Arrays.asList(data.getClass().getDeclaredFields());
        Map<String, OrderActionBean> orderData = statusMap.get(orderType);
        // An existing inner map is reused, so several calls for the same type code add to one map.
        if (orderData == null) {
            orderData = new HashMap<>();
            statusMap.put(orderType, orderData);
        }
        for (int i = 0, j = fields.size(); i < j; i++) {
            Field field = fields.get(i);
            if (isAnnotationPresent(field)) {
                Annotation[] annotations = field.getDeclaredAnnotations();
                for (Annotation annotation : annotations) {
                    if (annotation.annotationType().equals(OrderActionConfigure.Action.class)) {
                        OrderActionBean orderActionBean = new OrderActionBean();
                        int[] action = ((OrderActionConfigure.Action) annotation).action();
                        int[] style = ((OrderActionConfigure.Action) annotation).style();
                        String clientStatus = ((OrderActionConfigure.Action) annotation).clientStatus();
                        String serviceStatus = ((OrderActionConfigure.Action) annotation).serviceStatus();
                        orderActionBean.action = action;
                        orderActionBean.style = style;
                        orderActionBean.clientStatus = clientStatus;
                        orderActionBean.serviceStatus = serviceStatus;
                        // If two fields share a serviceStatus, the later one overwrites the
                        // earlier, and getDeclaredFields does not fix their order.
                        orderData.put(serviceStatus,orderActionBean);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the type code was never registered or when that type has no entry for the
     * status. For example, getAction(5, s) searches only the entries taken from FamilyDoctorOrder.
     */
    public OrderActionBean getAction(int orderType, String serviceStatus) {
        Map<String, OrderActionBean> orderData = statusMap.get(orderType);
        OrderActionBean orderActionBean = null;
        if (orderData != null) {
            orderActionBean = orderData.get(serviceStatus);
        }
        return orderActionBean;
    }
}
