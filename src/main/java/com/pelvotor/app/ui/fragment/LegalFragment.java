/*
 * Screen that shows login terms fetched from the API while navigation is disabled. Once the view
 * exists it hides the content, requests the terms, and shows them as HTML when they arrive.
 * Accepting posts the acceptance and moves on to the tutorial or the overview. A failed fetch, or
 * one with no data, sends the user to LoginActivity and finishes the current activity.
 */
package com.pelvotor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.handler.LoginTermsResponseHandler;
import com.pelvotor.app.api.response.LoginTermsResponse;
import com.pelvotor.app.config.Preferences;
import com.pelvotor.app.ui.activity.LoginActivity;
import com.pelvotor.app.ui.fragment.tutorial.TutorialFragment;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class LegalFragment extends BaseFragment implements LoginTermsResponseHandler.LoginTermsResponseListener {

	@Inject
	PelvotorClient apiClient;
	@Inject
	Preferences preferences;
	@Inject
	AuthManager authManager;

	@Bind(R.id.content_textView)
	TextView contentTextView;
	@Bind(R.id.main_container)
	ViewGroup mainContainer;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_legal, container, false);
		ButterKnife.bind(this, view);

		getApplication().getComponent().inject(this);
		// Navigation is disabled here and re-enabled in onDestroyView, so the pair spans the whole
		// life of this view.
		getBaseActivity().disableNavigation();

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		showLoading();
		addResponseHandler(apiClient.getLoginTerms(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		getBaseActivity().enableNavigation();
	}

	@Override
	protected void showLoading() {
		super.showLoading();

		// INVISIBLE rather than GONE keeps the container's space in the layout while loading is
		// shown.
		mainContainer.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void hideLoading() {
		super.hideLoading();

		mainContainer.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.accept_button)
	void onAcceptClick() {
		// With a null listener the result of the acceptance call is not observed, and the
		// navigation below does not wait for it.
		apiClient.acceptLoginTerms(null);

		BaseFragment fragment;
		// The tutorial is chosen when preferences report this username as first-time; any other
		// user goes to the overview.
		if (preferences.isFirstTime(authManager.getUsername())) {
			fragment = BaseFragment.newInstance(TutorialFragment.class);
		} else {
			fragment = BaseFragment.newInstance(OverviewFragment.class);
		}

		getBaseActivity().setFragment(fragment);
	}

	@Override
	public void onLoginTermsReceived(LoginTermsResponse response) {
		LoginTermsResponse.Data data = response.getData();
		if (data != null) {
			contentTextView.setText(Html.fromHtml(data.getLoginTerms()));
			hideLoading();
		} else {
			// A response without data takes the failure path, with a null error.
			onLoginTermsResponseFailed(null);
		}
	}

	@Override
	public void onLoginTermsResponseFailed(RetrofitError error) {
		Intent intent = new Intent(getBaseActivity(), LoginActivity.class);
		startActivity(intent);

		getBaseActivity().finish();

		Toast.makeText(getBaseActivity(), "Unable to retrieve terms.", Toast.LENGTH_LONG).show();
		hideLoading();
	}
}
