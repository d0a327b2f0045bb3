/*
 * Fills the injected fields of a VentureZetaFragment. It runs the BaseQuestionFragment injector
 * first and then sets authManager from its provider, and create is a static factory around the
 * constructor.
 */
package com.pelvotor.app.ui.fragment.question;

import com.pelvotor.app.api.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VentureZetaFragment_MembersInjector implements MembersInjector<VentureZetaFragment> {
  private final MembersInjector<BaseQuestionFragment> supertypeInjector;
  private final Provider<AuthManager> authManagerProvider;

  public VentureZetaFragment_MembersInjector(MembersInjector<BaseQuestionFragment> supertypeInjector, Provider<AuthManager> authManagerProvider) {  
    // These asserts act only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(VentureZetaFragment instance) {  
    // A null target throws at once, before the parent injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled first, then this type's own field.
    supertypeInjector.injectMembers(instance);
    instance.authManager = authManagerProvider.get();
  }

  public static MembersInjector<VentureZetaFragment> create(MembersInjector<BaseQuestionFragment> supertypeInjector, Provider<AuthManager> authManagerProvider) {  
      return new VentureZetaFragment_MembersInjector(supertypeInjector, authManagerProvider);
  }
}
