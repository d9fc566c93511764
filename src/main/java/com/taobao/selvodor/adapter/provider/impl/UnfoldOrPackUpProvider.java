/*
 * Renders an expand/collapse toggle row. The layout is inflated once, and its container and arrow
 * ImageView are kept in a holder stored as the view tag. The arrow image comes from the item's
 * MoreModel type and is loaded through the application resources from GlobalConfig, not through
 * the Context passed in.
 */
package com.taobao.selvodor.adapter.provider.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.MoreModel;

public class UnfoldOrPackUpProvider implements IViewProvider {
    @Override
    public View getItemView(Context context,View convertView,LayoutInflater inflater,Object data,int position) {
        UnfoldOrPackUpViewHolder holder = null;
        if (convertView == null) {
			convertView =  inflater.inflate(R.layout.selvodor_unfold_or_pack_up_view, null);
			holder = new UnfoldOrPackUpViewHolder();
			holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.unfold_or_packup = (ImageView) convertView.findViewById(R.id.unfold_or_packup);
			convertView.setTag(holder);
		} else {
			holder = (UnfoldOrPackUpViewHolder) convertView.getTag();
		}

        // data is cast to MoreModel, so any other non-null type would throw ClassCastException
        // here.
        MoreModel moreModel = (MoreModel) data;
        if(moreModel != null){
            // Type 2 shows the collapse arrow, and every other type, such as 0 or 1, shows the
            // expand arrow. A null model leaves whatever arrow the recycled view already had.
            if(moreModel.getType() == 2){
                holder.unfold_or_packup.setImageDrawable(GlobalConfig.getApplication().getResources().getDrawable(R.drawable.ic_collapse_small_holo_light));
            }else{
                holder.unfold_or_packup.setImageDrawable(GlobalConfig.getApplication().getResources().getDrawable(R.drawable.ic_expand_small_holo_light));
            }
        }

        return convertView;
    }

    class UnfoldOrPackUpViewHolder{
		public LinearLayout layout;
        public ImageView unfold_or_packup;
	}

}
