package org.valneno.sudoku3d;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LifeGrowModel extends ViewModel {
    MutableLiveData<Integer> stepLiveData;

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
        if(stepLiveData.getValue()==null){
            iniStep();
        }
        int step = stepLiveData.getValue() + 1;
        stepLiveData.postValue(step);
    }

    public void iniStep(){
        stepLiveData.setValue(0);
    }
}
