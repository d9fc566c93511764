package com.taobao.selvodor.view;

/**
 * A page state shown over a page's content: error, network error, empty, signed out.
 */
public interface IExceptionalView {
    void show();

    void hide();
}
