/*
 * Lets Dagger get an AuthManager by calling the module's provideAuthManager on every get, without
 * needing any other binding.
 */
package com.pelvotor.app.dagger;

import com.pelvotor.app.api.AuthManager;

import dagger.internal.Factory;

public final class PelvotorModule_ProvideAuthManagerFactory implements Factory<AuthManager> {
  private final PelvotorModule module;

  public PelvotorModule_ProvideAuthManagerFactory(PelvotorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public AuthManager get() {
    AuthManager result = module.provideAuthManager();
    // If the module returns null, the NullPointerException is raised here instead of later at the
    // field that uses it.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<AuthManager> create(PelvotorModule module) {
    return new PelvotorModule_ProvideAuthManagerFactory(module);
  }
}
