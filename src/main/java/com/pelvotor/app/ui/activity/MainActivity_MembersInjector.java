/*
 * Fills MainActivity's three injected fields from their providers, after the BaseActivity injector
 * has set the inherited ones. The constructor asserts that each argument is non-null, a check that
 * applies only when assertions are enabled, and create is a static factory for that constructor.
 * injectMembers calls get on each provider at every injection, so whether instances are new or
 * shared depends on the providers.
 */
package com.pelvotor.app.ui.activity;

import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.QuestionClient;
import com.pelvotor.app.config.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QuestionClient> questionApiClientProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<Preferences> preferencesProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QuestionClient> questionApiClientProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Preferences> preferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert questionApiClientProvider != null;
    this.questionApiClientProvider = questionApiClientProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      // A null activity is rejected before any provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first, so the base fields are set before this class's fields.
    supertypeInjector.injectMembers(instance);
    instance.questionApiClient = questionApiClientProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QuestionClient> questionApiClientProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector, questionApiClientProvider, authManagerProvider, preferencesProvider);
  }
}
