/*
 * Detail screen for a closed venture. It shows the question's end time, the amounts ventured and
 * earned, and each answer's summary, passing getBetaChosen's value to the list adapter. The
 * content stays hidden from onCreateView until populateData has filled every view. On resume the
 * theme turns black and the screen view is tracked.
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
import com.pelvotor.app.ui.adapter.ChoiceListAdapter;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.util.Time;

import java.text.DecimalFormat;

public class ClosedVentureDetailFragment extends BaseVentureDetailFragment {

    @Bind(R.id.time_textView)
    TextView timeTextView;

    @Bind(R.id.amount_ventured_textView)
    TextView amountVenturedTextView;

    @Bind(R.id.amount_earned_textView)
    TextView amountEarnedTextView;

    @Bind(R.id.content_container)
    View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_venture_detail_closed, container, false);
        getApplication().getComponent().inject(this);
        // contentView is set only by this bind, so hiding it must come after this line.
        ButterKnife.bind(this, view);

        contentView.setVisibility(View.GONE);

        return view;
    }

    @Override
    protected void populateData(VentureDetailResponse.Data data) {
        super.populateData(data);

        long zetaEarned = data.getZetaGained();
        long zetaVentured = data.getZetaVentured();

        // The pattern groups digits in threes with no decimals; for example, 1234567 becomes
        // "1,234,567" in a locale that uses commas.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        amountEarnedTextView.setText(formatter.format(zetaEarned));
        amountVenturedTextView.setText(formatter.format(zetaVentured));

        // Passes true to Time.getFormattedTimeTill, unlike the pending screen's one-argument call.
        timeTextView.setText(Time.getFormattedTimeTill(data.getQuestion().getEndDate(), true));

        ChoiceListAdapter adapter = new ChoiceListAdapter(getBaseActivity(),
                data.getAnswerSummaries(),
                R.layout.list_item_answer_closed, data.getBetaChosen());
        answerListView.setAdapter(adapter);

        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        super.transitionFragmentTheme(TransitionManager.ThemeColor.BLACK);
        super.trackScreenView("Closed Venture Summary Screen");
    }
}
