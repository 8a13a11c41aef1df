/*
 * Upload result: returncode and errormsg plus uploaded resource id/url items.
 */
package com.gd.baselib.base;

import java.util.List;

public class UploadBean extends BaseWebApiBean {
    public class Item {
        public String resourceId;
        public String url;
    }

    public List<Item> data;
}
