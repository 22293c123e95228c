/*
 * Binds a PDF reader view and calls its initView during construction; it issues no requests and
 * holds no other state.
 */
package com.i2i.trainingevaluation.presenter;

import com.i2i.trainingevaluation.contract.PDFReaderActivityContract;

public class PDFReaderActivityPresenter {

    public PDFReaderActivityContract.View mView;

    public PDFReaderActivityPresenter(PDFReaderActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }

    private void initPresenter(){
       mView.initView();
    }

}
