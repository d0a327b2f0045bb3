/*
 * Dagger members injector for MockZetaFragment. injectMembers rejects a null instance, then runs
 * the VentureZetaFragment injector on it. Only after that does it set tooltipManager from its
 * provider, so superclass fields are filled before the subclass's own. The constructor and create
 * take the same two arguments, which the constructor only asserts are non-null.
 */
package com.pelvotor.app.ui.fragment.tutorial;

import com.pelvotor.app.ui.dialog.TooltipManager;
import com.pelvotor.app.ui.fragment.question.VentureZetaFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MockZetaFragment_MembersInjector
    implements MembersInjector<MockZetaFragment> {
  private final MembersInjector<VentureZetaFragment> supertypeInjector;
  private final Provider<TooltipManager> tooltipManagerProvider;

  public MockZetaFragment_MembersInjector(
      MembersInjector<VentureZetaFragment> supertypeInjector,
      Provider<TooltipManager> tooltipManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  @Override
  public void injectMembers(MockZetaFragment instance) {
    // A null instance fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.tooltipManager = tooltipManagerProvider.get();
  }

  public static MembersInjector<MockZetaFragment> create(
      MembersInjector<VentureZetaFragment> supertypeInjector,
      Provider<TooltipManager> tooltipManagerProvider) {
    return new MockZetaFragment_MembersInjector(supertypeInjector, tooltipManagerProvider);
  }
}
