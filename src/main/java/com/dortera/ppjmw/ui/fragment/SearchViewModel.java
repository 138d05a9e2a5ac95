/*
 * Empty ViewModel with no state or methods beyond those it inherits.
 */
package com.dortera.ppjmw.ui.fragment;

import androidx.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel {
}
