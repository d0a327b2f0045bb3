/*
 * Injects a StoreFragment by delegating the inherited BaseFragment fields to the supertype
 * injector, then setting apiClient from the PelvotorClient provider.
 */
package com.pelvotor.app.ui.fragment.store;

import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.ui.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PelvotorClient> apiClientProvider;

  public StoreFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the subclass field is set. If it were skipped, a StoreFragment would have
    // its apiClient but none of BaseFragment's injected members.
    supertypeInjector.injectMembers(instance);
    // The client comes straight from the provider, so its scope determines whether each injection
    // sees the same instance.
    instance.apiClient = apiClientProvider.get();
  }

  public static MembersInjector<StoreFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider) {
    return new StoreFragment_MembersInjector(supertypeInjector, apiClientProvider);
  }
}
