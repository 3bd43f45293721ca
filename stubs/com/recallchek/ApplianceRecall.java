package com.recallchek;

import java.util.ArrayList;

/**
 * Stand-in for the appliance recall service's appliance list, which no registry serves: the
 * appliances of the open inspection (or template), each one an ApplianceRecall bean with the
 * service's answer.
 */
public class ApplianceRecall {

    private static ArrayList appliances = new ArrayList();

    private String type = "";
    private String brand = "";
    private String model = "";
    private String serial = "";
    private String year = "";
    private String recall = "";

    public ApplianceRecall() {
    }

    public static ArrayList getAppliances() {
        return appliances;
    }

    /**
     * Takes the appliances saved in an inspection's or a template's Appliances.xml.
     */
    public static void loadAppliances(ArrayList list, boolean fromInspection) {
        appliances = list == null ? new ArrayList() : list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The service's answer: the recall notice, "No recall found", or empty before submitting.
     */
    public String getRecall() {
        return recall;
    }

    public void setRecall(String recall) {
        this.recall = recall;
    }
}
