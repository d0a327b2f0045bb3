/*
 * Builds Preferences for the graph. On each get it takes a Context from its provider and passes it
 * to the module's providesPreferences, failing at once if the result is null.
 */
package com.pelvotor.app.dagger;

import android.content.Context;

import com.pelvotor.app.config.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PelvotorModule_ProvidesPreferencesFactory implements Factory<Preferences> {
  private final PelvotorModule module;
  private final Provider<Context> ctxProvider;

  public PelvotorModule_ProvidesPreferencesFactory(PelvotorModule module, Provider<Context> ctxProvider) {
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override public Preferences get() {
    // The Context is requested fresh for every Preferences built, so the two are only shared if
    // their providers are scoped.
    Preferences result = module.providesPreferences(ctxProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Preferences> create(PelvotorModule module, Provider<Context> ctxProvider) {
    return new PelvotorModule_ProvidesPreferencesFactory(module, ctxProvider);
  }
}
