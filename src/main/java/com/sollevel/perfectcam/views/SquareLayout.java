/*
 * Relative layout whose children are measured inside a square whose side equals the layout's own
 * width.
 */
package com.sollevel.perfectcam.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public
class SquareLayout extends RelativeLayout {
// Measures the children with an exact square spec taken from the width.
@Override
public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
   this.setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
   int squareSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), 1073741824);
   super.onMeasure(squareSpec, squareSpec);
}

public SquareLayout(Context context, AttributeSet attrs) {
   super(context, attrs);
}
}
