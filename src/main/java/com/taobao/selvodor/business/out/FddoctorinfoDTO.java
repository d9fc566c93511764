/*
 * Serves one doctor both as a reply object and as a list item. The getters expose the doctor's
 * profile and links, and getViewProviderClass names the provider that draws the row.
 */
package com.taobao.selvodor.business.out;

import com.taobao.selvodor.adapter.provider.IItemBean;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.adapter.provider.impl.DoctorInfoDTOProvider;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class FddoctorinfoDTO implements IMTOPDataObject, IItemBean {
    private String doctorID;
    private String doctorName;
    private String doctorTitle;
    private String hospitalName;
    private String photoUrl;
    private String protocolUrl;
    /**
     * The flag is kept as a string and returned unchanged; this class gives its values no meaning.
     */
    private String diabetesFreeFlag;
    /**
     * signOrChange has a setter but no getter here, so it is written from outside and never read
     * back through this class.
     */
    private String signOrChange;

    public String getDoctorID() {
        return doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getDiabetesFreeFlag() {
        return diabetesFreeFlag;
    }

    public void setSignOrChange(String signOrChange) {
        this.signOrChange = signOrChange;
    }

    /**
     * Every instance returns the same provider class, so all doctor rows share one view type.
     */
    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return DoctorInfoDTOProvider.class;
    }
}
