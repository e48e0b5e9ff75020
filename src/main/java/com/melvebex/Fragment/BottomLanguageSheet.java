/*
 * Shows a bottom sheet that lists English and Hindi, marks the row that matches the incoming
 * language code, and tracks which row the user picks. The adapter draws the rows, and its row
 * listener calls back into getSelectedRow to update selectedRow. The save button's listener gets
 * this sheet and the same language list, and the cancel button's listener gets only the sheet. The
 * host and language code exist only when built through a constructor, so a copy that the system
 * recreates closes itself in onCreate.
 */
package com.melvebex.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.listeners.BottomSheetDismissListener;
import com.melvebex.listeners.LanguageItemClickListener;
import com.melvebex.ActivityCKYCAadhaarConsent;
import com.melvebex.Adapter.LoginLanguageListAdapter;
import com.melvebex.GetEncryptedAadhaarInfoActivity;
import com.melvebex.Modules.LanguageModule;
import com.melvebex.R;
import com.melvebex.interfaces.LoginLanguageInterface;

import java.util.ArrayList;

public class BottomLanguageSheet extends BottomSheetDialogFragment implements LoginLanguageInterface {
	public final String languageCode;
	public final AppCompatActivity host;
	public int selectedRow;
	/**
	 * The loop below is inclusive, so it builds lastLanguageIndex + 1 = 2 rows. Raising this
	 * without adding a branch for the new index adds a module whose names are never set.
	 */
	public final int lastLanguageIndex = 1; // 0 = English, 1 = Hindi

	/**
	 * The cast chooses between the two one-host constructors, which would otherwise be ambiguous
	 * for a null argument. The language code and host are left null.
	 */
	public BottomLanguageSheet() {
		this(null, (ActivityCKYCAadhaarConsent) null);
	}

	/**
	 * Both host constructors store the activity in the same AppCompatActivity field.
	 */
	public BottomLanguageSheet(String language, ActivityCKYCAadhaarConsent host) {
		this.languageCode = language;
		this.host = host;
	}

	public BottomLanguageSheet(String language, GetEncryptedAadhaarInfoActivity host) {
		this.languageCode = language;
		this.host = host;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
		// A sheet that the system recreates has lost its host, so it closes.
		if (savedInstanceState != null) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.changelang_layout, container, false);

		RecyclerView rvLanguageList = rootView.findViewById(R.id.rcylanglist);
		LinearLayout lnrCancel = rootView.findViewById(R.id.lnrCancel);
		LinearLayout lnrSave = rootView.findViewById(R.id.lnrSave);
		ArrayList<LanguageModule> arrLngFilterList = new ArrayList<>();

		// --- Add languages ---
		for (int i = 0; i <= lastLanguageIndex; i++) {
			LanguageModule languageModule = new LanguageModule();
			if (i == 0) {
				languageModule.setLanguageName("English");
				languageModule.setTranslatedName("English");
			} else if (i == 1) {
				languageModule.setLanguageName("Hindi");
				languageModule.setTranslatedName("हिन्दी");
			}
			arrLngFilterList.add(languageModule);
		}

		// --- Set initial selected row ---
		if (languageCode.equalsIgnoreCase("HIN") || languageCode.equalsIgnoreCase("HI")) {
			selectedRow = 1; // Hindi
		} else {
			selectedRow = 0; // English default
		}

		// The adapter gets the initial row and this sheet. Its row listener casts the sheet to
		// LoginLanguageInterface to report taps.
		LoginLanguageListAdapter languageListAdapter =
				new LoginLanguageListAdapter(arrLngFilterList, getContext(), selectedRow, BottomLanguageSheet.this);

		rvLanguageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		rvLanguageList.setAdapter(languageListAdapter);

		lnrCancel.setOnClickListener(new BottomSheetDismissListener(this));
		// The save listener gets the same list instance the adapter shows, so a row index means
		// the same language in both.
		lnrSave.setOnClickListener(new LanguageItemClickListener(this, arrLngFilterList));
		return rootView;
	}

	/**
	 * Row taps call this. The value starts from the row chosen in onCreateView and is replaced on
	 * each tap.
	 */
	@Override
	public void getSelectedRow(int positionItem) {
		selectedRow = positionItem;
	}
}
