package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One knowledge article: title, summary, optional picture and the link of its page.
 */
public class DiabetesKnowledgeOutData implements IMTOPDataObject {
    public String title;
    public String content;
    public String imgUrl;
    public String linkUrl;
}
