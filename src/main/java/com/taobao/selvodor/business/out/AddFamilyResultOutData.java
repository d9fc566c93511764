package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Reply to creating a family member. tbUserFlag "1" means the phone belongs to a platform
 * account (tbUserId, tbNickName) and the member was not created; sendTime is the free call time
 * the new member brought.
 */
public class AddFamilyResultOutData implements IMTOPDataObject {
    private boolean result;
    private String sendTime;
    public String tbUserFlag;
    public String tbUserId;
    public String tbNickName;

    public boolean getResult() {
        return result;
    }

    public String getSendTime() {
        return sendTime;
    }
}
