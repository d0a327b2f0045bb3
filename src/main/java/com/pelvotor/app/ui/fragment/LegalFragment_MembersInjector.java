/*
 * Fills the injected fields of a LegalFragment. The BaseFragment injector runs first, then the
 * client, the preferences and the auth manager are set from their providers in that order. The
 * constructor keeps the four collaborators, and create is a static factory that takes the same
 * arguments.
 */
package com.pelvotor.app.ui.fragment;

import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.config.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalFragment_MembersInjector implements MembersInjector<LegalFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PelvotorClient> apiClientProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<AuthManager> authManagerProvider;

  public LegalFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PelvotorClient> apiClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AuthManager> authManagerProvider) {  
    // Each null check is an assert, so it runs only when the runtime enables assertions.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(LegalFragment instance) {  
    // Rejecting null before delegating keeps the supertype injector from ever being called without
    // a target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.apiClient = apiClientProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  /**
   * Arguments are passed on to the constructor by position, so the providers must stay in the same
   * order as the constructor's parameters.
   */
  public static MembersInjector<LegalFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PelvotorClient> apiClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AuthManager> authManagerProvider) {  
      return new LegalFragment_MembersInjector(
      supertypeInjector,
      apiClientProvider,
      preferencesProvider,
      authManagerProvider);
  }
}
