/*
 * Stand-in for the outside address library (com.tmall.wireless.address): one administrative
 * division (province, city or district) with its code, name, zip code and the divisions under it.
 */
package com.tmall.wireless.address.bean;

import java.util.ArrayList;
import java.util.List;

public class Division {
    public final String divisionCode;
    public final String divisionName;
    public final String post;
    public final List<Division> children = new ArrayList<>();

    public Division(String divisionCode, String divisionName, String post) {
        this.divisionCode = divisionCode;
        this.divisionName = divisionName;
        this.post = post;
    }
}
