/*
 * Screen where the user sets a new password. A submit click compares the two entries, sends the
 * new one through the API client with this fragment as the response listener, and locks both
 * fields while the request runs. On success the new password is saved with the stored username,
 * and a dialog leads to OverviewFragment. On failure a short error is shown and the fields are
 * unlocked. Views are bound and fields injected in onCreateView, before any click or callback can
 * arrive.
 */
package com.pelvotor.app.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.handler.GenericResponseHandler;
import com.pelvotor.app.ui.animation.TransitionManager;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangePasswordFragment extends BaseFragment implements GenericResponseHandler.ResponseListener {

	@Inject
	PelvotorClient apiClient;
	@Inject
	AuthManager authManager;

	@Bind(R.id.new_password_editText)
	EditText newPasswordEditText;
	@Bind(R.id.confirm_new_password_editText)
	EditText confirmPasswordEditText;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_change_password, container, false);
		// Views are bound first, then the @Inject fields are requested from the application's
		// component; the click handler and callbacks below use both.
		ButterKnife.bind(this, view);

		getApplication().getComponent().inject(this);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		super.transitionFragmentTheme(TransitionManager.ThemeColor.BLACK);
		trackScreenView("Change Password Screen");
	}

	@OnClick(R.id.submit_button)
	void onSubmitClick() {
		String newPassword = newPasswordEditText.getText().toString();
		String confirmNewPassword = confirmPasswordEditText.getText().toString();

		// Only equality is checked, so two empty entries count as a match and go on to the
		// request.
		if (!newPassword.equals(confirmNewPassword)) {
			(new AlertDialog.Builder(getBaseActivity()))
					.setTitle("Password Mismatch")
					.setMessage("Your passwords do not match. Please enter matching passwords.")
					.setNeutralButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		} else {
			apiClient.setUserPassword(newPassword, this);

			// The fields stay disabled until a response arrives, so the text read back in
			// onResponseSuccess is what was sent.
			newPasswordEditText.setEnabled(false);
			confirmPasswordEditText.setEnabled(false);
		}
	}

	@Override
	public void onResponseSuccess(Response response) {
		String username = authManager.getUsername();
		// The new password is read back from the disabled field rather than kept from the submit
		// call.
		String password = newPasswordEditText.getText().toString();
		authManager.setCredentials(username, password);
		// Once the user has left this screen the new credentials are kept, with no dialog to show.
		if (getBaseActivity() == null) return;

		(new AlertDialog.Builder(getBaseActivity()))
				.setTitle("Password Updated")
				.setMessage("Your password has been updated. Remember your password, there is no way to recover it.")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only this OK button leaves the screen, and it leads to the overview.
						BaseFragment fragment = BaseFragment.newInstance(OverviewFragment.class);
						getBaseActivity().setFragment(fragment);
					}
				}).show();
	}

	@Override
	public void onResponseFailure(RetrofitError error) {
		if (getBaseActivity() != null) Toast.makeText(getBaseActivity(), "Error occurred when changing password.", Toast.LENGTH_SHORT).show();
		// The fields are re-enabled even when no activity is attached, so a later retry can edit
		// them.
		newPasswordEditText.setEnabled(true);
		confirmPasswordEditText.setEnabled(true);
	}
}
