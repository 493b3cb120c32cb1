/*
 * Holds one Boolean flag as LiveData: changeLoadReward writes it and isLoadReward exposes it
 * read-only to observers.
 */
package com.calbedor.filerecovery.datarecovery.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppViewModel extends ViewModel {
    /**
     * The MutableLiveData is created on first access and holds no value until changeLoadReward
     * runs.
     */
    private final Lazy _isLoadReward$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    private final MutableLiveData<Boolean> get_isLoadReward() {
        return (MutableLiveData) _isLoadReward$delegate.getValue();
    }

    public final void changeLoadReward(boolean isLoad) {
        // LiveData.setValue must be called on the main thread.
        this.get_isLoadReward().setValue(isLoad);
    }


    public final LiveData<Boolean> isLoadReward() {
        return this.get_isLoadReward();
    }


}
