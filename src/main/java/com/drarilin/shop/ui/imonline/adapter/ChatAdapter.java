/*
 * Adapts a list of IM messages to chat rows. Each bind aligns the row by message direction and
 * fills the text from the content type. The list is only read here.
 */
package com.drarilin.shop.ui.imonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import com.drarilin.shop.R;

import java.util.List;

/**
 * Messages of one conversation: sent ones on the right, received ones on the left. A text
 * message shows its text, a location message its address.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    /**
     * The same list object the caller holds, so the caller's refills show here after a notify.
     */
    private List<Message> mList;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list by reference; the caller refills it and notifies.
     */
    public ChatAdapter(Context mContext, List<Message> list) {
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false so the row is not attached now; RecyclerView attaches it itself.
        return new ViewHolder(inflater.inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Message message = mList.get(position);
        // Example: a message with direct send sits on the right; every other direction, received
        // included, sits on the left.
        holder.layoutMessage.setGravity(message.getDirect() == MessageDirect.send ? Gravity.RIGHT : Gravity.LEFT);
        MessageContent content = message.getContent();
        if (content instanceof TextContent) {
            holder.tvMessage.setText(((TextContent) content).getText());
        } else if (content instanceof LocationContent) {
            // Location messages show their address text.
            holder.tvMessage.setText(((LocationContent) content).getAddress());
        } else {
            // Rows are recycled, so other content types must clear the text or a previous
            // message's text would remain.
            holder.tvMessage.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size, so the caller must notify after changing it.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutMessage)
        LinearLayout layoutMessage;
        @BindView(R.id.tvMessage)
        TextView tvMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
