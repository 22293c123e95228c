/*
 * Synchronous SOAP 1.1 client for the training web service, with one static method per remote
 * operation. Each method builds a SoapObject for its method name in the shared namespace and adds
 * every argument as a string property under the server's parameter name. It then wraps the object
 * in a .NET-style envelope and posts it to URL with the matching SOAP action. The reply's result
 * is cast to a SoapPrimitive and returned as text for callers to parse. Every failure, whether
 * from the transport, a non-primitive reply or a null reply, is printed and turned into an empty
 * string, and each call blocks until the reply arrives.
 */
package com.i2i.trainingevaluation.webservice;

import android.app.Activity;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapWebservice extends Activity {
    // SOAP actions
    public static String SOAP_LOGIN = "http://tempuri.org/GetLogin";
    /**
     * Each SOAP action is the namespace followed by the method name. The action is sent as the
     * SOAPAction header and the method name becomes the request element, so each pair must stay in
     * step.
     */
    public static String SOAP_DEPARTMENT = "http://tempuri.org/GetDepartment";
    public static String SOAP_TOPIC = "http://tempuri.org/GetTopic";
    public static String SOAP_QUESTION = "http://tempuri.org/GetQuestionDetails";
    public static String SOAP_DASHBOARD = "http://tempuri.org/GetDashBoardDetails";
    public static String SOAP_TESTDETAILS = "http://tempuri.org/SaveTestDetails";
    public static String SOAP_TRAININGDETAILS = "http://tempuri.org/TrainingDetails";
    public static String SOAP_SIGNEDDETAILS = "http://tempuri.org/SaveSignatureDetails";

    //Webservice URL
    public static String URL = "https://training.example/OnlinetrainingAPI/OnlineTrainingWebService.asmx";

    // Namespace
    public static String NAMESPACE = "http://tempuri.org/";

    // Method name
    public static String METHOD_DEPARTMENT = "GetDepartment";
    /**
     * Each METHOD_ constant is used by exactly one method below; METHOD_LOGIN is declared last but
     * serves only GetLoginDetails.
     */
    public static String METHOD_TOPIC = "GetTopic";
    public static String METHOD_QUESTION = "GetQuestionDetails";
    public static String METHOD_DASHBOARD = "GetDashBoardDetails";
    public static String METHOD_TESTDETAILS = "SaveTestDetails";
    public static String METHOD_TRAININGDETAILS = "TrainingDetails";
    public static String METHOD_SIGNEDDETAILS = "SaveSignatureDetails";
    public static String METHOD_LOGIN = "GetLogin";

    /**
     * Sends EmployeeCode and Password in a GetLogin request and returns the reply text, or an
     * empty string if anything fails.
     */
    public static String GetLoginDetails(String employeeCode, String password) {
        // Stays empty unless the reply is read successfully, so it doubles as the failure result
        // in every method here.
        String classResult = "";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_LOGIN);
        PropertyInfo _employeeCode = new PropertyInfo();
        PropertyInfo _password = new PropertyInfo();
        _employeeCode.setName("EmployeeCode");
        _employeeCode.setValue(employeeCode);
        // setType(String.class) makes ksoap2 send the value as a string. Every property in this
        // class is sent this way, ids included.
        _employeeCode.setType(String.class);
        request.addProperty(_employeeCode);
        _password.setName("Password");
        _password.setValue(password);
        _password.setType(String.class);
        request.addProperty(_password);

        // VER11 selects SOAP 1.1, where the action travels in the SOAPAction HTTP header.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet = true switches ksoap2 to the encoding .NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        // A new transport is created on every call, so no connection state is shared between
        // requests.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            androidHttpTransport.call(SOAP_LOGIN, envelope);
            // getResponse() returns the body's result. A complex object instead of a primitive
            // makes the cast throw, and a null result makes toString throw; either way the catch
            // leaves the empty string.
            SoapPrimitive _SoapPrimitive = (SoapPrimitive) envelope.getResponse();
            classResult = _SoapPrimitive.toString();
        } catch (Exception e) {
            // The exception is only printed, and the caller receives the empty initial value.
            e.printStackTrace();
        }
        return classResult;
    }

    /**
     * Same request pattern, adding UserID, CompanyID and LocalUser in argument order.
     */
    public static String GetDepartmentDetails(String userId, String companyId, String localUser) {
        String classResult = "";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_DEPARTMENT);

        PropertyInfo userid = new PropertyInfo();
        PropertyInfo compnyId = new PropertyInfo();
        PropertyInfo local = new PropertyInfo();
        userid.setName("UserID");
        userid.setValue(userId);
        userid.setType(String.class);
        request.addProperty(userid);
        compnyId.setName("CompanyID");
        compnyId.setValue(companyId);
        compnyId.setType(String.class);
        request.addProperty(compnyId);
        local.setName("LocalUser");
        local.setValue(localUser);
        local.setType(String.class);
        request.addProperty(local);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            androidHttpTransport.call(SOAP_DEPARTMENT, envelope);
            SoapPrimitive _SoapPrimitive = (SoapPrimitive) envelope.getResponse();
            classResult = _SoapPrimitive.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classResult;
    }

    /**
     * Arguments are added in parameter order: DepartmentID, UserID, LocalUser, Status.
     */
    public static String GetTopicDetails(String departmentID, String userId, String localUser, String status) {
        String classResult = "";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_TOPIC);

        PropertyInfo departmentID1 = new PropertyInfo();
        PropertyInfo userId1 = new PropertyInfo();
        PropertyInfo localUser1 = new PropertyInfo();
        PropertyInfo status1 = new PropertyInfo();
        departmentID1.setName("DepartmentID");
        departmentID1.setValue(departmentID);
        departmentID1.setType(String.class);
        request.addProperty(departmentID1);
        userId1.setName("UserID");
        userId1.setValue(userId);
        userId1.setType(String.class);
        request.addProperty(userId1);
        localUser1.setName("LocalUser");
        localUser1.setValue(localUser);
        localUser1.setType(String.class);
        request.addProperty(localUser1);
        // The status is passed through as given; this method does not interpret it.
        status1.setName("Status");
        status1.setValue(status);
        status1.setType(String.class);
        request.addProperty(status1);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            androidHttpTransport.call(SOAP_TOPIC, envelope);
            SoapPrimitive _SoapPrimitive = (SoapPrimitive) envelope.getResponse();
            classResult = _SoapPrimitive.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classResult;
    }

    /**
     * The smallest request here: a single TopicID property for GetQuestionDetails.
     */
    public static String GetQnsAnswerDetails(String topicId) {
        String classResult = "";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_QUESTION);

        PropertyInfo topicID = new PropertyInfo();
        topicID.setName("TopicID");
        topicID.setValue(topicId);
        topicID.setType(String.class);
        request.addProperty(topicID);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            androidHttpTransport.call(SOAP_QUESTION, envelope);
            SoapPrimitive _SoapPrimitive = (SoapPrimitive) envelope.getResponse();
            classResult = _SoapPrimitive.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classResult;
    }

    /**
     * The date strings go out unchanged as FromDate and ToDate, so callers must format them the
     * way the service parses them.
     */
    public static String getDashboardDetails(String fromDate, String toDate, String userId, String companyId, String localUser) {
        String classResult = "";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_DASHBOARD);

        PropertyInfo from_Date = new PropertyInfo();
        from_Date.setName("FromDate");
        from_Date.setValue(fromDate);
        from_Date.setType(String.class);
        request.addProperty(from_Date);

        PropertyInfo to_date = new PropertyInfo();
        to_date.setName("ToDate");
        to_date.setValue(toDate);
        to_date.setType(String.class);
        request.addProperty(to_date);

        PropertyInfo user_Id = new PropertyInfo();
        user_Id.setName("UserID");
        user_Id.setValue(userId);
        user_Id.setType(String.class);
        request.addProperty(user_Id);

        // The property name is CompanyId with a lowercase d, unlike CompanyID in the department
        // and test requests. XML element names are case-sensitive, so the two spellings are not
        // interchangeable.
        PropertyInfo company = new PropertyInfo();
        company.setName("CompanyId");
        company.setValue(companyId);
        company.setType(String.class);
        request.addProperty(company);

        PropertyInfo local_User = new PropertyInfo();
        local_User.setName("LocalUser");
        local_User.setValue(localUser);
        local_User.setType(String.class);
        request.addProperty(local_User);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            androidHttpTransport.call(SOAP_DASHBOARD, envelope);
            SoapPrimitive _SoapPrimitive = (SoapPrimitive) envelope.getResponse();
            classResult = _SoapPrimitive.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classResult;
    }


    /**
     * Sends eight string properties in a fixed order: CompanyID, LocationID, TopicID,
     * PassPercentage, LocalUser, QnAnsID, UserID, TopicStatus. The pass percentage travels as
     * text, not as a number.
     */
    public static String saveTestDetails(String companyId, String locationId, String topicId, String passpercentage, String localUser, String qnsAnsId, String userId, String topicStatus) {
        String classResult = "";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_TESTDETAILS);

        PropertyInfo companyID = new PropertyInfo();
        PropertyInfo locationID = new PropertyInfo();
        PropertyInfo topicID = new PropertyInfo();
        PropertyInfo passPercentage = new PropertyInfo();
        PropertyInfo local_user = new PropertyInfo();
        PropertyInfo qnsAnsID = new PropertyInfo();
        PropertyInfo userID = new PropertyInfo();
        PropertyInfo topicStatus1 = new PropertyInfo();
        companyID.setName("CompanyID");
        companyID.setValue(companyId);
        companyID.setType(String.class);
        request.addProperty(companyID);
        locationID.setName("LocationID");
        locationID.setValue(locationId);
        locationID.setType(String.class);
        request.addProperty(locationID);
        topicID.setName("TopicID");
        topicID.setValue(topicId);
        topicID.setType(String.class);
        request.addProperty(topicID);
        passPercentage.setName("PassPercentage");
        passPercentage.setValue(passpercentage);
        passPercentage.setType(String.class);
        request.addProperty(passPercentage);
        local_user.setName("LocalUser");
        local_user.setValue(localUser);
        local_user.setType(String.class);
        request.addProperty(local_user);
        // The wire name is QnAnsID, without the s found in the Java parameter qnsAnsId.
        qnsAnsID.setName("QnAnsID");
        qnsAnsID.setValue(qnsAnsId);
        qnsAnsID.setType(String.class);
        request.addProperty(qnsAnsID);
        userID.setName("UserID");
        userID.setValue(userId);
        userID.setType(String.class);
        request.addProperty(userID);
        topicStatus1.setName("TopicStatus");
        topicStatus1.setValue(topicStatus);
        topicStatus1.setType(String.class);
        request.addProperty(topicStatus1);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            androidHttpTransport.call(SOAP_TESTDETAILS, envelope);
            SoapPrimitive _SoapPrimitive = (SoapPrimitive) envelope.getResponse();
            classResult = _SoapPrimitive.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classResult;

    }

    /**
     * Takes arguments in the same order as the presenter call in TrainingActivity's dialog:
     * UserID, TopicID, TopicStatus, LocalUser. It returns the raw reply text, or an empty string
     * on failure.
     */
    public static String saveTrainingDetails(String userId, String topicId, String topicStatus, String localUser) {
        String classResult = "";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_TRAININGDETAILS);

        PropertyInfo userid = new PropertyInfo();
        PropertyInfo topicid = new PropertyInfo();
        PropertyInfo status = new PropertyInfo();
        PropertyInfo local = new PropertyInfo();
        userid.setName("UserID");
        userid.setValue(userId);
        userid.setType(String.class);
        request.addProperty(userid);
        topicid.setName("TopicID");
        topicid.setValue(topicId);
        topicid.setType(String.class);
        request.addProperty(topicid);
        // The Java variable is called status, but the wire name is TopicStatus, the same as in
        // saveTestDetails.
        status.setName("TopicStatus");
        status.setValue(topicStatus);
        status.setType(String.class);
        request.addProperty(status);
        local.setName("LocalUser");
        local.setValue(localUser);
        local.setType(String.class);
        request.addProperty(local);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            androidHttpTransport.call(SOAP_TRAININGDETAILS, envelope);
            SoapPrimitive _SoapPrimitive = (SoapPrimitive) envelope.getResponse();
            classResult = _SoapPrimitive.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classResult;
    }

    /**
     * Sends UserId, TopicId, LocalUser and Signature. The signature arrives as a String and is
     * sent unchanged.
     */
    public static String savedSignedDetails(String userId, String topicID, String localUser, String signature) {
        String classResult = "";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_SIGNEDDETAILS);

        PropertyInfo userId1 = new PropertyInfo();
        PropertyInfo topicId = new PropertyInfo();
        PropertyInfo localuser = new PropertyInfo();
        PropertyInfo signature1 = new PropertyInfo();

        // UserId and TopicId use a lowercase d here, unlike UserID and TopicID in the other
        // requests.
        userId1.setName("UserId");
        userId1.setValue(userId);
        userId1.setType(String.class);
        request.addProperty(userId1);
        topicId.setName("TopicId");
        topicId.setValue(topicID);
        topicId.setType(String.class);
        request.addProperty(topicId);
        localuser.setName("LocalUser");
        localuser.setValue(localUser);
        localuser.setType(String.class);
        request.addProperty(localuser);
        signature1.setName("Signature");
        signature1.setValue(signature);
        signature1.setType(String.class);
        request.addProperty(signature1);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            androidHttpTransport.call(SOAP_SIGNEDDETAILS, envelope);
            SoapPrimitive _SoapPrimitive = (SoapPrimitive) envelope.getResponse();
            classResult = _SoapPrimitive.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Like every method here, returns an empty string on any failure.
        return classResult;
    }

}
