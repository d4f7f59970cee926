/*
 * Shows a list of Contact objects as item_destination rows, one ContactHolder per row, with the
 * name drawn entirely in blue and the full name in the second text view. The adapter reads the
 * list it was given directly and swaps it only through setNewDatas, which then refreshes every
 * row. A tap on a row goes to an optional OnItemClickListener that receives the row's position.
 */
package com.drarilin.shop.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarilin.shop.R;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.util.LogUtils;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<ContactHolder> {
    /**
     * Held by reference, not copied, so the caller's later edits show up only after a notify call.
     */
    private List<Contact> contactList;
    public SearchAdapter(List<Contact> contactList) {
        this.contactList = contactList;
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destination, parent, false));
    }

    @Override
    public void onBindViewHolder(final ContactHolder holder, final int position) {
        final Contact contact = contactList.get(position);
        // Each bind of a recycled holder replaces the previous listener, and the final position is
        // captured at bind time, not read at tap time.
        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        SpannableStringBuilder ssb = new SpannableStringBuilder(contact.getName());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        // The span runs from 0 to the name's length, so a 4-character name is blue across indices
        // 0 to 3.
        ssb.setSpan(colorSpan,0, contact.getName().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        holder.tv_name.setText(ssb);
        holder.tvFullName.setText(contact.getFullname());

    }



    public void setNewDatas(List<Contact> newDatas){
         // 更新前进行进行每个容量的判断

        if (newDatas.size()>0){
            LogUtils.d("newDatas"+newDatas.size());
             this.contactList = newDatas;

        }
          notifyDataSetChanged();
    }



    /**
     * Null until set; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }



}
