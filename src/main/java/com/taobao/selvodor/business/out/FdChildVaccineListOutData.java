/*
 * Groups vaccine detail records under one service group and one service age, as returned in an
 * MTOP response list.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 疫苗分组及其明细列表
 */
public class FdChildVaccineListOutData implements IMTOPDataObject{

    public int getServiceAge() {
        return serviceAge;
    }

    public void setServiceAge(int serviceAge) {
        this.serviceAge = serviceAge;
    }

    /** 服务分组 */
    private String group;
    /** 服务年龄 */
    private int serviceAge;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * The list holds FdChildVaccineDetailOutData rows; the setter keeps the given reference rather
     * than copying it.
     */
    public List<FdChildVaccineDetailOutData> getList() {
        return list;
    }

    public void setList(List<FdChildVaccineDetailOutData> list) {
        this.list = list;
    }

    /** 明细列表 */
    private List<FdChildVaccineDetailOutData> list;
}
