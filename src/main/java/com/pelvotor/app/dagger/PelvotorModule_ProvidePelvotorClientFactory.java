/*
 * Hands out the module's PelvotorClient: get calls providePelvotorClient every time and turns a
 * null return into a NullPointerException.
 */
package com.pelvotor.app.dagger;

import com.pelvotor.app.api.PelvotorClient;

import dagger.internal.Factory;

public final class PelvotorModule_ProvidePelvotorClientFactory implements Factory<PelvotorClient> {
  private final PelvotorModule module;

  public PelvotorModule_ProvidePelvotorClientFactory(PelvotorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public PelvotorClient get() {
    // Any sharing of one client between callers comes from the module or from a scoped wrapper,
    // not from this factory.
    PelvotorClient result = module.providePelvotorClient();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PelvotorClient> create(PelvotorModule module) {
    return new PelvotorModule_ProvidePelvotorClientFactory(module);
  }
}
