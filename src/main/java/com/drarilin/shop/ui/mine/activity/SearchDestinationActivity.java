/*
 * Lets the user pick a city from a pinyin-sorted list built from a bundled JSON asset, or by
 * typing a keyword, and then either returns the pick to the caller or opens the next screen.
 * Intent extras set start, type and isCom, which decide the layout and where a picked city goes.
 * Typed text is debounced and matched in the background against the sorted list. When a waypoint
 * search finds nothing, the presenter is asked for remote points, which arrive in showInfo. For
 * type 0, recent routes are fetched first through listHistory.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.drarilin.shop.R;
import com.drarilin.shop.adapter.ContactAdapter;
import com.drarilin.shop.adapter.SearchAdapter;
import com.drarilin.shop.adapter.TestUtils;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.cn.CNPinyin;
import com.drarilin.shop.cn.CNPinyinFactory;
import com.drarilin.shop.cn.CNPinyinIndex;
import com.drarilin.shop.cn.CNPinyinIndexFactory;
import com.drarilin.shop.moder.bean.JsonCityBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.presenter.MapDestinationPresenter;
import com.drarilin.shop.presenter.contract.MapDestinationContract;
import com.drarilin.shop.search.CharIndexView;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.search.TextViewChangedOnSubscribe;
import com.drarilin.shop.stickyheader.StickyHeaderDecoration;
import com.drarilin.shop.ui.main.activity.SearchFallCompanyActivity;
import com.drarilin.shop.ui.main.activity.SearchRouteActivity;
import com.drarilin.shop.ui.main.adapter.DestinationAdapter;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @describe 选择城市
 */
