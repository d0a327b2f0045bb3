/*
 * Puts an ApiEndpoint from the provider into a PelvotorClient's service field, so a client made
 * outside the Dagger graph still reaches the API through that endpoint.
 */
package com.pelvotor.app.api;

import com.pelvotor.app.api.endpoint.ApiEndpoint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PelvotorClient_MembersInjector implements MembersInjector<PelvotorClient> {
  private final Provider<ApiEndpoint> serviceProvider;

  public PelvotorClient_MembersInjector(Provider<ApiEndpoint> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(PelvotorClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether clients share one endpoint depends
    // on how that provider is scoped.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<PelvotorClient> create(Provider<ApiEndpoint> serviceProvider) {
    return new PelvotorClient_MembersInjector(serviceProvider);
  }
}
