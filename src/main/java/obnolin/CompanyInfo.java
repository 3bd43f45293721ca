/*
 * Holds the inspector's company settings, licence details, service logins and print choices in one
 * object whose fields start at demo defaults. loadCompanyInfo copies the stored values into the
 * static fields of the company information card, and saveCompanyInfo copies the card back, so the
 * card must exist before either runs. All other access goes through a getter and setter for each
 * field, which hand over the stored objects themselves, arrays and dates included.
 */
package obnolin;

import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import java.awt.Color;
import java.util.Date;

/**
 * The inspector's company, saved encrypted in Data/CompanyInfo.enc. The company and inspector
 * names and the expiration come from the licence; a fresh install is the demo version.
 */
public class CompanyInfo {

    /**
     * Starts as the demo marker; saveCompanyInfo never writes it, so only setCompanyName changes
     * it.
     */
    private String companyName = "DEMO VERSION";
    /**
     * Public as well as reachable through its getter and setter, so code may write it directly;
     * like the company name, saveCompanyInfo leaves it alone.
     */
    public String inspectorName = "DEMO VERSION";
    private String inspectorLicense = "";
    private String officeStreet = "";
    private String officeCity = "";
    private String officeState = "";
    private String officeStateCode = "";
    private String officeZip = "";
    private String officePostalCode = "";
    private String phone = "";
    private String fax = "";
    private String email = "";
    private String website = "";
    /**
     * Defaults kept until something else is stored; loadCompanyInfo selects them in the country
     * and date format combos.
     */
    private String country = "United States";
    /**
     * A month/day/year pattern, kept as text and chosen from the date format combo.
     */
    private String dateFormat = "MM/dd/yyyy";
    private String defaultTemplateName = "";
    /**
     * Starts as English; neither loadCompanyInfo nor saveCompanyInfo touches it.
     */
    private String programLanguage = "English";
    /**
     * Null until setExpirationDate is called.
     */
    private Date expirationDate;
    /**
     * Starts at 0. Like lineThickness, the logins and the photo font, it is neither shown by
     * loadCompanyInfo nor read by saveCompanyInfo, so only its setter changes it.
     */
    private int licenseVersion;
    /**
     * Starts at 1; nothing here limits its range.
     */
    private int lineThickness = 1;
    private String username = "";
    private String password = "";
    private String ISNUsername = "";
    private String ISNPassword = "";
    private String ISNCompanyKey = "";
    private String recallChekUsername = "";
    private String recallChekPassword = "";
    /**
     * Default photo editing style, built from Helvetica at 14 points, bold, with black and yellow
     * as its two colours.
     */
    private FontInfo photoEditingFont = new FontInfo(FontFactory.HELVETICA, 14f, Font.BOLD, Color.BLACK, Color.YELLOW);

    /**
     * Leaves every field at its declared default, which is the demo state.
     */
    public CompanyInfo() {
    }

    /**
     * Puts the stored values into the company information card.
     */
    public void loadCompanyInfo() {
        InfoPanel.companyNameField.setText(companyName);
        InfoPanel.inspectorNameField.setText(inspectorName);
        InfoPanel.inspectorLicense.setText(inspectorLicense);
        InfoPanel.officeStreet.setText(officeStreet);
        InfoPanel.officeCity.setText(officeCity);
        InfoPanel.officeState.setText(officeState);
        // A JComboBox that is not editable ignores a value missing from its list, so an unknown or
        // empty state code leaves the current selection unchanged; the same holds for the country,
        // date format and template combos below.
        InfoPanel.officeStateCombo.setSelectedItem(officeStateCode);
        InfoPanel.officeZip.setText(officeZip);
        InfoPanel.officePostalCode.setText(officePostalCode);
        InfoPanel.phone.setText(phone);
        InfoPanel.fax.setText(fax);
        InfoPanel.email.setText(email);
        InfoPanel.website.setText(website);
        InfoPanel.countryCombo.setSelectedItem(country);
        InfoPanel.dateFormatCombo.setSelectedItem(dateFormat);
        // The template combo is filled first, because selecting the default name only takes effect
        // once that name is among its entries.
        InfoPanel.listTemplates();
        InfoPanel.defaultTemplateCombo.setSelectedItem(defaultTemplateName);
    }

