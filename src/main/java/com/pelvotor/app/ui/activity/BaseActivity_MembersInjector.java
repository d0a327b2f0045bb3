/*
 * Dagger member injector for BaseActivity that first runs the injector for AppCompatActivity, then
 * fills transitionManager from its provider. The provider is queried on each injection, so whether
 * instances are shared depends on the provider's scope. The constructor's non-null assertions take
 * effect only when assertions are enabled; create is a static factory for the same object.
 */
package com.pelvotor.app.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.pelvotor.app.ui.animation.TransitionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
	private final MembersInjector<AppCompatActivity> supertypeInjector;
	private final Provider<TransitionManager> transitionManagerProvider;

	public BaseActivity_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector, Provider<TransitionManager> transitionManagerProvider) {
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert transitionManagerProvider != null;
		this.transitionManagerProvider = transitionManagerProvider;
	}

	@Override
	public void injectMembers(BaseActivity instance) {
		// A null target is rejected with an explicit message instead of failing later.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Supertype fields are filled first, so superclass injection completes before this class's
		// own field is set.
		supertypeInjector.injectMembers(instance);
		instance.transitionManager = transitionManagerProvider.get();
	}

	public static MembersInjector<BaseActivity> create(MembersInjector<AppCompatActivity> supertypeInjector, Provider<TransitionManager> transitionManagerProvider) {
		return new BaseActivity_MembersInjector(supertypeInjector, transitionManagerProvider);
	}

}
