/*
 * Dagger component that injects fields into the app's activities. An activity builds it with the
 * AppComponent instance, then passes itself to the matching inject overload. Dagger fills the
 * activity's @Inject members from ActivityModule bindings, from the App and RetrofitHelper that
 * AppComponent exposes, and from classes with @Inject constructors. Bindings marked @ActivityScope
 * are created once per component instance and shared by everything injected through that instance,
 * while AppComponent's singletons are shared across the whole app. The generated builder's build()
 * throws IllegalStateException if the AppComponent was never supplied.
 */
package com.drarilin.shop.injector.component;

import android.app.Activity;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.injector.module.ActivityModule;
import com.drarilin.shop.injector.scope.ActivityScope;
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

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent{
    /**
     * AppComponent exposes no Activity, and no builder method supplies one, so Dagger can satisfy
     * this request only from ActivityModule; without that binding the build fails.
     */
    Activity getActivity();
    /**
     * These first nine serve the ui.imonline activities. Java picks an overload by the static type
     * of the argument, so inject(this) inside a subclass of a listed activity binds to the
     * parent's method, and only the parent's fields are filled.
     */
    void inject(ChatDetailActivity activity);
    void inject(SearchForAddFriendActivity activity);
    void inject(ForwardMsgActivity activity);
    void inject(SearchContactsActivity activity);
    void inject(FeedbackActivity activity);
    void inject(BrowserViewPagerActivity activity);
    void inject(SearchMoreFriendsActivity activity);
    void inject(ChatActivity activity);
    void inject(FriendSettingActivity activity);

    void inject(LoginActivity activity);
    void inject(BindPhoneActivity activity);
    void inject(NoticePreviewActivity activity);
    void inject(GuideActivity activity);
    void inject(LoginCodeActivity activity);
    void inject(ApplySuccessActivity activity);
    void inject(VeriyCodeActivity activity);
    void inject(AroundEnterpriseActivity activity);
    void inject(TransferActivity activity);
    void inject(SplashActivity activity);
    void inject(NoticeActivity activity);
    void inject(NetAuthenSuccessActivity activity);
    void inject(SearchFallCompanyActivity activity);
    void inject(PrintActivity activity);
    void inject(PushMessageActivity activity);
    void inject(MineWalletActivity activity);
    void inject(BuyNetActivity activity);
    void inject(ReceiveGoodsActivity activity);
    void inject(SearchRouteActivity activity);
    void inject(PwdCodeActivity activity);
    void inject(BindRouteActivity activity);
    void inject(SelectComTransferActivity activity);
    void inject(LogisticsComActivity activity);
    void inject(FreePickListActivity activity);
    /**
     * MainActivity comes from the root package, unlike the ui.* activities around it. A
     * RetrofitHelper injected into it is the same singleton every other activity receives.
     */
    void inject(MainActivity activity);
    void inject(ErrorRecoveryActivity activity);
    void inject(BindEnterpriseActivity activity);
    void inject(NoticeAddActivity activity);
    void inject(MineinfoActivity activity);
    void inject(WebActivity activity);
    void inject(HistoryLogisticsActivity activity);
    void inject(ModifyPwdActivity activity);
    void inject(FallRecordDetailActivity activity);
    void inject(ApplyAddActivity activity);
    void inject(RouteFastActivity activity);
    void inject(PriceDeliverActivity activity);
    void inject(CompanyAuthenActivity activity);
    void inject(SearchCompanyActivity activity);
    void inject(NeedKnowActivity activity);
    void inject(EstablishAddressActivity activity);
    void inject(MineColleagueActivity activity);
    void inject(NetDotActivity activity);
    void inject(HasPwdActivity activity);
    void inject(MineRouteActivity activity);
    void inject(ExtendAccoutDetailActivity activity);
    void inject(AuthenSuccessActivity activity);
    void inject(FreePickDetailActivity activity);
    void inject(NetAddreeActivity activity);
    void inject(FallRecordsActivity activity);
    void inject(WaitDeliverActivity activity);
    void inject(ApplyFaceSheetActivity activity);
    void inject(BindEndNetActivity activity);
    void inject(DeliverDetailActivity activity);
    void inject(MineAddressActivity activity);
    /**
     * Every method shares the name inject, which Java allows because each takes a different
     * parameter type. A second method for the same activity is a duplicate signature and will not
     * compile, and the order of these declarations has no effect.
     */
    void inject(LogisticsDotActivity activity);
    void inject(CheckColleageActivity activity);
    void inject(BalanceDetailActivity activity);
    void inject(AuthenNextActivity activity);
    void inject(ToExamineActivity activity);
    void inject(NetAuthenActivity activity);
    void inject(ExtendRouteActivity activity);
    void inject(SelectAddressActivity activity);
    void inject(CooperationActivity activity);
    void inject(CoopDetailActivity activity);
    void inject(ExtendDetailActivity activity);
    void inject(RouteFinishActivity activity);
    void inject(EditFreeActivity activity);
    void inject(WxLoginActivity activity);
    void inject(NameAuthenActivity activity);
    /**
     * Any new activity that needs injection requires its own line here plus its import; without
     * one, its inject(this) call has no matching overload.
     */
    void inject(MineSetActivity activity);
    void inject(TiXianDetailActivity activity);
    void inject(SearchDestinationActivity activity);
    void inject(CompanyIntroActivity activity);
    void inject(MapAddressActivity activity);
    void inject(RouteAddActivity activity);
    void inject(MineExtendsActivity activity);
    void inject(MineCollectActivity activity);
    void inject(EnterpriseDetailActivity activity);
    void inject(PayPwdSetActivity activity);
    void inject(RechargeActivity activity);
    void inject(MineCodeActivity activity);
    void inject(TiXianActivity activity);
    void inject(RouteChildListActivity activity);
    void inject(SetRoutePriceActivity activity);
    /**
     * Removing a line while its activity still calls inject(this) breaks that call, unless the
     * activity extends another listed activity, in which case the parent overload is used
     * silently.
     */
    void inject(LogisticsDetaiil2Activity activity);
    void inject(FreeRecordsActivity activity);
    void inject(ServiceEditActivity activity);
    void inject(RouteRecordDetailActivity activity);
    void inject(RouteRecordsActivity activity);
    void inject(LogisticsFallActivity activity);
    void inject(TransferRouteAddActivity activity);
    void inject(CompantImgActivity activity);
    void inject(NikeNameActivity activity);
    void inject(SelectDotActivity activity);
    void inject(ImageEnlargeActivity activity);
    void inject(RouteNetDotActivity activity);
    void inject(SelectTransferActivity activity);
    void inject(FallAddActivity activity);
    /**
     * Dagger generates the whole graph at compile time, so a missing or conflicting binding for
     * any activity listed here shows up as a build error.
     */
    void inject(FreePickActivity activity);
}
