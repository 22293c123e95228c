/*
 * Carries one department's training progress as text: company, user and department identity, a
 * department name, a topic total, counts of complete, in-progress and not-started items, and a
 * completion percentage. The class only stores and returns these strings and computes none of them
 * from the others.
 */
package com.i2i.trainingevaluation.model;

public class DepartmentActivityModal {
    /**
     * The counts and the percentage are Strings. Nothing keeps Complete, WIP and YettoStartCount
     * summing to TotalTopic, or the percentage within 0 to 100, and unset fields stay null.
     */
    public String CompanyIDUser, Complete, CompletePercentage, DepartmentID, UserID, LocalUser, DepartmentName, TotalTopic, WIP, YettoStartCount;

    public String getCompanyIDUser() {
        return CompanyIDUser;
    }

    public String getComplete() {
        return Complete;
    }

    public String getCompletePercentage() {
        return CompletePercentage;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getLocalUser() {
        return LocalUser;
    }

    public String getTotalTopic() {
        return TotalTopic;
    }

    public String getUserID() {
        return UserID;
    }

    public String getWIP() {
        return WIP;
    }

    public String getYettoStartCount() {
        return YettoStartCount;
    }

    public void setCompanyIDUser(String companyIDUser) {
        CompanyIDUser = companyIDUser;
    }

    public void setComplete(String complete) {
        Complete = complete;
    }

    public void setCompletePercentage(String completePercentage) {
        CompletePercentage = completePercentage;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setLocalUser(String localUser) {
        LocalUser = localUser;
    }

    public void setTotalTopic(String totalTopic) {
        TotalTopic = totalTopic;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Uses this. because the parameter has the same name as the field WIP. Without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setWIP(String WIP) {
        this.WIP = WIP;
    }

    public void setYettoStartCount(String yettoStartCount) {
        YettoStartCount = yettoStartCount;
    }
}
