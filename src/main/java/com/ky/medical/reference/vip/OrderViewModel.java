package com.ky.medical.reference.vip;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ky.medical.reference.bean.Order;

import java.util.List;

import app.common.RxHelper;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the orders of the signed-in user for OrdersActivity: each page is asked from the pay
 * service from the given offset; a failed request posts null.
 */
public class OrderViewModel extends ViewModel {

    private final MutableLiveData<List<Order>> orders = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private VipRepositoryImpl repository;

    public void setRepository(VipRepositoryImpl repository) {
        this.repository = repository;
    }

    public LiveData<List<Order>> observeOrders(int offset) {
        disposables.add(repository.observeOrders(offset)
                .compose(RxHelper.ioToMainObservable())
                .map(RxHelper.<List<Order>>vipResultMapper())
                .subscribe(orders::setValue, e -> orders.setValue(null)));
        return orders;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
