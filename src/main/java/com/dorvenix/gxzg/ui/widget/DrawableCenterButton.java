/*
 * Centres the text and its compound drawables inside the button by recomputing equal padding on
 * every layout pass. The horizontal content size adds the text width, the left and right drawables
 * and one drawable gap for each side drawable present. The vertical size does the same with the
 * text height and the top and bottom drawables.
 */
package com.dorvenix.gxzg.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;

public class DrawableCenterButton extends AppCompatButton {

    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {


        // getCompoundDrawables returns left, top, right and bottom in that order, and any slot may
        // be null.
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];

        // 测量文字宽度
        String text = getText().toString();

        // Measures the whole text as one unwrapped line.
        float textWidth = getPaint().measureText(text, 0, text.length());
        // 计算文字高度
        float textHeight = getLineHeight() * getLineCount();
        // 默认图和文字之间的间距为0
        int drawablesWidth = 0;
        // Grows by one compound drawable gap for each side drawable present, so two drawables add
        // two gaps.
        int drawablesPadding = 0;

        // 计算图片占用的宽度
        if (drawableLeft != null) {
            drawablesWidth += drawableLeft.getIntrinsicWidth();
            drawablesPadding += getCompoundDrawablePadding();
        }

        if (drawableRight != null) {
            drawablesWidth += drawableRight.getIntrinsicWidth();
            drawablesPadding += getCompoundDrawablePadding();
        }

        // 计算按钮宽度
        float buttonWidth = textWidth + drawablesWidth + drawablesPadding;
        // 设置左右padding
        int padding_left_right = (int) (getWidth() - buttonWidth) / 2;

        // 计算按钮高度
        int buttonHeight = 0;

        // Reset so the horizontal gaps are not counted again in the height.
        drawablesPadding = 0;

        if (drawableTop != null) {
            buttonHeight += drawableTop.getIntrinsicHeight();
            drawablesPadding += getCompoundDrawablePadding();
        }

        if (drawableBottom != null) {
            buttonHeight += drawableBottom.getIntrinsicHeight();
            drawablesPadding += getCompoundDrawablePadding();
        }

        // The float sum is narrowed to int by the compound assignment. For example, a top drawable
        // of 24, a gap of 8 and one line of height 20 give 52, so in a height of 100 the top and
        // bottom padding is (100 - 52) / 2 = 24.
        buttonHeight += textHeight + drawablesPadding;
        // 设置上下pading
        int padding_top_bottom = (int) (getHeight() - buttonHeight) / 2;

        // Left and right share one value, and so do top and bottom. For example, width 200, text
        // 80, a left drawable of 24 and a gap of 8 give 112, so the side padding is (200 - 112) /
        // 2 = 44.
        setPadding(padding_left_right, padding_top_bottom, padding_left_right, padding_top_bottom);
    }
}
