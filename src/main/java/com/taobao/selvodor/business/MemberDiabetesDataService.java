/*
 * Caches each member's diabetes main-page data and forwards network results to per-member
 * listeners. Callers register an IResultListener under a member id, then call
 * getMemberDiabetesData. The request carries the member id as its context, so onSuccess and
 * onError can find the listener again; a success is cached and announced as a sticky
 * FamilyInfoEvent of type 2. EventBus events for family, doctor, import and device changes trigger
 * reloads. A device change reloads the shared base-page data that the device and belong-user
 * getters read.
 */
package com.taobao.selvodor.business;

import android.text.TextUtils;

import com.taobao.selvodor.business.out.BlueToothDevice;
import com.taobao.selvodor.business.out.DiabetesBasePageOutData;
import com.taobao.selvodor.business.out.MemberDiabetesPageOutData;
import com.taobao.selvodor.event.BloodSugarDataImportEvent;
import com.taobao.selvodor.event.DeviceChangeEvent;
import com.taobao.selvodor.event.MemberDiabetesBaseDataChangeEvent;
import com.taobao.selvodor.event.SignedDoctorEvent;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class MemberDiabetesDataService implements IRemoteBusinessRequestListener {
	private static final String TAG = "MemberDiabetesDataService";
	/**
	 * Created lazily by getInstance and set back to null by onDestroy.
	 */
	private static MemberDiabetesDataService mInstance;
	private MemberDiabetesBusiness mBusiness;
	/**
	 * Keyed by member id; created on the first save and discarded by onDestroy.
	 */
	private Map<String, MemberDiabetesPageOutData> mMembersDiabetesPageDataCache;
	/**
	 * Holds one listener per member id; adding again under the same id replaces the earlier
	 * listener.
	 */
	private Map<String, IResultListener> mListeners;
    /**
     * Last base-page response, replaced on every base-page success; the getters below read only
     * this field.
     */
    private DiabetesBasePageOutData mDiabetesBaseData;

	private MemberDiabetesDataService() {
		// Registering here makes each new instance receive the onEventMainThread callbacks from
		// the moment it exists.
		EventBus.getDefault().register(this);
	}


	/**
	 * The outer null test skips the lock once the instance exists. The inner test stops two
	 * threads that both saw null from each building an instance.
	 */
	public static MemberDiabetesDataService getInstance() {
		if (mInstance == null) {
			synchronized (MemberDiabetesDataService.class) {
				if (mInstance == null) {
					mInstance = new MemberDiabetesDataService();
				}
			}
		}
		return mInstance;
	}


	public void onEventMainThread(FamilyInfoEvent event) {
		// Only type-0 family events force a reload. This class posts type 2 after its own
		// successful load, so that event fails this test and does not start another load.
		if (event != null && !TextUtils.isEmpty(event.getMemberId())
				&& event.mEventType == 0) {
			getMemberDiabetesData(event.getMemberId(), false);
		}
	}

	//添加签约医生后,签约医生会发此event,此时需要拉取糖尿病数据
	public void onEventMainThread(SignedDoctorEvent event) {
		if (event != null && !TextUtils.isEmpty(event.memberId)) {
            getMemberDiabetesData(event.memberId, false);
        }
	}

	public void onEventMainThread(BloodSugarDataImportEvent event) {
		// Imported measurement data drops the member's cached page and fetches it again.
		if (event != null && !TextUtils.isEmpty(event.memberId)) {
			getMemberDiabetesData(event.memberId, false);
		}
	}

	// 血糖设备添加或删除成功后重新拉取基础页数据
	public void onEventMainThread(DeviceChangeEvent event) {
		// Only category "100" events with one of these two status codes reload the base page;
		// every other device event is ignored.
		if (event != null && "100".equals(event.categoryType)
				&& (65297 == event.status || 65298 == event.status)) {
            getBasPage();
		}
	}


	/**
	 * With fromCache true, a cached page is returned at once and no request is sent. On a cache
	 * miss, or with fromCache false (which first evicts the entry), the listener is told a request
	 * started, the request goes out, and null is returned. Results then arrive only through the
	 * listener.
	 */
	public MemberDiabetesPageOutData getMemberDiabetesData(String memberId, boolean fromCache) {
		if (mBusiness == null) {
			// One business object, created on first use, serves both request kinds and reports
			// back to this service.
			mBusiness = new MemberDiabetesBusiness();
			mBusiness.setRemoteBusinessRequestListener(this);
		}
		if (fromCache) {
			MemberDiabetesPageOutData out = readFromCache(memberId);
			TaoLog.Logd(TAG, "load data from cache:" + memberId);
			if (out != null) {
				return out;
			}
		} else {
			removeCache(memberId);
		}
		IResultListener listener = getListener(memberId);
		if (listener != null){
			listener.onRequestStart();
		}
		TaoLog.Logd(TAG, "load data from network:" + memberId);
		mBusiness.getMemberDiabetesData(memberId);
		return null;
	}

    public void getBasPage() {
        if (mBusiness == null) {
            mBusiness = new MemberDiabetesBusiness();
            mBusiness.setRemoteBusinessRequestListener(this);
        }
        // Unlike the main page, the base page has no cache and no listener; its result is stored
        // in onSuccess and announced with an event.
        mBusiness.getBasPage();
    }

	private MemberDiabetesPageOutData readFromCache(String memberId) {
		if (mMembersDiabetesPageDataCache != null) {
			return mMembersDiabetesPageDataCache.get(memberId);
		}
		return null;
	}

	private void saveToCache(String memberId, MemberDiabetesPageOutData pageData) {
		if (mMembersDiabetesPageDataCache == null) {
			mMembersDiabetesPageDataCache = new HashMap<String, MemberDiabetesPageOutData>();
		}
		mMembersDiabetesPageDataCache.put(memberId, pageData);
		TaoLog.Logd(TAG, "save to cache:" + memberId);
	}

	private void removeCache(String memberId) {
		TaoLog.Logd(TAG, "remove cache:" + memberId);
		if (mMembersDiabetesPageDataCache != null) {
			mMembersDiabetesPageDataCache.remove(memberId);
		}
	}

	@Override
	public void onSuccess(RemoteBusiness remoteBusiness, Object requestContext, int businessId, Object data) {
		if (businessId == MemberDiabetesBusiness.TYPE_GET_DIABETES_MANAGE) {
			// The member id passed as request context selects the listener to notify.
			IResultListener listener = getListener(requestContext);
			// With no listener registered for the member, the result is dropped: it is neither
			// cached nor announced.
			if (listener != null) {
				MemberDiabetesPageOutData pageData = (MemberDiabetesPageOutData) data;
				listener.onSuccess(pageData);
				// A null result still reaches the listener but is not cached, so the next read
				// from cache misses and sends a new request.
				if (data != null && requestContext != null) {
					saveToCache(((String) requestContext), pageData);
					EventBus.getDefault().postSticky(new FamilyInfoEvent((String) requestContext, 2));
				}
			}
        } else if (businessId == MemberDiabetesBusiness.TYPE_GET_DIABETES_BASE_PAGE) {
            // The whole base page is replaced. A plain, non-sticky event tells subscribers to read
            // the getters again.
            mDiabetesBaseData = (DiabetesBasePageOutData) data;
            EventBus.getDefault().post(new MemberDiabetesBaseDataChangeEvent());
        }
	}

	@Override
	public void onError(RemoteBusiness remoteBusiness, Object requestContext, int businessId, MtopResponse response) {

		if (businessId == MemberDiabetesBusiness.TYPE_GET_DIABETES_MANAGE) {
			IResultListener listener = getListener(requestContext);
			if (listener != null) {
				listener.onError(response);
			}
		} else if (businessId == MemberDiabetesBusiness.TYPE_GET_DIABETES_BASE_PAGE) {
            // Base-page failures have no listener; they appear only as a toast of the server
            // message and an error log.
            MessageUtils.showToast(response.getRetMsg());
            TaoLog.Loge(TAG, "getBasPage error:" + response.getRetCode() + " " + response.getRetMsg());
        }
	}

	private IResultListener getListener(Object requestContext) {
		IResultListener listener = null;
		// A null or non-String context, or an empty listener map, gives null, so every caller
		// checks the result.
		if (requestContext != null && String.class.isInstance(requestContext) && mListeners != null) {
			String memberId = (String) requestContext;
			listener = mListeners.get(memberId);
		}
		return listener;
	}

	public void addListener(String memberId, IResultListener listener) {
		// An empty or null member id is ignored, so no listener can be registered for it.
		if (!TextUtils.isEmpty(memberId)) {
			if (mListeners == null) {
				mListeners = new HashMap<String, IResultListener>();
			}
			mListeners.put(memberId, listener);
			TaoLog.Logd(TAG, "addListener:" + mListeners.size());
		}
	}

	public void removeListener(String memberId) {
		if (!TextUtils.isEmpty(memberId)) {
			if (mListeners != null) {
				mListeners.remove(memberId);
				TaoLog.Logd(TAG, "removeListener:" + mListeners.size());
			}
		}
	}

    /**
     * This getter and those below fall back to false, 0 or null until a base-page response has
     * arrived.
     */
    public boolean hasBoundDevice() {
        return mDiabetesBaseData != null && mDiabetesBaseData.bindDeviceFlag == 1;
    }

    public int getBluetoothDeviceCount() {
        return mDiabetesBaseData != null && mDiabetesBaseData.blueToothDeviceList != null ? mDiabetesBaseData.blueToothDeviceList.size() : 0;
    }

    public BlueToothDevice getDeviceIfOnlyOne() {
        // A device is returned only when the list holds exactly one; an empty list and a list of
        // several both give null.
        if (mDiabetesBaseData != null && mDiabetesBaseData.blueToothDeviceList != null && mDiabetesBaseData.blueToothDeviceList.size() == 1) {
            return mDiabetesBaseData.blueToothDeviceList.get(0);
        }
        return null;
    }

    public boolean needSetBelongUser() {
        // True only when the flag equals 1 and there are device ids left to assign.
        return mDiabetesBaseData != null && mDiabetesBaseData.needSetBelongUser == 1 && !TextUtils.isEmpty(mDiabetesBaseData.deviceIds);
    }

    public String getNeedSetBelongUserDeviceIds() {
        return mDiabetesBaseData != null ? mDiabetesBaseData.deviceIds : null;
    }

    public int getBelongDataNum() {
        return mDiabetesBaseData != null ? mDiabetesBaseData.belongDataNum : 0;
    }





	/**
	 * After this, the next getInstance call builds a new service that registers with EventBus
	 * again. Listeners and cached pages are not carried over.
	 */
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		if (mListeners != null) {
			mListeners.clear();
			mListeners = null;
		}
		if (mBusiness != null) {
			mBusiness.destroy();
			mBusiness = null;
		}
		if (mMembersDiabetesPageDataCache != null) {
			mMembersDiabetesPageDataCache.clear();
			mMembersDiabetesPageDataCache = null;
		}

        mDiabetesBaseData = null;

		mInstance = null;
	}

	public interface IResultListener {

		void onRequestStart();

		void onSuccess(MemberDiabetesPageOutData data);

		void onError(MtopResponse response);
	}
}
