/*
 * Text button that, while a download runs, paints a progress bar over its whole area instead of
 * its text, and otherwise draws normally. startDownload and setProgress request a redraw, and
 * onLayout caches the size and creates the paint. onDraw fills a background bar and a foreground
 * bar whose width is the progress fraction, either square or with ends rounded by half the height.
 */
package com.welderel.commom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welderel.commom.R;

public class ProgressButton extends TextView {

  /**
   * Fraction of the width from 0 to 1; setProgress caps values above 1.
   */
  private double mProgress = 0;
  private Paint mPaint;
  private boolean isDownloading = false;
  private int mWidth;
  private int mHeight;
  /**
   * Defaults used when the view is built without attrs or the XML leaves the colors out.
   */
  private int mBackgroundColor = Color.parseColor("#66000000");
  private int mFloatColor = Color.parseColor("#FFFFFF");
  /**
   * Left at 0 when the view is built without attrs, which is neither shape, so nothing is painted
   * during a download.
   */
  private int mShape;

  public static final int SHAPE_RECT = 1;
  public static final int SHAPE_ROUND = 2;

  public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (attrs != null) {
      TypedArray ta =
          context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
      mBackgroundColor = ta.getInt(R.styleable.ProgressButton_backgroundColor, Color.parseColor("#66000000"));
      mFloatColor = ta.getInt(R.styleable.ProgressButton_floatColor, Color.parseColor("#FFFFFF"));
      mShape = ta.getInt(R.styleable.ProgressButton_shape, SHAPE_RECT);
      ta.recycle();
    }
  }

  public ProgressButton(Context context) {
    this(context, null);
  }

  public ProgressButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public void startDownload() {
    isDownloading = true;
    postInvalidate();
  }

  /**
   * Clears the flag without requesting a redraw, so the bar stays until the next invalidate.
   */
  public void downloadFinish() {
    isDownloading = false;
  }

  public void downloadFail() {
    isDownloading = false;
    // Resets the label to the download text; setText also triggers a redraw, so the bar gives way
    // to the text.
    setText("下载");
  }

  public void setProgress(double progress) {
    // For example, 1.3 becomes 1 while 0.25 fills a quarter; postInvalidate lets this be called
    // from a background thread.
    mProgress = progress > 1 ? 1 : progress;
    postInvalidate();
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    mWidth = getWidth();
    mHeight = getHeight();
    // A fresh paint is made on each layout pass; onDraw relies on the size and paint set here.
    mPaint = new Paint();
  }

  @Override protected void onDraw(Canvas canvas) {
    if (isDownloading) {
      if (mShape == SHAPE_RECT) {
        mPaint.setColor(mBackgroundColor);
        canvas.drawRect(0, 0, mWidth, mHeight, mPaint);
        mPaint.setColor(mFloatColor);
        canvas.drawRect(0, 0, (float) (mWidth * mProgress), mHeight, mPaint);
      } else if (mShape == SHAPE_ROUND) {
        mPaint.setColor(mBackgroundColor);
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = mWidth;
        rectF.bottom = mHeight;
        // A corner radius of half the height gives semicircular ends, e.g. 40 px high gives radius
        // 20; height/2 is integer division.
        canvas.drawRoundRect(rectF, mHeight/2, mHeight/2, mPaint);
        mPaint.setColor(mFloatColor);
        rectF.right = (float) (mWidth * mProgress);
        canvas.drawRoundRect(rectF, mHeight/2, mHeight/2, mPaint);
      }
    } else {
      super.onDraw(canvas);
    }
  }
}
