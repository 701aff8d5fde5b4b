/*
 * Holds one row of the language list: an image resource id and a display name, both changeable
 * through setters, as built by LanguagePopup.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Modal;

public class ModalLanguages {
    int imgLang;
    String langName;

    public ModalLanguages(int imgLang, String langName) {
        this.imgLang = imgLang;
        this.langName = langName;
    }

    public int getImgLang() {
        return imgLang;
    }

    public void setImgLang(int imgLang) {
        this.imgLang = imgLang;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }
}
