/*
 * Renders labelled values as a vertical list, with one title/value row per list position, all from
 * one item layout. The constructor fixes the list and a type string. onBindViewHolder matches the
 * type string to pick a branch, then maps each position to one getter of the PartnerDetailsModule
 * at that same position and to a fixed title. Positions past a branch's last mapped row, and
 * optional values that are missing, are hidden rather than removed, so getItemCount still counts
 * them. Each bind first makes the row visible again, so a recycled holder never keeps a hidden
 * state from an earlier position.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.listeners.DetailViewHolder;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;

import java.util.ArrayList;

/**
 * Every position uses the same view type because getItemViewType is not overridden. A row's look
 * therefore depends only on what onBindViewHolder writes into the shared DetailViewHolder through
 * its static accessors for the main layout, row layout, title view and value view.
 */
public class PartnerDetailsAdapter extends RecyclerView.Adapter<DetailViewHolder> {

    /**
     * Raw ArrayList whose elements are PartnerDetailsModule objects; because it is raw, every read
     * in onBindViewHolder casts the element back to PartnerDetailsModule. Only the reference is
     * final: the list's contents and size can still change, and getItemCount reads the current
     * size on each call.
     */
    public final ArrayList partnerModules;
    /**
     * Chooses the branch in onBindViewHolder by an exact, case-sensitive match, for example "BENE"
     * or "REQUEST_FD"; any string matching no branch falls through to the nominee branch at the
     * end. It must not be null, because onBindViewHolder calls equals on it.
     */
    public final String detailsType;

    /**
     * Keeps the caller's list by reference without copying it, so later changes made through the
     * caller's reference are seen at the next bind. RecyclerView re-reads size and rows only after
     * the adapter's notify methods are called.
     */
    public PartnerDetailsAdapter(ArrayList<PartnerDetailsModule> partnerModule, Context context, String details_type) {
        this.partnerModules = partnerModule;
        this.detailsType = details_type;
    }

