/*
 * Holds one LiveData text value, set to a fixed string in the constructor and exposed read-only
 * through getText.
 */
package com.dortera.ppjmw.ui.fragment.brand;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BrandViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public BrandViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
