package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the PDF renderer library's view (not the real library, which is not available
 * here). It keeps the document bytes it is given and, once loaded, draws one line of text saying
 * so instead of rendering the pages.
 */
public class PDFView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] documentBytes;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(36);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    // The bytes of the last loaded document, or null before load()
    public byte[] getDocumentBytes() {
        return documentBytes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (documentBytes != null) {
            canvas.drawText("PDF, " + documentBytes.length + " bytes", 16, 48, paint);
        }
    }

    public class Configurator {
        private final byte[] bytes;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public void load() {
            documentBytes = bytes;
            invalidate();
        }
    }
}
