/*
 * Lets a user compose and publish a notice for a service point, with a type, a date range and
 * message text capped at maxLenght characters. initEventAndData reads the point name and the
 * serialized RouteBean from the intent, shows today's date as the start, fills the three-entry
 * type list, builds the spinner and attaches a text watcher. onViewClicked opens a date popup,
 * opens the notice record screen, or checks the form and hands a parameter map to the presenter.
 * showData receives the presenter's reply; on code 1 it opens NoticeActivity and closes this
 * screen.
 */
package com.drarilin.shop.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.DayInfo;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.NoticePresenter;
import com.drarilin.shop.presenter.contract.NoticeContract;
import com.drarilin.shop.ui.main.activity.NoticeActivity;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.calendar.CalendarUtil;
import com.drarilin.shop.widget.calendar.DatePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//添加公告
public class NoticeAddActivity extends BaseActivity<NoticePresenter> implements NoticeContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvAllDay)
    TextView tvAllDay;
    @BindView(R.id.tvResidue)
    TextView tvResidue;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.spNoticeType)
    Spinner spNoticeType;

    /**
     * Today's date as yyyy-MM-dd; it is the initial start label and the base date given to
     * DatePopupWindow.
     */
    private String mServiceDate;
    private String pointName = "";
    /**
     * Stays null when the intent has no "netBean" extra; it supplies the address and seller ids
     * when publishing and the point name when opening NoticeActivity.
     */
    private RouteBean routeBean = null;
    /**
     * Order matters: the spinner position plus one becomes notice_type, so entry 0 maps to 1,
     * entry 1 to 2 and entry 2 to 3.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Starts at 1 to match the first spinner entry, which is the one selected by default.
     */
    private int notice_type = 1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_notice;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(v -> finish());
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("公告记录");
        // pointName is replaced only when the extra is non-empty, so otherwise it keeps its ""
        // value.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pointName"))) {
            pointName = getIntent().getStringExtra("pointName");
        }
        if (getIntent().getSerializableExtra("netBean") != null) {
            routeBean = (RouteBean) getIntent().getSerializableExtra("netBean");
        }
        mServiceDate = com.drarilin.shop.util.Utils.getTodayDate("yyyy-MM-dd");
        LogUtils.d("mServiceDate" + mServiceDate);
        tvTitle.setText("发布网点公告");
        // The entries are added before initSpinner builds its adapter on this same list, so the
        // spinner shows them from the start.
        typeList.add("放假通知");
        typeList.add("搬迁通知");
        typeList.add("营销活动");
        tvTime.setText("放假时间");
        tvEnd.setHint("开工时间");
        initSpinner();
        tvStart.setText(mServiceDate);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than maxLenght is cut back. For example, 105 pasted characters
                // become the first 100, a toast is shown and the cursor moves to the end. The
                // setText call fires this watcher again; on that pass the length 100 is not above
                // 100, so the else branch updates the counter.
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    if (s.toString().length() > maxLenght) {
                        showToast("公告内容只可以输入" + maxLenght + "个字!");
                        etContent.setText(s.toString().substring(0, maxLenght));
                        etContent.setSelection(maxLenght);
                    } else {
                        // The remaining count uses the trimmed length, so leading and trailing
                        // spaces are not counted; 40 characters leave 60.
                        int lenght = maxLenght - etContent.getText().toString().trim().length();
                        tvResidue.setText("剩余" + lenght + "个字");
                    }
                }
            }
        });
    }

    /**
     * Binds typeList through an ArrayAdapter using the item_area_1 row layout. On each selection
     * it sets notice_type and relabels the time caption; only position 0 gives tvEnd a hint.
     */
    public void initSpinner() {
        //适配器
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(this, R.layout.item_area_1, typeList);
        spNoticeType.setAdapter(arr_adapter);
        spNoticeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //设置显示当前选择的项
                notice_type = position + 1;
                if (position == 0) {
                    tvTime.setText("放假时间");
                    tvEnd.setHint("开工时间");
                } else if (1 == position) {
                    tvTime.setText("搬迁时间");
                    tvEnd.setHint("");
                } else if (2 == position) {
                    tvTime.setText("营销时间");
                    tvEnd.setHint("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * All four indices stay at -1 until the popup's listener reports a chosen range.
     */
    private int startGroup = -1;
    private int endGroup = -1;
    private int startchild = -1;
    private int endchild = -1;
    /**
     * Built on the first tap of tvStart or tvEnd and kept; later taps dim the window and show the
     * same popup again.
     */
    DatePopupWindow popupWindow = null;
    private String mStartTime;
    private String mEndTime;
    int maxLenght = 100;

    @OnClick({R.id.tvStart, R.id.tvEnd, R.id.tvNotice, R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStart:
            case R.id.tvEnd:
                if (popupWindow != null) {
                    // Dims the whole activity window to half opacity while the popup is shown at
                    // the bottom.
                    backgroundAlpha(this, 0.5f);
                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    //选择日期弹出框
                    popupWindow = new DatePopupWindow(this, mServiceDate);

                    // A previous range is restored only when all four indices are set; otherwise
                    // the popup is asked for its default selection.
                    if (startchild != -1 && startGroup != -1 && endGroup != -1 && endchild != -1) {
                        popupWindow.setInit(startGroup, startchild, endGroup, endchild);
                    } else {
                        popupWindow.setDefaultSelect();//    给个默认选中
                    }
                    // The callback receives the list of month groups and the start and end
                    // positions. Each group's list holds DayInfo entries, whose dates are
                    // formatted into mStartTime and mEndTime. It also shows the total day count
                    // and prefills the content.
                    popupWindow.setDateOnClickListener((list, startGroupPosition, startChildPosition, endGroupPosition, endChildPosition, days) -> {
                        LogUtils.d("days" + days);
                        startGroup = startGroupPosition;
                        startchild = startChildPosition;
                        endGroup = endGroupPosition;
                        endchild = endChildPosition;

                        mStartTime = CalendarUtil.FormatDate(((DayInfo) list.get(startGroupPosition).getList().get(startChildPosition)).getDate());
                        mEndTime = CalendarUtil.FormatDate(((DayInfo) list.get(endGroupPosition).getList().get(endChildPosition)).getDate());
                        tvStart.setText(mStartTime);
                        tvEnd.setText(mEndTime);
                        tvAllDay.setText("共" + days + "天");
                        // The split on "-" expects FormatDate to produce year-month-day, so
                        // indexes 0, 1 and 2 are the year, month and day.
                        String[] str1 = mStartTime.split("-");
                        String[] str2 = mEndTime.split("-");
                        // This replaces whatever the user typed, and the text watcher then
                        // recomputes the remaining-count label.
                        etContent.setText("本网点" + str1[0] + "年" + str1[1] + "月" + str1[2] + "日开始放假，" + str2[0] + "年" + str2[1] + "月" + str2[2] + "日开工" );
                    });
                    popupWindow.create(view);
                }
                break;
            case R.id.id_tv_right:
                Intent intent1 = new Intent(this, NoticeActivity.class);
                    intent1.putExtra("netBean", routeBean);
                    intent1.putExtra("pointName", routeBean.getPoint_name());
                    startActivity(intent1);
                break;
            case R.id.tvNotice:
                if (Utils.isFastrequest(500)) return;
                // Only mEndTime is checked; the date callback sets mStartTime at the same moment,
                // so both are filled together.
                if (TextUtils.isEmpty(mEndTime)) {
                    showToast("请选择公告结束时间!");
                    return;
                }

                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    showToast("请输入您要公布的内容!");
                    return;
                }
                // Every value is a string: the seller id and notice_type are joined with "" and
                // the message is trimmed.
                Map<String, String> params = new HashMap<>();
                params.put("address_id", routeBean.getAddress_id());
                params.put("logistics_seller_id", "" + routeBean.getLogistics_seller_id());
                params.put("notice_type", "" + notice_type);
                params.put("notice_msg", etContent.getText().toString().trim());
                params.put("start_datetime", mStartTime);
                params.put("end_datetime", mEndTime);
                // The presenter's reply comes back through showData.
                mPresenter.getData(params);
                break;
        }
    }

    /**
     * Writes the given alpha into the window's layout attributes, where 1.0 is opaque and 0.5 is
     * half transparent.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void showData(BaseBean<NoticeBean> result) {
        // Only result code 1 counts as success; any other code leaves the form open without a
        // message.
        if (1 == result.getCode()) {
            showToast("公告发布成功!");
                // Opens the record list with the same RouteBean and point name, then finishes, so
                // Back does not return to the filled form.
                Intent intent = new Intent(this, NoticeActivity.class);
                intent.putExtra("netBean", routeBean);
                intent.putExtra("pointName", routeBean.getPoint_name());
                startActivity(intent);
            finish();
        }
    }

    @Override
    public void showList(BaseBean<NoticeBean> result) {
    }

    @Override
    public void showError(){
    }
}
