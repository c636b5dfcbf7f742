package org.valneno.sudoku3d;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LifeGrowModel extends ViewModel {
    MutableLiveData<Integer> stepLiveData;
    /**
     * Counted here, since a value posted from the play thread reaches getValue only later.
     */
    private volatile int step;

    public LifeGrowModel() {
        stepLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getStepLiveData() {
        return stepLiveData;
    }

    /**
     * Uses postValue because it is called from the play thread; iniStep uses setValue and stays on
     * the main thread.
     */
    public void addStep(){
        step++;
        stepLiveData.postValue(step);
    }

    public void iniStep(){
        step = 0;
        stepLiveData.setValue(0);
    }
}
