/*
 * Supplies ApiEndpoint to the Dagger graph. On each get it takes a RestAdapter from its provider
 * and passes it to the module's provideApiEndpoint. It rejects a null result, so every injection
 * site receives a non-null endpoint.
 */
package com.pelvotor.app.dagger;

import com.pelvotor.app.api.endpoint.ApiEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class PelvotorModule_ProvideApiEndpointFactory implements Factory<ApiEndpoint> {
  private final PelvotorModule module;
  private final Provider<RestAdapter> adapterProvider;

  public PelvotorModule_ProvideApiEndpointFactory(PelvotorModule module, Provider<RestAdapter> adapterProvider) {
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override public ApiEndpoint get() {
    // The adapter is fetched on every call, and any caching is left to the provider passed in.
    ApiEndpoint result = module.provideApiEndpoint(adapterProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ApiEndpoint> create(PelvotorModule module, Provider<RestAdapter> adapterProvider) {
    return new PelvotorModule_ProvideApiEndpointFactory(module, adapterProvider);
  }
}
