/*
 * Progress button drawn entirely in onDraw: a rounded rectangle split at progress/progressMax of
 * the width into progressColor on the left and buttonBackgroundColor on the right, an optional
 * border, and centred text whose part over the fill is drawn in textCoverColor. Changing progress
 * starts a linear animation from the previous target to the new one over animationDuration ms.
 * While it runs, onDraw computes the current value from the wall clock and calls invalidate until
 * animationEndTime passes. Setters store a field and invalidate, and onDraw rereads the fields, so
 * changes show on the next frame.
 */
package com.ralvovel.walltime.components.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.FontLoader;

import com.ralvovel.walltime.R;


public final class ProgressButtonView extends View {
    public int progress;
    public int progressColor;
    public int progressMax;
    public String text;
    public int textColor;
    public int textCoverColor;
    public float textSize;
    public int borderColor;
    public float borderWidth;
    public float borderRadius;
    public int buttonBackgroundColor;
    /**
     * Start value of the running animation; it is set to the old target whenever setProgress is
     * called.
     */
    public long previousProgress;
    public int animationDuration;
    /**
     * Absolute System.currentTimeMillis() time at which the animation ends; onDraw interpolates
     * only while the clock is below it.
     */
    public long animationEndTime;

    public final Paint progressPaint;
    public final Paint textPaint;
    public final RectF progressRect;
    public final RectF borderRect;
    public final Rect textBounds;
    public final Paint borderPaint;
    /**
     * Size chosen in onMeasure and used for all drawing instead of getWidth or getHeight.
     */
    public int measuredHeight;
    public int measuredWidth;

