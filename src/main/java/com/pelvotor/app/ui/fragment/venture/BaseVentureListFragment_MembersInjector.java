/*
 * Injects a BaseVentureListFragment. The inherited BaseFragment fields are filled through the
 * supertype injector, and then apiClient is set from the PelvotorClient provider that list screens
 * use for their requests.
 */
package com.pelvotor.app.ui.fragment.venture;

import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.ui.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVentureListFragment_MembersInjector implements MembersInjector<BaseVentureListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PelvotorClient> apiClientProvider;

  public BaseVentureListFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public void injectMembers(BaseVentureListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields come first. Without this call a list fragment would have its client but none
    // of BaseFragment's injected members.
    supertypeInjector.injectMembers(instance);
    // A provider get per injection means the scope of the binding decides whether list fragments
    // share a client.
    instance.apiClient = apiClientProvider.get();
  }

  public static MembersInjector<BaseVentureListFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider) {
    return new BaseVentureListFragment_MembersInjector(supertypeInjector, apiClientProvider);
  }
}
