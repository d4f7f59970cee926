/*
 * Fills a RecyclerView list of logistics sellers from a LogisticBean list supplied by the caller,
 * one item_search_company row per entry. onBindViewHolder reads the entry at the position and sets
 * badges, the notice strip, address, photo and route lines, with the constructor's type choosing
 * between two route layouts. While binding, it builds a NoticeBean and stores it back on the
 * entry, and the notice click later hands that bean out. Taps are forwarded to optional listeners
 * set through the setters, and each listener is checked for null, so an unset one ignores the tap.
 */
package com.drarilin.shop.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.presenter.SearchRoutePresenter;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PopwCall;

import java.util.List;

/**
 * 物流查找
 */

public class SearchCompanyAdapter extends RecyclerView.Adapter<SearchCompanyAdapter.ViewHolder> {
    /**
     * The caller's list object itself, so additions or removals made by the caller show up only
     * after a notify call.
     */
    private List<LogisticBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private SearchRoutePresenter mPresenter;
    /**
     * Route mode: 1 shows the delivery layout (label "配送", ps_list), and any other value shows the
     * route layout (zd_list).
     */
    private  int  type=0;
    public SearchCompanyAdapter(Context context, List<LogisticBean> list, SearchRoutePresenter presenters,int type) {
        mContext = context;
        mList = list;
        mPresenter=presenters;
        this.type=type;
        // Built once from the context and reused for every row created.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_search_company, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both badges show when is_bid is 1, or else when status is "2". INVISIBLE is used instead
        // of GONE, so hidden badges still take up space. For example, is_bid 0 with status "1"
        // hides both.
        if (1==mList.get(position).getIs_bid()){
            holder.ivRenz.setVisibility(View.VISIBLE);
            holder.ivIm.setVisibility(View.VISIBLE);
        }else {
            if ("2".equals(mList.get(position).getStatus())){
                holder.ivRenz.setVisibility(View.VISIBLE);
                holder.ivIm.setVisibility(View.VISIBLE);
            }else {
                holder.ivRenz.setVisibility(View.INVISIBLE);
                holder.ivIm.setVisibility(View.INVISIBLE);
            }
        }

            // The notice strip needs a non-empty notice message and a non-null notice type.
            if (!TextUtils.isEmpty(mList.get(position).getNotice_msg())) {
                if (mList.get(position).getNotice_type()!=null) {
                    holder.layoutNotice.setVisibility(View.VISIBLE);
                    holder.tvType.setVisibility(View.VISIBLE);
                    // Null text fields pass through getFilterNull, and the notice type is parsed
                    // with Integer.parseInt, so a non-numeric type throws NumberFormatException
                    // during binding.
                    NoticeBean beanData = new NoticeBean(Utils.getFilterNull(mList.get(position).getStart_datetime()), Utils.getFilterNull(mList.get(position).getEnd_datetime()),
                            Integer.parseInt(mList.get(position).getNotice_type()), Utils.getFilterNull(mList.get(position).getNotice_type_name()),
                            Utils.getFilterNull(mList.get(position).getNotice_msg()), Utils.getFilterNull(mList.get(position).getNcreate_time()));
                    beanData.setLogistics_seller_name(mList.get(position).getLogistics_seller_name());
                    beanData.setSrc_detailed_address(mList.get(position).getDetailed_address());
                    // The mobile number is preferred, and the landline is used only when the
                    // mobile is empty. If both are empty, no phone is set on the bean.
                    if (!TextUtils.isEmpty(mList.get(position).getContacts_phone())) {
                        beanData.setTelePhone(mList.get(position).getContacts_phone());
                    } else if (!TextUtils.isEmpty(mList.get(position).getContacts_tel())) {
                        beanData.setTelePhone(mList.get(position).getContacts_tel());
                    }
                    // Stored on the entry so the notice click can return it later. It is rebuilt
                    // each time this row is bound.
                    mList.get(position).setNoticeBeans(beanData);
                    //设置状态
                    if (1 == beanData.getNotice_type()) {
                        holder.tvType.setText("休息中");

                        // For type 1, the "休息中" label shows only when compare_date on today's
                        // yyyy-MM-dd date and the notice start date returns zero or more.
                        int currentTime = Utils.compare_date(Utils.getTodayDate("yyyy-MM-dd"), beanData.getStart_datetime());
                        if (currentTime >= 0) {
                            holder.tvType.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvType.setVisibility(View.GONE);
                        }
                        holder.tvType.setBackgroundColor(Color.parseColor("#909090"));
                        holder.ivType.setImageResource(R.drawable.notice_2);
                    } else if (2 == beanData.getNotice_type()) {
                        // Types 2 and 10 hide the label and show only the icon, while type 3 shows
                        // "优惠" on an orange background.
                        holder.tvType.setVisibility(View.GONE);
                        holder.ivType.setImageResource(R.drawable.notice_2);
                    } else if (3 == beanData.getNotice_type()) {
                        holder.tvType.setText("优惠");
                        holder.ivType.setImageResource(R.drawable.notice_3);
                        holder.tvType.setBackgroundColor(Color.parseColor("#FA5E00"));
                    } else if (10 == beanData.getNotice_type()) {
                        holder.tvType.setVisibility(View.GONE);
                        holder.ivType.setImageResource(R.drawable.icon_other);
                    }

                    holder.tvMsg.setText(beanData.getNotice_msg());
                }
            } else {
                holder.layoutNotice.setVisibility(View.GONE);
                holder.tvType.setVisibility(View.GONE);
            }



        // With a detailed address, the text is area followed directly by address (area "A" and
        // address "B" give "AB"). Otherwise the end point name is shown.
        if (!TextUtils.isEmpty(mList.get(position).getDetailed_address())) {
            holder.tvGet.setText(Utils.getFilterNull(mList.get(position).getArea()) + Utils.getFilterNull(mList.get(position).getDetailed_address()));
        } else {
            holder.tvGet.setText(mList.get(position).getEnd_point_name());
        }

        // Loads the door photo through ImageLoader when a URL is present, and otherwise shows the
        // hua drawable.
        if (!TextUtils.isEmpty(mList.get(position).getDoor_photo_url())) {
            ImageLoader.load(mContext, mList.get(position).getDoor_photo_url(), holder.logo);
        } else {
            holder.logo.setImageResource(R.drawable.hua);
        }
        // The seller name is set in both branches. Only the route rows and the label background
        // depend on the type.
        if (1==type){
            holder.tvAbbreviation.setText(mList.get(position).getLogistics_seller_name());
            holder.layout_trans1.setVisibility(View.GONE);
            holder.tvTranName.setText("配送");
            if (!TextUtils.isEmpty(mList.get(position).getPs_list())) {
                holder.tvEndAddress.setText(mList.get(position).getPs_list());
            } else {
                holder.tvEndAddress.setText("");
            }
            holder.tvTranName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level_fall));
        }else {
            holder.tvAbbreviation.setText(mList.get(position).getLogistics_seller_name());
            holder.layout_trans1.setVisibility(View.VISIBLE);
            holder.layout_trans1.setVisibility(View.VISIBLE);
            holder.tvEndAddress.setText(mList.get(position).getZd_list());
            holder.tvTranName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level_1));
        }



        // Seller kind 3 hides layout_trans and labels the route "全国各地". For any other kind,
        // layout_trans1 is decided again here, overriding the type branch above: it shows only
        // when zz_list is non-empty and type is 0. For example, type 0 with an empty zz_list ends
        // up GONE.
        if (3== mList.get(position).getSeller_kind()){
            holder.layout_trans.setVisibility(View.GONE);
            holder.tvTrans1.setText("全国各地");
        }else {
            holder.layout_trans.setVisibility(View.VISIBLE);
            holder.tvTrans1.setText(mList.get(position).getZz_list());
            if (!TextUtils.isEmpty(mList.get(position).getZz_list())&&type==0){
                holder.layout_trans1.setVisibility(View.VISIBLE);
            }else{
                holder.layout_trans1.setVisibility(View.GONE);
            }
        }

        // Listeners are created again on every bind. The entry is read by the bound position,
        // while the callback receives holder.getAdapterPosition().
        holder.layoutNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemNotice != null) {
                    // The bean is present only once a bind has built one for this entry.
                    if (mList.get(position).getNoticeBeans() != null) {
                        onItemNotice.onItemClick(holder.getAdapterPosition(), mList.get(position).getNoticeBeans());
                    }
                }

            }
        });

        holder.ivIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemIm != null) {

                    onItemIm.onItemIm(holder.getAdapterPosition());// 聊天

                }

            }
        });

        holder.layoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call popup opens only when a landline or a mobile number exists. It casts
                // the context to Activity, so the adapter must be created with an Activity
                // context.
                if (!TextUtils.isEmpty(mList.get(position).getContacts_tel())||!TextUtils.isEmpty(mList.get(position).getContacts_phone())) {
                    PopwCall popwCall = new PopwCall((Activity) mContext, mList.get(position).getContacts_tel(),
                            mList.get(position).getContacts_phone(), mList.get(position));
                    popwCall.showView(v);
                }

            }
        });


        //放大
        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom requires a listener and a non-empty src_door_photo_url, which is a separate
                // field from the door_photo_url used to load the thumbnail.
                if (onImgListener !=null&&!TextUtils.isEmpty(mList.get(position).getSrc_door_photo_url())){
                    onImgListener.onItemClick(holder.getAdapterPosition(), holder.logo);
                }
            }
        });

        holder.layoutLogics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });


        //导航
        holder.tvNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemNav != null) {

                    onItemNav.onItemClick(holder.getAdapterPosition());

                }

            }
        });
        // Same action as tvNav, so either view starts navigation.
        holder.ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemNav != null) {

                    onItemNav.onItemClick(holder.getAdapterPosition());

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list size.
        return mList.size();
    }

    /**
     * All listeners stay null until a setter is called, and a null listener makes its tap do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;

    private OnItemNotice onItemNotice;
    private OnItemIm onItemIm;

    private OnItemNav onItemNav;
    private OnImgListener onImgListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnImgListener(OnImgListener onImgListener) {
        this.onImgListener = onImgListener;
    }

    public void setOnItemNotice(OnItemNotice onItemNotice) {
        this.onItemNotice = onItemNotice;
    }

    public OnItemIm getOnItemIm() {
        return onItemIm;
    }

    public void setOnItemIm(OnItemIm onItemIm) {
        this.onItemIm = onItemIm;
    }

    public void setOnItemNav(OnItemNav onItemNav) {
        this.onItemNav = onItemNav;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public interface OnItemNotice {
        void onItemClick(int position, NoticeBean noticeBean);
    }

    public interface OnItemIm {
        void onItemIm(int position);
    }

    public interface OnImgListener {
        void onItemClick(int position, ImageView view);
    }

    public interface OnItemNav {
        void onItemClick(int position);
    }
    public void setSelectPosition(int poisition) {
        // Rebinds every row, which also rebuilds each entry's NoticeBean.
        notifyDataSetChanged();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTranName)
        TextView tvTranName;
        @BindView(R.id.ivIm)
        ImageView ivIm;
        @BindView(R.id.layoutLogics)
        LinearLayout layoutLogics;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.tvGet)
        TextView tvGet;
        @BindView(R.id.tvAbbreviation)
        TextView tvAbbreviation;

        @BindView(R.id.tvNav)
        TextView tvNav;
        @BindView(R.id.ivNav)
        ImageView ivNav;
        @BindView(R.id.layoutCall)
        LinearLayout layoutCall;
        @BindView(R.id.layoutNotice)
        LinearLayout layoutNotice;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvTrans1)
        TextView tvTrans1;
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.layout_call)
        LinearLayout layout_call;

        @BindView(R.id.ivRenz)
        ImageView ivRenz;
        @BindView(R.id.ivType)
        ImageView ivType;

        @BindView(R.id.layout_trans)
        LinearLayout layout_trans;
        @BindView(R.id.layout_trans1)
        LinearLayout layout_trans1;
        @BindView(R.id.tvEndAddress)
        TextView tvEndAddress;



        public ViewHolder(View itemView) {
            super(itemView);
            // After this call every annotated view is set, or the binding has thrown because an id
            // is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