    public ProgressButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progress = 100;
        progressColor = context.getColor(R.color.white);
        progressMax = 100;
        text = "Button";
        textColor = context.getColor(R.color.white);
        textCoverColor = context.getColor(R.color.black);
        textSize = context.getResources().getDimension(R.dimen.buttons_text_size);
        borderColor = Color.TRANSPARENT;
        borderWidth = 0F;
        borderRadius = context.getResources().getDimension(R.dimen.buttons_border_radius);
        buttonBackgroundColor = context.getColor(R.color.button_progress);
        animationDuration = 200;
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);
        textPaint.setTypeface(FontLoader.getTypeface(context, "semi_bold"));
        progressRect = new RectF();
        borderRect = new RectF();
        textBounds = new Rect();
        // Captured before the attributes are read, so it keeps the default 100 even when XML sets
        // another progress.
        previousProgress = progress;
        final TypedArray newArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressButtonView, 0, 0);

        try {
            // Each index picks one attribute of the styleable, and a missing attribute keeps the
            // default assigned above; text is the exception, because getString returns null for
            // it, which is why it is checked.
            this.progress = newArray
                    .getInt(5, progress);
            this.progressColor = newArray.getColor(
                    6,
                    progressColor
            );
            this.progressMax = newArray.getInt(
                    7,
                    progressMax
            );
            final String textValue = newArray.getString(
                    8
            );
            if (textValue != null) {
                this.text = textValue;
            }
            this.textColor = newArray.getColor(
                    9,
                    textColor
            );
            this.textCoverColor = newArray.getColor(
                    10,
                    textCoverColor
            );
            this.textSize = newArray.getDimension(
                    11,
                    textSize
            );
            this.borderColor = newArray.getColor(
                    2,
                    borderColor
            );
            this.borderWidth = newArray.getDimension(
                    4,
                    borderWidth
            );
            this.borderRadius = newArray.getDimension(
                    3,
                    borderRadius
            );
            this.buttonBackgroundColor = newArray.getColor(
                    1,
                    buttonBackgroundColor
            );
            this.animationDuration = newArray.getInt(
                    0,
                    animationDuration
            );
            // Starts the clock at construction, so with progress 40 in XML the first frames run
            // from 100 down to 40 over the duration.
            animationEndTime = System.currentTimeMillis() + animationDuration;
        } finally {
            newArray.recycle();
        }
    }

    public final int getProgress() {
        return progress;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST, as with wrap_content, gets a fixed 200 by 80 pixels; EXACTLY and UNSPECIFIED
        // take the spec size as given.
        measuredWidth = widthMode == MeasureSpec.AT_MOST ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = heightMode == MeasureSpec.AT_MOST ? 80 : MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reports the same size that drawing uses, replacing the default set by super.onMeasure.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        final float progressValue;
        final float progressPercentage;
        super.onDraw(canvas);

        final long currentTime = System.currentTimeMillis();
        if (currentTime < animationEndTime) {
            // Animation is still in progress, calculate the current progress value
            float animationProgress = 1 - (float) (animationEndTime - currentTime) / animationDuration;
            progressValue = previousProgress + (progress - previousProgress) * animationProgress;
        } else {
            progressValue = progress;
        }
        // Fill fraction of the width: 50 of a max of 100 gives 0.5, so the fill edge sits at half
        // of measuredWidth.
        progressPercentage = progressValue / progressMax;

        // A new gradient each frame runs from x 0 to the fill edge; the two nearly equal stops
        // give a hard colour change instead of a blend.
        LinearGradient progressGradient = new LinearGradient(
                0F,
                0F,
                (float) measuredWidth * progressPercentage,
                0F
                , new int[]{
                progressColor, buttonBackgroundColor}
                , new float[]{50F, 50.001F}
                , Shader.TileMode.CLAMP);
        progressPaint.setShader(progressGradient);

        // The rect always covers the whole view; only the shader decides where the fill ends.
        progressRect.left = 0F;
        progressRect.top = 0F;
        progressRect.right = measuredWidth;
        progressRect.bottom = measuredHeight;
        canvas.drawRoundRect(
                progressRect,
                borderRadius,
                borderRadius,
                progressPaint
        );

        if (borderWidth > 0F) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // Inset by half the stroke so the stroke, centred on the rect edge, stays inside the
            // view: a 4 px border gives a 2 px inset.
            borderRect.left = borderWidth / 2;
            borderRect.top = borderWidth / 2;
            borderRect.right = measuredWidth - borderWidth / 2;
            borderRect.bottom = measuredHeight - borderWidth / 2;
            canvas.drawRoundRect(
                    borderRect,
                    borderRadius,
                    borderRadius,
                    borderPaint
            );
        }

        // Resets the paint colour; the branch below then either sets textColor or lays a shader
        // over it.
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);

        float textWidth = textPaint.measureText(text);

        float textCutX = measuredWidth * progressPercentage;
        float textFirstX = (measuredWidth - textWidth) / 2;
        // When the fill edge has not reached the text's left edge, the text is drawn plainly in
        // textColor; the shader must be cleared because the paint keeps the one from the last
        // frame.
        if (textCutX < textFirstX) {
            textPaint.setShader(null);
            textPaint.setColor(textColor);
        } else {
            // Spans from the text's left edge to the fill edge, so letters over the fill take
            // textCoverColor and those past it take textColor.
            LinearGradient textGradient = new LinearGradient(
                    textFirstX,
                    0F,
                    textCutX,
                    0F
                    , new int[]{
                    textCoverColor, textColor}
                    , new float[]{50F, 50.001F}
                    , Shader.TileMode.CLAMP);
            textPaint.setShader(textGradient);
        }

        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int textHeight = textBounds.height();
        // Putting the baseline at half of view height plus text height centres the glyph bounds:
        // 80 px high with 20 px bounds gives y = 50.
        canvas.drawText(
                text,
                (measuredWidth - textWidth) / 2,
                (measuredHeight + textHeight) / 2F,
                textPaint
        );
        if (currentTime < animationEndTime) {
            invalidate(); // Ensure the view is redrawn to trigger the next animation frame
        }
    }

    /**
     * Changes only the length used in onDraw and does not restart the clock, so it alters the
     * fraction of a running animation or applies to the next setProgress.
     */
    public final void setAnimationDuration(int duration) {
        animationDuration = duration;
        invalidate();
    }

    public final void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public final void setBorderRadius(float radius) {
        borderRadius = radius;
        invalidate();
    }

    /**
     * A width of 0 or less makes onDraw skip the border.
     */
    public final void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public final void setButtonBackgroundColor(int color) {
        buttonBackgroundColor = color;
        invalidate();
    }

    /**
     * Applied to textPaint on every draw, so the next frame uses it.
     */
    public final void setButtonTextSize(float size) {
        textSize = size;
        invalidate();
    }

    public final void setEnable(boolean enable) {
        setEnabled(enable);
    }

    /**
     * The old target, not the value on screen, becomes the start point: a call halfway through an
     * animation from 20 to 60 starts the new one at 60.
     */
    public final void setProgress(int progress) {
        previousProgress = this.progress;
        this.progress = progress;
        animationEndTime = System.currentTimeMillis() + animationDuration;
        invalidate();
    }

    public final void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * Divisor of the fill fraction; a progress above it puts the fill edge past the right side.
     */
    public final void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        invalidate();
    }

    public final void setText(@NonNull String text) {
        this.text = text;
        invalidate();
    }

    public final void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public final void setTextCoverColor(int color) {
        this.textCoverColor = color;
        invalidate();
    }
}
