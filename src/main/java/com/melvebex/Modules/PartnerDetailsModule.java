/*
 * Holds one flat set of string values that Gson reads from and writes to JSON, each field paired
 * with its own key through @SerializedName. Every method only reads or assigns one field, so
 * nothing is checked, converted or derived here, and whatever text arrives in the JSON comes back
 * unchanged from the getters. A key missing from the JSON leaves its field null, so callers of any
 * getter must allow for null. Gson binds by field rather than by getter, so the annotation string
 * alone fixes each wire key and the accessor names play no part in the JSON shape.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One instance can carry values for many kinds of request at once; any field left unset stays null
 * and, with Gson's default settings, is left out of the serialized JSON rather than written as
 * null.
 */
public class PartnerDetailsModule {

    @SerializedName("beneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("beneficiaryAccountNo")
    @Expose
    private String beneficiaryAccountNo;
    @SerializedName("beneficiaryIfsc")
    @Expose
    private String beneficiaryIfsc;
    @SerializedName("beneficiaryTransferMode")
    @Expose
    private String beneficiaryTransferMode;
    /**
     * The nominee and guardian fields are independent of each other, so setting a nominee neither
     * fills nor requires the guardian values.
     */
    @SerializedName("nomineeName")
    @Expose
    private String nomineeName;
    @SerializedName("nomineeRelationship")
    @Expose
    private String nomineeRelationship;
    @SerializedName("nomineeDob")
    @Expose
    private String nomineeDob;
    @SerializedName("guardianName")
    @Expose
    private String guardianName;
    @SerializedName("guardianRelationship")
    @Expose
    private String guardianRelationship;
    /**
     * Amounts are kept as text, so a value such as "1500.50" passes through exactly as received,
     * with no parsing, rounding or range check in this class; any arithmetic has to parse it first
     * and cope with an empty or non-numeric string.
     */
    @SerializedName("transferAmount")
    @Expose
    private String transferAmount;
    @SerializedName("transferRemarks")
    @Expose
    private String transferRemarks;

    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;
    /**
     * Here the JSON key starts with a capital letter while the Java field does not. Gson matches
     * keys case-sensitively, so only "InternationalFlag" fills this field, and a body sending
     * "internationalFlag" would leave it null.
     */
    @SerializedName("InternationalFlag")
    @Expose
    private String internationalFlag;
    @SerializedName("BudgetFlag")
    @Expose
    private String budgetFlag;
    /**
     * This field keeps the key's capitals, unlike the neighbouring limit fields whose keys are
     * capitalised but whose field names start in lower case. In both styles only the annotation
     * string decides the key, so renaming a field leaves the JSON unchanged, while editing the
     * string changes the expected key.
     */
    @SerializedName("ATMDomLimit")
    @Expose
    private String ATMDomLimit;
    @SerializedName("ATMIntLimit")
    @Expose
    private String ATMIntLimit;
    @SerializedName("PosDomLimit")
    @Expose
    private String posDomLimit;
    @SerializedName("PosIntLimit")
    @Expose
    private String posIntLimit;
    @SerializedName("EcomDomLimit")
    @Expose
    private String ecomDomLimit;
    @SerializedName("EcomIntLimit")
    @Expose
    private String ecomIntLimit;
    @SerializedName("ContactlessDomLimit")
    @Expose
    private String contactlessDomLimit;
    @SerializedName("ContactlessIntLimit")
    @Expose
    private String contactlessIntLimit;

    /**
     * Codes and flags such as this one are free text, with no enumeration or allowed-value check,
     * so an unexpected code is carried through untouched.
     */
    @SerializedName("cardProductCode")
    @Expose
    private String cardProductCode;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("depositAmt")
    @Expose
    private String depositAmt;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    /**
     * Tenor is held in two separate fields; setting one never clears or converts the other, so
     * both are sent if both are set.
     */
    @SerializedName("tenorInMonths")
    @Expose
    private String tenorInMonths;
    @SerializedName("tenorInDays")
    @Expose
    private String tenorInDays;
    @SerializedName("addNomineeFlg")
    @Expose
    private String addNomineeFlg;
    @SerializedName("installmentAmt")
    @Expose
    private String installmentAmt;
    @SerializedName("withdrawalMode")
    @Expose
    private String withdrawalMode;
    @SerializedName("remitAccountNo")
    @Expose
    private String remitAccountNo;
    @SerializedName("relationToNominee")
    @Expose
    private String relationToNominee;
    /**
     * The key and the field name are identical, so it binds with no case difference; nothing here
     * limits the value to four characters.
     */
    @SerializedName("cclast4Digits")
    @Expose
    private String cclast4Digits;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("noofLeaves")
    @Expose
    private String noofLeaves;
    /**
     * Cheque numbers are text, so a value like "000123" keeps its leading zeros, which a numeric
     * type would drop; no ordering between the begin and end values is checked.
     */
    @SerializedName("chequeNumber")
    @Expose
    private String chequeNumber;
    @SerializedName("chequeNumberBegin")
    @Expose
    private String chequeNumberBegin;
    @SerializedName("chequeNumberEnd")
    @Expose
    private String chequeNumberEnd;
    /**
     * Principal and interest are separate values, and no total is derived from them here.
     */
    @SerializedName("principalAmount")
    @Expose
    private String principalAmount;
    @SerializedName("interestAmount")
    @Expose
    private String interestAmount;
    @SerializedName("inputEppTerm")
    @Expose
    private String inputEppTerm;
    @SerializedName("fixedAmtTerm")
    @Expose
    private String fixedAmtTerm;
    /**
     * The rate is kept as received, with no unit or scale applied.
     */
    @SerializedName("interestRate")
    @Expose
    private String interestRate;

    @SerializedName("processingFees")
    @Expose
    private String processingFees;

    @SerializedName("foreclosureFee")
    @Expose
    private String foreclosureFee;

    @SerializedName("beneficiaryId")
    @Expose
    private String beneficiaryId;

    @SerializedName("creditAmount")
    @Expose
    private String creditAmount;

    @SerializedName("frequencyCode")
    @Expose
    private String frequencyCode;

    /**
     * The accessors below are not in field order, which has no effect on Gson because it binds by
     * field reflection.
     */
    @SerializedName("neftSiId")
    @Expose
    private String neftSiId;

    /**
     * Each accessor pair only returns or assigns its field, with no trim or null check, so a value
     * set here is serialized as given, and a null set here drops the key from default Gson output.
     */
    public String getNeftSiId() {
        return neftSiId;
    }

    public void setNeftSiId(String neftSiId) {
        this.neftSiId = neftSiId;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getFrequencyCode() {
        return frequencyCode;
    }

    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }

    public String getPrincipalAmount() {
        return principalAmount;
    }

    public void setPrincipalAmount(String principalAmount) {
        this.principalAmount = principalAmount;
    }

    public String getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(String interestAmount) {
        this.interestAmount = interestAmount;
    }

    public String getInputEppTerm() {
        return inputEppTerm;
    }

    public void setInputEppTerm(String inputEppTerm) {
        this.inputEppTerm = inputEppTerm;
    }

    public String getFixedAmtTerm() {
        return fixedAmtTerm;
    }

    public void setFixedAmtTerm(String fixedAmtTerm) {
        this.fixedAmtTerm = fixedAmtTerm;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getProcessingFees() {
        return processingFees;
    }

    public void setProcessingFees(String processingFees) {
        this.processingFees = processingFees;
    }

    public String getForeclosureFee() {
        return foreclosureFee;
    }

    public void setForeclosureFee(String foreclosureFee) {
        this.foreclosureFee = foreclosureFee;
    }

    public String getChequeNumberBegin() {
        return chequeNumberBegin;
    }

    public void setChequeNumberBegin(String chequeNumberBegin) {
        this.chequeNumberBegin = chequeNumberBegin;
    }

    public String getChequeNumberEnd() {
        return chequeNumberEnd;
    }

    public void setChequeNumberEnd(String chequeNumberEnd) {
        this.chequeNumberEnd = chequeNumberEnd;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public String getNoofLeaves() {
        return noofLeaves;
    }

    public void setNoofLeaves(String noofLeaves) {
        this.noofLeaves = noofLeaves;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getRelationToNominee() {
        return relationToNominee;
    }

    public void setRelationToNominee(String relationToNominee) {
        this.relationToNominee = relationToNominee;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTransferRemarks() {
        return transferRemarks;
    }

    public void setTransferRemarks(String transferRemarks) {
        this.transferRemarks = transferRemarks;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public String getNomineeRelationship() {
        return nomineeRelationship;
    }

    public void setNomineeRelationship(String nomineeRelationship) {
        this.nomineeRelationship = nomineeRelationship;
    }

    public String getNomineeDob() {
        return nomineeDob;
    }

    public void setNomineeDob(String nomineeDob) {
        this.nomineeDob = nomineeDob;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getGuardianRelationship() {
        return guardianRelationship;
    }

    public void setGuardianRelationship(String guardianRelationship) {
        this.guardianRelationship = guardianRelationship;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryAccountNo() {
        return beneficiaryAccountNo;
    }

    public void setBeneficiaryAccountNo(String beneficiaryAccountNo) {
        this.beneficiaryAccountNo = beneficiaryAccountNo;
    }

    public String getBeneficiaryIfsc() {
        return beneficiaryIfsc;
    }

    public void setBeneficiaryIfsc(String beneficiaryIfsc) {
        this.beneficiaryIfsc = beneficiaryIfsc;
    }

    public String getBeneficiaryTransferMode() {
        return beneficiaryTransferMode;
    }

    public void setBeneficiaryTransferMode(String beneficiaryTransferMode) {
        this.beneficiaryTransferMode = beneficiaryTransferMode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getInternationalFlag() {
        return internationalFlag;
    }

    public void setInternationalFlag(String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    public String getBudgetFlag() {
        return budgetFlag;
    }

    public void setBudgetFlag(String budgetFlag) {
        this.budgetFlag = budgetFlag;
    }

    public String getATMDomLimit() {
        return ATMDomLimit;
    }

    /**
     * The parameter shares the field's name, so the this qualifier is what makes the assignment
     * reach the field; without it the parameter would be assigned to itself and the field would
     * stay unchanged.
     */
    public void setATMDomLimit(String ATMDomLimit) {
        this.ATMDomLimit = ATMDomLimit;
    }

    public String getATMIntLimit() {
        return ATMIntLimit;
    }

    public void setATMIntLimit(String ATMIntLimit) {
        this.ATMIntLimit = ATMIntLimit;
    }

    public String getPosDomLimit() {
        return posDomLimit;
    }

    public void setPosDomLimit(String posDomLimit) {
        this.posDomLimit = posDomLimit;
    }

    public String getPosIntLimit() {
        return posIntLimit;
    }

    public void setPosIntLimit(String posIntLimit) {
        this.posIntLimit = posIntLimit;
    }

    public String getEcomDomLimit() {
        return ecomDomLimit;
    }

    public void setEcomDomLimit(String ecomDomLimit) {
        this.ecomDomLimit = ecomDomLimit;
    }

    public String getEcomIntLimit() {
        return ecomIntLimit;
    }

    public void setEcomIntLimit(String ecomIntLimit) {
        this.ecomIntLimit = ecomIntLimit;
    }

    public String getContactlessDomLimit() {
        return contactlessDomLimit;
    }

    public void setContactlessDomLimit(String contactlessDomLimit) {
        this.contactlessDomLimit = contactlessDomLimit;
    }

    public String getContactlessIntLimit() {
        return contactlessIntLimit;
    }

    public void setContactlessIntLimit(String contactlessIntLimit) {
        this.contactlessIntLimit = contactlessIntLimit;
    }

    public String getCardProductCode() {
        return cardProductCode;
    }

    public void setCardProductCode(String cardProductCode) {
        this.cardProductCode = cardProductCode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(String depositAmt) {
        this.depositAmt = depositAmt;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getTenorInMonths() {
        return tenorInMonths;
    }

    public void setTenorInMonths(String tenorInMonths) {
        this.tenorInMonths = tenorInMonths;
    }

    public String getTenorInDays() {
        return tenorInDays;
    }

    public void setTenorInDays(String tenorInDays) {
        this.tenorInDays = tenorInDays;
    }

    public String getAddNomineeFlg() {
        return addNomineeFlg;
    }

    /**
     * Setting this flag does not fill or require any of the nominee fields, which are set
     * separately.
     */
    public void setAddNomineeFlg(String addNomineeFlg) {
        this.addNomineeFlg = addNomineeFlg;
    }

    public String getInstallmentAmt() {
        return installmentAmt;
    }

    public void setInstallmentAmt(String installmentAmt) {
        this.installmentAmt = installmentAmt;
    }

    public String getWithdrawalMode() {
        return withdrawalMode;
    }

    public void setWithdrawalMode(String withdrawalMode) {
        this.withdrawalMode = withdrawalMode;
    }

    public String getRemitAccountNo() {
        return remitAccountNo;
    }

    public void setRemitAccountNo(String remitAccountNo) {
        this.remitAccountNo = remitAccountNo;
    }

    public String getCclast4Digits() {
        return cclast4Digits;
    }

    /**
     * Like every setter here, it accepts any string, including an empty one or null, and stores it
     * as is.
     */
    public void setCclast4Digits(String cclast4Digits) {
        this.cclast4Digits = cclast4Digits;
    }
}
