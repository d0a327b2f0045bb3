/*
 * Sets BaseQuestionFragment's questionApiClient after first handing the instance to the
 * BaseFragment injector for the inherited fields. The provider's get() is called once on each
 * injectMembers call. create builds the injector from the same two arguments as the constructor.
 */
package com.pelvotor.app.ui.fragment.question;

import com.pelvotor.app.api.QuestionClient;
import com.pelvotor.app.ui.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseQuestionFragment_MembersInjector implements MembersInjector<BaseQuestionFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<QuestionClient> questionApiClientProvider;

  public BaseQuestionFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<QuestionClient> questionApiClientProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are stored and
    // fail later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert questionApiClientProvider != null;
    this.questionApiClientProvider = questionApiClientProvider;
  }

  @Override
  public void injectMembers(BaseQuestionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseFragment's fields are set before questionApiClient.
    supertypeInjector.injectMembers(instance);
    instance.questionApiClient = questionApiClientProvider.get();
  }

  public static MembersInjector<BaseQuestionFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<QuestionClient> questionApiClientProvider) {
    return new BaseQuestionFragment_MembersInjector(supertypeInjector, questionApiClientProvider);
  }
}
