/*
 * Gson model of one customer's accounts, nested three levels deep. The top level has customerName
 * and a list of Account, each Account has an accountType and a list of AccountDetail, and each
 * AccountDetail has an accountNumber and an accountKey. A missing key leaves its field null, lists
 * included, so callers walking the tree must check each level. The getters return the stored lists
 * themselves, so changes made through them alter this object.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ETBBankListModule {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * The JSON key is the singular "account", though it holds a list of account groups.
     */
    @SerializedName("account")
    @Expose
    private ArrayList<Account> account;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public ArrayList<Account> getAccount() {
        return account;
    }

    public void setAccount(ArrayList<Account> account) {
        this.account = account;
    }


    /**
     * Static nested, so Gson can create it without an outer ETBBankListModule instance.
     */
    public static class Account {
        @SerializedName("accountType")
        @Expose
        private String accountType;
        @SerializedName("accountDetails")
        @Expose
        private ArrayList<AccountDetail> accountDetails;

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public ArrayList<AccountDetail> getAccountDetails() {
            return accountDetails;
        }

        public void setAccountDetails(ArrayList<AccountDetail> accountDetails) {
            this.accountDetails = accountDetails;
        }

    }

    /**
     * One entry in an Account's accountDetails list.
     */
    public static class AccountDetail {
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("accountKey")
        @Expose
        private String accountKey;

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getAccountKey() {
            return accountKey;
        }

        public void setAccountKey(String accountKey) {
            this.accountKey = accountKey;
        }


    }

}
