package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** The user's family: members kept here (memberLocal) and linked account users (memberTb). */
public class OwnMemberListOutData implements IMTOPDataObject {
    public List<FamilyMemberInfoOutData> memberLocal;
    public List<TBFamilyMemberInfoOutData> memberTb;
    public String userName;
}
