package com.taobao.selvodor.event;

/** The diabetes base page (bound devices, readings awaiting an owner) was reloaded. */
public class MemberDiabetesBaseDataChangeEvent {
}
