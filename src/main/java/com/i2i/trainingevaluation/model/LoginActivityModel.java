/*
 * Holds what a user enters to sign in, an employee code and a password, together with profile
 * details. These are company and location ids and names, employee id, group, language, role,
 * status, first and last names, user id and a theme folder path. It is declared as the model type
 * of LoginActivityContract. Beyond reading and writing these strings it defines no behaviour, so
 * any checks or lookups on them happen in the code that fills and reads the object.
 */
package com.i2i.trainingevaluation.model;

import com.i2i.trainingevaluation.contract.LoginActivityContract;

/**
 * Implementing LoginActivityContract.Model lets an instance be passed wherever that contract's
 * model type is expected.
 */
public class LoginActivityModel implements LoginActivityContract.Model {

    /**
     * Every field is public, so other code can read or write it without going through the
     * accessors. All values start as null and are held as Strings for the object's lifetime.
     */
    public String EmployeeCode, Password, LocalUser,
            CompanyIDUser, LocationIDUser, CompanyName, LocationName, EmployeeId, UserLastName,
            GroupID, LanguageID, LocationID, RoleID, Status, UserFirstName, UserID, ThemeFolderPath;

    public String getCompanyIDUser() {
        return CompanyIDUser;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public String getGroupID() {
        return GroupID;
    }

    public String getLanguageID() {
        return LanguageID;
    }

    public String getLocalUser() {
        return LocalUser;
    }

    public String getLocationID() {
        return LocationID;
    }

    /**
     * LocationIDUser and LocationID are separate fields with separate setters, and setting one
     * never changes the other. CompanyIDUser has no CompanyID counterpart in this class.
     */
    public String getLocationIDUser() {
        return LocationIDUser;
    }

    public String getLocationName() {
        return LocationName;
    }

    public String getPassword() {
        return Password;
    }

    public String getRoleID() {
        return RoleID;
    }

    public String getStatus() {
        return Status;
    }

    public String getThemeFolderPath() {
        return ThemeFolderPath;
    }

    public String getUserFirstName() {
        return UserFirstName;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserLastName() {
        return UserLastName;
    }

    public void setCompanyIDUser(String companyIDUser) {
        CompanyIDUser = companyIDUser;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public void setLanguageID(String languageID) {
        LanguageID = languageID;
    }

    public void setLocalUser(String localUser) {
        LocalUser = localUser;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public void setLocationIDUser(String locationIDUser) {
        LocationIDUser = locationIDUser;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setRoleID(String roleID) {
        RoleID = roleID;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setThemeFolderPath(String themeFolderPath) {
        ThemeFolderPath = themeFolderPath;
    }

    public void setUserFirstName(String userFirstName) {
        UserFirstName = userFirstName;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserLastName(String userLastName) {
        UserLastName = userLastName;
    }
}
