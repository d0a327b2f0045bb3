/*
 * Builds a TransitionManager for Dagger from a Context taken from the given provider, making a new
 * instance on every get call.
 */
package com.pelvotor.app.ui.animation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionManager_Factory implements Factory<TransitionManager> {
  private final Provider<Context> contextProvider;

  public TransitionManager_Factory(Provider<Context> contextProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider shows up as
    // a NullPointerException in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransitionManager get() {
    return new TransitionManager(contextProvider.get());
  }

  public static Factory<TransitionManager> create(Provider<Context> contextProvider) {
    return new TransitionManager_Factory(contextProvider);
  }
}
