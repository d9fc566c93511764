/*
 * Declares the roles of a screen that looks up a signed doctor. The model takes an
 * FDQueryDocInData request, keeps the FdQuerySignDoctorOutData result for getData, and signals
 * success, an error message, an empty result, a session failure or a network failure through
 * DataListener. The presenter requests data and opens related pages, and the view shows one
 * FdSignedDoctorInfo.
 */
package com.taobao.selvodor.contract;

import com.taobao.selvodor.business.in.FDQueryDocInData;
import com.taobao.selvodor.business.out.FdQuerySignDoctorOutData;
import com.taobao.selvodor.business.out.FdSignedDoctorInfo;
import com.taobao.selvodor.mvpinterface.base.ModelBase;
import com.taobao.selvodor.mvpinterface.base.PresenterBase;
import com.taobao.selvodor.mvpinterface.base.ViewBase;

public interface FDQueryDocContract {
    /**
     * Success carries no payload, so a listener reads the result through Model.getData after
     * onDataSuccess.
     */
    public interface DataListener {
        public void onDataSuccess();

        public void onError(String errorMessage);

        public void onSesstionFail();

        public void onDataEmpty();

        public void onNetError();
    }

    interface Model extends ModelBase {
        void setListener(DataListener listener);

        void requestData(FDQueryDocInData out);

        FdQuerySignDoctorOutData getData();

    }

    interface View extends ViewBase {
        void showDoctorInfo(FdSignedDoctorInfo signedDoctorInfo);
    }

    interface Presenter extends PresenterBase {
        void requestData();

        /**
         * The flag selects whether the photo page opens editable or read-only.
         */
        void openPhotoQuery(boolean canEdit);

        void openDocDetail();

        void openDiabeteSuggestion();

        void openDiagnoseRecord();

        void openPhoneCall();
    }
}
