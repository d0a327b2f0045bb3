/*
 * Fills MockAlphaFragment's injected fields. injectMembers first runs the AnswerAlphaFragment
 * injector so the inherited fields are set, then takes a TooltipManager from its provider. create
 * builds the same object as the constructor.
 */
package com.pelvotor.app.ui.fragment.tutorial;

import com.pelvotor.app.ui.dialog.TooltipManager;
import com.pelvotor.app.ui.fragment.question.AnswerAlphaFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MockAlphaFragment_MembersInjector
    implements MembersInjector<MockAlphaFragment> {
  private final MembersInjector<AnswerAlphaFragment> supertypeInjector;
  private final Provider<TooltipManager> tooltipManagerProvider;

  public MockAlphaFragment_MembersInjector(
      MembersInjector<AnswerAlphaFragment> supertypeInjector,
      Provider<TooltipManager> tooltipManagerProvider) {
    // assert checks only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  @Override
  public void injectMembers(MockAlphaFragment instance) {
    // A null instance fails here, with a message, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.tooltipManager = tooltipManagerProvider.get();
  }

  public static MembersInjector<MockAlphaFragment> create(
      MembersInjector<AnswerAlphaFragment> supertypeInjector,
      Provider<TooltipManager> tooltipManagerProvider) {
    return new MockAlphaFragment_MembersInjector(supertypeInjector, tooltipManagerProvider);
  }
}
