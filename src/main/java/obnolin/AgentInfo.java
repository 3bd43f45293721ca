/*
 * Holds one address-book agent as six text properties that start empty, with a no-argument
 * constructor and get/set pairs, which is the bean shape java.beans XMLEncoder writes when
 * AppState saves the agent list.
 */
package obnolin;

/**
 * An agent of the address book, saved in Data/Contacts.xml.
 */
public class AgentInfo {

    private String firstName = "";
    private String lastName = "";
    private String company = "";
    private String phone = "";
    private String fax = "";
    private String email = "";

    public AgentInfo() {
    }

    /**
     * The name shown in the agent box of the client information.
     */
    @Override
    public String toString() {
        // Joins the names with one space even when one is blank, so a last name of Lee alone gives
        // " Lee"; AppState shows this text in the agent box and in the remove prompt.
        return firstName + " " + lastName;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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
}
