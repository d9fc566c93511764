/*
 * Holds one growth knowledge article as read-only text: a title, its content, a picture address
 * and the link it opens, each behind a getter.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 成长知识文章
 */
public class FdChildKnowledgeOutData implements IMTOPDataObject {

    private String title;
    private String content;
    private String imgUrl;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
