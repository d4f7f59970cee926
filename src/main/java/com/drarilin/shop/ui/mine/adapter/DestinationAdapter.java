/*
 * Lists destination strings as checkboxes, with only the row at selectPosition checked. Checking
 * or unchecking any row reports its adapter position to the listener. setSelectPosition moves the
 * checked row and redraws all rows so a single one stays checked. The list is kept by reference
 * from the caller.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.util.LogUtils;

import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.ViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;
    /**
     * Defaults to 0, so the first row starts checked; any value outside 0 to size-1 leaves every
     * row unchecked.
     */
    private int selectPosition=0;
    private OnItemClickListener onItemClickListener;

    public DestinationAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        // Kept by reference, so changes to the caller's list appear after a notify call.
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_his_destination, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       holder.tv_constant.setText(mList.get(position));
       // The listener is cleared before setChecked so that restoring a recycled row's state does
       // not fire the callback left over from its earlier binding.
       holder.tv_constant.setOnCheckedChangeListener(null);
       if(position==selectPosition){
           holder.tv_constant.setChecked(true);
       }else{
           holder.tv_constant.setChecked(false);
       }
       holder.tv_constant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               LogUtils.d("wwww");
              if(onItemClickListener!=null){
                  onItemClickListener.onItemClick(holder.getAdapterPosition());
              }
           }
       });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_constant)
        CheckBox tv_constant;
        @BindView(R.id.layoutConstant)
        LinearLayout layoutConstant;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int poisition) {
        // notifyDataSetChanged rebinds every row, which unchecks the row that was selected before.
        selectPosition=poisition;
        notifyDataSetChanged();

    }
}
