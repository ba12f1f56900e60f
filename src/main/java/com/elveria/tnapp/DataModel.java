/*
 * Plain mutable holder for one report record, with the same fields as the report table: an int no
 * and five strings. It does no checking, so strings that were never set stay null and no stays 0.
 */
package com.elveria.tnapp;

public class DataModel {
    private int no;
    private String date;
    private String project;
    private String device;
    /**
     * Both weights are text like the other non-key columns, so nothing here parses or compares
     * them as numbers.
     */
    private String netWeight;
    private String taredWeight;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getTaredWeight() {
        return taredWeight;
    }

    public void setTaredWeight(String taredWeight) {
        this.taredWeight = taredWeight;
    }
}
