/*
 * Builds the object graph that PelvotorComponent exposes and hands each injection target to its
 * matching MembersInjector. initialize wires one Provider per PelvotorModule binding and one
 * MembersInjector per target type. Each binding is wrapped in ScopedProvider, so it is created on
 * first use and then shared by every injector of this component instance. The network chain runs
 * from AuthManager to RequestInterceptor to RestAdapter to ApiEndpoint. The ApiEndpoint reaches
 * PelvotorClient and QuestionClient only through their inject methods. A component comes only from
 * Builder, whose module must be set before build.
 */
package com.pelvotor.app.dagger;

import android.app.Application;
import android.content.Context;

import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.QuestionClient;
import com.pelvotor.app.api.QuestionClient_MembersInjector;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.PelvotorClient_MembersInjector;
import com.pelvotor.app.api.endpoint.ApiEndpoint;
import com.pelvotor.app.config.Preferences;
import com.pelvotor.app.ui.activity.BaseActivity;
import com.pelvotor.app.ui.activity.BaseActivity_MembersInjector;
import com.pelvotor.app.ui.activity.LoginActivity;
import com.pelvotor.app.ui.activity.LoginActivity_MembersInjector;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.app.ui.activity.MainActivity_MembersInjector;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.animation.TransitionManager_Factory;
import com.pelvotor.app.ui.dialog.TooltipManager;
import com.pelvotor.app.ui.fragment.AccountFragment;
import com.pelvotor.app.ui.fragment.AccountFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.ChangePasswordFragment;
import com.pelvotor.app.ui.fragment.ChangePasswordFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.ExitFragment;
import com.pelvotor.app.ui.fragment.ExitFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.LegalFragment;
import com.pelvotor.app.ui.fragment.LegalFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.OverviewFragment;
import com.pelvotor.app.ui.fragment.OverviewFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.question.AnswerAlphaFragment;
import com.pelvotor.app.ui.fragment.question.AnswerBetaFragment;
import com.pelvotor.app.ui.fragment.question.BaseAnswerFragment;
import com.pelvotor.app.ui.fragment.question.BaseAnswerFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.question.BaseQuestionFragment;
import com.pelvotor.app.ui.fragment.question.BaseQuestionFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.question.VentureZetaFragment;
import com.pelvotor.app.ui.fragment.question.VentureZetaFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.store.ProductDetailFragment;
import com.pelvotor.app.ui.fragment.store.ProductDetailFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.store.ProductTermsFragment;
import com.pelvotor.app.ui.fragment.store.ProductTermsFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.store.StoreFragment;
import com.pelvotor.app.ui.fragment.store.StoreFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.tutorial.MockAlphaFragment;
import com.pelvotor.app.ui.fragment.tutorial.MockAlphaFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.tutorial.MockBetaFragment;
import com.pelvotor.app.ui.fragment.tutorial.MockBetaFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.tutorial.MockZetaFragment;
import com.pelvotor.app.ui.fragment.tutorial.MockZetaFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.tutorial.TutorialFragment;
import com.pelvotor.app.ui.fragment.tutorial.TutorialFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.venture.BaseVentureDetailFragment;
import com.pelvotor.app.ui.fragment.venture.BaseVentureDetailFragment_MembersInjector;
import com.pelvotor.app.ui.fragment.venture.BaseVentureListFragment;
import com.pelvotor.app.ui.fragment.venture.BaseVentureListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public final class DaggerPelvotorComponent implements PelvotorComponent {
  /**
   * Every MembersInjector and Provider field is assigned once, in initialize, which only the
   * constructor calls, so none is null after construction.
   */
  private MembersInjector<AccountFragment> accountFragmentMembersInjector;

  /**
   * This injector and the AnswerBeta one delegate to the BaseAnswerFragment injector and add
   * nothing of their own. They are used only as the supertype step of the MockAlpha and MockBeta
   * injectors, because the component declares no inject method for these two types.
   */
  private MembersInjector<AnswerAlphaFragment> answerAlphaFragmentMembersInjector;

  private MembersInjector<AnswerBetaFragment> answerBetaFragmentMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseAnswerFragment> baseAnswerFragmentMembersInjector;

  private MembersInjector<BaseQuestionFragment> baseQuestionFragmentMembersInjector;

  private MembersInjector<BaseVentureDetailFragment> baseVentureDetailFragmentMembersInjector;

  private MembersInjector<BaseVentureListFragment> baseVentureListFragmentMembersInjector;

  private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

  private MembersInjector<ExitFragment> exitFragmentMembersInjector;

  private MembersInjector<LegalFragment> legalFragmentMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<MockAlphaFragment> mockAlphaFragmentMembersInjector;

  private MembersInjector<MockBetaFragment> mockBetaFragmentMembersInjector;

  private MembersInjector<MockZetaFragment> mockZetaFragmentMembersInjector;

  private MembersInjector<OverviewFragment> overviewFragmentMembersInjector;

  private MembersInjector<ProductDetailFragment> productDetailFragmentMembersInjector;

  private MembersInjector<ProductTermsFragment> productTermsFragmentMembersInjector;

  /**
   * Each Provider field holds a ScopedProvider, so get() returns the same instance on every call
   * for the life of this component.
   */
  private Provider<ApiEndpoint> provideApiEndpointProvider;

  private Provider<AuthManager> provideAuthManagerProvider;

  private Provider<RequestInterceptor> provideAuthRequestInterceptorProvider;

  private Provider<Context> provideContextProvider;

  private Provider<QuestionClient> provideQuestionClientProvider;

  private Provider<RestAdapter> provideRestAdapterProvider;

  private Provider<TooltipManager> provideTooltipManagerProvider;

  private Provider<PelvotorClient> providePelvotorClientProvider;

  private Provider<Preferences> providesPreferencesProvider;

  private MembersInjector<QuestionClient> questionClientMembersInjector;

  private MembersInjector<StoreFragment> storeFragmentMembersInjector;

  private Provider<TransitionManager> transitionManagerProvider;

  private MembersInjector<TutorialFragment> tutorialFragmentMembersInjector;

  private MembersInjector<PelvotorClient> pelvotorClientMembersInjector;

  private MembersInjector<VentureZetaFragment> ventureZetaFragmentMembersInjector;

  private DaggerPelvotorComponent(Builder builder) {
    // The assertion runs only when the runtime has assertions enabled. builder is non-null in any
    // case, because only Builder.build calls this constructor, passing itself.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Call pelvotorModule(...) on the returned builder before build(), or build() throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments must run in dependency order, because each create call reads fields that a line
   * above must already have set, and an unset field is still null. For example, moving the
   * AuthManager line below the interceptor line would give the interceptor factory a null
   * provider. Its assert catches that only with assertions on; otherwise its get() fails later
   * with a NullPointerException.
   */
  private void initialize(final Builder builder) {

    // Because this provider is scoped, the AuthManager the interceptor reads on each request is
    // the same instance injected into LoginActivity, MainActivity and the fragments below.
    this.provideAuthManagerProvider = ScopedProvider.create(PelvotorModule_ProvideAuthManagerFactory.create(builder.pelvotorModule));

    this.provideAuthRequestInterceptorProvider = ScopedProvider.create(PelvotorModule_ProvideAuthRequestInterceptorFactory.create(builder.pelvotorModule, provideAuthManagerProvider));

    // The RestAdapter needs the scoped interceptor, and the ApiEndpoint on the next line needs
    // this adapter, so neither is rebuilt after the first request for an endpoint.
    this.provideRestAdapterProvider = ScopedProvider.create(PelvotorModule_ProvideRestAdapterFactory.create(builder.pelvotorModule, provideAuthRequestInterceptorProvider));

    this.provideApiEndpointProvider = ScopedProvider.create(PelvotorModule_ProvideApiEndpointFactory.create(builder.pelvotorModule, provideRestAdapterProvider));

    // The two client injectors share one endpoint provider, so both clients receive the same
    // ApiEndpoint instance.
    this.pelvotorClientMembersInjector = PelvotorClient_MembersInjector.create(provideApiEndpointProvider);

    this.questionClientMembersInjector = QuestionClient_MembersInjector.create(provideApiEndpointProvider);

    // The module builds this client with a plain constructor call and this provider never runs
    // pelvotorClientMembersInjector on it. Its injected fields are filled only when something
    // calls inject(PelvotorClient).
    this.providePelvotorClientProvider = ScopedProvider.create(PelvotorModule_ProvidePelvotorClientFactory.create(builder.pelvotorModule));

    this.provideContextProvider = ScopedProvider.create(PelvotorModule_ProvideContextFactory.create(builder.pelvotorModule));

    // Preferences is built from the Context provider, which must be assigned on the line above.
    this.providesPreferencesProvider = ScopedProvider.create(PelvotorModule_ProvidesPreferencesFactory.create(builder.pelvotorModule, provideContextProvider));

    // The noOp argument is the supertype step, so injecting a LoginActivity fills only the fields
    // this injector lists: client, AuthManager and Preferences.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(), providePelvotorClientProvider, provideAuthManagerProvider, providesPreferencesProvider);

    // TransitionManager has no module method; its factory builds it from the Context provider and
    // is scoped like the module bindings.
    this.transitionManagerProvider = ScopedProvider.create(TransitionManager_Factory.create(provideContextProvider));

    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), transitionManagerProvider);

    // Built the same way as the PelvotorClient provider; its fields are filled only through
    // inject(QuestionClient).
    this.provideQuestionClientProvider = ScopedProvider.create(PelvotorModule_ProvideQuestionClientFactory.create(builder.pelvotorModule));

    // Passing baseActivityMembersInjector as the supertype step means one inject(MainActivity)
    // call also sets the TransitionManager from BaseActivity. That is why the line that builds
    // baseActivityMembersInjector must come first.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(baseActivityMembersInjector, provideQuestionClientProvider, provideAuthManagerProvider, providesPreferencesProvider);

    this.overviewFragmentMembersInjector = OverviewFragment_MembersInjector.create(MembersInjectors.noOp(), provideAuthManagerProvider, providePelvotorClientProvider);

    this.storeFragmentMembersInjector = StoreFragment_MembersInjector.create(MembersInjectors.noOp(), providePelvotorClientProvider);

    // Built before the VentureZeta and BaseAnswer injectors, which both use it as their supertype
    // step, so each of them also receives a QuestionClient.
    this.baseQuestionFragmentMembersInjector = BaseQuestionFragment_MembersInjector.create(MembersInjectors.noOp(), provideQuestionClientProvider);

    this.ventureZetaFragmentMembersInjector = VentureZetaFragment_MembersInjector.create(baseQuestionFragmentMembersInjector, provideAuthManagerProvider);

    this.baseVentureListFragmentMembersInjector = BaseVentureListFragment_MembersInjector.create(MembersInjectors.noOp(), providePelvotorClientProvider);

    this.productDetailFragmentMembersInjector = ProductDetailFragment_MembersInjector.create(MembersInjectors.noOp(), providePelvotorClientProvider, provideAuthManagerProvider);

    this.accountFragmentMembersInjector = AccountFragment_MembersInjector.create(MembersInjectors.noOp(), provideAuthManagerProvider, providePelvotorClientProvider);

    this.baseVentureDetailFragmentMembersInjector = BaseVentureDetailFragment_MembersInjector.create(MembersInjectors.noOp(), providePelvotorClientProvider);

    this.baseAnswerFragmentMembersInjector = BaseAnswerFragment_MembersInjector.create(baseQuestionFragmentMembersInjector, provideAuthManagerProvider);

    this.productTermsFragmentMembersInjector = ProductTermsFragment_MembersInjector.create(MembersInjectors.noOp(), providePelvotorClientProvider);

    this.exitFragmentMembersInjector = ExitFragment_MembersInjector.create(MembersInjectors.noOp(), provideAuthManagerProvider);

    this.legalFragmentMembersInjector = LegalFragment_MembersInjector.create(MembersInjectors.noOp(), providePelvotorClientProvider, providesPreferencesProvider, provideAuthManagerProvider);

    this.provideTooltipManagerProvider = ScopedProvider.create(PelvotorModule_ProvideTooltipManagerFactory.create(builder.pelvotorModule));

    // Needs the TooltipManager provider assigned on the line above.
    this.tutorialFragmentMembersInjector = TutorialFragment_MembersInjector.create(MembersInjectors.noOp(), providesPreferencesProvider, provideAuthManagerProvider, provideTooltipManagerProvider);

    this.answerAlphaFragmentMembersInjector = MembersInjectors.delegatingTo(baseAnswerFragmentMembersInjector);

    this.mockAlphaFragmentMembersInjector = MockAlphaFragment_MembersInjector.create(answerAlphaFragmentMembersInjector, provideTooltipManagerProvider);

    this.answerBetaFragmentMembersInjector = MembersInjectors.delegatingTo(baseAnswerFragmentMembersInjector);

    this.mockBetaFragmentMembersInjector = MockBetaFragment_MembersInjector.create(answerBetaFragmentMembersInjector, provideTooltipManagerProvider);

    // Worked chain: inject(MockZetaFragment) runs this injector, which uses
    // ventureZetaFragmentMembersInjector, which uses baseQuestionFragmentMembersInjector. The
    // QuestionClient, AuthManager and TooltipManager providers all feed that single call.
    this.mockZetaFragmentMembersInjector = MockZetaFragment_MembersInjector.create(ventureZetaFragmentMembersInjector, provideTooltipManagerProvider);

    this.changePasswordFragmentMembersInjector = ChangePasswordFragment_MembersInjector.create(MembersInjectors.noOp(), providePelvotorClientProvider, provideAuthManagerProvider);
  }

  @Override
  public void inject(PelvotorClient target) {
    // Supplies the shared ApiEndpoint. The endpoint provider builds the AuthManager, interceptor
    // and RestAdapter the first time it is asked.
    pelvotorClientMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(QuestionClient target) {
    questionClientMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(Application target) {
    // Leaves the target unchanged: no fields are injected into the Application.
    MembersInjectors.<Application>noOp().injectMembers(target);
  }

  @Override
  public void inject(LoginActivity target) {
    loginActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MainActivity target) {
    mainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(OverviewFragment target) {
    overviewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(StoreFragment target) {
    storeFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(VentureZetaFragment target) {
    ventureZetaFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseVentureListFragment target) {
    baseVentureListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProductDetailFragment target) {
    productDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AccountFragment target) {
    accountFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseVentureDetailFragment target) {
    baseVentureDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseQuestionFragment target) {
    // Works on the declared parameter type, so a subclass instance passed here gets only
    // BaseQuestionFragment's fields and none declared in the subclass.
    baseQuestionFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseAnswerFragment target) {
    // Also fills BaseQuestionFragment's QuestionClient, because this injector chains to that one.
    baseAnswerFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProductTermsFragment target) {
    productTermsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ExitFragment target) {
    exitFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LegalFragment target) {
    legalFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TutorialFragment target) {
    tutorialFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MockAlphaFragment target) {
    mockAlphaFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MockBetaFragment target) {
    mockBetaFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MockZetaFragment target) {
    mockZetaFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChangePasswordFragment target) {
    changePasswordFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Holds the single module that initialize reads. The private constructor means instances come
   * only from DaggerPelvotorComponent.builder().
   */
  public static final class Builder {
    private PelvotorModule pelvotorModule;

    private Builder() {
    }

    public PelvotorComponent build() {
      if (pelvotorModule == null) {
        throw new IllegalStateException("pelvotorModule must be set");
      }
      // initialize passes the module reference into each factory, so setting a different module on
      // this builder later does not change a component already built.
      return new DaggerPelvotorComponent(this);
    }

    public Builder pelvotorModule(PelvotorModule pelvotorModule) {
      // A null module is rejected here at once, not deferred to build.
      if (pelvotorModule == null) {
        throw new NullPointerException("pelvotorModule");
      }
      this.pelvotorModule = pelvotorModule;
      return this;
    }
  }
}
