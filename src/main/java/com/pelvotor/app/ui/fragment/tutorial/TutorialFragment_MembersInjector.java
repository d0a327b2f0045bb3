/*
 * Dagger members injector for TutorialFragment. injectMembers rejects a null instance, runs the
 * BaseFragment injector first, then fills preferences, authManager and tooltipManager from their
 * providers in that order. The constructor and the static create factory take the same four
 * arguments. The constructor only asserts they are non-null, which checks nothing when Java
 * assertions are disabled.
 */
package com.pelvotor.app.ui.fragment.tutorial;

import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.config.Preferences;
import com.pelvotor.app.ui.dialog.TooltipManager;
import com.pelvotor.app.ui.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector
    implements MembersInjector<TutorialFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<TooltipManager> tooltipManagerProvider;

  public TutorialFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Preferences> preferencesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TooltipManager> tooltipManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first so BaseFragment's fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    // Each field takes whatever its provider's get returns on this call; whether that is a shared
    // instance depends on the binding behind the provider.
    instance.preferences = preferencesProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.tooltipManager = tooltipManagerProvider.get();
  }

  public static MembersInjector<TutorialFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Preferences> preferencesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TooltipManager> tooltipManagerProvider) {
    return new TutorialFragment_MembersInjector(
        supertypeInjector, preferencesProvider, authManagerProvider, tooltipManagerProvider);
  }
}