    @Override
    @NonNull
    public DetailViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        // Passes the parent so the inflated row gets the parent's layout params, but with
        // attachToRoot false because RecyclerView adds the holder's view to itself; attaching here
        // as well would add the view twice.
        View v = LayoutInflater.from(parentView.getContext()).inflate(R.layout.partner_details_items_layout, parentView, false);
        return new DetailViewHolder(v);
    }

    /**
     * Called by RecyclerView for each position it shows. One chain of equals checks on detailsType
     * picks a branch, and one chain on position picks a row. A bind only ever reads the single
     * element at its own position, several times.
     */
    @Override
    public void onBindViewHolder(final DetailViewHolder holder, final int position) {
        // Both layouts are reset to visible on every bind because holders are recycled. A holder
        // whose layout was hidden for one position can be reused for a position that should show,
        // and without this reset it would stay hidden. Every branch below then either sets both
        // texts or hides one of the two layouts.
        DetailViewHolder.getMainLayout(holder).setVisibility(View.VISIBLE);
        DetailViewHolder.getRowLayout(holder).setVisibility(View.VISIBLE);
        // BENE: four rows, showing name, account number, IFSC and transfer mode from the elements
        // at positions 0 to 3; every position from 4 on is hidden.
        if (detailsType.equals("BENE")) {
            if (position == 0) {
                // Each row reads the element at its own position: row 0 takes the name from
                // element 0 and row 1 takes the account number from element 1. The list therefore
                // needs as many elements as the rows it should show. A shorter list simply shows
                // fewer rows, because getItemCount is its size.
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryName());
                DetailViewHolder.getTitleView(holder).setText("Bene Name");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryAccountNo());
                DetailViewHolder.getTitleView(holder).setText("Bene Account No");
            } else if (position == 2) {
                // The IFSC row shows only when the value is not blank after trim, so "  " hides it
                // just like "". The shown value is upper-cased, turning "abcd0123456" into
                // "ABCD0123456". The getter must not return null here, since trim is called on it
                // directly.
                if (!((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryIfsc().trim().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryIfsc().toUpperCase());
                    DetailViewHolder.getTitleView(holder).setText("Bene IFSC");
                } else {
                    // A blank IFSC hides the main layout, not the row layout that out-of-range
                    // positions hide. What each of the two covers is set by the item layout, not
                    // here.
                    DetailViewHolder.getMainLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 3) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryTransferMode());
                DetailViewHolder.getTitleView(holder).setText("Transfer Mode");
            } else {
                // Positions past the last mapped row hide the row layout. They are still bound and
                // counted, since getItemCount returns the full list size.
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("FUND_TRANSC")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryName());
                DetailViewHolder.getTitleView(holder).setText("Bene Name");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryAccountNo());
                DetailViewHolder.getTitleView(holder).setText("Bene Account No");
            } else if (position == 2) {
                // Unlike BENE, this IFSC row has no blank check, so an empty value still shows an
                // empty row. Upper-casing needs a non-null value.
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryIfsc().toUpperCase());
                DetailViewHolder.getTitleView(holder).setText("Bene IFSC");
            } else if (position == 3) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryTransferMode());
                DetailViewHolder.getTitleView(holder).setText("Transfer Mode");
            } else if (position == 4) {
                // Amount and remarks are shown exactly as returned, with no parsing or formatting.
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getTransferAmount());
                DetailViewHolder.getTitleView(holder).setText("Amount");
            } else if (position == 5) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getTransferRemarks());
                DetailViewHolder.getTitleView(holder).setText("Remark");
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("DebitCard")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCustomerId());
                DetailViewHolder.getTitleView(holder).setText("Customer Id");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCardNumber());
                DetailViewHolder.getTitleView(holder).setText("Card Number");
            }  else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("SET_DEBIT_CARD_LIMITS")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCustomerId());
                DetailViewHolder.getTitleView(holder).setText("Customer Id");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCardNumber());
                DetailViewHolder.getTitleView(holder).setText("Card Number");
            } else if (position == 2) {
                // Flags are shown as returned, with no mapping to other text.
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getInternationalFlag());
                DetailViewHolder.getTitleView(holder).setText("International Flag");
            } else if (position == 3) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBudgetFlag());
                DetailViewHolder.getTitleView(holder).setText("Budget Flag");
            } else if (position == 4) {
                // Each limit row checks for null before calling trim, so a null, empty or
                // whitespace-only limit hides the row without throwing. A value such as "50000" is
                // shown as given, with no formatting.
                if ((((PartnerDetailsModule) partnerModules.get(position)).getATMDomLimit() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getATMDomLimit().trim().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getATMDomLimit());
                    DetailViewHolder.getTitleView(holder).setText("Atm Domestic Limit");
                } else {
                    // A missing limit hides the main layout, as the blank IFSC does in BENE. If
                    // only the ATM and POS domestic limits are set, only rows 4 and 6 of positions
                    // 4 to 11 show.
                    DetailViewHolder.getMainLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 5) {
                if ((((PartnerDetailsModule) partnerModules.get(position)).getATMIntLimit() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getATMIntLimit().trim().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getATMIntLimit());
                    DetailViewHolder.getTitleView(holder).setText("Atm International Limit");
                } else {
                    DetailViewHolder.getMainLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 6) {
                if ((((PartnerDetailsModule) partnerModules.get(position)).getPosDomLimit() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getPosDomLimit().trim().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getPosDomLimit());
                    DetailViewHolder.getTitleView(holder).setText("Pos Domestic Limit");
                } else {
                    DetailViewHolder.getMainLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 7) {
                if ((((PartnerDetailsModule) partnerModules.get(position)).getPosIntLimit() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getPosIntLimit().trim().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getPosIntLimit());
                    DetailViewHolder.getTitleView(holder).setText("Pos International Limit");
                } else {
                    DetailViewHolder.getMainLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 8) {
                if ((((PartnerDetailsModule) partnerModules.get(position)).getEcomDomLimit() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getEcomDomLimit().trim().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getEcomDomLimit());
                    DetailViewHolder.getTitleView(holder).setText("Ecom Domestic Limit");
                } else {
                    DetailViewHolder.getMainLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 9) {
                if ((((PartnerDetailsModule) partnerModules.get(position)).getEcomIntLimit() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getEcomIntLimit().trim().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getEcomIntLimit());
                    DetailViewHolder.getTitleView(holder).setText("Ecom International Limit");
                } else {
                    DetailViewHolder.getMainLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 10) {
                if ((((PartnerDetailsModule) partnerModules.get(position)).getContactlessDomLimit() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getContactlessDomLimit().trim().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getContactlessDomLimit());
                    DetailViewHolder.getTitleView(holder).setText("Contactless Domestic Limit");
                } else {
                    DetailViewHolder.getMainLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 11) {
                if ((((PartnerDetailsModule) partnerModules.get(position)).getContactlessIntLimit() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getContactlessIntLimit().trim().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getContactlessIntLimit());
                    DetailViewHolder.getTitleView(holder).setText("Contactless International Limit");
                } else {
                    DetailViewHolder.getMainLayout(holder).setVisibility(View.GONE);
                }
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("REISSUE_DEBIT_CARD")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCustomerId());
                DetailViewHolder.getTitleView(holder).setText("Customer Id");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCardNumber());
                DetailViewHolder.getTitleView(holder).setText("Card Number");
            } else if (position == 2) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCardProductCode());
                DetailViewHolder.getTitleView(holder).setText("CardProductCode");
            } else if (position == 3) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCardType());
                DetailViewHolder.getTitleView(holder).setText("cardType");
            } else if (position == 4) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getReasonCode());
                DetailViewHolder.getTitleView(holder).setText("ReasonCode");
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("cclast4Digits")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCclast4Digits());
                DetailViewHolder.getTitleView(holder).setText("Credit Card");
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("REQUEST_FD")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getDepositAmt());
                DetailViewHolder.getTitleView(holder).setText("Deposite Amount");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getProductCode());
                DetailViewHolder.getTitleView(holder).setText("Product Code");
            } else if (position == 2) {
                // Tenor joins the two getters into one text, so 12 months and 15 days read "12
                // months 15 days".
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getTenorInMonths() + " months " + ((PartnerDetailsModule) partnerModules.get(position)).getTenorInDays() + " days");
                DetailViewHolder.getTitleView(holder).setText("Tenor");
            } else if (position == 3) {

                // A flag of exactly "No" (case-sensitive) makes this row show the flag itself
                // instead of the nominee name, and rows 4 to 7 then hide. Any other value,
                // including "no" or "Yes", shows the nominee details. The flag must not be null,
                // since equals is called on it.
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg());
                    DetailViewHolder.getTitleView(holder).setText("Add Nominee Flg");
                } else {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNomineeName());
                    DetailViewHolder.getTitleView(holder).setText("Nominee Name");
                }
            } else if (position == 4) {
                // Hidden when no nominee is added, so with flag "No" the REQUEST_FD list shows
                // only rows 0 to 3.
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                } else {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNomineeRelationship());
                    DetailViewHolder.getTitleView(holder).setText("Nominee Relationship");
                }
            } else if (position == 5) {
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                } else {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNomineeDob());
                    DetailViewHolder.getTitleView(holder).setText("Nominee Dob");
                }
            } else if (position == 6) {
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                } else {
                    // The guardian name is optional even with a nominee: null or an exact empty
                    // string hides the row. A whitespace-only name still shows because no trim is
                    // applied.
                    if ((((PartnerDetailsModule) partnerModules.get(position)).getGuardianName() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getGuardianName().equals("")) {
                        DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getGuardianName());
                        DetailViewHolder.getTitleView(holder).setText("Guardian Name");
                    } else {
                        DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                    }
                }
            } else if (position == 7) {
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                } else {
                    // Relation to nominee follows the same null-or-empty rule as the guardian name
                    // above.
                    if ((((PartnerDetailsModule) partnerModules.get(position)).getRelationToNominee() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getRelationToNominee().equals("")) {
                        DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getRelationToNominee());
                        DetailViewHolder.getTitleView(holder).setText("Relation To Nominee");
                    } else {
                        DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                    }
                }
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("REQUEST_RD")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getInstallmentAmt());
                DetailViewHolder.getTitleView(holder).setText("Installment Amount");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getProductCode());
                DetailViewHolder.getTitleView(holder).setText("Product Code");
            } else if (position == 2) {
                // Only months are shown, followed by a trailing space, so 6 reads "6 months ".
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getTenorInMonths() + " months ");
                DetailViewHolder.getTitleView(holder).setText("Tenor");
            }
            else if (position == 3) {

                // Rows 3 to 7 follow the REQUEST_FD nominee rules: exactly "No" shows the flag at
                // row 3 and hides rows 4 to 7.
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg());
                    DetailViewHolder.getTitleView(holder).setText("Add Nominee Flg");
                } else {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNomineeName());
                    DetailViewHolder.getTitleView(holder).setText("Nominee Name");
                }
            } else if (position == 4) {
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                } else {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNomineeRelationship());
                    DetailViewHolder.getTitleView(holder).setText("Nominee Relationship");
                }
            } else if (position == 5) {
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                } else {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNomineeDob());
                    DetailViewHolder.getTitleView(holder).setText("Nominee DOB");
                }
            } else if (position == 6) {
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                } else {
                    if ((((PartnerDetailsModule) partnerModules.get(position)).getGuardianName() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getGuardianName().equals("")) {
                        DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getGuardianName());
                        DetailViewHolder.getTitleView(holder).setText("Guardian Name");
                    } else {
                        DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                    }
                }
            } else if (position == 7) {
                if (((PartnerDetailsModule) partnerModules.get(position)).getAddNomineeFlg().equals("No")) {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                } else {
                    if ((((PartnerDetailsModule) partnerModules.get(position)).getRelationToNominee() != null) && !((PartnerDetailsModule) partnerModules.get(position)).getRelationToNominee().equals("")) {
                        DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getRelationToNominee());
                        DetailViewHolder.getTitleView(holder).setText("Relation To Nominee");
                    } else {
                        DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                    }
                }
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("CLOSE_FD")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getWithdrawalMode());
                DetailViewHolder.getTitleView(holder).setText("Withdrawal Mode");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getReasonCode());
                DetailViewHolder.getTitleView(holder).setText("Reason Code");
            } else if (position == 2) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getAccountNumber());
                DetailViewHolder.getTitleView(holder).setText("Account Number");
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("CLOSE_RD")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getWithdrawalMode());
                DetailViewHolder.getTitleView(holder).setText("Withdrawal Mode");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getReasonCode());
                DetailViewHolder.getTitleView(holder).setText("Reason Code");
            } else if (position == 2) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getAccountNumber());
                DetailViewHolder.getTitleView(holder).setText("Account Number");
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("REQUEST_CHEQUE_BOOK")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNoofLeaves());
                DetailViewHolder.getTitleView(holder).setText("No of Leaves");
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("STOP_CHEQUE")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getChequeNumber());
                DetailViewHolder.getTitleView(holder).setText("Cheque No");
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("STOP_CHEQUE_SERIES")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getChequeNumberBegin());
                DetailViewHolder.getTitleView(holder).setText("Cheque No Begin");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getChequeNumberEnd());
                DetailViewHolder.getTitleView(holder).setText("Cheque No End");
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("CC_TXN_EMI_CONVERSION")) {
            if (position == 0) {
              // Parses the principal and divides it by 100, so "250000" becomes 2500.0. The result
              // goes through currencyObjectWithoutDecimal and is prefixed with the rupee sign.
              // Double.parseDouble throws NumberFormatException on non-numeric text and
              // NullPointerException on null, either of which ends the bind.
              double principal = Double.parseDouble(((PartnerDetailsModule) partnerModules.get(position)).getPrincipalAmount()) / 100;
                DetailViewHolder.getValueView(holder).setText("₹" + ConstantMethods.currencyObjectWithoutDecimal(principal));
                DetailViewHolder.getTitleView(holder).setText("Principal Amount");
            } else if (position == 1) {
                // Interest amount uses the same divide-by-100 path: "12550" becomes 125.5 before
                // formatting.
                double intAmt = Double.parseDouble(((PartnerDetailsModule) partnerModules.get(position)).getInterestAmount()) / 100;
                DetailViewHolder.getValueView(holder).setText("₹" + ConstantMethods.currencyObjectWithoutDecimal(intAmt));
                DetailViewHolder.getTitleView(holder).setText("Interest Amount");
            } else if (position == 2) {
                // Tenure is shown unchanged; only the title says it is in months.
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getInputEppTerm());
                DetailViewHolder.getTitleView(holder).setText("EMI Tenure (Months)");
            } else if (position == 3) {
                // EMI amount follows the same parse, divide-by-100 and rupee-prefix path as the
                // principal.
                double emiAmount = Double.parseDouble(((PartnerDetailsModule) partnerModules.get(position)).getFixedAmtTerm()) / 100;
                DetailViewHolder.getValueView(holder).setText("₹" + ConstantMethods.currencyObjectWithoutDecimal(emiAmount));
                DetailViewHolder.getTitleView(holder).setText("EMI Amount:");
            } else if (position == 4) {
                // The interest rate is divided by 100000 rather than 100, so "1450000" becomes
                // 14.5. It is formatted by the same helper, and the percent sign is appended after
                // it.
                double interestRate = Double.parseDouble(((PartnerDetailsModule) partnerModules.get(position)).getInterestRate()) / 100000;
                DetailViewHolder.getValueView(holder).setText(ConstantMethods.currencyObjectWithoutDecimal(interestRate) + "%");
                DetailViewHolder.getTitleView(holder).setText("Interest Rate");
            } else if (position == 5) {
                // Processing and foreclosure fees are neither parsed nor scaled; "%" is appended
                // to the returned text as is.
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getProcessingFees() + "%");
                DetailViewHolder.getTitleView(holder).setText("Processing Fees");
            } else if (position == 6) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getForeclosureFee() + "%");
                DetailViewHolder.getTitleView(holder).setText("Foreclousre Fee");
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("ADD_STANDING_INSTRUCTIONS")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryId());
                DetailViewHolder.getTitleView(holder).setText("Beneficiary ID");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryName());
                DetailViewHolder.getTitleView(holder).setText("Beneficiary Name");
            } else if (position == 2) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryIfsc());
                DetailViewHolder.getTitleView(holder).setText("Beneficiary IFSC");
            } else if (position == 3) {
                // Only the exact empty string hides the amount, so whitespace still shows. The
                // value must not be null, because equals is called on it.
                if (!((PartnerDetailsModule) partnerModules.get(position)).getCreditAmount().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCreditAmount());
                    DetailViewHolder.getTitleView(holder).setText("Transfer Amount");
                } else {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 4) {
                // Frequency follows the same exact-empty rule and null precondition as the amount
                // above.
                if (!((PartnerDetailsModule) partnerModules.get(position)).getFrequencyCode().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getFrequencyCode());
                    DetailViewHolder.getTitleView(holder).setText("Frequency");
                } else {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                }
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("MODIFY_STANDING_INSTRUCTIONS")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNeftSiId());
                DetailViewHolder.getTitleView(holder).setText("NEFT SI ID");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryId());
                DetailViewHolder.getTitleView(holder).setText("Beneficiary ID");
            } else if (position == 2) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryName());
                DetailViewHolder.getTitleView(holder).setText("Beneficiary Name");
            } else if (position == 3) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryIfsc());
                DetailViewHolder.getTitleView(holder).setText("Beneficiary IFSC");
            } else if (position == 4) {
                // Same exact-empty hiding rule as the ADD_STANDING_INSTRUCTIONS amount.
                if (!((PartnerDetailsModule) partnerModules.get(position)).getCreditAmount().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCreditAmount());
                    DetailViewHolder.getTitleView(holder).setText("Transfer Amount");
                } else {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 5) {
                if (!((PartnerDetailsModule) partnerModules.get(position)).getFrequencyCode().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getFrequencyCode());
                    DetailViewHolder.getTitleView(holder).setText("Frequency");
                } else {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                }
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else if (detailsType.equals("DELETE_STANDING_INSTRUCTIONS")) {
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNeftSiId());
                DetailViewHolder.getTitleView(holder).setText("NEFT SI ID");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryId());
                DetailViewHolder.getTitleView(holder).setText("Beneficiary ID");
            } else if (position == 2) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryName());
                DetailViewHolder.getTitleView(holder).setText("Beneficiary Name");
            } else if (position == 3) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getBeneficiaryIfsc());
                DetailViewHolder.getTitleView(holder).setText("Beneficiary IFSC");
            } else if (position == 4) {
                if (!((PartnerDetailsModule) partnerModules.get(position)).getCreditAmount().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getCreditAmount());
                    DetailViewHolder.getTitleView(holder).setText("Transfer Amount");
                } else {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 5) {
                if (!((PartnerDetailsModule) partnerModules.get(position)).getFrequencyCode().equals("")) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getFrequencyCode());
                    DetailViewHolder.getTitleView(holder).setText("Frequency");
                } else {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                }
            } else {
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        } else {

            // Any type string not matched above lands here. Nominee name, relationship and date of
            // birth show at 0 to 2, and guardian rows follow at 3 and 4.
            if (position == 0) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNomineeName());
                DetailViewHolder.getTitleView(holder).setText("Nominee Name");
            } else if (position == 1) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNomineeRelationship());
                DetailViewHolder.getTitleView(holder).setText("Nominee Relationship");
            } else if (position == 2) {
                DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getNomineeDob());
                DetailViewHolder.getTitleView(holder).setText("Nominee DOB");
            } else if (position == 3) {
                // The guardian name hides only when null, so an empty string still shows the row
                // with an empty value. The REQUEST_FD and REQUEST_RD branches also hide on an
                // empty name.
                if (((PartnerDetailsModule) partnerModules.get(position)).getGuardianName() != null) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getGuardianName());
                    DetailViewHolder.getTitleView(holder).setText("Guardian Name");
                } else {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                }
            } else if (position == 4) {
                // Guardian relationship uses the same null-only rule as the guardian name.
                if (((PartnerDetailsModule) partnerModules.get(position)).getGuardianRelationship() != null) {
                    DetailViewHolder.getValueView(holder).setText(((PartnerDetailsModule) partnerModules.get(position)).getGuardianRelationship());
                    DetailViewHolder.getTitleView(holder).setText("Guardian Relationship");
                } else {
                    DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
                }
            } else {
                // Positions from 5 on are hidden, as every branch hides positions past its last
                // mapped row.
                DetailViewHolder.getRowLayout(holder).setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts every element, including positions the current type hides, so hidden rows still
        // occupy positions in the RecyclerView. An empty list gives 0, and onBindViewHolder is
        // never called.
        return partnerModules.size();
    }
}
