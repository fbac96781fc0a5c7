/*
 * Builds each server endpoint URL as a constant by appending a fixed path to one of two base URLs,
 * which are read from system properties once, when the class loads.
 */
package com.vallafen.redinapril.Tools;

public class Port {
     // Both hosts can be set (e.g. to a local stand-in server) through Java system properties.
     private static final String BaseUrl =System.getProperty("redinapril.baseUrl", "https://service.example/");
     private static final String BaseUrlOther = System.getProperty("redinapril.portalUrl", "https://portal.example/erp/");
    /**
     * The default bases end with a slash, so these paths are appended without a leading one; an
     * overriding property value needs its own trailing slash for them to join correctly.
     */
    public static final String loginUrl=BaseUrl+"app/worker/login";
    /**
     * menu1List is the bare app path, with no trailing slash.
     */
    public static final String menu1List=BaseUrl+"app";
    /**
     * Portal endpoints pick their action through the query string after the controller path rather
     * than through a separate path segment.
     */
    public static final String messageLogin=BaseUrlOther+"authLogin/tWxLoginController.do?authLoginOther";
    public static final String messageList=BaseUrlOther+"jxsXlsbController.do?getJxsXlsbList";
	public static final String messageGoods=BaseUrlOther+"jxsXlsbController.do?spxxsearchOther";
	public static final String messageAdd=BaseUrlOther+"jxsXlsbController.do?addrecOther";
    public static final String messageDetail=BaseUrlOther+"jxsXlsbController.do?getJxsXlsbzbList";
    /**
     * centerMsg is the bare app/worker prefix that the worker endpoints around it extend.
     */
    public static final String centerMsg=BaseUrl+"app/worker";
    public static final String toCode=BaseUrl+"app/worker/toCode";
    public static final String updPwd=BaseUrl+"app/worker/updPwd";
    public static final String toUpdPwd=BaseUrl+"app/worker/toUpdPwd";
    public static final String updateNickName=BaseUrl+"app/worker/settleName";
    public static final String updatePhone=BaseUrl+"app/worker/settlePhone";
    public static final String uploadHeader=BaseUrl+"app/worker/upload";
    public static final String account=BaseUrl+"app/worker/account";
    public static final String accountDetail=BaseUrl+"app/worker/accountDetail";

    /**
     * Order endpoints share the app/sendOrder prefix; isorder is that bare prefix itself.
     */
    public static final String orderSelect=BaseUrl+"app/sendOrder/receivingOrder";
    public static final String updateStatus=BaseUrl+"app/sendOrder/updOrderStatus";
    public static final String orderDetail=BaseUrl+"app/sendOrder/detail";
    public static final String serviceDetailItem=BaseUrl+"app/sendOrder/serviceDetailItem";
    public static final String submitUpload=BaseUrl+"app/sendOrder/serviceDetail";
    public static final String isorder=BaseUrl+"app/sendOrder";
    public static final String proImgDetail=BaseUrl+"app/sendOrder/proImgDetail";

    /**
     * getWorkerForm is the bare app/toll/workerForm path, and the form endpoints below extend it.
     */
    public static final String getWorkerForm=BaseUrl+"app/toll/workerForm";
    public static final String getGroup=BaseUrl+"app/chat/getGroup";
    public static final String addressBook=BaseUrl+"app/chat/addressBook";
    public static final String noticeDetail=BaseUrl+"app/notice/detail";

    public static final String confirmReceipt=BaseUrl+"app/toll/workerForm/confirmReceipt";
    public static final String workerFormDetails=BaseUrl+"app/toll/workerForm/workerFormDetails";
    public static final String formItemDetails=BaseUrl+"app/toll/workerForm/formItemDetails";
    public static final String confirmWorkerForm=BaseUrl+"app/toll/workerForm/confirmWorkerForm";
    public static final String chargeItem=BaseUrl+"app/toll/workerForm/chargeItem";
    public static final String confirmItemForm=BaseUrl+"app/toll/workerForm/confirmItemForm";

}
