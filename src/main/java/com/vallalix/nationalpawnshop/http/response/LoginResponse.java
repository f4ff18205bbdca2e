/*
 * Data holder for the login reply: the shared response fields come from BaseResponse, and
 * ResultObject holds the user record. User.saveInfo reads the token, id and user name from the
 * nested Login record. The fields carry no annotations, so their names, capitals included, are all
 * that ties them to the reply's keys.
 */
package com.vallalix.nationalpawnshop.http.response;

import com.cbscs.baselibrary.http.BaseResponse;
import com.cbscs.baselibrary.http.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * The annotation names JsonResponseParser as the parser xUtils uses to turn the reply into this
 * class.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class LoginResponse extends BaseResponse {

    /**
     * Null until set by the parser or the setter; User.saveInfo reads from it without a null
     * check, so pass it there only when it is set.
     */
    private Login ResultObject;

    /**
     * Returns the stored record itself, not a copy, so edits to it change this response.
     */
    public Login getResultObject() {
        return ResultObject;
    }

    /**
     * Replaces the whole record by reference.
     */
    public void setResultObject(Login ResultObject) {
        this.ResultObject = ResultObject;
    }

    /**
     * Non-static inner class: by Java rules each Login holds a reference to an enclosing
     * LoginResponse and can only be created through one.
     */
    public class Login {

        /**
         * Session token that User.saveInfo stores under KEY_TOKEN.
         */
        private String Token;
        /**
         * User id, kept as a string and stored by User.saveInfo under KEY_USER_ID.
         */
        private String Id;
        /**
         * Saved under KEY_USER_NAME, the same key VerifyActivity writes after sign-up.
         */
        private String UserName;
        /**
         * Held exactly as received; User.saveInfo does not store it.
         */
        private String PassWord;
        /**
         * Primitive int fields such as this one read 0 when never set, since Java gives fields
         * that default.
         */
        private int PassWordLevel;
        /**
         * Mobile and Phone are separate fields; the sign-up flow passes the phone number as the
         * user name rather than through either of them.
         */
        private String Mobile;
        private String Phone;
        private String RealName;
        private String Email;
        /**
         * Date and time values here and in the Create, LastModify, Certify and Active groups are
         * plain strings; nothing in this class parses them.
         */
        private String JoinDateTime;
        /**
         * UserType and UserLevel are ints with no named values defined here.
         */
        private int UserType;
        private int UserLevel;
        private String UserImg;
        /**
         * Certification is held as an int, while the related date, id, name and remark fields are
         * strings.
         */
        private int Certify;
        private String CertifyDate;
        private String CertifyId;
        private String CertifyRealName;
        private String CertifyRmark;
        private String IDCard;
        private String CompanyName;
        /**
         * Differs from the next field by one letter; keep Use_ and User_ apart when mapping or
         * renaming.
         */
        private String Use_RecommendCode;
        private String User_RecommendCode;
        /**
         * Two more user ids held as strings, not linked to Id by anything in this class.
         */
        private String LeasingUserId;
        private String PettyLoanUserId;
        private String FollowId;
        private String FollowRealName;
        private String Addr;
        private String CreateDate;
        private String CreateBy;
        private String CreateByName;
        private String LastModifyDate;
        private String LastModifyBy;
        private String LastModifyByName;
        /**
         * A primitive boolean, so it reads false when the reply never sets it.
         */
        private boolean Active;
        private String ActiveDate;
        private String ActiveBy;
        private String ActiveByName;
        /**
         * Held as received, like PassWord; nothing here stores it.
         */
        private String PwdPayment;
        /**
         * Integral, Balance and Income are ints, so they hold whole numbers only, within the int
         * range.
         */
        private int Integral;
        private int Balance;
        private int Income;

        /**
         * The getters and setters below each read or write one field, with no checks or
         * conversion.
         */
        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        /**
         * Returns the raw string; User.saveInfo passes it to SharedPreferenceUtils without
         * conversion.
         */
        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        /**
         * User.saveInfo reads this to persist the name.
         */
        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public int getPassWordLevel() {
            return PassWordLevel;
        }

        public void setPassWordLevel(int PassWordLevel) {
            this.PassWordLevel = PassWordLevel;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getJoinDateTime() {
            return JoinDateTime;
        }

        public void setJoinDateTime(String JoinDateTime) {
            this.JoinDateTime = JoinDateTime;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public int getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(int UserLevel) {
            this.UserLevel = UserLevel;
        }

        public String getUserImg() {
            return UserImg;
        }

        public void setUserImg(String UserImg) {
            this.UserImg = UserImg;
        }

        public int getCertify() {
            return Certify;
        }

        public void setCertify(int Certify) {
            this.Certify = Certify;
        }

        public String getCertifyDate() {
            return CertifyDate;
        }

        public void setCertifyDate(String CertifyDate) {
            this.CertifyDate = CertifyDate;
        }

        public String getCertifyId() {
            return CertifyId;
        }

        public void setCertifyId(String CertifyId) {
            this.CertifyId = CertifyId;
        }

        public String getCertifyRealName() {
            return CertifyRealName;
        }

        public void setCertifyRealName(String CertifyRealName) {
            this.CertifyRealName = CertifyRealName;
        }

        public String getCertifyRmark() {
            return CertifyRmark;
        }

        public void setCertifyRmark(String CertifyRmark) {
            this.CertifyRmark = CertifyRmark;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getUse_RecommendCode() {
            return Use_RecommendCode;
        }

        public void setUse_RecommendCode(String Use_RecommendCode) {
            this.Use_RecommendCode = Use_RecommendCode;
        }

        public String getUser_RecommendCode() {
            return User_RecommendCode;
        }

        public void setUser_RecommendCode(String User_RecommendCode) {
            this.User_RecommendCode = User_RecommendCode;
        }

        public String getLeasingUserId() {
            return LeasingUserId;
        }

        public void setLeasingUserId(String LeasingUserId) {
            this.LeasingUserId = LeasingUserId;
        }

        public String getPettyLoanUserId() {
            return PettyLoanUserId;
        }

        public void setPettyLoanUserId(String PettyLoanUserId) {
            this.PettyLoanUserId = PettyLoanUserId;
        }

        public String getFollowId() {
            return FollowId;
        }

        public void setFollowId(String FollowId) {
            this.FollowId = FollowId;
        }

        public String getFollowRealName() {
            return FollowRealName;
        }

        public void setFollowRealName(String FollowRealName) {
            this.FollowRealName = FollowRealName;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String Addr) {
            this.Addr = Addr;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public String getCreateByName() {
            return CreateByName;
        }

        public void setCreateByName(String CreateByName) {
            this.CreateByName = CreateByName;
        }

        public String getLastModifyDate() {
            return LastModifyDate;
        }

        public void setLastModifyDate(String LastModifyDate) {
            this.LastModifyDate = LastModifyDate;
        }

        public String getLastModifyBy() {
            return LastModifyBy;
        }

        public void setLastModifyBy(String LastModifyBy) {
            this.LastModifyBy = LastModifyBy;
        }

        public String getLastModifyByName() {
            return LastModifyByName;
        }

        public void setLastModifyByName(String LastModifyByName) {
            this.LastModifyByName = LastModifyByName;
        }

        /**
         * This boolean getter uses the is prefix instead of get.
         */
        public boolean isActive() {
            return Active;
        }

        public void setActive(boolean Active) {
            this.Active = Active;
        }

        public String getActiveDate() {
            return ActiveDate;
        }

        public void setActiveDate(String ActiveDate) {
            this.ActiveDate = ActiveDate;
        }

        public String getActiveBy() {
            return ActiveBy;
        }

        public void setActiveBy(String ActiveBy) {
            this.ActiveBy = ActiveBy;
        }

        public String getActiveByName() {
            return ActiveByName;
        }

        public void setActiveByName(String ActiveByName) {
            this.ActiveByName = ActiveByName;
        }

        public String getPwdPayment() {
            return PwdPayment;
        }

        public void setPwdPayment(String PwdPayment) {
            this.PwdPayment = PwdPayment;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

        public int getBalance() {
            return Balance;
        }

        public void setBalance(int Balance) {
            this.Balance = Balance;
        }

        public int getIncome() {
            return Income;
        }

        public void setIncome(int Income) {
            this.Income = Income;
        }
    }
}
