/*
 * TextView that can draw a filled red dot near its top-right corner. The dot shows only when
 * tipType is 1. tipType is read from the tipType XML attribute, or set by setTipType, which
 * redraws; any other value draws nothing extra.
 */
package com.gartetix.mmf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gartetix.mmf.R;

public class RedTipTextView extends TextView  {
	
	private int tipType = 0; // 0:不显示 ， 1 ：显示红点

	public RedTipTextView(Context context){
		super(context);
		initAttributes(null);
	}
	public RedTipTextView(Context context, AttributeSet attrs){
		super(context, attrs);
		initAttributes(attrs);
	}
	
	public RedTipTextView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initAttributes(attrs);
	}
		
	private void initAttributes(AttributeSet attrs){
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
					R.styleable.RedTipTextView);
			tipType = typedArray.getInt(R.styleable.RedTipTextView_tipType, 0 );
			typedArray.recycle();
		}		
	}
	/**
	 * 0: 不显示红点
	 * 1：显示红点
	 */
	public final void setTipType(int type){
		tipType=type;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if(tipType==1){
			int right = getWidth();
			getHeight();
			int actualPadding = getPaddingRight(); //实际padding
			int showPadding = getPaddingTop(); //希望的Padding
			
			Paint paint = new Paint();
			paint.setColor(Color.RED);
			paint.setAntiAlias(true);  
			paint.setDither(true);  
			paint.setStyle(Paint.Style.FILL_AND_STROKE);  
			// Right padding places and sizes the dot: its centre sits that far in from the right
			// edge, its radius is half of it, and its y is twice the top padding. For example,
			// right padding 20 and top padding 6 on a 200-wide view give centre (180, 12) and
			// radius 10.
			canvas.drawCircle(right -actualPadding, showPadding*2, actualPadding/2, paint);			
		}
	}
}
