/*
 * Holds a list of health service entries as a list item shown through HomeFamilyInfoProvider, with
 * equality decided by that list alone.
 */
package com.taobao.selvodor.business;

import com.taobao.selvodor.adapter.provider.HomeFamilyInfoProvider;
import com.taobao.selvodor.adapter.provider.IItemBean;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.business.out.HealthServiceData;

import java.io.Serializable;
import java.util.List;

public class HealthServiceInfo implements IItemBean, Serializable {
     public int buttonFlag = 1;
     public List<HealthServiceData> measureList;

     /**
      * buttonFlag is ignored, so items with equal lists but different flags are equal. measureList
      * must be non-null here and in hashCode, since both call methods on it directly.
      */
     @Override
     public boolean equals(Object o) {
          if (this == o) return true;
          if (o == null || getClass() != o.getClass()) return false;

          HealthServiceInfo that = (HealthServiceInfo) o;

          if (!measureList.equals(that.measureList)) return false;

          return true;
     }

     @Override
     public int hashCode() {
          return measureList.hashCode();
     }


     @Override
     public Class<? extends IViewProvider> getViewProviderClass() {
          return HomeFamilyInfoProvider.class;
     }
}
