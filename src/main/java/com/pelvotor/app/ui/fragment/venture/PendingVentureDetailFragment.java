/*
 * Detail screen for a venture still pending. It shows the time left until the question ends, the
 * amount ventured as currency and the answer summaries, passing getBetaChosen's value to the list
 * adapter. Content is hidden from onCreateView until populateData has filled it. On resume the
 * theme turns white and the screen view is tracked.
 */
package com.pelvotor.app.ui.fragment.venture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.api.response.VentureDetailResponse;
import com.pelvotor.app.model.Question;
import com.pelvotor.app.ui.adapter.ChoiceListAdapter;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.util.Currency;
import com.pelvotor.app.util.Time;

public class PendingVentureDetailFragment extends BaseVentureDetailFragment {

    @Bind(R.id.amount_ventured_textView)
    TextView amountVenturedTextView;

    @Bind(R.id.time_textView)
    TextView timeRemainingTextView;

    @Bind(R.id.content_container)
    View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_venture_detail_pending,
                container, false);
        getApplication().getComponent().inject(this);
        ButterKnife.bind(this, view);

        contentView.setVisibility(View.GONE);

        return view;
    }

    @Override
    protected void populateData(VentureDetailResponse.Data data) {
        super.populateData(data);

        Question question = data.getQuestion();
        // With no question, the time view is made invisible, which keeps its space in the layout,
        // instead of being removed with GONE.
        if (question != null) {
            timeRemainingTextView.setText(Time.getFormattedTimeTill(question.getEndDate()));
        } else {
            timeRemainingTextView.setVisibility(View.INVISIBLE);
        }

        // Uses the currency helper, while the closed screen formats amounts with a DecimalFormat.
        amountVenturedTextView.setText(Currency.getFormattedCurrency(data.getZetaVentured()));

        ChoiceListAdapter adapter = new ChoiceListAdapter(getBaseActivity(),
                data.getAnswerSummaries(), R.layout.list_item_answer_black, data.getBetaChosen());
        answerListView.setAdapter(adapter);

        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        super.transitionFragmentTheme(TransitionManager.ThemeColor.WHITE);
        super.trackScreenView("Pending Venture Summary Screen");
    }

    @Override
    public void onVentureDetailReceived(VentureDetailResponse response) {
        // Only delegates to the base handler, so replies are handled exactly as there.
        super.onVentureDetailReceived(response);
    }
}
