/*
 * Centres the text and its compound drawables inside the text view by setting equal padding on
 * opposite sides during each layout. Content width is the text width plus the left and right
 * drawables and their gaps. Content height is the text height plus the top and bottom drawables
 * and their gaps.
 */
package com.dorvenix.gxzg.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // The array order is left, top, right, bottom, and absent drawables are null.
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];

        // Width is measured over the full string as one line, with no wrapping taken into account.
        String text = getText().toString();
        // 计算文字宽度
        float textWidth = getPaint().measureText(text, 0, text.length());
        // 计算文字高度
        float textHeight = getLineHeight() * getLineCount();
        // 默认图和文字之间的间距为0
        int drawablesWidth = 0;
        // Counts one compound drawable gap for each side drawable that is present.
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

        // Cleared so the gaps from the left and right drawables do not add to the height.
        drawablesPadding = 0;

        if (drawableTop != null) {
            buttonHeight += drawableTop.getIntrinsicHeight();
            drawablesPadding += getCompoundDrawablePadding();
        }

        if (drawableBottom != null) {
            buttonHeight += drawableBottom.getIntrinsicHeight();
            drawablesPadding += getCompoundDrawablePadding();
        }

        // The compound assignment narrows the float result to int. For example, a bottom drawable
        // of 16, a gap of 4 and two lines of height 18 give 56, so in a height of 80 each vertical
        // padding is (80 - 56) / 2 = 12.
        buttonHeight += textHeight + drawablesPadding;
        // 设置上下pading
        int padding_top_bottom = (int) (getHeight() - buttonHeight) / 2;

        // The same value goes on each side of a pair. For example, width 150, text 60, a right
        // drawable of 20 and a gap of 6 give 86, so (150 - 86) / 2 = 32 on the left and on the
        // right.
        setPadding(padding_left_right, padding_top_bottom, padding_left_right, padding_top_bottom);
    }
}
