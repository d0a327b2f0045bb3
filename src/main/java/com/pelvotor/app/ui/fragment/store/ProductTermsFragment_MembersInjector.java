/*
 * Injects a ProductTermsFragment in two steps. First the BaseFragment injector fills the inherited
 * fields, then apiClient is set from its provider, so both layers are ready before the fragment
 * uses them.
 */
package com.pelvotor.app.ui.fragment.store;

import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.ui.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductTermsFragment_MembersInjector implements MembersInjector<ProductTermsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PelvotorClient> apiClientProvider;

  public ProductTermsFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public void injectMembers(ProductTermsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, so BaseFragment's members are in place before this
    // subclass's. Without this call those inherited fields would stay null.
    supertypeInjector.injectMembers(instance);
    // A new get is made per injection, and whether fragments share one client is left to the
    // provider's scope.
    instance.apiClient = apiClientProvider.get();
  }

  public static MembersInjector<ProductTermsFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider) {
    return new ProductTermsFragment_MembersInjector(supertypeInjector, apiClientProvider);
  }
}
