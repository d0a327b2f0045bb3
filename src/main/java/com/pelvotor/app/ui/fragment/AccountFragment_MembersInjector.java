/*
 * Fills AccountFragment's injected fields for Dagger. Members declared on BaseFragment are filled
 * first through the supertype injector, then authManager and apiClient are taken from their
 * providers, each provider being asked again on every injection.
 */
package com.pelvotor.app.ui.fragment;

import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<PelvotorClient> apiClientProvider;

  public AccountFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthManager> authManagerProvider,
      Provider<PelvotorClient> apiClientProvider) {
    // These asserts run only when Java assertions are enabled, so a null argument may go unnoticed
    // until injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Unlike the asserts, this null check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected first, before this class's own fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.authManager = authManagerProvider.get();
    instance.apiClient = apiClientProvider.get();
  }

  public static MembersInjector<AccountFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthManager> authManagerProvider,
      Provider<PelvotorClient> apiClientProvider) {
    return new AccountFragment_MembersInjector(
        supertypeInjector, authManagerProvider, apiClientProvider);
  }
}
