/*
 * Shows label and value rows in a bottom sheet, and the type string given at construction decides
 * which field appears at each position. onCreateViewHolder inflates one row layout per holder.
 * onBindViewHolder picks a label and a getter from the type and the row position, and reads that
 * field from the list entry at the same position. Positions beyond those a type defines stay in
 * the list but are hidden, so getItemCount still reports the full list size. Type strings that
 * match none of the named cases fall through to the nominee rows.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.listeners.DetailRowViewHolder;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;

import java.util.ArrayList;

public class BottomPartnerDetailsAdapter extends RecyclerView.Adapter<DetailRowViewHolder> {

    /**
     * Backing list held by reference, so changes the caller makes to it show up on the next bind;
     * its size alone sets the number of rows, hidden ones included.
     */
    public final ArrayList<PartnerDetailsModule> items;
    /**
     * Selects the row scheme in onBindViewHolder through equals, so it must not be null and case
     * matters: "bene" does not match "BENE" and falls through to the nominee branch.
     */
    public final String type;

    /**
     * Only the list and the type are stored; the Context argument is not kept.
     */
    public BottomPartnerDetailsAdapter(ArrayList<PartnerDetailsModule> jsonObjectList, Context context,String type) {

        items = jsonObjectList;
        this.type = type;

    }

    @NonNull
    @Override
    public DetailRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_partner_details_items_layout, parent, false);
        return new DetailRowViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DetailRowViewHolder holder, int position) {

        // Holders are recycled, so visibility is reset first; a holder hidden at position 3 and
        // reused at position 0 would otherwise stay GONE.
        holder.rowLayout.setVisibility(View.VISIBLE);
        // Every branch reads items.get(position), so row n shows one field of the nth entry, not
        // several fields of one entry; with type "BENE", row 1 shows the account number of the
        // second entry.
        if (type.equals("BENE")) {
            if (position == 0) {
                holder.valueView.setText(items.get(position).getBeneficiaryName());
                holder.titleView.setText("Bene Name");
            } else if (position == 1) {
                holder.valueView.setText(items.get(position).getBeneficiaryAccountNo());
                holder.titleView.setText("Bene Account No");
            } else if (position == 2) {
                // The IFSC is shown upper-cased whatever case it arrives in.
                holder.valueView.setText(items.get(position).getBeneficiaryIfsc().toUpperCase());
                holder.titleView.setText("Bene IFSC");
            } else {
                // Positions 3 and up are hidden; with five entries in the list, two blank rows are
                // collapsed.
                holder.rowLayout.setVisibility(View.GONE);
            }
        } else if (type.equals("FUND_TRANSC")) {

            if (position == 0) {
                holder.valueView.setText(items.get(position).getBeneficiaryName());
                holder.titleView.setText("Bene Name");
            } else if (position == 1) {
                holder.valueView.setText(items.get(position).getTransferAmount());
                holder.titleView.setText("Amount");
            } else if (position == 2) {
                holder.valueView.setText(items.get(position).getBeneficiaryTransferMode());
                holder.titleView.setText("Transfer Mode");
            } else {
                holder.rowLayout.setVisibility(View.GONE);
            }

        }
        else if (type.equals("DebitCard")) {
            if (position == 0) {
                holder.valueView.setText(items.get(position).getCustomerId());
                holder.titleView.setText("Customer Id");
            } else if (position == 1) {
                holder.valueView.setText(items.get(position).getCardNumber());
                holder.titleView.setText("Card Number");
            }else {
                holder.rowLayout.setVisibility(View.GONE);
            }
        }
        else if(type.equals("SET_DEBIT_CARD_LIMITS"))
        {
            if (position == 0) {
                holder.valueView.setText(items.get(position).getCustomerId());
                holder.titleView.setText("Customer Id");
            } else if (position == 1) {
                holder.valueView.setText(items.get(position).getCardNumber());
                holder.titleView.setText("Card Number");
            }
            else if(position==2){
                holder.valueView.setText(items.get(position).getInternationalFlag());
                holder.titleView.setText("International Flag");

            }
            else if(position==3){
                holder.valueView.setText(items.get(position).getBudgetFlag());
                holder.titleView.setText("Budget Flag");

            }
            else if(position==4){
                holder.valueView.setText(items.get(position).getATMDomLimit());
                holder.titleView.setText("Atm Domestic Limit");
            }
            else if(position==5){
                holder.valueView.setText(items.get(position).getATMIntLimit());
                holder.titleView.setText("Atm International Limit");
            }
            else if(position==6){
                holder.valueView.setText(items.get(position).getPosDomLimit());
                holder.titleView.setText("Pos Domestic Limit");
            }
            else if(position==7){
                holder.valueView.setText(items.get(position).getPosIntLimit());
                holder.titleView.setText("Pos International Limit");
            }
            else if(position==8){
                holder.valueView.setText(items.get(position).getEcomDomLimit());
                holder.titleView.setText("Ecom Domestic Limit");
            }
            else if(position==9){
                holder.valueView.setText(items.get(position).getEcomIntLimit());
                holder.titleView.setText("Ecom International Limit");

            }
            else if(position==10){
                holder.valueView.setText(items.get(position).getContactlessDomLimit());
                holder.titleView.setText("Contactless Domestic Limit");

            }
            else if(position==11){
                holder.valueView.setText(items.get(position).getContactlessIntLimit());
                holder.titleView.setText("Contactless International Limit");

            }
            else {
                holder.rowLayout.setVisibility(View.GONE);
            }

        }
        else if(type.equals("REISSUE_DEBIT_CARD")){
            if (position == 0) {
                holder.valueView.setText(items.get(position).getCustomerId());
                holder.titleView.setText("Customer Id");
            } else if (position == 1) {
                holder.valueView.setText(items.get(position).getCardNumber());
                holder.titleView.setText("Card Number");
            }
            else if (position == 2) {
                holder.valueView.setText(items.get(position).getCardProductCode());
                holder.titleView.setText("CardProductCode");
            }
            else if (position == 3) {
                holder.valueView.setText(items.get(position).getCardType());
                holder.titleView.setText("cardType");
            }
            else if (position == 4) {
                holder.valueView.setText(items.get(position).getReasonCode());
                holder.titleView.setText("ReasonCode");
            }else {
                holder.rowLayout.setVisibility(View.GONE);
            }
        }
        else {
            if (position == 0) {
                holder.valueView.setText(items.get(position).getNomineeName());
                holder.titleView.setText("Nominee Name");
            } else if (position == 1) {
                holder.valueView.setText(items.get(position).getNomineeRelationship());
                holder.titleView.setText("Nominee Relationship");
            }
            else {
                holder.rowLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including entries whose rows are hidden by the type's scheme.
        return items.size();
    }

}