    /**
     * Takes the values of the company information card. The company and inspector names are the
     * licence's and are not taken from the card.
     */
    public void saveCompanyInfo() {
        // Text fields are copied as typed, without trimming, and an empty field stores an empty
        // string.
        inspectorLicense = InfoPanel.inspectorLicense.getText();
        officeStreet = InfoPanel.officeStreet.getText();
        officeCity = InfoPanel.officeCity.getText();
        officeState = InfoPanel.officeState.getText();
        // With nothing selected the cast gives null, so the stored code becomes null; country and
        // date format below behave the same.
        officeStateCode = (String) InfoPanel.officeStateCombo.getSelectedItem();
        officeZip = InfoPanel.officeZip.getText();
        officePostalCode = InfoPanel.officePostalCode.getText();
        phone = InfoPanel.phone.getText();
        fax = InfoPanel.fax.getText();
        email = InfoPanel.email.getText();
        website = InfoPanel.website.getText();
        country = (String) InfoPanel.countryCombo.getSelectedItem();
        dateFormat = (String) InfoPanel.dateFormatCombo.getSelectedItem();
        // Only the template choice is guarded: when the combo is empty or has no selection, the
        // earlier default name is kept instead of being cleared.
        if (InfoPanel.defaultTemplateCombo.getSelectedItem() != null) {
            defaultTemplateName = (String) InfoPanel.defaultTemplateCombo.getSelectedItem();
        }
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public String getInspectorLicense() {
        return inspectorLicense;
    }

    public void setInspectorLicense(String inspectorLicense) {
        this.inspectorLicense = inspectorLicense;
    }

    public String getOfficeStreet() {
        return officeStreet;
    }

    public void setOfficeStreet(String officeStreet) {
        this.officeStreet = officeStreet;
    }

    public String getOfficeCity() {
        return officeCity;
    }

    public void setOfficeCity(String officeCity) {
        this.officeCity = officeCity;
    }

    public String getOfficeState() {
        return officeState;
    }

    public void setOfficeState(String officeState) {
        this.officeState = officeState;
    }

    public String getOfficeStateCode() {
        return officeStateCode;
    }

    public void setOfficeStateCode(String officeStateCode) {
        this.officeStateCode = officeStateCode;
    }

    public String getOfficeZip() {
        return officeZip;
    }

    public void setOfficeZip(String officeZip) {
        this.officeZip = officeZip;
    }

    public String getOfficePostalCode() {
        return officePostalCode;
    }

    public void setOfficePostalCode(String officePostalCode) {
        this.officePostalCode = officePostalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDefaultTemplateName() {
        return defaultTemplateName;
    }

    public void setDefaultTemplateName(String defaultTemplateName) {
        this.defaultTemplateName = defaultTemplateName;
    }

    public String getProgramLanguage() {
        return programLanguage;
    }

    public void setProgramLanguage(String programLanguage) {
        this.programLanguage = programLanguage;
    }

    /**
     * Returns the same Date object that is stored, so changing it changes the expiration held
     * here.
     */
    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getLicenseVersion() {
        return licenseVersion;
    }

    public void setLicenseVersion(int licenseVersion) {
        this.licenseVersion = licenseVersion;
    }

    public int getLineThickness() {
        return lineThickness;
    }

    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returned exactly as stored; nothing in this class encodes or checks it.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getISNUsername() {
        return ISNUsername;
    }

    public void setISNUsername(String ISNUsername) {
        this.ISNUsername = ISNUsername;
    }

    public String getISNPassword() {
        return ISNPassword;
    }

    public void setISNPassword(String ISNPassword) {
        this.ISNPassword = ISNPassword;
    }

    public String getISNCompanyKey() {
        return ISNCompanyKey;
    }

    public void setISNCompanyKey(String ISNCompanyKey) {
        this.ISNCompanyKey = ISNCompanyKey;
    }

    public String getRecallChekUsername() {
        return recallChekUsername;
    }

    public void setRecallChekUsername(String recallChekUsername) {
        this.recallChekUsername = recallChekUsername;
    }

    public String getRecallChekPassword() {
        return recallChekPassword;
    }

    public void setRecallChekPassword(String recallChekPassword) {
        this.recallChekPassword = recallChekPassword;
    }

    /**
     * Returns the FontInfo object itself, so changes made through it change these settings.
     */
    public FontInfo getPhotoEditingFont() {
        return photoEditingFont;
    }

    public void setPhotoEditingFont(FontInfo photoEditingFont) {
        this.photoEditingFont = photoEditingFont;
    }

    /**
     * The cover page footer: the left, centre and right cell of the Cover Page Footer card.
     */
    private String[] coverPageFooter = {"", "", ""};

    /**
     * Returns the array itself: writing one of its cells changes the stored footer without calling
     * the setter.
     */
    public String[] getCoverPageFooter() {
        return coverPageFooter;
    }

    /**
     * Stores the given array as it is; nothing here checks that it has three cells, and neither
     * loadCompanyInfo nor saveCompanyInfo touches it.
     */
    public void setCoverPageFooter(String[] coverPageFooter) {
        this.coverPageFooter = coverPageFooter;
    }
}
