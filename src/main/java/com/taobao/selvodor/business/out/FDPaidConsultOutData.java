package com.taobao.selvodor.business.out;

/**
 * 收费咨询返回数据
 */
public class FDPaidConsultOutData {
    public String askTime;//提问时间
    public String consultQuestion;//提问内容
    /**
     * Counts and income arrive as strings, so parse them before any arithmetic.
     */
    public String listenCount;//偷听人数
    public String likeCount;//点赞次数
    public String sessionId;
    public String patientListenIncome;//患者偷听收入
}
