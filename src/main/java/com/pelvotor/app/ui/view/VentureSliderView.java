/*
 * A vertical slider that picks a fraction from 0 to 1 of an available zeta amount, either by
 * dragging a circle or with up and down buttons that step by 0.01. setPercent is the one path that
 * clamps the fraction and then moves the circle, resizes the bar under it and rewrites the amount
 * and percent texts. These run in that order because the bar and the text read the circle's new
 * position. Changes made by the user then call the optional listener, which can read the result
 * through getCurrentVenturedZeta. onLayout reapplies the current fraction whenever the view's size
 * changes.
 */
package com.pelvotor.app.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.pelvotor.app.R;

public class VentureSliderView extends FrameLayout {

    /**
     * Called after each drag move and button step, but not when layout reapplies the fraction.
     */
    public interface OnSliderUpdateListener {
        public abstract void onSliderUpdate();
    }

    private OnSliderUpdateListener updateListener;

    private long availableZeta = 0;
    private long currentVenturedZeta = 0;
    private double currentPercent = 0;

    private float circleRadius = 0;
    /**
     * Set on touch-down to the circle's top minus the finger's screen Y, so the offset between
     * finger and circle stays fixed while dragging and the circle does not jump to the finger.
     */
    private float startDragDifferenceY;

    private Point dimensions;

    @Bind(R.id.circle_view) View circleView;
    @Bind(R.id.bar_view) View barView;
    @Bind(R.id.slider_text_container) View sliderTextContainer;
    @Bind(R.id.zeta_textView) TextView zetaTextView;
    @Bind(R.id.percent_textView) TextView percentTextView;
    @Bind(R.id.slider_container) View sliderContainer;
    @Bind(R.id.max_zeta_textView) TextView maxZetaTextView;
    @Bind(R.id.increment_up_button) View incrementUpButton;
    @Bind(R.id.increment_down_button) View incrementDownButton;

    public VentureSliderView(Context context) {
        super(context);
        init();
    }

    public VentureSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VentureSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnSliderUpdateListener(OnSliderUpdateListener listener) {
        this.updateListener = listener;
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_venture_slider, null);
        addView(view);
        ButterKnife.bind(this, view);
        // Both buttons stay hidden until the first drag move shows them.
        incrementUpButton.setVisibility(GONE);
        incrementDownButton.setVisibility(GONE);
    }


    public void setAvailableZeta(long zeta) {
        availableZeta = zeta;
        maxZetaTextView.setText(formatZeta(zeta));
    }

    public long getCurrentVenturedZeta() {
        return currentVenturedZeta;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs once the children are laid out, so the circle is placed from the slider's real
        // size; a measure alone may never follow the first layout.
        if (dimensions == null || dimensions.x != getWidth() || dimensions.y != getHeight()) {
            dimensions = new Point(getWidth(), getHeight());
            onDimensionsUpdated();
        }
    }

    private void onDimensionsUpdated() {
        // Lays out all the sub views
        if (circleView != null) {
            // Halves the height with integer division before storing it as a float, so an odd
            // height rounds down.
            circleRadius = circleView.getHeight() / 2;
        }
        setPercent(currentPercent);
    }


    @OnClick(R.id.increment_up_button)
    void onIncrementUpClick() {
        setPercent(currentPercent + 0.01);
        notifyUpdateListener();
    }

    @OnClick(R.id.increment_down_button)
    void onIncrementDownClick() {
        setPercent(currentPercent - 0.01);
        notifyUpdateListener();
    }

    @OnTouch(R.id.circle_view)
    boolean onCircleTouch(MotionEvent event) {
        boolean handled = true;
        float mouseY = event.getRawY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startDragDifferenceY = circleView.getY() - mouseY;

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int sliderContainerHeight = sliderContainer.getHeight();
            // Example: with a container height of 400 and a radius of 20, touching down at raw Y
            // 500 on a circle at Y 180 stores -320. Moving to raw Y 400 then gives 400 - 400 + 320
            // - 20 = 300, a fraction of 0.75, and the circle moves up the same 100 pixels as the
            // finger.
            float adjustedMousePosition = sliderContainerHeight - mouseY - startDragDifferenceY - circleRadius;

            // Update the current percent
            currentPercent = adjustedMousePosition / sliderContainerHeight;

            setPercent(currentPercent);

            // Exact comparisons work here because setPercent has just replaced currentPercent with
            // its clamped value, so any drag past either end yields exactly 0 or 1.
            if (currentPercent == 0) {
                incrementDownButton.setVisibility(GONE);
            } else {
                incrementDownButton.setVisibility(VISIBLE);
            }

            if (currentPercent == 1) {
                incrementUpButton.setVisibility(GONE);
            } else {
                incrementUpButton.setVisibility(VISIBLE);
            }

            notifyUpdateListener();
        } else {
            // Other actions, such as ACTION_UP, are reported as unhandled and are not consumed.
            handled = false;
        }
        return handled;
    }

    private void notifyUpdateListener() {
        if (updateListener != null) {
            updateListener.onSliderUpdate();
        }
    }

    private void setCirclePosition() {
        // Position the circle according to the current percent, kept within the slider
        int newCirclePosition = (int)(sliderContainer.getHeight() -
                (sliderContainer.getHeight() * currentPercent) - circleRadius);

        // Keeps the circle's centre inside the container: its top stays between -radius and height
        // - radius.
        circleView.setY(newCirclePosition);
        if (circleView.getY() < -circleRadius) {
            circleView.setY(-circleRadius);

        } else if (circleView.getY() > sliderContainer.getHeight() - circleRadius) {
            circleView.setY(sliderContainer.getHeight() - circleRadius);
        }
    }

    private void updateBarHeight() {
        // Update the bar view to reflect the circle position
        int barViewHeight = (int) (sliderContainer.getHeight() - circleView.getY() - circleRadius);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(sliderContainer.getWidth(), barViewHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        barView.setLayoutParams(layoutParams);

        // Update the zeta textView to move with the bar view
        sliderTextContainer.setY((sliderContainer.getHeight() - barViewHeight -
                sliderTextContainer.getHeight()) + sliderContainer.getY());
    }

    private void updateText() {
        // Truncates toward zero: 1000 available at 0.755 gives 755 and "75%".
        currentVenturedZeta = (long)(availableZeta * (currentPercent));
        zetaTextView.setText(formatZeta(currentVenturedZeta));
        percentTextView.setText((int)(currentPercent * 100) + "%");
    }

    private void setPercent(double percentage) {
        if (percentage > 1) {
            percentage = 1;

        } else if (percentage < 0) {
            percentage = 0;
        }
        this.currentPercent = percentage;

        setCirclePosition();
        updateBarHeight();
        updateText();
    }


    private String formatZeta(long zeta) {
        // Adds the default locale's grouping separators, so 1234567 becomes "1,234,567" in an
        // English locale.
        return String.format("%,d", zeta);
    }
}
