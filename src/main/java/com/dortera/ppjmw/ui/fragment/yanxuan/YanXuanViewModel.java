/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.dortera.ppjmw.ui.fragment.yanxuan;

import androidx.lifecycle.ViewModel;

public class YanXuanViewModel extends ViewModel {
}
