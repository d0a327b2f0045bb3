/*
 * Runs the sign-in screen. onCreate injects dependencies, binds views, shows a timeout message
 * when the launching intent asks for it, and pre-fills the saved alias. The password editor action
 * and the sign-in button both go through attemptLogin. That method validates the input, stores the
 * credentials, saves the remember-alias choice and requests the user's data with this activity as
 * listener. The two listener callbacks either open MainActivity and finish, or clear the
 * credentials and bring the form back; showProgress swaps the form for a spinner while the request
 * is outstanding.
 */
package com.pelvotor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pelvotor.app.R;
import com.pelvotor.app.PelvotorApplication;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.handler.UserDataResponseHandler;
import com.pelvotor.app.api.response.UserDataResponse;
import com.pelvotor.app.config.Preferences;
import com.pelvotor.app.config.WebApp;
import com.pelvotor.app.ui.dialog.InviteDialog;

import javax.inject.Inject;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginActivity extends AppCompatActivity implements UserDataResponseHandler.UserDataResponseListener {

    /**
     * Intent extra key; a true boolean under it makes the logout message visible.
     */
    public static final String SESSION_TIMEOUT = "SESSION_TIMEOUT";

    //butterknife binds
    @Bind(R.id.username)
    EditText userNameView;
    @Bind(R.id.password)
    EditText passwordView;
    @Bind(R.id.login_progress)
    View progressView;
    @Bind(R.id.login_form)
    View loginFormView;
    @Bind(R.id.logout_message)
    TextView logoutMessageTextView;
    @Bind(R.id.remember_alias_checkbox)
    CheckBox rememberAliasCheckbox;

    @Inject
    PelvotorClient apiClient;

    @Inject
    AuthManager authManager;

    @Inject
    Preferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        PelvotorApplication app = (PelvotorApplication) getApplication();
        // Injection must run before preferences is read below, and ButterKnife.bind must run
        // before any view field is touched.
        app.getComponent().inject(this);

        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // With no extras at all, the message keeps the visibility set in the layout; with extras
        // but no key, the default false hides it.
        if(extras != null) {
            boolean showMessage = extras.getBoolean(SESSION_TIMEOUT, false);
            logoutMessageTextView.setVisibility(showMessage ? View.VISIBLE : View.GONE);
        }


        boolean rememberAlias = preferences.getRememberAlias();

        rememberAliasCheckbox.setChecked(rememberAlias);

        // The alias is filled in only when remembering is enabled; otherwise the username field
        // starts as the layout leaves it.
        if(rememberAlias){
            userNameView.setText(preferences.getAlias());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        PelvotorApplication app = (PelvotorApplication) getApplication();
        Tracker tracker = app.getDefaultTracker();

        // Runs on every resume, so coming back to this screen sends another screen-view hit.
        tracker.setScreenName("Log In Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that library can apply its font handling to
        // this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }



    //<editor-fold desc="onClicks">

    @OnEditorAction(R.id.password)
    boolean onPasswordSubmitAction() {
        attemptLogin();
        // Returning true reports the action as handled even when validation fails and no login is
        // sent.
        return true;
    }

    @OnClick(R.id.sign_in_button)
    void onSignInClick() {
        attemptLogin();
    }

    @OnClick(R.id.register_button)
    void onRegisterClick() {
        String url = "https://register-site.example/" + WebApp.REGISTER;
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Opens the registration page in whichever app handles ACTION_VIEW for that URL.
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.invite_button)
    void onInviteClick() {
        InviteDialog d = new InviteDialog();
        // Shows the dialog through the platform fragment manager under the tag "invite".
        d.show(getFragmentManager(), "invite");


    }

    //</editor-fold>



    private void attemptLogin() {

        // Reset errors.
        userNameView.setError(null);
        // Errors from a previous attempt are cleared so that only the current attempt's problems
        // are shown.
        passwordView.setError(null);

        // Store values at the time of the login attempt.
        String userName = userNameView.getText().toString();
        String password = passwordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            passwordView.setError(getString(R.string.password_error_field_required));
            focusView = passwordView;
            cancel = true;
        }else if (password.length() < 4) {
            passwordView.setError(getString(R.string.password_error_field_too_short));
            focusView = passwordView;
            cancel = true;
        }else if(password.length() > 30){
            passwordView.setError(getString(R.string.password_error_field_too_long));
            focusView = passwordView;
            cancel = true;
        }

        // Username is checked after password, so when both fail, focusView ends on the username
        // field, the first one in the form.
        if (TextUtils.isEmpty(userName)){
            userNameView.setError(getString(R.string.error_field_required));
            focusView = userNameView;
            cancel = true;
        }

        // Every branch that sets cancel also sets focusView, so focusView is non-null here.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            showProgress(true);
            // Credentials are stored before getUser is called; onUserDataRequestFailed clears them
            // again.
            authManager.setCredentials(userName, password);
            // The checkbox state and username are saved on every valid attempt, before the outcome
            // is known.
            preferences.setRememberAlias(rememberAliasCheckbox.isChecked(), userName);


            Log.d("credentials set", authManager.toString());
            // This activity is the listener, so the result comes back through onUserDataReceived
            // or onUserDataRequestFailed.
            apiClient.getUser(this);
            hideKeyboard();
        }
    }


    private void showProgress(boolean show){

        // The two visibilities are always opposite, so exactly one of spinner and form is visible.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
    }




    private void hideKeyboard() {

        // Sets the window's soft input mode rather than dismissing the keyboard directly.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }




    @Override
    public void onUserDataReceived(UserDataResponse response) {



        UserDataResponse.Data data = response.getData();
        // Null data is handled as a failed request, so the form comes back.
        if (data != null){

            authManager.setUser(data.getUser());

            Intent i = new Intent(this, MainActivity.class);
            Bundle extras = new Bundle();
            // MainActivity receives the terms-acceptance flag under the key
            // "hasUserAcceptedTerms".
            extras.putBoolean("hasUserAcceptedTerms", data.hasUserAcceptedTerms());
            i.putExtras(extras);
            startActivity(i);
            // Finishing removes the login screen, so Back from MainActivity does not return here.
            finish();
        } else {
            onUserDataRequestFailed(null);
        }
    }







    @Override
    public void onUserDataRequestFailed(RetrofitError error) {

        // Clears the credentials set in attemptLogin, then shows the form again so the user can
        // retry.
        authManager.clearCredentials();
        Toast.makeText(this, "Login failed!", Toast.LENGTH_SHORT).show();

        showProgress(false);
    }
}
