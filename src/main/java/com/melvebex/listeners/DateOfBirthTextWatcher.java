/*
 * Keeps the date-of-birth field in DD-MM-YYYY form while the user types. Digits are pulled out of
 * the new text and missing ones show as DDMMYYYY letters. A full eight digits is clamped to a real
 * date. The rebuilt text is written back, the cursor is placed after the typed digits, and the
 * proceed button state is refreshed.
 */
package com.melvebex.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvebex.ActivityDocumentVerification;

import java.util.Calendar;

public final class DateOfBirthTextWatcher implements TextWatcher {
    public String lastText = "";
    public final Calendar calendar = Calendar.getInstance();
    public final ActivityDocumentVerification verification;

    public DateOfBirthTextWatcher(ActivityDocumentVerification activityDocumentVerification) {
        this.verification = activityDocumentVerification;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText below calls this method again with exactly lastText, and returning here stops
        // that loop.
        if (s.toString().equals(lastText)) {
            return;
        }
        String digits = s.toString().replaceAll("[^\\d]", "");
        String lastDigits = this.lastText.replaceAll("[^\\d]", "");
        // Example: digits 123 give cursorPosition 3. The loop adds one separator, so the cursor
        // lands at 4, just after the 3 in 12-3M-YYYY.
        int cursorPosition = digits.length();
        int separatorEnd = 2;
        int newCursorPosition = cursorPosition;
        // Account for the separators inserted after the day and month digits
        while (separatorEnd <= cursorPosition && separatorEnd < 6) {
            separatorEnd += 2;
            newCursorPosition++;
        }
        // Equal digits mean only a dash or placeholder was removed. Moving the cursor back one
        // keeps it before the restored dash, as in deleting the first dash of 12-MM-YYYY.
        if (digits.equals(lastDigits)) {
            newCursorPosition--;
        }
        String clean = digits;
        String ddmmyyyy = "DDMMYYYY";
        if (clean.length() < 8) {
            // Pad missing digits with the DDMMYYYY placeholder
            clean = clean + ddmmyyyy.substring(clean.length());
        } else {
            int day = Integer.parseInt(clean.substring(0, 2));
            int month = Integer.parseInt(clean.substring(2, 4));
            int year = Integer.parseInt(clean.substring(4, 8));
            int clampedMonth = Math.max(1, Math.min(month, 12));
            // Day is set to 1 before month and year, so getActualMaximum measures the target month
            // instead of a rolled-over one. Example: 31022023 becomes 28-02-2023.
            this.calendar.set(Calendar.DAY_OF_MONTH, 1);
            this.calendar.set(Calendar.MONTH, clampedMonth - 1);
            // Out-of-range parts move to the nearest bound: month 00 becomes 01 and year 0000
            // becomes 1900. Only the first eight digits are read.
            int clampedYear = Math.max(1900, Math.min(year, 2100));
            this.calendar.set(Calendar.YEAR, clampedYear);
            int clampedDay = Math.max(1, Math.min(day, this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            clean = String.format("%02d%02d%04d", clampedDay, clampedMonth, clampedYear);
        }
        this.lastText = clean.substring(0, 2) + "-" + clean.substring(2, 4) + "-" + clean.substring(4, 8);
        this.verification.activityDocumentVerificationBinding.edtDOB.setText(this.lastText);
        this.verification.activityDocumentVerificationBinding.edtDOB.setSelection(Math.min(newCursorPosition, this.lastText.length()));
        ActivityDocumentVerification.updateProceedButtonState(this.verification);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }
}
