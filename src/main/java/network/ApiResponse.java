package network;

import com.gd.baselib.base.BaseWebApiBean;

/**
 * Reply of the API service calls: returncode / errormsg plus data.
 */
public class ApiResponse<T> extends BaseWebApiBean {
    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return isSucceed();
    }
}
