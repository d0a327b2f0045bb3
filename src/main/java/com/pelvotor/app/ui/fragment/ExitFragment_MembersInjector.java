/*
 * Fills the injected fields of an ExitFragment: BaseFragment's members first through the supertype
 * injector, then authManager from its provider.
 */
package com.pelvotor.app.ui.fragment;

import com.pelvotor.app.api.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExitFragment_MembersInjector implements MembersInjector<ExitFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AuthManager> authManagerProvider;

  public ExitFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthManager> authManagerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(ExitFragment instance) {  
    // A null instance is rejected with a NullPointerException before any provider is asked, so
    // nothing is left partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so fields declared in BaseFragment are set before the subclass
    // field.
    supertypeInjector.injectMembers(instance);
    instance.authManager = authManagerProvider.get();
  }

  public static MembersInjector<ExitFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthManager> authManagerProvider) {  
      return new ExitFragment_MembersInjector(
      supertypeInjector,
      authManagerProvider);
  }
}
