/*
 * Carries one inspection's client details as twenty text properties that start empty, plus a date
 * number and a scale factor, all read and written through get/set pairs; the all-fields
 * constructor and the empty constructor followed by the setters build the same object.
 */
package obnolin;

/**
 * The client information of one inspection, as saveInspection writes it to ClientInfo.xml and
 * openClient reads it back into ClientInfoPanel.
 */
public class ClientInfo {

    /**
     * Text fields start empty, not null, so an object made by the empty constructor gives no null
     * text; the full constructor and the setters store whatever they are given, null included.
     */
    private String firstName = "";
    private String lastName = "";
    /**
     * ClientInfoPanel labels these two the spouse's first and last name.
     */
    private String firstName2 = "";
    private String lastName2 = "";
    private String address = "";
    private String address2 = "";
    private String suburb = "";
    private String city = "";
    /**
     * Any text is kept; ClientInfoPanel offers a blank entry and two-letter codes, but nothing
     * here limits the value.
     */
    private String state = "";
    private String zip = "";
    private String phone = "";
    private String fax = "";
    private String email = "";
    private String agentName = "";
    /**
     * The fee, like the time, age and size below, is kept as typed text and never parsed, so any
     * entry is kept, whether empty or not numeric.
     */
    private String inspectionFee = "";
    private String time = "";
    private String weather = "";
    private String age = "";
    private String sqft = "";
    private String otherInfo = "";
    /**
     * Both numbers default to zero until set; nothing here checks their range.
     */
    private long inspectionDate;
    private double scaleFactor;

    public ClientInfo() {
    }

    /**
     * Arguments are taken in field order; since twenty of them are Strings, swapping two still
     * compiles and silently puts values in the wrong fields.
     */
    public ClientInfo(String firstName, String lastName, String firstName2, String lastName2, String address, String address2, String suburb, String city, String state, String zip, String phone, String fax, String email, String agentName, String inspectionFee, String time, String weather, String age, String sqft, String otherInfo, long inspectionDate, double scaleFactor) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.firstName2 = firstName2;
        this.lastName2 = lastName2;
        this.address = address;
        this.address2 = address2;
        this.suburb = suburb;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.phone = phone;
        this.fax = fax;
        this.email = email;
        this.agentName = agentName;
        this.inspectionFee = inspectionFee;
        this.time = time;
        this.weather = weather;
        this.age = age;
        this.sqft = sqft;
        this.otherInfo = otherInfo;
        this.inspectionDate = inspectionDate;
        this.scaleFactor = scaleFactor;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName2() {
        return firstName2;
    }

    public void setFirstName2(String firstName2) {
        this.firstName2 = firstName2;
    }

    public String getLastName2() {
        return lastName2;
    }

    public void setLastName2(String lastName2) {
        this.lastName2 = lastName2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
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

    /**
     * The agent is kept as a name only, not as an AgentInfo, so later edits in the address book do
     * not change it.
     */
    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getInspectionFee() {
        return inspectionFee;
    }

    public void setInspectionFee(String inspectionFee) {
        this.inspectionFee = inspectionFee;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSqft() {
        return sqft;
    }

    public void setSqft(String sqft) {
        this.sqft = sqft;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Returned as stored; this class gives the number no unit or time zone.
     */
    public long getInspectionDate() {
        return inspectionDate;
    }

    /**
     * Stored as given; no check ties it to a real calendar date.
     */
    public void setInspectionDate(long inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Accepts any value, zero or negative included.
     */
    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
}
