/*
 * Builds a per-activity object graph that fills each listed activity with a presenter and exposes
 * the Activity supplied by ActivityModule. The constructor runs initialize, initialize1 and
 * initialize2 in that order, and they fill the fields as a chain: first one RetrofitHelper
 * provider read from the parent AppComponent, then one provider per presenter type fed by that
 * helper provider, then one BaseActivity injector per presenter type, then per-activity injectors
 * that simply delegate to the matching BaseActivity injector. Each inject(...) method hands its
 * activity to its own per-activity injector. The Activity provider is scoped to one component,
 * while no presenter provider here is wrapped in a scope.
 */
package com.drarilin.shop.injector.component;

import android.app.Activity;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseActivity_MembersInjector;
import com.drarilin.shop.injector.module.ActivityModule;
import com.drarilin.shop.injector.module.ActivityModule_ProvideActivityFactory;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.BindEnterprisePresenter;
import com.drarilin.shop.presenter.BindEnterprisePresenter_Factory;
import com.drarilin.shop.presenter.BuyNetPresenter;
import com.drarilin.shop.presenter.BuyNetPresenter_Factory;
import com.drarilin.shop.presenter.CitySelectPresenter;
import com.drarilin.shop.presenter.CitySelectPresenter_Factory;
import com.drarilin.shop.presenter.ColleaguePresenter;
import com.drarilin.shop.presenter.ColleaguePresenter_Factory;
import com.drarilin.shop.presenter.ExtendRoutePresent;
import com.drarilin.shop.presenter.ExtendRoutePresent_Factory;
import com.drarilin.shop.presenter.FallAddPresenter;
import com.drarilin.shop.presenter.FallAddPresenter_Factory;
import com.drarilin.shop.presenter.ImOnlinePresenter;
import com.drarilin.shop.presenter.ImOnlinePresenter_Factory;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.presenter.LoginPresenter_Factory;
import com.drarilin.shop.presenter.LogisticsNetPresenter;
import com.drarilin.shop.presenter.LogisticsNetPresenter_Factory;
import com.drarilin.shop.presenter.LogisticsPresenter;
import com.drarilin.shop.presenter.LogisticsPresenter_Factory;
import com.drarilin.shop.presenter.MainPresenter;
import com.drarilin.shop.presenter.MainPresenter_Factory;
import com.drarilin.shop.presenter.MapDestinationPresenter;
import com.drarilin.shop.presenter.MapDestinationPresenter_Factory;
import com.drarilin.shop.presenter.MineAddressPresenter;
import com.drarilin.shop.presenter.MineAddressPresenter_Factory;
import com.drarilin.shop.presenter.MinePresenter;
import com.drarilin.shop.presenter.MinePresenter_Factory;
import com.drarilin.shop.presenter.NetDotPresenter;
import com.drarilin.shop.presenter.NetDotPresenter_Factory;
import com.drarilin.shop.presenter.NoticePresenter;
import com.drarilin.shop.presenter.NoticePresenter_Factory;
import com.drarilin.shop.presenter.PushMessagePresenter;
import com.drarilin.shop.presenter.PushMessagePresenter_Factory;
import com.drarilin.shop.presenter.RoutePresent;
import com.drarilin.shop.presenter.RoutePresent_Factory;
import com.drarilin.shop.presenter.SearchRoutePresenter;
import com.drarilin.shop.presenter.SearchRoutePresenter_Factory;
import com.drarilin.shop.presenter.SplashPresenter;
import com.drarilin.shop.presenter.SplashPresenter_Factory;
import com.drarilin.shop.presenter.WalletPresenter;
import com.drarilin.shop.presenter.WalletPresenter_Factory;
import com.drarilin.shop.presenter.WaybillPresenter;
import com.drarilin.shop.presenter.WaybillPresenter_Factory;
import com.drarilin.shop.ui.imonline.activity.BrowserViewPagerActivity;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;
import com.drarilin.shop.ui.imonline.activity.ChatDetailActivity;
import com.drarilin.shop.ui.imonline.activity.FeedbackActivity;
import com.drarilin.shop.ui.imonline.activity.ForwardMsgActivity;
import com.drarilin.shop.ui.imonline.activity.FriendSettingActivity;
import com.drarilin.shop.ui.imonline.activity.SearchContactsActivity;
import com.drarilin.shop.ui.imonline.activity.SearchForAddFriendActivity;
import com.drarilin.shop.ui.imonline.activity.SearchMoreFriendsActivity;
import com.drarilin.shop.ui.login.BindPhoneActivity;
import com.drarilin.shop.ui.login.GuideActivity;
import com.drarilin.shop.ui.login.LoginActivity;
import com.drarilin.shop.ui.login.LoginCodeActivity;
import com.drarilin.shop.ui.login.SplashActivity;
import com.drarilin.shop.ui.login.VeriyCodeActivity;
import com.drarilin.shop.ui.login.WxLoginActivity;
import com.drarilin.shop.ui.main.activity.ApplyAddActivity;
import com.drarilin.shop.ui.main.activity.ApplySuccessActivity;
import com.drarilin.shop.ui.main.activity.AroundEnterpriseActivity;
import com.drarilin.shop.ui.main.activity.AuthenSuccessActivity;
import com.drarilin.shop.ui.main.activity.BindEnterpriseActivity;
import com.drarilin.shop.ui.main.activity.BuyNetActivity;
import com.drarilin.shop.ui.main.activity.DeliverDetailActivity;
import com.drarilin.shop.ui.main.activity.EnterpriseDetailActivity;
import com.drarilin.shop.ui.main.activity.ErrorRecoveryActivity;
import com.drarilin.shop.ui.main.activity.LogisticsDetaiil2Activity;
import com.drarilin.shop.ui.main.activity.LogisticsFallActivity;
import com.drarilin.shop.ui.main.activity.NoticeActivity;
import com.drarilin.shop.ui.main.activity.NoticePreviewActivity;
import com.drarilin.shop.ui.main.activity.PriceDeliverActivity;
import com.drarilin.shop.ui.main.activity.PrintActivity;
import com.drarilin.shop.ui.main.activity.PushMessageActivity;
import com.drarilin.shop.ui.main.activity.ReceiveGoodsActivity;
import com.drarilin.shop.ui.main.activity.RouteFastActivity;
import com.drarilin.shop.ui.main.activity.SearchCompanyActivity;
import com.drarilin.shop.ui.main.activity.SearchFallCompanyActivity;
import com.drarilin.shop.ui.main.activity.SearchRouteActivity;
import com.drarilin.shop.ui.main.activity.SelectComTransferActivity;
import com.drarilin.shop.ui.main.activity.TransferActivity;
import com.drarilin.shop.ui.main.activity.WaitDeliverActivity;
import com.drarilin.shop.ui.main.activity.WebActivity;
import com.drarilin.shop.ui.mine.activity.ApplyFaceSheetActivity;
import com.drarilin.shop.ui.mine.activity.AuthenNextActivity;
import com.drarilin.shop.ui.mine.activity.BalanceDetailActivity;
import com.drarilin.shop.ui.mine.activity.BindEndNetActivity;
import com.drarilin.shop.ui.mine.activity.BindRouteActivity;
import com.drarilin.shop.ui.mine.activity.CheckColleageActivity;
import com.drarilin.shop.ui.mine.activity.CompantImgActivity;
import com.drarilin.shop.ui.mine.activity.CompanyAuthenActivity;
import com.drarilin.shop.ui.mine.activity.CompanyIntroActivity;
import com.drarilin.shop.ui.mine.activity.CoopDetailActivity;
import com.drarilin.shop.ui.mine.activity.CooperationActivity;
import com.drarilin.shop.ui.mine.activity.EditFreeActivity;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.ExtendAccoutDetailActivity;
import com.drarilin.shop.ui.mine.activity.ExtendDetailActivity;
import com.drarilin.shop.ui.mine.activity.ExtendRouteActivity;
import com.drarilin.shop.ui.mine.activity.FallAddActivity;
import com.drarilin.shop.ui.mine.activity.FallRecordDetailActivity;
import com.drarilin.shop.ui.mine.activity.FallRecordsActivity;
import com.drarilin.shop.ui.mine.activity.FreePickActivity;
import com.drarilin.shop.ui.mine.activity.FreePickDetailActivity;
import com.drarilin.shop.ui.mine.activity.FreePickListActivity;
import com.drarilin.shop.ui.mine.activity.FreeRecordsActivity;
import com.drarilin.shop.ui.mine.activity.HasPwdActivity;
import com.drarilin.shop.ui.mine.activity.HistoryLogisticsActivity;
import com.drarilin.shop.ui.mine.activity.ImageEnlargeActivity;
import com.drarilin.shop.ui.mine.activity.LogisticsComActivity;
import com.drarilin.shop.ui.mine.activity.LogisticsDotActivity;
import com.drarilin.shop.ui.mine.activity.MapAddressActivity;
import com.drarilin.shop.ui.mine.activity.MineAddressActivity;
import com.drarilin.shop.ui.mine.activity.MineCodeActivity;
import com.drarilin.shop.ui.mine.activity.MineColleagueActivity;
import com.drarilin.shop.ui.mine.activity.MineCollectActivity;
import com.drarilin.shop.ui.mine.activity.MineExtendsActivity;
import com.drarilin.shop.ui.mine.activity.MineRouteActivity;
import com.drarilin.shop.ui.mine.activity.MineSetActivity;
import com.drarilin.shop.ui.mine.activity.MineWalletActivity;
import com.drarilin.shop.ui.mine.activity.MineinfoActivity;
import com.drarilin.shop.ui.mine.activity.ModifyPwdActivity;
import com.drarilin.shop.ui.mine.activity.NameAuthenActivity;
import com.drarilin.shop.ui.mine.activity.NeedKnowActivity;
import com.drarilin.shop.ui.mine.activity.NetAddreeActivity;
import com.drarilin.shop.ui.mine.activity.NetAuthenActivity;
import com.drarilin.shop.ui.mine.activity.NetAuthenSuccessActivity;
import com.drarilin.shop.ui.mine.activity.NetDotActivity;
import com.drarilin.shop.ui.mine.activity.NikeNameActivity;
import com.drarilin.shop.ui.mine.activity.NoticeAddActivity;
import com.drarilin.shop.ui.mine.activity.PayPwdSetActivity;
import com.drarilin.shop.ui.mine.activity.PwdCodeActivity;
import com.drarilin.shop.ui.mine.activity.RechargeActivity;
import com.drarilin.shop.ui.mine.activity.RouteAddActivity;
import com.drarilin.shop.ui.mine.activity.RouteChildListActivity;
import com.drarilin.shop.ui.mine.activity.RouteFinishActivity;
import com.drarilin.shop.ui.mine.activity.RouteNetDotActivity;
import com.drarilin.shop.ui.mine.activity.RouteRecordDetailActivity;
import com.drarilin.shop.ui.mine.activity.RouteRecordsActivity;
import com.drarilin.shop.ui.mine.activity.SearchDestinationActivity;
import com.drarilin.shop.ui.mine.activity.SelectAddressActivity;
import com.drarilin.shop.ui.mine.activity.SelectDotActivity;
import com.drarilin.shop.ui.mine.activity.SelectTransferActivity;
import com.drarilin.shop.ui.mine.activity.ServiceEditActivity;
import com.drarilin.shop.ui.mine.activity.SetRoutePriceActivity;
import com.drarilin.shop.ui.mine.activity.TiXianActivity;
import com.drarilin.shop.ui.mine.activity.TiXianDetailActivity;
import com.drarilin.shop.ui.mine.activity.ToExamineActivity;
import com.drarilin.shop.ui.mine.activity.TransferRouteAddActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by routing each inject call to a prepared injector. Every field is
 * assigned once during construction and only read afterwards, so an instance is fully wired by the
 * time Builder.build() returns it.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in ScopedProvider, so the Activity made by the module factory is created on the first
   * get() and the same object is returned by every later getActivity() on this component. No
   * presenter factory here receives it.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Asks the AppComponent for its RetrofitHelper on every get() and caches nothing itself; all 22
   * presenter factories below share this single provider.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Feeds only baseActivityMainMembersInjector, which in turn serves only MainActivity.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Injector for BaseActivity<MainPresenter>; mainActivityMembersInjector is the only one that
   * delegates to it.
   */
  private MembersInjector<BaseActivity<MainPresenter>> baseActivityMainMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * The most widely shared presenter provider: through its BaseActivity injector it backs
   * LoginActivity and many other screens, such as PrintActivity, WebActivity, MineSetActivity and
   * TiXianActivity.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Delegate target for every activity injector wired to the Login presenter. Because delegatingTo
   * only accepts an injector for a supertype, each of those activity classes must extend
   * BaseActivity<LoginPresenter>; changing one's presenter type means rewiring its injector here
   * as well.
   */
  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityLoginMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Backs NoticeActivity and NoticeAddActivity through baseActivityNoticeMembersInjector.
   */
  private Provider<NoticePresenter> noticePresenterProvider;

  private MembersInjector<BaseActivity<NoticePresenter>> baseActivityNoticeMembersInjector;

  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  /**
   * Backs WaitDeliverActivity, HistoryLogisticsActivity, ReceiveGoodsActivity,
   * DeliverDetailActivity and MineCollectActivity.
   */
  private Provider<WaybillPresenter> waybillPresenterProvider;

  private MembersInjector<BaseActivity<WaybillPresenter>> baseActivityWaybillMembersInjector;

  private MembersInjector<WaitDeliverActivity> waitDeliverActivityMembersInjector;

  /**
   * Backs GuideActivity, ImageEnlargeActivity and NikeNameActivity through
   * baseActivityMineMembersInjector.
   */
  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<BaseActivity<MinePresenter>> baseActivityMineMembersInjector;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  /**
   * Like wxLogin, bindPhone, loginCode, veriyCode and priceDeliver below, delegates to the Login
   * BaseActivity injector, not to one of its own.
   */
  private MembersInjector<PrintActivity> printActivityMembersInjector;

  private MembersInjector<WxLoginActivity> wxLoginActivityMembersInjector;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  private MembersInjector<LoginCodeActivity> loginCodeActivityMembersInjector;

  private MembersInjector<VeriyCodeActivity> veriyCodeActivityMembersInjector;

  private MembersInjector<PriceDeliverActivity> priceDeliverActivityMembersInjector;

  /**
   * Used only by SplashActivity, through baseActivitySplashMembersInjector.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<BaseActivity<SplashPresenter>> baseActivitySplashMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<CooperationActivity> cooperationActivityMembersInjector;

  private MembersInjector<CoopDetailActivity> coopDetailActivityMembersInjector;

  private MembersInjector<MineinfoActivity> mineinfoActivityMembersInjector;

  private MembersInjector<ImageEnlargeActivity> imageEnlargeActivityMembersInjector;

  private MembersInjector<NikeNameActivity> nikeNameActivityMembersInjector;

  /**
   * Backs NameAuthenActivity, BindEnterpriseActivity, EnterpriseDetailActivity,
   * CompanyAuthenActivity, ApplyAddActivity and AuthenNextActivity.
   */
  private Provider<BindEnterprisePresenter> bindEnterprisePresenterProvider;

  private MembersInjector<BaseActivity<BindEnterprisePresenter>> baseActivityBindEnterpriseMembersInjector;

  private MembersInjector<NameAuthenActivity> nameAuthenActivityMembersInjector;

  private MembersInjector<MineCodeActivity> mineCodeActivityMembersInjector;

  /**
   * Backs MineWalletActivity, RechargeActivity, PayPwdSetActivity and NeedKnowActivity.
   */
  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<BaseActivity<WalletPresenter>> baseActivityWalletMembersInjector;

  private MembersInjector<MineWalletActivity> mineWalletActivityMembersInjector;

  /**
   * Backs the largest group after Login: BalanceDetail, ExtendRoute, MineExtends, ExtendDetail,
   * ExtendAccoutDetail, RouteRecords, RouteRecordDetail, FallRecords, FallRecordDetail,
   * FreeRecords and FreePickDetail activities.
   */
  private Provider<ExtendRoutePresent> extendRoutePresentProvider;

  private MembersInjector<BaseActivity<ExtendRoutePresent>> baseActivityExtendRouteMembersInjector;

  /**
   * Delegates to the ExtendRoute injector, not to the Wallet injector used by MineWalletActivity
   * and RechargeActivity.
   */
  private MembersInjector<BalanceDetailActivity> balanceDetailActivityMembersInjector;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private MembersInjector<TiXianActivity> tiXianActivityMembersInjector;

  private MembersInjector<TiXianDetailActivity> tiXianDetailActivityMembersInjector;

  private MembersInjector<HistoryLogisticsActivity> historyLogisticsActivityMembersInjector;

  private MembersInjector<BindEnterpriseActivity> bindEnterpriseActivityMembersInjector;

  private MembersInjector<AroundEnterpriseActivity> aroundEnterpriseActivityMembersInjector;

  private MembersInjector<EnterpriseDetailActivity> enterpriseDetailActivityMembersInjector;

  private MembersInjector<AuthenSuccessActivity> authenSuccessActivityMembersInjector;

  private MembersInjector<CompanyAuthenActivity> companyAuthenActivityMembersInjector;

  private MembersInjector<ReceiveGoodsActivity> receiveGoodsActivityMembersInjector;

  private MembersInjector<NoticePreviewActivity> noticePreviewActivityMembersInjector;

  private MembersInjector<TransferActivity> transferActivityMembersInjector;

  private MembersInjector<MineSetActivity> mineSetActivityMembersInjector;

  private MembersInjector<ModifyPwdActivity> modifyPwdActivityMembersInjector;

  private MembersInjector<HasPwdActivity> hasPwdActivityMembersInjector;

  private MembersInjector<PwdCodeActivity> pwdCodeActivityMembersInjector;

  private MembersInjector<ApplyFaceSheetActivity> applyFaceSheetActivityMembersInjector;

  /**
   * Backs MineRoute, RouteAdd, RouteFinish, TransferRouteAdd, RouteFast, SelectTransfer,
   * RouteChildList, SetRoutePrice, BindRoute and BindEndNet activities.
   */
  private Provider<RoutePresent> routePresentProvider;

  private MembersInjector<BaseActivity<RoutePresent>> baseActivityRouteMembersInjector;

  private MembersInjector<MineRouteActivity> mineRouteActivityMembersInjector;

  private MembersInjector<RouteAddActivity> routeAddActivityMembersInjector;

  private MembersInjector<RouteFinishActivity> routeFinishActivityMembersInjector;

  /**
   * Backs EstablishAddress, NetDot, SelectDot, NetAddree, FreePick and FreePickList activities.
   */
  private Provider<NetDotPresenter> netDotPresenterProvider;

  private MembersInjector<BaseActivity<NetDotPresenter>> baseActivityNetDotMembersInjector;

  private MembersInjector<EstablishAddressActivity> establishAddressActivityMembersInjector;

  /**
   * Used only by SearchDestinationActivity.
   */
  private Provider<MapDestinationPresenter> mapDestinationPresenterProvider;

  private MembersInjector<BaseActivity<MapDestinationPresenter>>
      baseActivityMapDestinationMembersInjector;

  private MembersInjector<SearchDestinationActivity> searchDestinationActivityMembersInjector;

  private MembersInjector<MineAddressActivity> mineAddressActivityMembersInjector;

  private MembersInjector<SelectAddressActivity> selectAddressActivityMembersInjector;

  private MembersInjector<EditFreeActivity> editFreeActivityMembersInjector;

  /**
   * Backs MineColleagueActivity and CheckColleageActivity; both its provider and injector are
   * created in initialize1.
   */
  private Provider<ColleaguePresenter> colleaguePresenterProvider;

  private MembersInjector<BaseActivity<ColleaguePresenter>> baseActivityColleagueMembersInjector;

  private MembersInjector<MineColleagueActivity> mineColleagueActivityMembersInjector;

  private MembersInjector<TransferRouteAddActivity> transferRouteAddActivityMembersInjector;

  private MembersInjector<ToExamineActivity> toExamineActivityMembersInjector;

  private MembersInjector<NetDotActivity> netDotActivityMembersInjector;

  private MembersInjector<SelectDotActivity> selectDotActivityMembersInjector;

  private MembersInjector<RouteFastActivity> routeFastActivityMembersInjector;

  /**
   * Backs ApplySuccessActivity and SearchRouteActivity; MineAddressActivity itself delegates to
   * the Login injector.
   */
  private Provider<MineAddressPresenter> mineAddressPresenterProvider;

  private MembersInjector<BaseActivity<MineAddressPresenter>>
      baseActivityMineAddressMembersInjector;

  private MembersInjector<ApplySuccessActivity> applySuccessActivityMembersInjector;

  private MembersInjector<SelectTransferActivity> selectTransferActivityMembersInjector;

  private MembersInjector<CompanyIntroActivity> companyIntroActivityMembersInjector;

  private MembersInjector<CheckColleageActivity> checkColleageActivityMembersInjector;

  private MembersInjector<MapAddressActivity> mapAddressActivityMembersInjector;

  private MembersInjector<ApplyAddActivity> applyAddActivityMembersInjector;

  private MembersInjector<DeliverDetailActivity> deliverDetailActivityMembersInjector;

  private MembersInjector<WebActivity> webActivityMembersInjector;

  private MembersInjector<ExtendRouteActivity> extendRouteActivityMembersInjector;

  private MembersInjector<MineExtendsActivity> mineExtendsActivityMembersInjector;

  private MembersInjector<ExtendDetailActivity> extendDetailActivityMembersInjector;

  /**
   * Backs LogisticsDetaiil2Activity and LogisticsFallActivity.
   */
  private Provider<LogisticsPresenter> logisticsPresenterProvider;

  private MembersInjector<BaseActivity<LogisticsPresenter>> baseActivityLogisticsMembersInjector;

  private MembersInjector<LogisticsDetaiil2Activity> logisticsDetaiil2ActivityMembersInjector;

  private MembersInjector<ExtendAccoutDetailActivity> extendAccoutDetailActivityMembersInjector;

  private MembersInjector<SearchRouteActivity> searchRouteActivityMembersInjector;

  private MembersInjector<AuthenNextActivity> authenNextActivityMembersInjector;

  private MembersInjector<NetAuthenActivity> netAuthenActivityMembersInjector;

  private MembersInjector<NetAuthenSuccessActivity> netAuthenSuccessActivityMembersInjector;

  /**
   * Used only by PushMessageActivity.
   */
  private Provider<PushMessagePresenter> pushMessagePresenterProvider;

  private MembersInjector<BaseActivity<PushMessagePresenter>>
      baseActivityPushMessageMembersInjector;

  private MembersInjector<PushMessageActivity> pushMessageActivityMembersInjector;

  /**
   * Used only by BuyNetActivity.
   */
  private Provider<BuyNetPresenter> buyNetPresenterProvider;

  private MembersInjector<BaseActivity<BuyNetPresenter>> baseActivityBuyNetMembersInjector;

  private MembersInjector<BuyNetActivity> buyNetActivityMembersInjector;

  private MembersInjector<PayPwdSetActivity> payPwdSetActivityMembersInjector;

  private MembersInjector<NoticeAddActivity> noticeAddActivityMembersInjector;

  /**
   * Backs all nine imonline activities: BrowserViewPager, Chat, ChatDetail, Feedback, ForwardMsg,
   * FriendSetting, SearchContacts, SearchForAddFriend and SearchMoreFriends.
   */
  private Provider<ImOnlinePresenter> imOnlinePresenterProvider;

  private MembersInjector<BaseActivity<ImOnlinePresenter>> baseActivityImOnlineMembersInjector;

  private MembersInjector<BrowserViewPagerActivity> browserViewPagerActivityMembersInjector;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private MembersInjector<ChatDetailActivity> chatDetailActivityMembersInjector;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private MembersInjector<ForwardMsgActivity> forwardMsgActivityMembersInjector;

  private MembersInjector<FriendSettingActivity> friendSettingActivityMembersInjector;

  private MembersInjector<SearchContactsActivity> searchContactsActivityMembersInjector;

  private MembersInjector<SearchForAddFriendActivity> searchForAddFriendActivityMembersInjector;

  private MembersInjector<SearchMoreFriendsActivity> searchMoreFriendsActivityMembersInjector;

  private MembersInjector<RouteChildListActivity> routeChildListActivityMembersInjector;

  private MembersInjector<SetRoutePriceActivity> setRoutePriceActivityMembersInjector;

  private MembersInjector<NetAddreeActivity> netAddreeActivityMembersInjector;

  private MembersInjector<BindRouteActivity> bindRouteActivityMembersInjector;

  private MembersInjector<RouteRecordsActivity> routeRecordsActivityMembersInjector;

  private MembersInjector<RouteRecordDetailActivity> routeRecordDetailActivityMembersInjector;

  /**
   * Backs LogisticsComActivity, LogisticsDotActivity and RouteNetDotActivity.
   */
  private Provider<LogisticsNetPresenter> logisticsNetPresenterProvider;

  private MembersInjector<BaseActivity<LogisticsNetPresenter>>
      baseActivityLogisticsNetMembersInjector;

  private MembersInjector<LogisticsComActivity> logisticsComActivityMembersInjector;

  private MembersInjector<LogisticsDotActivity> logisticsDotActivityMembersInjector;

  private MembersInjector<RouteNetDotActivity> routeNetDotActivityMembersInjector;

  private MembersInjector<BindEndNetActivity> bindEndNetActivityMembersInjector;

  /**
   * Backs SearchCompanyActivity, ErrorRecoveryActivity and SearchFallCompanyActivity;
   * SearchRouteActivity uses the MineAddress injector instead.
   */
  private Provider<SearchRoutePresenter> searchRoutePresenterProvider;

  private MembersInjector<BaseActivity<SearchRoutePresenter>>
      baseActivitySearchRouteMembersInjector;

  private MembersInjector<SearchCompanyActivity> searchCompanyActivityMembersInjector;

  /**
   * Used only by SelectComTransferActivity.
   */
  private Provider<CitySelectPresenter> citySelectPresenterProvider;

  private MembersInjector<BaseActivity<CitySelectPresenter>> baseActivityCitySelectMembersInjector;

  private MembersInjector<SelectComTransferActivity> selectComTransferActivityMembersInjector;

  private MembersInjector<ErrorRecoveryActivity> errorRecoveryActivityMembersInjector;

  private MembersInjector<MineCollectActivity> mineCollectActivityMembersInjector;

  private MembersInjector<SearchFallCompanyActivity> searchFallCompanyActivityMembersInjector;

  private MembersInjector<LogisticsFallActivity> logisticsFallActivityMembersInjector;

  /**
   * Backs ServiceEditActivity, CompantImgActivity and FallAddActivity.
   */
  private Provider<FallAddPresenter> fallAddPresenterProvider;

  private MembersInjector<BaseActivity<FallAddPresenter>> baseActivityFallAddMembersInjector;

  private MembersInjector<ServiceEditActivity> serviceEditActivityMembersInjector;

  private MembersInjector<CompantImgActivity> compantImgActivityMembersInjector;

  private MembersInjector<FallAddActivity> fallAddActivityMembersInjector;

  private MembersInjector<FallRecordsActivity> fallRecordsActivityMembersInjector;

  private MembersInjector<FallRecordDetailActivity> fallRecordDetailActivityMembersInjector;

  private MembersInjector<NeedKnowActivity> needKnowActivityMembersInjector;

  private MembersInjector<FreePickActivity> freePickActivityMembersInjector;

  private MembersInjector<FreePickListActivity> freePickListActivityMembersInjector;

  private MembersInjector<FreeRecordsActivity> freeRecordsActivityMembersInjector;

  private MembersInjector<FreePickDetailActivity> freePickDetailActivityMembersInjector;

  /**
   * Only reachable from Builder.build(), after both inputs are checked. The three steps must run
   * in this order: initialize1 and initialize2 reuse BaseActivity injectors assigned in
   * initialize, so swapping the calls would pass fields that are still null to delegatingTo.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
    initialize2(builder);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private; a caller must set both
   * activityModule and appComponent before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets up the shared RetrofitHelper provider first, then, for each presenter type in turn, its
   * provider, its BaseActivity injector and the activity injectors that delegate to it. Within
   * this method a field is always assigned before any later line reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module instance is taken from the builder at this point, and ScopedProvider keeps the
    // first Activity the module factory produces, for the rest of this component's life.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // An anonymous Factory that copies builder.appComponent into its own final field when this
    // line runs, so each get() asks that AppComponent for the helper again rather than holding one
    // instance here.
    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            // Whether repeated calls return the same helper is up to the AppComponent, not to this
            // provider.
            RetrofitHelper provided = appComponent.retrofitHelper();
            // retrofitHelper() is not marked @Nullable, so a null result fails fast here with a
            // NullPointerException instead of being handed to a presenter constructor.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // retrofitHelperProvider is read when this call runs, which is why it is assigned above; had
    // it been null at this point, the factory would hold null. The noOp injector means no members
    // of the presenter are injected after construction.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), this.retrofitHelperProvider);

    // The supertype injector is noOp, so nothing is injected for classes above BaseActivity, and
    // mainPresenterProvider is passed in, so each injection through this injector draws on that
    // provider.
    this.baseActivityMainMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), mainPresenterProvider);

    // delegatingTo reuses the BaseActivity injector as-is, so MainActivity receives only the
    // members BaseActivity<MainPresenter> declares.
    this.mainActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMainMembersInjector);

    // Same shape as the Main presenter: a factory over the shared helper provider, with no member
    // injection of its own.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), this.retrofitHelperProvider);

    // Assigned here in initialize so that the many Login-wired activity injectors in initialize1
    // can read it.
    this.baseActivityLoginMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);

    // LoginActivity is the first of many activities routed to the Login injector.
    this.loginActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.noticePresenterProvider =
        NoticePresenter_Factory.create(
            MembersInjectors.<NoticePresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityNoticeMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), noticePresenterProvider);

    this.noticeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityNoticeMembersInjector);

    // Waybill provider and injector are created before WaitDeliverActivity's injector, which is
    // the first reader of baseActivityWaybillMembersInjector.
    this.waybillPresenterProvider =
        WaybillPresenter_Factory.create(
            MembersInjectors.<WaybillPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityWaybillMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), waybillPresenterProvider);

    this.waitDeliverActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityWaybillMembersInjector);

    // The Mine presenter follows the same pattern and must be assigned before
    // guideActivityMembersInjector reads its BaseActivity injector.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityMineMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), minePresenterProvider);

    // GuideActivity draws on the Mine injector, not on the Login or Splash ones.
    this.guideActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMineMembersInjector);

    // This and the next five assignments reuse the Login injector, so injection for Print,
    // WxLogin, BindPhone, LoginCode, VeriyCode and PriceDeliver activities draws on
    // loginPresenterProvider.
    this.printActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.wxLoginActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.bindPhoneActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.loginCodeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.veriyCodeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.priceDeliverActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // The Splash provider and injector serve only SplashActivity.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivitySplashMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), splashPresenterProvider);

    this.splashActivityMembersInjector = MembersInjectors.delegatingTo(baseActivitySplashMembersInjector);

    // Cooperation, CoopDetail and Mineinfo activities also reuse the Login injector.
    this.cooperationActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.coopDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.mineinfoActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // ImageEnlarge and NikeName activities share the Mine injector with GuideActivity.
    this.imageEnlargeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMineMembersInjector);

    this.nikeNameActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMineMembersInjector);

    // Created here so NameAuthenActivity below and the enterprise screens later in this method can
    // delegate to its BaseActivity injector.
    this.bindEnterprisePresenterProvider =
        BindEnterprisePresenter_Factory.create(
            MembersInjectors.<BindEnterprisePresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityBindEnterpriseMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), bindEnterprisePresenterProvider);

    // The first of six activities routed through the BindEnterprise injector.
    this.nameAuthenActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityBindEnterpriseMembersInjector);

    // MineCodeActivity goes through the Login injector.
    this.mineCodeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Wallet provider and injector are built in this method because initialize1 and initialize2
    // both read baseActivityWalletMembersInjector.
    this.walletPresenterProvider =
        WalletPresenter_Factory.create(
            MembersInjectors.<WalletPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityWalletMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), walletPresenterProvider);

    // Only MineWalletActivity, RechargeActivity, PayPwdSetActivity and NeedKnowActivity delegate
    // to the Wallet injector.
    this.mineWalletActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityWalletMembersInjector);

    // Built here because initialize1 and initialize2 both read
    // baseActivityExtendRouteMembersInjector for their record and detail screens.
    this.extendRoutePresentProvider =
        ExtendRoutePresent_Factory.create(
            MembersInjectors.<ExtendRoutePresent>noOp(), this.retrofitHelperProvider);

    this.baseActivityExtendRouteMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), extendRoutePresentProvider);

    // BalanceDetailActivity draws on the ExtendRoute injector.
    this.balanceDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);

    // RechargeActivity reuses the Wallet injector assigned just above.
    this.rechargeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityWalletMembersInjector);

    // TiXian and TiXianDetail activities go through the Login injector.
    this.tiXianActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.tiXianDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // HistoryLogisticsActivity shares the Waybill injector with WaitDeliverActivity.
    this.historyLogisticsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityWaybillMembersInjector);

    // BindEnterprise, EnterpriseDetail and CompanyAuthen activities all delegate to the
    // BindEnterprise injector; AroundEnterprise and AuthenSuccess, between them, use the Login
    // injector.
    this.bindEnterpriseActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityBindEnterpriseMembersInjector);

    this.aroundEnterpriseActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.enterpriseDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityBindEnterpriseMembersInjector);

    this.authenSuccessActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.companyAuthenActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityBindEnterpriseMembersInjector);

    // ReceiveGoodsActivity uses the Waybill injector.
    this.receiveGoodsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityWaybillMembersInjector);

    // NoticePreviewActivity and the six assignments after it, through ApplyFaceSheetActivity, all
    // reuse the Login injector rather than the Notice one.
    this.noticePreviewActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.transferActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.mineSetActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.modifyPwdActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.hasPwdActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.pwdCodeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.applyFaceSheetActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // The Route provider and injector are created before the three route activity injectors that
    // follow and before initialize1 reuses them.
    this.routePresentProvider =
        RoutePresent_Factory.create(
            MembersInjectors.<RoutePresent>noOp(), this.retrofitHelperProvider);

    this.baseActivityRouteMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), routePresentProvider);

    this.mineRouteActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    this.routeAddActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    this.routeFinishActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    // Built here because initialize1 and initialize2 also delegate several screens to
    // baseActivityNetDotMembersInjector.
    this.netDotPresenterProvider =
        NetDotPresenter_Factory.create(
            MembersInjectors.<NetDotPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityNetDotMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), netDotPresenterProvider);

    // EstablishAddressActivity is the first NetDot-wired activity.
    this.establishAddressActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityNetDotMembersInjector);

    // The MapDestination provider and injector serve only SearchDestinationActivity.
    this.mapDestinationPresenterProvider =
        MapDestinationPresenter_Factory.create(
            MembersInjectors.<MapDestinationPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityMapDestinationMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), mapDestinationPresenterProvider);

    // Last assignment in initialize; from here on, the BaseActivity injectors later methods depend
    // on are all set.
    this.searchDestinationActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMapDestinationMembersInjector);
  }

  /**
   * Continues the same pattern. Every BaseActivity injector it reuses but does not create (Login,
   * Route, NetDot, BindEnterprise, Waybill, ExtendRoute, Wallet, Notice) was assigned in
   * initialize, which is why it must run second.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    // MineAddress, SelectAddress and EditFree activities use the Login injector.
    this.mineAddressActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.selectAddressActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.editFreeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Colleague provider and injector are created here, before the two colleague screens read
    // them.
    this.colleaguePresenterProvider =
        ColleaguePresenter_Factory.create(
            MembersInjectors.<ColleaguePresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityColleagueMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), colleaguePresenterProvider);

    this.mineColleagueActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityColleagueMembersInjector);

    // TransferRouteAddActivity uses the Route injector from initialize.
    this.transferRouteAddActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    // ToExamineActivity uses the Login injector.
    this.toExamineActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // NetDot and SelectDot activities share the NetDot injector with EstablishAddressActivity.
    this.netDotActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityNetDotMembersInjector);

    this.selectDotActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityNetDotMembersInjector);

    // RouteFastActivity also goes through the Route injector.
    this.routeFastActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    // Created here and read by ApplySuccessActivity below and by SearchRouteActivity later in this
    // method.
    this.mineAddressPresenterProvider =
        MineAddressPresenter_Factory.create(
            MembersInjectors.<MineAddressPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityMineAddressMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), mineAddressPresenterProvider);

    this.applySuccessActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMineAddressMembersInjector);

    // SelectTransferActivity uses the Route injector, unlike SelectComTransferActivity, which uses
    // the CitySelect one.
    this.selectTransferActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    // CompanyIntroActivity uses the Login injector.
    this.companyIntroActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // CheckColleageActivity reuses the Colleague injector assigned earlier in this method.
    this.checkColleageActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityColleagueMembersInjector);

    // MapAddressActivity uses the Login injector.
    this.mapAddressActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // ApplyAddActivity delegates to the BindEnterprise injector from initialize.
    this.applyAddActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityBindEnterpriseMembersInjector);

    // DeliverDetailActivity uses the Waybill injector.
    this.deliverDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityWaybillMembersInjector);

    // WebActivity uses the Login injector.
    this.webActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // ExtendRoute, MineExtends and ExtendDetail activities share the ExtendRoute injector from
    // initialize.
    this.extendRouteActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);

    this.mineExtendsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);

    this.extendDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);

    // Logistics provider and injector are created before LogisticsDetaiil2Activity and, further
    // down, LogisticsFallActivity read them.
    this.logisticsPresenterProvider =
        LogisticsPresenter_Factory.create(
            MembersInjectors.<LogisticsPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityLogisticsMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), logisticsPresenterProvider);

    this.logisticsDetaiil2ActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLogisticsMembersInjector);

    // ExtendAccoutDetailActivity uses the ExtendRoute injector.
    this.extendAccoutDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);

    // SearchRouteActivity draws on the MineAddress injector, not on the SearchRoute one created
    // later in this method.
    this.searchRouteActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMineAddressMembersInjector);

    // AuthenNextActivity uses the BindEnterprise injector.
    this.authenNextActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityBindEnterpriseMembersInjector);

    // NetAuthen and NetAuthenSuccess activities use the Login injector.
    this.netAuthenActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.netAuthenSuccessActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // The PushMessage provider and injector serve only PushMessageActivity.
    this.pushMessagePresenterProvider =
        PushMessagePresenter_Factory.create(
            MembersInjectors.<PushMessagePresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityPushMessageMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), pushMessagePresenterProvider);

    this.pushMessageActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityPushMessageMembersInjector);

    // The BuyNet provider and injector serve only BuyNetActivity.
    this.buyNetPresenterProvider =
        BuyNetPresenter_Factory.create(
            MembersInjectors.<BuyNetPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityBuyNetMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), buyNetPresenterProvider);

    this.buyNetActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityBuyNetMembersInjector);

    // PayPwdSetActivity reuses the Wallet injector from initialize.
    this.payPwdSetActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityWalletMembersInjector);

    // NoticeAddActivity shares the Notice injector with NoticeActivity.
    this.noticeAddActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityNoticeMembersInjector);

    // The ImOnline provider must be set before the nine imonline activity injectors below read its
    // BaseActivity injector.
    this.imOnlinePresenterProvider =
        ImOnlinePresenter_Factory.create(
            MembersInjectors.<ImOnlinePresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityImOnlineMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), imOnlinePresenterProvider);

    // This and the next eight assignments route every imonline activity through the same ImOnline
    // injector.
    this.browserViewPagerActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityImOnlineMembersInjector);

    this.chatActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityImOnlineMembersInjector);

    this.chatDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityImOnlineMembersInjector);

    this.feedbackActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityImOnlineMembersInjector);

    this.forwardMsgActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityImOnlineMembersInjector);

    this.friendSettingActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityImOnlineMembersInjector);

    this.searchContactsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityImOnlineMembersInjector);

    this.searchForAddFriendActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityImOnlineMembersInjector);

    this.searchMoreFriendsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityImOnlineMembersInjector);

    // RouteChildList and SetRoutePrice activities use the Route injector.
    this.routeChildListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    this.setRoutePriceActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    // NetAddreeActivity uses the NetDot injector.
    this.netAddreeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityNetDotMembersInjector);

    // BindRouteActivity uses the Route injector.
    this.bindRouteActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    // RouteRecords and RouteRecordDetail activities draw on the ExtendRoute injector, not on the
    // Route one.
    this.routeRecordsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);

    this.routeRecordDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);

    // The LogisticsNet provider and injector serve LogisticsCom, LogisticsDot and RouteNetDot
    // activities.
    this.logisticsNetPresenterProvider =
        LogisticsNetPresenter_Factory.create(
            MembersInjectors.<LogisticsNetPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityLogisticsNetMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), logisticsNetPresenterProvider);

    this.logisticsComActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLogisticsNetMembersInjector);

    this.logisticsDotActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLogisticsNetMembersInjector);

    this.routeNetDotActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLogisticsNetMembersInjector);

    // BindEndNetActivity uses the Route injector, not the LogisticsNet one.
    this.bindEndNetActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    // The SearchRoute provider and injector are created here and serve SearchCompany,
    // ErrorRecovery and SearchFallCompany activities.
    this.searchRoutePresenterProvider =
        SearchRoutePresenter_Factory.create(
            MembersInjectors.<SearchRoutePresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivitySearchRouteMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), searchRoutePresenterProvider);

    this.searchCompanyActivityMembersInjector = MembersInjectors.delegatingTo(baseActivitySearchRouteMembersInjector);

    // The CitySelect provider and injector serve only SelectComTransferActivity.
    this.citySelectPresenterProvider =
        CitySelectPresenter_Factory.create(
            MembersInjectors.<CitySelectPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityCitySelectMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), citySelectPresenterProvider);

    this.selectComTransferActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityCitySelectMembersInjector);

    // ErrorRecoveryActivity uses the SearchRoute injector.
    this.errorRecoveryActivityMembersInjector = MembersInjectors.delegatingTo(baseActivitySearchRouteMembersInjector);

    // MineCollectActivity uses the Waybill injector.
    this.mineCollectActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityWaybillMembersInjector);

    // SearchFallCompanyActivity uses the SearchRoute injector.
    this.searchFallCompanyActivityMembersInjector = MembersInjectors.delegatingTo(baseActivitySearchRouteMembersInjector);

    // LogisticsFallActivity reuses the Logistics injector created earlier in this method.
    this.logisticsFallActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityLogisticsMembersInjector);

    // The FallAdd provider and injector serve ServiceEdit, CompantImg and FallAdd activities.
    this.fallAddPresenterProvider =
        FallAddPresenter_Factory.create(
            MembersInjectors.<FallAddPresenter>noOp(), this.retrofitHelperProvider);

    this.baseActivityFallAddMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.noOp(), fallAddPresenterProvider);

    this.serviceEditActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityFallAddMembersInjector);

    this.compantImgActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityFallAddMembersInjector);

    this.fallAddActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityFallAddMembersInjector);

    // FallRecords and FallRecordDetail activities use the ExtendRoute injector, not the FallAdd
    // one.
    this.fallRecordsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);

    this.fallRecordDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);
  }

  /**
   * Wires the last five activity injectors; all three BaseActivity injectors it reads (Wallet,
   * NetDot, ExtendRoute) come from initialize, so it only needs to run after that method.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // NeedKnowActivity uses the Wallet injector.
    this.needKnowActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityWalletMembersInjector);

    // FreePick and FreePickList activities use the NetDot injector.
    this.freePickActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityNetDotMembersInjector);

    this.freePickListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityNetDotMembersInjector);

    // FreeRecords and FreePickDetail activities use the ExtendRoute injector.
    this.freeRecordsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);

    this.freePickDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityExtendRouteMembersInjector);
  }

  /**
   * Because provideActivityProvider is a ScopedProvider, repeated calls on one component return
   * the same Activity; a second component built from the same builder has its own.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Only routes the call; the injection itself is done by the BaseActivity injector built from
   * mainPresenterProvider.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Goes through the Login BaseActivity injector, shared with many other activities below.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Goes through the Notice BaseActivity injector, shared with NoticeAddActivity.
   */
  @Override
  public void inject(NoticeActivity noticeActivity) {
    noticeActivityMembersInjector.injectMembers(noticeActivity);
  }

  /**
   * Goes through the Waybill BaseActivity injector.
   */
  @Override
  public void inject(WaitDeliverActivity waitDeliverActivity) {
    waitDeliverActivityMembersInjector.injectMembers(waitDeliverActivity);
  }

  /**
   * Goes through the Mine BaseActivity injector.
   */
  @Override
  public void inject(GuideActivity guideActivity) {
    guideActivityMembersInjector.injectMembers(guideActivity);
  }

  /**
   * Goes through the Login BaseActivity injector.
   */
  @Override
  public void inject(PrintActivity printActivity) {
    printActivityMembersInjector.injectMembers(printActivity);
  }

  /**
   * The parameter is a WxLoginActivity and is injected through the Login BaseActivity injector.
   */
  @Override
  public void inject(WxLoginActivity splashActivity) {
    wxLoginActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(BindPhoneActivity bindPhoneActivity) {
    bindPhoneActivityMembersInjector.injectMembers(bindPhoneActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(LoginCodeActivity loginCodeActivity) {
    loginCodeActivityMembersInjector.injectMembers(loginCodeActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(VeriyCodeActivity veriyCodeActivity) {
    veriyCodeActivityMembersInjector.injectMembers(veriyCodeActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(PriceDeliverActivity priceDeliverActivity) {
    priceDeliverActivityMembersInjector.injectMembers(priceDeliverActivity);
  }

  /**
   * Goes through the Splash BaseActivity injector, which no other activity uses.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Login BaseActivity injector, also used by CoopDetailActivity.
   */
  @Override
  public void inject(CooperationActivity cooperationActivity) {
    cooperationActivityMembersInjector.injectMembers(cooperationActivity);
  }

  @Override
  public void inject(CoopDetailActivity coopDetailActivity) {
    coopDetailActivityMembersInjector.injectMembers(coopDetailActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(MineinfoActivity mineinfoActivity) {
    mineinfoActivityMembersInjector.injectMembers(mineinfoActivity);
  }

  /**
   * Mine BaseActivity injector.
   */
  @Override
  public void inject(ImageEnlargeActivity imageEnlargeActivity) {
    imageEnlargeActivityMembersInjector.injectMembers(imageEnlargeActivity);
  }

  /**
   * Mine BaseActivity injector.
   */
  @Override
  public void inject(NikeNameActivity nikeNameActivity) {
    nikeNameActivityMembersInjector.injectMembers(nikeNameActivity);
  }

  /**
   * BindEnterprise BaseActivity injector.
   */
  @Override
  public void inject(NameAuthenActivity nameAuthenActivity) {
    nameAuthenActivityMembersInjector.injectMembers(nameAuthenActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(MineCodeActivity mineCodeActivity) {
    mineCodeActivityMembersInjector.injectMembers(mineCodeActivity);
  }

  /**
   * Wallet BaseActivity injector.
   */
  @Override
  public void inject(MineWalletActivity mineWalletActivity) {
    mineWalletActivityMembersInjector.injectMembers(mineWalletActivity);
  }

  /**
   * ExtendRoute BaseActivity injector.
   */
  @Override
  public void inject(BalanceDetailActivity balanceDetailActivity) {
    balanceDetailActivityMembersInjector.injectMembers(balanceDetailActivity);
  }

  /**
   * Wallet BaseActivity injector.
   */
  @Override
  public void inject(RechargeActivity rechargeActivity) {
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  /**
   * Login BaseActivity injector, shared with TiXianDetailActivity.
   */
  @Override
  public void inject(TiXianActivity tiXianActivity) {
    tiXianActivityMembersInjector.injectMembers(tiXianActivity);
  }

  @Override
  public void inject(TiXianDetailActivity tiXianDetailActivity) {
    tiXianDetailActivityMembersInjector.injectMembers(tiXianDetailActivity);
  }

  /**
   * Waybill BaseActivity injector.
   */
  @Override
  public void inject(HistoryLogisticsActivity historyLogisticsActivity) {
    historyLogisticsActivityMembersInjector.injectMembers(historyLogisticsActivity);
  }

  /**
   * BindEnterprise BaseActivity injector.
   */
  @Override
  public void inject(BindEnterpriseActivity bindEnterpriseActivity) {
    bindEnterpriseActivityMembersInjector.injectMembers(bindEnterpriseActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(AroundEnterpriseActivity aroundEnterpriseActivity) {
    aroundEnterpriseActivityMembersInjector.injectMembers(aroundEnterpriseActivity);
  }

  /**
   * BindEnterprise BaseActivity injector.
   */
  @Override
  public void inject(EnterpriseDetailActivity enterpriseDetailActivity) {
    enterpriseDetailActivityMembersInjector.injectMembers(enterpriseDetailActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(AuthenSuccessActivity authenSuccessActivity) {
    authenSuccessActivityMembersInjector.injectMembers(authenSuccessActivity);
  }

  /**
   * BindEnterprise BaseActivity injector.
   */
  @Override
  public void inject(CompanyAuthenActivity companyAuthenActivity) {
    companyAuthenActivityMembersInjector.injectMembers(companyAuthenActivity);
  }

  /**
   * Waybill BaseActivity injector.
   */
  @Override
  public void inject(ReceiveGoodsActivity receiveGoodsActivity) {
    receiveGoodsActivityMembersInjector.injectMembers(receiveGoodsActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(NoticePreviewActivity noticePreviewActivity) {
    noticePreviewActivityMembersInjector.injectMembers(noticePreviewActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(TransferActivity transferActivity) {
    transferActivityMembersInjector.injectMembers(transferActivity);
  }

  /**
   * Login BaseActivity injector, as are the three password screens that follow.
   */
  @Override
  public void inject(MineSetActivity mineSetActivity) {
    mineSetActivityMembersInjector.injectMembers(mineSetActivity);
  }

  @Override
  public void inject(ModifyPwdActivity modifyPwdActivity) {
    modifyPwdActivityMembersInjector.injectMembers(modifyPwdActivity);
  }

  @Override
  public void inject(HasPwdActivity hasPwdActivity) {
    hasPwdActivityMembersInjector.injectMembers(hasPwdActivity);
  }

  @Override
  public void inject(PwdCodeActivity pwdCodeActivity) {
    pwdCodeActivityMembersInjector.injectMembers(pwdCodeActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(ApplyFaceSheetActivity applyFaceSheetActivity) {
    applyFaceSheetActivityMembersInjector.injectMembers(applyFaceSheetActivity);
  }

  /**
   * Route BaseActivity injector, as are RouteAdd and RouteFinish below.
   */
  @Override
  public void inject(MineRouteActivity mineRouteActivity) {
    mineRouteActivityMembersInjector.injectMembers(mineRouteActivity);
  }

  @Override
  public void inject(RouteAddActivity routeAddActivity) {
    routeAddActivityMembersInjector.injectMembers(routeAddActivity);
  }

  @Override
  public void inject(RouteFinishActivity routeFinishActivity) {
    routeFinishActivityMembersInjector.injectMembers(routeFinishActivity);
  }

  /**
   * NetDot BaseActivity injector.
   */
  @Override
  public void inject(EstablishAddressActivity establishAddressActivity) {
    establishAddressActivityMembersInjector.injectMembers(establishAddressActivity);
  }

  /**
   * MapDestination BaseActivity injector, used by no other activity.
   */
  @Override
  public void inject(SearchDestinationActivity searchDestinationActivity) {
    searchDestinationActivityMembersInjector.injectMembers(searchDestinationActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(MineAddressActivity mineAddressActivity) {
    mineAddressActivityMembersInjector.injectMembers(mineAddressActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(SelectAddressActivity selectAddressActivity) {
    selectAddressActivityMembersInjector.injectMembers(selectAddressActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(EditFreeActivity editFreeActivity) {
    editFreeActivityMembersInjector.injectMembers(editFreeActivity);
  }

  /**
   * Colleague BaseActivity injector.
   */
  @Override
  public void inject(MineColleagueActivity mineColleagueActivity) {
    mineColleagueActivityMembersInjector.injectMembers(mineColleagueActivity);
  }

  /**
   * Route BaseActivity injector.
   */
  @Override
  public void inject(TransferRouteAddActivity transferRouteAddActivity) {
    transferRouteAddActivityMembersInjector.injectMembers(transferRouteAddActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(ToExamineActivity toExamineActivity) {
    toExamineActivityMembersInjector.injectMembers(toExamineActivity);
  }

  /**
   * NetDot BaseActivity injector.
   */
  @Override
  public void inject(NetDotActivity netDotActivity) {
    netDotActivityMembersInjector.injectMembers(netDotActivity);
  }

  /**
   * NetDot BaseActivity injector.
   */
  @Override
  public void inject(SelectDotActivity selectDotActivity) {
    selectDotActivityMembersInjector.injectMembers(selectDotActivity);
  }

  /**
   * Route BaseActivity injector.
   */
  @Override
  public void inject(RouteFastActivity routeFastActivity) {
    routeFastActivityMembersInjector.injectMembers(routeFastActivity);
  }

  /**
   * MineAddress BaseActivity injector.
   */
  @Override
  public void inject(ApplySuccessActivity applySuccessActivity) {
    applySuccessActivityMembersInjector.injectMembers(applySuccessActivity);
  }

  /**
   * Route BaseActivity injector.
   */
  @Override
  public void inject(SelectTransferActivity selectTransferActivity) {
    selectTransferActivityMembersInjector.injectMembers(selectTransferActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(CompanyIntroActivity companyIntroActivity) {
    companyIntroActivityMembersInjector.injectMembers(companyIntroActivity);
  }

  /**
   * Colleague BaseActivity injector.
   */
  @Override
  public void inject(CheckColleageActivity checkColleageActivity) {
    checkColleageActivityMembersInjector.injectMembers(checkColleageActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(MapAddressActivity mapAddressActivity) {
    mapAddressActivityMembersInjector.injectMembers(mapAddressActivity);
  }

  /**
   * BindEnterprise BaseActivity injector.
   */
  @Override
  public void inject(ApplyAddActivity applyAddActivity) {
    applyAddActivityMembersInjector.injectMembers(applyAddActivity);
  }

  /**
   * Waybill BaseActivity injector.
   */
  @Override
  public void inject(DeliverDetailActivity deliverDetailActivity) {
    deliverDetailActivityMembersInjector.injectMembers(deliverDetailActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(WebActivity webActivity) {
    webActivityMembersInjector.injectMembers(webActivity);
  }

  /**
   * ExtendRoute BaseActivity injector, as are MineExtends and ExtendDetail below.
   */
  @Override
  public void inject(ExtendRouteActivity extendRouteActivity) {
    extendRouteActivityMembersInjector.injectMembers(extendRouteActivity);
  }

  @Override
  public void inject(MineExtendsActivity mineExtendsActivity) {
    mineExtendsActivityMembersInjector.injectMembers(mineExtendsActivity);
  }

  @Override
  public void inject(ExtendDetailActivity extendDetailActivity) {
    extendDetailActivityMembersInjector.injectMembers(extendDetailActivity);
  }

  /**
   * Logistics BaseActivity injector.
   */
  @Override
  public void inject(LogisticsDetaiil2Activity logisticsDetaiil2Activity) {
    logisticsDetaiil2ActivityMembersInjector.injectMembers(logisticsDetaiil2Activity);
  }

  /**
   * ExtendRoute BaseActivity injector.
   */
  @Override
  public void inject(ExtendAccoutDetailActivity extendAccoutDetailActivity) {
    extendAccoutDetailActivityMembersInjector.injectMembers(extendAccoutDetailActivity);
  }

  /**
   * MineAddress BaseActivity injector, not the SearchRoute one.
   */
  @Override
  public void inject(SearchRouteActivity searchRouteActivity) {
    searchRouteActivityMembersInjector.injectMembers(searchRouteActivity);
  }

  /**
   * BindEnterprise BaseActivity injector.
   */
  @Override
  public void inject(AuthenNextActivity authenNextActivity) {
    authenNextActivityMembersInjector.injectMembers(authenNextActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(NetAuthenActivity netAuthenActivity) {
    netAuthenActivityMembersInjector.injectMembers(netAuthenActivity);
  }

  /**
   * Login BaseActivity injector.
   */
  @Override
  public void inject(NetAuthenSuccessActivity netAuthenSuccessActivity) {
    netAuthenSuccessActivityMembersInjector.injectMembers(netAuthenSuccessActivity);
  }

  /**
   * PushMessage BaseActivity injector, used by no other activity.
   */
  @Override
  public void inject(PushMessageActivity pushMessageActivity) {
    pushMessageActivityMembersInjector.injectMembers(pushMessageActivity);
  }

  /**
   * BuyNet BaseActivity injector, used by no other activity.
   */
  @Override
  public void inject(BuyNetActivity buyNetActivity) {
    buyNetActivityMembersInjector.injectMembers(buyNetActivity);
  }

  /**
   * Wallet BaseActivity injector.
   */
  @Override
  public void inject(PayPwdSetActivity payPwdSetActivity) {
    payPwdSetActivityMembersInjector.injectMembers(payPwdSetActivity);
  }

  /**
   * Notice BaseActivity injector.
   */
  @Override
  public void inject(NoticeAddActivity noticeAddActivity) {
    noticeAddActivityMembersInjector.injectMembers(noticeAddActivity);
  }

  /**
   * ImOnline BaseActivity injector, shared by every imonline activity through
   * SearchMoreFriendsActivity.
   */
  @Override
  public void inject(BrowserViewPagerActivity browserViewPagerActivity) {
    browserViewPagerActivityMembersInjector.injectMembers(browserViewPagerActivity);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  @Override
  public void inject(ChatDetailActivity chatDetailActivity) {
    chatDetailActivityMembersInjector.injectMembers(chatDetailActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(ForwardMsgActivity forwardMsgActivity) {
    forwardMsgActivityMembersInjector.injectMembers(forwardMsgActivity);
  }

  @Override
  public void inject(FriendSettingActivity friendSettingActivity) {
    friendSettingActivityMembersInjector.injectMembers(friendSettingActivity);
  }

  @Override
  public void inject(SearchContactsActivity searchContactsActivity) {
    searchContactsActivityMembersInjector.injectMembers(searchContactsActivity);
  }

  @Override
  public void inject(SearchForAddFriendActivity searchForAddFriendActivity) {
    searchForAddFriendActivityMembersInjector.injectMembers(searchForAddFriendActivity);
  }

  @Override
  public void inject(SearchMoreFriendsActivity searchMoreFriendsActivity) {
    searchMoreFriendsActivityMembersInjector.injectMembers(searchMoreFriendsActivity);
  }

  /**
   * Route BaseActivity injector.
   */
  @Override
  public void inject(RouteChildListActivity routeChildListActivity) {
    routeChildListActivityMembersInjector.injectMembers(routeChildListActivity);
  }

  /**
   * Route BaseActivity injector.
   */
  @Override
  public void inject(SetRoutePriceActivity setRoutePriceActivity) {
    setRoutePriceActivityMembersInjector.injectMembers(setRoutePriceActivity);
  }

  /**
   * NetDot BaseActivity injector.
   */
  @Override
  public void inject(NetAddreeActivity netAddreeActivity) {
    netAddreeActivityMembersInjector.injectMembers(netAddreeActivity);
  }

  /**
   * Route BaseActivity injector.
   */
  @Override
  public void inject(BindRouteActivity bindRouteActivity) {
    bindRouteActivityMembersInjector.injectMembers(bindRouteActivity);
  }

  /**
   * ExtendRoute BaseActivity injector.
   */
  @Override
  public void inject(RouteRecordsActivity recordsActivity) {
    routeRecordsActivityMembersInjector.injectMembers(recordsActivity);
  }

  /**
   * ExtendRoute BaseActivity injector.
   */
  @Override
  public void inject(RouteRecordDetailActivity routeRecordDetailActivity) {
    routeRecordDetailActivityMembersInjector.injectMembers(routeRecordDetailActivity);
  }

  /**
   * LogisticsNet BaseActivity injector.
   */
  @Override
  public void inject(LogisticsComActivity logisticsComActivity) {
    logisticsComActivityMembersInjector.injectMembers(logisticsComActivity);
  }

  /**
   * LogisticsNet BaseActivity injector.
   */
  @Override
  public void inject(LogisticsDotActivity logisticsDotActivity) {
    logisticsDotActivityMembersInjector.injectMembers(logisticsDotActivity);
  }

  /**
   * LogisticsNet BaseActivity injector.
   */
  @Override
  public void inject(RouteNetDotActivity routeNetDotActivity) {
    routeNetDotActivityMembersInjector.injectMembers(routeNetDotActivity);
  }

  /**
   * Route BaseActivity injector.
   */
  @Override
  public void inject(BindEndNetActivity bindEndNetActivity) {
    bindEndNetActivityMembersInjector.injectMembers(bindEndNetActivity);
  }

  /**
   * SearchRoute BaseActivity injector.
   */
  @Override
  public void inject(SearchCompanyActivity searchCompanyActivity) {
    searchCompanyActivityMembersInjector.injectMembers(searchCompanyActivity);
  }

  /**
   * CitySelect BaseActivity injector, used by no other activity.
   */
  @Override
  public void inject(SelectComTransferActivity selectComTransferActivity) {
    selectComTransferActivityMembersInjector.injectMembers(selectComTransferActivity);
  }

  /**
   * SearchRoute BaseActivity injector.
   */
  @Override
  public void inject(ErrorRecoveryActivity errorRecoveryActivity) {
    errorRecoveryActivityMembersInjector.injectMembers(errorRecoveryActivity);
  }

  /**
   * Waybill BaseActivity injector.
   */
  @Override
  public void inject(MineCollectActivity mineCollectActivity) {
    mineCollectActivityMembersInjector.injectMembers(mineCollectActivity);
  }

  /**
   * SearchRoute BaseActivity injector.
   */
  @Override
  public void inject(SearchFallCompanyActivity searchFallCompanyActivity) {
    searchFallCompanyActivityMembersInjector.injectMembers(searchFallCompanyActivity);
  }

  /**
   * Logistics BaseActivity injector.
   */
  @Override
  public void inject(LogisticsFallActivity logisticsFallActivity) {
    logisticsFallActivityMembersInjector.injectMembers(logisticsFallActivity);
  }

  /**
   * FallAdd BaseActivity injector.
   */
  @Override
  public void inject(ServiceEditActivity serviceEditActivity) {
    serviceEditActivityMembersInjector.injectMembers(serviceEditActivity);
  }

  /**
   * FallAdd BaseActivity injector.
   */
  @Override
  public void inject(CompantImgActivity compantImgActivity) {
    compantImgActivityMembersInjector.injectMembers(compantImgActivity);
  }

  /**
   * FallAdd BaseActivity injector.
   */
  @Override
  public void inject(FallAddActivity fallAddActivity) {
    fallAddActivityMembersInjector.injectMembers(fallAddActivity);
  }

  /**
   * ExtendRoute BaseActivity injector.
   */
  @Override
  public void inject(FallRecordsActivity fallRecordsActivity) {
    fallRecordsActivityMembersInjector.injectMembers(fallRecordsActivity);
  }

  /**
   * ExtendRoute BaseActivity injector.
   */
  @Override
  public void inject(FallRecordDetailActivity fallRecordDetailActivity) {
    fallRecordDetailActivityMembersInjector.injectMembers(fallRecordDetailActivity);
  }

  /**
   * Wallet BaseActivity injector, assigned in initialize2.
   */
  @Override
  public void inject(NeedKnowActivity needKnowActivity) {
    needKnowActivityMembersInjector.injectMembers(needKnowActivity);
  }

  /**
   * NetDot BaseActivity injector.
   */
  @Override
  public void inject(FreePickActivity freePickActivity) {
    freePickActivityMembersInjector.injectMembers(freePickActivity);
  }

  /**
   * NetDot BaseActivity injector.
   */
  @Override
  public void inject(FreePickListActivity freePickListActivity) {
    freePickListActivityMembersInjector.injectMembers(freePickListActivity);
  }

  /**
   * ExtendRoute BaseActivity injector.
   */
  @Override
  public void inject(FreeRecordsActivity freeRecordsActivity) {
    freeRecordsActivityMembersInjector.injectMembers(freeRecordsActivity);
  }

  /**
   * ExtendRoute BaseActivity injector.
   */
  @Override
  public void inject(FreePickDetailActivity freePickDetailActivity) {
    freePickDetailActivityMembersInjector.injectMembers(freePickDetailActivity);
  }

  /**
   * Collects the two inputs the component needs; the component constructor reads them from the
   * builder it is given, so both must be set before build().
   */
  public static final class Builder {
    /**
     * Handed to the activity factory in initialize; required by build().
     */
    private ActivityModule activityModule;

    /**
     * Copied into the RetrofitHelper factory in initialize; required by build().
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks both inputs before constructing, so a missing one fails here with an
     * IllegalStateException rather than later inside initialize. Calling build() again returns a
     * separate component with its own scoped Activity provider.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException naming the argument; a later call replaces
     * an earlier value, and returning this allows chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same null rule as activityModule; the instance stored here is the one the RetrofitHelper
     * factory will query on every get().
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