public class SearchDestinationActivity extends BaseActivity<MapDestinationPresenter> implements MapDestinationContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rv_route)
    RecyclerView rv_route;
    @BindView(R.id.iv_main)
    CharIndexView charIndexView;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    @BindView(R.id.rv_his)
    RecyclerView rv_his;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.tvHis)
    TextView tvHis;
    @BindView(R.id.tvMore)
    TextView tvMore;
    /**
     * Filled once by getPinyinList; the index bar, ContactAdapter and keyword search all read this
     * sorted list.
     */
    private ArrayList<CNPinyin<Contact>> contactList = new ArrayList<>();//始发地列表
    /**
     * Search source that createObservable prefers whenever it is non-empty; both reset paths clear
     * it.
     */
    private ArrayList<CNPinyin<Contact>> conList = new ArrayList<>();
    private ContactAdapter adapter;
    private DestinationAdapter nAdapter = null;
    /**
     * Cities parsed from the bundled JSON asset; getPinyinList and ContactAdapter both read them.
     */
    private List<JsonCityBean> jsonBean = null;
    /**
     * A pick equal to any code here is rejected unless its index is selectPosition, the slot being
     * edited.
     */
    ArrayList<String> address_idList = new ArrayList<>();//已选择的地址
    /**
     * Up to six recent routes shown in rv_his, filled by showHis and passed to both adapters.
     */
    ArrayList<LogisticBean> logisticList = new ArrayList<>();
    /**
     * Last keyword that reached createObservable; the remote search sends this value, not the live
     * field text.
     */
    private String keyword = "";
    /**
     * Cities keyed by their adcode parsed as an int, filled in getPinyinList; changeStart looks up
     * both a district and its city here.
     */
    private SparseArray<JsonCityBean> addressidArray = new SparseArray<>();
    DistrictSearch search = null;
    DistrictSearchQuery query = null;
    private int selectPosition = 0;//从地图获取的路线添加目的地页面跳过来的指定选中位置
    private int isCom = 0;//是否是从选择运地公司跳过来(0:不是,1:是)
    /**
     * Request body for listHistory; it holds only start_adcode.
     */
    Map<String, String> params2 = new HashMap<>();
    private String start_adcode = "";
    private String start_adname = "";
    private String start_point_id = "";
    private String end_adcode = "";
    /**
     * Adcode handed to SearchFallCompanyActivity; set by changeStart, which may raise it to the
     * city level.
     */
    private String comAdcode = "";
    private String comName = "";
    /**
     * Non-empty when the caller wants the company pick returned as a result instead of opening the
     * company screen.
     */
    private String isSearch = "";
    /**
     * 禁止输入emoji表情
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };
    /**
     * Handle cancelled in onDestroy; searchCity and getPinyinList each assign it.
     */
    private Subscription subscription;
    private SearchAdapter madapter;
    /**
     * Rows of the search list; local matches replace them, while showInfo appends remote points.
     */
    private List<Contact> searchContact = new ArrayList<>();
    /**
     * Replaced from the intent in initEventAndData, where it defaults to 0. Type 0 places an
     * order, 5 returns the city directly, and 1 and 2 return it through mapSearch.
     */
    private int type = 5;
    private int start = 0;//1:是路线起点 2：是途径点
    private double lat1 = 0;
    private double lon1 = 0;
    private String deliver_id = "";
    /**
     * Current pick. It is the same object as the tapped row, so changeStart edits it in place and
     * mapSearch reads it.
     */
    private Contact ctact = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_destination;
    }

    /**
     * Reads intent extras, wires both adapters and their tap handlers, parses the city asset,
     * starts the background pinyin build and the debounced search, and for type 0 asks for history
     * before attaching the city list.
     */
    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("选择城市");
        search = new DistrictSearch(this);
        query = new DistrictSearchQuery();
        start = getIntent().getIntExtra("start", 0);
        isCom = getIntent().getIntExtra("isCom", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("isSearch"))) {
            isSearch = getIntent().getStringExtra("isSearch");
        }
        // For a route start or a company pick, the more button is hidden and the result list sits
        // 90dp from the top.
        if (1 == start || isCom != 0) {
            tvMore.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = Utils.dip2px(this, 90);
            rvSearch.setLayoutParams(lp);
        }
        searchCity();//搜索
        etSearch.setFilters(new InputFilter[]{emojiFilter});
        type = getIntent().getIntExtra("type", 0);
        // History is hidden when the city is returned directly or picked for a company.
        if (5 == type || isCom != 0) {
            rv_his.setVisibility(View.GONE);
            tvHis.setVisibility(View.GONE);
        }
        // Route extras only matter outside the company flow. A present start_adcode marks a call
        // that adds a destination to an existing route.
        if (isCom == 0) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("deliver_id"))) {
                deliver_id = getIntent().getStringExtra("deliver_id");
            }
            if (getIntent().getSerializableExtra("address_idList") != null) {
                address_idList = (ArrayList<String>) getIntent().getSerializableExtra("address_idList");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("start_adcode"))) {//上架页面添加目的地
                LogUtils.d("sssa");
                start_adcode = getIntent().getStringExtra("start_adcode");//起点城市id
                end_adcode = getIntent().getStringExtra("end_adcode");//终点城市id
                lat1 = getIntent().getDoubleExtra("lat1", 0);
                lon1 = getIntent().getDoubleExtra("lon1", 0);
                start_adname = getIntent().getStringExtra("start_adname");
                start_point_id = getIntent().getStringExtra("start_point_id");
                selectPosition = getIntent().getIntExtra("selectPosition", 0);//点击第几个途径点位置
            }
        }
        madapter = new SearchAdapter(searchContact);
        nAdapter = new DestinationAdapter(mContext, logisticList);
        // History shows as a three-column grid.
        rv_his.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_his.setAdapter(nAdapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(madapter);
        madapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards taps that arrive after the result rows were cleared.
                if (searchContact.size() <= 0) {
                    return;
                }
                // contact and ctact are the same object. changeStart's rewrite of ctact therefore
                // also changes the adcode and name that the later checks and extras read.
                Contact contact = searchContact.get(position);
                ctact = searchContact.get(position);
                comName = ctact.name;
                // In the company flow, changeStart sets comAdcode, raised to the city code when
                // start is 1 and the district is flagged. The screen then opens the company list,
                // or, when isSearch is set, hands the same extras back as a result.
                if (isCom != 0) {//从选择运地公司跳过来
                    changeStart(contact.getAdcode());
                    Intent intent = new Intent(SearchDestinationActivity.this, SearchFallCompanyActivity.class);
                    intent.putExtra("adcode", comAdcode);
                    intent.putExtra("comName", comName);
                    if (TextUtils.isEmpty(isSearch)) {
                        startActivity(intent);
                    } else {
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                    return;
                }
                //指定地址校验判断
                for (int i = 0; i < address_idList.size(); i++) {
                    // Example: address_idList is [A, B] and selectPosition is 1. Picking B passes
                    // because index 1 is the slot being edited; picking A shows the toast.
                    if (contact.getAdcode().equals(address_idList.get(i)) && selectPosition != i) {
                        showToast("起始点终点相同，请重新选择!");
                        return;
                    }
                }
                // Runs before the end-city check, so that comparison uses the city-level code when
                // changeStart promoted the pick.
                changeStart(contact.getAdcode());
                // With type 0, start 1 returns the picked start city and start 2 goes on to
                // SearchRouteActivity through mapSearch. Any other start value does nothing
                // further.
                if (type == 0) {//去下单
                    if (1 == start)//选择起点
                    {
                        if (contact.getAdcode().equals(end_adcode)) {
                            showToast("起始点和终点不能为同一城市，请重新选择!");
                            return;
                        }

                        Intent intent = new Intent();
                        intent.putExtra("address", contact.name);
                        intent.putExtra("contact", contact);
                        LogUtils.d("address" + contact.name);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (2 == start) {//添加地图标注点
                        mapSearch(start_adname);
                    }
                } else if (5 == type) {
                    // Type 5 returns the city directly after the same end-city check.
                    if (contact.getAdcode().equals(end_adcode)) {
                        showToast("起始点和终点不能为同一城市，请重新选择!");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("address", contact.name);
                    intent.putExtra("contact", contact);
                    LogUtils.d("address" + contact.name);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {//添加地图标注点
                    mapSearch(start_adname);
                }
            }
        });
        // A history tap reuses a past route. Its end point becomes the pick with an empty pcode,
        // its start fields replace the current ones, and mapSearch then opens the route screen.
        nAdapter.setOnItemClickListener(new DestinationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                nAdapter.setSelectPosition(position);
                ctact = new Contact(logisticList.get(position).getEnd_point_name(),
                        logisticList.get(position).getEnd_adcode(), logisticList.get(position).getEnd_point_id(), "");
                start_adcode = logisticList.get(position).getStart_adcode();
                start_adname = logisticList.get(position).getStart_point_name();
                start_point_id = logisticList.get(position).getStart_point_id();
                changeStart(ctact.getAdcode());
                mapSearch(logisticList.get(position).getStart_point_name());
            }
        });

        //json数据转换
        String JsonData = "";
        // The asset name depends on Constants.App_addre; both files go through the same parser.
        if ("9999".equals(Constants.App_addre)) {
            JsonData = new GetJsonDataUtil().getJson(this, "city1.json");//获取assets目录下的json文件数据
        } else {
            JsonData = new GetJsonDataUtil().getJson(this, "routecity.json");//获取assets目录下的json文件数据
        }
        jsonBean = Utils.parseData(JsonData);
        // The index listener scrolls this manager, so it must be the one set on rv_route.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        charIndexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char currentIndex) {
                // Scans to the first city whose initial matches and pins it to the top with offset
                // 0. A letter with no cities leaves the list where it is. This relies on
                // contactList being sorted, so each initial forms one run.
                for (int i = 0; i < contactList.size(); i++) {
                    if (contactList.get(i).getFirstChar() == currentIndex) {
                        manager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String currentIndex) {
                // A null letter hides the floating index label; any other value is shown in it.
                if (currentIndex == null) {
                    tv_index.setVisibility(View.INVISIBLE);
                } else {
                    tv_index.setVisibility(View.VISIBLE);
                    tv_index.setText(currentIndex);
                }
            }
        });
        rv_route.setLayoutManager(manager);
        adapter = new ContactAdapter(contactList, this, jsonBean, logisticList);
        rv_route.addItemDecoration(new StickyHeaderDecoration(adapter));
        // For type 0, rv_route gets its adapter only in showHis or showError, after the history
        // request answers; other types attach it at once.
        if (type == 0) {
            params2.put("start_adcode", start_adcode);
            mPresenter.listHistory(params2);
        } else {
            rv_route.setAdapter(adapter);
        }
        // Fills contactList and addressidArray asynchronously; changeStart depends on the map this
        // fills.
        getPinyinList();//获取城市list
        // Same selection path as the search list, but reading the row's Contact; the checks run in
        // the same order.
        adapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Contact contact = contactList.get(position).data;
                ctact = contactList.get(position).data;
                comName = ctact.name;
                if (isCom != 0) {//从选择运地公司跳过来
                    changeStart(contact.getAdcode());
                    Intent intent = new Intent(SearchDestinationActivity.this, SearchFallCompanyActivity.class);
                    intent.putExtra("adcode", comAdcode);
                    intent.putExtra("comName", comName);
                    if (TextUtils.isEmpty(isSearch)) {
                        startActivity(intent);
                    } else {
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                    return;
                }
                //指定地址校验判断
                for (int i = 0; i < address_idList.size(); i++) {
                    if (contact.getAdcode().equals(address_idList.get(i)) && selectPosition != i) {
                        showToast("起始点终点相同，请重新选择!");
                        return;
                    }
                }
                changeStart(contact.getAdcode());
                if (type == 0) {//去下单
                    if (1 == start)//选择起点
                    {
                        if (contact.getAdcode().equals(end_adcode)) {
                            showToast("起始点和终点不能为同一城市，请重新选择!");
                            return;
                        }

                        Intent intent = new Intent();
                        intent.putExtra("address", contact.name);
                        intent.putExtra("contact", contact);
                        LogUtils.d("address" + contact.name);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (2 == start) {//添加地图标注点
                        mapSearch(start_adname);
                    }
                } else if (5 == type) {
                    if (contact.getAdcode().equals(end_adcode)) {
                        showToast("起始点和终点不能为同一城市，请重新选择!");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("address", contact.name);
                    intent.putExtra("contact", contact);
                    LogUtils.d("address" + contact.name);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {//添加地图标注点
                    mapSearch(start_adname);
                }
            }
        });
        // Both keyboard events hide history; only an emptied field or iv_delete makes it visible
        // again.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                rv_his.setVisibility(View.GONE);
                tvHis.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                rv_his.setVisibility(View.GONE);
                tvHis.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Keeps at most six recent routes: with ten entries, indexes 0 to 5 are copied. A code other
     * than 1, or empty data, leaves the old list. rv_route is attached in every case, which is
     * what finally shows the city list for type 0.
     */
    @Override
    public void showHis(BaseBean<List<LogisticBean>> bean) {
        if (1 == bean.getCode()) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                logisticList.clear();
                if (bean.getData().size() <= 6) {
                    logisticList.addAll(bean.getData());
                } else {
                    for (int i = 0; i < 6; i++) {
                        logisticList.add(bean.getData().get(i));
                    }
                }
                rv_his.setAdapter(nAdapter);
            }
        }
        rv_route.setAdapter(adapter);

    }

    /**
     * When the history request fails, history is hidden but the city list is still attached.
     */
    @Override
    public void showError(String error) {
        rv_his.setVisibility(View.GONE);
        tvHis.setVisibility(View.GONE);
        rv_route.setAdapter(adapter);
    }

    @Override
    public void showError() {

    }

    /**
     * iv_delete clears the text and restores the list and history view. tvMore rejects a blank
     * field, then asks the presenter for remote points matching keyword, the last debounced text.
     */
    @OnClick({R.id.iv_delete, R.id.tvMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etSearch.setText("");
                layout_1.setVisibility(View.VISIBLE);
                rvSearch.setVisibility(View.GONE);
                rv_his.setVisibility(View.VISIBLE);
                tvHis.setVisibility(View.VISIBLE);
                conList.clear();
                // The more button only comes back for waypoint searches.
                if (2 == start) {
                    tvMore.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvMore:
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    showToast("请输入城市名称关键词!");
                    return;
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = Utils.dip2px(this, 90);
                rvSearch.setLayoutParams(lp);
                rvSearch.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                Map<String, String> params = new HashMap<>();
                params.put("point_alias", keyword);
                mPresenter.getData(params);
                etSearch.setSelection(etSearch.getText().toString().trim().length());
                break;
        }
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
    }

    /**
     * Builds the pinyin list on an io thread and delivers it on the main thread. The local
     * contactList inside call shadows the field, so the field is only written in onNext. Sorting
     * follows the order CNPinyin defines, which the index bar's scan relies on.
     */
    private void getPinyinList() {
        subscription = Observable.create(new Observable.OnSubscribe<List<CNPinyin<Contact>>>() {
            @Override
            public void call(Subscriber<? super List<CNPinyin<Contact>>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    List<CNPinyin<Contact>> contactList = CNPinyinFactory.createCNPinyinList(
                            TestUtils.contactList(SearchDestinationActivity.this, jsonBean));
                    Collections.sort(contactList);
                    subscriber.onNext(contactList);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CNPinyin<Contact>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<CNPinyin<Contact>> cnPinyins) {
                        contactList.addAll(cnPinyins);
                        adapter.notifyDataSetChanged();
                        // Indexes every parsed city by numeric adcode for changeStart; an adcode
                        // that is not numeric makes parseInt throw here.
                        for (int i = 0; i < jsonBean.size(); i++) {
                            JsonCityBean contact = jsonBean.get(i);
                            addressidArray.put(Integer.parseInt(contact.getAdcode()), contact);
                        }
                    }
                });
    }

    /**
     * Appends remote points to searchContact without clearing it; the search onNext clears it when
     * the text changes. A missing pcode becomes an empty string. With no data and rows already
     * present, the list is left as it is.
     */
    @Override
    public void showInfo(BaseBean<List<Contact>> bean) {
        if (1 == bean.getCode()) {
            List<Contact> leveList = new ArrayList<>();//一级地址
            if (bean.getData() != null && bean.getData().size() > 0) {
                leveList.addAll(bean.getData());
                for (int i = 0; i < leveList.size(); i++) {
                    String poad = "";
                    if (!TextUtils.isEmpty(leveList.get(i).getPcode())) {
                        poad = leveList.get(i).getPcode();
                    }
                    Contact contact = new Contact(leveList.get(i).getPoint_name(), leveList.get(i).getAddress_id(), leveList.get(i).getPoint_id(), leveList.get(i).getAddress_part1(), poad);
                    searchContact.add(contact);
                }
                madapter.setNewDatas(searchContact);
            } else {
                if (searchContact.size() > 0) {
                    return;
                }
                madapter.setNewDatas(searchContact);
            }
        }
    }

    /**
     * Emits the field text, waits for 300 ms of quiet, then matches off the main thread. switchMap
     * drops the match for an older keyword as soon as a newer one arrives, so a stale result
     * cannot overwrite a newer one.
     */
    private void searchCity() {
        TextViewChangedOnSubscribe plateSubscribe = new TextViewChangedOnSubscribe();
        plateSubscribe.addTextViewWatcher(etSearch);
        subscription = Observable.create(plateSubscribe)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Func1<String, Observable<ArrayList<CNPinyinIndex<Contact>>>>() {
                    @Override
                    public Observable<ArrayList<CNPinyinIndex<Contact>>> call(String s) {
                        return createObservable(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Subscriber<ArrayList<CNPinyinIndex<Contact>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("e" + e.toString());
                    }

                    @Override
                    public void onNext(ArrayList<CNPinyinIndex<Contact>> cnPinyinIndices) {
                        searchContact.clear();
                        // Decided by the live field text, not by the emitted keyword.
                        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                            layout_1.setVisibility(View.GONE);
                            rvSearch.setVisibility(View.VISIBLE);
                            rv_his.setVisibility(View.GONE);
                            tvHis.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Local results sit 150dp down; the remote fallback below moves them
                            // to 90dp.
                            lp.topMargin = Utils.dip2px(SearchDestinationActivity.this, 150);
                            rvSearch.setLayoutParams(lp);
                            for (int i = 0; i < cnPinyinIndices.size(); i++) {
                                searchContact.add(cnPinyinIndices.get(i).cnPinyin.data);
                            }
                            if (searchContact.size() > 0) {
                                madapter.setNewDatas(searchContact);
                            } else {
                                // The remote fallback applies only to waypoint searches of at
                                // least two characters. For example, "ab" with no local match asks
                                // the presenter, but "a" does not.
                                if (keyword.length() >= 2 && 2 == start) {
                                    tvMore.setVisibility(View.GONE);
                                    lp.topMargin = Utils.dip2px(SearchDestinationActivity.this, 90);
                                    rvSearch.setLayoutParams(lp);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("point_alias", keyword);
                                    mPresenter.getData(params);
                                    etSearch.setSelection(etSearch.getText().toString().trim().length());
                                }
                            }
                        } else {
                            // When the field is empty, the full list and history are restored and
                            // the result rows are cleared.
                            conList.clear();
                            layout_1.setVisibility(View.VISIBLE);
                            rvSearch.setVisibility(View.GONE);
                            rv_his.setVisibility(View.VISIBLE);
                            tvHis.setVisibility(View.VISIBLE);
                            if (2 == start) {
                                tvMore.setVisibility(View.VISIBLE);
                            }
                            madapter.setNewDatas(searchContact);
                        }
                    }
                });
    }

    //修改始发地
    public void changeStart(String start_ad) {
        // Records the picked adcode and, only for a route start, may swap a district for its city.
        // The city code keeps the first four digits and appends 00, so 110105 becomes 110100. When
        // the district's area_sign is "1", the company flow takes only the city code. Otherwise,
        // the start fields and ctact take the city's code, name and point id. This needs
        // addressidArray filled, ctact set, and an adcode of at least four digits.
        comAdcode = start_ad;
        if (1 == start) {//修改路线起点位置
            String cityId = start_ad.substring(0, 4) + "00";
            JsonCityBean cityBean = addressidArray.get(Integer.parseInt(cityId));
            if ("1".equals(addressidArray.get(Integer.parseInt(start_ad)).getArea_sign())) {
                if (isCom != 0) {
                    comAdcode = cityBean.getAdcode();
                    return;
                }
                start_adcode = cityBean.getAdcode();
                start_adname = cityBean.getAreaname();
                start_point_id = cityBean.getPoint_id();
                ctact.name = cityBean.getAreaname();
                ctact.setName(cityBean.getAreaname());
                ctact.setPoint_id(cityBean.getPoint_id());
                ctact.setAdcode(cityBean.getAdcode());
            }
        }
    }

    public void mapSearch(String keyword) {
        // Rejects a pick equal to start_adcode. Type 0 opens SearchRouteActivity with both ends
        // and closes; types 1 and 2 return the pick as a result.
        if (ctact.getAdcode().equals(start_adcode)) {
            showToast("起始点和终点不能为同一城市，请重新选择!");
            return;
        }
        Intent intent = new Intent(SearchDestinationActivity.this, SearchRouteActivity.class);
        intent.putExtra("type", type);//判断去下单还是点击地图标注点
        // deliver_id is forwarded only when the caller supplied one.
        if (!TextUtils.isEmpty(deliver_id)) {
            intent.putExtra("deliver_id", deliver_id);
        }
        if (type == 0) {//去下单
            intent.putExtra("start_adcode", start_adcode);
            intent.putExtra("start_adname", start_adname);
            intent.putExtra("end_adcode", ctact.getAdcode());
            intent.putExtra("end_adname", ctact.getName());
            intent.putExtra("start_point_id", start_point_id);
            intent.putExtra("end_point_id", ctact.getPoint_id());
            intent.putExtra("pcoad", ctact.getPcode());
            startActivity(intent);
            finish();
        } else if (1 == type || 2 == type) {
            intent.putExtra("address", ctact.name);
            intent.putExtra("contact", ctact);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private Observable<ArrayList<CNPinyinIndex<Contact>>> createObservable(final String keywork) {
        // Called on the main thread from switchMap. The list is copied and the field is updated
        // here; the returned observable then emits the matches for keywork on an io thread.
        LogUtils.d("conList.size()" + conList.size() + "contactList" + contactList.size());
        // Copying on the main thread keeps the io-thread scan from seeing contactList grow in
        // onNext partway through.
        final ArrayList<CNPinyin<Contact>> source = new ArrayList<>(conList.size() > 0 ? conList : contactList);
        keyword = keywork;
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            etSearch.setSelection(etSearch.getText().toString().trim().length());
        }
        return Observable
                .create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<Contact>>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<CNPinyinIndex<Contact>>> subscriber) {
                        // Emits once and never completes; switchMap unsubscribes it when the next
                        // keyword arrives.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(CNPinyinIndexFactory.indexList(source, keywork));
                            LogUtils.d("keywork" + keywork);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the subscribed Rx chain before teardown so its callbacks no longer reach this
        // activity's views.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
