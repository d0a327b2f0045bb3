/*
 * Injects a BaseVentureDetailFragment: the BaseFragment injector fills the inherited fields first,
 * then apiClient is taken from its provider, which gives detail screens their API access.
 */
package com.pelvotor.app.ui.fragment.venture;

import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.ui.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVentureDetailFragment_MembersInjector implements MembersInjector<BaseVentureDetailFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PelvotorClient> apiClientProvider;

  public BaseVentureDetailFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public void injectMembers(BaseVentureDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegating first keeps the order of parent before child. Dropping this line would leave
    // every BaseFragment field of the fragment unset.
    supertypeInjector.injectMembers(instance);
    // Called on every injection, and any sharing of the client comes from how the provider is
    // scoped, not from this class.
    instance.apiClient = apiClientProvider.get();
  }

  public static MembersInjector<BaseVentureDetailFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider) {
    return new BaseVentureDetailFragment_MembersInjector(supertypeInjector, apiClientProvider);
  }
}
