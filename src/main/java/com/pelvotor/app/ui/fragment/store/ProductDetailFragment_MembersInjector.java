/*
 * Fills the two injected fields of a ProductDetailFragment after the BaseFragment injector has run
 * on it. Each field gets its own call to its provider, so whether the objects are shared depends
 * on how those providers are scoped. create wraps the constructor and returns it as a
 * MembersInjector.
 */
package com.pelvotor.app.ui.fragment.store;

import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.ui.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PelvotorClient> apiClientProvider;
  private final Provider<AuthManager> authManagerProvider;

  public ProductDetailFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider, Provider<AuthManager> authManagerProvider) {  
    // These asserts act only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {  
    // A null target throws at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then apiClient and authManager.
    supertypeInjector.injectMembers(instance);
    instance.apiClient = apiClientProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  public static MembersInjector<ProductDetailFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<PelvotorClient> apiClientProvider, Provider<AuthManager> authManagerProvider) {  
      return new ProductDetailFragment_MembersInjector(supertypeInjector, apiClientProvider, authManagerProvider);
  }
}
