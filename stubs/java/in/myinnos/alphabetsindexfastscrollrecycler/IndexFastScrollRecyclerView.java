/*
 * Stand-in for the alphabet index fast-scroll RecyclerView library (no registry here serves it):
 * a RecyclerView with an index bar down its right side that lists the adapter's sections
 * (SectionIndexer) and scrolls to the section touched.
 */
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;
    private float barWidth;
    private float barMargin;
    private float cornerRadius;
    private boolean barVisible = true;
    private boolean highlightVisible;
    private int currentSection = -1;

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barWidth = 20 * density;
        barPaint.setColor(Color.BLACK);
        textPaint.setColor(Color.WHITE);
        highlightPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * density);
    }

    public void setIndexTextSize(int size) {
        textPaint.setTextSize(size * density);
    }

    public void setIndexBarColor(String color) {
        int alpha = barPaint.getAlpha();
        barPaint.setColor(Color.parseColor(color));
        barPaint.setAlpha(alpha);
    }

    public void setIndexBarCornerRadius(int radius) {
        cornerRadius = radius * density;
    }

    public void setIndexBarTransparentValue(float value) {
        barPaint.setAlpha((int) (255 * value));
    }

    public void setIndexbarMargin(float margin) {
        barMargin = margin * density;
    }

    public void setIndexbarWidth(float width) {
        barWidth = width * density;
    }

    public void setIndexBarTextColor(String color) {
        textPaint.setColor(Color.parseColor(color));
    }

    public void setIndexBarVisibility(boolean visible) {
        barVisible = visible;
        invalidate();
    }

    public void setIndexbarHighLateTextColor(String color) {
        highlightPaint.setColor(Color.parseColor(color));
    }

    /** The letter preview is not drawn by this stand-in; its padding is kept for the call. */
    public void setPreviewPadding(int padding) {
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightVisible = visible;
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        return adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
    }

    private RectF bar() {
        return new RectF(getWidth() - barWidth - barMargin, barMargin, getWidth() - barMargin, getHeight() - barMargin);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (!barVisible || sections == null || sections.length == 0) {
            return;
        }
        RectF bar = bar();
        canvas.drawRoundRect(bar, cornerRadius, cornerRadius, barPaint);
        float step = bar.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            String letter = String.valueOf(sections[i]);
            Paint paint = highlightVisible && i == currentSection ? highlightPaint : textPaint;
            paint.setTextSize(textPaint.getTextSize());
            canvas.drawText(letter, bar.centerX() - paint.measureText(letter) / 2,
                    bar.top + step * i + step / 2 + paint.getTextSize() / 3, paint);
        }
    }

    /** A touch on the bar scrolls to the section under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        RectF bar = bar();
        if (barVisible && sections != null && sections.length > 0 && event.getX() >= bar.left) {
            int section = (int) ((event.getY() - bar.top) / (bar.height() / sections.length));
            currentSection = Math.max(0, Math.min(sections.length - 1, section));
            scrollToPosition(((SectionIndexer) getAdapter()).getPositionForSection(currentSection));
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
