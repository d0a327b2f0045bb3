/*
 * Supplies every binding the component uses, from a PelvotorApplication held for its whole life.
 * The Context, both clients and, through the Context, the Preferences come from that one
 * application object. Network bindings form a chain: AuthManager feeds the request interceptor,
 * which feeds the RestAdapter, which creates the ApiEndpoint. Every method is @Singleton, so each
 * runs at most once per component.
 */
package com.pelvotor.app.dagger;

import android.content.Context;
import android.util.Log;

import com.pelvotor.app.PelvotorApplication;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.QuestionClient;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.endpoint.ApiEndpoint;
import com.pelvotor.app.config.Config;
import com.pelvotor.app.config.Preferences;
import com.pelvotor.app.ui.dialog.TooltipManager;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;

/**
 * The main API Module which provides all the required Dependencies.
 */
@dagger.Module
public class PelvotorModule{

    /**
     * Serves both as the bound Context and as the constructor argument of the two clients.
     */
    private PelvotorApplication application;

    public PelvotorModule(PelvotorApplication application) {
        this.application = application;
    }

    @Provides @Singleton
    public Context provideContext() {
        return application;
    }

    @Provides @Singleton
    public Preferences providesPreferences(Context ctx) {
        return new Preferences(ctx);
    }

    @Provides @Singleton
    public AuthManager provideAuthManager() {
        return new AuthManager();
    }

    @Provides @Singleton
    PelvotorClient providePelvotorClient() {
        return new PelvotorClient(application);
    }

    @Provides @Singleton
    QuestionClient provideQuestionClient() {
        return new QuestionClient(application);
    }

    /**
     * Log level BASIC writes each request line and each response's status and timing under the tag
     * REQUEST.
     */
    @Provides @Singleton
    RestAdapter provideRestAdapter(RequestInterceptor requestInterceptor) {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(Config.API_URL);
        builder.setRequestInterceptor(requestInterceptor);
        builder.setLogLevel(RestAdapter.LogLevel.BASIC);
        builder.setLog(new AndroidLog("REQUEST"));
        return builder.build();
    }

    @Provides @Singleton
    RequestInterceptor provideAuthRequestInterceptor(final AuthManager authManager) {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                Log.d("RequestInterceptor", "intercept: " + authManager.toString());
                request.addHeader("Authorization", authManager.getCredentials());
                request.addHeader("Accept", "application/json");
            }
        };
    }

    @Provides @Singleton
    ApiEndpoint provideApiEndpoint(RestAdapter adapter) {
        return adapter.create(ApiEndpoint.class);
    }

    @Provides @Singleton
    TooltipManager provideTooltipManager() {
        return new TooltipManager();
    }
}
