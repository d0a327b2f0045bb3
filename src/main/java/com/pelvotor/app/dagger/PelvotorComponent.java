/*
 * Declares the injection targets of a singleton-scoped component backed by PelvotorModule. Callers
 * obtain it from the builder and call inject on each object to fill its fields. Each inject method
 * accepts exactly its declared type, and injection follows that static type. Clients, activities
 * and fragments therefore share the scoped instances, with one AuthManager, endpoint and set of
 * preferences per component.
 */
package com.pelvotor.app.dagger;

import android.app.Application;

import com.pelvotor.app.api.QuestionClient;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.ui.activity.LoginActivity;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.app.ui.fragment.AccountFragment;
import com.pelvotor.app.ui.fragment.ChangePasswordFragment;
import com.pelvotor.app.ui.fragment.ExitFragment;
import com.pelvotor.app.ui.fragment.LegalFragment;
import com.pelvotor.app.ui.fragment.OverviewFragment;
import com.pelvotor.app.ui.fragment.question.BaseAnswerFragment;
import com.pelvotor.app.ui.fragment.question.BaseQuestionFragment;
import com.pelvotor.app.ui.fragment.question.VentureZetaFragment;
import com.pelvotor.app.ui.fragment.store.ProductDetailFragment;
import com.pelvotor.app.ui.fragment.store.ProductTermsFragment;
import com.pelvotor.app.ui.fragment.store.StoreFragment;
import com.pelvotor.app.ui.fragment.tutorial.MockAlphaFragment;
import com.pelvotor.app.ui.fragment.tutorial.MockBetaFragment;
import com.pelvotor.app.ui.fragment.tutorial.MockZetaFragment;
import com.pelvotor.app.ui.fragment.tutorial.TutorialFragment;
import com.pelvotor.app.ui.fragment.venture.BaseVentureDetailFragment;
import com.pelvotor.app.ui.fragment.venture.BaseVentureListFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
  modules = {
          PelvotorModule.class,
  }
)
public interface PelvotorComponent {
    // The clients need these calls to receive their ApiEndpoint, because the module builds them
    // without injecting them.
    void inject(PelvotorClient api);
    void inject(QuestionClient api);

    // Injects nothing into the Application.
    void inject(Application application);

    void inject(LoginActivity act);
    void inject(MainActivity act);

    void inject(AccountFragment frag);
    void inject(ChangePasswordFragment frag);
    void inject(ExitFragment frag);
    void inject(LegalFragment frag);
    void inject(OverviewFragment frag);

    // A subclass passed to one of these base-type methods receives only the base type's fields;
    // MockAlpha, MockBeta and MockZeta have their own methods for that reason.
    void inject(BaseAnswerFragment frag);
    void inject(BaseQuestionFragment frag);
    void inject(VentureZetaFragment frag);

    void inject(ProductDetailFragment frag);
    void inject(ProductTermsFragment frag);
    void inject(StoreFragment frag);

    void inject(MockAlphaFragment frag);
    void inject(MockBetaFragment frag);
    void inject(MockZetaFragment frag);
    void inject(TutorialFragment frag);

    void inject(BaseVentureDetailFragment frag);
    void inject(BaseVentureListFragment frag);
}
