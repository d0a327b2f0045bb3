/*
 * Gives the graph a QuestionClient by calling the module's provideQuestionClient on each get and
 * refusing a null return.
 */
package com.pelvotor.app.dagger;

import com.pelvotor.app.api.QuestionClient;

import dagger.internal.Factory;

public final class PelvotorModule_ProvideQuestionClientFactory implements Factory<QuestionClient> {
  private final PelvotorModule module;

  public PelvotorModule_ProvideQuestionClientFactory(PelvotorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public QuestionClient get() {
    // Holds no instance of its own, so repeated gets return whatever the module returns, whether
    // that is a shared client or a fresh one.
    QuestionClient result = module.provideQuestionClient();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<QuestionClient> create(PelvotorModule module) {
    return new PelvotorModule_ProvideQuestionClientFactory(module);
  }
}
