/*
 * Binds the sorted CNPinyin<Contact> list to city rows and letter headers for a sticky-header
 * RecyclerView, and reports row taps by position. Each row shows the contact's name and fullname.
 * getHeaderId and onBindHeaderViewHolder both read getFirstChar, so header ids and labels come
 * from the same letter. Row taps go to the listener passed to setOnItemClickListener, which may be
 * set after binding because it is read at click time.
 */
package com.drarilin.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarilin.shop.R;
import com.drarilin.shop.cn.CNPinyin;
import com.drarilin.shop.moder.bean.JsonCityBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.stickyheader.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A-Z city list. One row per city, in the order of the caller's list (sorted by first letter);
 * cities with the same first letter share a sticky header showing that letter. There are no extra
 * rows, so a clicked position indexes the caller's list directly.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactHolder> implements StickyHeaderAdapter<HeaderHolder> {

    /**
     * Every callback indexes this list by position, so a change to it needs a notify call before
     * the next layout.
     */
    private List<CNPinyin<Contact>> cnPinyinList;
    private Context mContext;
    private List<JsonCityBean> jsonBean;
    private ArrayList<LogisticBean> hisList;

    /**
     * The list is held by reference: rows added to it later show after a notify call.
     */
    public ContactAdapter(List<CNPinyin<Contact>> cnPinyinList, Context context, List<JsonCityBean> jsonBean, ArrayList<LogisticBean> hisList) {
        this.cnPinyinList = cnPinyinList;
        this.mContext = context;
        this.jsonBean = jsonBean;
        this.hisList = hisList;
    }

    @Override
    public int getItemCount() {
        return cnPinyinList.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(final ContactHolder holder, int position) {
        Contact contact = cnPinyinList.get(position).data;
        holder.tv_name.setText(contact.getName());
        holder.tvFullName.setText(contact.getFullname());
        // A new listener is set on each bind. It reads getAdapterPosition at click time, so a row
        // that moved since binding still reports its current index, and a row being removed may
        // report RecyclerView.NO_POSITION (-1).
        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The first letter ('A'-'Z', or '#') is the header id, so neighbouring cities with the same
     * letter fall under one header.
     */
    @Override
    public long getHeaderId(int position) {
        // The char widens to long: every G city gives 71, and '#' groups the names that do not
        // start with a letter, which sort last.
        return cnPinyinList.get(position).getFirstChar();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        holder.tv_header.setText(String.valueOf(cnPinyinList.get(position).getFirstChar()));
    }


    /**
     * Null until set; taps are ignored until then.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
