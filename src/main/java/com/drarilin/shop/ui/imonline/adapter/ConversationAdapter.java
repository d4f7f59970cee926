/*
 * Adapts the caller's conversation list to rows that show the title and a one-line preview of the
 * newest message. Row clicks go to a single listener as adapter positions. The caller fills the
 * list and notifies; the adapter only reads it.
 */
package com.drarilin.shop.ui.imonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.drarilin.shop.R;

import java.util.List;

/**
 * The signed-in user's conversations: the title and the newest message of each.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    private List<Conversation> mList;
    /**
     * Null until set; while null, row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list by reference; the caller refills it and notifies.
     */
    public ConversationAdapter(Context mContext, List<Conversation> list) {
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Conversation conversation = mList.get(position);
        holder.tvTitle.setText(conversation.getTitle());
        // Stays empty when there is no message or its content is neither text nor location. This
        // also clears any preview left from a recycled row.
        String latest = "";
        Message message = conversation.getLatestMessage();
        // A conversation with no messages has no latest message.
        if (message != null) {
            MessageContent content = message.getContent();
            if (content instanceof TextContent) {
                latest = ((TextContent) content).getText();
            } else if (content instanceof LocationContent) {
                latest = ((LocationContent) content).getAddress();
            }
        }
        holder.tvContent.setText(latest);
        // A new listener is set on each bind. The listener reads the holder's position when the
        // click happens, so a row that has moved since binding still reports its current index.
        holder.layoutConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the caller must notify after refilling it.
        return mList.size();
    }

    /**
     * Can be called before or after rows are bound, because clicks read the field when they
     * happen.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutConversation)
        LinearLayout layoutConversation;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
