/*
 * Fills the injected fields of an OverviewFragment. injectMembers first hands the same instance to
 * the BaseFragment injector, then sets authManager and apiClient from their providers, calling
 * each provider's get() once per call. create builds the injector from the same three arguments as
 * the constructor.
 */
package com.pelvotor.app.ui.fragment;

import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<PelvotorClient> apiClientProvider;

  public OverviewFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthManager> authManagerProvider,
      Provider<PelvotorClient> apiClientProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and only fails later, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so the inherited fields are set before the fields
    // declared on OverviewFragment.
    supertypeInjector.injectMembers(instance);
    instance.authManager = authManagerProvider.get();
    instance.apiClient = apiClientProvider.get();
  }

  public static MembersInjector<OverviewFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthManager> authManagerProvider,
      Provider<PelvotorClient> apiClientProvider) {
    return new OverviewFragment_MembersInjector(supertypeInjector, authManagerProvider, apiClientProvider);
  }
}
