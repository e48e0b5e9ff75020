/*
 * Handles a tap on one language row: it stores the row's position in the adapter, passes it to the
 * sheet through LoginLanguageInterface, then redraws the list so the selection mark moves to that
 * row.
 */
package com.melvebex.Adapter;

import android.view.View;

import com.melvebex.interfaces.LoginLanguageInterface;

public final class LanguageRowClickListener implements View.OnClickListener {
    public final LoginLanguageListAdapter adapter;
    public final int position;

    public LanguageRowClickListener(LoginLanguageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectedPosition = position;
        ((LoginLanguageInterface) adapter.BottomLanguageSheet).getSelectedRow(position);
        adapter.notifyDataSetChanged();
    }
}
