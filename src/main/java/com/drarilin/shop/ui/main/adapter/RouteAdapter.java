/*
 * Turns a list of LogisticBean route records into RecyclerView rows, one row per record, each
 * using the item_search_route layout. onBindViewHolder reads the record at the row's position and
 * shows or hides the badge, contact, notice, fee, child-route and transfer sections from its
 * fields. It also writes derived values back into that record, namely the notice bean, through id,
 * end point name and price string, so later taps and the detail screen read them. Taps on parts of
 * a row go to callbacks the host sets through the setters, and an unset callback makes that tap do
 * nothing. The type given at construction changes what child-route taps and call taps do.
 */
package com.drarilin.shop.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.ChildNode;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.presenter.MineAddressPresenter;
import com.drarilin.shop.ui.main.activity.LogisticsDetaiil2Activity;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PopwCall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.ViewHolder> {
    /**
     * mList holds the records shown, one per row. It is the caller's list held by reference, so
     * getItemCount always reports its current size.
     */
    private List<LogisticBean> mList, mThreeList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Host callbacks. Any of them may be left null, and every use checks for that first.
     */
    private OnItemClickListener onItemClickListener;
    private OnImgListener onImgListener;
    private OnItemNav onItemNav;
    private OnItemNotice onItemNotice;
    private OnItemIm onItemIm;
    //添加一个变量，用来标识哪个item被选中
    private int selectPosition = -1;
    /**
     * Mode from the caller. With 0, a child-route tap opens the detail screen; with 1 or 2,
     * child-route taps do nothing. With 1, taps on the call row are ignored.
     */
    private int type = 0;
    private String deliver_id = "";
    private MineAddressPresenter mPresenter;

    /**
     * The inflater is taken from the context once and reused for every row.
     */
    public RouteAdapter(Context context, List<LogisticBean> list, int type, MineAddressPresenter mPresenter, String deliver_id) {
        mContext = context;
        mList = list;
        this.type = type;
        this.deliver_id = deliver_id;
        this.mPresenter = mPresenter;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // it to RecyclerView to add the row.
        return new ViewHolder(inflater.inflate(R.layout.item_search_route, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // There are three badge cases. If is_bid is 1, all three icons show. Otherwise, if status
        // is "2", ivRenz and ivIm show and ivBout is hidden. Otherwise all three are hidden.
        // INVISIBLE keeps each icon's space so the row layout does not shift.
        if (1 == mList.get(position).getIs_bid()) {
            holder.ivRenz.setVisibility(View.VISIBLE);
            holder.ivBout.setVisibility(View.VISIBLE);
            holder.ivIm.setVisibility(View.VISIBLE);
        } else if ("2".equals(mList.get(position).getStatus())) {
            holder.ivRenz.setVisibility(View.VISIBLE);
            holder.ivBout.setVisibility(View.INVISIBLE);
            holder.ivIm.setVisibility(View.VISIBLE);
        } else {
            holder.ivRenz.setVisibility(View.INVISIBLE);
            holder.ivBout.setVisibility(View.INVISIBLE);
            holder.ivIm.setVisibility(View.INVISIBLE);
        }
        // ivFree uses GONE, so when hidden it takes no space.
        if (1 == mList.get(position).getIs_pickup()) {//设置上门取货的标识
            holder.ivFree.setVisibility(View.VISIBLE);
        } else {
            holder.ivFree.setVisibility(View.GONE);
        }
        holder.tvAbbreviation.setText(mList.get(position).getLogistics_seller_name());
        /*发货人信息*/
        holder.tvStart.setText(mList.get(position).getStart_point_name());
        holder.tvPhone.setText(Utils.getFilterNull(mList.get(position).getSrc_contacts_tel()) + " " + Utils.getFilterNull(mList.get(position).getSrc_contacts_phone()));
        // The call row hides only when both numbers are empty. Either number alone is enough to
        // show it and to let a tap open the call popup.
        if (TextUtils.isEmpty(mList.get(position).getSrc_contacts_tel()) && TextUtils.isEmpty(mList.get(position).getSrc_contacts_phone())) {
            holder.layoutCall.setVisibility(View.GONE);
        } else {
            holder.layoutCall.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mList.get(position).getDetailed_address())) {
            holder.layout_fa.setVisibility(View.GONE);
        } else {
            holder.layout_fa.setVisibility(View.VISIBLE);
        }
        // A notice is built only when the message is non-empty and notice_type is non-null.
        // notice_type must hold a decimal integer, because Integer.parseInt throws
        // NumberFormatException otherwise.
        if (!TextUtils.isEmpty(mList.get(position).getNotice_msg())) {
            if (mList.get(position).getNotice_type() != null) {

                holder.layoutNotice.setVisibility(View.VISIBLE);
                holder.tvType.setVisibility(View.VISIBLE);
                NoticeBean noticeBean = new NoticeBean(Utils.getFilterNull(mList.get(position).getStart_datetime()),
                        Utils.getFilterNull(mList.get(position).getEnd_datetime()),
                        Integer.parseInt(mList.get(position).getNotice_type()),
                        Utils.getFilterNull(mList.get(position).getNotice_type_name()),
                        Utils.getFilterNull(mList.get(position).getNotice_msg()),
                        Utils.getFilterNull(mList.get(position).getNcreate_time()));
                noticeBean.setLogistics_seller_name(mList.get(position).getLogistics_seller_name());
                noticeBean.setSrc_detailed_address(mList.get(position).getDetailed_address());
                // The mobile number is preferred over the landline. If both are empty, the bean
                // gets no phone number.
                if (!TextUtils.isEmpty(mList.get(position).getSrc_contacts_phone())) {
                    noticeBean.setTelePhone(mList.get(position).getSrc_contacts_phone());
                } else if (!TextUtils.isEmpty(mList.get(position).getSrc_contacts_tel()))
                    noticeBean.setTelePhone(mList.get(position).getSrc_contacts_tel());
                // The bean is stored on the record so the notice tap can hand it to the host.
                mList.get(position).setNoticeBeans(noticeBean);
                // Label cases by notice type. With 1, the label shows only from the start date on.
                // With 2 or 10, the label is hidden. With 3, the label keeps the visibility set
                // just above and gets a different icon and colour.
                if (1 == noticeBean.getNotice_type()) {
                    holder.tvType.setText("休息中");
                    //当前日期不早于开始时间
                    if (Utils.compare_date(Utils.getTodayDate("yyyy-MM-dd"), noticeBean.getStart_datetime()) >= 0) {
                        holder.tvType.setVisibility(View.VISIBLE);
                    } else
                        holder.tvType.setVisibility(View.GONE);
                    holder.tvType.setBackgroundColor(Color.parseColor("#909090"));
                    holder.ivType.setImageResource(R.drawable.notice_2);
                } else if (2 == noticeBean.getNotice_type()) {
                    holder.tvType.setVisibility(View.GONE);
                    holder.ivType.setImageResource(R.drawable.notice_2);
                } else if (3 == noticeBean.getNotice_type()) {
                    holder.tvType.setText("优惠");
                    holder.ivType.setImageResource(R.drawable.notice_3);
                    holder.tvType.setBackgroundColor(Color.parseColor("#FA5E00"));
                } else if (10 == noticeBean.getNotice_type()) {
                    holder.tvType.setVisibility(View.GONE);
                    holder.ivType.setImageResource(R.drawable.icon_other);
                }
                holder.tvMsg.setText(noticeBean.getNotice_msg());
            }
        } else {
            holder.layoutNotice.setVisibility(View.GONE);
            holder.tvType.setVisibility(View.GONE);
        }
        holder.tvFa.setText(mList.get(position).getDetailed_address());
        List<ChildNode> mChildNodes = new ArrayList<>();
        // When the record has child routes, the more toggle shows with the count, and the child
        // list is collapsed on every bind so a recycled row never opens expanded.
        if (mList.get(position).getChild_nodes() != null && mList.get(position).getChild_nodes().size() > 0) {
            holder.layoutRv.setVisibility(View.GONE);
            holder.layoutMore.setVisibility(View.VISIBLE);
            // The first child's through id becomes the record's through id, and it is sent later
            // in the detail intent.
            mList.get(position).setThrough_id(mList.get(position).getChild_nodes().get(0).getThrough_id());
            // With three child nodes, the text ends in "(3)".
            holder.tvMore.setText("查看更多线路(" + mList.get(position).getChild_nodes().size() + ")");
            List<ChildNode> mListOthers = mList.get(position).getChild_nodes();
            // A fresh child adapter is built on each bind from this record's child list, start
            // point name and mode.
            ChildNoteAdapter mAdapter = new ChildNoteAdapter(mContext, mListOthers, mList.get(position).getStart_point_name(), type);
            holder.rvChildNote.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvChildNote.setAdapter(mAdapter);
            // The tapped child's main point name becomes the record's end point name before the
            // record is sent, so the detail screen sees the chosen branch. position here is the
            // index captured when the row was bound.
            mAdapter.setOnItemClickListener(new ChildNoteAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int childPosition) {
                    if (1 == type || 2 == type) {
                    } else if (type == 0) {
                        if (mList.get(position) == null) return;
                        if (mList.get(position).getChild_nodes() != null && mList.get(position).getChild_nodes().size() > 0) {
                            //设置主节点城市名称
                            mList.get(position).setEnd_point_name(mList.get(position).getChild_nodes().get(childPosition).getMain_point_name());
                        }
                        mList.get(position).setEnd_point_name(mList.get(position).getChild_nodes().get(childPosition).getMain_point_name());
                        Intent intent = new Intent(mContext, LogisticsDetaiil2Activity.class);
                        intent.putExtra("title", mList.get(position).getLogistics_seller_name());
                        // The cast requires LogisticBean to be Serializable; otherwise it throws
                        // ClassCastException.
                        intent.putExtra("bean", (Serializable) mList.get(position));
                        intent.putExtra("src_load_id", mList.get(position).getSrc_load_id());
                        intent.putExtra("through_id", mList.get(position).getThrough_id());
                        intent.putExtra("logistic_seller_id", mList.get(position).getLogistics_seller_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            holder.layoutMore.setVisibility(View.GONE);
        }

        // The fee line hides only when weight fee, bulk fee and arrival days are all empty. For
        // example, weight "200", bulk "50" and days "3" give "200元/吨  50元/方  3天到". The same
        // trimmed text is saved as the record's price string, which is "" when the line is hidden.
        if (TextUtils.isEmpty(mList.get(position).getBulk_fee())
                && TextUtils.isEmpty(mList.get(position).getWeight_fee())
                && TextUtils.isEmpty(mList.get(position).getArrive_days())) {
            holder.tvFee.setVisibility(View.GONE);
            mList.get(position).setPriceString("");
        } else {
            holder.tvFee.setVisibility(View.VISIBLE);
            holder.tvFee.setText(mList.get(position).getWeight_fee() + "元/吨  " + mList.get(position).getBulk_fee() + "元/方  " + mList.get(position).getArrive_days() + "天到");
            mList.get(position).setPriceString(holder.tvFee.getText().toString().trim());
        }
        //最终目的地
        if (!TextUtils.isEmpty(mList.get(position).getDest_detailed_address())) {
            holder.tvGet.setText(Utils.getFilterNull(mList.get(position).getDest_detailed_address()));
        } else {
            holder.tvGet.setText(mList.get(position).getEnd_point_name());
        }
        // The default image is set explicitly so a recycled row never keeps the previous record's
        // photo.
        if (!TextUtils.isEmpty(mList.get(position).getSrc_door_photo_url())) {
            ImageLoader.load(mContext, mList.get(position).getSrc_door_photo_url(), holder.logo);
        } else {
            holder.logo.setImageResource(R.drawable.hua);
        }
        // Only the exact string "0" counts as direct; any other value, including null, takes the
        // transfer branch. Both branches show the end point name.
        if ("0".equals(mList.get(position).getIs_extend_point())) {
            holder.layout1.setVisibility(View.GONE);
            holder.tvTrans1.setVisibility(View.GONE);
            holder.tvTranName.setText("直达");
            //是0的时候表示直达
            holder.tvEndAddress.setText(mList.get(position).getEnd_point_name());
            holder.tvTranName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level_1));
        } else {
            // A non-null is_three hides the transfer city even on transfer routes.
            if (mList.get(position).getIs_three() != null) {
                holder.layout1.setVisibility(View.GONE);
                holder.tvTrans1.setVisibility(View.GONE);
            } else {
                holder.layout1.setVisibility(View.VISIBLE);
                holder.tvTrans1.setVisibility(View.VISIBLE);

            }
            holder.tvTranName.setText("中转");
            //不是0的时候表示有中转  主节点城市为中转区域
            holder.tvEndAddress.setText(mList.get(position).getEnd_point_name());
            holder.tvTrans1.setText(mList.get(position).getMain_point_name());
            holder.tvTranName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level));
        }
        // The host gets the bean built during binding. If this record had no notice, the tap is
        // ignored.
        holder.layoutNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemNotice != null) {
                    if (mList.get(position).getNoticeBeans() == null)
                        return;
                    onItemNotice.onItemClick(position, mList.get(position).getNoticeBeans());
                }
            }
        });
        holder.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles this row's child-route list from its current visibility, so the
                // first tap shows the list.
                if (holder.layoutRv.getVisibility() != View.VISIBLE) {
                    holder.layoutRv.setVisibility(View.VISIBLE);
                } else
                    holder.layoutRv.setVisibility(View.GONE);
            }
        });
        // The holder's adapter position is read at tap time, and it is RecyclerView.NO_POSITION
        // while the row is being removed.
        holder.ivIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemIm != null)
                    onItemIm.onItemIm(holder.getAdapterPosition());
            }
        });
        // The popup needs an Activity, so the adapter must be built with an Activity context or
        // the cast throws ClassCastException.
        holder.layoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == type)
                    return;
                if (TextUtils.isEmpty(mList.get(position).getSrc_contacts_tel()) && TextUtils.isEmpty(mList.get(position).getSrc_contacts_phone())) {
                    return;
                }
                PopwCall call = new PopwCall((Activity) mContext, mList.get(position).getSrc_contacts_tel(), mList.get(position).getSrc_contacts_phone(), mList.get(position));
                call.showView(v);
            }
        });
        // The photo tap is forwarded only when the record has a photo URL, so the default image
        // never reaches the host.
        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onImgListener) {
                    if (TextUtils.isEmpty(mList.get(position).getSrc_door_photo_url()))
                        return;
                    onImgListener.onItemClick(holder.getAdapterPosition(), holder.logo);
                }
            }
        });
        holder.tvDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Tapping the logistics area passes the tvLook view along with the position.
        holder.layoutLogics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.tvLook);
            }
        });
        // The text and the icon for navigation report to the same callback.
        holder.tvNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemNav != null)
                    onItemNav.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemNav != null)
                    onItemNav.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     * ButterKnife.bind fills them all when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAbbreviation)
        TextView tvAbbreviation;
        @BindView(R.id.tvDeliver)
        TextView tvDeliver;
        @BindView(R.id.tvDistance)
        TextView tvDistance;
        @BindView(R.id.tvLook)
        RelativeLayout tvLook;
        @BindView(R.id.layout_call)
        LinearLayout layout_call;
        @BindView(R.id.tvStart)
        TextView tvStart;
        @BindView(R.id.layout_1)
        LinearLayout layout1;
        @BindView(R.id.tvTrans1)
        TextView tvTrans1;
        @BindView(R.id.layout_2)
        LinearLayout layout2;
        @BindView(R.id.layoutMore)
        LinearLayout layoutMore;
        @BindView(R.id.layoutCall)
        LinearLayout layoutCall;
        @BindView(R.id.tvTrans2)
        TextView tvTrans2;
        @BindView(R.id.tvFee)
        TextView tvFee;
        @BindView(R.id.tvEndAddress)
        TextView tvEndAddress;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.ivBout)
        ImageView ivBout;
        @BindView(R.id.ivRenz)
        ImageView ivRenz;
        @BindView(R.id.ivType)
        ImageView ivType;
        @BindView(R.id.ivFree)
        ImageView ivFree;
        @BindView(R.id.ivIm)
        ImageView ivIm;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvNav)
        TextView tvNav;
        @BindView(R.id.ivNav)
        ImageView ivNav;
        @BindView(R.id.tvFa)
        TextView tvFa;
        @BindView(R.id.tvGet)
        TextView tvGet;
        @BindView(R.id.tvTranName)
        TextView tvTranName;
        @BindView(R.id.layoutLogics)
        LinearLayout layoutLogics;
        @BindView(R.id.layoutFa)
        LinearLayout layoutFa;
        @BindView(R.id.layout_fa)
        LinearLayout layout_fa;
        @BindView(R.id.layoutEnd)
        LinearLayout layoutEnd;
        @BindView(R.id.rvChildNote)
        RecyclerView rvChildNote;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.layoutRv)
        RelativeLayout layoutRv;
        @BindView(R.id.layoutNotice)
        LinearLayout layoutNotice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the row position and the row's tvLook view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, RelativeLayout view);

    }

    public void setOnImgListener(OnImgListener onImgListener) {
        this.onImgListener = onImgListener;
    }

    /**
     * Receives the row position and the row's logo view.
     */
    public interface OnImgListener {
        void onItemClick(int position, ImageView view);

    }

    public void setOnItemNotice(OnItemNotice onItemNotice) {
        this.onItemNotice = onItemNotice;
    }

    /**
     * Receives the bound position and the notice bean built for that row.
     */
    public interface OnItemNotice {
        void onItemClick(int position, NoticeBean noticeBean);
    }

    public OnItemIm getOnItemIm() {
        return onItemIm;
    }

    public void setOnItemIm(OnItemIm onItemIm) {
        this.onItemIm = onItemIm;
    }

    public interface OnItemIm {
        void onItemIm(int position);
    }

    public void setOnItemNav(OnItemNav onItemNav) {
        this.onItemNav = onItemNav;
    }

    public interface OnItemNav {
        void onItemClick(int position);
    }

    /**
     * Stores the index and then rebinds every visible row through notifyDataSetChanged.
     */
    public void setSelectPosition(int poisition) {
        selectPosition = poisition;
        notifyDataSetChanged();
    }
}
