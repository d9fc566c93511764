/*
 * Flattens the user's family into one list of section headers and members. Each non-empty group,
 * first the local members and then the linked account users, adds its header string followed by
 * its entries. Headers and members are two view types, so a recycled row comes back only for the
 * same kind, and headers are disabled for taps. A member shows a photo from its URL, or an avatar
 * drawn from the relation name when there is no URL.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.selvodor.business.out.FamilyMemberInfoOutData;
import com.taobao.selvodor.business.out.OwnMemberListOutData;
import com.taobao.selvodor.business.out.TBFamilyMemberInfoOutData;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.view.AvatarSetUtil;
import com.taobao.selvodor.view.widget.JKUrlImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's family: a header and the members kept here, then a header and the account users
 * linked to the user. getItem gives the header's String or the member's data.
 */
public class MyFamilyMemberAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Mixes header Strings with FamilyMemberInfoOutData and TBFamilyMemberInfoOutData items; the
     * item's class alone decides how its row is drawn.
     */
    private final List<Object> mItems = new ArrayList<Object>();

    public MyFamilyMemberAdapter(Context context) {
        mContext = context;
    }

    /**
     * Rebuilds the list from scratch without notifying the list view, and data itself must not be
     * null. An empty or null group adds neither header nor entries: with no linked users, the list
     * holds just the local header and its members.
     */
    public void setMemberList(OwnMemberListOutData data) {
        mItems.clear();
        if (data.memberLocal != null && !data.memberLocal.isEmpty()) {
            mItems.add(mContext.getString(R.string.selvodor_fd_my_family_local));
            mItems.addAll(data.memberLocal);
        }
        if (data.memberTb != null && !data.memberTb.isEmpty()) {
            mItems.add(mContext.getString(R.string.selvodor_fd_my_family_tb));
            mItems.addAll(data.memberTb);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is for headers and type 1 for members, matching getItemViewType.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof String ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers cannot be tapped or selected; only member rows are enabled.
        return !(getItem(position) instanceof String);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (item instanceof String) {
            // Because headers have their own view type, a recycled convertView here is a header
            // row, and its root is cast to a TextView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.selvodor_fd_my_family_header, parent, false);
            }
            ((TextView) convertView).setText((String) item);
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.selvodor_fd_my_family_item, parent, false);
        }
        JKUrlImageView avatar = (JKUrlImageView) convertView.findViewById(R.id.my_family_avatar);
        TextView name = (TextView) convertView.findViewById(R.id.my_family_name);
        TextView desc = (TextView) convertView.findViewById(R.id.my_family_desc);
        String photo;
        // Anything that is not a FamilyMemberInfoOutData is taken to be a linked account user and
        // cast as one.
        if (item instanceof FamilyMemberInfoOutData) {
            FamilyMemberInfoOutData member = (FamilyMemberInfoOutData) item;
            name.setText(member.getRelationName());
            desc.setText(member.getPhoneNum());
            photo = member.getPhotoUrl();
            // Without a photo URL, the avatar is drawn from the relation name instead.
            if (TextUtils.isEmpty(photo)) {
                AvatarSetUtil.setAvatar(avatar, member.getRelationName());
            }
        } else {
            TBFamilyMemberInfoOutData member = (TBFamilyMemberInfoOutData) item;
            name.setText(member.applyNickName);
            desc.setText(member.relationName);
            photo = member.applyHeadUrl;
            if (TextUtils.isEmpty(photo)) {
                AvatarSetUtil.setAvatar(avatar, member.relationName);
            }
        }
        // An image is loaded only when there is a URL, so an avatar drawn from the name is not
        // replaced.
        if (!TextUtils.isEmpty(photo)) {
            avatar.setImageUrl(photo);
        }
        return convertView;
    }
}
