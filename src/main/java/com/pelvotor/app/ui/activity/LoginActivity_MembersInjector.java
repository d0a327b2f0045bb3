/*
 * Fills the three injected fields of the login activity. injectMembers first runs the supertype
 * injector, then takes one value from each provider for apiClient, authManager and preferences.
 * The static create method passes its four arguments to the constructor. The constructor's asserts
 * reject null arguments only when assertions are enabled.
 */
package com.pelvotor.app.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.config.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<PelvotorClient> apiClientProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<Preferences> preferencesProvider;

  public LoginActivity_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<PelvotorClient> apiClientProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Preferences> preferencesProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // An explicit check stops null before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so members declared on AppCompatActivity are handled before this
    // class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each provider's get is called on every injection; whether the same instance comes back
    // depends on how that provider was built.
    instance.apiClient = apiClientProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<PelvotorClient> apiClientProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Preferences> preferencesProvider) {  
    return new LoginActivity_MembersInjector(supertypeInjector, apiClientProvider, authManagerProvider, preferencesProvider);
  }
}
