/*
 * Builds a tooltip that does not take touches, from a layout with a text area, an optional title,
 * a body and four arrow images. The parent Tooltip inflates the layout and ButterKnife then binds
 * the views. Callers set the text, the images and the arrow position, and then show it with the
 * Tooltip show methods. The title stays hidden until setTitle is called.
 */
package com.pelvotor.app.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvotor.app.R;

/**
 * Class that allows a tutorial tooltip overlay to be placed over top of an {@link Activity}
 */
public class TutorialTooltip extends Tooltip {
    public enum Arrow {
        TOP, TOP_OVERLAP, BOTTOM, BOTTOM_RIGHT
    }

    /**
     * These fields are protected rather than private so the binder in this package can assign
     * them.
     */
    @Bind(R.id.text_area)              protected View       textArea;
    @Bind(R.id.title_textView)         protected TextView   titleTextView;
    @Bind(R.id.body_textView)          protected TextView   bodyTextView;
    @Bind(R.id.top_arrow)              protected ImageView  topArrow;
    @Bind(R.id.top_arrow_overlap)      protected ImageView  topArrowOverlap;
    @Bind(R.id.bottom_arrow)           protected ImageView  bottomArrow;
    @Bind(R.id.bottom_right_arrow)     protected ImageView  bottomRightArrow;

    public TutorialTooltip(Activity activity) {
        this(activity, R.layout.view_tooltip_tutorial);
    }

    public TutorialTooltip(Activity activity, @LayoutRes int layoutRes) {
        // Binding uses the content view that the superclass constructor has just inflated, so it
        // must come after the super call; a layoutRes of 0 skips inflation and leaves nothing to
        // bind.
        super(activity, layoutRes);
        ButterKnife.bind(this, this.getContentView());

        this.titleTextView.setVisibility(View.GONE);

        // With touch disabled, the popup gets no touch events.
        this.setTouchable(false);
    }

    public void showArrow(Arrow arrowPosition) {
        // Arrows are only made visible here and are never hidden, so calling with TOP and then
        // BOTTOM leaves both showing. TOP_OVERLAP shows the plain top arrow as well as the overlap
        // image.
        switch (arrowPosition) {
            case TOP:
                this.topArrow.setVisibility(View.VISIBLE);
                break;
            case TOP_OVERLAP:
                this.topArrow.setVisibility(View.VISIBLE);
                this.topArrowOverlap.setVisibility(View.VISIBLE);
                break;
            case BOTTOM:
                this.bottomArrow.setVisibility(View.VISIBLE);
                break;
            case BOTTOM_RIGHT:
                this.bottomRightArrow.setVisibility(View.VISIBLE);
                break;
            default:

        }
    }

    public void setTitle(String title) {
        // Title and body are parsed as HTML, so tags are rendered and a literal angle bracket in
        // plain text is read as markup.
        this.titleTextView.setText(Html.fromHtml(title));
        this.titleTextView.setVisibility(View.VISIBLE);
    }

    public void setBody(String body) {
        this.bodyTextView.setText(Html.fromHtml(body));
    }

    public void setBackgroundImage(Drawable drawable) {
        this.textArea.setBackground(drawable);
    }

    public void setArrowImage(Drawable drawable) {
        // The same drawable goes to all four arrows, so whichever arrows are visible match.
        this.topArrow.setImageDrawable(drawable);
        this.topArrowOverlap.setImageDrawable(drawable);
        this.bottomArrow.setImageDrawable(drawable);
        this.bottomRightArrow.setImageDrawable(drawable);
    }
}
