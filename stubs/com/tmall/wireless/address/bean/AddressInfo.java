/*
 * Stand-in for the outside address library (com.tmall.wireless.address): the address being
 * edited; the area picked for it is kept as its division code.
 */
package com.tmall.wireless.address.bean;

public class AddressInfo {
    public String divisionCode;
}
