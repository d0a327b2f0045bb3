/*
 * Fills MockBetaFragment's injected fields. injectMembers first runs the AnswerBetaFragment
 * injector so the inherited fields are set, then takes a TooltipManager from its provider. create
 * builds the same object as the constructor.
 */
package com.pelvotor.app.ui.fragment.tutorial;

import com.pelvotor.app.ui.dialog.TooltipManager;
import com.pelvotor.app.ui.fragment.question.AnswerBetaFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MockBetaFragment_MembersInjector
    implements MembersInjector<MockBetaFragment> {
  private final MembersInjector<AnswerBetaFragment> supertypeInjector;
  private final Provider<TooltipManager> tooltipManagerProvider;

  public MockBetaFragment_MembersInjector(
      MembersInjector<AnswerBetaFragment> supertypeInjector,
      Provider<TooltipManager> tooltipManagerProvider) {
    // assert checks only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  @Override
  public void injectMembers(MockBetaFragment instance) {
    // A null instance fails here, with a message, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.tooltipManager = tooltipManagerProvider.get();
  }

  public static MembersInjector<MockBetaFragment> create(
      MembersInjector<AnswerBetaFragment> supertypeInjector,
      Provider<TooltipManager> tooltipManagerProvider) {
    return new MockBetaFragment_MembersInjector(supertypeInjector, tooltipManagerProvider);
  }
}
