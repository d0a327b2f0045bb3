/*
 * Provides the Retrofit RestAdapter. Each get pulls a RequestInterceptor from its provider and
 * passes it to the module's provideRestAdapter. It throws on a null result, so anything that
 * depends on the adapter never receives a missing one.
 */
package com.pelvotor.app.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public final class PelvotorModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  private final PelvotorModule module;
  /**
   * This is the source of the interceptor that goes into each adapter built. The constructor
   * asserts it is non-null, but asserts run only when they are enabled.
   */
  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public PelvotorModule_ProvideRestAdapterFactory(PelvotorModule module, Provider<RequestInterceptor> requestInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert requestInterceptorProvider != null;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override public RestAdapter get() {
    RestAdapter result = module.provideRestAdapter(requestInterceptorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<RestAdapter> create(PelvotorModule module, Provider<RequestInterceptor> requestInterceptorProvider) {
    return new PelvotorModule_ProvideRestAdapterFactory(module, requestInterceptorProvider);
  }
}
