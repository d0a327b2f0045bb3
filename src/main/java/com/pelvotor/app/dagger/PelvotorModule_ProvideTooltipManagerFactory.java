/*
 * Supplies the module's TooltipManager: every get calls provideTooltipManager and throws a
 * NullPointerException if the module returns null.
 */
package com.pelvotor.app.dagger;

import com.pelvotor.app.ui.dialog.TooltipManager;

import dagger.internal.Factory;

public final class PelvotorModule_ProvideTooltipManagerFactory implements Factory<TooltipManager> {
  private final PelvotorModule module;

  public PelvotorModule_ProvideTooltipManagerFactory(PelvotorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public TooltipManager get() {
    // Because this factory stores nothing, reuse of a single TooltipManager depends on the module
    // or on how the binding is scoped.
    TooltipManager result = module.provideTooltipManager();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<TooltipManager> create(PelvotorModule module) {
    return new PelvotorModule_ProvideTooltipManagerFactory(module);
  }
}
