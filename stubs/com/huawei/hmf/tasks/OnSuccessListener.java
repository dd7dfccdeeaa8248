// Stand-in for the Huawei HMF tasks API (not served): success callback of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
