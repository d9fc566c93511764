package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The signed doctors of the user and the members: the user's name, phone and id, and one group per member.
 */
public class FdQuerySignDoctorOutData implements IMTOPDataObject {
    public String userName;
    public String phoneNum;
    public String userId;
    public List<FdSignedDoctorGroup> doctorGroups;
}
