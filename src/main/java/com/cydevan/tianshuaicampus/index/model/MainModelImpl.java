/*
 * Contract for the single parameterless main information request.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface MainModelImpl {
    void getMainInfo();
}
