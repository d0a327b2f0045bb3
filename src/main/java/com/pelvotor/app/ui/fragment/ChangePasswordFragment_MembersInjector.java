/*
 * Fills the injected fields of a ChangePasswordFragment. The BaseFragment injector runs first,
 * then the client and the auth manager are taken from their providers. create is a static factory
 * that takes the same arguments as the constructor.
 */
package com.pelvotor.app.ui.fragment;

import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PelvotorClient> apiClientProvider;
  private final Provider<AuthManager> authManagerProvider;

  public ChangePasswordFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PelvotorClient> apiClientProvider,
      Provider<AuthManager> authManagerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a failure inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call to injectMembers asks the providers again, so whether the same instance is reused
    // depends on how each provider is scoped.
    instance.apiClient = apiClientProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  public static MembersInjector<ChangePasswordFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PelvotorClient> apiClientProvider,
      Provider<AuthManager> authManagerProvider) {  
      return new ChangePasswordFragment_MembersInjector(
      supertypeInjector,
      apiClientProvider,
      authManagerProvider);
  }
}
