/*
 * Builds the request interceptor by calling the module's method with an AuthManager taken from its
 * provider. get() runs the module method on every call; the component wraps this factory in a
 * scoped provider, so there it runs once. A null result is turned into an immediate
 * NullPointerException.
 */
package com.pelvotor.app.dagger;

import com.pelvotor.app.api.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class PelvotorModule_ProvideAuthRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final PelvotorModule module;
  private final Provider<AuthManager> authManagerProvider;

  public PelvotorModule_ProvideAuthRequestInterceptorFactory(PelvotorModule module, Provider<AuthManager> authManagerProvider) {  
    assert module != null;
    this.module = module;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Pulls the AuthManager first, so asking for the interceptor also creates the AuthManager if it
   * does not exist yet.
   */
  @Override public RequestInterceptor get() {    
    RequestInterceptor result = module.provideAuthRequestInterceptor(authManagerProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<RequestInterceptor> create(PelvotorModule module, Provider<AuthManager> authManagerProvider) {  
    return new PelvotorModule_ProvideAuthRequestInterceptorFactory(module, authManagerProvider);
  }
}
