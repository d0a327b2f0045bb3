/*
 * Puts an ApiEndpoint from the provider into the service field of a QuestionClient, which is how
 * the client gets the endpoint that its question calls go through.
 */
package com.pelvotor.app.api;

import com.pelvotor.app.api.endpoint.ApiEndpoint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionClient_MembersInjector implements MembersInjector<QuestionClient> {
  private final Provider<ApiEndpoint> serviceProvider;

  public QuestionClient_MembersInjector(Provider<ApiEndpoint> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(QuestionClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get happens on every injection, so its scope decides whether QuestionClient shares its
    // endpoint with other clients.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<QuestionClient> create(Provider<ApiEndpoint> serviceProvider) {
    return new QuestionClient_MembersInjector(serviceProvider);
  }
}
