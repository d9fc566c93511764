/*
 * Pages a ViewPager through a list of views that already exist. Each page object is the view
 * itself, so isViewFromObject compares by identity. instantiateItem adds the view at a position to
 * the container, and destroyItem removes it. After updatePageList and a data-set change,
 * getItemPosition reports each view's new index, or POSITION_NONE for a view no longer in the
 * list, so the pager drops it.
 */
package com.taobao.selvodor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.diandian.util.TaoLog;

import java.util.List;

public class FiPagerAdapter extends PagerAdapter {
    private List<View> pageList ;
    private static String TAG = "Fi_FiPagerAdapter";

    public FiPagerAdapter(List<View> list)
    {
        pageList = list;
    }

    public void updatePageList(List<View> list){
        pageList = list;
    }

    @Override
    public int getCount() {
        TaoLog.Logd(TAG,"getCount:" + pageList.size());
        return pageList.size();
    }



    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageList .get(position);
        TaoLog.Logd(TAG,"instantiateItem position: " + position +", view:"+ view + ", view.hashCode="+view.hashCode());
        TaoLog.Logd(TAG,"instantiateItem container: " +container + ","+container.hashCode());
        // addView throws if the view already has a parent, so each listed view can back only one
        // page at a time.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        TaoLog.Logd(TAG,"destroyItem position: ");
        TaoLog.Logd(TAG,"destroyItem:container.hashCode="+ container.hashCode() +",position="+position+",object="+object );
        // The page object is the view itself, so it is removed even after updatePageList changed
        // the list; any other object is only logged.
        if(object instanceof View){
            container.removeView((View)object);
        }else{
            TaoLog.Logd(TAG,"destroyItem pageList: " + pageList);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        TaoLog.Logd(TAG,"getItemPosition:object="+object);
        // If a view moves from index 2 to 0, this returns 0. If it has been removed from the list,
        // POSITION_NONE makes the pager destroy its page.
        return pageList .contains((View)object) ?pageList .indexOf((View)object) : POSITION_NONE;
    }
}
