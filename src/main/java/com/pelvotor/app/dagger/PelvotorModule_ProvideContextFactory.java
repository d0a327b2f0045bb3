/*
 * Exposes the module's Context to the graph: each get calls provideContext again and turns a null
 * result into an immediate NullPointerException.
 */
package com.pelvotor.app.dagger;

import android.content.Context;

import dagger.internal.Factory;

public final class PelvotorModule_ProvideContextFactory implements Factory<Context> {
  private final PelvotorModule module;

  public PelvotorModule_ProvideContextFactory(PelvotorModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached here, so it is the module that decides whether the same Context comes back
   * each time.
   */
  @Override public Context get() {
    Context result = module.provideContext();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Context> create(PelvotorModule module) {
    return new PelvotorModule_ProvideContextFactory(module);
  }
}
