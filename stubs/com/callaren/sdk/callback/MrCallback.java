// Stand-in for the platform sign-in and billing SDK's result callback (plain stand-in that lets the code run).
package com.callaren.sdk.callback;

import com.callaren.sdk.entity.MrError;

public interface MrCallback<T> {
    void onSuccess(T data);

    void onFail(MrError error);
}
