package com.prilevex.model;

/**
 * A cell view that ListBox and ItemsBox hand their view models to.
 */
public interface ICellView {
    void bind(IViewModel viewModel);
}
