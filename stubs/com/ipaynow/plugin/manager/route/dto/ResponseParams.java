// Stands in for ipaynow's ResponseParams (not served): the answer to a payment. respCode "00" paid,
// "01" failed, "02" cancelled, "03" unknown; respMsg says why.
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String respMsg;

    @Override
    public String toString() {
        return "ResponseParams{respCode=" + respCode + ", respMsg=" + respMsg + "}";
    }
}
