package app.common;

import app.network.BaseObserver;

/**
 * Result Observable 对象
 */

public abstract class ResultObserver<T> extends BaseObserver<T> {

}
