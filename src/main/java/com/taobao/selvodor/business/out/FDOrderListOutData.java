package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One page of the user's service orders: the page number, the total count and the rows.
 */
public class FDOrderListOutData implements IMTOPDataObject {
    private int pageNo;
    private int totalCount;
    private List<FDServiceOrderOutData> result;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<FDServiceOrderOutData> getResult() {
        return result;
    }
}
