/*
 * Gson model of one language entry: its name, a translated name, and one string for each of eight
 * languages. The keys for the per-language values are capitalised words such as "Hindi", while the
 * Java fields are lower case. Gson matches keys case-sensitively, so only the exact spelling fills
 * a field. Supporting another language needs a new field, its annotation and its accessors here.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageModule {

    /**
     * languageName and translatedName come from camelCase keys, unlike the capitalised
     * per-language keys below.
     */
    @SerializedName("languageName")
    @Expose
    private String languageName;
    @SerializedName("translatedName")
    @Expose
    private String translatedName;
    /**
     * A JSON key "hindi" in lower case would not match and would leave this null.
     */
    @SerializedName("Hindi")
    @Expose
    private String hindi;
    @SerializedName("English")
    @Expose
    private String english;
    @SerializedName("Marathi")
    @Expose
    private String marathi;
    @SerializedName("Bengali")
    @Expose
    private String bengali;
    @SerializedName("Telugu")
    @Expose
    private String telugu;
    @SerializedName("Tamil")
    @Expose
    private String tamil;
    @SerializedName("Gujarati")
    @Expose
    private String gujarati;
    @SerializedName("Urdu")
    @Expose
    private String urdu;

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    public String getHindi() {
        return hindi;
    }

    public void setHindi(String hindi) {
        this.hindi = hindi;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getMarathi() {
        return marathi;
    }

    public void setMarathi(String marathi) {
        this.marathi = marathi;
    }

    public String getBengali() {
        return bengali;
    }

    public void setBengali(String bengali) {
        this.bengali = bengali;
    }

    public String getTelugu() {
        return telugu;
    }

    public void setTelugu(String telugu) {
        this.telugu = telugu;
    }

    public String getTamil() {
        return tamil;
    }

    public void setTamil(String tamil) {
        this.tamil = tamil;
    }

    public String getGujarati() {
        return gujarati;
    }

    public void setGujarati(String gujarati) {
        this.gujarati = gujarati;
    }

    public String getUrdu() {
        return urdu;
    }

    public void setUrdu(String urdu) {
        this.urdu = urdu;
    }

}
