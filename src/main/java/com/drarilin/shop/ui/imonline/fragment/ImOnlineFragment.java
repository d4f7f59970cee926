/*
 * Fragment that lists IM conversations in a ConversationAdapter. refresh is the single path that
 * reloads them from JMessageClient. Refresh runs once after the views are set up and again on
 * every resume. The adapter and the fragment share one list, which refresh empties and refills in
 * place. A tapped row starts ChatActivity with that conversation's title, target id and target app
 * key.
 */
package com.drarilin.shop.ui.imonline.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseFragment;
import com.drarilin.shop.presenter.ImOnlinePresenter;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;
import com.drarilin.shop.ui.imonline.adapter.ConversationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "Messages" tab: the signed-in IM user's conversations, newest first; a row opens the chat.
 * The list is read again each time the tab comes back, so a chat just left shows its last message.
 */
public class ImOnlineFragment extends BaseFragment<ImOnlinePresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvConversation)
    RecyclerView rvConversation;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private ConversationAdapter mAdapter;
    /**
     * The adapter keeps this exact object, so it must be changed in place and never reassigned, or
     * the adapter would go on showing a stale list.
     */
    private List<Conversation> conversations = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_online;
    }

    @Override
    protected void initEventAndData() {
        // A bottom tab: nothing to go back to.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("消息");
        // Both sides share one list, so refresh only has to refill it and notify.
        mAdapter = new ConversationAdapter(mContext, conversations);
        rvConversation.setLayoutManager(new LinearLayoutManager(mContext));
        rvConversation.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ConversationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list the adapter shows, so it picks the tapped
                // conversation.
                Conversation conversation = conversations.get(position);
                Intent intent = new Intent(mContext, ChatActivity.class);
                // The chat screen gets the conversation through these three extras.
                intent.putExtra("conv_title", conversation.getTitle());
                intent.putExtra("targetId", conversation.getTargetId());
                intent.putExtra("targetAppKey", conversation.getTargetAppKey());
                startActivity(intent);
            }
        });
        // Gives the first load, since this runs once the views and adapter exist.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh until initEventAndData has created the adapter that refresh notifies.
        if (mAdapter != null) {
            refresh();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Empty while nobody is signed in to the IM service.
     */
    private void refresh() {
        // Clearing before adding avoids duplicates. Example: 3 conversations then 4 gives 4 rows,
        // not 7.
        conversations.clear();
        conversations.addAll(JMessageClient.getConversationList());
        mAdapter.notifyDataSetChanged();
        // Exactly one of the empty text and the list is visible; both checks read the same
        // refilled list.
        tvEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        rvConversation.setVisibility(conversations.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
