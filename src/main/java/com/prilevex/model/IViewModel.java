package com.prilevex.model;

/**
 * A view model that names the view class showing it. The class needs a (Context) constructor and
 * implements {@link ICellView}.
 */
public interface IViewModel {
    Class<?> getViewClass();
}
