/*
 * Sets BaseAnswerFragment's authManager after first handing the instance to the supertype injector
 * for the inherited fields. create builds the injector from the same two arguments as the
 * constructor.
 */
package com.pelvotor.app.ui.fragment.question;

import com.pelvotor.app.api.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAnswerFragment_MembersInjector implements MembersInjector<BaseAnswerFragment> {
  private final MembersInjector<BaseQuestionFragment> supertypeInjector;
  private final Provider<AuthManager> authManagerProvider;

  public BaseAnswerFragment_MembersInjector(
      MembersInjector<BaseQuestionFragment> supertypeInjector,
      Provider<AuthManager> authManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(BaseAnswerFragment instance) {
    // A null instance throws before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authManager = authManagerProvider.get();
  }

  public static MembersInjector<BaseAnswerFragment> create(
      MembersInjector<BaseQuestionFragment> supertypeInjector,
      Provider<AuthManager> authManagerProvider) {
    return new BaseAnswerFragment_MembersInjector(supertypeInjector, authManagerProvider);
  }
}
