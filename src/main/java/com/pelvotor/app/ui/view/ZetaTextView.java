/*
 * A TextView that puts a tinted zeta icon, sized to the text, in front of any non-empty text. The
 * icon's height and colour come from layout attributes when present, and otherwise from the text
 * size and current text colour. setText builds a spannable string whose first character is
 * replaced by the icon, and it sets empty text unchanged.
 */
package com.pelvotor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelvotor.app.R;

public class ZetaTextView extends TextView {

    private int drawableHeight = 0;
    private int drawableColor = 0;

    /**
     * This constructor skips init, so the icon's height and colour are computed the first time
     * setText runs.
     */
    public ZetaTextView(Context context) {
        super(context);
    }

    public ZetaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ZetaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZetaTextView);
        try {
            drawableHeight = typedArray.getDimensionPixelSize(0, getDefaultZetaHeight());
            drawableColor = typedArray.getColor(1, this.getCurrentTextColor());
        } finally {
            typedArray.recycle();
        }
    }

    private int getDefaultZetaHeight() {
        int textSize = (int)this.getTextSize();
        // Example: a text size of 40 and a line height of 48 give a gap of 4 and an icon height of
        // 40 - 16 = 24.
        int textGap = (this.getLineHeight() - textSize) / 2;
        return textSize - (textGap * 4);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text.toString().isEmpty()) {
             super.setText(text, type);
        } else {
            SpannableString str = new SpannableString("Z " + text);
            Drawable rawZetaImage = getContext().getResources().getDrawable(R.drawable.zeta_icon_white);
            // Uses a mutated copy so the colour filter changes only this icon and not other
            // drawables loaded from the same resource.
            Drawable zetaImage = rawZetaImage.getConstantState().newDrawable().mutate();
            float widthMultiplier = zetaImage.getIntrinsicWidth() / (float)zetaImage.getIntrinsicHeight();
            if (drawableHeight == 0) {
                drawableHeight = getDefaultZetaHeight();
            }
            // 0 means no colour was read yet (init has not run): the icon takes the text colour.
            if (drawableColor == 0) {
                drawableColor = getCurrentTextColor();
            }
            // Keeps the icon's aspect ratio: a 20 by 30 intrinsic size drawn at height 24 gives a
            // width of 16. MULTIPLY then turns the white icon into drawableColor.
            int drawableWidth = (int)(drawableHeight * widthMultiplier);
            zetaImage.setColorFilter(drawableColor, PorterDuff.Mode.MULTIPLY);
            zetaImage.setBounds(0, 0, drawableWidth, drawableHeight);
            ImageSpan image = new ImageSpan(zetaImage, ImageSpan.ALIGN_BASELINE);
            // The span covers only the placeholder "Z" at index 0, and the space keeps the icon
            // apart from the text. The result is always set as SPANNABLE, whatever type the caller
            // passed.
            str.setSpan(image, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setText(str, BufferType.SPANNABLE);
        }
    }
}
