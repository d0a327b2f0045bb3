package com.pelvotor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.ui.activity.LoginActivity;

import javax.inject.Inject;

/**
 * Tells the user that leaving the app logs them out. Its button logs out, returns to the login
 * screen and starts the intent given through setIntent.
 */
public class ExitFragment extends BaseFragment {

	@Inject
	AuthManager authManager;

	private Intent intent;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_exit, container, false);
		ButterKnife.bind(this, view);

		getApplication().getComponent().inject(this);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		trackScreenView("Exit Screen");
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	@OnClick(R.id.accept_button)
	void onAcceptClick() {
		authManager.clearCredentials();
		startActivity(new Intent(getBaseActivity(), LoginActivity.class));
		startActivity(intent);
		getBaseActivity().finish();
	}
}
