/*
 * Feeds a list of growth-knowledge articles, one inflated row per article, with the articles
 * appended page by page. Rows are reused through a ViewHolder kept as the row's tag, so each bind
 * only sets the article's title, content and picture URL on views found once.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.selvodor.business.out.FdChildKnowledgeOutData;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.selvodor.view.widget.JKUrlImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the growth-knowledge list: title, content and picture of each article, in the layout the
 * child care page uses for the same articles. Pages are appended with addData.
 */
public class ChildGrowKnowledgeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Grows with each addData and is emptied only by clear; a row's position is its index in this
     * list.
     */
    private List<FdChildKnowledgeOutData> data = new ArrayList<FdChildKnowledgeOutData>();

    public ChildGrowKnowledgeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends without notifying the list, so the new rows appear once notifyDataSetChanged runs;
     * clear, by contrast, notifies on its own.
     */
    public void addData(List<FdChildKnowledgeOutData> list) {
        data.addAll(list);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FdChildKnowledgeOutData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row looks up its three views once and keeps them in its tag, and a recycled row
        // takes them back from the tag, so every row of this list must come from this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fd_childgrowknowledge_item, parent, false);
            holder = new ViewHolder();
            holder.titleTv = (TextView) convertView.findViewById(R.id.title);
            holder.contentTv = (TextView) convertView.findViewById(R.id.content);
            holder.picIv = (JKUrlImageView) convertView.findViewById(R.id.pic_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FdChildKnowledgeOutData knowledge = getItem(position);
        holder.titleTv.setText(knowledge.getTitle());
        holder.contentTv.setText(knowledge.getContent());
        // The URL and the placeholder are set on every bind, since a reused row still holds the
        // previous article's values.
        holder.picIv.setImageUrl(knowledge.getImgUrl());
        holder.picIv.setPlaceHoldImageResId(R.drawable.selvodor_default_no_bg);
        return convertView;
    }

    static class ViewHolder {
        TextView titleTv;
        TextView contentTv;
        JKUrlImageView picIv;
    }
}
