/*
 * Server addresses: each endpoint is SERVER plus a handler path and an action query parameter,
 * built once as compile-time constants.
 */
package com.vallalix.nationalpawnshop.http;

public class PawnShopUrl {
    public static final String SERVER = "http://api.app.example";
    /**
     * Ends in a slash, so relative image paths from news items are appended directly.
     */
    public static final String H5_ROOT_URL = "http://h5.app.example/";

    public static final String LOGIN = SERVER + "/API/HDL_BFCustomer.ashx?action=login";
    public static final String CHECK_USECODE = SERVER + "/API/HDL_BFCustomer.ashx?action=CheckMobileUseCode";

    public static final String GET_VERIFYCODE = SERVER + "/API/HDL_BFCustomer.ashx?action=GetMobileCode";
    public static final String GET_VERIFYCODE_ACTIVE = SERVER + "/API/HDL_BFCustomer.ashx?action=GetMobileCodeActive";
    public static final String GET_MOBILEACTIVE = SERVER + "/API/HDL_BFCustomer.ashx?action=GetMobileActive";

    public static final String REGISTER = SERVER + "/API/HDL_BFCustomer.ashx?action=Register";

    /**
     * StartPageActivity posts to this to get its splash image list.
     */
    public static final String NEWS = SERVER + "/API/HDL_BFNews.ashx?action=GetListByNewsType";

    public static final String MODIFY_PASSWORD = SERVER + "/API/HDL_BFCustomer.ashx?action=AlertPwd";
}
