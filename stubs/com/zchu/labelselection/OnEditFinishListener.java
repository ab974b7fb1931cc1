/* Stand-in for labelselection's OnEditFinishListener (com.zchu.labelselection): the host activity gets the edited labels. */
package com.zchu.labelselection;

import java.util.ArrayList;

public interface OnEditFinishListener {
    void onEditFinish(ArrayList<Label> selectedLabels, ArrayList<Label> unselectedLabels, ArrayList<Label> defaultLabels);
}
