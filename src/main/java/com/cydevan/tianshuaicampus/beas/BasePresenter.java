package com.cydevan.tianshuaicampus.beas;

/**
 * Common parent of the presenters; BaseView names it as the type its view is paired with.
 */
public abstract class BasePresenter {
}
