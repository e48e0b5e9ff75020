package com.melvebex.Utils;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Renders single pages of a PDF file to bitmaps. Call openRenderer first, and closeRenderer when
 * finished.
 */
public class PdfRendererCore {

    public final File file;

    public ParcelFileDescriptor fileDescriptor;

    public PdfRenderer pdfRenderer;

    public PdfRenderer.Page currentPage;

    public PdfRendererCore(File file) {
        this.file = file;
    }

    public void openRenderer() throws IOException {
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // This is the PdfRenderer we use to render the PDF.
        pdfRenderer = new PdfRenderer(fileDescriptor);
    }

    public int getPageCount() {
        // Before openRenderer succeeds this reports 0 pages, and renderPage returns null.
        return pdfRenderer != null ? pdfRenderer.getPageCount() : 0;
    }

    public Bitmap renderPage(int index) {
        if (pdfRenderer == null) {
            return null;
        }
        // Make sure to close the current page before opening another one.
        if (currentPage != null) {
            // PdfRenderer allows only one open page at a time. Opening another without closing
            // this one throws IllegalStateException.
            currentPage.close();
            currentPage = null;
        }

        // Use `openPage` to open a specific page in PDF.
        currentPage = pdfRenderer.openPage(index);
        // Size is the page size in points, one pixel per point. An A4 page of 595x842 takes
        // 595*842*4 = 2,003,960 bytes.
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
        // Important: the destination bitmap must be ARGB (not RGB).
        // Here, we render the page onto the Bitmap.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // A new bitmap is created on every call.
        return bitmap;
    }


    public void closeRenderer() throws IOException {
        // Closing order matters: the page before the renderer, and the renderer before its
        // descriptor.
        if (currentPage != null) {
            currentPage.close();
        }
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
        if (fileDescriptor != null) {
            fileDescriptor.close();
        }
    }

}
