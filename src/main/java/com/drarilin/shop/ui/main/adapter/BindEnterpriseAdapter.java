/*
 * Lists seller entries in a RecyclerView, choosing one of two row layouts by the type given at
 * construction. Each bound row shows the seller alias and a verification state taken from
 * getIs_auth and getApply_employee_status. Tapping the name text or icon opens
 * EnterpriseDetailActivity, and tapping the row container opens LogisticsDetaiil2Activity. Both
 * pass the seller under the "seller" extra. Tapping the action text reports the row's adapter
 * position to the listener registered through setOnItemClickListener. The list is held by
 * reference, so a caller that changes it must notify the adapter.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.ui.main.activity.EnterpriseDetailActivity;
import com.drarilin.shop.ui.main.activity.LogisticsDetaiil2Activity;

import java.io.Serializable;
import java.util.List;

public class BindEnterpriseAdapter extends RecyclerView.Adapter<BindEnterpriseAdapter.ViewHolder> {
  private Context mContext;
  /**
   * The list is assigned, not copied; getItemCount and every bind read it directly.
   */
  private List<NameAuthenBean> mList;
  private LayoutInflater inflater;
  /**
   * A value of 0 selects item_enterprise, and any other value selects item_around_enterprise. All
   * rows of one adapter share that layout.
   */
  private int type = 0;
  private boolean isApply = true;  //是否申请加入

  public BindEnterpriseAdapter(Context context, List<NameAuthenBean> list,int type) {
    mContext = context;
    mList = list;
    this.type = type;
    inflater = LayoutInflater.from(mContext);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if(type == 0){
      return new ViewHolder(inflater.inflate(R.layout.item_enterprise, parent, false));
    }else{
      return new ViewHolder(inflater.inflate(R.layout.item_around_enterprise, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    holder.tvName.setText(mList.get(position).getSeller_alias_name());
    holder.tvEn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(mContext, EnterpriseDetailActivity.class);
        // The cast needs the NameAuthenBean instance to be Serializable at run time; otherwise it
        // throws ClassCastException when tapped.
        intent.putExtra("seller", (Serializable) mList.get(position));
        mContext.startActivity(intent);
      }
    });
    holder.ivEn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(mContext, EnterpriseDetailActivity.class);
        intent.putExtra("seller", (Serializable) mList.get(position));
        mContext.startActivity(intent);
      }
    });
    holder.layoutCom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(mContext, LogisticsDetaiil2Activity.class);
        intent.putExtra("seller", (Serializable) mList.get(position));
        mContext.startActivity(intent);
      }
    });
    // The literal is compared first so a null getIs_auth does not throw. Null, or any value other
    // than "1", is treated as unverified.
    if ("1".equals(mList.get(position).getIs_auth())) {
      holder.tvAuthentication.setTextColor(mContext.getResources().getColor(R.color.blue));
      holder.iv_1.setImageResource(R.drawable.icon_apply_1);
      holder.tvStauts.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_cor10));
      holder.tvStauts.setText("已认证");
      // For a verified seller, apply status -1 or 2 shows the apply-to-join prompt and status 0
      // shows the under-review text. The blue colour, icon and verified badge are set before this
      // check, whatever the status.
      if(mList.get(position).getApply_employee_status() == -1 || 2 == mList.get(position).getApply_employee_status()){
        holder.tvAuthentication.setText("申请加入");
        isApply = true;
      }else if (mList.get(position).getApply_employee_status() == 0){
        holder.tvAuthentication.setText("申请审核中");
        isApply = false;
      }
    } else {
      // Unverified rows get the orange badge, orange text and the go-verify prompt.
      holder.tvStauts.setText("未认证");
      holder.tvStauts.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_cor10));
      holder.tvAuthentication.setText("去认证");
      holder.tvAuthentication.setTextColor(mContext.getResources().getColor(R.color.orange_));
      holder.iv_1.setImageResource(R.drawable.icon_11);
    }
    holder.tvAuthentication.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Clicks do nothing until a listener is set. For a verified row under review, a toast is
        // shown instead of the callback.
        if (onItemClickListener != null) {
          if("1".equals(mList.get(position).getIs_auth()) && mList.get(position).getApply_employee_status() == 0){
            Toast.makeText(mContext, "申请信息正在审核中，不可重复提交!", Toast.LENGTH_SHORT).show();
            return;
          }
          // getAdapterPosition is read at click time, so it reflects moves since the bind. It can
          // be RecyclerView.NO_POSITION (-1) while the list is being changed.
          onItemClickListener.onItemClick(holder.getAdapterPosition());
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  /**
   * ButterKnife binds the seven fields in the constructor, once per inflated row; recycled rows
   * reuse them.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAuthentication)
    TextView tvAuthentication;
    @BindView(R.id.tvEn)
    TextView tvEn;
    @BindView(R.id.ivEn)
    ImageView ivEn;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.tvStauts)
    TextView tvStauts;
    @BindView(R.id.layoutCom)
    LinearLayout layoutCom;
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  // 条目点击回调接口
  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  // 设置条目点击监听
  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    // Replaces any earlier listener. With null, taps on the action text do nothing, including the
    // under-review toast.
    this.onItemClickListener = onItemClickListener;
  }

  private OnItemClickListener onItemClickListener;
}
